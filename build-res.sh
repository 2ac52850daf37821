#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (cwd = project basedir).
# 1. unpacks every AAR listed (in Maven resolution order) in target/aars.txt
#    - classes.jar (+ libs/*.jar) -> target/classes   (so javac and surefire see them)
#    - res/ + AndroidManifest.xml -> target/aars/<name>/
# 2. runs aapt v1: R.java for the app package, an extra app package and every AAR package,
#    plus a resource APK for Robolectric (binary resources mode)
# 3. writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
B="$PWD"
T="$B/target"
FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.androidcalendar.projects.ctscq          # must match package= in src/main/AndroidManifest.xml
EXTRA_APP_PKGS=com.androidcalendar.projects.calendar # same R under a second package
command -v aapt >/dev/null || { echo "aapt missing: run ./setup.sh (apt-get install -y aapt android-framework-res)" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

res_args=()
pkgs=("$EXTRA_APP_PKGS")
while IFS= read -r aar; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  d="$T/aars/$name"
  mkdir -p "$d"
  unzip -qo "$aar" -d "$d" 'AndroidManifest.xml' 'classes.jar' 'res/*' 'libs/*' 2>/dev/null || true
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/*' 'module-info.class' 2>/dev/null || true
  done
  if [ -d "$d/res" ]; then
    # aapt v1 syntax gaps (AGP's aapt2 accepts these): <id name=x/> -> <item type="id" name=x/>,
    # and no format= on android: attrs inside declare-styleable (re-definition error in v1)
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    # aapt v1 wants @+id/ on the first (forward) use of an id in a layout/menu/xml file
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done < <(tr ':' '\n' < "$T/aars.txt")

extra=$(printf '%s\n' "${pkgs[@]}" | awk '!seen[$0]++' | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" \
  -S "$B/src/main/res" "${res_args[@]}" \
  -I "$FW" \
  -J "$T/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "aapt: $(printf '%s\n' "${res_args[@]}" | grep -vc -- -S) library res dirs, R for: $extra"
