#!/usr/bin/env bash
# The app's start: launches MainActivity under Robolectric and plays the Dart side with the given calls (README).
set -e
cd "$(dirname "$0")"
mkdir -p target
printf '%s\n' "$@" > target/start.args
exec mvn -q -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dstart.args="$PWD/target/start.args"
