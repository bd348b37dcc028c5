// Stand-in for the campus-card payment terminal on serial port /dev/ttyS4 (ASCII line protocol of this till's
// terminal). "PAY <fen>" waits for a card: the test or run taps one with tapCard(), and the terminal answers
// "PAID <fen>" (or "FAIL <reason>" through decline()); "CANCEL" ends the wait without an answer.
package com.talvatia.devices;

import java.nio.charset.StandardCharsets;

public final class CardReaderStandIn implements SerialDevices.Device {
    public static final CardReaderStandIn INSTANCE = new CardReaderStandIn();

    private final StringBuilder line = new StringBuilder();
    private SerialDevices.Port port;
    private long pendingAmt = -1;

    private CardReaderStandIn() {
    }

    public synchronized long getPendingAmt() {
        return pendingAmt;
    }

    public synchronized void tapCard() {
        if (pendingAmt >= 0 && port != null) {
            port.reply(("PAID " + pendingAmt + "\r\n").getBytes(StandardCharsets.US_ASCII));
            pendingAmt = -1;
        }
    }

    public synchronized void decline(String reason) {
        if (pendingAmt >= 0 && port != null) {
            port.reply(("FAIL " + reason + "\r\n").getBytes(StandardCharsets.US_ASCII));
            pendingAmt = -1;
        }
    }

    @Override
    public synchronized void onReceive(byte[] data, SerialDevices.Port port) {
        this.port = port;
        line.append(new String(data, StandardCharsets.US_ASCII));
        int end;
        while ((end = line.indexOf("\r\n")) >= 0) {
            String cmd = line.substring(0, end).trim();
            line.delete(0, end + 2);
            if (cmd.startsWith("PAY ")) {
                pendingAmt = Long.parseLong(cmd.substring(4).trim());
            } else if ("CANCEL".equals(cmd)) {
                pendingAmt = -1;
            }
        }
    }
}
