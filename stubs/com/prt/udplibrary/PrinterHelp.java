// Stand-in for com.prt.udplibrary.PrinterHelp (Hanyin printer UDP network-setting SDK, a vendor SDK, not
// served): builds the commands that set a network printer's address. The vendor's wire format is not known
// here; the stand-in builds text commands in the style of the search query the app sends
// (getval "printer_message"), addressed to the printer by serial number:
//   sn "<sn>" setval "<key>" "<value>"
package com.prt.udplibrary;

import java.nio.charset.StandardCharsets;

public class PrinterHelp {

    private static byte[] setval(String sn, String key, String value) {
        return ("sn \"" + sn + "\" setval \"" + key + "\" \"" + value + "\"").getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] ethDHCP(String sn, boolean enable) {
        return setval(sn, "eth_dhcp", enable ? "on" : "off");
    }

    public static byte[] ethIp(String sn, String ip) {
        return setval(sn, "eth_ip", ip);
    }

    public static byte[] ethSubnetMask(String sn, String mask) {
        return setval(sn, "eth_mask", mask);
    }

    public static byte[] ethGateway(String sn, String gateway) {
        return setval(sn, "eth_gateway", gateway);
    }

    public static byte[] saveParam(String sn) {
        return ("sn \"" + sn + "\" save").getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] resetPrinter(String sn) {
        return ("sn \"" + sn + "\" reset").getBytes(StandardCharsets.UTF_8);
    }
}
