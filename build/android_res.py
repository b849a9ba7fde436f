#!/usr/bin/env python3
"""android_res.py - the Android part of the Maven build (no Android SDK, no Gradle).

Called by exec-maven-plugin in the generate-sources phase, after maven-dependency-plugin has copied the
AARs into target/aar-files/{main,test}. Python 3 standard library only; needs Debian's `aapt` (v1) and
/usr/share/android-framework-res/framework-res.apk (apt-get install aapt android-framework-res).

 1. unpacks each AAR into target/aar/<name>/, and the classes of its classes.jar and libs/*.jar into
    target/classes (main AARs) or target/test-classes (AARs only on the test class path);
 2. copies each AAR's res/ into target/aar-res/<name>/, rewriting what aapt v1 cannot read
    (<macro>, <id name=..>, fraction dimens, format= on android: attrs, forward @id refs) and dropping
    folders qualified -v30 and higher;
 3. builds target/android/framework-extras.apk from build/framework-extras (newer android: attrs, such
    as android:lStar, at their real API-35 ids) so aapt v1 with the API-29 framework-res can link them;
 4. runs `aapt package` over src/main/res + every AAR's res -> target/android/resources.ap_ and the app's
    R.java (inner classes made non-final, comments stripped);
 5. writes for each AAR package (and each --extra-r project package) a tiny R.java whose inner classes extend the app's, so library bytecode
    (getstatic androidx/appcompat/R$attr.x) resolves to the app's ids at run time.
"""
import argparse, os, re, shutil, struct, subprocess, sys, time, zipfile
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import swap_types

ap = argparse.ArgumentParser()
ap.add_argument('--basedir', default='.')
ap.add_argument('--framework', default='/usr/share/android-framework-res/framework-res.apk')
ap.add_argument('--aapt', default='aapt')
ap.add_argument('--max-res-api', type=int, default=29, help='drop library res folders qualified -vN for N above this')
ap.add_argument('--r-check', choices=('fail', 'warn', 'off'), default='fail',
                help='library bytecode referring to an R field that the generated R lacks (NoSuchFieldError later)')
ap.add_argument('--extra-r', action='append', default=[],
                help='a project package whose R (ids the aapt build gives) subclasses the app R, like a library\'s')
ap.add_argument('--pinned-r', action='append', default=[],
                help='a committed R.java (relative to basedir) whose ids the packaged resources must give')
args = ap.parse_args()

B = os.path.abspath(args.basedir)
T = os.path.join(B, 'target')
AAR_FILES = os.path.join(T, 'aar-files')
AAR = os.path.join(T, 'aar')
AAR_RES = os.path.join(T, 'aar-res')
OUT = os.path.join(T, 'android')
GEN = os.path.join(T, 'generated-sources', 'android')
CLASSES = os.path.join(T, 'classes')
TEST_CLASSES = os.path.join(T, 'test-classes')
MANIFEST = os.path.join(B, 'src', 'main', 'AndroidManifest.xml')
RES = os.path.join(B, 'src', 'main', 'res')
ASSETS = os.path.join(B, 'src', 'main', 'assets')
EXTRAS = os.path.join(B, 'build', 'framework-extras')


def log(msg):
    print('[android_res] ' + msg, flush=True)


def write_if_changed(path, text):
    """keep mtimes of unchanged generated sources, so Maven/Kotlin see nothing stale"""
    if os.path.exists(path) and open(path, encoding='utf-8').read() == text:
        return False
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)
    return True


def manifest_package(path):
    m = re.search(r'\bpackage="([^"]+)"', open(path, encoding='utf-8').read())
    return m.group(1) if m else None


# ---------------------------------------------------------------- 1. unpack AARs
def unpack(aar, dest, classes_dir):
    name = os.path.basename(aar)[:-4]
    d = os.path.join(dest, name)
    stamp = os.path.join(d, '.unpacked')
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar) \
            and os.path.exists(os.path.join(classes_dir, '.aar-' + name)):
        return d
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n.startswith(('res/', 'assets/', 'libs/')) or n in ('classes.jar', 'AndroidManifest.xml', 'R.txt'):
                z.extract(n, d)
    jars = [os.path.join(d, 'classes.jar')] if os.path.exists(os.path.join(d, 'classes.jar')) else []
    libs = os.path.join(d, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for j in jars:
        with zipfile.ZipFile(j) as z:
            for n in z.namelist():
                if n.endswith('/') or n.upper() == 'META-INF/MANIFEST.MF' or n.endswith('module-info.class'):
                    continue
                z.extract(n, classes_dir)
    os.makedirs(classes_dir, exist_ok=True)
    open(os.path.join(classes_dir, '.aar-' + name), 'w').close()
    open(stamp, 'w').close()
    return d


def list_aars(sub):
    p = os.path.join(AAR_FILES, sub)
    return sorted(os.path.join(p, f) for f in os.listdir(p) if f.endswith('.aar')) if os.path.isdir(p) else []


main_aars = list_aars('main')
main_names = {os.path.basename(a) for a in main_aars}
test_aars = [a for a in list_aars('test') if os.path.basename(a) not in main_names]
libs = [unpack(a, AAR, CLASSES) for a in main_aars]
for a in test_aars:
    unpack(a, AAR, TEST_CLASSES)
log(f'{len(main_aars)} main AARs -> target/classes, {len(test_aars)} test-only AARs -> target/test-classes')

# ---------------------------------------------------------------- 2. rewrite library resources for aapt v1
macros = {}
for d in libs:
    for vf in (os.path.join(d, 'res', 'values', 'values.xml'),):
        if os.path.exists(vf):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(vf, encoding='utf-8').read()):
                macros[m.group(1)] = m.group(2).strip()
API_DIR = re.compile(r'-v(\d+)$')


def patch_xml(t, in_values):
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)                 # <id> tag (aapt2 only)
    t = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', '', t)                                 # <macro> (aapt2 only)
    t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], t)
    t = re.sub(r'<dimen name="([^"]+)">\s*(-?[0-9.]+%p?)\s*</dimen>',                          # 30% as a dimen
               r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
    t = re.sub(r'<attr (?:format="[^"]*" )?name="(android:[^"]+)"(?: format="[^"]*")?\s*/>',   # format= on android:x
               r'<attr name="\1"/>', t)
    if not in_values:
        t = t.replace('"@id/', '"@+id/')                                                       # forward id references
    return t


res_dirs = []   # (lib dir, patched res dir)
for d in libs:
    src = os.path.join(d, 'res')
    if not os.path.isdir(src):
        continue
    dst = os.path.join(AAR_RES, os.path.basename(d))
    stamp = dst + '.patched'
    if not (os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(os.path.join(d, '.unpacked'))):
        shutil.rmtree(dst, ignore_errors=True)
        for folder in sorted(os.listdir(src)):
            m = API_DIR.search(folder)
            if m and int(m.group(1)) > args.max_res_api:
                continue
            os.makedirs(os.path.join(dst, folder))
            for f in os.listdir(os.path.join(src, folder)):
                sp, dp = os.path.join(src, folder, f), os.path.join(dst, folder, f)
                if f.endswith('.xml'):
                    write_if_changed(dp, patch_xml(open(sp, encoding='utf-8').read(), folder.startswith('values')))
                else:
                    shutil.copyfile(sp, dp)
        open(stamp, 'w').close()
    res_dirs.append((d, dst))

# ---------------------------------------------------------------- 3. framework extras (android:lStar ...)
os.makedirs(OUT, exist_ok=True)
includes = ['-I', args.framework]
if os.path.isdir(os.path.join(EXTRAS, 'res')):
    extras_apk = os.path.join(OUT, 'framework-extras.apk')
    subprocess.run([args.aapt, 'package', '-f', '-x', '-M', os.path.join(EXTRAS, 'AndroidManifest.xml'),
                    '-S', os.path.join(EXTRAS, 'res'), '-F', extras_apk], check=True)
    includes += ['-I', extras_apk]

# ---------------------------------------------------------------- 4. aapt package
app_pkg = manifest_package(MANIFEST)
tmp_gen = os.path.join(OUT, 'r-tmp')
shutil.rmtree(tmp_gen, ignore_errors=True)
os.makedirs(tmp_gen)
# the app's res/, its public.xml staged with attr as the first type (swap_types.py)
APP_RES = os.path.join(OUT, 'app-res')
shutil.rmtree(APP_RES, ignore_errors=True)
shutil.copytree(RES, APP_RES)
PUBLIC = os.path.join(APP_RES, 'values', 'public.xml')
if os.path.exists(PUBLIC):
    write_if_changed(PUBLIC, swap_types.staged_public(open(PUBLIC, encoding='utf-8').read()))
cmd = [args.aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch',
       '-M', MANIFEST, '-S', APP_RES] + [x for _, r in res_dirs for x in ('-S', r)] + includes + \
      ['-J', tmp_gen, '-F', os.path.join(OUT, 'resources.ap_')]
lib_assets = [os.path.join(d, 'assets') for d in libs if os.path.isdir(os.path.join(d, 'assets'))]
if lib_assets:   # aapt takes one -A: merge library assets under the app's (the app's win)
    merged = os.path.join(OUT, 'assets')
    shutil.rmtree(merged, ignore_errors=True)
    for a in lib_assets + ([ASSETS] if os.path.isdir(ASSETS) else []):
        shutil.copytree(a, merged, dirs_exist_ok=True)
    cmd += ['-A', merged]
elif os.path.isdir(ASSETS):
    cmd += ['-A', ASSETS]
p = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
# aapt warns once per lookup of an extras id ("entry index(..) is beyond type entryCount"): harmless
noise = re.compile(r'ResourceType W .*(beyond type entryCount|entry count inconsistent)')
msgs = [l for l in p.stdout.splitlines() if l.strip() and not noise.search(l)]
if msgs:
    print('\n'.join(msgs), file=sys.stderr)
if p.returncode != 0:
    sys.exit('aapt failed: ' + ' '.join(cmd))

swap_types.swap_apk(os.path.join(OUT, 'resources.ap_'))
r_java = swap_types.swap_r_java(open(os.path.join(tmp_gen, *app_pkg.split('.'), 'R.java'), encoding='utf-8').read())
r_java = re.sub(r'/\*.*?\*/', '', r_java, flags=re.S)                   # javadoc: MBs of it
r_java = '\n'.join(l for l in r_java.splitlines() if l.strip())
r_java = r_java.replace('public static final class ', 'public static class ')   # so library R classes can extend them
inner = re.findall(r'public static class (\w+)', r_java)
write_if_changed(os.path.join(GEN, *app_pkg.split('.'), 'R.java'), r_java + '\n')

# ---------------------------------------------------------------- 5. library R classes
pkgs = sorted(({manifest_package(os.path.join(d, 'AndroidManifest.xml')) for d in libs} | set(args.extra_r)) - {None, app_pkg})
for pkg in pkgs:
    body = ''.join(f'    public static final class {c} extends {app_pkg}.R.{c} {{ private {c}() {{}} }}\n' for c in inner)
    write_if_changed(os.path.join(GEN, *pkg.split('.'), 'R.java'),
                     f'package {pkg};\n\n/** generated by build/android_res.py: ids live in {app_pkg}.R */\n'
                     f'public final class R {{\n    private R() {{}}\n{body}}}\n')
# compiled here, not handed to kotlinc as sources: Kotlin 1.9 then loses nested library classes of the
# packages under an R source (RecyclerView.Adapter: "unresolved supertypes")
r_sources = [os.path.join(dp, f) for dp, _, fs in os.walk(GEN) for f in fs if f == 'R.java']
subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '--release', '17', '-d', CLASSES] + r_sources, check=True)
log(f'resources.ap_ for {app_pkg} with {len(res_dirs)} AAR res folders; R classes for {len(pkgs)} library packages')

# ---------------------------------------------------------------- 6. every R field the libraries use must exist
def r_field_refs(data):
    """Fieldref constants 'pkg/R$type.name' in one class file"""
    n = struct.unpack('>H', data[8:10])[0]
    i, k, cp = 10, 1, [None] * n
    while k < n:
        tag = data[i]
        if tag == 1:
            ln = struct.unpack('>H', data[i + 1:i + 3])[0]
            cp[k] = data[i + 3:i + 3 + ln].decode('utf-8', 'replace'); i += 3 + ln
        elif tag in (3, 4): i += 5
        elif tag in (5, 6): i += 9; k += 1
        elif tag in (7, 8, 16, 19, 20): cp[k] = struct.unpack('>H', data[i + 1:i + 3])[0]; i += 3
        elif tag in (9, 10, 11, 12, 17, 18): cp[k] = (tag,) + struct.unpack('>HH', data[i + 1:i + 5]); i += 5
        elif tag == 15: i += 4
        else: raise ValueError(f'constant pool tag {tag}')
        k += 1
    for e in cp:
        if isinstance(e, tuple) and e[0] == 9:
            cls = cp[cp[e[1]]]
            if '/R$' in cls and not cls.startswith(('android/', 'com/android/internal/')):
                yield cls.split('/R$')[1] + '.' + cp[cp[e[2]][1]]


if args.r_check != 'off':
    t0 = time.time()
    have = set()
    cur = None
    for line in r_java.splitlines():
        m = re.match(r'\s*public static class (\w+)', line)
        if m:
            cur = m.group(1)
        m = re.match(r'\s*public static final int(?:\[\])? (\w+)\s*=', line)
        if m and cur:
            have.add(cur + '.' + m.group(1))
    missing = set()
    for d in libs:
        jars = [os.path.join(d, 'classes.jar')] + [os.path.join(d, 'libs', j) for j in
                                                   (os.listdir(os.path.join(d, 'libs')) if os.path.isdir(os.path.join(d, 'libs')) else [])]
        for j in jars:
            if not os.path.exists(j):
                continue
            with zipfile.ZipFile(j) as z:
                for n in z.namelist():
                    if n.endswith('.class'):
                        missing.update(f'{os.path.basename(d)}: R.{r}' for r in r_field_refs(z.read(n)) if r not in have)
    if missing:
        print('\n'.join(sorted(missing)[:50]), file=sys.stderr)
        msg = f'{len(missing)} R fields used by library bytecode are not in the generated R (NoSuchFieldError at run time)'
        if args.r_check == 'fail':
            sys.exit(msg)
        log('WARNING ' + msg)
    else:
        log(f'R check: every R field used by the AARs exists ({time.time() - t0:.1f}s)')

# ---------------------------------------------------------------- 7. the committed module R ids must hold
def r_values(text, type_of=None):
    cur, out = None, {}
    for line in text.splitlines():
        m = re.match(r'\s*public static (?:final )?class (\w+)', line)
        if m:
            cur = (type_of or {}).get(m.group(1), m.group(1))
            continue
        m = re.match(r'\s*public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
        if m and cur and cur != 'styleable':
            out[(cur, m.group(1))] = int(m.group(2), 0)
    return out


have = r_values(r_java)
drift = []
for rel in args.pinned_r:
    for (t, n), v in r_values(open(os.path.join(B, rel), encoding='utf-8').read(), {'id_2': 'id', 'navigation': 'xml'}).items():
        if have.get((t, n)) != v:
            drift.append(f'{rel}: R.{t}.{n} = 0x{v:08x}, packaged as ' + (f'0x{have[(t, n)]:08x}' if (t, n) in have else 'nothing'))
if drift:
    print('\n'.join(drift[:50]), file=sys.stderr)
    sys.exit(f'{len(drift)} committed resource ids are not what the packaged resources give (pin them in res/values/public.xml)')
log(f'pinned ids: the committed R classes of {len(args.pinned_r)} modules agree with the packaged resources')
