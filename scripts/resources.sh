#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the classpath (target/classes),
# and runs aapt over the app's and the AARs' resources: R for every package plus target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; U=$T/aar-unpacked
mkdir -p $T/classes $T/generated-sources/r
if [ ! -f $U/.done ]; then
  rm -rf $U; mkdir -p $U
  for aar in $T/aars/*.aar; do
    d=$U/$(basename "$aar" .aar)
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes -x 'META-INF/*'
      # Kotlin finds a library's top-level functions (extensions such as textChanges) through its module file.
      [ -f "$jar" ] && { unzip -qo "$jar" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true; }
    done
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  done
  touch $U/.done
fi
res=(); pkgs=()
for d in $U/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_
