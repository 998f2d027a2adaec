#!/usr/bin/env bash
# Compiles every source file of the first commit with all that was added, and lists the errors
# that remain: their count, the files they stand in, and the missing classes and members.
# Never fails. An optional first argument names the build folder (default target/progress).
cd "$(dirname "$0")/.."
OUT=${1:-target/progress}
LOG=$OUT.log
mkdir -p "$(dirname "$OUT")"
args=(-B -Dbuild.dir="$(realpath -m "$OUT")" -Dcompile.failOnError=false compile)
mvn "${args[@]}" > "$LOG" 2>&1
if grep -q "kotlin-maven-plugin.*failed\|Compilation failure" "$LOG" && ! grep -q "maven-compiler-plugin" "$LOG"; then
  # the Kotlin files did not compile: keep their errors and compile the Java files without them
  grep '^\[ERROR\] file:' "$LOG" > "$LOG.kt"
  mvn "${args[@]}" -Dkotlin.phase=none > "$LOG" 2>&1
  cat "$LOG.kt" >> "$LOG"
fi
python3 scripts/progress.py "$LOG"
exit 0
