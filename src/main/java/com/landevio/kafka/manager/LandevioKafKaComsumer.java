/*
 * Runs a Kafka consumer on its own thread: run() subscribes to the topic in the consumer.topic
 * property and polls in one-second rounds, passing each record value as a String to the service
 * from LandevioKafkaInvoke. shutdown() clears the volatile flag and waits for run() to return.
 */
package com.landevio.kafka.manager;

import com.landevio.kafka.service.LandevioKafkaService;
import com.landevio.kafka.tool.KafkaPropertiesUtil;
import com.landevio.kafka.tool.LandevioKafkaInvoke;

import java.time.Duration;
import java.util.Collections;
import java.util.Properties;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.log4j.Logger;

/**
 * kafka消费者
 *
 */
public class LandevioKafKaComsumer extends Thread {
    private Logger log = Logger.getLogger(LandevioKafKaComsumer.class);

    private Properties kafkaProperties = KafkaPropertiesUtil.getKafkaPro();

    /**
     * Cleared from another thread by shutdown, so it must stay volatile; the loop checks it only
     * between polls, so stopping can take up to about a second.
     */
    private volatile boolean running = true;

    @Override
    public void run() {
        try {
            KafkaConsumer consumer = new KafkaConsumer(kafkaProperties);
            // 订阅主题
            consumer.subscribe(Collections.singletonList(kafkaProperties.getProperty("consumer.topic")));
            while (running) {
                for (Object o : consumer.poll(Duration.ofSeconds(1))) {
                    ConsumerRecord record = (ConsumerRecord) o;
                    // 交给配置的服务处理
                    LandevioKafkaService service = (LandevioKafkaService) LandevioKafkaInvoke.getInstance();
                    if (service != null) {
                        service.invoke((String) record.value());
                    }
                }
            }
            consumer.close();
        } catch (Exception e) {
            log.error("kafka消费者错误：" + e.getMessage());
        }
    }

    /**
     * 停止消费，等待消费者关闭
     */
    public void shutdown() {
        running = false;
        try {
            // Blocks the caller until the polling loop has ended.
            join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
