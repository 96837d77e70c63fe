#!/usr/bin/env bash
# Runs at generate-sources (exec-maven-plugin). Turns the AARs that Maven copied into target/aars/{main,test}
# into: classes on the class path (target/classes, target/test-classes), R.java for the app package + every
# AAR package (target/generated-sources/r), a compiled resource APK and Robolectric's test_config.properties.
set -euo pipefail
BASE=$1; T=$2
APP_PKG=com.obvotix.aquatic          # package of src/main/AndroidManifest.xml
OWN_EXTRA_PKGS=com.example.lib_base:com.example.lib_widget:com.example.lib_chatui:com.imooc.lib_image_loader   # own packages that read R
FW=/usr/share/android-framework-res/framework-res.apk
AAPT=${AAPT:-aapt}

X=$T/aar-unpacked; GEN=$T/generated-sources/r; APK=$T/android/resources.ap_; ASSETS=$T/android/assets
rm -rf "$X" "$GEN" "$T/android"; mkdir -p "$X" "$GEN" "$T/android" "$ASSETS" "$T/classes" "$T/test-classes/com/android/tools"

res_args=(); lib_r=()
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for aar in "$T"/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=$X/$scope/$(basename "$aar" .aar); mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
    done
    [ $scope = main ] || continue
    [ -d "$d/assets" ] && cp -r "$d/assets/." "$ASSETS/"
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # AGP writes two forms that Debian's aapt (v1) rejects: <id name=".."/> and a format= on android: attrs
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -E -i \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
      # aapt2 accepts forward references "@id/x"; aapt v1 needs "@+id/x" at the first use
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      res_args+=(-S "$d/res")
    fi
    # every AAR whose R.txt is non-empty gets an R class in its manifest package (its code reads R.*)
    if [ -s "$d/R.txt" ]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && lib_r+=("$p=$d/R.txt")
    fi
  done
done
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$ASSETS/"

"$AAPT" package -f -m --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$BASE/src/main/res" "${res_args[@]}" -A "$ASSETS" \
  -J "$GEN" --output-text-symbols "$T/android" \
  --extra-packages "$OWN_EXTRA_PKGS" -F "$APK"

# library R classes: only each AAR's own symbols (its R.txt), values from the app's R.txt
java "$BASE/build/GenLibR.java" "$T/android/R.txt" "$GEN" "${lib_r[@]}"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$APK
android_custom_package=$APP_PKG
PROPS
