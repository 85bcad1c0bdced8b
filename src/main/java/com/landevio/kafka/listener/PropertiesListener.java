/*
 * Loads the Kafka configuration at web application startup by handing the real path of WEB-INF to
 * KafkaPropertiesUtil, whose constructor fills the static Properties that the producer and the
 * invoke helper read later; code that reads that configuration needs this listener to have run
 * first.
 */
package com.landevio.kafka.listener;

import com.landevio.kafka.tool.KafkaPropertiesUtil;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * 启动时从WEB-INF目录加载kafka配置文件
 */
public class PropertiesListener implements ServletContextListener {
    @Override
    public void contextDestroyed(ServletContextEvent sce) {
        //环境销毁时调用
    }

    /**
     * 以WEB-INF的实际路径初始化配置
     */
    @Override
    public void contextInitialized(ServletContextEvent sce) {
        ServletContext context = sce.getServletContext();
        String realPath = context.getRealPath("/WEB-INF");
        System.out.println("-------文件地址："+realPath+"-------");
        //Servlet初始化时执行
        new KafkaPropertiesUtil(realPath);
    }
}
