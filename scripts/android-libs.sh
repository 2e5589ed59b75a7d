#!/usr/bin/env bash
# Maven has no Android plug-in here, so this does its work: it unpacks the library AARs that
# maven-dependency-plugin copied to target/aars onto the class path (target/classes), links the
# app's and the libraries' resources with Debian's aapt (v1) against Debian's framework-res.apk,
# and writes R.java for the app and for each library package (values from the one linked table).
# Usage: android-libs.sh <target dir>
set -euo pipefail
T=$(cd "$1" && pwd)
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AARS="$T/aars"
LIBS="$T/aar"
GEN="$T/generated-sources/r"
mkdir -p "$T/classes" "$GEN"

# 1. Unpack each AAR once: its classes (with META-INF, which kotlinc reads for top-level
#    functions) go to target/classes; its res/ is copied and rewritten for aapt v1.
for aar in "$AARS"/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$LIBS/$name"
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"
  done
  if [ -d "$dir/res" ]; then
    python3 "$ROOT/scripts/aapt1-res.py" "$dir/res"
    # Resource folders for API levels above the framework's (29) need attributes it lacks.
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)' -exec rm -rf {} +
  fi
  touch "$dir/.done"
done

# 2. Link all resources into one table; aapt writes the app's R.java and R.txt.
RES_ARGS=()
for dir in "$LIBS"/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES_ARGS+=(-S "$dir/res")
done
ASSET_ARGS=()
[ -d "$ROOT/src/main/assets" ] && ASSET_ARGS=(-A "$ROOT/src/main/assets")
rm -rf "$GEN"; mkdir -p "$GEN" "$T/res-symbols"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK" -J "$GEN" --output-text-symbols "$T/res-symbols" -F "$T/resources.ap_" 2>&1 \
  | grep -v -e 'ResourceType' -e '^\s*$' || true
[ -f "$T/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }

# 3. One R.java per library package: the names from its own R.txt, the values from the app's.
python3 "$ROOT/scripts/library-r.py" "$T/res-symbols/R.txt" "$GEN" "$LIBS"

# 4. Robolectric reads the linked resources through this file on the test class path.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.tools.animation.batterycharging.chargingeffect
EOF
