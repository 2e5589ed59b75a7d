#!/usr/bin/env python3
"""Rewrites one library's res/ folder in place into what aapt v1 (linking against the API 29
framework) accepts: aapt2-only syntax and attributes newer than API 29 are removed or expanded.
Usage: aapt1-res.py <res dir>"""
import os, re, sys

res = sys.argv[1]
NEW_ATTRS = r'(?:lStar|dialogCornerRadius|fontVariationSettings|ttcIndex)'
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]

macros = {}
for path in files:
    if '/values' in path:
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path).read()):
            macros[name] = value.strip()
def expand(value):
    while value.startswith('@macro/'):
        value = macros[value[len('@macro/'):]]
    return value

def android_attr(m):
    tag = m.group(0)
    return re.sub(r'\s+format="[^"]*"', '', tag) if 'name="android:' in tag else tag

for path in files:
    text = original = open(path).read()
    text = re.sub(r'@macro/[A-Za-z0-9_.]+', lambda m: expand(m.group(0)), text)
    if '/values' in path:
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr\b[^>]*>', android_attr, text)
        text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>',
                      r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
        text = re.sub(r'\s*<item name="android:' + NEW_ATTRS + r'">[^<]*</item>', '', text)
        text = re.sub(r'\s*<attr name="android:' + NEW_ATTRS + r'"\s*/>', '', text)
    else:
        text = text.replace('"@id/', '"@+id/')
        text = re.sub(r'\s+android:' + NEW_ATTRS + r'="[^"]*"', '', text)
    if text != original:
        open(path, 'w').write(text)
