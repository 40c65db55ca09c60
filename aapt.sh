#!/bin/bash
# Unpacks the .aar files that maven-dependency-plugin copied to <build dir>/aars (classes into <build dir>/classes),
# compiles the app res/ with every aar res/ through aapt into R.java + <build dir>/res-apk/resources.ap_,
# and points Robolectric at them through com/android/tools/test_config.properties.
# Argument: the build directory (default target).
set -e
cd "$(dirname "$0")"
t=${1:-target}
out=$t/generated-sources/r; mkdir -p $out $t/res-apk $t/classes
args=(); pk=()
for f in $t/aars/*.aar; do
  n=$(basename "$f" .aar); d=$t/aar/$n
  if [ ! -d "$d" ]; then mkdir -p "$d"; unzip -qo "$f" -d "$d"; unzip -qo "$d/classes.jar" -d $t/classes -x 'META-INF/*'; fi
  # androidx libraries are here only for utilcode's classes; their resources would clash with the support library's
  grep -q 'package="androidx\.' "$d/AndroidManifest.xml" && continue
  [ -d "$d/res" ] && args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $out --extra-packages "$extra" \
  -F $t/res-apk/resources.ap_
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd $t && pwd)/res-apk/resources.ap_
android_custom_package=com.syvitor.smartclass
P
