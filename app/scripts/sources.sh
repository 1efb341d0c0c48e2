#!/bin/bash
# Usage: sources.sh <app basedir> <app-class .kt path relative to src/main/java> main|kapt
# main: copies src/main/java, less the files named in excluded-sources.txt, to target/main-src (what is
#       compiled), and the @HiltAndroidApp class to its own dir (kapt #1, Hilt's entry-point processor only);
# kapt: then the other Kotlin files to target/kapt-src (kapt #2), which kapt #1 must not see.
set -euo pipefail
B=$1; APP=$2; SRC=$B/../src/main/java; M=$B/target/main-src; D=$B/target/kapt-src; A=$B/target/kapt-app-src
if [ "$3" = main ]; then
  rm -rf $M $D $A; mkdir -p $M $D $A/$(dirname $APP)
  (cd $SRC && find . -type f | sed 's|^\./||' | grep -vxF -f <(grep -v '^#' $B/excluded-sources.txt | sed '/^$/d') | tar -cf - -T - | tar -C $M -xf -)
  if [ -f $M/$APP ]; then cp $M/$APP $A/$APP; fi
  echo "sources: $(find $M -type f | wc -l) files in the build"
else
  (cd $M && find . -name '*.kt' ! -path "./$APP" | tar -cf - -T - | tar -C $D -xf -)
fi
