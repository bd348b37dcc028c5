// Stand-in for com.sankuai.hardware.mthwsrvmgrsdk.MTHardwareCenter (Meituan hardware service SDK, a vendor
// device SDK, not served): the scale's price display. There is no display here; it keeps the last prices sent.
package com.sankuai.hardware.mthwsrvmgrsdk;

public class MTHardwareCenter {

    private static final MTHardwareCenter INSTANCE = new MTHardwareCenter();

    private float unitPrice;
    private float totalPrice;

    private MTHardwareCenter() {
    }

    public static MTHardwareCenter get() {
        return INSTANCE;
    }

    public void setUnitAndTotalPrices(float unitPrice, float totalPrice) {
        this.unitPrice = unitPrice;
        this.totalPrice = totalPrice;
    }
}
