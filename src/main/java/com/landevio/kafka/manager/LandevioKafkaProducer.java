/*
 * Sends one string message to Kafka per call, off the caller's thread: each sendMessage overload
 * builds a producer thread and starts it. The constructor resolves the topic and key, and run
 * opens a KafkaProducer from the shared configuration, sends the record and closes it. The call
 * returns before the send finishes, and errors are only logged.
 */
package com.landevio.kafka.manager;

import com.landevio.kafka.tool.KafkaPropertiesUtil;

import java.util.Properties;
import java.util.UUID;

import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.log4j.Logger;

/**
 * kafka生产者
 *
 */
public class LandevioKafkaProducer extends Thread {
    private Logger log = Logger.getLogger(LandevioKafkaProducer.class);

    private String topic ;
    private String key;
    /**
     * Read once, when the object is built; if no configuration was loaded this is null, and an
     * empty topic then throws a NullPointerException at getProperty.
     */
    private Properties kafkaProperties = KafkaPropertiesUtil.getKafkaPro();
    private String message = null;

    public LandevioKafkaProducer(String topic, String key, String message) {
        // Null or "" falls back to produce.topic, so sendMessage("", k, m) goes to the configured
        // topic.
        if (topic != null && !"".equals(topic)) {
            this.topic = topic;
        } else {
            this.topic = kafkaProperties.getProperty("produce.topic");
        }
        // Only null gets a random UUID; an empty key is sent unchanged.
        if (key == null) {
            this.key = UUID.randomUUID().toString();
        } else {
            this.key = key;
        }
        this.message = message;
    }

    @Override
    public void run() {
        // Try-with-resources closes the producer when the block ends, and close waits for the
        // pending send, so each thread owns one short-lived producer.
        try (KafkaProducer producer = new KafkaProducer(kafkaProperties)) {
            // 消息实体
            ProducerRecord record = new ProducerRecord<String, String>(topic, key, message.toString());
            // 发送消息
            producer.send(record);
        } catch (Exception e) {
            // A null message fails at toString and also ends up here, as a log entry only.
            log.error("kafka生产者错误：" + e.getMessage());
        }
    }

    /**
     * 发送消息
     *
     * @param topic 主题，空字符串则默认按照配置文件
     * @param key   消息key
     * @param message   消息内容
     */
    public static void sendMessage(String topic, String key, String message) {
        // Each message gets its own new thread.
        new LandevioKafkaProducer(topic, key, message).start();
    }

    /**
     * 发送消息，topic为配置文件默认内容
     *
     * @param key 消息key
     * @param message 消息内容
     */
    public static void sendMessage(String key, String message) {
        new LandevioKafkaProducer("", key, message).start();
    }

    /**
     * 发送消息，topic为配置文件默认内容，并自动生成key
     *
     * @param message 消息内容
     */
    public static void sendMessage(String message) {
        new LandevioKafkaProducer("", null, message).start();
    }
}
