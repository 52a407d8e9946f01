"""Debian's aapt wants attr to be the first resource type (0x01), where the ids that the code gives have anim 0x01 and
attr 0x04. The build lets aapt number them that way round and then swaps the two type ids everywhere:
  attr-first.py res SRC DST   copies the resource folder SRC to DST with the ids that <public> entries give swapped (and,
                              as for the AARs, ids that a layout names before it declares them made declarations)
  attr-first.py apk APK R_TXT swaps them in the compiled resource table, every compiled XML file of APK and R.txt"""
import os, re, shutil, struct, sys, zipfile

def swap(value):
    if value >> 24 == 0x7F and (value >> 16) & 0xFF in (1, 4):
        return value & 0xFF00FFFF | (5 - ((value >> 16) & 0xFF)) << 16
    return value

def swap_at(buf, pos):
    struct.pack_into("<I", buf, pos, swap(struct.unpack_from("<I", buf, pos)[0]))

def swap_value(buf, pos):  # Res_value: size u16, res0 u8, dataType u8, data u32
    if buf[pos + 3] in (1, 2, 7, 8):  # reference, attribute, dynamic reference, dynamic attribute
        swap_at(buf, pos + 4)

def chunks(buf, start, end):
    while start < end:
        kind, header, size = struct.unpack_from("<HHI", buf, start)
        yield start, kind, header, size
        start += size

def table(buf):
    _, header, size = struct.unpack_from("<HHI", buf, 0)
    for pkg, kind, pkg_header, pkg_size in chunks(buf, header, size):
        if kind != 0x0200:
            continue
        type_strings = pkg + struct.unpack_from("<I", buf, pkg + 268)[0]
        pool_header = struct.unpack_from("<H", buf, type_strings + 2)[0]
        offsets = type_strings + pool_header  # names of types 1 and 4: entries 0 and 3
        first, fourth = struct.unpack_from("<I", buf, offsets)[0], struct.unpack_from("<I", buf, offsets + 12)[0]
        struct.pack_into("<I", buf, offsets, fourth)
        struct.pack_into("<I", buf, offsets + 12, first)
        for chunk, kind, chunk_header, chunk_size in chunks(buf, pkg + pkg_header, pkg + pkg_size):
            if kind in (0x0201, 0x0202) and buf[chunk + 8] in (1, 4):
                buf[chunk + 8] = 5 - buf[chunk + 8]
            if kind != 0x0201:
                continue
            count, entries = struct.unpack_from("<II", buf, chunk + 12)
            for i in range(count):
                offset = struct.unpack_from("<I", buf, chunk + chunk_header + 4 * i)[0]
                if offset == 0xFFFFFFFF:
                    continue
                entry = chunk + entries + offset
                entry_size, flags = struct.unpack_from("<HH", buf, entry)
                if flags & 1:  # a bag: parent, then name and value pairs
                    swap_at(buf, entry + 8)
                    for m in range(struct.unpack_from("<I", buf, entry + 12)[0]):
                        swap_at(buf, entry + entry_size + 12 * m)
                        swap_value(buf, entry + entry_size + 12 * m + 4)
                else:
                    swap_value(buf, entry + entry_size)

def xml(buf):
    _, header, size = struct.unpack_from("<HHI", buf, 0)
    for chunk, kind, chunk_header, chunk_size in chunks(buf, header, size):
        if kind == 0x0180:  # resource map
            for pos in range(chunk + chunk_header, chunk + chunk_size, 4):
                swap_at(buf, pos)
        elif kind == 0x0102:  # start element: its attributes' values
            ext = chunk + chunk_header
            start, attr_size, count = struct.unpack_from("<HHH", buf, ext + 8)
            for a in range(count):
                swap_value(buf, ext + start + attr_size * a + 12)
        elif kind == 0x0104:  # text
            swap_value(buf, chunk + chunk_header + 4)

def apk(path, r_txt):
    with zipfile.ZipFile(path) as old:
        items = [(info, bytearray(old.read(info))) for info in old.infolist()]
    for info, data in items:
        if info.filename == "resources.arsc":
            table(data)
        elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
            xml(data)
    with zipfile.ZipFile(path + ".tmp", "w") as new:
        for info, data in items:
            new.writestr(info, bytes(data))
    os.replace(path + ".tmp", path)
    text = re.sub(r"0x7f0[14][0-9a-f]{4}", lambda m: "0x%08x" % swap(int(m.group(0), 16)), open(r_txt).read())
    open(r_txt, "w").write(text)

def res(src, dst):
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    for folder, _, files in os.walk(dst):
        for f in files:
            path = os.path.join(folder, f)
            text = open(path, encoding="utf-8").read() if f.endswith(".xml") else ""
            if os.sep + "layout" in folder and '"@id/' in text:
                open(path, "w", encoding="utf-8").write(text.replace('"@id/', '"@+id/'))
            if "<public" in text:
                text = re.sub(r'(<public\b[^>]*\bid=")(0x7f0[14][0-9a-fA-F]{4})"',
                              lambda m: '%s0x%08x"' % (m.group(1), swap(int(m.group(2), 16))), text)
                open(path, "w", encoding="utf-8").write(text)

if __name__ == "__main__":
    {"res": res, "apk": apk}[sys.argv[1]](*sys.argv[2:])
