#!/bin/bash
# Usage: prune-kapt.sh <app basedir> ; keeps only processor output that the compiled sources lack.
set -euo pipefail
B=$1; K=$B/target/generated-sources/kapt/compile; M=$B/target/main-src
mkdir -p $K
(cd $B/target/kapt-app-out && find . -name 'Hilt_*.java' | tar -cf - -T - | tar -C $K -xf -)
cd $K
find . -name '*.java' | while read f; do
  if [ -f $M/$f ]; then rm "$f"; fi
done
# Dagger's header-mode stub of Hilt's own component, and Hilt's aggregation metadata
find . -name 'Dagger*_HiltComponents_SingletonC.java' -delete
rm -rf hilt_aggregated_deps dagger/hilt/internal
find . -type d -empty -delete
rm -rf "$B/target/kapt-src" "$B/target/kapt-app-src"
