// Stand-in for a serial weighing scale (the continuous/command ASCII protocol most retail scales speak). It holds a
// gross weight (set by tests or runs through setWeight) and answers what it is sent:
//   "W" -> one weight frame  "ST,GS,+0001.250kg\r\n" (US instead of ST while the weight is not stable; net = gross - tare)
//   "T" -> tare: the current gross becomes the tare;  "Z" -> zero: the current gross becomes the zero point.
package com.talvatia.devices;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class ScaleStandIn implements SerialDevices.Device {
    public static final ScaleStandIn INSTANCE = new ScaleStandIn();

    private double gross;
    private double zero;
    private double tare;
    private boolean stable = true;

    private ScaleStandIn() {
    }

    public synchronized void setWeight(double kg, boolean stable) {
        this.gross = kg;
        this.stable = stable;
    }

    public synchronized double getTare() {
        return tare;
    }

    public synchronized void reset() {
        gross = 0;
        zero = 0;
        tare = 0;
        stable = true;
    }

    @Override
    public synchronized void onReceive(byte[] data, SerialDevices.Port port) {
        for (byte b : data) {
            switch (b) {
                case 'W':
                    double net = gross - zero - tare;
                    String frame = String.format(Locale.US, "%s,%s,%s%09.3fkg\r\n", stable ? "ST" : "US",
                            tare == 0 ? "GS" : "NT", net < 0 ? "-" : "+", Math.abs(net));
                    port.reply(frame.getBytes(StandardCharsets.US_ASCII));
                    break;
                case 'T':
                    tare = gross - zero;
                    break;
                case 'Z':
                    zero = gross;
                    tare = 0;
                    break;
                default:
                    break;
            }
        }
    }
}
