#!/usr/bin/env python3
"""refresh-header-material exists only up to 2.1.0, built on the support library: this points the
support-library names in its class files' constant pools at their AndroidX classes, so that
MaterialHeader runs. Usage: jetify.py CLASSES_DIR"""
import os, struct, sys

MAP = {b'android/support/v4/content/ContextCompat': b'androidx/core/content/ContextCompat',
       b'android/support/v4/view/animation/FastOutSlowInInterpolator':
           b'androidx/interpolator/view/animation/FastOutSlowInInterpolator',
       b'android/support/annotation/': b'androidx/annotation/'}
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

def rewrite(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, i, n = bytearray(data[:10]), 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:   # CONSTANT_Utf8: u2 length, then the bytes
            length = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length]
            for old, new in MAP.items():
                text = text.replace(old, new)
            out += bytes([1]) + struct.pack('>H', len(text)) + text
            i += 3 + length
        else:
            out += data[i:i + 1 + SIZES[tag]]
            i += 1 + SIZES[tag]
        n += 2 if tag in (5, 6) else 1   # long and double take two slots
    return bytes(out + data[i:])

for root, _, files in os.walk(sys.argv[1]):
    for name in files:
        path = os.path.join(root, name)
        with open(path, 'rb') as f:
            data = f.read()
        if name.endswith('.class') and b'android/support/' in data:
            with open(path, 'wb') as f:
                f.write(rewrite(data))
