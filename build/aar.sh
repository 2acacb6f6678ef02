#!/usr/bin/env bash
# Unpacks the AAR dependencies (their classes into target/classes, their resources for aapt)
# and runs Debian's aapt over the app's and the libraries' resources: it writes com.cn.melritia.R,
# com.mt.daxiuzb.R and each library's R, and target/resources.ap_ for Robolectric.
# Called by the pom from target/ with: <project dir> <framework-res.apk>
set -euo pipefail
base=$1; framework=$2
mkdir -p classes generated-sources/r
res_args=(); packages=com.mt.daxiuzb
for aar in aar/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d classes
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done
[ -d "$base/src/main/assets" ] && res_args+=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -J generated-sources/r -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" -I "$framework" --extra-packages "$packages" -F resources.ap_
