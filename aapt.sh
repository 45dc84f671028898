#!/bin/sh
# Unpacks each AAR's classes onto the class path and makes R for the app and the libraries that read their own R.
set -e
t=target; mkdir -p $t/classes $t/generated-sources/r
args=""; pkgs=""
for a in $t/aar/*.aar; do
  d=${a%.aar}
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$a" -d "$d"; }
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -x 'META-INF/*' -d $t/classes
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
    args="$args -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" -J $t/generated-sources/r \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $args \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
