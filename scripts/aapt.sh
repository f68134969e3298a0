#!/usr/bin/env bash
# Compiles the app's resources with Debian's aapt (v1): unpacks each AAR of target/aars into target/classes,
# links src/main/res with the AARs' and the stand-ins' resources, writes R.java for every package, and tells
# Robolectric where the merged resources are (test_config.properties).
set -euo pipefail
base=$(pwd)
t=$base/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=(-S "$base/src/main/res")
pkgs=()
for aar in "$t"/aars/*.aar; do
  [ -e "$aar" ] || continue
  d=${aar%.aar}
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -qo "$aar")
    [ -f "$d/classes.jar" ] && (cd "$t/classes" && unzip -qo "$d/classes.jar" -x 'META-INF/*')
  fi
done
for m in "$t"/aars/*/AndroidManifest.xml "$base"/stubs/*/AndroidManifest.xml; do
  [ -e "$m" ] || continue
  d=$(dirname "$m")
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$extra" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.lantemex.wajm
P
