/*
 * Declares the one callback that receives a consumed message as a string.
 */
package com.landevio.kafka.service;

/**
 * 消费kafka职责接口
 *
 */
public interface LandevioKafkaService {
    void invoke(String message);
}
