#!/usr/bin/env bash
# The full-tree check: compiles every file of src/main/java and stubs/ but those that excluded-sources.txt keeps out for
# good (its first section), whatever it says of the rest, and prints every
# error: kotlinc's for the .kt files, then javac's for the .java files (javac runs even where Kotlin fails).
# Usage: build/check-all.sh [LOG]   (LOG: default target/check-all.log; then ../shared/parts count LOG)
# Runs of it wait for each other.
set -uo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
log=$(realpath -m "${1:-target/check-all.log}")
out=target/check
exec 9>target/check-all.lock && flock 9 # one check at a time in this tree
mvn -q -B generate-sources dependency:build-classpath -Dmdep.includeScope=compile -Dmdep.outputFile=target/classpath.txt || exit 1
mvn -q -B -f build/kotlin-compiler/pom.xml dependency:build-classpath -Dmdep.outputFile="$PWD/target/kotlinc-classpath.txt" || exit 1
cp="target/classes:$(tr ':' '\n' < target/classpath.txt | grep '\.jar$' | paste -sd:)"
sources=(src/main/java target/generated-sources/r)
[ -d stubs ] && sources+=(stubs)
rm -rf "$out" && mkdir -p "$out/kotlin" "$out/java"
python3 build/for-good.py "${sources[@]}" > "$out/files.txt"
{
  echo "== kotlinc"
  java -Xmx12g -Xss8m -cp "$(cat target/kotlinc-classpath.txt)" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
    -jvm-target 17 -no-stdlib -no-reflect -nowarn -Xnullability-annotations=@android.annotation:warn -Xplugin=target/kotlin-plugins/kotlin-compose-compiler-plugin-embeddable.jar \
    -Xplugin=target/kotlin-plugins/kotlin-parcelize-compiler.jar -cp "$cp" -d "$out/kotlin" @"$out/files.txt"
  echo "== javac"
  grep '\.java$' "$out/files.txt" > "$out/java-files.txt"
  javac -J-Xmx8g -proc:none -nowarn -encoding UTF-8 -Xmaxerrs 1000000 -d "$out/java" -cp "$out/kotlin:$cp" @"$out/java-files.txt"
  echo "== done"
} > "$log" 2>&1
grep -cE '(: error:|^e: )' "$log" | sed 's/^/errors: /'
