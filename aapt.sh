#!/usr/bin/env bash
# Build step run by Maven (pom.xml, generate-sources), as Android's build would do for an app:
# puts the classes of the support library's AARs on the class path (Maven leaves AARs off it) and
# compiles the resources with aapt into R and target/resources.ap_, the package Robolectric reads.
# $1: the app's AARs, $2: the test-only AARs, each a list of paths joined by ':'.
# The test-only classes go to target/test-aar-classes, which surefire adds to the test class path.
set -euo pipefail
res=() packages=()
unpack() { # <aar> <classes folder>: unpacks the AAR into $dir and its classes into the folder
  dir=$PWD/target/aar/$(basename "$1" .aar)
  rm -rf "$dir" && mkdir -p "$dir" "$2"
  (cd "$dir" && jar xf "$1")
  if [ -f "$dir/classes.jar" ]; then (cd "$2" && jar xf "$dir/classes.jar"); fi
}
IFS=: read -ra aars <<<"$1"
for aar in "${aars[@]}"; do
  unpack "$aar" target/classes
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
IFS=: read -ra aars <<<"$2"
for aar in "${aars[@]}"; do unpack "$aar" target/test-aar-classes; done
mkdir -p target/generated-sources/aapt
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J target/generated-sources/aapt -F target/resources.ap_
