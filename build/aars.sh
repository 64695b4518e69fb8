#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aars: their classes go onto the
# class path (androidx.test's onto the test one only), and aapt compiles their res/ with the app's,
# writing R for the app and for each library package that has one, and the resource apk that
# Robolectric reads through com/android/tools/test_config.properties.
set -eu
shopt -s nullglob
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=(-S src/main/res)
pkgs=()
for aar in $t/aars/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"; unzip -qo "$aar" -d "$d"
  out=$t/classes
  if [[ $aar == */androidx.test* ]]; then out=$t/test-classes; fi
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do unzip -qo "$jar" -d $out; done
  if [[ -d $d/res ]]; then res+=(-S "$d/res"); fi
  if [[ -s $d/R.txt ]]; then pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)"); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=elnoza.istatus
END
