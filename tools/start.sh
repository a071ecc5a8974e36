#!/usr/bin/env bash
# The start (README): compiles when needed, starts the stand-in backend (stubs/server) on port 8365,
# waits until it answers, runs StartApp (launches the app under Robolectric from the launcher,
# prints the activity showing, writes target/screenshots/StartApp.png), then stops the server.
set -euo pipefail
cd "$(dirname "$0")/.."
: "${JAVA_HOME:=/usr/lib/jvm/temurin-25-jdk-amd64}"
export JAVA_HOME
PORT=8365

mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt
"$JAVA_HOME/bin/java" -cp "target/test-classes:$(cat target/test-classpath.txt)" net.galvotro.i365.server.Server $PORT &
SERVER=$!
trap 'kill $SERVER' EXIT
for _ in $(seq 100); do
  if (exec 3<>/dev/tcp/127.0.0.1/$PORT) 2>/dev/null; then break; fi
  sleep 0.2
done
mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
