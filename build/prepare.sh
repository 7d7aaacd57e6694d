#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that the pom names, stages and links the
# resources with Debian's aapt into target/resources.ap_, writes R for the app's packages and each AAR's
# package, and copies the sources that build/excluded.txt does not keep out into target/app-src.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aars $T/classes $T/test-classes $T/generated-sources/r

unpack() { # $1 aar files, $2 where to unpack, $3 classes dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); d=$2/$name
    mark=$3/.unpacked/$name
    if [ ! -f "$mark" ] || [ "$aar" -nt "$mark" ]; then
      rm -rf "$d"; mkdir -p "$d" "$3/.unpacked"; unzip -qo "$aar" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -e "$j" ] || continue
        unzip -qo "$j" -d "$3" -x 'META-INF/*' || [ $? -eq 11 ]
        # Kotlin finds top-level functions of a jar through its META-INF/*.kotlin_module.
        unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$3" 2>/dev/null || [ $? -eq 11 ]
      done
      # Built against the old support library: point its classes at androidx, as jetifier does.
      case "$name" in
        refresh-*) python3 build/jetify.py "$3/com/scwang" ;;
        arouter-api-*) python3 build/jetify.py "$3/com/alibaba/android/arouter" ;;
        ucrop-*) python3 build/jetify.py "$3/com/yalantis/ucrop" ;;
      esac
      touch "$mark"
    fi
  done
}
unpack $T/aar-files $T/aars $T/classes
unpack $T/test-aar-files $T/test-aars $T/test-classes
# Drop classes compiled from earlier sources (deleted or kept-out files), keeping those unpacked from AARs.
python3 - "$T" <<'PY'
import os, sys, zipfile, glob
t = sys.argv[1]
for cls, aars in (('classes', 'aars'), ('test-classes', 'test-aars')):
    keep = set()
    for j in glob.glob(f'{t}/{aars}/*/classes.jar') + glob.glob(f'{t}/{aars}/*/libs/*.jar'):
        keep.update(n for n in zipfile.ZipFile(j).namelist() if not n.endswith('/'))
    root = f'{t}/{cls}'
    for d, _, files in os.walk(root):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), root)
            if rel.endswith('.class') and rel not in keep:
                os.remove(os.path.join(d, f))
PY

# Sources: everything but the kept-out list.
mkdir -p $T/app-src
sed -e '/^\s*#/d' -e '/^\s*$/d' -e 's#^src/main/java/#/#' build/excluded.txt > $T/excluded.rsync
rsync -a --delete --delete-excluded --exclude-from=$T/excluded.rsync src/main/java/ $T/app-src/

# Resources: relink only when something changed.
stamp=$T/resources.ap_
if [ -f $stamp ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml $T/aar-files build/prepare.sh build/rgen.py -newer $stamp -print -quit 2>/dev/null)" ]; then
  exit 0
fi
rm -rf $T/res-staged $T/res-aars; cp -r src/main/res $T/res-staged
for nav in $T/res-staged/navigation*; do
  [ -d "$nav" ] || continue
  x=$T/res-staged/xml${nav##*/navigation}; mkdir -p "$x"; mv "$nav"/* "$x"/; rmdir "$nav"
done
find $T/res-staged -name '*.xml' -exec sed -i 's#@navigation/#@xml/#g' {} +
resargs=(-S $T/res-staged)
pkgs=()
for d in $T/aars/*/; do
  d=${d%/}; name=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    mkdir -p $T/res-aars; cp -r "$d/res" $T/res-aars/$name
    resargs+=(-S $T/res-aars/$name)
  fi
done
# aapt v1 fixes on staged copies: <id> tags, format= on android: attrs in styleables, forward @id references.
find $T/res-aars -path '*/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} + 2>/dev/null || true
find $T/res-staged $T/res-aars \( -path '*/layout*' -o -path '*/xml*' -o -path '*/menu*' \) -name '*.xml' \
  -exec sed -i 's#"@id/#"@+id/#g' {} + 2>/dev/null || true
# The support-library view names in AAR layouts, as jetifier renames them.
find $T/res-aars -path '*/layout*' -name '*.xml' -exec sed -i 's#android\.support\.v7\.widget\.Toolbar#androidx.appcompat.widget.Toolbar#g' {} + 2>/dev/null || true
rm -rf $T/generated-sources/r $T/rtxt; mkdir -p $T/generated-sources/r $T/rtxt
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${resargs[@]}" -I $FRAMEWORK \
  $( [ -d src/main/assets ] && echo "-A src/main/assets" ) \
  -J $T/rtxt --output-text-symbols $T/rtxt --custom-package com.garlenia.chncpa \
  -F $stamp.tmp
python3 build/rgen.py $T/rtxt $T/generated-sources/r $T/aars \
  com.garlenia.chncpa com.brilerio com.km.kmbaselib com.km.kmbaseui com.drarano.allnetlogin
mv $stamp.tmp $stamp
