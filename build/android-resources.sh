#!/usr/bin/env bash
# Build step run by maven-antrun-plugin in generate-sources. Arguments: the main AAR files, then the
# test AAR files, each a space-separated list.
# Unpacks every AAR (classes onto the class path), links the app's and the libraries' Android
# resources with Debian's aapt into target/resources.ap_ and the app's R class, and writes each
# library's own R class from aapt's symbols.
set -euo pipefail
read -r -a main_aars <<< "${1:-}"
read -r -a test_aars <<< "${2:-}"
target=target
work=$target/aar
gen=$target/generated-sources/r
stamp=$target/android-resources.stamp
framework=/usr/share/android-framework-res/framework-res.apk

unpack() { # aar, classes dir
    local dir=$work/$(basename "$1" .aar)
    rm -rf "$dir" && mkdir -p "$dir" "$2"
    unzip -q -o "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    if [ -d "$dir/res" ]; then
        # aapt v1 reads neither android:lStar nor these aapt2 forms.
        find "$dir/res" -name '*.xml' -exec perl -pi -e '
            s/\s*android:lStar="[^"]*"//g;
            s/<attr name="android:lStar"\s*\/>//g;
            s/<id name=/<item type="id" name=/g;
            s{(<attr\b[^>]*>)}{my $t = $1; $t =~ s/\s+format="[^"]*"// if $t =~ /name="android:/; $t}ge;
            s/="\@id\//="\@+id\//g;' {} +
    fi
    return 0
}

mkdir -p "$target/tmp" # java.io.tmpdir of the tests
if [ -f "$stamp" ] && [ -f "$target/resources.ap_" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml pom.xml "$0" -newer "$stamp" | head -n 1)" ]; then
    exit 0
fi
rm -rf "$work" "$gen" && mkdir -p "$work" "$gen"
res_dirs=(-S src/main/res)
for aar in "${main_aars[@]}"; do
    unpack "$aar" "$target/classes"
    dir=$work/$(basename "$aar" .aar)
    [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
done
for aar in "${test_aars[@]}"; do
    unpack "$aar" "$target/test-classes"
done

aapt package -f -m --auto-add-overlay -I "$framework" -M src/main/AndroidManifest.xml "${res_dirs[@]}" \
    -J "$gen" -F "$target/resources.ap_" --output-text-symbols "$work" --extra-packages com.umeng.union

# Each library's R class: its own symbols (its R.txt) with the values aapt gave them.
for aar in "${main_aars[@]}"; do
    dir=$work/$(basename "$aar" .aar)
    [ -s "$dir/R.txt" ] || continue
    package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)
    out=$gen/${package//.//}
    mkdir -p "$out"
    awk -v package="$package" '
        FNR == NR { key = $2 " " $3; line[key] = $0; next }
        { key = $2 " " $3; if (key in line && !(key in seen)) { seen[key] = 1; byType[$2] = byType[$2] line[key] "\n" } }
        END {
            print "package " package ";\n\npublic final class R {"
            for (type in byType) {
                print "    public static final class " type " {"
                n = split(byType[type], rows, "\n")
                for (i = 1; i <= n; i++) {
                    if (rows[i] == "") continue
                    split(rows[i], f, " ")
                    value = rows[i]; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", value)
                    print "        public static " f[1] " " f[3] " = " value ";"
                }
                print "    }"
            }
            print "}"
        }' "$work/R.txt" "$dir/R.txt" > "$out/R.java"
done
touch "$stamp"
