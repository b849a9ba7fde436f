#!/usr/bin/env python3
"""gen_res.py - first cut of src/main/res from the committed module R.java files and view bindings.

Run once from the project root (it never overwrites a file that exists):
  * values/public.xml pins every id of core, extra, main and navigation R.java (navigation -> xml);
    values/ids.xml declares the pinned ids;
  * strings: plain English from the name; colours, dimens, styles, attrs: plain values the names imply;
  * layouts: one per view binding (core, extra, main, auth), with exactly the ids and view types that
    the binding looks up, flat under the root the binding names; an included binding is an <include>;
  * drawables: a small solid PNG each (placeholder art); anims, fonts (a copy of DejaVu), raw
    (placeholder Lottie / silent WAV), navigation graphs (empty, in res/xml).
Standard library only."""
import glob, hashlib, os, re, shutil, struct, sys, zlib

B = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
J = os.path.join(B, 'src', 'main', 'java', 'uz', 'unical', 'umid')
RES = os.path.join(B, 'src', 'main', 'res')
TYPE_OF = {'id_2': 'id', 'navigation': 'xml'}


def r_fields(path):
    cur, out = None, []
    for line in open(path, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            cur = m.group(1)
            continue
        m = re.match(r'\s*public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
        if m and cur != 'styleable':
            out.append((TYPE_OF.get(cur, cur), m.group(1), int(m.group(2), 0)))
    return out


pins = {}
for mod in ('core', 'extra', 'main', 'navigation'):
    for t, n, v in r_fields(os.path.join(J, mod, 'R.java')):
        pins[(t, n)] = v
names = {}
for (t, n) in pins:
    names.setdefault(t, []).append(n)


def write(rel, text, binary=False):
    p = os.path.join(RES, rel)
    if os.path.exists(p):
        return
    os.makedirs(os.path.dirname(p), exist_ok=True)
    with open(p, 'wb' if binary else 'w', **({} if binary else {'encoding': 'utf-8'})) as f:
        f.write(text)


def values(rel, items):
    write(rel, '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ''.join(f'    {i}\n' for i in items) + '</resources>\n')


values('values/public.xml', [f'<public type="{t}" name="{n}" id="0x{v:08x}" />' for (t, n), v in sorted(pins.items(), key=lambda x: x[1])])
values('values/ids.xml', [f'<item type="id" name="{n}" />' for n in sorted(names['id'])])


def words(n):
    return re.sub(r'\s+', ' ', n.replace('_', ' ')).strip().capitalize()


def esc(s):
    return s.replace("'", "\\'")


values('values/strings.xml', [f'<string name="{n}">{esc(words(n))}</string>' for n in sorted(names['string'])])

COLOURS = [('transparent', '#00000000'), ('white_alpha_30', '#4DFFFFFF'), ('black_alpha_10', '#1A000000'),
           ('red_alpha_10', '#1AE53935'), ('white_n_black', '#FFFFFF'), ('black_n_white', '#000000'),
           ('white_smoke', '#F5F5F5'), ('white', '#FFFFFF'), ('black', '#000000'), ('snowbank', '#E8E8E8'),
           ('grey_200', '#EEEEEE'), ('grey_400', '#BDBDBD'), ('grey_600', '#757575'), ('grey_800', '#424242'),
           ('grey_dark', '#616161'), ('grey', '#9E9E9E'), ('hint', '#9E9E9E'), ('unchecked', '#BDBDBD'),
           ('disabled', '#BDBDBD'), ('divider', '#E0E0E0'), ('line_color_night', '#424242'), ('line', '#E0E0E0'),
           ('separator', '#E0E0E0'), ('dark', '#121212'), ('yankees_blue', '#1C2841'), ('text', '#212121'),
           ('background', '#FFFFFF'), ('ultramarine', '#3F51B5'), ('azure', '#007FFF'), ('blue', '#1E88E5'),
           ('eucalyptus', '#2E8B57'), ('green', '#43A047'), ('red', '#E53935'), ('yellow', '#FDD835'),
           ('star', '#FFC107'), ('purple', '#8E24AA'), ('ripple', '#1F000000'), ('shadow', '#33000000')]


def colour(n):
    return next((c for k, c in COLOURS if k in n), '#' + hashlib.md5(n.encode()).hexdigest()[:6].upper())


values('values/colors.xml', [f'<color name="{n}">{colour(n)}</color>' for n in sorted(names['color'])])


def dimen(n):
    m = re.search(r'(\d+)$', n)
    if n.startswith('sp_'):
        return f'{m.group(1)}sp' if m else '18sp'
    if 'text_size' in n:
        return '14sp'
    if m:
        return f'{m.group(1)}dp'
    return {'min': '2dp', 'small': '4dp', 'medium': '8dp', 'large': '16dp', 'big': '20dp', 'huge': '32dp'}.get(n.split('_')[-1], '16dp')


values('values/dimens.xml', [f'<dimen name="{n}">{dimen(n)}</dimen>' for n in sorted(names['dimen'])])

ATTRS = {'button_Background': 'reference|color', 'button_CornerRadius': 'dimension', 'button_Padding': 'dimension',
         'button_Text': 'string', 'button_TextColor': 'color', 'canChange': 'boolean', 'currentStar': 'float',
         'emptyStar': 'reference', 'fullStar': 'reference', 'halfStar': 'reference', 'maxStar': 'integer',
         'minStar': 'integer', 'padding': 'dimension', 'starHeight': 'dimension', 'starWidth': 'dimension',
         'erp_ButtonFilledShimmer': 'reference', 'taxiPrimaryColor': 'color'}
values('values/attrs.xml', [f'<attr name="{n}" format="{ATTRS[n]}" />' for n in sorted(names['attr'])] + [
    '<declare-styleable name="RB">' + ''.join(f'<attr name="{a}" />' for a in
        ('canChange', 'currentStar', 'emptyStar', 'fullStar', 'halfStar', 'maxStar', 'minStar', 'padding', 'starHeight', 'starWidth')) + '</declare-styleable>',
    '<declare-styleable name="ShimmerButton">' + ''.join(f'<attr name="{a}" />' for a in
        ('button_Background', 'button_CornerRadius', 'button_Padding', 'button_Text', 'button_TextColor')) + '</declare-styleable>'])


def style_parent(n):
    if n.endswith('BottomSheetDialogTheme'):
        return 'ThemeOverlay.MaterialComponents.BottomSheetDialog'
    if n.startswith('Theme') or n.endswith('Theme'):
        return 'Theme.MaterialComponents.DayNight.NoActionBar'
    if 'Button' in n:
        return 'Widget.MaterialComponents.Button.OutlinedButton' if 'Outline' in n else 'Widget.MaterialComponents.Button'
    if n.startswith('TextInputLayout'):
        return 'Widget.MaterialComponents.TextInputLayout.OutlinedBox'
    return ''


values('values/styles.xml', [f'<style name="{n}"' + (f' parent="{style_parent(n)}"' if style_parent(n) else '') + ' />'
                             for n in sorted(names['style'])])


def png(n, size=24):
    rgb = bytes.fromhex(hashlib.md5(n.encode()).hexdigest()[:6])
    raw = b''.join(b'\0' + rgb * size for _ in range(size))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0)) + \
        chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b'')


for n in names['drawable']:
    if not glob.glob(os.path.join(RES, 'drawable', n + '.*')):
        write(f'drawable/{n}.png', png(n), binary=True)

ANIM = {'slide_in_bottom': ('translate', 'android:fromYDelta="100%" android:toYDelta="0"'),
        'slide_out_bottom': ('translate', 'android:fromYDelta="0" android:toYDelta="100%"'),
        'slide_in_top': ('translate', 'android:fromYDelta="-100%" android:toYDelta="0"'),
        'slide_out_top': ('translate', 'android:fromYDelta="0" android:toYDelta="-100%"'),
        'slide_in_left': ('translate', 'android:fromXDelta="-100%" android:toXDelta="0"'),
        'slide_out_left': ('translate', 'android:fromXDelta="0" android:toXDelta="-100%"'),
        'slide_in_right': ('translate', 'android:fromXDelta="100%" android:toXDelta="0"'),
        'slide_out_right': ('translate', 'android:fromXDelta="0" android:toXDelta="100%"'),
        'scale_out': ('scale', 'android:fromXScale="1" android:toXScale="0" android:fromYScale="1" android:toYScale="0" android:pivotX="50%" android:pivotY="50%"'),
        'pulse': ('scale', 'android:fromXScale="1" android:toXScale="1.1" android:fromYScale="1" android:toYScale="1.1" android:pivotX="50%" android:pivotY="50%" android:repeatMode="reverse" android:repeatCount="infinite"')}
for n in names['anim']:
    tag, attrs = ANIM[n]
    write(f'anim/{n}.xml', f'<?xml version="1.0" encoding="utf-8"?>\n<{tag} xmlns:android="http://schemas.android.com/apk/res/android"\n'
                           f'    android:duration="300" {attrs} />\n')

FONTS = '/usr/share/fonts/truetype/dejavu/'
for n in names['font']:
    p = os.path.join(RES, 'font', n + '.ttf')
    if not os.path.exists(p):
        os.makedirs(os.path.dirname(p), exist_ok=True)
        shutil.copyfile(FONTS + ('DejaVuSans-Bold.ttf' if 'bold' in n else 'DejaVuSans.ttf'), p)

for n in names['raw']:
    if n == 'new_order':   # a short silent WAV
        data = b'\0\0' * 800
        write(f'raw/{n}.wav', b'RIFF' + struct.pack('<I', 36 + len(data)) + b'WAVEfmt ' +
              struct.pack('<IHHIIHH', 16, 1, 1, 8000, 16000, 2, 16) + b'data' + struct.pack('<I', len(data)) + data, binary=True)
    else:                  # a one-shape Lottie animation
        write(f'raw/{n}.json', '{"v":"5.7.4","fr":30,"ip":0,"op":30,"w":48,"h":48,"nm":"%s","ddd":0,"assets":[],'
                               '"layers":[{"ddd":0,"ind":1,"ty":1,"nm":"shape","sr":1,"ks":{},"ao":0,"sw":48,"sh":48,'
                               '"sc":"#2e8b57","ip":0,"op":30,"st":0,"bm":0}]}\n' % n)

for n in names['xml']:
    write(f'xml/{n}.xml', '<?xml version="1.0" encoding="utf-8"?>\n'
                          '<navigation xmlns:android="http://schemas.android.com/apk/res/android" />\n')

# ---------------------------------------------------------------- layouts from the view bindings
ANDROID_PKGS = ('android.widget.', 'android.view.', 'android.webkit.')


def tag(fq):
    return fq.split('.')[-1] if fq.startswith(ANDROID_PKGS) else fq


bindings = {}
for f in glob.glob(os.path.join(J, '*', 'databinding', '*.java')):
    src = open(f, encoding='utf-8').read()
    m = re.search(r'R\.layout\.(\w+)', src)
    if m:
        bindings[os.path.basename(f)[:-5]] = (m.group(1), src)


def imports(src):
    return {i.split('.')[-1]: i for i in re.findall(r'^import ([\w.]+);', src, re.M)}


for cls, (layout, src) in sorted(bindings.items()):
    imp = imports(src)
    root = re.search(r'private final (\w+) rootView;', src).group(1)
    children = []
    for m in re.finditer(r'id = R\.id\.(\w+);\s*(\w+) \w+ = (?:ViewBindings\.findChildViewById\(rootView, id\)|(\w+)\.bind\(\w+\));', src):
        vid, typ, inc = m.groups()
        if inc and inc in bindings:
            children.append(f'    <include\n        android:id="@+id/{vid}"\n        layout="@layout/{bindings[inc][0]}"\n'
                            f'        android:layout_width="match_parent"\n        android:layout_height="wrap_content" />')
        else:
            children.append(f'    <{tag(imp.get(typ, "android.view." + typ))}\n        android:id="@+id/{vid}"\n'
                            f'        android:layout_width="wrap_content"\n        android:layout_height="wrap_content" />')
    rid = re.search(r'(\w+) \w+ = \(\w+\) rootView;', src)
    root_id = ''
    if rid:
        field = re.search(r'(\w+) = \(\w+\) rootView;', src).group(1)
        snake = re.sub(r'([A-Z])', lambda x: '_' + x.group(1).lower(), field)
        root_id = f'\n    android:id="@+id/{snake if ("id", snake) in pins else field}"'
    rt = tag(imp.get(root, 'android.view.' + root))
    body = '\n'.join(children)
    if rt in ('ScrollView', 'HorizontalScrollView', 'androidx.core.widget.NestedScrollView') and len(children) != 1:
        body = ('    <LinearLayout\n        android:layout_width="match_parent"\n        android:layout_height="wrap_content"\n'
                '        android:orientation="vertical">\n' + body.replace('\n', '\n    ').replace('    <', '        <', 1) + '\n    </LinearLayout>') if children else ''
    orient = '\n    android:orientation="vertical"' if rt.endswith('LinearLayout') or rt.endswith('LinearLayoutCompat') else ''
    write(f'layout/{layout}.xml', '<?xml version="1.0" encoding="utf-8"?>\n'
          f'<{rt} xmlns:android="http://schemas.android.com/apk/res/android"\n'
          f'    xmlns:app="http://schemas.android.com/apk/res-auto"{root_id}\n'
          f'    android:layout_width="match_parent"\n    android:layout_height="wrap_content"{orient}'
          + (f'>\n\n{body}\n\n</{rt}>\n' if body else ' />\n'))

for n in names['layout']:
    write(f'layout/{n}.xml', '<?xml version="1.0" encoding="utf-8"?>\n'
                             '<FrameLayout xmlns:android="http://schemas.android.com/apk/res/android"\n'
                             '    android:layout_width="match_parent"\n    android:layout_height="match_parent" />\n')
