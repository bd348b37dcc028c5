// Stand-in for com.octopuscards.tech.ocrl.OcrlLib (Octopus card reader library, a vendor payment SDK, not
// served) and the reader it drives, with one Octopus card laid on it. The reader takes the JSON commands its work
// sends: "trans.request" opens a transaction (a "deduct" of transactionValue, a "card.enquiry", a "settle") and
// answers its transactionId; "trans.perform" carries it out on the card (a deduct takes the value off the card's
// remaining value, in tenths of a dollar, or fails when too little is left; an enquiry answers the card and its
// transaction log); "trans.cancel" drops it; "scheme.enquiry" answers the reader's discount schemes (none);
// "config.set" takes the reader's Wi-Fi. Values are in tenths of a dollar, as the reader counts them.
package com.octopuscards.tech.ocrl;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class OcrlLib {

    /** Returned when no reader is connected. */
    private static final int ERR_NO_DEVICE = -1;
    private static final String DEVICE_ID = "OCRL0001";

    private static String logDirectory;
    private static boolean connected;
    /** The card on the reader: its number and remaining value ($500.0). */
    private static final long CARD_ID = 12345678L;
    private static int remainingValue = 5000;
    private static final JSONArray LOGS = new JSONArray();
    private static final Map<String, JSONObject> TRANSACTIONS = new HashMap<>();
    private static int transactionSeq;

    public static void init(Context context) {
    }

    public static void setLogDirectory(String path) {
        logDirectory = path;
    }

    public static synchronized int connect(String device) {
        connected = true;
        return 0;
    }

    public static synchronized void disconnect() {
        connected = false;
    }

    public static synchronized int cmdExchange(String request, StringBuilder response) {
        if (!connected) {
            return ERR_NO_DEVICE;
        }
        try {
            JSONObject cmd = new JSONObject(request);
            JSONObject answer = new JSONObject();
            switch (cmd.optString("command")) {
                case "trans.request": {
                    String id = "T" + (++transactionSeq);
                    TRANSACTIONS.put(id, cmd.getJSONObject("transactionData"));
                    answer.put("result", "ok").put("transactionId", id);
                    break;
                }
                case "trans.perform":
                    answer = perform(TRANSACTIONS.remove(cmd.optString("transactionId")));
                    break;
                case "trans.cancel":
                    TRANSACTIONS.remove(cmd.optString("transactionId"));
                    answer.put("result", "ok");
                    break;
                case "scheme.enquiry":
                    answer.put("result", "ok").put("schemes", new JSONArray());
                    break;
                case "config.set":
                    answer.put("result", "ok");
                    break;
                default:
                    answer = fail("unknown command");
                    break;
            }
            response.append(answer);
            return 0;
        } catch (Exception e) {
            response.append(fail(String.valueOf(e.getMessage())));
            return 0;
        }
    }

    private static JSONObject perform(JSONObject transaction) throws Exception {
        if (transaction == null) {
            return fail("no such transaction");
        }
        Date now = new Date();
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(now);
        String time = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(now);
        String type = transaction.optString("type");
        if ("deduct".equals(type)) {
            int value = transaction.optInt("transactionValue");
            if (value <= 0 || value > remainingValue) {
                return fail("Insufficient remaining value");
            }
            remainingValue -= value;
            LOGS.put(new JSONObject().put("amount", -value).put("date", date).put("time", time)
                    .put("machineId", DEVICE_ID).put("spType", 0)
                    .put("spName", new JSONArray().put("Talvatia")).put("spNameLong", new JSONArray().put("Talvatia")));
        } else if (!"card.enquiry".equals(type) && !"settle".equals(type)) {
            return fail("unknown transaction type " + type);
        }
        JSONObject data = new JSONObject().put("cardId", CARD_ID).put("octopusType", 0)
                .put("remainingValue", remainingValue).put("deviceId", DEVICE_ID).put("date", date).put("time", time);
        JSONObject answer = new JSONObject().put("result", "ok").put("transactionData", data);
        if ("card.enquiry".equals(type)) {
            answer.put("transactionLogs", new JSONArray(LOGS.toString()));
        } else if ("settle".equals(type)) {
            answer.put("upgrade", "");
        }
        return answer;
    }

    private static JSONObject fail(String message) {
        try {
            return new JSONObject().put("result", "fail").put("errorMessage", new JSONArray().put(message));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
