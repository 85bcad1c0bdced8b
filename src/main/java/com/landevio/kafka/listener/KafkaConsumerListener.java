package com.landevio.kafka.listener;

import com.landevio.kafka.manager.LandevioKafKaComsumer;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * kafka监听器
 */
public class KafkaConsumerListener implements ServletContextListener {
    @Override
    public void contextDestroyed(ServletContextEvent arg0) {
        //环境销毁时调用
    }

    @Override
    public void contextInitialized(ServletContextEvent arg0) {
        System.out.println("--------启动Kafka消费者监听-------------");
        //Servlet初始化时执行
        LandevioKafKaComsumer consumer = new LandevioKafKaComsumer();
        // The consumer is started here; contextDestroyed is empty, so nothing here stops it on
        // shutdown.
        consumer.start();
    }
}
