#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files, one folder each, their classes into
# target/classes where kotlinc, javac and Surefire see them. Then compiles the app's resources with the unpacked AARs' ones through Debian's aapt: R for the app and
# every library package, the resource apk and the config Robolectric reads (test_config.properties).
# aapt v1 refuses some newer resources, so each AAR's res/ is cleaned first: <macro> elements
# (substituted by their value), attributes newer than API 29 (android:lStar), -v30 and later
# folders, android: attributes redefined with a format inside a styleable, <id> tags, dimensions given
# as fractions, and
# references to ids that a layout defines further down.
set -euo pipefail
target=$1; framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
res=$target/aar-res; gen=$target/generated-sources/r; out=$target/resources.ap_
rm -rf "$res" "$gen"; mkdir -p "$res" "$gen" "$target/aars" "$target/classes"
for file in "$target"/aar-files/*.aar; do
  dir=$target/aars/$(basename "$file" .aar)
  [ -d "$dir" ] && [ "$dir" -nt "$file" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$file" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes"; fi
  done
done
args=(); packages=()
for aar in "$target"/aars/*/; do
  name=$(basename "$aar")
  pkg=$(perl -ne 'print $1 if /package="([^"]+)"/' "$aar/AndroidManifest.xml")
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$aar/res" ] || continue
  cp -r "$aar/res" "$res/$name"
  find "$res/$name" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
  macros=$({ cat "$res/$name"/values*/*.xml 2>/dev/null || true; } | perl -ne 'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g')
  find "$res/$name" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    BEGIN { %m = map { split /\t/ } split /\n/, q{'"$macros"'}; }
    s/\s*<macro name="[^"]+">[^<]*<\/macro>//g;
    s/\@macro\/([\w.]+)/$m{$1}/g;
    s/\s*<item name="android:lStar"[^<]*<\/item>//g;
    s/\s*android:lStar="[^"]*"//g;
    s/\s*<attr name="android:lStar"\s*\/>//g;
    s/<attr format="[^"]*" (name="android:\w+")/<attr $1/g;
    s/(<attr name="android:\w+")\s+format="[^"]*"/$1/g;
    s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/<dimen name="([^"]+)">([\d.]+%)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;'
  find "$res/$name" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's/"\@id\//"\@+id\//g'
  args+=(-S "$res/$name")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.zalsavia.ipflix' | paste -sd: -)
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${args[@]}" "${assets[@]}" -I "$framework" \
  --extra-packages "$extra" -J "$gen" -F "$out"
# android:lStar is gone from the cleaned styleables, but androidx.core still reads its index: give it the
# index of the library's own lStar attribute of the same styleable, which no cleaned resource sets.
find "$gen" -name R.java -print0 | xargs -0 perl -pi -e \
  's/^(\s*public static final int ColorStateListItem)_lStar = (\d+);/$&\n$1_android_lStar = $2;/'
config=$target/generated-test-resources/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out
android_merged_assets=$base/src/main/assets
android_custom_package=com.zalsavia.ipflix
PROPS
