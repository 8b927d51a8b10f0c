#!/usr/bin/env bash
# Does the Android build steps Maven lacks: puts the classes of the library AARs where javac and
# surefire see them, and compiles the app's and the libraries' resources with Debian's aapt into
# R classes and the resource package that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
libs="$t/aar-unpacked"

unpack_classes() { # AAR folder, class folder
    for jar in "$1"/classes.jar "$1"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    return 0
}

# The libraries are unpacked again only when the pom changes.
if [ ! "$libs/packages" -nt pom.xml ] || [ ! -d "$t/classes/androidx" ]; then
    rm -rf "$libs"
    mkdir -p "$t/classes" "$t/test-classes" "$libs/res"
    for file in "$t"/aar/*.aar "$t"/aar-test/*.aar; do
        dir="$libs/$(basename "$(dirname "$file")")/$(basename "$file" .aar)"
        mkdir -p "$dir" && unzip -qo "$file" -d "$dir"
    done
    for aar in "$libs"/aar-test/*/; do unpack_classes "$aar" "$t/test-classes"; done
    for aar in "$libs"/aar/*/; do
        name=$(basename "$aar")
        unpack_classes "$aar" "$t/classes"
        [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
        # aapt 29 reads older resource syntax: a fixed copy of each library's res/ goes in.
        cp -r "$aar/res" "$libs/res/$name"
        rm -rf "$libs/res/$name"/*-v31
        find "$libs/res/$name" -name '*.xml' -print0 | xargs -0 perl -0pi -e '
            s{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
            s{<id name="([^"]*)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
            s{(<attr name="android:[^"]*")\s+format="[^"]*"}{$1}g;
            s{<attr format="[^"]*"\s+(name="android:[^"]*")}{<attr $1}g;
            s{<dimen name="([^"]*)">([^<]*%)</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g;'
        find "$libs/res/$name" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
        sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1 >> "$libs/packages.tmp"
    done
    mv "$libs/packages.tmp" "$libs/packages"
fi

res_args=()
for dir in "$libs"/res/*/; do res_args+=(-S "$dir"); done
mapfile -t packages < "$libs/packages"
for package in com.cydeza.user "${packages[@]}"; do
    mkdir -p "$t/generated-sources/r/${package//.//}"
done
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F "$t/app.ap_"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$t/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.cydeza.user
PROPS
