package com.talvatia.pay.saas.controlview;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.work.Action;

/**
 * The table-service cart (cart_list_heavy_layout): the table in the header, the dishes of its
 * order and the goods being added; print and pay for the table's order.
 */
public class CartHeavyViewCtrl extends CartBaseViewCtrl {
    private TextView deskNameTv;
    private TextView cashierNameTv;

    @Override
    public boolean isHeavy() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        deskNameTv = find(R.id.deskNameTv);
        cashierNameTv = find(R.id.cashierNameTv);
        setClick(R.id.printOrderBtn);
    }

    @Override
    public void setNewOrderModel(OrderModel orderModel, boolean isNotify, boolean isLoad) {
        this.orderModel = orderModel;
        if (isLoad && deskInfoModel != null) {
            CartHelps.loadHeavyProducts(deskInfoModel, true, true);
        } else {
            refreshCart();
        }
    }

    @Override
    protected void refreshDesk() {
        super.refreshDesk();
        if (deskNameTv != null) {
            String name = deskInfoModel != null ? deskInfoModel.getTableNm() : "";
            if (deskInfoModel == null && reserveModel != null && !reserveModel.getReserveTables().isEmpty()) {
                name = reserveModel.getReserveTables().get(0).getTableName();
            }
            deskNameTv.setText(name == null ? "" : name);
        }
        if (cashierNameTv != null) {
            String cashier = Action.DeskActionWorkManager.getInstance().getDishCashierName(
                    orderModel != null ? orderModel.getOpenCashierId() : null);
            cashierNameTv.setText(TextUtils.isEmpty(cashier) ? "" : cashier);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.printOrderBtn) {
            Action.DeskActionWorkManager.getInstance().onCartAction(activity, "ca_29", deskInfoModel, orderModel, null, null);
        } else {
            super.onClick(v);
        }
    }
}
