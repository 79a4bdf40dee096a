#!/usr/bin/env python3
"""Rewrites unpacked AAR resources (DIR/NAME/res, written for aapt2) so that aapt v1 reads them.
Usage: aapt1-res.py DIR"""
import os, re, shutil, subprocess, sys
import xml.etree.ElementTree as ET
from xml.sax.saxutils import escape

FW = '/usr/share/android-framework-res/framework-res.apk'
ANDROID = '{http://schemas.android.com/apk/res/android}'
dump = subprocess.run(['aapt', 'dump', 'resources', FW], capture_output=True, text=True, check=True).stdout
known = set(re.findall(r' android:attr/(\w+):', dump))   # attrs of API 29's framework-res

def too_new(folder):   # res folders qualified -v30 and higher
    return any(re.fullmatch(r'v(\d+)', q) and int(q[1:]) >= 30 for q in folder.split('-')[1:])

def unknown_android(name):
    return name.startswith('android:') and name[8:] not in known

res_dirs = [os.path.join(sys.argv[1], n, 'res') for n in sorted(os.listdir(sys.argv[1]))]
res_dirs = [d for d in res_dirs if os.path.isdir(d)]
files = []
for res in res_dirs:
    for folder in sorted(os.listdir(res)):
        if too_new(folder):
            shutil.rmtree(os.path.join(res, folder))
            continue
        for f in sorted(os.listdir(os.path.join(res, folder))):
            if f.endswith('.xml'):
                files.append((folder, os.path.join(res, folder, f)))

# Keep the prefixes the files use (android:, app:, tools:, xliff: ...).
for _, path in files:
    for _, (prefix, uri) in ET.iterparse(path, events=['start-ns']):
        if prefix and not re.fullmatch(r'ns\d+', prefix):
            ET.register_namespace(prefix, uri)

macros = {}
trees = {}
for folder, path in files:
    if folder.split('-')[0] != 'values':
        continue
    tree = ET.parse(path)
    root = tree.getroot()
    for el in list(root):
        if el.tag == 'macro':
            macros[el.get('name')] = el.text or ''
            root.remove(el)
        elif el.tag == 'id':
            el.tag = 'item'
            el.set('type', 'id')
        elif el.tag == 'dimen' and (el.text or '').strip().endswith('%'):
            el.tag = 'item'
            el.set('type', 'dimen')
            el.set('format', 'fraction')
        elif el.tag == 'declare-styleable':
            seen = set()
            for attr in list(el):
                name = attr.get('name', '')
                if name in seen or unknown_android(name):
                    el.remove(attr)
                    continue
                seen.add(name)
                if name.startswith('android:'):
                    attr.attrib.pop('format', None)
        elif el.tag == 'style':
            for item in list(el):
                if unknown_android(item.get('name', '')):
                    el.remove(item)
    trees[path] = tree

MACRO = re.compile(r'@macro/([\w.]+)')
def resolve(name):   # a macro's text with its own macros expanded
    return MACRO.sub(lambda m: resolve(m.group(1)), macros[name])

for folder, path in files:
    if path in trees:
        text = ET.tostring(trees[path].getroot(), encoding='unicode')
        text = '<?xml version="1.0" encoding="utf-8"?>\n' + text
    else:
        with open(path, encoding='utf-8') as f:
            text = f.read()
        # android: attributes that API 29 lacks (lStar and the like)
        text = re.sub(r'\s+android:(\w+)="[^"]*"',
                      lambda m: m.group(0) if m.group(1) in known else '', text)
        if folder.split('-')[0] == 'layout':
            text = text.replace('"@id/', '"@+id/')
    text = MACRO.sub(lambda m: escape(resolve(m.group(1))), text)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)
