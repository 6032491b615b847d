#!/usr/bin/env bash
# Starts MariaDB when it is not running, then the goods-service stand-in of stubs/, then the
# service, which exports its Motan APIs on motan.port (8002). Ctrl-C stops both programs.
set -e
cd "$(dirname "$0")/.."
bash scripts/mariadb.sh
mvn -B -q compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
classpath="target/classes:$(cat target/classpath.txt)"
opens="--add-opens java.base/java.lang=ALL-UNNAMED"
java $opens -cp "$classpath" goods.standin.GoodsServiceStandIn &
trap 'kill $!' EXIT
java $opens -cp "$classpath" pool.service.ProviderPoolApplication
