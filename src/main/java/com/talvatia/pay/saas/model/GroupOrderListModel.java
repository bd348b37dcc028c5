package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The orders of a group order (orders delivered together, groupType "1" the parent): the child
 * orders the parent's JSON lists under "groupOrderList". A parent without that list stands for
 * itself, so orderList is never empty.
 */
public class GroupOrderListModel extends BaseModel {
    public List<OrderModel> orderList = new ArrayList<>();

    public GroupOrderListModel(OrderModel parentOrder) {
        if (parentOrder == null) {
            return;
        }
        String json = parentOrder.getJson();
        if (!TextUtils.isEmpty(json)) {
            try {
                String children = new JSONObject(json).optString("groupOrderList", "");
                if (!TextUtils.isEmpty(children)) {
                    List<OrderModel> list = ObjectJsonMapper.parseJsonList(children, OrderModel.class);
                    if (list != null) {
                        orderList.addAll(list);
                    }
                }
            } catch (Exception e) {
                // an unreadable JSON leaves the list to the fallback below
            }
        }
        if (orderList.isEmpty()) {
            orderList.add(parentOrder);
        }
    }
}
