/*
 * Runs the host till's broadcaster and a secondary till's receiver in the same process. The
 * receiver and a scan are started before the host begins broadcasting, so the first broadcast can
 * be caught. Both listeners put messages into blocking queues, which the test drains with
 * timeouts. tearDown stops broadcasting, drops the listener and stops scanning and receiving,
 * leaving the singletons idle for the next test.
 */
package com.talvatia.pay.http.lan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Host discovery on a till without a LAN address: the host's broadcast goes to 127.0.0.1 and a
 * secondary till receiving there learns the host's address and shop.
 */
@RunWith(RobolectricTestRunner.class)
public class LanBroadcastTest {

    @After
    public void tearDown() {
        LanBroadcastManager.getInstance().stopBroadcast();
        LanBroadcastReceiverManager.getInstance().setListener(null);
        LanBroadcastReceiverManager.getInstance().stopScan();
        LanBroadcastReceiverManager.getInstance().stopReceiving();
    }

    @Test
    public void broadcastOnLoopback_isReceivedWithHostAndShop() throws Exception {
        final BlockingQueue<LanBroadcastMessage> hosts = new LinkedBlockingQueue<>();
        final BlockingQueue<LanBroadcastMessage> scans = new LinkedBlockingQueue<>();
        LanBroadcastReceiverManager receiver = LanBroadcastReceiverManager.getInstance();
        // The host listener and the scan listener are separate paths, and the test requires each
        // to report the host.
        receiver.setListener(new LanBroadcastReceiverManager.OnHostDiscoveredListener() {
            @Override
            public void onHostDiscovered(LanBroadcastMessage message) {
                hosts.add(message);
            }
        });
        receiver.startReceiving();
        assertTrue(receiver.isReceiving());
        receiver.startScan(new LanBroadcastReceiverManager.OnScanListener() {
            @Override
            public void onHostDiscovered(LanBroadcastMessage message) {
                scans.add(message);
            }
        });

        // Port, app serial and shop are sent in the broadcast. The receiver adds the sender's
        // address, which is loopback here.
        LanBroadcastManager.getInstance().start(16868, "SN-HOST", "SHOP-9");
        // Messages arrive on another thread, so the test waits up to 10 s for each queue instead
        // of checking it once.
        LanBroadcastMessage message = hosts.poll(10, TimeUnit.SECONDS);
        assertNotNull("no broadcast received", message);
        assertEquals("127.0.0.1", message.getHostIp());
        assertEquals(16868, message.getPort());
        assertEquals("SN-HOST", message.getAppSn());
        assertEquals("SHOP-9", message.getShopId());
        assertNotNull(scans.poll(10, TimeUnit.SECONDS));

        // After stopReceiving, isReceiving must report false.
        receiver.stopReceiving();
        assertTrue(!receiver.isReceiving());
    }
}
