#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AAR dependencies that maven-dependency-plugin
# copied into target/aar/{main,test}, puts their classes on the class path, and links the app's
# resources with theirs into target/resources.ap_ and the R classes (aapt2, against Debian's
# framework-res.apk, as no Android SDK is used).
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")" && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
work=$target/aar/unpacked
mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

unpack() { # aar, classes folder
  local name dir
  name=$(basename "$1" .aar)
  dir=$work/$name
  if [ ! -d "$dir" ]; then
    unzip -q -o "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*'
    done
  fi
  echo "$dir"
}

links=() packages=()
for aar in "$target"/aar/main/*.aar; do
  dir=$(unpack "$aar" "$target/classes")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$dir.zip" ] || aapt2 compile --dir "$dir/res" -o "$dir.zip"
    links+=(-R "$dir.zip")
  fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  # androidx.cardview's R class is part of this project's sources
  if [ -s "$dir/R.txt" ] && [ "$package" != androidx.cardview ]; then
    packages+=("$package")
  fi
done
for aar in "$target"/aar/test/*.aar; do
  [ -f "$aar" ] && unpack "$aar" "$target/test-classes" > /dev/null # main AARs are unpacked already
done

rm -f "$work/app.zip"
aapt2 compile --dir "$base/src/main/res" -o "$work/app.zip"
manifest=$base/src/main/AndroidManifest.xml
sdk=$(sed -n 's/.*android:targetSdkVersion="\([0-9]*\)".*/\1/p' "$manifest" | head -n 1)
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -o "$target/resources.ap_" -I "$framework" --manifest "$manifest" \
  --min-sdk-version 21 --target-sdk-version "$sdk" --auto-add-overlay --no-version-vectors \
  --java "$target/generated-sources/r" --extra-packages "$extra" "${links[@]}" -R "$work/app.zip"
