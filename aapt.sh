#!/usr/bin/env bash
# The resource step of the Maven build (generate-sources), after the AARs are copied: puts their
# classes on the class path, links the app's resources with theirs through aapt into the R classes
# and a resource apk, and tells Robolectric where that apk, the manifest and the assets are.
# $1: the framework-res.apk to link against (Debian's android-framework-res).
set -euo pipefail
cd "$(dirname "$0")"
target=$PWD/target
res=()
packages=()
for file in "$target"/aar/*/*.aar; do
    aar=${file%.aar}
    rm -rf "$aar"
    unzip -qo "$file" -d "$aar"
    case "$aar" in
        "$target"/aar/test/*) classes=$target/test-classes ;;
        *) classes=$target/classes ;;
    esac
    mkdir -p "$classes"
    if [ -f "$aar/classes.jar" ]; then
        unzip -qo "$aar/classes.jar" -d "$classes"
    fi
    if [ -d "$aar/res" ] && [ "$classes" = "$target/classes" ]; then
        # aapt does not know the <id name="x"/> tag that some AARs' values use.
        find "$aar/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res+=(-S "$aar/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
    fi
done
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets -I "$1" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
PROPERTIES
