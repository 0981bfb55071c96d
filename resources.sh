#!/bin/sh
# Run by Maven (exec-maven-plugin, generate-sources): unpacks the AARs that the dependency plugin
# copied into target/aar, puts their classes on the class paths, and builds R.java and the
# resource apk that Robolectric reads with Debian's aapt.
set -e
T=target
mkdir -p $T/aars $T/classes $T/test-classes $T/generated-sources/r

unpack() { # $1 = aar, $2 = folder its classes go to
  d=$T/aars/$(basename "$1" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -q -o "$1" -d "$d"
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2"
  done
  return 0
}

RES=""
PKGS=""
for a in $T/aar/compile/*.aar; do
  unpack "$a" $T/classes
  d=$T/aars/$(basename "$a" .aar)
  [ -d "$d/res" ] && RES="$RES -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS="${PKGS:+$PKGS:}$p"
done
for a in $T/aar/test/*.aar; do
  [ -f "$a" ] && unpack "$a" $T/test-classes
done

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res $RES -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$PKGS" \
  -J $T/generated-sources/r -F $T/resources.ap_
# The first commit ships the Manifest class that aapt also writes for the declared permission.
rm -f $T/generated-sources/r/ma/snrt/oussoud/Manifest.java
