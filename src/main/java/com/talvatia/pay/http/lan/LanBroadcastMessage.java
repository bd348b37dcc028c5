/*
 * Lombok data carrier that LanBroadcastManager turns into JSON for each datagram and
 * LanBroadcastReceiverManager parses back.
 */
package com.talvatia.pay.http.lan;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 局域网主机广播的内容：主机地址、离线服务端口、主机设备号和门店号。
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class LanBroadcastMessage {
    private String hostIp;
    private int port;
    private String appSn;
    private String shopId;
}
