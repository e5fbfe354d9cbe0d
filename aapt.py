#!/usr/bin/env python3
"""Run by Maven (generate-sources) after dependency:copy-dependencies put every AAR in target/aars:
 1. classes.jar (+ libs/*.jar) of each AAR -> target/classes (so javac, kotlinc and surefire see them)
 2. res/ of the app and of each AAR -> target/aar-res/<name>/res, patched for Debian's aapt v1 + API 29
 3. aapt -> target/generated-sources/r (R.java for the app and every library package) + target/resources.ap_"""
import pathlib, re, shutil, subprocess, sys, zipfile

base = pathlib.Path(sys.argv[1] if len(sys.argv) > 1 else '.')
tgt = base / 'target'
shutil.rmtree(tgt / 'aar-res', ignore_errors=True)

def patch(path, data):                                    # path = res/<dir>/<file>
    d = path.split('/')[1]
    if d.startswith('navigation'):                        # aapt v1 has no navigation/ type: use xml/
        path = path.replace('/navigation', '/xml', 1)
    if not path.endswith('.xml'):
        return path, data
    t = data.decode('utf-8').replace('"@navigation/', '"@xml/')
    if d.startswith('values'):
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)        # no <id> tag
        t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',                              # no 30% dimens
                   r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
        t = re.sub(r'<attr (?:format="[^"]*" )?name="(android:[^"]+)"[^>]*/>', r'<attr name="\1"/>', t)
    else:
        t = t.replace('"@id/', '"@+id/')                  # no forward @id/ references
    return path, t.encode('utf-8')

def copy_res(files, out):                                 # files: (path, bytes) pairs
    for path, data in files:
        if any(int(v) > 29 for v in re.findall(r'-v(\d+)', path.split('/')[1])):
            continue                                      # -v30+ dirs need a newer framework-res
        path, data = patch(path, data)
        (out / path).parent.mkdir(parents=True, exist_ok=True)
        (out / path).write_bytes(data)
    return ['-S', str(out / 'res')]

src = base / 'src/main/res'
res_args = copy_res(((str(f.relative_to(src.parent)), f.read_bytes()) for f in src.rglob('*') if f.is_file()),
                    tgt / 'aar-res' / 'app')              # app first: first -S wins
pkgs = []
for aar in sorted((tgt / 'aars').glob('*.aar')):
    with zipfile.ZipFile(aar) as z:
        for jar in [n for n in z.namelist() if n == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', n)]:
            zipfile.ZipFile(z.open(jar)).extractall(tgt / 'classes')
        res = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
        if res:
            pkgs.append(re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1))
            res_args += copy_res(((n, z.read(n)) for n in res), tgt / 'aar-res' / aar.stem)

assets = base / 'src/main/assets'
(tgt / 'generated-sources/r').mkdir(parents=True, exist_ok=True)
sys.exit(subprocess.call(['aapt', 'package', '-f', '-m', '--auto-add-overlay', *(['-A', str(assets)] if assets.is_dir() else []),
    '-M', str(base / 'src/main/AndroidManifest.xml'), '-I', '/usr/share/android-framework-res/framework-res.apk',
    *res_args, '--extra-packages', ':'.join(sorted(set(pkgs))),
    '-J', str(tgt / 'generated-sources/r'), '-F', str(tgt / 'resources.ap_')]))
