#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes to the class path, res to aapt) and runs Debian's aapt:
# R for the app and each library package, the resource package and Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
t="${1:-$root/target}"
mkdir -p "$t/aar" "$t/aar-classes" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=(-S "$root/src/main/res")
pkgs=()
for a in "$t"/aars/*.aar; do
  name=$(basename "$a" .aar)
  d="$t/aar/$name"
  if [ ! -d "$d" ]; then mkdir -p "$d"; unzip -qo "$a" -d "$d"; fi
  # androidx.test's monitor is for the tests only
  case "$name" in *.monitor-*) out="$t/test-classes" ;; *) out="$t/aar-classes" ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out"
  done
  case "$name" in *.monitor-*) continue ;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
cp -r "$t/aar-classes/." "$t/classes/"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res[@]}" -A "$root/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$extra" -F "$t/resources.ap_"
# the project keeps its own Manifest.java
rm -f "$t/generated-sources/r/com/zalrivo/jawy/Manifest.java"
echo "$extra" > "$t/aapt-packages"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.zalrivo.jawy
P
