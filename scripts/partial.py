"""Rewrites the include list of the pom's default ("partial") profile to the largest set of source
files that compiles on its own: it starts from the files that the last progress run found no
error in, and drops each file that still fails until none does. Run scripts/progress.sh first."""
import pathlib
import re
import subprocess

root = pathlib.Path(__file__).resolve().parent.parent
roots = [root / "src/main/java", root / "stubs"]
log = (root / "target/progress.log").read_text(errors="replace")
err = re.compile(r"^\[ERROR\] (?:file://)?(/\S+?\.(?:java|kt))[:\[]", re.M)
bad = set(err.findall(log))
files = sorted(str(p.relative_to(r)) for r in roots if r.exists() for p in r.rglob("*.java")
               if str(p) not in bad)
files.append("**/R.java")
pom = root / "pom.xml"
while True:
    text = pom.read_text()
    inc = "".join(f"                <include>{f}</include>\n" for f in files)
    text = re.sub(r"(<!-- partial:begin -->\n).*?(\s*<!-- partial:end -->)", lambda m: m.group(1) + inc.rstrip("\n") + m.group(2), text, flags=re.S)
    pom.write_text(text)
    out = subprocess.run(["mvn", "-B", "-Dbuild.dir=" + str(root / "target/partial"), "-Dcompile.failOnError=false", "compile"],
                         cwd=root, capture_output=True, text=True).stdout
    failed = set(err.findall(out))
    if not failed:
        break
    rel = {str(pathlib.Path(f).relative_to(r)) for f in failed for r in roots if f.startswith(str(r) + "/")}
    files = [f for f in files if f not in rel]
    print(f"dropped {len(rel)}; {len(files)} left")
print(f"{len(files) - 1} source files in the default build")
