/*
 * Device-binding message whose tag is fixed to DEVICE_BIND_SUCCESS and which carries the device
 * type and value as strings.
 */
package com.talvatia.pay.saas.message;

public class DeviceBindMessage extends BaseMessage {

    public String deviceType;

    public  String deviceValue;

    public DeviceBindMessage() {
        what = MessageType.DEVICE_BIND_SUCCESS;
    }

    public DeviceBindMessage(String deviceType, String deviceValue) {
        // Chains to the no-argument constructor so the tag is set before the two strings.
        this();
        this.deviceType = deviceType;
        this.deviceValue = deviceValue;
    }
}
