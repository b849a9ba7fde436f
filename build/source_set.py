#!/usr/bin/env python3
"""source_set.py - the set of project sources that the build compiles.

Mirrors src/main/java into target/project-src with symbolic links, leaving out every file named (or
under a folder named) in build/not-yet.txt: code of the first commit that does not compile yet. The
README lists the same files under "Not yet in the build". Python 3 standard library only."""
import os, shutil, sys

B = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
SRC = os.path.join(B, 'src', 'main', 'java')
OUT = os.path.join(B, 'target', 'project-src')
out = [l.split('#')[0].strip().rstrip('/') for l in open(os.path.join(B, 'build', 'not-yet.txt'), encoding='utf-8')]
out = [l for l in out if l]
shutil.rmtree(OUT, ignore_errors=True)
n = left = 0
for d, _, files in os.walk(SRC):
    for f in files:
        p = os.path.join(d, f)
        rel = os.path.relpath(p, B).replace(os.sep, '/')
        if any(rel == o or rel.startswith(o + '/') for o in out):
            left += 1
            continue
        dst = os.path.join(OUT, os.path.relpath(p, SRC))
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.symlink(p, dst)
        n += 1
print(f'[source_set] {n} files in the build, {left} not yet (build/not-yet.txt)', flush=True)
