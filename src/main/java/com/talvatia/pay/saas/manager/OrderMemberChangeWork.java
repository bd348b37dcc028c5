package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.offline.db.ServerDBManager;
import com.talvatia.pay.offline.request.OrderMemberChangeReqData;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.server.model.MealOrderDisModel;
import com.talvatia.pay.server.model.MealOrderInfoModel;
import com.talvatia.pay.server.model.MealTableInfoModel;
import com.talvatia.pay.translate.I18nUtils;

import org.json.JSONObject;

/**
 * On the LAN host: changes the member of a table order a LAN till asked for. memberJson names the
 * old and the new member (newMemberId empty: the member is removed). The member is kept in the
 * order's discount record (MealOrderDisModel, keyed by openId); the order's version is raised so
 * the other tills and the cloud sync pick the change up.
 */
public class OrderMemberChangeWork {
    private static final String TAG = "OrderMemberChangeWork";
    private final OrderMemberChangeReqData reqData;

    public OrderMemberChangeWork(OrderMemberChangeReqData reqData) {
        this.reqData = reqData;
    }

    public HttpStatus<MealOrderInfoModel> onWork() {
        MealOrderInfoModel orderModel = null;
        if (!TextUtils.isEmpty(reqData.getThirdOrderNo())) {
            orderModel = ServerDBManager.getInstance().findFullMealOrderInfo(reqData.getThirdOrderNo());
        }
        if (orderModel == null && reqData.getOrderNo() > 0) {
            orderModel = ServerDBManager.getInstance().findFullMealOrderInfo(reqData.getOrderNo());
        }
        if (orderModel == null) {
            return new HttpStatus<>("300006", I18nUtils.getString(R.string.ding_dan_hao_bu_cun_zai));
        }
        String newMemberId = "";
        String newPhoneNo = "";
        String oldMemberId = "";
        try {
            JSONObject json = new JSONObject(TextUtils.isEmpty(reqData.getMemberJson()) ? "{}" : reqData.getMemberJson());
            newMemberId = json.optString("newMemberId");
            newPhoneNo = json.optString("newPhoneNo");
            oldMemberId = json.optString("settleMemberId");
        } catch (Exception e) {
            XLog.e(TAG + " memberJson 解析失败 " + reqData.getMemberJson(), e);
        }

        MealOrderDisModel disModel = ServerDBManager.getInstance().findOrderDisModel(orderModel.getThirdOrderNo());
        if (disModel == null) {
            disModel = new MealOrderDisModel();
            disModel.setOrderNo(orderModel.getOrderNo());
            disModel.setThirdOrderNo(orderModel.getThirdOrderNo());
            disModel.setTableTalvatiaId(orderModel.getTableTalvatiaId());
        }
        boolean sameMember = !TextUtils.isEmpty(newMemberId) && newMemberId.equals(disModel.getOpenId());
        disModel.setOpenId(newMemberId);
        disModel.setMemberPhone(newPhoneNo);
        if (!sameMember) {
            // The names belong to the previous member; the new one's come with the next sync.
            disModel.setMemberName("");
            disModel.setMemberCardNo("");
            disModel.setMemberLevelName("");
        }
        ServerDBManager.getInstance().saveOrUpdateOrderDisModel(disModel);
        ServerDBManager.getInstance().saveOrUpdateMealOrderInfo(orderModel, false);
        XLog.d(TAG + " 订单会员变更 thirdOrderNo=" + orderModel.getThirdOrderNo() + " " + oldMemberId + " -> " + newMemberId);

        MealTableInfoModel tableInfoModel = ServerDBManager.getInstance().findMealTableInfo(orderModel.getTableTalvatiaId());
        if (tableInfoModel != null) {
            OfflineSyncManager.getInstance().syncTableInfo(tableInfoModel, null, null);
        }
        HttpStatus<MealOrderInfoModel> status = new HttpStatus<>(HttpStatus.SUCCESS, BaseLanguage.success);
        status.obj = orderModel;
        return status;
    }
}
