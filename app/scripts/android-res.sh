#!/bin/bash
# Usage: android-res.sh <app basedir> <appPackage>
# Links the app's res/ with every AAR's res/ by Debian's aapt 1, writes R.java for every library
# package, the resources .ap_, and Robolectric's test_config.properties. The app's own R is the
# committed one: public.xml and ids.xml pin its ids (public-xml.py).
set -euo pipefail
B=$1; APP_PKG=$2; ROOT=$(cd $B/.. && pwd)
T=$B/target; AARS=$T/aars; GEN=$T/android/gen-res
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/android/assets
rm -rf $T/generated-sources/aapt $GEN; mkdir -p $T/generated-sources/aapt $GEN
python3 $B/scripts/public-xml.py $ROOT/src/main/java/$(echo $APP_PKG | tr . /)/R.java $ROOT/src/main/res $GEN/values
if [ -d $ROOT/src/main/assets ]; then cp -r $ROOT/src/main/assets/. $T/android/assets/; fi
RES_ARGS=(); PKGS=()
rm -rf $AARS; mkdir -p $AARS
for f in $ROOT/libs/target/aar-files/*.aar; do n=$(basename $f .aar); mkdir -p $AARS/$n; unzip -qo $f -d $AARS/$n; done
for d in $AARS/*/; do
  d=${d%/}
  pkg=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)
  if [ -d $d/res ] && [ -n "$(ls -A $d/res 2>/dev/null)" ]; then
    # aapt2-only syntax -> aapt 1: <id name=x/> shorthand, format= on android: attrs, % dimens
    find $d/res -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
    # framework-res is API 29: drop resource dirs qualified for API 30+
    for q in $d/res/*; do basename $q | grep -qE -- '-v(3[0-9]|[4-9][0-9])($|-)' && rm -rf $q; done
    # aapt 1 needs ids declared before use
    find $d/res -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
    { grep -rl 'android:lStar' $d/res || true; } | xargs -r sed -i -e 's@<attr name="android:lStar"/>@<attr name="android_lStar" format="float"/>@' -e 's/ android:lStar="[^"]*"//g'
    RES_ARGS+=(-S $d/res); PKGS+=($pkg)
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M $ROOT/src/main/AndroidManifest.xml -S $GEN -S $ROOT/src/main/res "${RES_ARGS[@]}" \
  -I $FW -A $T/android/assets \
  -J $T/generated-sources/aapt --extra-packages "$EXTRA" \
  -F $T/android/resources.ap_
# the app's own R.java is committed: aapt's copy is kept aside
APP_DIR=$T/generated-sources/aapt/$(echo $APP_PKG | tr . /)
mkdir -p $T/android/app-r && mv $APP_DIR/R.java $T/android/app-r/R.java
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$T/android/assets
android_resource_apk=$T/android/resources.ap_
android_custom_package=$APP_PKG
P
