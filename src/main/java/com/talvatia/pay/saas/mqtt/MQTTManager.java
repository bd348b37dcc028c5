/*
 * Process-wide singleton holding at most one Paho client. connect closes any previous client, then
 * reads host, port, topic and credentials from the config. It builds a client with in-memory
 * persistence, clean session and automatic reconnect, and connects. Subscribing happens in
 * connectComplete, so it is repeated after every reconnect. Payloads go to the single shared
 * handler, and state changes are posted as MqttStatusMessage.
 */
package com.talvatia.pay.saas.mqtt;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.message.MqttStatusMessage;
import com.talvatia.pay.saas.utils.EventBusHelp;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * 收银机的 MQTT 连接（Eclipse Paho）：按云端下发的配置连接门店的消息服务并订阅主题，收到的消息交给
 * MqttMessageHandler 分发。断线后自动重连，连接状态以 MqttStatusMessage 通知界面。
 */
public class MQTTManager {
    private static final String TAG = "MQTTManager";

    private static final MQTTManager instance = new MQTTManager();

    /**
     * One handler serves all messages and is kept across reconnects and client changes.
     */
    private final MqttMessageHandler defaultHandler = new MqttMessageHandler();
    /**
     * connect and disconnect are synchronized, but the callback threads and isConnected read these
     * fields without the lock. Marking them volatile lets those readers see the latest values.
     */
    private volatile MqttClient client;
    private volatile String topic = "";
    private volatile String mqttType = "";

    private MQTTManager() {
    }

    public static MQTTManager getInstance() {
        return instance;
    }

    public MqttMessageHandler getDefaultHandler() {
        return defaultHandler;
    }

    /**
     * 当前连接配置的类型，云端的 mqttType 变化时重新取配置
     */
    public String getUrlMqttType() {
        return mqttType;
    }

    public boolean isConnected() {
        MqttClient current = client;
        return current != null && current.isConnected();
    }

    /**
     * 按配置 {mqttType, host, port, clientId, userName, password, topic} 重新连接并订阅 topic
     */
    public synchronized void connect(JSONObject config) throws MqttException {
        if (config == null) {
            return;
        }
        // The old client is closed before the host is checked, so a config without a host leaves
        // no client at all. A null config returns earlier and keeps the current connection.
        disconnect();
        String host = config.optString("host");
        int port = config.optInt("port", 1883);
        if (TextUtils.isEmpty(host)) {
            XLog.w(TAG + " MQTT 配置没有地址：" + config);
            return;
        }
        // These are stored before the client exists, so subscribe finds the topic once the
        // connection completes.
        mqttType = config.optString("mqttType");
        topic = config.optString("topic");
        String uri = (host.contains("://") ? host : "tcp://" + host) + ":" + port;
        // Uses the clientId from the config, or a generated one when the config has none.
        MqttClient newClient = new MqttClient(uri, config.optString("clientId", MqttClient.generateClientId()), new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        // With a clean session the server keeps no subscriptions between connections. This is why
        // subscribe runs on every completed connection.
        options.setCleanSession(true);
        options.setAutomaticReconnect(true);
        options.setKeepAliveInterval(60);
        options.setConnectionTimeout(10);
        // Credentials are set only when a user name is present. The password then defaults to
        // empty text if the config lacks it.
        if (!TextUtils.isEmpty(config.optString("userName"))) {
            options.setUserName(config.optString("userName"));
            options.setPassword(config.optString("password").toCharArray());
        }
        newClient.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                XLog.i(TAG + " MQTT 已连接 " + serverURI + " reconnect=" + reconnect);
                // Runs on the first connect and on each automatic reconnect.
                subscribe();
                EventBusHelp.post(new MqttStatusMessage(true));
            }

            @Override
            public void connectionLost(Throwable cause) {
                XLog.w(TAG + " MQTT 断开：" + (cause == null ? "" : cause.getMessage()));
                EventBusHelp.post(new MqttStatusMessage(false));
            }

            @Override
            public void messageArrived(String messageTopic, MqttMessage message) {
                // The payload is decoded as UTF-8 text and handed over as JSON text.
                String json = new String(message.getPayload(), StandardCharsets.UTF_8);
                XLog.i(TAG + " 【接收消息】 topic=" + messageTopic + " json=" + json);
                defaultHandler.handleJSON(json);
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        // Assigned before connecting, so the callback's subscribe and isConnected see this client.
        // If connect throws, the exception reaches the caller and this client stays assigned.
        client = newClient;
        XLog.i(TAG + " 连接 MQTT " + uri + " topic=" + topic + " mqttType=" + mqttType);
        newClient.connect(options);
    }

    private void subscribe() {
        MqttClient current = client;
        // Without a topic nothing is subscribed, although the connection stays up.
        if (current == null || TextUtils.isEmpty(topic)) {
            return;
        }
        try {
            // QoS 1: each message arrives at least once.
            current.subscribe(topic, 1);
        } catch (MqttException e) {
            XLog.e(TAG + " 订阅失败 " + topic, e);
        }
    }

    public synchronized void disconnect() {
        if (client == null) {
            return;
        }
        try {
            // disconnect is called only on a live connection, but close always runs. An exception
            // is logged and not rethrown.
            if (client.isConnected()) {
                client.disconnect();
            }
            client.close();
        } catch (MqttException e) {
            XLog.e(TAG + " 断开 MQTT 异常", e);
        }
        // Cleared even after a failed close, so the next connect starts from no client.
        client = null;
    }
}
