// Stand-in for com.alipay.zoloz.smile2pay.service.Zoloz (Alipay smile-to-pay face SDK, not served). There is
// no face camera or Alipay service here: every request answers at once with a failure code and no metainfo
// or ftoken, so no face payment can succeed.
package com.alipay.zoloz.smile2pay.service;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Zoloz {

    private static final String CODE_NOT_AVAILABLE = "-1";
    private static final String MSG_NOT_AVAILABLE = "Zoloz face service not available";

    private static Zoloz instance;

    private Zoloz() {
    }

    public static synchronized Zoloz getInstance(Context context) {
        if (instance == null) {
            instance = new Zoloz();
        }
        return instance;
    }

    public void zolozInstall(Map<String, String> merchantInfo) {
    }

    public void zolozUninstall() {
    }

    public void zolozGetMetaInfo(Map<String, String> merchantInfo, ZolozCallback callback) {
        callback.response(notAvailable());
    }

    public void zolozVerify(String zimId, Map params, ZolozCallback callback) {
        callback.response(notAvailable());
    }

    public void unregister(ZolozCallback callback) {
    }

    private static Map<String, String> notAvailable() {
        Map<String, String> response = new HashMap<>();
        response.put("code", CODE_NOT_AVAILABLE);
        response.put("subCode", CODE_NOT_AVAILABLE);
        response.put("msg", MSG_NOT_AVAILABLE);
        return response;
    }
}
