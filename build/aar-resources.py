"""Lets Debian's aapt (Android 10) read the AARs' resources: rewrites, in the unpacked AARs given as arguments,
what newer resource compilers accept and aapt does not: <id> tags, <macro> values (put in place where they are used),
a fraction given as a dimension, an attribute named twice in one styleable or a framework attribute given a format, ids named before the layout declares
them, and framework attributes that API 29 lacks; resources for API 30 and later are left out."""
import glob, os, re, shutil, sys

NEWER_FRAMEWORK_ATTRS = "lStar"
for d in sys.argv[1:]:
    for res in glob.glob(os.path.join(d, "res", "*-v[0-9]*")):
        if int(re.search(r"-v(\d+)", res).group(1)) >= 30:
            shutil.rmtree(res)
files = [f for d in sys.argv[1:] for f in glob.glob(os.path.join(d, "res", "**", "*.xml"), recursive=True)]
texts = {f: open(f, encoding="utf-8").read() for f in files}
macros = {}
for text in texts.values():
    for name, value in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
        macros[name] = value.strip()

def macro(m):
    value = macros.get(m.group(1), m.group(0))
    return re.sub(r"@macro/([A-Za-z0-9_.]+)", macro, value)

def dedupe(m):
    seen, out = set(), []
    for part in re.split(r"(<attr\b[^>]*?/>|<attr\b.*?</attr>)", m.group(0), flags=re.S):
        name = re.match(r'<attr\b[^>]*name="([^"]+)"', part)
        if name:
            if name.group(1) in seen:
                continue
            seen.add(name.group(1))
        out.append(part)
    return "".join(out)

for f, text in texts.items():
    new = re.sub(r'<macro name="[^"]+">.*?</macro>', "", text, flags=re.S)
    new = re.sub(r"@macro/([A-Za-z0-9_.]+)", macro, new)
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
    new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
    new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
    new = re.sub(r'<attr name="android:(%s)"[^>]*/>' % NEWER_FRAMEWORK_ATTRS, "", new)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    if os.sep + "layout" in f:
        new = new.replace('"@id/', '"@+id/')
    new = re.sub(r"<declare-styleable\b.*?</declare-styleable>", dedupe, new, flags=re.S)
    if new != text:
        open(f, "w", encoding="utf-8").write(new)
