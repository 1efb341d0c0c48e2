#!/usr/bin/env python3
"""Usage: public-xml.py <R.java> <res dir> <out values dir>
Pins the committed R.java ids on the resources that src/main/res holds (public.xml) and declares
every R.id (ids.xml), so that aapt's ids match the committed R. Navigation graphs live under
res/transition/ (aapt 1 has no navigation type) and take the R.navigation ids."""
import os, re, sys, glob
rjava, res, out = sys.argv[1:4]
FILE_TYPES = {'anim', 'drawable', 'font', 'layout', 'menu', 'mipmap', 'xml', 'navigation'}
DIR = {'navigation': 'transition'}
values = ''
for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
    values += open(f, encoding='utf-8').read()
def exists(t, n):
    if t == 'color' and glob.glob(os.path.join(res, 'color*', n + '.xml')):
        return True
    if t in FILE_TYPES:
        return bool(glob.glob(os.path.join(res, DIR.get(t, t) + '*', n + '.*')))
    tag = {'array': '(string-array|integer-array|array)', 'style': 'style', 'attr': 'attr'}.get(t, t)
    return re.search(r'<(%s|item)\b[^>]*\bname="%s"' % (tag, re.escape(n.replace('_', '[._]') if t == 'style' else n)), values) is not None \
        if t != 'style' else re.search(r'<style\b[^>]*\bname="%s"' % n.replace('_', '[._]'), values) is not None
pub, ids, cur = [], [], None
for line in open(rjava, encoding='utf-8'):
    m = re.search(r'class (\w+) \{', line)
    if m: cur = m.group(1)
    m = re.search(r'int (\w+) = (\d+);', line)
    if not m or cur == 'styleable': continue
    name, rid = m.group(1), int(m.group(2))
    if cur == 'id':
        ids.append(name)
    if cur == 'id' or exists(cur, name):
        pname = name
        if cur == 'style':
            pat = re.compile(r'<style\b[^>]*\bname="(%s)"' % name.replace('_', '[._]'))
            pname = pat.search(values).group(1)
        pub.append('  <public type="%s" name="%s" id="0x%08x"/>' % (DIR.get(cur, cur), pname, rid))
os.makedirs(out, exist_ok=True)
with open(os.path.join(out, 'public.xml'), 'w') as f:
    f.write('<resources>\n%s\n</resources>\n' % '\n'.join(pub))
with open(os.path.join(out, 'ids.xml'), 'w') as f:
    f.write('<resources>\n%s\n</resources>\n' % '\n'.join('  <item type="id" name="%s"/>' % i for i in ids))
