/*
 * Keeps the Kafka configuration in one static Properties that is shared by all callers. The
 * constructor reads kafka.properties from the given directory into it, and getKafkaPro hands it
 * out. Constructing the object matters only for this side effect, and a later call replaces the
 * loaded values.
 */
package com.landevio.kafka.tool;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

/**
 * 读取配置文件
 *
 */
public class KafkaPropertiesUtil {

    /**
     * Stays null until a constructor call loads a file without error.
     */
    private static Properties kafkaPro = null;

    /**
     * 返回配置文件
     * @return 已加载的配置，未加载时为null
     */
    public static Properties getKafkaPro() {
        return kafkaPro;
    }



    /**
     * 获取文件
     * @param filePath 文件路径
     * @return 配置文件，找不到时为null
     */
    private static FileInputStream getPropertiesFile(String filePath) {
        FileInputStream propertiesFile = null;
        try {
            // When the file is missing, the stack trace is printed and null is returned, so the
            // constructor skips loading.
            propertiesFile = new FileInputStream(filePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return propertiesFile;
    }


    /**
     * 从指定目录加载kafka.properties
     */
    public KafkaPropertiesUtil(String indexPath){
        FileInputStream kafkaProFile = getPropertiesFile(indexPath+"/kafka.properties");

        // With no file, kafkaPro keeps whatever value it held before.
        if(kafkaProFile != null){
            try {
                // 初始化配置文件
                kafkaPro = new Properties();
                kafkaPro.load(kafkaProFile);
            }  catch (IOException e) {
                // On a read error, partly loaded values are dropped and the configuration is null
                // again.
                kafkaPro = null;
                e.printStackTrace();
            }finally {
                // The stream is closed whether the load succeeded or failed.
                try {
                    kafkaProFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
