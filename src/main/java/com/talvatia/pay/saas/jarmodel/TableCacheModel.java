package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import com.talvatia.pay.saas.model.OrderDisModel;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

import lombok.Data;

/**
 * The discounts cached for a table's order (heavy) or for a pending light cart (orderNo is then
 * the pending order's id). The discount data is a JSON object: jsonObject in memory, json in the
 * database; updateJson copies the first into the second.
 */
@Data
public class TableCacheModel implements Serializable {
    /** The order's discount model (OrderDisModel as JSON). */
    public static final String KEY_ORDER_DIS = "orderDis";
    /** Group-buy coupons already consumed for the order. */
    public static final String KEY_GROUP_PAY_LIST = "groupPayList";
    /** Payments already made for the order. */
    public static final String KEY_PAY_LIST = "payList";

    private long id;
    private long orderNo;
    private String thirdOrderNo;
    private String tableTalvatiaId;
    /** The member of the order, "" when none. */
    private String openId;
    private boolean heavy = true;
    private String json;
    private transient JSONObject jsonObject;

    /**
     * The discount data; parsed from json when not yet in memory. Bad or empty json gives an
     * empty object.
     */
    public JSONObject getJsonObject() {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
            if (!TextUtils.isEmpty(json)) {
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonObject;
    }

    /**
     * Stores the order's discount model under KEY_ORDER_DIS and takes its member.
     */
    public void updateData(OrderDisModel orderDisModel) throws JSONException {
        if (orderDisModel == null) {
            return;
        }
        openId = orderDisModel.getMemberOpenId();
        getJsonObject().put(KEY_ORDER_DIS, new JSONObject(ObjectJsonMapper.toJson(orderDisModel)));
    }

    /**
     * Writes the discount data to json, ready to be saved.
     */
    public void updateJson() {
        json = getJsonObject().toString();
    }

    /**
     * True when coupons were consumed or payments made for the order (a non-empty KEY_GROUP_PAY_LIST
     * or KEY_PAY_LIST array).
     */
    public boolean hasExtPayInfo() {
        JSONObject data = getJsonObject();
        return hasItems(data.optJSONArray(KEY_GROUP_PAY_LIST)) || hasItems(data.optJSONArray(KEY_PAY_LIST));
    }

    private static boolean hasItems(JSONArray array) {
        return array != null && array.length() > 0;
    }
}
