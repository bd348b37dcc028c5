// Stand-in for a serial customer pole display (LCD). It understands the usual commands: ESC @ (0x1B 0x40) clears,
// ESC Q A <text> CR (0x1B 0x51 0x41 ... 0x0D) shows <text>. It keeps the text shown (getText) and answers nothing.
package com.talvatia.devices;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public final class PoleDisplayStandIn implements SerialDevices.Device {
    public static final PoleDisplayStandIn INSTANCE = new PoleDisplayStandIn();

    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private String text = "";

    private PoleDisplayStandIn() {
    }

    public synchronized String getText() {
        return text;
    }

    @Override
    public synchronized void onReceive(byte[] data, SerialDevices.Port port) {
        buffer.write(data, 0, data.length);
        byte[] all = buffer.toByteArray();
        int start = 0;
        for (int i = 0; i + 1 < all.length; i++) {
            if (all[i] == 0x1B && all[i + 1] == 0x40) {
                text = "";
                start = i + 2;
            }
            if (i + 2 < all.length && all[i] == 0x1B && all[i + 1] == 0x51 && all[i + 2] == 0x41) {
                int end = -1;
                for (int j = i + 3; j < all.length; j++) {
                    if (all[j] == 0x0D) {
                        end = j;
                        break;
                    }
                }
                if (end < 0) {
                    break;
                }
                text = new String(all, i + 3, end - i - 3, StandardCharsets.US_ASCII);
                start = end + 1;
                i = end;
            }
        }
        buffer.reset();
        buffer.write(all, start, all.length - start);
    }
}
