#!/usr/bin/env python3
"""Writes R.java for each library package, taking the names from the library's own R.txt and
the values from the app's R.txt (the one table aapt linked). Fields are non-final, as in a
library build. Usage: library-r.py <app R.txt> <gen dir> <unpacked aar dir>"""
import os, re, sys

app_txt, gen, libs = sys.argv[1:4]
values = {}
for line in open(app_txt):
    kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
    values[(rtype, name)] = (kind, value)

done = set()
for lib in sorted(os.listdir(libs)):
    manifest = os.path.join(libs, lib, 'AndroidManifest.xml')
    symbols = os.path.join(libs, lib, 'R.txt')
    if not os.path.exists(manifest) or not os.path.exists(symbols):
        continue
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    if package in done or package == 'com.tools.animation.batterycharging.chargingeffect':
        continue
    done.add(package)
    types = {}
    for line in open(symbols):
        parts = line.split(' ', 3)
        if len(parts) < 4:
            continue
        # An index of an android: attribute the API 29 link lacks (e.g. lStar) takes its
        # app-namespace twin's, the attribute the library falls back to.
        twin = (parts[1], parts[2].replace('_android_', '_', 1))
        if (parts[1], parts[2]) not in values and twin in values:
            values[(parts[1], parts[2])] = values[twin]
        if (parts[1], parts[2]) not in values:
            continue
        types.setdefault(parts[1], []).append(parts[2])
    out = ['package %s;' % package, '', 'public final class R {']
    for rtype in sorted(types):
        out.append('  public static final class %s {' % rtype)
        for name in types[rtype]:
            kind, value = values[(rtype, name)]
            out.append('    public static %s %s = %s;' % (kind, name, value))
        out.append('  }')
    out.append('}')
    path = os.path.join(gen, *package.split('.'))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, 'R.java'), 'w') as f:
        f.write('\n'.join(out) + '\n')
