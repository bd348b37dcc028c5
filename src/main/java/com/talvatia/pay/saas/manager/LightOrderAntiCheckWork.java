package com.talvatia.pay.saas.manager;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.DBOrderModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.MqttOrderModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 轻餐扫码单防串台: before the cashier takes payment for a customer's scan-code light order, the
 * order is fetched again from the cloud (it may have been paid elsewhere meanwhile) and bound to
 * the till's light-table cart ("lightTable" pending order, holding the order's goods), so TableCacheManager.hasAntiCheckOrder
 * blocks a second scan order from being mixed into it. Runs on a worker thread; the listener is
 * called there.
 */
public class LightOrderAntiCheckWork implements Runnable {
    private static final String TAG = "LightOrderAntiCheckWork";
    private static final String LIGHT_TABLE_ID = "lightTable";

    private final OrderModel orderModel;
    private final OnWorkInfoListener onWorkInfoListener;

    public LightOrderAntiCheckWork(OrderModel orderModel, OnWorkInfoListener onWorkInfoListener) {
        this.orderModel = orderModel;
        this.onWorkInfoListener = onWorkInfoListener;
    }

    @Override
    public void run() {
        if (onWorkInfoListener != null) {
            onWorkInfoListener.onWorkStart(this);
        }
        HttpStatus status;
        try {
            status = doWork();
        } catch (Exception e) {
            XLog.e(TAG + " 防串台处理异常 orderNo=" + orderModel.getOrderNo(), e);
            status = new HttpStatus("-1", e.getMessage());
        }
        if (onWorkInfoListener != null) {
            onWorkInfoListener.onWorkEnd(this, status);
        }
    }

    private HttpStatus doWork() {
        HttpStatus status = DataManager.getInstance().getOrderInfo(new MqttOrderModel(orderModel.getOrderNoStr()));
        if (!status.success) {
            return status;
        }
        OrderModel newOrder = (OrderModel) status.obj;
        if (newOrder == null || !newOrder.isCanPay()) {
            HttpStatus fail = new HttpStatus("-101", I18nUtils.getString(R.string.ding_dan_yi_zu_e_zhi_fu_i));
            fail.obj = newOrder;
            return fail;
        }
        SqliteProductManager.getInstance().saveOrUpdateOrder(newOrder);
        OrderManager.getInstance().putTempOrder(newOrder);

        DBOrderModel pending = SqliteProductManager.getInstance().getPendingOrderModel(LIGHT_TABLE_ID);
        if (pending == null) {
            pending = new DBOrderModel();
            pending.setTimeCrt(System.currentTimeMillis());
        }
        pending.setName(I18nUtils.getString(R.string.qing_can_wei_zhi_fu));
        pending.setType(1);
        pending.setTableTermId(LIGHT_TABLE_ID);
        pending.setOrderNo(newOrder.getOrderNo());
        pending.setThirdOrderNo(newOrder.getThirdOrderNo());
        pending.setMealCode(newOrder.getMealCode());
        pending.setGuestsCount(newOrder.getGuestsCount());
        pending.setTotalAmt(newOrder.getOrderAmt());
        // the order's goods are the cart's: each keeps its line of the order, so paying sends it back as that line
        List<CartProductModel> lines = new ArrayList<>();
        for (OrderProductModel product : newOrder.getDetailList()) {
            if (!product.isDelete() && !product.isFeeProduct() && !product.isPckProduct()) {
                CartProductModel line = CartHelps.orderProductToCartModel(product);
                line.getProductModel().setThirdDetailNo(product.getThirdDetailNo());
                lines.add(line);
            }
        }
        pending.setProductList(lines);
        SqliteProductManager.getInstance().saveOrUpdatePendingOrder(pending);
        XLog.d(TAG + " 扫码单已绑定轻餐购物车 " + pending.getSimpleString());

        status.obj = newOrder;
        return status;
    }

    public interface OnWorkInfoListener {
        void onWorkStart(LightOrderAntiCheckWork work);

        void onWorkEnd(LightOrderAntiCheckWork work, HttpStatus status);
    }
}
