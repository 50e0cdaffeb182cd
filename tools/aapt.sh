#!/usr/bin/env bash
# Unpacks every AAR's classes into target/classes and makes R and the resource APK with aapt.
set -euo pipefail
base=$1; target=$2
aar=$target/aar; classes=$target/classes; gen=$target/generated-sources/r
mkdir -p "$classes" "$gen" "$target/test-config/com/android/tools"
res_args=(); pkgs=()
for file in $(find "$aar" -name '*.aar'); do
  dir=${file%.aar}
  [ -d "$dir" ] || unzip -qo "$file" -d "$dir"
done
for manifest in $(find "$aar" -name AndroidManifest.xml | sort); do
  dir=$(dirname "$manifest")
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)")
  fi
done
rm -rf "$classes/META-INF"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" -S "$base/stubs/res" "${res_args[@]}" -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  -F "$target/resources.ap_" --extra-packages "$extra"
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=me.talnevex.app
PROPS
