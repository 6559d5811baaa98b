#!/usr/bin/env bash
# Makes the site stand-in's TLS key ($1/site-key.p12) for the hosts the app names, and a trust
# store that holds only its certificate ($1/site-trust.p12), which the tests' JVM trusts.
set -euo pipefail
out="$1"
rm -f "$out/site-key.p12" "$out/site-trust.p12" "$out/site.crt"
keytool -genkeypair -alias site -keyalg RSA -keysize 2048 -validity 3650 -dname CN=site-stub \
    -ext SAN=dns:app.example,dns:api.example,dns:content.example \
    -keystore "$out/site-key.p12" -storetype PKCS12 -storepass site-stub
keytool -exportcert -alias site -keystore "$out/site-key.p12" -storepass site-stub -file "$out/site.crt"
keytool -importcert -noprompt -alias site -file "$out/site.crt" \
    -keystore "$out/site-trust.p12" -storetype PKCS12 -storepass site-stub
