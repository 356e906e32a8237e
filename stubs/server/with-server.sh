#!/usr/bin/env bash
# Runs the given command with the stand-in rest-ocr server listening on 127.0.0.1:8454, then stops it.
cd "$(dirname "$0")/../.." || exit 2
java stubs/server/RestOcrServer.java 8454 > "${TMPDIR:-/tmp}/rest-ocr-server.log" 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for _ in $(seq 1 100); do
  (exec 3<>/dev/tcp/127.0.0.1/8454) 2>/dev/null && break
  kill -0 $server 2>/dev/null || { cat "${TMPDIR:-/tmp}/rest-ocr-server.log"; exit 1; }
  sleep 0.2
done
"$@"
