#!/bin/bash
# Build step (called by pom.xml): unpacks the AndroidX AARs that Maven copied to target/aar
# (the test ones apart, for Surefire's classpath), makes R with Debian's aapt and packs the
# resources into target/resources.ap_ for Robolectric.
set -e
target=$1
res=()
packages=
mkdir -p "$target/classes" "$target/aar/test-classes" "$target/generated-sources/r"
for aar in "$target"/aar/main/*.aar "$target"/aar/test/*.aar; do
    dir="${aar%.aar}"
    classes="$target/classes"
    if [[ $aar == */test/* ]]; then classes="$target/aar/test-classes"; fi
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    (cd "$classes" && jar xf "$dir/classes.jar")
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
    fi
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "${packages#:}" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
