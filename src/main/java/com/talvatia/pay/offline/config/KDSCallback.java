package com.talvatia.pay.offline.config;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.kds.KDSPrintModel;
import com.talvatia.pay.offline.request.HeavyDishFinishReqData;
import com.talvatia.pay.offline.request.OrderCreateReqData;
import com.talvatia.pay.offline.request.QueryOrderInfoReqData;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.server.model.MealOrderInfoModel;

import java.util.List;

/**
 * OnOfflineDataCallback 的部分默认空实现
 */
public abstract class KDSCallback implements OnOfflineDataCallback {

    @Override
    public String buildDishPrintJson(List<KDSPrintModel> printModels) {
        return "";
    }

    @Override
    public HttpStatus<OrderModel> cancelFinshDish(HeavyDishFinishReqData requestData) {
        return null;
    }

    @Override
    public HttpStatus<MealOrderInfoModel> offlineSendOnlineOrderInfo(QueryOrderInfoReqData reqData) {
        return null;
    }

    @Override
    public HttpStatus<MealOrderInfoModel> onSaveOrderInfo(QueryOrderInfoReqData reqData) {
        return null;
    }

    /**
     * Only the OrderCreateReqData overload is given a body here, and a subclass must still
     * implement the MealTableInfoModel overload of onSyncTableOrder.
     */
    @Override
    public HttpStatus<MealOrderInfoModel> onSyncTableOrder(OrderCreateReqData requestData) {
        return null;
    }

    @Override
    public HttpStatus<DeskInfoModel> onOnlineTableState(String tableNo, long orderId) {
        return null;
    }
}
