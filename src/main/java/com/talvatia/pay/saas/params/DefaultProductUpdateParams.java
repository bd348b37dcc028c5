/*
 * Bundles what a default-product update needs: change type, desk, order, optional callback and
 * add-product parameters; no constructor sets orderParams, so it stays null until assigned.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.manager.HeavyActionWork;
import com.talvatia.pay.saas.model.DeskInfoModel;

public class DefaultProductUpdateParams {
    public OrderModel orderModel;
    public OrderParams orderParams;
    public OrderAddProductParams addProductParams;
    public int changeType;
    public HeavyActionWork.DefaultProductUpdateCallback callback;
    public DeskInfoModel deskInfoModel;

    /**
     * Delegates to the four-argument constructor with a null callback.
     */
    public DefaultProductUpdateParams(int changeType,DeskInfoModel deskInfoModel, OrderModel orderModel) {
        this(changeType,deskInfoModel,orderModel,null);
    }

    public DefaultProductUpdateParams(int changeType,DeskInfoModel deskInfoModel,OrderModel orderModel, HeavyActionWork.DefaultProductUpdateCallback callback) {
        this.changeType = changeType;
        this.deskInfoModel = deskInfoModel;
        this.orderModel = orderModel;
        this.callback = callback;
    }

    /**
     * Works like the four-argument form but also stores the add-product parameters, which the
     * other constructors leave null.
     */
    public DefaultProductUpdateParams(int changeType,DeskInfoModel deskInfoModel,OrderModel orderModel, HeavyActionWork.DefaultProductUpdateCallback callback,OrderAddProductParams params) {
        this.changeType = changeType;
        this.deskInfoModel = deskInfoModel;
        this.orderModel = orderModel;
        this.callback = callback;
        this.addProductParams = params;
    }
}
