#!/usr/bin/env bash
# Starts the program under Robolectric with the shop backend stand-in, follows its screens and
# prints each one (class, visible texts, picture in target/screens). Arguments, all optional:
#   --login                      log in first, as the Weex login page would
#   <route>                      e.g. "order?type=1", opened from MainActivity by HJRouteManager
#   <activity class> [k=v ...]   that activity, with string extras
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/screens
mvn -q -B test -Dtest=com.lantevan.host.StartProgram -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.args="$*" -DtrimStackTrace=false 2>&1 | grep -vE '^\[(INFO|WARNING)\]|^\s*$'
exit "${PIPESTATUS[0]}"
