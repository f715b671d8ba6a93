#!/bin/sh
# Run by Maven in generate-sources: puts the classes of the AARs in target/aar on the class path
# (target/classes) and links the app's resources with theirs through Debian's aapt, which writes
# R for the app and for each AAR's package, and target/resources.ap_ for Robolectric.
set -e
cd "$(dirname "$0")/.."
out=target/aar-x
rm -rf "$out" && mkdir -p "$out" target/classes target/generated-sources/r
res="" pkgs="com.dorrobex.kaguanjia"
for aar in target/aar/*.aar; do
  dir="$out/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
  done
  [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && res="$res -S $dir/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  --extra-packages "$pkgs" -F target/resources.ap_
