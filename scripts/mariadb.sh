#!/usr/bin/env bash
# Installs MariaDB from Debian's packages when it is missing, (re)starts it when it does not run
# with lower-case table names, and creates the database and user that
# src/main/resources/application.properties names.
set -e
if ! command -v mysqld_safe >/dev/null; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
# the given SQL names PROVIDER_PRODUCT_FASHION in upper case; Hibernate makes it lower case
if [ "$(mysql -uroot -N -e 'select @@lower_case_table_names' 2>/dev/null)" != 1 ]; then
    mysqladmin -uroot shutdown >/dev/null 2>&1 || true
    mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
    (mysqld_safe --lower-case-table-names=1 >/dev/null 2>&1 &)
    for _ in $(seq 60); do
        mysqladmin ping --silent >/dev/null 2>&1 && break
        sleep 1
    done
fi
mysql -uroot -e "create database if not exists provider_pool character set utf8mb4;
create user if not exists 'pool'@'localhost' identified by 'pool';
grant all on provider_pool.* to 'pool'@'localhost';"
