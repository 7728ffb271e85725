#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs copied by maven-dependency-plugin,
# links the resources with Debian's aapt (R for every package that names one, plus ButterKnife's R2 copies)
# and writes Robolectric's test_config.properties.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.minovik.dcfarm
# project packages whose R the code names (R2 is a copy of R under another name)
PROJECT_PKGS="com.calnotra.lib_pay com.minovik.lib_common com.minovik.lib_login com.minovik.lib_message com.minovik.lib_interface
 com.minovik.module_crowd com.minovik.module_home com.minovik.module_main com.minovik.module_mine com.minovik.lib_picture"
STUB_PKGS="com.bigkoo.pickerview"
stamp=$T/aar/.unpacked
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
if [ ! -f $stamp ]; then
  rm -rf $T/aar/x; mkdir -p $T/aar/x
  for scope in main test; do
    find $T/aar/$scope -name '*.aar' 2>/dev/null | sort | while read -r aar; do
      name=$(echo "${aar#$T/aar/$scope/}" | tr / _)
      if [ $scope = test ] && [ -d $T/aar/x/main/$name ]; then continue; fi
      d=$T/aar/x/$scope/$name; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
      out=$T/classes; [ $scope = test ] && out=$T/test-classes
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -q -o "$j" -d $out -x 'META-INF/*' 2>/dev/null || [ $? -le 11 ]; fi
      done
    done
  done
  touch $stamp
fi
res_args=(); pkgs="$PROJECT_PKGS $STUB_PKGS"
for d in $T/aar/x/main/*; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); pkgs="$pkgs $p"
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res "${res_args[@]}" "${assets[@]}" \
  -I $FW --extra-packages "$(echo $pkgs | tr ' ' ':')" -J $T/generated-sources/r -F $T/resources.ap_
for p in $PROJECT_PKGS; do
  f=$T/generated-sources/r/$(echo $p | tr . /)/R.java
  [ -f "$f" ] && sed 's/public final class R {/public final class R2 {/' "$f" > "$(dirname "$f")/R2.java"
done
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
PROPS
