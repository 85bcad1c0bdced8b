package com.landevio.kafka.listener;

import com.landevio.kafka.manager.LandevioKafKaComsumer;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * kafka监听器
 */
public class KafkaConsumerListener implements ServletContextListener {
    private LandevioKafKaComsumer consumer;

    @Override
    public void contextDestroyed(ServletContextEvent sce) {
        //环境销毁时调用
        consumer.shutdown();
    }

    @Override
    public void contextInitialized(ServletContextEvent sce) {
        System.out.println("--------启动Kafka消费者监听-------------");
        //Servlet初始化时执行
        consumer = new LandevioKafKaComsumer();
        // The consumer is started here; contextDestroyed stops it and waits until it is closed.
        consumer.start();
    }
}
