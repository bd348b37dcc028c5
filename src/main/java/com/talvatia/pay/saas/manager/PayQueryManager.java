package com.talvatia.pay.saas.manager;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.saas.utils.StringHelp;

/**
 * The scan payment waiting at the till: the customer code scanned before a pay type was chosen
 * (used by the next scan payment) and the tip that goes with it, and the amount to pay shown on
 * the customer's LCD.
 */
public class PayQueryManager {
    private static PayQueryManager instance;
    private static long scanAmt;

    private String prePayScanCode;
    private long serviceTip;

    private PayQueryManager() {
    }

    public static synchronized PayQueryManager getInstance() {
        if (instance == null) {
            instance = new PayQueryManager();
        }
        return instance;
    }

    public String getPrePayScanCode() {
        return prePayScanCode;
    }

    public void setPrePayScanCode(String prePayScanCode) {
        this.prePayScanCode = prePayScanCode;
    }

    public long getServiceTip() {
        return serviceTip;
    }

    public void setServiceTip(long serviceTip) {
        this.serviceTip = serviceTip;
    }

    /**
     * Shows amt (fen) as the amount to pay on the customer LCD.
     */
    public static void showScanAmt(long amt) {
        scanAmt = amt;
        SSDeviceManager.getInstance().showLCDText(StringHelp.formatMoneyFen(amt));
    }

    /**
     * Shows the amount to pay again (after a coupon screen used the LCD).
     */
    public static void startLCD() {
        SSDeviceManager.getInstance().showLCDText(StringHelp.formatMoneyFen(scanAmt));
    }

    /**
     * Blanks the customer LCD.
     */
    public static void clearLCD() {
        SSDeviceManager.getInstance().showLCDText("");
    }
}
