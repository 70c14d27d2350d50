#!/usr/bin/env bash
# Run by the pom (antrun, generate-sources) after dependency:copy-dependencies put the AARs in
# target/aars/main (compile scope) and target/aars/test (test scope).
#  1. unpack each AAR into its own folder; put its classes.jar (+ libs/*.jar) contents into
#     target/classes (main) or target/test-classes (test-only)
#  2. aapt v1: src/main/res + every AAR's res/ -> target/generated-sources/r/**/R.java
#     (app package + every AAR package via --extra-packages) and target/resources.ap_
# Needs: apt-get install -y aapt android-framework-res
set -euo pipefail
cd "${1:-.}"; B="$PWD/target"
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }
x() { mkdir -p "$2"; if [ -z "${AAR_UNZIP_WITH_JAR:-}" ] && command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }

for scope in main test; do
  out="$B/classes"; [ $scope = test ] && out="$B/test-classes"
  mkdir -p "$out"
  for aar in "$B/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d="${aar%.aar}"
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
      rm -rf "$d"; x "$aar" "$d"
      # aapt v1 does not know aapt2's <id name="x"/> shorthand ("Found tag id where item is expected")
      [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && x "$j" "$out"; done
  done
  rm -f "$out/META-INF/MANIFEST.MF"
done

args=(-S src/main/res); pkgs=()
for d in "$B"/aars/main/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$B/generated-sources/r"; mkdir -p "$B/generated-sources/r"
set -x
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${args[@]}" "${assets[@]}" \
  -I "$FW" -J "$B/generated-sources/r" -F "$B/resources.ap_" \
  --extra-packages "$extra"
