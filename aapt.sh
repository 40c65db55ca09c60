#!/bin/bash
# Unpacks the .aar files that maven-dependency-plugin copied to target/aars (classes into target/classes),
# compiles the app res/ with every aar res/ through aapt into R.java + target/res-apk/resources.ap_,
# and points Robolectric at them through com/android/tools/test_config.properties.
set -e
cd "$(dirname "$0")"
out=target/generated-sources/r; mkdir -p $out target/res-apk target/classes
args=(); pk=()
for f in target/aars/*.aar; do
  n=$(basename "$f" .aar); d=target/aar/$n
  if [ ! -d "$d" ]; then mkdir -p "$d"; unzip -qo "$f" -d "$d"; unzip -qo "$d/classes.jar" -d target/classes -x 'META-INF/*'; fi
  [ -d "$d/res" ] && args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $out --extra-packages "$extra" \
  -F target/res-apk/resources.ap_
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/res-apk/resources.ap_
android_custom_package=com.syvitor.smartclass
P
