// Stand-in for the smart-plate RFID reader/writer (serial ASCII protocol of this till's reader). It holds the plates
// lying on it (putPlate / clear) and answers:
//   "READ\r\n"            -> "PLATES <uuid>=<goodsId>;<uuid>=<goodsId>;...\r\n" (goodsId "" when a plate is blank)
//   "WRITE <goodsId>\r\n" -> writes goodsId to every plate on it, then answers "WROTE <count>\r\n"
package com.talvatia.devices;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PlateReaderStandIn implements SerialDevices.Device {
    public static final PlateReaderStandIn INSTANCE = new PlateReaderStandIn();

    private final Map<String, String> plates = new LinkedHashMap<>();
    private final StringBuilder line = new StringBuilder();

    private PlateReaderStandIn() {
    }

    public synchronized void putPlate(String uuid, String goodsId) {
        plates.put(uuid, goodsId == null ? "" : goodsId);
    }

    public synchronized String getGoodsId(String uuid) {
        return plates.get(uuid);
    }

    public synchronized void clear() {
        plates.clear();
    }

    @Override
    public synchronized void onReceive(byte[] data, SerialDevices.Port port) {
        line.append(new String(data, StandardCharsets.US_ASCII));
        int end;
        while ((end = line.indexOf("\r\n")) >= 0) {
            String cmd = line.substring(0, end).trim();
            line.delete(0, end + 2);
            if ("READ".equals(cmd)) {
                StringBuilder answer = new StringBuilder("PLATES ");
                for (Map.Entry<String, String> e : plates.entrySet()) {
                    answer.append(e.getKey()).append('=').append(e.getValue()).append(';');
                }
                port.reply((answer + "\r\n").getBytes(StandardCharsets.US_ASCII));
            } else if (cmd.startsWith("WRITE ")) {
                String goodsId = cmd.substring(6).trim();
                for (String uuid : plates.keySet()) {
                    plates.put(uuid, goodsId);
                }
                port.reply(("WROTE " + plates.size() + "\r\n").getBytes(StandardCharsets.US_ASCII));
            }
        }
    }
}
