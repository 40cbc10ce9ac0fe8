#!/bin/sh
# The start command (README.md): builds the app, then runs it in Robolectric, the host of
# src/run/java/com/app/download/run; it reads commands from standard input.
# Usage: ./run.sh [maven options, e.g. -o]. Build directory: $BUILD_DIR (default: target).
d=$(cd "$(dirname "$0")" && pwd)
b=${BUILD_DIR:-$d/target}
mvn -q -f "$d/pom.xml" "$@" -Dbuild.dir="$b" test-compile dependency:build-classpath \
	-Dmdep.includeScope=test -Dmdep.outputFile="$b/run.classpath" </dev/null || exit 1
exec java -Drobolectric.usePreinstrumentedJars=false -Djavax.net.ssl.trustStore="$d/stubs/feed/feed-truststore.p12" \
	-Djavax.net.ssl.trustStorePassword=feedpass -Djavax.net.ssl.trustStoreType=PKCS12 \
	-cp "$b/test-classes:$b/classes:$b/aar/monitor/classes.jar:$(cat "$b/run.classpath")" com.app.download.run.AppHost
