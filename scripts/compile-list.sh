#!/usr/bin/env bash
# Compiles a list of files outside Maven, to see quickly whether they can join build-files.txt:
#   scripts/compile-list.sh LIST WORKDIR
# LIST names files under src/main/java, one a line (start from build-files.txt and add candidates).
# kotlinc compiles the Kotlin files (seeing the Java ones), then javac the Java files, each with the
# generated R classes and stubs/android/java. Errors go to stdout; it prints OK when all compile.
# Needs one `mvn -q generate-sources` first (AAR classes in target/classes, R in target/generated-sources).
set -uo pipefail
list=$(realpath "$1"); work=$(realpath -m "$2")
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$work"; rm -rf "$work/kout" "$work/jout"; mkdir -p "$work/kout" "$work/jout"
if [ ! -s "$work/cp.txt" ]; then
  (cd "$base" && mvn -q dependency:build-classpath -Dmdep.outputFile="$work/cp.all" -Dmdep.includeScope=compile)
  tr ':' '\n' < "$work/cp.all" | grep -v '\.aar$' | paste -sd: > "$work/cp.txt"
  kotlin=$(grep -o '<kotlin.version>[^<]*' "$base/pom.xml" | cut -d'>' -f2)
  (cd "$base" && mvn -q dependency:get -Dartifact=org.jetbrains.kotlin:kotlin-compiler-embeddable:$kotlin \
    && mvn -q dependency:get -Dartifact=org.jetbrains.kotlin:kotlin-serialization-compiler-plugin-embeddable:$kotlin) >/dev/null
  repo=$HOME/.m2/repository/org/jetbrains/kotlin
  echo "$repo/kotlin-compiler-embeddable/$kotlin/kotlin-compiler-embeddable-$kotlin.jar:$repo/kotlin-stdlib/$kotlin/kotlin-stdlib-$kotlin.jar:$repo/kotlin-script-runtime/$kotlin/kotlin-script-runtime-$kotlin.jar:$repo/kotlin-daemon-embeddable/$kotlin/kotlin-daemon-embeddable-$kotlin.jar:$(find $HOME/.m2/repository/org/jetbrains/intellij/deps/trove4j -name '*.jar' | head -1):$HOME/.m2/repository/org/jetbrains/annotations/13.0/annotations-13.0.jar:$(find $HOME/.m2/repository/org/jetbrains/kotlin/kotlin-reflect/1.6.10 -name '*.jar' | head -1):$(find $HOME/.m2/repository/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0 -name '*.jar' | head -1)" > "$work/kc.txt"
  echo "$repo/kotlin-serialization-compiler-plugin-embeddable/$kotlin/kotlin-serialization-compiler-plugin-embeddable-$kotlin.jar" > "$work/plugin.txt"
fi
cd "$base/src/main/java"
cp="$base/target/classes:$(cat "$work/cp.txt")"
extra="$base/target/generated-sources/r $base/stubs/android/java"
sort -u "$list" | grep -v '^\s*$' > "$work/list.sorted"
java -Xmx6g -Xss16m -cp "$(cat "$work/kc.txt")" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -nowarn \
  -Xsuppress-version-warnings -language-version 1.9 -api-version 1.9 -jvm-target 17 -Xjvm-default=all-compatibility \
  -Xplugin="$(cat "$work/plugin.txt")" -cp "$cp" -d "$work/kout" $(cat "$work/list.sorted") $extra || { echo "KOTLIN FAILED"; exit 1; }
{ grep '\.java$' "$work/list.sorted"; find $extra -name '*.java'; } > "$work/jlist.txt"
javac -J-Xmx4g -nowarn -Xmaxerrs 100000 -encoding UTF-8 --release 17 -proc:none -cp "$work/kout:$cp" -d "$work/jout" @"$work/jlist.txt" \
  || { echo "JAVA FAILED"; exit 1; }
echo OK
