#!/usr/bin/env bash
# Starts the Parse server that the app's Parse SDK calls: npm's parse-server (package.json; `npm ci` installs it) on
# PostgreSQL 15, on the parse database, reached as this user through the local socket. Starts the cluster where it is
# down, makes the user's role where it is missing and the database anew, so that each start begins with no data (as
# root). Arguments: the app id, the client key, the master key, the port and the mount path (StoreServer.start() gives
# those of the app's settings). The server runs until this script's input ends (as the JVM that started it ends) or the
# script is stopped; it logs to the output and to target/parse-server-logs.
set -euo pipefail
cd "$(dirname "$0")/../.."
online() { [[ $(pg_lsclusters -h 15 main) == *online* ]]; }
online || pg_ctlcluster 15 main start || online
runuser -u postgres -- psql -q -h /var/run/postgresql -v user="$(id -un)" <<'SQL'
SELECT format('CREATE ROLE %I LOGIN', :'user') WHERE NOT EXISTS (SELECT FROM pg_roles WHERE rolname = :'user') \gexec
DROP DATABASE IF EXISTS parse;
SELECT format('CREATE DATABASE parse OWNER %I', :'user') \gexec
SQL
PARSE_SERVER_LOGS_FOLDER=target/parse-server-logs node node_modules/parse-server/bin/parse-server --databaseURI "postgres://$(id -un)@localhost/parse" \
  --databaseOptions '{"host":"/var/run/postgresql"}' \
  --appId "$1" --clientKey "$2" --masterKey "$3" --port "$4" --mountPath "$5" &
trap 'kill $!' EXIT
cat >/dev/null
