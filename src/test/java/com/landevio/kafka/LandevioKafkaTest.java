/*
 * Integration tests that need a reachable Kafka broker and the config in src/main/webapp/WEB-INF.
 * One starts the webapp in embedded Jetty and waits for a sent message in PrintKafkaService's
 * queue. One reads the producer's keys back with a separate consumer group. One checks that a
 * missing folder keeps the loaded properties and an unknown service class gives null.
 */
package com.landevio.kafka;

import static org.junit.Assert.*;

import com.landevio.kafka.manager.LandevioKafkaProducer;
import com.landevio.kafka.service.PrintKafkaService;
import com.landevio.kafka.tool.KafkaPropertiesUtil;
import com.landevio.kafka.tool.LandevioKafkaInvoke;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.Test;

public class LandevioKafkaTest {
    @Test
    public void webappLoadsConfigAndConsumesSentMessage() throws Exception {
        // Kept so the assertion below can show that starting the webapp replaced the properties
        // object.
        Object before = KafkaPropertiesUtil.getKafkaPro();
        // Port 0 lets Jetty pick any free port.
        Server server = new Server(0);
        WebAppContext context = new WebAppContext("src/main/webapp", "/");
        context.setParentLoaderPriority(true);
        server.setHandler(context);
        server.start();
        try {
            assertNotSame(before, KafkaPropertiesUtil.getKafkaPro());
            String message = "webapp-" + UUID.randomUUID();
            LandevioKafkaProducer.sendMessage(message);
            String received;
            do {
                // Loops past messages left in the queue by earlier sends; after a 60-second
                // timeout the result is null, which ends the loop and fails the assertion.
                received = PrintKafkaService.messages.poll(60, TimeUnit.SECONDS);
            } while (received != null && !received.equals(message));
            assertEquals(message, received);
        } finally {
            server.stop();
        }
    }

    @Test
    public void producerKeepsTopicAndKeyAndGeneratesMissingKey() {
        new KafkaPropertiesUtil("src/main/webapp/WEB-INF");
        String topic = "producer-" + UUID.randomUUID();
        LandevioKafkaProducer.sendMessage(topic, "given-key", "with-key");
        LandevioKafkaProducer.sendMessage(topic, null, "without-key");
        // Cloned so the per-topic group id does not leak into the shared properties that the other
        // tests read.
        Properties props = (Properties) KafkaPropertiesUtil.getKafkaPro().clone();
        props.setProperty("group.id", topic);
        HashMap<String, String> keys = new HashMap<>();
        try (KafkaConsumer<String, String> consumer = new KafkaConsumer<>(props)) {
            consumer.subscribe(List.of(topic));
            // At most 60 one-second polls, stopping early once both values have been seen.
            for (int i = 0; i < 60 && keys.size() < 2; i++) {
                for (ConsumerRecord<String, String> record : consumer.poll(Duration.ofSeconds(1))) {
                    keys.put(record.value(), record.key());
                }
            }
        }
        assertEquals("given-key", keys.get("with-key"));
        // Parsing the generated key and printing it again proves it is a canonical UUID string; a
        // key that is not a UUID throws.
        assertEquals(UUID.fromString(keys.get("without-key")).toString(), keys.get("without-key"));
    }

    @Test
    public void missingFileKeepsConfigAndUnknownServiceGivesNull() {
        new KafkaPropertiesUtil("src/main/webapp/WEB-INF");
        Properties props = KafkaPropertiesUtil.getKafkaPro();
        new KafkaPropertiesUtil("target/no-such-folder");
        assertSame(props, KafkaPropertiesUtil.getKafkaPro());
        String className = props.getProperty("consumer.invoke.class");
        // Changes the shared properties object directly, so the finally block restores the class
        // name for later tests.
        props.setProperty("consumer.invoke.class", "com.landevio.kafka.NoSuchService");
        try {
            assertNull(LandevioKafkaInvoke.getInstance());
        } finally {
            props.setProperty("consumer.invoke.class", className);
        }
    }
}
