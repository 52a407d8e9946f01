"""Writes the R classes from the symbols that aapt gives for the whole app (R.txt): each AAR's package gets the symbols that
its own R.txt lists, and every package whose R the code imports (com.ionos.ecommerce first) gets each symbol whose name
stands somewhere in the sources (and every type, if empty), so that the many R classes stay small. The fields are not
final, as Android's build makes them now: no caller copies an id that a later resource build may change.
Usage: r-classes.py R_TXT OUT_DIR SOURCE_DIRS(colon-separated) AAR_DIR..."""
import os, re, sys

r_txt, out_dir, sources, aars = sys.argv[1], sys.argv[2], sys.argv[3].split(":"), sys.argv[4:]
symbols = {}  # (type, name) -> (java type, value)
for line in open(r_txt):
    kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
    symbols[(rtype, name)] = (kind, value)

# Styleable entries for framework attributes that the framework-res.apk given to aapt (an older platform) lacks, such as
# android:lStar: aapt leaves them out, while the AARs' code reads them (Robolectric's framework has them). They are put
# back from the AARs' own R.txt, with the framework attribute's id, each array kept in id order.
members, current = {}, None
for line in open(r_txt):
    kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
    if rtype == "styleable":
        if kind == "int[]":
            current = name
            members[name] = []
        elif current:
            members[current].append(name)
for aar in aars:
    own = os.path.join(aar, "R.txt")
    if not (os.path.exists(own) and os.path.getsize(own)):
        continue
    arrays, current = {}, None
    for line in open(own):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) < 4 or parts[1] != "styleable":
            continue
        if parts[0] == "int[]":
            current = parts[2]
            arrays[current] = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", parts[3])]
            continue
        name, index = parts[2], int(parts[3])
        if (not current or not name.startswith(current + "_android_") or ("styleable", name) in symbols
                or ("styleable", current) not in symbols):
            continue
        framework_id = arrays[current][index]
        ids = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", symbols[("styleable", current)][1])]
        if framework_id == 0 or framework_id in ids:
            continue
        pairs = [(ids[int(symbols[("styleable", n)][1])], n) for n in members[current]] + [(framework_id, name)]
        pairs.sort()
        symbols[("styleable", current)] = ("int[]", "{ %s }" % ", ".join("0x%08x" % i for i, _ in pairs))
        for position, (_, n) in enumerate(pairs):
            symbols[("styleable", n)] = ("int", str(position))
        members[current] = [n for _, n in pairs]

def write(package, keys, all_types=False):
    by_type = {rtype: [] for rtype, _ in symbols} if all_types else {}
    for rtype, name in sorted(keys):
        if (rtype, name) in symbols:
            by_type.setdefault(rtype, []).append(name)
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype, names in sorted(by_type.items()):
        lines.append("    public static final class %s {" % rtype)
        for name in names:
            kind, value = symbols[(rtype, name)]
            lines.append("        public static %s %s = %s;" % (kind, name, value))
        lines.append("    }")
    lines.append("}")
    folder = os.path.join(out_dir, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, "R.java"), "w").write("\n".join(lines) + "\n")

aar_packages = set()
for aar in aars:
    manifest, own = os.path.join(aar, "AndroidManifest.xml"), os.path.join(aar, "R.txt")
    if os.path.exists(manifest) and os.path.exists(own) and os.path.getsize(own):
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        write(package, [tuple(l.split(" ", 3)[1:3]) for l in open(own) if l.strip()])
        aar_packages.add(package)

words, packages = set(), {"com.ionos.ecommerce"}
for root in sources:
    for folder, _, files in os.walk(root):
        for f in files:
            if f.endswith((".kt", ".java")):
                text = open(os.path.join(folder, f), encoding="utf-8", errors="replace").read()
                words.update(re.findall(r"[A-Za-z_][A-Za-z0-9_]*", text))
                packages.update(re.findall(r"^import +([A-Za-z0-9_.]+)\.R\b(?!\.)", text, re.M))
mine = [key for key in symbols if key[1] in words or key[1].split("_")[0] in words]
for package in packages - aar_packages:  # an AAR's R keeps all that its R.txt lists
    write(package, mine, all_types=True)
