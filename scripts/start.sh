#!/usr/bin/env bash
# Starts the back office on http://127.0.0.1:8080/ with what it needs: MariaDB with schema.sql and data.sql
# loaded (scripts/db.sh), the stand-in servers of stubs/hosts, and 003_upos in Jetty.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/db.sh
mvn -B -q install -DskipTests
mvn -B -q -f stubs/hosts/pom.xml exec:java > hosts.log 2>&1 &
hosts=$!
trap 'kill $hosts 2>/dev/null' EXIT
echo "stand-in servers starting (log: hosts.log); back office at http://127.0.0.1:8080/ (login page: /logintest)"
mvn -B -q -f 003_upos/pom.xml jetty:run
