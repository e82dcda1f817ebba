#!/usr/bin/env bash
# Android step of the Maven build (exec-maven-plugin, phase generate-sources). No Android SDK:
# Debian's aapt 1 + framework-res.apk (API 29). Usage: android.sh BASEDIR TARGETDIR APP_PACKAGE VERSION_NAME EXTRA_R_PACKAGES ANDROID_ALL_JAR
#  - unzips each AAR listed in target/aars/{main,test}.cp (written by dependency:build-classpath)
#  - classes.jar (+ libs/*.jar) of main AARs -> target/classes, of test AARs -> target/test-classes
#  - aapt 1: app res + AAR res -> target/aapt/resources.ap_ and R.java for the app and each AAR package
#  - target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
base=$1 target=$2 pkg=$3 version=$4 extra=$5 android_all=$6
fw=/usr/share/android-framework-res/framework-res.apk

need=()
command -v aapt >/dev/null || need+=(aapt)
[ -f "$fw" ] || need+=(android-framework-res)
command -v unzip >/dev/null || need+=(unzip)
if [ ${#need[@]} -gt 0 ]; then
  sudo=; [ "$(id -u)" = 0 ] || sudo=sudo
  $sudo apt-get update -q
  DEBIAN_FRONTEND=noninteractive $sudo apt-get install -y -q "${need[@]}"
fi

aars=$target/aars gen=$target/generated-sources/aapt out=$target/aapt
rm -rf "$gen" "$out"
mkdir -p "$gen" "$out/lib-r" "$target/classes" "$target/test-classes"

libres=()
unpack() { # CP_FILE CLASSES_DIR
  local cp f d j
  cp=$(cat "$1" 2>/dev/null || true)
  [ -n "$cp" ] || return 0
  IFS=: read -ra files <<<"$cp"
  for f in "${files[@]}"; do
    d=$aars/$(basename "$f" .aar)
    [ -d "$d" ] || unzip -q -o "$f" -d "$d"
    if [ ! -e "$2/.aar-$(basename "$d")" ]; then
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qq -o "$j" -d "$2"; fi
      done
      touch "$2/.aar-$(basename "$d")"
    fi
    if [ "$2" = "$target/classes" ] && [ -s "$d/R.txt" ]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      cat "$d/R.txt" >> "$out/lib-r/$p"
      [ -d "$d/res" ] && libres+=("$d/res")
    fi
  done
}
unpack "$aars/main.cp" "$target/classes"
unpack "$aars/test.cp" "$target/test-classes"
rm -rf "$target"/classes/module-info.class "$target"/classes/META-INF/versions

# AAR res -> target/aapt/res/<aar>/, rewritten for aapt 1 and API 29 (see ResFix.java)
aapt dump resources "$fw" > "$out/framework.txt"
mapfile -t fixed < <(java "$base/build/ResFix.java" "$out/framework.txt" "$out/res" "${libres[@]}")
# app res first: with several -S the first match wins (app > libraries, in class-path order)
sargs=(-S "$base/src/main/res")
for r in "${fixed[@]}"; do sargs+=(-S "$r"); done
assets=$base/src/main/assets; [ -d "$assets" ] || { assets=$out/assets; mkdir -p "$assets"; }
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" "${sargs[@]}" -A "$assets" \
  -J "$gen" --output-text-symbols "$out" --extra-packages "$extra" \
  -F "$out/resources.ap_"

# R for each AAR package: only the symbols of its R.txt, with the final ids of the app's R.txt
# (aapt --extra-packages would write every symbol into every R: 75 MB of Java for 30 packages)
java "$base/build/ResFix.java" r "$out/R.txt" "$android_all" "$gen" "$out/lib-r"

# BuildConfig, as the Android Gradle plugin would write it
bc=$gen/${pkg//.//}; mkdir -p "$bc"
cat > "$bc/BuildConfig.java" <<EOF
package $pkg;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "$pkg";
  public static final String VERSION_NAME = "$version";
}
EOF

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$assets
android_custom_package=$pkg
EOF
echo "android.sh: ${#libres[@]} AAR res dirs, R for $pkg + $(ls "$out/lib-r" | wc -l) library packages"
