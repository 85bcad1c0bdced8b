/*
 * Creates, by reflection, an instance of the class named in consumer.invoke.class and returns it
 * as a plain Object. Any failure is logged and gives null.
 */
package com.landevio.kafka.tool;

import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * 获取服务实例
 * 
 * 
 */
public class LandevioKafkaInvoke {
    private static Logger log = Logger.getLogger(LandevioKafkaInvoke.class);

    /**
     * 按配置的consumer.invoke.class产生服务实例
     * 
     * @return 服务实例，失败时为null
     */
    public static Object getInstance() {
        Object ret = null;
        try {
            Properties kafkaProperties = KafkaPropertiesUtil.getKafkaPro();
            // If the configuration was never loaded, or the key is missing, this line or forName
            // throws a NullPointerException, which the catch turns into null.
            String className = kafkaProperties.getProperty("consumer.invoke.class");
            Class<?> clazz = Class.forName(className);
            if (clazz != null) {
                // The class needs an accessible no-argument constructor.
                ret = clazz.newInstance();
            }
        } catch (Exception e) {
            ret = null;
            log.error("LandevioKafkaInvoke：" + e.getMessage());
            e.printStackTrace();
        } catch (Error e) {
            ret = null;
            log.error("LandevioKafkaInvoke：" + e.getMessage());
            e.printStackTrace();
        }
        return ret;
    }
}
