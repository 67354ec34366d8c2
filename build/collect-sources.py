#!/usr/bin/env python3
"""Links the files that build/sources.txt names (relative to src/main/java) into target/src-main,
the one source root kotlinc and javac compile. A line is a glob (** = any folders); a line starting
with ! leaves matching files out; # starts a comment. usage: collect-sources.py BASEDIR TARGETDIR"""
import fnmatch, os, re, shutil, sys
base, target = sys.argv[1], sys.argv[2]
src = os.path.join(base, "src/main/java")
out = os.path.join(target, "src-main")
rules = []
for line in open(os.path.join(base, "build/sources.txt")):
    line = line.split("#", 1)[0].strip()
    if not line:
        continue
    neg = line.startswith("!")
    pat = line[1:].strip() if neg else line
    rx = re.escape(pat).replace(r"\*\*/", "(.*/)?").replace(r"\*\*", ".*").replace(r"\*", "[^/]*")
    rules.append((neg, re.compile(rx + "$")))
files = []
for root, _, names in os.walk(src):
    for n in names:
        if not n.endswith((".kt", ".java")):
            continue
        rel = os.path.relpath(os.path.join(root, n), src)
        keep = False
        for neg, rx in rules:
            if rx.match(rel):
                keep = not neg
        if keep:
            files.append(rel)
shutil.rmtree(out, ignore_errors=True)
for rel in files:
    dst = os.path.join(out, rel)
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    os.symlink(os.path.join(src, rel), dst)
os.makedirs(out, exist_ok=True)
print(f"sources: {len(files)} files of src/main/java in the build")
