#!/usr/bin/env bash
# Unpacks each AAR in $1/aars into $1/aar/<name>/ and merges every classes.jar (and the jars an AAR
# carries in libs/) into $1/aar-classes.jar.
set -euo pipefail
target=$1
rm -rf "$target/aar" "$target/merged"
mkdir -p "$target/aar" "$target/merged"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$target/aar/$name"
  for jar in "$target/aar/$name/classes.jar" "$target/aar/$name"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$target/merged" -x META-INF/MANIFEST.MF >/dev/null 2>&1 || [ $? -eq 11 ]
  done
done
(cd "$target/merged" && jar cf "$target/aar-classes.jar" .)
