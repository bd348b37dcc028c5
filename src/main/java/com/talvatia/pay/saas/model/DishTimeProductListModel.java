package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.jarmodel.OrderProductModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The dishes of an order that were ordered at one time (one round of ordering).
 */
public class DishTimeProductListModel extends BaseModel {
    // 下单时间
    public String dishTime;
    public List<OrderProductModel> list = new ArrayList<>();
    public boolean checked;
}
