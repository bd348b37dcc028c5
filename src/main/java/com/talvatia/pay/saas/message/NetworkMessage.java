/*
 * Message tagged NETWORK_STATUS, value 999, carrying a boolean connect flag.
 */
package com.talvatia.pay.saas.message;

public class NetworkMessage extends BaseMessage {

    public boolean connect;

    public NetworkMessage( boolean connect) {
        this.connect = connect;
        this.what = MessageType.NETWORK_STATUS;
    }
}
