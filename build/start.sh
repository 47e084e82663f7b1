#!/usr/bin/env bash
# Starts the app: the server replacement on loopback, then the launcher activity under Robolectric (the host).
# Each screen reached is printed (activity, title, visible texts) and saved under target/screens/.
set -uo pipefail
cd "$(dirname "$0")/.."
rm -rf target/screens
log=$(mktemp)
if mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false "$@" > "$log" 2>&1; then
  grep -E '^(SCREEN|  saved|\[SMS\])' "$log"
else
  tail -n 60 "$log"; exit 1
fi
