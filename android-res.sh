#!/usr/bin/env bash
# Android build steps Maven has no plugin for (run by exec-maven-plugin in generate-sources):
#  1. put each unpacked AAR's classes.jar (+ libs/*.jar) on the class path, by unzipping
#     main AARs into target/classes and test-scope AARs into target/test-classes;
#  2. run Debian's aapt: R.java for the app package and every library package, and a binary
#     resource package (resources.ap_) for Robolectric;
#  3. write com/android/tools/test_config.properties so Robolectric finds the manifest + .ap_.
set -euo pipefail
BASEDIR=${1:-$(cd "$(dirname "$0")" && pwd)}
APP_PACKAGE=${APP_PACKAGE:-br.com.velmeno.pdvs}
# API 29 framework from Debian; an android-all-14 jar (API 34 resources.arsc) also works as -I and
# links android:attr/lStar (androidx.core >= 1.7) and API-31 system colors (material 1.6)
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
cd "$BASEDIR"
T=${2:-$BASEDIR/target}
AARS_MAIN=$T/aars/main
AARS_TEST=$T/aars/test
GEN=$T/generated-sources/r

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

# ---- 0. unzip the AARs copied by maven-dependency-plugin (it cannot unpack the .aar type)
unzip_aars() { # $1 = dir of .aar files, $2 = dir to unpack into (one sub dir per AAR)
  rm -rf "$2"; mkdir -p "$2"
  [ -d "$1" ] || return 0
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    n=$(basename "$a" .aar)
    unzip -qo "$a" -d "$2/$n"
  done
}
unzip_aars $T/aar-files/main "$AARS_MAIN"
unzip_aars $T/aar-files/test "$AARS_TEST"

# ---- 1. AAR classes onto the class path
unpack_classes() { # $1 = dir of unpacked AARs, $2 = class output dir
  mkdir -p "$2"
  [ -d "$1" ] || return 0
  for d in "$1"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/MANIFEST.MF' || true
    done
  done
}
unpack_classes "$AARS_MAIN" $T/classes
unpack_classes "$AARS_TEST" $T/test-classes

# ---- 2. aapt: R.java + resources.ap_
# AAR res is written for aapt2; rewrite the constructs aapt v1 rejects (in the unpacked copies):
#  <id name="x"/>                         -> <item type="id" name="x"/>
#  <attr format=".." name="android:x"/>   -> <attr name="android:x"/> (a format on a framework attr
#                                            inside declare-styleable re-defines it for aapt v1)
#  <dimen name="x">30%</dimen>           -> fraction item (material >= 1.6; aapt v1 rejects % dimens)
#  "@id/x" in layout/menu/xml files      -> "@+id/x" (aapt v1 wants ids declared before use)
fix_aar_res() {
  find "$AARS_MAIN" -path '*/res/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+)%</dimen>#<item name="\1" type="dimen" format="fraction">\2%</item>#g'
  find "$AARS_MAIN" "$STAGE" -path '*/res*/*/*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -E \
    -e 's#"@id/#"@+id/#g'
}
# Debian's aapt (v1) knows no res/navigation type: stage the app res, move navigation*/ files
# into xml*/ and rewrite @navigation/ references; R.navigation is added back to R.java below.
STAGE=$T/res-staged
rm -rf "$STAGE"; mkdir -p "$STAGE"; cp -r src/main/res/. "$STAGE"/
NAV_NAMES=()
for nd in "$STAGE"/navigation "$STAGE"/navigation-*; do
  [ -d "$nd" ] || continue
  xd="$STAGE/xml${nd#$STAGE/navigation}"
  mkdir -p "$xd"
  for f in "$nd"/*.xml; do NAV_NAMES+=("$(basename "$f" .xml)"); mv "$f" "$xd"/; done
  rmdir "$nd"
done
if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  grep -rl '@navigation/' "$STAGE" | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
S_ARGS=(-S "$STAGE")
fix_aar_res
PKGS=()
for d in "$AARS_MAIN"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then S_ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN"
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${S_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK_RES" -J "$GEN" --custom-package "$APP_PACKAGE" --extra-packages "$EXTRA" \
  -F $T/resources.ap_

# add R.navigation (same ids as the staged R.xml entries) to the app's R.java
if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  R_APP="$GEN/${APP_PACKAGE//.//}/R.java"
  NAV_CLASS="    public static final class navigation {"
  for n in $(printf '%s\n' "${NAV_NAMES[@]}" | sort -u); do
    id=$(grep -oE "public static final int $n=0x[0-9a-f]+;" "$R_APP" | head -1)
    [ -n "$id" ] && NAV_CLASS+=" $id"
  done
  NAV_CLASS+=" }"
  # insert before the final closing brace of class R
  sed -i '$ d' "$R_APP"
  printf '%s\n}\n' "$NAV_CLASS" >> "$R_APP"
fi

# ---- 3. Robolectric build-system properties (binary resources)
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
echo "android-res.sh: $(find "$GEN" -name R.java | wc -l) R.java files, $((${#S_ARGS[@]}/2)) res dirs, $T/resources.ap_ $(stat -c %s $T/resources.ap_) bytes"
