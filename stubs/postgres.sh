#!/usr/bin/env bash
# Stands in for the Greenplum server: a throwaway PostgreSQL cluster on localhost:54329, user, password and database gp.
set -e
PORT=54329
DATA=/tmp/greenplum-standin
if ! ls /usr/lib/postgresql/*/bin/initdb >/dev/null 2>&1; then
	apt-get update -qq && apt-get install -y -qq postgresql >/dev/null
fi
BIN=$(ls -d /usr/lib/postgresql/*/bin | sort -V | tail -n 1)
as_owner() { if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$@"; else "$@"; fi; }
if "$BIN/pg_isready" -q -h localhost -p $PORT; then exit 0; fi
# A server left on this data folder but not answering here (another run, another network) is stopped, and the cluster made anew.
[ -f $DATA/postmaster.pid ] && as_owner "$BIN/pg_ctl" -D $DATA -m immediate stop >/dev/null 2>&1 || true
rm -rf $DATA && mkdir -p $DATA
[ "$(id -u)" = 0 ] && chown postgres $DATA
echo gp > $DATA.pw && chmod 644 $DATA.pw
as_owner "$BIN/initdb" -D $DATA -U gp --pwfile=$DATA.pw -A scram-sha-256 >/dev/null
as_owner "$BIN/pg_ctl" -D $DATA -l $DATA/server.log -w -o "-p $PORT -k $DATA -c listen_addresses=localhost" start >/dev/null
PGPASSWORD=gp "$BIN/createdb" -h localhost -p $PORT -U gp gp
