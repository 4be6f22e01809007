#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources: copies the sources under src/main/java and the stand-ins
# under stubs/ (all but stubs/server, which is test-side) into target/src, less the files that
# tools/excluded.txt names (one path from the repository root a line; '#' starts a comment).
# javac and kotlinc compile that copy. stubs/server goes to target/test-stubs.
set -euo pipefail
T=$(realpath "${1:-target}")
LIST=${2:-tools/excluded.txt}
rm -rf "$T/src" "$T/test-stubs"; mkdir -p "$T/src" "$T/test-stubs"
cp -r src/main/java/. "$T/src/"
shopt -s nullglob
for d in stubs/*/; do
  case "$d" in stubs/server/) cp -r "$d". "$T/test-stubs/" ;; *) cp -r "$d". "$T/src/" ;; esac
done
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$LIST" | while read -r f; do
  case "$f" in
    src/main/java/*) rm -f "$T/src/${f#src/main/java/}" ;;
    stubs/*) g=${f#stubs/}; rm -f "$T/src/${g#*/}" ;;
  esac
done
# Until every routed screen compiles, the built copy of the route table keeps only the routes whose
# classes are in the build.
G="$T/src/com/alibaba/android/arouter/routes/ARouter\$\$Group\$\$app.java"
if [ -f "$G" ]; then
  sed -n 's/^import \(com\.evriro\.[A-Za-z0-9_.]*\);$/\1/p' "$G" | while read -r c; do
    p="$T/src/${c//.//}"
    if [ ! -f "$p.java" ] && [ ! -f "$p.kt" ]; then
      s=${c##*.}; sed -i -e "/^import ${c//./\\.};\$/d" -e "/[ (]$s\.class/d" "$G"
    fi
  done
fi
