#!/usr/bin/env python3
"""Prints the source files under the given folders (relative to src/main/java for its own files) that the full-tree
check compiles: all but those that the first section of excluded-sources.txt (up to the line `# Not compiling yet`)
keeps out of the build for good."""
import os, re, sys
def regex(pattern):
    out = ''
    for part in re.split(r'(\*\*/|\*\*|\*)', pattern):
        out += {'**/': '(?:.*/)?', '**': '.*', '*': '[^/]*'}.get(part, re.escape(part))
    return re.compile(out + '$')
patterns = []
for line in open('excluded-sources.txt'):
    if line.startswith('# Not compiling yet'): break
    if line.strip() and not line.startswith('#'): patterns.append(regex(line.strip()))
for folder in sys.argv[1:]:
    for d, _, files in os.walk(folder):
        for f in files:
            path = os.path.join(d, f)
            if not f.endswith(('.kt', '.java')): continue
            rel = os.path.relpath(path, 'src/main/java')
            if not any(p.match(rel) for p in patterns): print(path)
