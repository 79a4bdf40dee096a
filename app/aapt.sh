#!/bin/bash
# Writes target/resources.ap_ and R.java (for the app, its own R packages and every AAR package)
# with aapt v1, from src/main/res and the AAR resources rewritten by android-libs.
set -euo pipefail
cd "$(dirname "$0")"
res=()
pkgs=(com.yb.basic com.yb.common com.yb.adx com.yb.answer com.yb.red com.yb.teenager com.yb.withdraw
      com.misano.library.view com.hihonor.adsdk.tools)
for lib in ../android-libs/target/aar/*/; do
  if [ -d "${lib}res" ]; then res+=(-S "${lib}res"); fi
  pkgs+=($(grep -o ' package="[^"]*"' "${lib}AndroidManifest.xml" | head -1 | cut -d'"' -f2))
done
rm -rf target/generated-sources/r && mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# androidx.core reads R.styleable.ColorStateListItem_android_lStar (Material's color lists go through it),
# an attr API 29's framework-res lacks: each R gets it at the index of the app's own lStar, which is read instead.
sed -i -E 's/^( *)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' \
  $(grep -rl 'ColorStateListItem_lStar = ' target/generated-sources/r)
