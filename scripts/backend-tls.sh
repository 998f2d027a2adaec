#!/usr/bin/env bash
# Makes the key of the shop backend stand-in (stubs/shopbackend) for every host in its hosts file,
# and a trust store holding its certificate, which the test JVM trusts.
set -euo pipefail
cd "$(dirname "$0")/.."
OUT=${1:-target}/backend
HOSTS=stubs/shopbackend/hosts
[ -f "$OUT/trust.p12" ] && [ "$OUT/trust.p12" -nt "$HOSTS" ] && exit 0
rm -rf "$OUT" && mkdir -p "$OUT"
san=$(awk '!/^#/ {for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i}' "$HOSTS")
keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=shop backend stand-in" \
  -ext "SAN=$san" -keystore "$OUT/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit 2>/dev/null
keytool -exportcert -alias backend -keystore "$OUT/server.p12" -storepass changeit -file "$OUT/cert.der" 2>/dev/null
keytool -importcert -noprompt -alias backend -file "$OUT/cert.der" -keystore "$OUT/trust.p12" -storetype PKCS12 -storepass changeit 2>/dev/null
