#!/usr/bin/env bash
# Android build steps that Maven has no plug-in for, run by the pom.
#   main: unpacks the AARs in target/aars (classes into target/classes) and runs aapt on the
#         app's resources with theirs, giving R for every package and target/resources.ap_.
#   test: unpacks the AARs in target/test-aars into target/test-classes and tells Robolectric
#         where the manifest and the resource package are.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
target=$PWD/target

unpack() { # AAR folder, class folder
  for aar in "$1"/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
  done
}

case "$1" in
main)
  mkdir -p "$target/classes" "$target/generated-sources/r"
  unpack "$target/aars" "$target/classes"
  res=() packages=()
  for dir in "$target"/aars/*/; do
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  done
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
  ;;
test)
  mkdir -p "$target/test-classes/com/android/tools"
  unpack "$target/test-aars" "$target/test-classes"
  cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.dalderen.planningpoker
PROPS
  ;;
esac
