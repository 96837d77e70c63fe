#!/usr/bin/env bash
# Starts the program: the stand-in server, then the app under Robolectric from its launcher (see README).
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -DskipTests test-compile < /dev/null
mvn -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/start.cp < /dev/null
exec java -Drobolectric.usePreinstrumentedJars=false -Dport="${PORT:-8080}" \
  -cp "target/test-classes:target/classes:$(cat target/start.cp)" org.junit.runner.JUnitCore com.obvotix.aquatic.AppStart
