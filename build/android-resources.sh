#!/usr/bin/env bash
# Run by the pom in `initialize`, in target/: unpacks the AARs that maven-dependency-plugin copied
# to target/aars (classes into target/classes), then links the app's and the libraries' resources
# with Debian's aapt into target/resources.ap_ and the libraries' R classes.
# Arguments: the project's base directory, the framework-res.apk that aapt links against.
set -euo pipefail
base=$1 framework=$2
rm -rf aar gen; mkdir -p aar gen classes
for f in $(find aars -name '*.aar' | sort); do
  d=aar/$(echo "${f#aars/}" | tr / _); mkdir -p "$d"; unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d classes -x 'META-INF/MANIFEST.MF'; fi
  done
done
# Two library-resource forms this aapt rejects.
find aar -path '*/res/values*' -name '*.xml' -print0 | xargs -0 sed -i \
  -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
  -e '/<attr name="android:lStar"\s*\/>/d'
res=(); pkgs=
for d in aar/*; do
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
  if [ -n "$p" ]; then pkgs="$pkgs:$p"; fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  --extra-packages "${pkgs#:}" --custom-package com.jalriria.falaktv -I "$framework" -J gen -F resources.ap_
# The app's own R.java (first commit) is the one compiled; of the libraries' R classes, only those
# that some library class refers to are compiled, straight into target/classes.
rm gen/com/jalriria/falaktv/R.java
used=$(grep -rhoa --include=*.class '[A-Za-z0-9_/]*/R\$[a-z]*' classes | sed -n 's#^\(.*\)/R\$.*#gen/\1/R.java#p' | sort -u)
javac -nowarn -d classes $(for f in $used; do if [ -f "$f" ]; then echo "$f"; fi; done)
