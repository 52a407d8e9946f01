#!/usr/bin/env python3
"""Rewrites the second section of excluded-sources.txt (what does not compile yet) from the tree as it stands: starting
from every file that a full-tree check log shows without errors (and every .java file), it compiles the set with kotlinc
and javac and drops the files that fail, until none does; the files left are the ones the build compiles.
Usage: build/compiling-set.py LOG   (LOG: a build/check-all.sh log of this tree; run that first)"""
import os, re, subprocess, sys
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
work = 'target/compiling-set'
os.makedirs(work, exist_ok=True)
error = re.compile(r'^((?:src/main/java|stubs)/[^ :]+\.(?:kt|java)):\d+(?::\d+)?: error')
failing = {m.group(1) for m in map(error.match, open(sys.argv[1], errors='replace')) if m}
files = subprocess.run(['python3', 'build/for-good.py', 'src/main/java', 'stubs'], capture_output=True, text=True).stdout.split()
stubs = {f for f in files if f.startswith('stubs/')}
keep = {f for f in files if f.endswith('.java') or f not in failing} | stubs
r_sources = subprocess.run(['find', 'target/generated-sources/r', '-name', '*.java'], capture_output=True, text=True).stdout.split()
cp = 'target/classes:' + ':'.join(p for p in open('target/classpath.txt').read().strip().split(':') if p.endswith('.jar'))
def failures(cmd, args):
    open(work + '/args.txt', 'w').write('\n'.join(args))
    out = subprocess.run(cmd + ['@' + work + '/args.txt'], capture_output=True, text=True)
    bad = {m.group(1) for m in map(error.match, (out.stdout + out.stderr).splitlines()) if m}
    if out.returncode and not bad:
        sys.exit('compiler failed without naming a file:\n' + (out.stdout + out.stderr)[-3000:])
    return bad - stubs
while True:
    subprocess.run(['rm', '-rf', work + '/kotlin', work + '/java'])
    bad = failures(['java', '-Xmx8g', '-Xss8m', '-cp', open('target/kotlinc-classpath.txt').read().strip(),
                    'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-jvm-target', '17', '-no-stdlib', '-no-reflect', '-nowarn',
                    '-Xnullability-annotations=@android.annotation:warn',
                    '-Xplugin=target/kotlin-plugins/kotlin-compose-compiler-plugin-embeddable.jar',
                    '-Xplugin=target/kotlin-plugins/kotlin-parcelize-compiler.jar', '-cp', cp, '-d', work + '/kotlin'],
                   sorted(keep) + r_sources)
    if not bad:
        os.makedirs(work + '/java', exist_ok=True)
        bad = failures(['javac', '-J-Xmx6g', '-proc:none', '-nowarn', '-encoding', 'UTF-8', '-Xmaxerrs', '1000000',
                        '-d', work + '/java', '-cp', work + '/kotlin:' + cp],
                       [f for f in sorted(keep) if f.endswith('.java')] + r_sources)
        if not bad:
            break
    print(f'{len(bad)} of {len(keep)} files fail; dropped', flush=True)
    keep -= bad
# The second section: folders where no file compiles as folder/**, else each file that does not
base = 'src/main/java'
built = {os.path.relpath(f, base) for f in keep if f.startswith(base)}
candidates = {os.path.relpath(f, base) for f in files if f.startswith(base)}
has_built = {''}
for f in built:
    d = os.path.dirname(f)
    while d:
        has_built.add(d)
        d = os.path.dirname(d)
lines = []
def walk(rel):
    for name in sorted(os.listdir(os.path.join(base, rel))):
        path = os.path.join(rel, name) if rel else name
        if os.path.isdir(os.path.join(base, path)):
            if path in has_built:
                walk(path)
            else:
                lines.append(path + '/**')
        elif path in candidates and path not in built:
            lines.append(path)
walk('')
marker = '# Not compiling yet'
text = open('excluded-sources.txt').read()
text = text[:text.index(marker)] + marker + ' (with what they need): they leave this list as they compile (see README)\n' + '\n'.join(lines) + '\n'
open('excluded-sources.txt', 'w').write(text)
print(f'{len(built)} files of src/main/java compile')
