#!/usr/bin/env bash
# Installs MariaDB from Debian's packages if missing, starts it, creates database upos (user upos/upos on
# 127.0.0.1:3306) and loads 003_upos/src/main/resources/sql/schema.sql and data.sql afresh.
set -euo pipefail
cd "$(dirname "$0")/.."
SUDO=""; [ "$(id -u)" -eq 0 ] || SUDO="sudo"

if ! command -v mariadbd >/dev/null 2>&1 && [ ! -x /usr/sbin/mariadbd ]; then
  $SUDO apt-get update -qq
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq mariadb-server >/dev/null
fi

if ! mysqladmin ping --silent >/dev/null 2>&1; then
  $SUDO service mariadb start >/dev/null
  for _ in $(seq 1 30); do mysqladmin ping --silent >/dev/null 2>&1 && break; sleep 1; done
fi

$SUDO mariadb -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS upos CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci;
CREATE USER IF NOT EXISTS 'upos'@'127.0.0.1' IDENTIFIED BY 'upos';
CREATE USER IF NOT EXISTS 'upos'@'localhost' IDENTIFIED BY 'upos';
GRANT ALL PRIVILEGES ON upos.* TO 'upos'@'127.0.0.1';
GRANT ALL PRIVILEGES ON upos.* TO 'upos'@'localhost';
SQL

sql=003_upos/src/main/resources/sql
mariadb --default-character-set=utf8mb4 -h127.0.0.1 -uupos -pupos upos < "$sql/schema.sql"
mariadb --default-character-set=utf8mb4 -h127.0.0.1 -uupos -pupos upos < "$sql/data.sql"
echo "MariaDB ready: upos on 127.0.0.1:3306, schema and seed loaded"
