"""Summarises the compiler errors in a Maven log: count, files, and missing symbols."""
import collections
import re
import sys

lines = open(sys.argv[1], encoding="utf-8", errors="replace").read().splitlines()
err = re.compile(r"^\[ERROR\] (?:file://)?(/\S+?\.(?:java|kt))(?::\[(\d+),\d+\]|:(\d+):\d+) (.*)$")
seen = set()
errors = []
for i, line in enumerate(lines):
    m = err.match(line)
    if not m:
        continue
    path, msg = m.group(1), m.group(4)
    detail = ""
    for nxt in lines[i + 1:i + 4]:
        s = re.match(r"^\s+symbol:\s+(.*)$", nxt)
        loc = re.match(r"^\s+location:\s+(?:class|interface|variable \S+ of type) (\S+)", nxt)
        if s:
            detail = s.group(1)
        if loc and detail:
            detail += " in " + loc.group(1)
    key = (path, m.group(2) or m.group(3), msg, detail)
    if key in seen:
        continue
    seen.add(key)
    errors.append((path, msg, detail))

by_file = collections.Counter(p.split("/src/main/java/")[-1].split("/stubs/")[-1] for p, _, _ in errors)
by_symbol = collections.Counter()
for _, msg, detail in errors:
    m = re.match(r"package (\S+) does not exist", msg)
    if m:
        by_symbol["package " + m.group(1)] += 1
    elif detail:
        by_symbol[re.sub(r"\(.*?\)", "(..)", detail)] += 1
    elif "Unresolved reference" in msg:
        by_symbol["kotlin: " + msg] += 1
    else:
        by_symbol["other: " + re.sub(r"\S+\.\S+", "X", msg)[:90]] += 1

print(f"errors: {len(errors)} in {len(by_file)} files")
print("\n== by missing class or member (count)")
for k, v in by_symbol.most_common():
    print(f"{v:6d}  {k}")
print("\n== by file (count)")
for k, v in by_file.most_common():
    print(f"{v:6d}  {k}")
