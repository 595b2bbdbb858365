#!/usr/bin/env bash
# Prepares Android libraries (AARs) and resources for a plain Maven/JVM build (no Android SDK, no Gradle):
#  1. unpacks every AAR that maven-dependency-plugin copied to $AAR_DIR and extracts its classes.jar
#     (+ libs/*.jar) into $CLASSES_DIR (= target/classes: kotlinc, javac and surefire all have it on
#     their class path; only kapt drops it, see pom.xml);
#  2. rewrites the few aapt2-only constructs in the AARs' res/ that Debian's aapt (v1) rejects, and drops
#     res folders for API levels above the framework's ($MAXAPI);
#  3. runs aapt once: R.java + R.txt for the app package and the binary resources apk that Robolectric
#     loads; then writes one small R.java per library package from the library's R.txt (as AGP does);
#  4. writes com/android/tools/test_config.properties for Robolectric (binary resources mode).
#  0. (first) links the sources that are in the build into $SRC_IN: every .kt/.java file of src/main/java that
#     build/out-of-build.txt does not name, and every stand-in under stubs/<library>/ (stubs/server and
#     stubs/libkeys are built elsewhere); prints how many of the first commit's files are in.
# Needs: bash, unzip, sed, awk, aapt, android-framework-res (apt-get install aapt android-framework-res unzip).
# Called by exec-maven-plugin in generate-sources (see pom.xml), which passes the environment below.
set -euo pipefail

: "${AAR_DIR:?}" "${WORK_DIR:?}" "${CLASSES_DIR:?}" "${GEN_DIR:?}" "${TEST_CONFIG:?}"
: "${MANIFEST:?}" "${RES_DIR:?}" "${APP_PACKAGE:?}"
ASSETS_DIR=${ASSETS_DIR:-}
FRAMEWORK=${FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}
MAXAPI=${MAXAPI:-29}          # API level of $FRAMEWORK: res folders qualified -vNN above it are dropped
AAPT=${AAPT:-aapt}

command -v "$AAPT" >/dev/null || { echo "android-prep: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-prep: $FRAMEWORK not found (apt-get install android-framework-res)" >&2; exit 1; }
command -v unzip >/dev/null || { echo "android-prep: unzip not found (apt-get install unzip)" >&2; exit 1; }

# 0. the sources that are in the build
shopt -s nullglob
if [ -n "${SRC_IN:-}" ]; then
  rm -rf "$SRC_IN"; mkdir -p "$SRC_IN"
  src="$BASE_DIR/src/main/java"
  out_list="$BASE_DIR/build/out-of-build.txt"
  (cd "$src" && find . -name '*.kt' -o -name '*.java' | sed 's#^\./##' | LC_ALL=C sort) > "$WORK_DIR/all-sources.txt"
  LC_ALL=C sort -u "$out_list" | LC_ALL=C comm -23 "$WORK_DIR/all-sources.txt" - > "$WORK_DIR/in-sources.txt"
  link_all() { # $1 = source root, reads relative paths on stdin
    local root=$1 f
    while IFS= read -r f; do
      mkdir -p "$SRC_IN/$(dirname "$f")"
      ln -sf "$root/$f" "$SRC_IN/$f"
    done
  }
  link_all "$src" < "$WORK_DIR/in-sources.txt"
  for stub in "$BASE_DIR"/stubs/*/; do
    case $(basename "$stub") in server|libkeys) continue;; esac
    (cd "$stub" && find . -name '*.kt' -o -name '*.java' | sed 's#^\./##') | link_all "${stub%/}"
  done
  first=$(cd "$BASE_DIR" && git ls-tree -r --name-only 7a2baaf7452ff7e8d9b10bb7f92c6e86c3121052 -- src/main/java 2>/dev/null \
    | sed 's#^src/main/java/##' | LC_ALL=C sort || true)
  if [ -n "$first" ]; then
    n=$(printf '%s\n' "$first" | LC_ALL=C comm -12 - "$WORK_DIR/in-sources.txt" | wc -l)
    echo "android-prep: first-commit source files in the build: $n of $(printf '%s\n' "$first" | wc -l)"
  fi
fi

LIBS="$WORK_DIR/aars"
rm -rf "$LIBS" "$GEN_DIR"
mkdir -p "$LIBS" "$GEN_DIR" "$CLASSES_DIR" "$(dirname "$TEST_CONFIG")"

# 1. unpack AARs
shopt -s nullglob
for aar in "$AAR_DIR"/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$LIBS/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$CLASSES_DIR" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' \
      || [ $? -eq 11 ]     # 11: nothing left to extract
  done
done

# 2. make library resources digestible for aapt v1
sanitize() {
  local res=$1 d api
  for d in "$res"/*-v[0-9]*; do                       # values-v31, color-v31, ... : unknown to an older framework
    api=$(basename "$d" | grep -oE -- '-v[0-9]+$' | tr -dc 0-9 || true)
    if [ -n "$api" ] && [ "$api" -gt "$MAXAPI" ]; then rm -rf "$d"; fi
  done
  local vals others macros script
  vals=$(find "$res" -path '*/values*' -name '*.xml')
  others=$(find "$res" -name '*.xml' ! -path '*/values*')
  # <macro> (aapt2 only): inline @macro/name and drop the definitions
  macros=$( [ -z "$vals" ] || sed -n -E 's#^[[:space:]]*<macro name="([^"]+)">([^<]*)</macro>.*#\1\t\2#p' $vals)
  if [ -n "$macros" ]; then
    # one sed command per macro, \001 as delimiter: s^A@macro/name\b^Avalue^Ag
    script=$(printf '%s\n' "$macros" | awk -F'\t' -v d="$(printf '\001')" \
      '{ v = $2; gsub(/[&\\]/, "\\\\&", v); printf "s%s@macro/%s\\b%s%s%sg\n", d, $1, d, v, d }')
    sed -i -E "$script" $vals $others
    sed -i -E '/^[[:space:]]*<macro name="[^"]+">[^<]*<\/macro>/d' $vals
  fi
  if [ -n "$vals" ]; then
    sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:([^"]*)"#<attr name="android:\1"#g' \
      -e 's#<attr name="android:([^"]*)" format="[^"]*"#<attr name="android:\1"#g' \
      -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
      -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
      $vals
  fi
  # aapt v1 wants ids declared before use: turn every @id/x reference in layouts, menus, xml... into @+id/x
  # android:lStar (API 31) is unknown to the API 29 framework: styleables get an app attr of the same index
  # name (ColorStateListItem_android_lStar), colour files lose the attribute
  if [ -n "$others" ]; then sed -i -e 's#"@id/#"@+id/#g' -e 's#android:lStar="[^"]*"##g' $others; fi
}

res_args=()                     # app resources first: they win over library resources
[ -d "$RES_DIR" ] && res_args=(-S "$RES_DIR")
declare -A lib_rtxt=()          # library package -> its R.txt files
extra=()                        # library packages without R.txt: aapt writes a full R for them
for dir in "$LIBS"/*/; do
  dir=${dir%/}
  if [ -d "$dir/res" ]; then sanitize "$dir/res"; res_args+=(-S "$dir/res"); fi
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(grep -m1 -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2 || true)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] || continue
  if [ -f "$dir/R.txt" ]; then
    [ -s "$dir/R.txt" ] && lib_rtxt[$pkg]="${lib_rtxt[$pkg]:-} $dir/R.txt"   # empty R.txt: the library uses no R
  elif [ -d "$dir/res" ]; then extra+=("$pkg"); fi
done

# 3. aapt: R.java (+ R.txt) for the app package, and the binary resources apk for Robolectric
asset_args=()
[ -n "$ASSETS_DIR" ] && [ -d "$ASSETS_DIR" ] && asset_args=(-A "$ASSETS_DIR")
extra_args=()
[ ${#extra[@]} -gt 0 ] && extra_args=(--extra-packages "$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)")
"$AAPT" package -f -m --auto-add-overlay \
  --custom-package "$APP_PACKAGE" "${extra_args[@]}" \
  -M "$MANIFEST" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK" -J "$GEN_DIR" --output-text-symbols "$WORK_DIR" -F "$WORK_DIR/resources.ap_"

# 3b. one small R class per library package, holding only the symbols listed in that library's R.txt,
#     with the ids of the app's R.txt (what the Android Gradle plugin does; a full R per package is ~2.5 MB)
for pkg in "${!lib_rtxt[@]}"; do
  out="$GEN_DIR/${pkg//.//}/R.java"
  mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  awk '{print $2" "$3}' ${lib_rtxt[$pkg]} | sort -u > "$WORK_DIR/symbols.tmp"
  # symbols without a resource (mostly resources of older versions of the library's dependencies, or ones
  # dropped with a -vNN > MAXAPI folder): left out; R.java names them in a comment for NoSuchFieldError hunts
  missing=$(awk 'NR==FNR { have[$2" "$3]=1; next } !($0 in have) { printf "%s/%s ", $1, $2 }' "$WORK_DIR/R.txt" "$WORK_DIR/symbols.tmp")
  awk 'NR==FNR { want[$1" "$2]=1; next } (($2" "$3) in want)' "$WORK_DIR/symbols.tmp" "$WORK_DIR/R.txt" \
    | sort -s -k2,2 \
    | awk -v pkg="$pkg" -v missing="${missing:-none}" '
        BEGIN { printf "/* Generated by build/android-prep.sh from the library R.txt and the app R.txt.\n * Not in the app resources, so left out: %s */\npackage %s;\n\npublic final class R {\n  private R() {}\n", missing, pkg }
        {
          if ($2 != cur) { if (cur != "") print "  }"; cur = $2; printf "  public static final class %s {\n    private %s() {}\n", cur, cur }
          if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); printf "    public static final int[] %s = %s;\n", $3, v }
          else printf "    public static final int %s = %s;\n", $3, $4
        }
        END { if (cur != "") print "  }"; print "}" }' > "$out"
done
rm -f "$WORK_DIR/symbols.tmp"

# 4. Robolectric: use the aapt-built apk (binary resources)
cat > "$TEST_CONFIG" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$WORK_DIR/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
[ -n "$ASSETS_DIR" ] && [ -d "$ASSETS_DIR" ] && echo "android_merged_assets=$ASSETS_DIR" >> "$TEST_CONFIG"
echo "android-prep: $(ls "$AAR_DIR"/*.aar | wc -l) AARs; R for $APP_PACKAGE + ${#lib_rtxt[@]} library packages (+ ${#extra[@]} full); $WORK_DIR/resources.ap_"
