#!/usr/bin/env bash
# Compiles src/main/res with the res of every unpacked AAR into target/resources.apk (the file
# Robolectric loads) and writes the libraries' R classes to target/generated-sources/r.
# The checked-in R.java stays the app's R: a public.xml generated from it pins each of its ids.
set -euo pipefail
root=$1 target=$2
pkg=com.melrirex.esp.player.center
rjava=$root/src/main/java/${pkg//.//}/R.java
fw=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r pub=$target/public-res/values libres=$target/aar-res
rm -rf "$gen" "$target/public-res" "$libres"
mkdir -p "$gen" "$pub" "$libres"

# public.xml: one <public> per R.java entry; ids also need a definition.
awk '
  /static final class/ { type = $5; next }
  /public static int/ {
    name = $4; id = $6; sub(/;$/, "", id)
    if (type == "style") gsub(/_/, ".", name)
    if (type == "id") ids = ids "  <item type=\"id\" name=\"" name "\"/>\n"
    pubs = pubs "  <public type=\"" type "\" name=\"" name "\" id=\"" id "\"/>\n"
  }
  END { printf "<resources>\n%s%s</resources>\n", ids, pubs }
' "$rjava" > "$pub/public.xml"

# Each AAR with resources: a copy of its res/ that Debian's (Android 10) aapt accepts.
args=() pkgs=()
for dir in "$root"/libs/target/aar/*/; do
  name=$(basename "$dir")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  cp -r "$dir/res" "$libres/$name"
  find "$libres/$name" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's|<id name="([^"]*)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
    -e 's|(<attr[^>]*) format="[^"]*"([^>]*name="android:)|\1\2|g' \
    -e 's|(<attr[^>]*name="android:[^"]*")[[:space:]]+format="[^"]*"|\1|g' {} +
  find "$libres/$name" -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
  args+=(-S "$libres/$name")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")

aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$root/src/main/AndroidManifest.xml" -S "$target/public-res" -S "$root/src/main/res" "${args[@]}" \
  -I "$fw" -J "$gen" -F "$target/resources.apk" --extra-packages "$extra"
rm -f "$gen/${pkg//.//}/R.java"
