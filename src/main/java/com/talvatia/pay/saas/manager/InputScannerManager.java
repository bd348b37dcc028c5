package com.talvatia.pay.saas.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.InputDevice;
import android.view.KeyEvent;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.listener.OnScannerListener;

/**
 * Barcode scanners: a scanner that types like a keyboard (its keys are collected until Enter) and a built-in
 * scanner that sends its codes as a broadcast. A code goes to the one listener set; a locked listener (a
 * dialog that asks for a code) keeps the scanner until it is reset.
 */
public class InputScannerManager {
    /** The broadcast of built-in scanners (Sunmi) with the code in the "data" extra. */
    static final String ACTION_SCAN = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";

    private static final InputScannerManager instance = new InputScannerManager();

    private final StringBuilder buffer = new StringBuilder();
    private OnScannerListener listener;
    private boolean lock;
    private boolean deviceListenerAdded;

    private InputScannerManager() {
    }

    public static InputScannerManager getInstance() {
        return instance;
    }

    /** Sets the listener unless a locked one holds the scanner. */
    public synchronized void setOnScannerListener(OnScannerListener listener) {
        if (!lock) {
            this.listener = listener;
        }
    }

    /** Sets the listener; with lock it keeps the scanner until resetScanListener (null frees it). */
    public synchronized void setOnScannerListener(boolean lock, OnScannerListener listener) {
        this.listener = listener;
        this.lock = lock && listener != null;
    }

    /** Frees the scanner: no listener, no lock. */
    public synchronized void resetScanListener() {
        listener = null;
        lock = false;
        buffer.setLength(0);
    }

    public synchronized void setLock(boolean lock) {
        this.lock = lock;
    }

    /** Listens to the built-in scanner's broadcasts (once). */
    public void addDeviceScanListener() {
        if (deviceListenerAdded) {
            return;
        }
        deviceListenerAdded = true;
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onScanResult(intent.getStringExtra("data"));
            }
        };
        // The scanner service is another app, so the receiver must be exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CustomApplicaiton.applicaiton.registerReceiver(receiver, new IntentFilter(ACTION_SCAN), Context.RECEIVER_EXPORTED);
        } else {
            CustomApplicaiton.applicaiton.registerReceiver(receiver, new IntentFilter(ACTION_SCAN));
        }
    }

    /** A dialog's keys: true when the key came from a scanner and was taken. */
    public boolean dialogKeyCode(KeyEvent event) {
        return dispatchKeyEvent(event);
    }

    /**
     * A key of a hardware keyboard (a scanner types like one): its character is collected, Enter hands the
     * collected code to the listener. Keys are only taken while a listener is set; soft-keyboard keys never.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (listener == null || !isHardwareKey(event)) {
            return false;
        }
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            String code;
            synchronized (this) {
                code = buffer.toString();
                buffer.setLength(0);
            }
            onScanResult(code);
            return true;
        }
        int c = event.getUnicodeChar();
        if (c > 0 && !Character.isISOControl(c)) {
            synchronized (this) {
                buffer.append((char) c);
            }
        }
        return true;
    }

    private static boolean isHardwareKey(KeyEvent event) {
        InputDevice device = event.getDevice();
        return device == null ? event.getDeviceId() > 0 : !device.isVirtual();
    }

    /** A scanned code (keyboard scanner, built-in scanner or camera) for the listener; empty codes are dropped. */
    public void onScanResult(String code) {
        OnScannerListener current = listener;
        if (TextUtils.isEmpty(code) || current == null) {
            return;
        }
        XLog.d("scan: " + code);
        current.onScannerResult(code.trim());
    }
}
