package com.talvatia.pay.saas.thirdPay.yqsh;

import java.nio.ByteBuffer;

/**
 * Builds the request frames of the YQSH serial POS. A frame is 0xEE, the length of what follows
 * it, a serial number, the command code (tc), the command data (big-endian) and an XOR check byte
 * over everything before it. Commands: 0x01 handshake, 0x02 read card, 0x03 trade (trade number
 * u16, amount in fen u32, timeout in seconds u16), 0x05 cancel, 0x06 trade query, 0x08 refund
 * (trade number, timeout), 0x09 refund query. The answers are read by PosResponseParser.
 */
public class PosProtocolService {
    private static final byte HEAD = (byte) 0xEE;
    private byte sno;

    public PosProtocolService() {
    }

    public byte[] buildHandshake() {
        return frame(0x01, new byte[0]);
    }

    public byte[] buildGetCard() {
        return frame(0x02, new byte[0]);
    }

    public byte[] buildTransaction(int transNo, int amountFen, int timeoutSeconds) {
        ByteBuffer data = ByteBuffer.allocate(8);
        data.putShort((short) transNo).putInt(amountFen).putShort((short) timeoutSeconds);
        return frame(0x03, data.array());
    }

    public byte[] buildCancel(int transNo) {
        return frame(0x05, transNo(transNo));
    }

    public byte[] buildQuery(int transNo) {
        return frame(0x06, transNo(transNo));
    }

    public byte[] buildRefund(int transNo, int timeoutSeconds) {
        ByteBuffer data = ByteBuffer.allocate(4);
        data.putShort((short) transNo).putShort((short) timeoutSeconds);
        return frame(0x08, data.array());
    }

    public byte[] buildRefundQuery(int transNo) {
        return frame(0x09, transNo(transNo));
    }

    private static byte[] transNo(int transNo) {
        return ByteBuffer.allocate(2).putShort((short) transNo).array();
    }

    private synchronized byte[] frame(int tc, byte[] data) {
        byte[] frame = new byte[data.length + 5];
        frame[0] = HEAD;
        frame[1] = (byte) (data.length + 3);
        frame[2] = sno++;
        frame[3] = (byte) tc;
        System.arraycopy(data, 0, frame, 4, data.length);
        byte check = 0;
        for (int i = 0; i < frame.length - 1; i++) {
            check ^= frame[i];
        }
        frame[frame.length - 1] = check;
        return frame;
    }
}
