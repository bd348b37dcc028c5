package com.talvatia.pay.saas.mqtt;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.net.ServerSocket;
import java.util.Properties;

/**
 * Stands for the cloud's MQTT broker in tests: an embedded Moquette broker on 127.0.0.1, in memory,
 * with telemetry, bug reports and metrics off (no traffic leaves loopback).
 */
public final class TestMqttBroker {
    private final Server server = new Server();
    private int port;

    public int start() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Properties properties = new Properties();
        properties.setProperty("host", "127.0.0.1");
        properties.setProperty("port", String.valueOf(port));
        properties.setProperty("websocket_port", "disabled");
        properties.setProperty("allow_anonymous", "true");
        properties.setProperty("persistence_enabled", "false");
        properties.setProperty("telemetry_enabled", "false");
        properties.setProperty("use_bugsnag", "false");
        properties.setProperty("use_metrics", "false");
        server.startServer(new MemoryConfig(properties));
        return port;
    }

    public void stop() {
        server.stopServer();
    }
}
