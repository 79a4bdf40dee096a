#!/bin/bash
# Unpacks target/aar/*.aar: classes.jar (and libs/*.jar) into target/classes,
# res/ and AndroidManifest.xml into target/aar/NAME/, then rewrites res for aapt v1.
set -euo pipefail
cd "$(dirname "$0")/target"
mkdir -p classes
for aar in aar/*.aar; do
  name=$(basename "$aar" .aar)
  rm -rf "aar/$name"
  mkdir -p "aar/$name"
  # not every AAR has res/ or libs/: unzip then reports "not matched"
  unzip -qq -o "$aar" classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml -d "aar/$name" 2>/dev/null || true
  for jar in "aar/$name"/classes.jar "aar/$name"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qq -o "$jar" -d classes; fi
  done
  rm -rf "aar/$name/classes.jar" "aar/$name/libs"
done
python3 ../aapt1-res.py aar
# refresh-header-material 2.1.0 names support-library classes: point them at AndroidX
python3 ../jetify.py classes/com/scwang/smart/refresh/header
