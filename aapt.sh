#!/usr/bin/env bash
# Run by Maven (generate-sources) after it copied the aar dependencies to target/aar: unpacks each,
# puts its classes into target/classes (javac's and the tests' class path), and makes with Debian's
# aapt the R classes of the app and of every library, and target/app.ap_ (the resources that
# Robolectric loads).
set -euo pipefail
cd "$(dirname "$0")/target"
res=() packages=()
for aar in aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -q "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [[ -f $jar ]] && unzip -qq -o "$jar" -d classes
  done
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  # The support-* resources clash with androidx's; their R classes are still made.
  [[ -d $dir/res && $aar != aar/support-* ]] && res+=(-S "$dir/res")
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J generated-sources/r -F app.ap_
