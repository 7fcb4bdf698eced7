#!/usr/bin/env bash
# Run by the app module's build (generate-sources): copies the sources that are not on
# pending.txt, makes R and the resource package with Debian's aapt, and writes Robolectric's
# test_config.properties. Arguments: repo root, app module's target folder, android-libs' unpacked AARs.
set -euo pipefail
root=$1; target=$2; aars=$3
rm -rf "$target/java-src" "$target/lib-res" "$target/generated-sources/r"
mkdir -p "$target/java-src" "$target/lib-res" "$target/generated-sources/r" "$target/test-config/com/android/tools"

# The first commit's sources less the pending list (one path a line, relative to src/main/java).
(cd "$root/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' \
  | grep -vxF -f <(grep -v '^\s*\(#\|$\)' "$root/pending.txt" || true) \
  | cpio -pdm --quiet "$target/java-src")

# Each AAR's res, copied and mended for Debian's aapt; its package for --extra-packages.
res_args=(); packages=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$dir/res" ] || continue
  cp -r "$dir/res" "$target/lib-res/$name"
  # Debian's framework-res.apk is API 29: the overrides for API 30 and later go.
  rm -rf "$target/lib-res/$name"/*-v3[0-9]
  # aapt wants an id declared before it is referenced: layouts declare each one they name.
  find "$target/lib-res/$name" -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
  find "$target/lib-res/$name" -name '*.xml' -exec sed -i \
    -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
    -e '/<attr name="android:lStar"\s*\/>/d' -e 's| android:lStar="[^"]*"||g' \
    -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
  # aapt2's <macro> and fraction dimens: each reference takes the value, and the definition goes.
  if grep -rqs '<macro \|%</dimen>' "$target/lib-res/$name"; then
    python3 - "$target/lib-res/$name" <<'PY'
import os, re, sys
defs = re.compile(r'\s*<(macro) name="([^"]+)">([^<]*)</macro>|\s*<(dimen) name="([^"]+)">([^<]*%)</dimen>')
files = [os.path.join(d, f) for d, _, fs in os.walk(sys.argv[1]) for f in fs if f.endswith('.xml')]
values = {}
for f in files:
    for m in defs.findall(open(f, encoding='utf-8').read()):
        kind, name, value = m[:3] if m[0] else m[3:]
        values[(kind, name)] = value
for f in files:
    text = open(f, encoding='utf-8').read()
    new = re.sub(r'@(macro|dimen)/(\w+)', lambda m: values.get(m.groups(), m.group(0)), defs.sub('', text))
    if new != text:
        open(f, 'w', encoding='utf-8').write(new)
PY
  fi
  res_args+=(-S "$target/lib-res/$name")
done
extra=$(printf '%s\n' "${packages[@]}" | grep -vx com.privelor.launcherhsdprosdio | sort -u | paste -sd:)
assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" \
  "${res_args[@]}" "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra"
# android:lStar (API 31) is unknown to that framework-res, so R lacks its styleable index, which the
# libraries' colour-state-list inflater reads: it gets the index of the compat lStar they fall back to.
find "$target/generated-sources/r" -name R.java -exec sed -i \
  's|^\(\s*\)public static final int ColorStateListItem_lStar = \([0-9]*\);|&\n\1public static final int ColorStateListItem_android_lStar = \2;|' {} +

cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.privelor.launcherhsdprosdio
PROPS
