#!/usr/bin/env bash
# Turns the AARs that maven-dependency-plugin copied (target/aars/main, target/aars/test)
# into what javac, kotlinc and Robolectric need:
#   - each AAR's classes.jar (and libs/*.jar) extracted into target/classes (main AARs) or
#     target/test-classes (test-only AARs), which Maven already puts on the class paths;
#   - one resource apk (target/aapt/resources.ap_) and R.java for the app package and every
#     library package that has resources (target/generated-sources/aapt), made by aapt;
#   - com/android/tools/test_config.properties in target/test-classes for Robolectric.
# Usage: prepare-android.sh <project basedir> <build directory> <app package>
set -euo pipefail

BASE=${1:?basedir}
BUILD=${2:?build directory}
APP_PACKAGE=${3:?app package}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

MAIN_AARS=$BUILD/aars/main
TEST_AARS=$BUILD/aars/test
CLASSES=$BUILD/classes
TEST_CLASSES=$BUILD/test-classes
GEN=$BUILD/generated-sources/aapt
OUT=$BUILD/aapt
MANIFEST=$BASE/src/main/AndroidManifest.xml

if ! command -v "$AAPT" >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "prepare-android: needs Debian's aapt and framework-res.apk:" \
       "apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

# Extract a jar into a directory (unzip when present, else the JDK's jar tool).
extract() {
  local jar=$1 dest=$2
  mkdir -p "$dest"
  if command -v unzip >/dev/null 2>&1; then
    unzip -qo "$jar" -d "$dest"
  else
    (cd "$dest" && jar xf "$(realpath "$jar")")
  fi
}

res_args=()
packages=()
rm -rf "$OUT/assets"
mkdir -p "$OUT/assets" "$CLASSES" "$TEST_CLASSES"
[ -d "$BASE/src/main/assets" ] && cp -R "$BASE/src/main/assets/." "$OUT/assets/"

shopt -s nullglob
# Unpack each copied foo.aar into foo/ beside it.
for aar in "$MAIN_AARS"/*.aar "$TEST_AARS"/*.aar; do
  rm -rf "${aar%.aar}"
  extract "$aar" "${aar%.aar}"
done
# aapt 1 (Debian's) reads resources written for aapt2; rewrite the two spellings it rejects:
#   <id name="x"/>                          -> <item type="id" name="x"/>
#   <attr format="f" name="android:x"/> (re-declared format of a framework attr in a
#   declare-styleable)                      -> <attr name="android:x"/>
fix_values() {
  sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    "$@"
}

for dir in "$MAIN_AARS"/*/; do
  dir=${dir%/}
  values=("$dir"/res/values*/*.xml)
  [ ${#values[@]} -gt 0 ] && fix_values "${values[@]}"
  [ -f "$dir/classes.jar" ] && extract "$dir/classes.jar" "$CLASSES"
  for jar in "$dir"/libs/*.jar; do extract "$jar" "$CLASSES"; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && packages+=("$pkg")
  fi
  [ -d "$dir/assets" ] && cp -R "$dir/assets/." "$OUT/assets/"
done
for dir in "$TEST_AARS"/*/; do
  dir=${dir%/}
  [ -f "$dir/classes.jar" ] && extract "$dir/classes.jar" "$TEST_CLASSES"
  for jar in "$dir"/libs/*.jar; do extract "$jar" "$TEST_CLASSES"; done
done

# Framework attrs newer than Debian's API-29 framework-res (android:lStar), as a second include.
EXT_SRC=$(dirname "$(realpath "$0")")/framework-ext
FRAMEWORK_EXT=$OUT/framework-ext.apk
mkdir -p "$OUT"
"$AAPT" package -f -x -M "$EXT_SRC/AndroidManifest.xml" -S "$EXT_SRC/res" -F "$FRAMEWORK_EXT"

# com.module and res are R packages of the app's own code (same resources, other package names)
packages+=(com.module res)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
rm -rf "$GEN"
mkdir -p "$GEN" "$OUT"
app_res=()
[ -d "$BASE/src/main/res" ] && app_res=(-S "$BASE/src/main/res")
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${app_res[@]}" "${res_args[@]}" -A "$OUT/assets" \
  -I "$FRAMEWORK_RES" -I "$FRAMEWORK_EXT" -J "$GEN" -F "$OUT/resources.ap_" \
  ${extra:+--extra-packages "$extra"} 2>"$OUT/aapt.log" || { cat "$OUT/aapt.log" >&2; exit 1; }
# framework-ext.apk makes aapt warn "ResourceType W ... entry index beyond type entryCount": harmless
grep -v 'ResourceType W' "$OUT/aapt.log" >&2 || true

mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_merged_assets=$OUT/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
echo "prepare-android: ${#res_args[@]} res args, R for $APP_PACKAGE${extra:+:$extra}"
