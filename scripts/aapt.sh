#!/usr/bin/env bash
# Puts the classes of each unpacked AAR on the class path and makes R and the resource apk with
# Debian's aapt, for the app and every library that has resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aars $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=(-S src/main/res)
pkgs=()
for f in $T/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  d=$T/aars/$name
  [ -d "$d" ] || unzip -q -o "$f" -d "$d"
  out=$T/classes
  [[ $name == androidx.test.monitor* ]] && out=$T/test-classes
  if [ -f "$d/classes.jar" ] && [ ! -f "$d/.unzipped" ]; then
    unzip -o -q "$d/classes.jar" -d $out
    touch "$d/.unzipped"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
# the app keeps its own com.lantevan.hjshop.Manifest
rm -f $T/generated-sources/r/com/lantevan/hjshop/Manifest.java
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(realpath $T/resources.ap_)
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_custom_package=com.lantevan.hjshop
PROPS
