"""swap_types.py - give the packaged resources the type ids of the committed R.java files.

The committed module R classes were made by a newer aapt, which numbers anim 0x7f01 and attr 0x7f03.
aapt v1 insists that attr is the first type ("First type is not attr!"). So the app's public.xml is
staged with those two type bytes exchanged (staged_public), aapt v1 builds the table, and then every
resource id of the package in the table, in every compiled XML file and in R.java has the two type
bytes exchanged back (swap_apk, swap_r_java). Python 3 standard library only."""
import re, struct, zipfile

PKG = 0x7f
A, B = 0x01, 0x03            # attr as aapt v1 wants it, and where the committed ids have it
REF_TYPES = (0x01, 0x02, 0x07, 0x08)   # reference, attribute, dynamic reference, dynamic attribute


def swap_id(v):
    if v >> 24 == PKG and (v >> 16) & 0xff in (A, B):
        return (v & 0xff00ffff) | ((B if (v >> 16) & 0xff == A else A) << 16)
    return v


def staged_public(text):
    return re.sub(r'id="0x7f(0[13])', lambda m: 'id="0x7f' + ('03' if m.group(1) == '01' else '01'), text)


def swap_r_java(text):
    return re.sub(r'0x7f(0[13])([0-9a-f]{4})', lambda m: '0x7f' + ('03' if m.group(1) == '01' else '01') + m.group(2), text)


def _value(buf, at):
    """Res_value at `at`: size u16, res0 u8, dataType u8, data u32"""
    if buf[at + 3] in REF_TYPES:
        struct.pack_into('<I', buf, at + 4, swap_id(struct.unpack_from('<I', buf, at + 4)[0]))


def _u32(buf, at):
    struct.pack_into('<I', buf, at, swap_id(struct.unpack_from('<I', buf, at)[0]))


def _table_type(buf, at):
    hsize, = struct.unpack_from('<H', buf, at + 2)
    count, start = struct.unpack_from('<II', buf, at + 12)
    for i in range(count):
        off, = struct.unpack_from('<I', buf, at + hsize + 4 * i)
        if off == 0xffffffff:
            continue
        e = at + start + off
        esize, flags = struct.unpack_from('<HH', buf, e)
        if flags & 0x0001:                           # map entry: parent, count, then name + value pairs
            _u32(buf, e + 8)
            n, = struct.unpack_from('<I', buf, e + 12)
            m = e + esize
            for _ in range(n):
                _u32(buf, m)
                _value(buf, m + 4)
                m += 12
        else:
            _value(buf, e + esize)


def _package(buf, at, size):
    hsize, = struct.unpack_from('<H', buf, at + 2)
    type_strings, = struct.unpack_from('<I', buf, at + 268)
    sp = at + type_strings                           # type names: exchange the offsets of names 1 and 3
    sp_h, = struct.unpack_from('<H', buf, sp + 2)
    o = sp + sp_h
    a, b = struct.unpack_from('<I', buf, o + 4 * (A - 1)), struct.unpack_from('<I', buf, o + 4 * (B - 1))
    struct.pack_into('<I', buf, o + 4 * (A - 1), b[0])
    struct.pack_into('<I', buf, o + 4 * (B - 1), a[0])
    c = at + hsize
    while c < at + size:
        ctype, _, csize = struct.unpack_from('<HHI', buf, c)
        if ctype in (0x0201, 0x0202):                # type, type spec: the id byte
            t = buf[c + 8]
            buf[c + 8] = B if t == A else A if t == B else t
            if ctype == 0x0201:
                _table_type(buf, c)
        c += csize


def swap_arsc(data):
    buf = bytearray(data)
    hsize, = struct.unpack_from('<H', buf, 2)
    c = hsize
    while c < len(buf):
        ctype, _, csize = struct.unpack_from('<HHI', buf, c)
        if ctype == 0x0200 and struct.unpack_from('<I', buf, c + 8)[0] == PKG:
            _package(buf, c, csize)
        c += csize
    return bytes(buf)


def swap_xml(data):
    buf = bytearray(data)
    hsize, = struct.unpack_from('<H', buf, 2)
    c = hsize
    while c < len(buf):
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, c)
        if ctype == 0x0180:                          # resource map: attribute ids
            for i in range((csize - chsize) // 4):
                _u32(buf, c + chsize + 4 * i)
        elif ctype == 0x0102:                        # start element: attributes
            ext = c + chsize
            astart, asize, acount = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(acount):
                _value(buf, ext + astart + i * asize + 12)
        elif ctype == 0x0104:                        # CDATA
            _value(buf, c + chsize + 4)
        c += csize
    return bytes(buf)


def swap_apk(path):
    with zipfile.ZipFile(path) as z:
        items = [(i, z.read(i.filename)) for i in z.infolist()]
    with zipfile.ZipFile(path, 'w') as z:
        for info, data in items:
            if info.filename == 'resources.arsc':
                data = swap_arsc(data)
            elif info.filename.endswith('.xml') and data[:4] == b'\x03\x00\x08\x00':
                data = swap_xml(data)
            z.writestr(info, data)
