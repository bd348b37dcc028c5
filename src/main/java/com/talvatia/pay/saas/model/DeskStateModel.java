package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;

import java.util.ArrayList;
import java.util.List;

/**
 * What the table map shows for one desk beyond its DeskInfoModel: a summary of its current order
 * (dish count, unconfirmed dishes, dishes still to weigh, unpaid mini-program dishes, the amount
 * still to pay), the end of its eating time and its reservations. firstLoad stays true until an
 * order was loaded; waitPayAmt -9999999 means unknown.
 */
public class DeskStateModel extends BaseModel {
    public boolean firstLoad = true;
    public int detailListSize;
    public boolean hasNotConfirm;
    public int noWeightCount;
    public int wxNotPayCount;
    public long waitPayAmt = -9999999L;
    // 用餐结束时间（毫秒），0：不限时
    public long endEatTime;
    public List<DeskReserveModel> reserveList = new ArrayList<>();

    /**
     * The first reservation of the desk, or null.
     */
    public DeskReserveModel getFirstReserveModel() {
        return reserveList == null || reserveList.isEmpty() ? null : reserveList.get(0);
    }

    /**
     * Refreshes the order summary from orderModel: its dish count, whether a dish is not yet
     * confirmed (dishState "0"), dishes waiting for a weight and unpaid mini-program dishes.
     */
    public void updateOrderModel(OrderModel orderModel) {
        if (orderModel == null) {
            return;
        }
        firstLoad = false;
        List<OrderProductModel> detailList = orderModel.getDetailList();
        detailListSize = detailList == null ? 0 : detailList.size();
        hasNotConfirm = false;
        if (detailList != null) {
            for (OrderProductModel product : detailList) {
                if ("0".equals(product.getDishState())) {
                    hasNotConfirm = true;
                    break;
                }
            }
        }
        noWeightCount = orderModel.getNoWeightCount();
        List<OrderProductModel> wxNotPayList = orderModel.getWxAppNotPayDetailList();
        wxNotPayCount = wxNotPayList == null ? 0 : wxNotPayList.size();
    }
}
