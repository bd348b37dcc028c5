// Stand-in for the YQSH card payment terminal on serial port /dev/ttyS5 (the path its terminal setting names), with
// one card laid on it. It reads the frames the till's YQSH work writes (0xEE, length, serial number, command,
// big-endian data, XOR check) and answers each with 0xEE, the length of what follows, the serial number and command,
// two zero bytes, a four-hex-digit answer code (0x9000 success) and the answer's data: 0x01 handshake; 0x02 the card
// (number, balance in fen, identity code, rate, name); 0x03 a sale of the amount asked (trade number, fen), taken off
// the card at once (9150 a trade number used before); 0x06 a trade's result (trade number, card, amount, balance
// after it, two zero bytes, name; 9200 balance too low, 9253 no such trade); 0x05 cancels a trade not yet taken;
// 0x08 refunds a taken trade back to the card, 0x09 answers whether it was (9253 when not).
package com.talvatia.devices;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class YqshPosStandIn implements SerialDevices.Device {
    public static final YqshPosStandIn INSTANCE = new YqshPosStandIn();

    private static final int CARD_NO = 880001;
    private static final byte[] NAME = "Card holder".getBytes(StandardCharsets.UTF_8);

    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    /** Trade number -> [amount in fen, state: 0 taken, 1 refunded, 2 cancelled, 3 declined]. */
    private final Map<Integer, long[]> trades = new HashMap<>();
    private long balance = 50000;

    private YqshPosStandIn() {
    }

    /** The card's balance, in fen. */
    public synchronized long getBalance() {
        return balance;
    }

    @Override
    public synchronized void onReceive(byte[] data, SerialDevices.Port port) {
        pending.write(data, 0, data.length);
        byte[] buf = pending.toByteArray();
        int pos = 0;
        while (buf.length - pos >= 2 && buf.length - pos >= (buf[pos + 1] & 0xFF) + 2) {
            int end = pos + (buf[pos + 1] & 0xFF) + 2;
            if (buf[pos] == (byte) 0xEE) {
                byte check = 0;
                for (int i = pos; i < end - 1; i++) {
                    check ^= buf[i];
                }
                ByteBuffer args = ByteBuffer.wrap(buf, pos + 4, end - pos - 5);
                port.reply(check == buf[end - 1] ? answer(buf[pos + 2], buf[pos + 3], args)
                        : frame(buf[pos + 2], buf[pos + 3], 0x9003, new byte[0]));
            }
            pos = end;
        }
        pending.reset();
        pending.write(buf, pos, buf.length - pos);
    }

    private byte[] answer(byte sno, byte tc, ByteBuffer args) {
        switch (tc) {
            case 0x01:
            case 0x07:
                return frame(sno, tc, 0x9000, new byte[0]);
            case 0x02:
                return frame(sno, tc, 0x9000, ByteBuffer.allocate(12 + NAME.length).putInt(CARD_NO).putInt((int) balance)
                        .putShort((short) 1).putShort((short) 100).put(NAME).array());
            case 0x03: {
                int transNo = args.getShort() & 0xFFFF;
                long amount = args.getInt() & 0xFFFFFFFFL;
                if (trades.containsKey(transNo)) {
                    return frame(sno, tc, 0x9150, new byte[0]);
                }
                boolean covered = amount <= balance;
                if (covered) {
                    balance -= amount;
                }
                trades.put(transNo, new long[]{amount, covered ? 0 : 3});
                return frame(sno, tc, 0x9000, new byte[0]);
            }
            case 0x05: {
                long[] trade = trades.get(args.getShort() & 0xFFFF);
                if (trade != null && trade[1] == 3) {
                    trade[1] = 2;
                }
                return frame(sno, tc, 0x9000, new byte[0]);
            }
            case 0x06: {
                int transNo = args.getShort() & 0xFFFF;
                long[] trade = trades.get(transNo);
                if (trade == null || trade[1] == 2) {
                    return frame(sno, tc, 0x9253, new byte[0]);
                }
                if (trade[1] == 3) {
                    return frame(sno, tc, 0x9200, new byte[0]);
                }
                return frame(sno, tc, 0x9000, ByteBuffer.allocate(16 + NAME.length).putShort((short) transNo).putInt(CARD_NO)
                        .putInt((int) trade[0]).putInt((int) balance).putShort((short) 0).put(NAME).array());
            }
            case 0x08: {
                long[] trade = trades.get(args.getShort() & 0xFFFF);
                if (trade == null || trade[1] != 0) {
                    return frame(sno, tc, 0x9253, new byte[0]);
                }
                balance += trade[0];
                trade[1] = 1;
                return frame(sno, tc, 0x9000, new byte[0]);
            }
            case 0x09: {
                long[] trade = trades.get(args.getShort() & 0xFFFF);
                return frame(sno, tc, trade != null && trade[1] == 1 ? 0x9000 : 0x9253, new byte[0]);
            }
            default:
                return frame(sno, tc, 0x9002, new byte[0]);
        }
    }

    private static byte[] frame(byte sno, byte tc, int code, byte[] data) {
        return ByteBuffer.allocate(8 + data.length).put((byte) 0xEE).put((byte) (6 + data.length)).put(sno).put(tc)
                .putShort((short) 0).putShort((short) code).put(data).array();
    }
}
