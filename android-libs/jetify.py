#!/usr/bin/env python3
"""Points the support-library references of compiled classes at AndroidX: every .class file under
DIR gets its constant pool's names rewritten (refresh-header-material 2.1.0 is built on the support
library, which this build does not have). Usage: jetify.py DIR"""
import os, struct, sys

MAP = [(b'android/support/v4/content/ContextCompat', b'androidx/core/content/ContextCompat'),
       (b'android/support/v4/view/animation/FastOutSlowInInterpolator',
        b'androidx/interpolator/view/animation/FastOutSlowInInterpolator'),
       (b'android/support/annotation/', b'androidx/annotation/')]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

def rewrite(data):
    out, pos = bytearray(data[:10]), 10
    count = struct.unpack('>H', data[8:10])[0]
    i = 1
    while i < count:
        tag = data[pos]
        if tag == 1:   # CONSTANT_Utf8: u2 length, bytes
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + n]
            for old, new in MAP:
                text = text.replace(old, new)
            out += bytes([1]) + struct.pack('>H', len(text)) + text
            pos += 3 + n
        else:
            out += data[pos:pos + 1 + SIZES[tag]]
            pos += 1 + SIZES[tag]
        i += 2 if tag in (5, 6) else 1   # long and double take two slots
    return bytes(out + data[pos:])

for root, _, names in os.walk(sys.argv[1]):
    for name in names:
        if name.endswith('.class'):
            path = os.path.join(root, name)
            with open(path, 'rb') as f:
                data = f.read()
            new = rewrite(data)
            if new != data:
                with open(path, 'wb') as f:
                    f.write(new)
