/*
 * Test service that prints each received message and appends it to a static queue, which tests
 * poll to confirm what the consumer delivered.
 */
package com.landevio.kafka.service;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 示例服务：打印并保存收到的消息，代表应用自己的consumer.invoke.class
 */
public class PrintKafkaService implements LandevioKafkaService {
    public static BlockingQueue<String> messages = new LinkedBlockingQueue<String>();

    @Override
    public void invoke(String message) {
        System.out.println("-------收到消息：" + message + "-------");
        messages.add(message);
    }
}
