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
if [ ! -f $DATA/PG_VERSION ]; then
	mkdir -p $DATA
	[ "$(id -u)" = 0 ] && chown postgres $DATA
	echo gp > $DATA.pw && chmod 644 $DATA.pw
	as_owner "$BIN/initdb" -D $DATA -U gp --pwfile=$DATA.pw -A scram-sha-256 >/dev/null
	FIRST=1
fi
as_owner "$BIN/pg_ctl" -D $DATA -l $DATA/server.log -w -o "-p $PORT -k /tmp -c listen_addresses=localhost" start >/dev/null
if [ -n "$FIRST" ]; then PGPASSWORD=gp "$BIN/createdb" -h localhost -p $PORT -U gp gp; fi
