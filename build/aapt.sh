#!/bin/bash
# Unpacks the AARs (their classes into target/classes, their res for aapt), then runs Debian's aapt
# to write R for the app and every library package, and the resource table Robolectric reads.
set -e
cd "$(dirname "$0")/.."
out=${1:-target}
mkdir -p $out/classes $out/generated-sources/r
res=(); pkgs=(com.ixnenia.leur)
for aar in $out/aar/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out/classes -x 'META-INF/*'
  fi
  # Kotlin finds the top-level functions of an AAR (applyInsetter, viewModels ...) by its module file.
  [ -f "$d/classes.jar" ] && { unzip -qqo "$d/classes.jar" 'META-INF/*.kotlin_module' -d $out/classes 2>/dev/null || true; }
  if [ -d "$d/res" ] && [ -n "$(ls -A $d/res)" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
python3 build/fixres.py $out/aar
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $out/generated-sources/r -F $out/resources.ap_ --extra-packages "$extra"
mkdir -p $out/test-classes/com/android/tools
cat > $out/test-classes/com/android/tools/test_config.properties <<EOP
android_resource_apk=$(realpath $out)/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.ixnenia.solnolix
EOP
