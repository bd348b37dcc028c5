// Stand-in for com.alipay.zoloz.smile2pay.service.Zoloz (Alipay smile-to-pay face SDK, not served) and the face
// device it drives. Installed with the merchant's info, it answers its meta info (the device and merchant); given the
// client data the cloud issued for a face session (zim.init.resp, JSON holding the session's zimId and face code), it
// verifies the customer's face in front of it and answers that face code (ftoken), which the cloud charges the
// amount of the payment with. Without an install, or for a session the client data does not name, it fails.
package com.alipay.zoloz.smile2pay.service;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Zoloz {

    private static final String CODE_SUCCESS = "1000";
    private static final String CODE_FAIL = "1003";

    private static Zoloz instance;

    private Map<String, String> merchantInfo;

    private Zoloz() {
    }

    public static synchronized Zoloz getInstance(Context context) {
        if (instance == null) {
            instance = new Zoloz();
        }
        return instance;
    }

    public synchronized void zolozInstall(Map<String, String> merchantInfo) {
        this.merchantInfo = new HashMap<>(merchantInfo);
    }

    public synchronized void zolozUninstall() {
        merchantInfo = null;
    }

    public void zolozGetMetaInfo(Map<String, String> merchantInfo, ZolozCallback callback) {
        Map<String, String> response;
        synchronized (this) {
            if (this.merchantInfo == null) {
                response = fail("face service not installed");
            } else {
                JSONObject meta = new JSONObject(this.merchantInfo);
                response = new HashMap<>();
                response.put("code", CODE_SUCCESS);
                response.put("metainfo", meta.toString());
            }
        }
        callback.response(response);
    }

    public void zolozVerify(String zimId, Map params, ZolozCallback callback) {
        Map<String, String> response;
        try {
            JSONObject session = new JSONObject(String.valueOf(params.get("zim.init.resp")));
            if (merchantInfo == null || !session.optString("zimId").equals(zimId) || session.optString("ftoken").isEmpty()) {
                response = fail("no face session " + zimId);
            } else {
                response = new HashMap<>();
                response.put("code", CODE_SUCCESS);
                response.put("msg", "face verified");
                response.put("ftoken", session.optString("ftoken"));
            }
        } catch (Exception e) {
            response = fail("bad face session data");
        }
        callback.response(response);
    }

    public void unregister(ZolozCallback callback) {
    }

    private static Map<String, String> fail(String msg) {
        Map<String, String> response = new HashMap<>();
        response.put("code", CODE_FAIL);
        response.put("subCode", CODE_FAIL);
        response.put("msg", msg);
        return response;
    }
}
