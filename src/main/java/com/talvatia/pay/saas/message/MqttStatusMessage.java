/*
 * Message tagged MQTT_STATUS that carries a boolean connect flag for the MQTT link.
 */
package com.talvatia.pay.saas.message;

public class MqttStatusMessage extends BaseMessage {

    public boolean connect;

    public MqttStatusMessage( boolean connect) {
        this.connect = connect;
        this.what = MessageType.MQTT_STATUS;
    }
}
