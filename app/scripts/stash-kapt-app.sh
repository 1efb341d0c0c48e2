#!/bin/bash
# keep kapt-app's output (Hilt_<App>.java) before the main kapt run wipes kapt/compile
set -euo pipefail
B=$1; rm -rf $B/target/kapt-app-out; mkdir -p $B/target/generated-sources/kapt/compile
mv $B/target/generated-sources/kapt/compile $B/target/kapt-app-out
