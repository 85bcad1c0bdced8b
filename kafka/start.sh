#!/bin/bash
# 在localhost:9092启动单节点Kafka（Maven Central的kafka_2.13），停止：kill $(cat target/kafka.pid)
set -e
cd "$(dirname "$0")/.."
mkdir -p target
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt
CP=$(cat target/cp.txt)
if [ ! -f target/kafka-logs/meta.properties ]; then
    ID=$(java -cp "$CP" kafka.tools.StorageTool random-uuid)
    java -cp "$CP" kafka.tools.StorageTool format --standalone -t "$ID" -c kafka/server.properties
fi
nohup java -cp "$CP" kafka.Kafka kafka/server.properties > target/kafka.log 2>&1 &
echo $! > target/kafka.pid
for i in $(seq 60); do
    (echo > /dev/tcp/localhost/9092) 2>/dev/null && exit 0
    sleep 1
done
echo "Kafka did not start, see target/kafka.log" >&2
exit 1
