// Stand-in for the AI product recognition plug-in (the separate app com.talvatia.pay.ai: a camera over the counter and
// its recognition engine). The plug-in tells the till what it recognised by the broadcast
// "com.talvatia.pay.ai.MATCH_RESULT" (extras: success, msg, goodsIds long[]), which the till's SSDeviceManager hears
// once the plug-in is initialised. The stand-in holds the goods laid under its camera (put / clear) and recognize sends
// the till their goods ids; with nothing under the camera it answers success false, "nothing recognised".
package com.talvatia.devices;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class AiPlugInStandIn {
    public static final AiPlugInStandIn INSTANCE = new AiPlugInStandIn();
    public static final String PACKAGE = "com.talvatia.pay.ai";

    private final List<Long> underCamera = new ArrayList<>();

    private AiPlugInStandIn() {
    }

    public synchronized void put(long goodsId) {
        underCamera.add(goodsId);
    }

    public synchronized void clear() {
        underCamera.clear();
    }

    public synchronized void recognize(Context context) {
        long[] goodsIds = new long[underCamera.size()];
        for (int i = 0; i < goodsIds.length; i++) {
            goodsIds[i] = underCamera.get(i);
        }
        Intent result = new Intent(PACKAGE + ".MATCH_RESULT");
        result.putExtra("success", goodsIds.length > 0);
        result.putExtra("msg", goodsIds.length > 0 ? "" : "nothing recognised");
        result.putExtra("goodsIds", goodsIds);
        context.sendBroadcast(result);
    }
}
