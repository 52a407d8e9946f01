#!/usr/bin/env bash
# The Android side of the build, run by Maven before compiling:
# - each AAR's classes (classes.jar and libs/*.jar) onto the class path: main ones into target/classes, test ones into
#   target/test-classes;
# - src/main/res with the AARs' resources compiled by Debian's aapt into the resource APK and the config that Robolectric
#   reads; R for com.ionos.ecommerce, for every other package whose R the code imports and for each AAR (r-classes.py).
# Usage: android.sh BASEDIR TARGETDIR FRAMEWORK_RES
set -euo pipefail
base=$1 target=$2 framework=$3

unjar() { # unjar JAR SCRATCH CLASSES_DIR NAME: its classes into CLASSES_DIR, with its Kotlin module files (which Kotlin
  # needs to find top-level functions; renamed, since many AARs name theirs alike) and service entries
  local f
  rm -rf "$2" && mkdir -p "$2" "$3/META-INF/services" && (cd "$2" && jar xf "$1")
  for f in "$2"/META-INF/*.kotlin_module; do
    if [ -f "$f" ]; then mv "$f" "$3/META-INF/$4-$(basename "$f")"; fi
  done
  for f in "$2"/META-INF/services/*; do
    if [ -f "$f" ]; then cat "$f" >> "$3/META-INF/services/$(basename "$f")"; fi
  done
  rm -rf "$2/META-INF" && cp -a "$2/." "$3/" && rm -rf "$2"
}
unpack() { # unpack KIND CLASSES_DIR: target/aar/KIND/*.aar, each into a folder of its own
  local aar dir jar
  for aar in "$target/aar/$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    if [ -d "$dir" ]; then continue; fi
    mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unjar "$jar" "$dir/unpacked" "$2" "$(basename "$dir")"; fi
    done
  done
}
rm -rf "$target/generated-sources/r" # R classes of packages that no file imports any more don't stay
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/r-all"
unpack main "$target/classes"
unpack test "$target/test-classes"

res_args=()
for dir in "$target/aar/main"/*/; do
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
done
python3 "$base/build/aar-resources.py" "$target/aar/main"/*/
python3 "$base/build/attr-first.py" res "$base/src/main/res" "$target/res"
aapt package -f --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$target/res" "${res_args[@]}" \
  -I "$framework" -m -J "$target/r-all" --output-text-symbols "$target" -F "$target/resources.ap_"
python3 "$base/build/attr-first.py" apk "$target/resources.ap_" "$target/R.txt"
python3 "$base/build/r-classes.py" "$target/R.txt" "$target/generated-sources/r" "$base/src/main/java:$base/stubs" "$target/aar/main"/*/
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.ionos.ecommerce
PROPS
