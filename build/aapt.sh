#!/bin/bash
# Run by Maven at generate-sources, after the AARs are copied to target/aar and target/aar-test.
# Puts the AARs' classes on the class paths, then has Debian's aapt make the resource apk and the
# R classes of the app and of each library package with resources. androidx.core's R is
# src/main/java/androidx/core/R.java: its ids are pinned in a public.xml made from it.
set -e
shopt -s nullglob
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/public-res/values

for aar in $T/aar/*.aar $T/aar-test/*.aar; do rm -rf "${aar%.aar}"; unzip -qo "$aar" -d "${aar%.aar}"; done
for jar in $T/aar/*/classes.jar $T/aar/*/libs/*.jar; do unzip -qo "$jar" -d $T/classes; done
for jar in $T/aar-test/*/classes.jar; do unzip -qo "$jar" -d $T/test-classes; done

awk 'BEGIN { print "<resources>" }
     /static final class [a-z]+ / { type = $5 }
     type != "styleable" && type != "attr" && /static final int [A-Za-z_0-9]+ = [0-9]+;/ {
         sub(";", "", $7); name = $5
         if (type == "style") gsub("_", ".", name)
         if (type == "id") printf "    <item type=\"id\" name=\"%s\"/>\n", name
         printf "    <public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n", type, name, $7 }
     END { print "</resources>" }' src/main/java/androidx/core/R.java > $T/public-res/values/public.xml

res=(-S src/main/res)
packages=()
for dir in $T/aar/*/; do
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    # The support library's resources clash with AndroidX's; only its classes are used (by Glide).
    [[ $package == android.* || ! -d $dir/res ]] && continue
    res+=(-S "$dir/res")
    [[ -s $dir/R.txt && $package != androidx.core ]] && packages+=("$package")
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -S $T/public-res \
    -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets \
    -J $T/generated-sources/r -F $T/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
