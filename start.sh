#!/usr/bin/env bash
# The start command: builds if needed, starts the backend stand-in on 127.0.0.1, and runs the app under Robolectric
# as a phone would. Device commands on standard input, one a line: screen | tap <id name or text> [n] | swipe <id> up|down [items]
# | type <id> <text> | back | wait <s> | relaunch | push <extras JSON>
set -euo pipefail
cd "$(dirname "$0")"
PORT=${PORT:-8360}
if [ ! -f target/test-cp.txt ] || [ -n "$(find src stubs pom.xml -newer target/test-cp.txt -print -quit)" ]; then
  mvn -q -B -DskipTests test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -Dmdep.includeScope=test >&2
fi
CP="target/test-classes:target/classes:$(cat target/test-cp.txt)"
java -cp "$CP" -Dbackend.data=stubs/backend/data ${BACKEND_OPTS:-} backend.BackendServer "$PORT" > target/backend.log 2>&1 &
BACKEND=$!
trap 'kill $BACKEND 2>/dev/null || true' EXIT
for _ in $(seq 50); do grep -q "$PORT" target/backend.log 2>/dev/null && break; sleep 0.1; done
java -cp "$CP" -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED -Ddcfarm.server="http://127.0.0.1:$PORT/" \
  -Ddcfarm.h5="http://127.0.0.1:$PORT/h5/" -Ddcfarm.upload="http://127.0.0.1:$PORT/qiniu/upload" \
  -Ddcfarm.cashier="http://127.0.0.1:$PORT/h5/cashier/" \
  org.junit.runner.JUnitCore com.minovik.dcfarm.Device
