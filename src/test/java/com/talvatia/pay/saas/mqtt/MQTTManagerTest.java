/*
 * Checks that the MQTT client singleton connects to an in-memory broker on a free loopback port,
 * subscribes the configured topic, and passes a published order message to OrderManager's queue.
 * Each test starts a fresh TestMqttBroker and reads its port. It then clears OrderManager's
 * private "started" flag by reflection. A second Paho client publishes the message while the test
 * polls the private "queue" list, also read by reflection. Teardown disconnects the singleton
 * before stopping the broker.
 */
package com.talvatia.pay.saas.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.model.MqttOrderModel;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The till's MQTT client against the broker stand-in on loopback: it connects with the shop's
 * configuration, subscribes its topic and hands an online order message to the order queue.
 */
@RunWith(RobolectricTestRunner.class)
public class MQTTManagerTest {

    /**
     * Both are set again in setUp for every test; port is the one TestMqttBroker.start picked by
     * briefly binding a ServerSocket on port 0.
     */
    private TestMqttBroker broker;
    private int port;

    @Before
    public void setUp() throws Exception {
        broker = new TestMqttBroker();
        port = broker.start();
        // the queue is fetched only once a login's makeup started it (pushThirdOrders); singletons outlive tests
        Field started = OrderManager.class.getDeclaredField("started");
        started.setAccessible(true);
        started.set(OrderManager.getInstance(), false);
    }

    @After
    public void tearDown() {
        // Runs even when a test fails midway, so the next test's assertFalse(isConnected()) is not
        // spoiled by a connection left open.
        MQTTManager.getInstance().disconnect();
        broker.stop();
    }

    /**
     * Returns the list object held in OrderManager's private "queue" field, not a copy, so callers
     * must lock it while walking it.
     */
    private static List<MqttOrderModel> orderQueue() throws Exception {
        Field field = OrderManager.class.getDeclaredField("queue");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<MqttOrderModel> queue = (List<MqttOrderModel>) field.get(OrderManager.getInstance());
        return queue;
    }

    private static boolean queued(String orderNo) throws Exception {
        List<MqttOrderModel> queue = orderQueue();
        // Holding the list's monitor keeps any writer that locks the same list from changing it
        // mid-loop, which could otherwise throw ConcurrentModificationException.
        synchronized (queue) {
            for (MqttOrderModel model : queue) {
                // The order number is the receiver of equals, so a queued model with a null
                // orderNo simply does not match.
                if (orderNo.equals(model.orderNo)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void connect_subscribesAndQueuesPushedOrders() throws Exception {
        JSONObject config = new JSONObject();
        config.put("mqttType", "01");
        config.put("host", "127.0.0.1");
        config.put("port", port);
        config.put("clientId", "till-SN1");
        config.put("topic", "shop/S1/till/SN1");
        // Relies on tearDown having disconnected the singleton after any earlier test in the same
        // run.
        assertFalse(MQTTManager.getInstance().isConnected());
        MQTTManager.getInstance().connect(config);
        assertTrue(MQTTManager.getInstance().isConnected());
        assertEquals("01", MQTTManager.getInstance().getUrlMqttType());

        // A separate client with in-memory persistence publishes to the till's topic and leaves no
        // files behind.
        MqttClient cloud = new MqttClient("tcp://127.0.0.1:" + port, "cloud", new MemoryPersistence());
        cloud.connect();
        try {
            String message = "{\"toObject\":\"00\",\"orderNo\":\"9001\",\"orderState\":\"03\",\"isMealOrder\":\"0\"}";
            // The message is published again every 300 ms for up to 10 s, about 33 tries. A
            // message sent before the till's subscription is active is not delivered, so a single
            // publish could be lost. Duplicates only make 9001 appear more than once, and queued()
            // still finds it.
            long end = System.currentTimeMillis() + 10000;
            while (!queued("9001") && System.currentTimeMillis() < end) {
                cloud.publish("shop/S1/till/SN1", new MqttMessage(message.getBytes(StandardCharsets.UTF_8)));
                Thread.sleep(300);
            }
            assertTrue("the pushed order was not queued", queued("9001"));
        } finally {
            // Runs in finally so the publishing client is shut down even when the assertion fails.
            cloud.disconnect();
            cloud.close();
        }

        MQTTManager.getInstance().disconnect();
        assertFalse(MQTTManager.getInstance().isConnected());
    }
}
