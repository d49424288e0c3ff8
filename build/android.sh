#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (their classes into target/classes, since Maven
# puts no AAR on a class path), then makes R for the app and each library package with Debian's aapt,
# and the resource apk that Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-aar/classes $t/test-config/com/android/tools $t/generated-sources/r
res=() pkgs=()
for aar in $t/aar/*.aar; do
  d=${aar%.aar}
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    unzip -qo "$d/classes.jar" -x 'META-INF/*' -d $t/classes
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d $t/classes; done
    touch "$d/.done"
  fi
  if [ -s "$d/R.txt" ] && [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for aar in $t/test-aar/*.aar; do
  d=${aar%.aar}
  [ -f "$d/.done" ] || { mkdir -p "$d"; unzip -qo "$aar" -d "$d"; unzip -qo "$d/classes.jar" -x 'META-INF/*' -d $t/test-aar/classes; touch "$d/.done"; }
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
# com.facebook: the ad stand-in's R, which AppAdapter and EditMenuView read ids from
extra=$(IFS=:; echo "${pkgs[*]}:com.facebook")
aapt package -f -m -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay --extra-packages "$extra" -F $t/app.ap_
echo "android_resource_apk=$(pwd)/$t/app.ap_" > $t/test-config/com/android/tools/test_config.properties
