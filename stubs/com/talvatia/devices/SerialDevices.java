// Stand-in for the serial ports of the till: the device files /dev/ttyS* and /dev/ttyUSB* and the native open of
// the serial-port library (libserial_port.so, android_serialport_api). No device file is opened on the machine:
// each path is a virtual port wired to a stand-in device that answers from what it is sent:
//   /dev/ttyS1   ScaleStandIn        (weighing scale, "W" weight request, "T" tare, "Z" zero)
//   /dev/ttyS3   PoleDisplayStandIn  (customer LCD, keeps the text it is sent)
//   /dev/ttyUSB0 PlateReaderStandIn  (smart-plate RFID reader)
//   /dev/ttyS4   CardReaderStandIn   (campus-card payment terminal)
//   /dev/ttyS5   YqshPosStandIn      (YQSH card payment terminal, the path of the shop's YQSH terminal setting)
// Other paths fail to open as a missing port does.
package com.talvatia.devices;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class SerialDevices {

    /** A device on a virtual port: gets what the till writes and answers through the port. */
    public interface Device {
        void onReceive(byte[] data, Port port);
    }

    private static final Map<String, Device> DEVICES = new LinkedHashMap<>();

    static {
        DEVICES.put("/dev/ttyS1", ScaleStandIn.INSTANCE);
        DEVICES.put("/dev/ttyS3", PoleDisplayStandIn.INSTANCE);
        DEVICES.put("/dev/ttyUSB0", PlateReaderStandIn.INSTANCE);
        DEVICES.put("/dev/ttyS4", CardReaderStandIn.INSTANCE);
        DEVICES.put("/dev/ttyS5", YqshPosStandIn.INSTANCE);
    }

    private SerialDevices() {
    }

    /** The port paths present, as the library's port finder lists them. */
    public static synchronized List<String> list() {
        return new ArrayList<>(DEVICES.keySet());
    }

    public static synchronized void register(String path, Device device) {
        DEVICES.put(path, device);
    }

    /** Opens a port; a path without a device fails as the native open does. */
    public static synchronized Port open(String path, int baudrate, int flags) throws IOException {
        Device device = DEVICES.get(path);
        if (device == null) {
            throw new IOException("open " + path + " failed: no such device");
        }
        return new Port(path, baudrate, device);
    }

    /** One open port: the till's input and output streams. */
    public static final class Port {
        private final String path;
        private final int baudrate;
        private final Device device;
        private final LinkedBlockingQueue<byte[]> toTill = new LinkedBlockingQueue<>();
        private volatile boolean closed;
        private final InputStream in = new InputStream() {
            private byte[] current;
            private int pos;

            @Override
            public int read() throws IOException {
                byte[] one = new byte[1];
                int n = read(one, 0, 1);
                return n < 0 ? -1 : one[0] & 0xFF;
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                while (current == null || pos >= current.length) {
                    if (closed) {
                        return -1;
                    }
                    try {
                        current = toTill.poll(100, TimeUnit.MILLISECONDS);
                        pos = 0;
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        throw new IOException("interrupted");
                    }
                }
                int n = Math.min(len, current.length - pos);
                System.arraycopy(current, pos, b, off, n);
                pos += n;
                return n;
            }

            @Override
            public int available() {
                return current == null ? 0 : current.length - pos;
            }
        };
        private final OutputStream out = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                if (closed) {
                    throw new IOException("port closed");
                }
                byte[] data = new byte[len];
                System.arraycopy(b, off, data, 0, len);
                device.onReceive(data, Port.this);
            }
        };

        Port(String path, int baudrate, Device device) {
            this.path = path;
            this.baudrate = baudrate;
            this.device = device;
        }

        public String getPath() {
            return path;
        }

        public int getBaudrate() {
            return baudrate;
        }

        /** Bytes the device sends to the till. */
        public void reply(byte[] data) {
            if (!closed) {
                toTill.add(data);
            }
        }

        public InputStream getInputStream() {
            return in;
        }

        public OutputStream getOutputStream() {
            return out;
        }

        public void close() {
            closed = true;
        }
    }
}
