#!/bin/bash
# Called by Maven (generate-sources). Links app + AAR resources with Debian aapt v1.
# Usage: build-res.sh <basedir> <build.directory> <app-package>
set -euo pipefail
B="$1"; T="$2"; APP_PKG="$3"
FW="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
AARS="$T/aars"                 # each AAR from target/aar-files (copied by maven-dependency-plugin) unzipped here
RES="$T/aar-res"               # patched copies of every AAR's res/
GEN="$T/generated-sources/r"   # R.java files
APK="$T/app-res.apk"         # binary resources for Robolectric
CLS="$T/classes"               # AAR classes go here (on javac + surefire class path)
rm -rf "$RES" "$GEN" "$AARS"; mkdir -p "$RES" "$GEN" "$AARS" "$CLS"

x() { if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (mkdir -p "$2" && cd "$2" && jar xf "$1"); fi; }
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  x "$f" "$AARS/$n"
  for j in "$AARS/$n/classes.jar" "$AARS/$n"/libs/*.jar; do
    [ -f "$j" ] && x "$j" "$CLS"
  done
done
rm -rf "$CLS/META-INF"

SARGS=()
for d in "$AARS"/*/; do
  n=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$RES/$n"
    SARGS+=(-S "$RES/$n")
  fi
done

# ---- make AAPT2-era library resources digestible for aapt v1 (perl: Essential in Debian) ----
# framework-res.apk is API 29: drop resource dirs qualified for API >= 30 (android:lStar, @android:color/system_* ...)
find "$RES" -mindepth 2 -maxdepth 2 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
MACROS="$T/aar-macros.tsv"
find "$RES" -path '*/values*/*.xml' -print0 | xargs -0 perl -ne 'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g' > "$MACROS"
export MACROS
find "$RES" -name '*.xml' -print0 | xargs -0 perl -i -pe '
  BEGIN { open(my $fh, "<", $ENV{MACROS}) or die; while (<$fh>) { chomp; my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v; } }
  s/<macro name="[^"]*">[^<]*<\/macro>//g;                              # <macro> (aapt2 only) ...
  1 while s/\@macro\/(\w+)/$m{$1}/g;                                     # ... inlined where used
  s/"\@id\//"\@+id\//g if $ARGV !~ m{/values[^/]*/};                    # forward @id refs need @+id in v1
  s/<dimen name="([^"]+)">([^<]*%)<\/dimen>/<item name="$1" type="dimen">$2<\/item>/g;  # fraction dimen
  s/<attr name="android:lStar"\s*\/>/<attr name="android_lStar" format="float"\/>/g;  # API31 attr: keep R field name ColorStateListItem_android_lStar
  s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;              # <id/> shorthand -> <item type="id"/>
  s/<attr (?:format="[^"]*" )?name="(android:\w+)"(?: format="[^"]*")?/<attr name="$1"/g;  # format= on android: attr = redefinition in v1
'
aapt package -f -m --no-crunch --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$B/src/main/res" "${SARGS[@]}" \
  -J "$GEN" --output-text-symbols "$T" -F "$APK"

# ---- library R classes (what AGP does): for every AAR package, the symbols of its own R.txt,
#      with the ids of the app's merged R.txt. Non-final fields, like library R classes are.
n_r=0
for d in "$AARS"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] || continue
  syms="$d/R.txt"
  if [ ! -f "$syms" ]; then [ -d "$d/res" ] && syms="$T/R.txt" || continue; fi   # old AAR without R.txt: all symbols
  [ -s "$syms" ] || continue
  out="$GEN/${pkg//.//}/R.java"
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; jt[k] = $1; next }
    { k = $2 " " $3; if ((k in val) && !(k in done)) { done[k] = 1; body[$2] = body[$2] "    public static " jt[k] " " $3 " = " val[k] ";\n" } }
    END { print "package " pkg ";\n\npublic final class R {"; for (c in body) printf "  public static final class %s {\n%s  }\n", c, body[c]; print "}" }
  ' "$T/R.txt" "$syms" > "$out"
  n_r=$((n_r + 1))
done
echo "build-res.sh: linked $(( ${#SARGS[@]} / 2 )) AAR res dirs; wrote $n_r library R classes + $APP_PKG.R; apk $APK"
