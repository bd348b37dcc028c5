/*
 * Reader connection callback whose default handler only logs the state and message; subclasses may
 * override it.
 */
package com.talvatia.pay.device.plate;

import com.talvatia.pay.device.utils.Log;

/**
 * 读写器连接状态变化。
 */
public abstract class OnPlateConnectListener {

    public void onPlateConnect(PlateConst.PlateState state, String msg) {
        Log.d("OnPlateConnectListener", state + " " + msg);
    }
}
