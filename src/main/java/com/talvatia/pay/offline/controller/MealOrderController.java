/*
 * Routes each LAN order endpoint either to the shared MealOrderService or to the
 * OnOfflineDataCallback held in OfflineServerManager's config, and wraps the outcome in a
 * BaseResponse. Service-backed methods put the service result in the response as data, with a
 * fixed localized success string. Callback-backed methods first pass the returned HttpStatus
 * through checkStatus, then return status.obj with status.msg, or the localized success string
 * when that message is empty. A FyException from either path is printed and stored on the response
 * with setException; nothing here catches any other exception. Most methods begin by passing the
 * request and a Chinese action label to ServerUtils.reqeustLog; offlineNotifyMessage and
 * testOffline skip that step.
 */
package com.talvatia.pay.offline.controller;

import android.text.TextUtils;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.offline.OfflineServerManager;
import com.talvatia.pay.offline.R;
import com.talvatia.pay.offline.config.OnOfflineDataCallback;
import com.talvatia.pay.offline.constants.ResultCode;
import com.talvatia.pay.offline.exception.FyException;
import com.talvatia.pay.offline.request.BaseReqData;
import com.talvatia.pay.offline.request.CouponSyncReqData;
import com.talvatia.pay.offline.request.GroupCouponCodeReqData;
import com.talvatia.pay.offline.request.GroupRefundCouponReqData;
import com.talvatia.pay.offline.request.HeavyAddProductReqData;
import com.talvatia.pay.offline.request.HeavyBatchOpenTableReqData;
import com.talvatia.pay.offline.request.HeavyChangeTableReqData;
import com.talvatia.pay.offline.request.HeavyCloneOrderReqData;
import com.talvatia.pay.offline.request.HeavyConfirmPrintReqData;
import com.talvatia.pay.offline.request.HeavyDishChangeCountReqData;
import com.talvatia.pay.offline.request.HeavyDishConfirmReqData;
import com.talvatia.pay.offline.request.HeavyDishDiscountReqData;
import com.talvatia.pay.offline.request.HeavyDishFinishReqData;
import com.talvatia.pay.offline.request.HeavyDishHurryReqData;
import com.talvatia.pay.offline.request.HeavyDishMoveReqData;
import com.talvatia.pay.offline.request.HeavyDishRemoveReqData;
import com.talvatia.pay.offline.request.HeavyDishSplitReqData;
import com.talvatia.pay.offline.request.HeavyMergeOrderReqData;
import com.talvatia.pay.offline.request.HeavyOrderCancelReqData;
import com.talvatia.pay.offline.request.HeavyUnionTableReqData;
import com.talvatia.pay.offline.request.HeavyUpdateProductFreeTaxInfoReqData;
import com.talvatia.pay.offline.request.HeavyUpdateTableReqData;
import com.talvatia.pay.offline.request.OfflineMessageReqData;
import com.talvatia.pay.offline.request.OrderCancelReqData;
import com.talvatia.pay.offline.request.OrderConfirmVerityReqData;
import com.talvatia.pay.offline.request.OrderCreateReqData;
import com.talvatia.pay.offline.request.OrderListQueryReqData;
import com.talvatia.pay.offline.request.OrderMemberChangeReqData;
import com.talvatia.pay.offline.request.OrderPatchParams;
import com.talvatia.pay.offline.request.OrderPayChangeDepositReqData;
import com.talvatia.pay.offline.request.OrderPayReqData;
import com.talvatia.pay.offline.request.OrderRefundReqData;
import com.talvatia.pay.offline.request.OrderUseMealCodeReqData;
import com.talvatia.pay.offline.request.QueryOrderInfoReqData;
import com.talvatia.pay.offline.request.TableBaseReqData;
import com.talvatia.pay.offline.request.UpdateDishPrintReqData;
import com.talvatia.pay.offline.response.BaseResponse;
import com.talvatia.pay.offline.response.FyOffineResponse;
import com.talvatia.pay.offline.response.OfflineMessageRspData;
import com.talvatia.pay.offline.service.MealOrderService;
import com.talvatia.pay.offline.utils.OrderUtils;
import com.talvatia.pay.offline.utils.ServerUtils;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.server.model.MealOrderInfoModel;
import com.talvatia.pay.server.model.MealOrderProductModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 局域网的订单接口（路径见 MealOrderControllerAdapter）：订单与菜品的业务交给 MealOrderService，
 * 需要线上处理的交给离线服务回调（OnOfflineDataCallback）。业务异常以 FyException 的返回码和提示返回。
 */
public class MealOrderController {
    /**
     * Obtained from MealOrderService.getInstance() when the controller is constructed; every
     * service-backed endpoint below delegates to this one object.
     */
    private MealOrderService orderService = MealOrderService.getInstance();

    private static OnOfflineDataCallback callback() throws FyException {
        // The callback is read from the offline config on every call and never cached, so a
        // callback set or replaced later is used by the next request. With none set, the endpoint
        // fails with the generic server-request error at the moment it asks for the callback.
        OnOfflineDataCallback callback = OfflineServerManager.getOfflineConfig().getOnOfflineDataCallback();
        if (callback == null) {
            throw new FyException(I18nUtils.getString(R.string.fu_wu_qi_qing_qiu_yi_chang));
        }
        return callback;
    }

    /**
     * 回调没有结果或失败时，以其返回码和提示报错
     */
    private static void checkStatus(HttpStatus status) throws FyException {
        // A null status maps to the same generic error. On failure, the status's own code and
        // message are used when non-empty; otherwise ResultCode.SERVER_ERROR and the generic text
        // take their place. For example, success=false with an empty code and msg "busy" gives
        // SERVER_ERROR with "busy". Callers rely on this method returning only for a non-null,
        // successful status before they read status.msg and status.obj.
        if (status == null) {
            throw new FyException(I18nUtils.getString(R.string.fu_wu_qi_qing_qiu_yi_chang));
        }
        if (!status.success) {
            throw new FyException(TextUtils.isEmpty(status.code) ? ResultCode.SERVER_ERROR : status.code,
                    TextUtils.isEmpty(status.msg) ? I18nUtils.getString(R.string.fu_wu_qi_qing_qiu_yi_chang) : status.msg);
        }
    }

    /**
     * 加菜
     */
    public BaseResponse addDishes(HeavyAddProductReqData reqData) {
        // The service result becomes the response data under the add-dish success string. A
        // FyException from the service is printed and stored on the response instead, so this
        // failure still yields a BaseResponse rather than an exception.
        ServerUtils.reqeustLog(reqData, "加菜");
        BaseResponse baseResponse = new BaseResponse();
        try {
            baseResponse.success(I18nUtils.getString(R.string.tian_jia_cai_pin_cheng_gong), orderService.addDishes(reqData));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 反结账
     */
    public BaseResponse backToPreOrder(TableBaseReqData reqData) {
        ServerUtils.reqeustLog(reqData, "反结账");
        BaseResponse baseResponse = new BaseResponse();
        try {
            // Anti-checkout is handed entirely to the callback's onAntiCheckouted with the request
            // unchanged; this method makes no MealOrderService call.
            HttpStatus status = callback().onAntiCheckouted(reqData);
            checkStatus(status);
            // checkStatus has already thrown for a null or failed status, so status is non-null
            // here. An empty callback message falls back to the localized success string, and
            // status.obj becomes the response data.
            baseResponse.success(TextUtils.isEmpty(status.msg) ? I18nUtils.getString(R.string.success) : status.msg, status.obj);
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 合台/拆台：线上处理后，把相关桌台的最新状态写回离线主机
     */
    public BaseResponse batchActionlUnionTable(HeavyUnionTableReqData reqData) {
        // The callback's unionTableAction must succeed first. A failed union throws out of
        // checkStatus before any table is refreshed, so no local table data is touched in that
        // case.
        ServerUtils.reqeustLog(reqData, "合台/拆台");
        BaseResponse baseResponse = new BaseResponse();
        try {
            HttpStatus status = callback().unionTableAction(reqData);
            checkStatus(status);
            // The main table id comes first, then the id of each entry in the request's table
            // list, which may be null. Duplicates are kept: for main "A" and list [B, empty, A],
            // the loop below queries A, B and A again, skipping only the empty id.
            List<String> tableIds = new ArrayList<>();
            tableIds.add(reqData.getTableTalvatiaId());
            if (reqData.getTableList() != null) {
                for (HeavyBatchOpenTableReqData.OpenTableData table : reqData.getTableList()) {
                    tableIds.add(table.getTableTalvatiaId());
                }
            }
            for (String tableId : tableIds) {
                if (TextUtils.isEmpty(tableId)) {
                    continue;
                }
                // callback() is fetched again for each table. If the callback is gone mid-loop,
                // the generic error is returned even though the union itself already succeeded.
                // The second argument is passed as 0.
                HttpStatus<DeskInfoModel> deskStatus = callback().onOnlineTableState(tableId, 0);
                // A table whose lookup fails, returns null or has no desk object is skipped
                // silently. It neither stops the loop nor changes the response.
                if (deskStatus != null && deskStatus.success && deskStatus.obj != null) {
                    // Each fetched desk is synced with null as the first argument and true as the
                    // third, so only the desk info from the online lookup feeds the sync.
                    OrderUtils.onlineOrderInfoSync(null, deskStatus.obj, true);
                }
            }
            // The reported message and data are those of the union call; no per-table lookup
            // result reaches the response.
            baseResponse.success(TextUtils.isEmpty(status.msg) ? I18nUtils.getString(R.string.success) : status.msg, status.obj);
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 取消划菜
     */
    public BaseResponse cancelDishFinishState(HeavyDishFinishReqData reqData) {
        // Shares the service's updateDishFinishState with the mark-finished endpoint. Passing
        // false here clears the finished mark, while updateDishFinishState near the end of this
        // class passes true.
        ServerUtils.reqeustLog(reqData, "取消划菜");
        BaseResponse baseResponse = new BaseResponse();
        try {
            baseResponse.success(I18nUtils.getString(R.string.success), orderService.updateDishFinishState(reqData, false));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 撤销桌台订单
     */
    public BaseResponse cancelHeavyMealOrder(HeavyOrderCancelReqData reqData) {
        // Passes true to cancelHeavyMealOrder. offlineCancelHeavyMealOrder calls the same service
        // method with false, so that flag is the only difference between the two endpoints.
        ServerUtils.reqeustLog(reqData, "撤销桌台订单");
        BaseResponse baseResponse = new BaseResponse();
        try {
            baseResponse.success(I18nUtils.getString(R.string.success), orderService.cancelHeavyMealOrder(reqData, true));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 撤销订单
     */
    public BaseResponse cancelOrder(OrderCancelReqData reqData) {
        // Goes to the service's cancelOrder with an OrderCancelReqData, a separate path from the
        // table-order cancel above, which takes a HeavyOrderCancelReqData.
        ServerUtils.reqeustLog(reqData, "撤销订单");
        BaseResponse baseResponse = new BaseResponse();
        try {
            baseResponse.success(I18nUtils.getString(R.string.success), orderService.cancelOrder(reqData));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 取消预结单
     */
    public BaseResponse cancelPrePrint(TableBaseReqData reqData) {
        // Cancelling the pre-settlement bill is done by the local service alone; the response data
        // is whatever cancelPrePrint returns.
        ServerUtils.reqeustLog(reqData, "取消预结单");
        BaseResponse baseResponse = new BaseResponse();
        try {
            baseResponse.success(I18nUtils.getString(R.string.success), orderService.cancelPrePrint(reqData));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 改菜品数量
     */
    public BaseResponse changeDishCount(HeavyDishChangeCountReqData reqData) {
        // Takes the same HeavyDishChangeCountReqData as changeDishInfo. Which change is applied
        // depends only on the service method called, here changeDishCount.
        ServerUtils.reqeustLog(reqData, "改菜品数量");
        BaseResponse baseResponse = new BaseResponse();
        try {
            baseResponse.success(I18nUtils.getString(R.string.success), orderService.changeDishCount(reqData));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 改菜品信息
     */
    public BaseResponse changeDishInfo(HeavyDishChangeCountReqData reqData) {
        // Same request type as changeDishCount, but routed to the service's changeDishInfo.
        ServerUtils.reqeustLog(reqData, "改菜品信息");
        BaseResponse baseResponse = new BaseResponse();
        try {
            baseResponse.success(I18nUtils.getString(R.string.success), orderService.changeDishInfo(reqData));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 换桌
     */
    public BaseResponse changeTable(HeavyChangeTableReqData reqData) {
        // Changing a table is handled by the local service, whereas merging or splitting tables in
        // batchActionlUnionTable goes through the callback.
        ServerUtils.reqeustLog(reqData, "换桌");
        BaseResponse baseResponse = new BaseResponse();
        try {
            baseResponse.success(I18nUtils.getString(R.string.success), orderService.changeTable(reqData));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 订单税费校验
     */
    public BaseResponse checkOrderInfo(OrderConfirmVerityReqData reqData) {
        // Java evaluates the call target before the arguments, so callback() runs before
        // findOrder. A missing callback therefore fails without looking up the order, and a
        // FyException from the lookup skips the tax check. findOrder gets false here, while
        // refundDishAmt passes true.
        ServerUtils.reqeustLog(reqData, "订单税费校验");
        BaseResponse baseResponse = new BaseResponse();
        try {
            HttpStatus status = callback().orderTaxCheckWork(orderService.findOrder(reqData, false), reqData);
            checkStatus(status);
            baseResponse.success(TextUtils.isEmpty(status.msg) ? I18nUtils.getString(R.string.success) : status.msg, status.obj);
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 复制桌台
     */
    public BaseResponse cloneTable(HeavyCloneOrderReqData reqData) {
        // Copying a table's order is done by the local service, and its return value is sent back
        // as data.
        ServerUtils.reqeustLog(reqData, "复制桌台");
        BaseResponse baseResponse = new BaseResponse();
        try {
            baseResponse.success(I18nUtils.getString(R.string.success), orderService.cloneTable(reqData));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 完成订单
     */
    public BaseResponse completeOrder(QueryOrderInfoReqData reqData) {
        // Completion goes through the local service's completeOrder with the query request; the
        // result becomes the response data.
        ServerUtils.reqeustLog(reqData, "完成订单");
        BaseResponse baseResponse = new BaseResponse();
        try {
            baseResponse.success(I18nUtils.getString(R.string.success), orderService.completeOrder(reqData));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 下单
     */
    public BaseResponse confirmOrder(OrderCreateReqData reqData) {
        // Uses the same order-placed success string as createOrder but calls the service's
        // confirmOrder, a separate method, with the same OrderCreateReqData type.
        ServerUtils.reqeustLog(reqData, "下单");
        BaseResponse baseResponse = new BaseResponse();
        try {
            baseResponse.success(I18nUtils.getString(R.string.xia_dan_cheng_gong), orderService.confirmOrder(reqData));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 确认打印
     */
    public BaseResponse confirmOrderPrint(HeavyConfirmPrintReqData reqData) {
        // Print confirmation is forwarded only to the callback's confirmOrderPrint. This method
        // makes no service call, unlike updateDishPrintState, which goes to MealOrderService.
        ServerUtils.reqeustLog(reqData, "确认打印");
        BaseResponse baseResponse = new BaseResponse();
        try {
            HttpStatus status = callback().confirmOrderPrint(reqData);
            checkStatus(status);
            baseResponse.success(TextUtils.isEmpty(status.msg) ? I18nUtils.getString(R.string.success) : status.msg, status.obj);
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 团购券核销
     */
    public BaseResponse couponConsumeSync(GroupCouponCodeReqData reqData) {
        // Group-buy coupon redemption is done by the callback's couponConsume with the raw
        // request; its counterpart for undoing a coupon is heavyRefundThirdCoupon.
        ServerUtils.reqeustLog(reqData, "团购券核销");
        BaseResponse baseResponse = new BaseResponse();
        try {
            HttpStatus status = callback().couponConsume(reqData);
            checkStatus(status);
            baseResponse.success(TextUtils.isEmpty(status.msg) ? I18nUtils.getString(R.string.success) : status.msg, status.obj);
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 建立订单
     */
    public BaseResponse createOrder(OrderCreateReqData reqData) {
        // Goes to the service's createOrder; success uses the same order-placed string as
        // confirmOrder.
        ServerUtils.reqeustLog(reqData, "建立订单");
        BaseResponse baseResponse = new BaseResponse();
        try {
            baseResponse.success(I18nUtils.getString(R.string.xia_dan_cheng_gong), orderService.createOrder(reqData));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 删除菜品
     */
    public BaseResponse deleteDishes(HeavyDishRemoveReqData reqData) {
        // Uses HeavyDishRemoveReqData like removeDishes but calls the service's deleteDishes. The
        // two endpoints differ only in which service method runs.
        ServerUtils.reqeustLog(reqData, "删除菜品");
        BaseResponse baseResponse = new BaseResponse();
        try {
            baseResponse.success(I18nUtils.getString(R.string.success), orderService.deleteDishes(reqData));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 菜品打折
     */
    public BaseResponse discountDishes(HeavyDishDiscountReqData reqData) {
        // Dish discounts are applied by the local service; any FyException, such as a rejected
        // discount, is returned on the response.
        ServerUtils.reqeustLog(reqData, "菜品打折");
        BaseResponse baseResponse = new BaseResponse();
        try {
            baseResponse.success(I18nUtils.getString(R.string.success), orderService.discountDishes(reqData));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 确认菜品
     */
    public BaseResponse dishConfirm(HeavyDishConfirmReqData reqData) {
        // Confirming dishes goes to the service's dishConfirm, and its result is returned as data.
        ServerUtils.reqeustLog(reqData, "确认菜品");
        BaseResponse baseResponse = new BaseResponse();
        try {
            baseResponse.success(I18nUtils.getString(R.string.success), orderService.dishConfirm(reqData));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 转菜
     */
    public BaseResponse dishMoveTable(HeavyDishMoveReqData reqData) {
        // Moving dishes to another table is handled by the local service's dishMoveTable.
        ServerUtils.reqeustLog(reqData, "转菜");
        BaseResponse baseResponse = new BaseResponse();
        try {
            baseResponse.success(I18nUtils.getString(R.string.success), orderService.dishMoveTable(reqData));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 取餐码
     */
    public BaseResponse getNextMealCode(OrderUseMealCodeReqData reqData) {
        // Unlike most endpoints, there is no try/catch here. Anything the service throws reaches
        // the caller instead of being stored on the response, and a normal return is always
        // reported as success.
        ServerUtils.reqeustLog(reqData, "取餐码");
        BaseResponse baseResponse = new BaseResponse();
        baseResponse.success(I18nUtils.getString(R.string.huo_qu_qu_can_ma_cheng_gong_i), orderService.getNextMealCode(reqData));
        return baseResponse;
    }

    /**
     * 票据序号
     */
    public BaseResponse getNextOrderIndex(OrderUseMealCodeReqData reqData) {
        // Takes the same request type as getNextMealCode but, unlike it, turns a FyException from
        // the service into an error response.
        ServerUtils.reqeustLog(reqData, "票据序号");
        BaseResponse baseResponse = new BaseResponse();
        try {
            baseResponse.success(I18nUtils.getString(R.string.success), orderService.getNextOrderIndex(reqData));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 订单列表
     */
    public BaseResponse getOrderList(OrderListQueryReqData reqData) {
        // Like getNextMealCode, there is no catch. The response is always a success carrying the
        // service's list unless an exception escapes to the caller.
        ServerUtils.reqeustLog(reqData, "订单列表");
        BaseResponse baseResponse = new BaseResponse();
        baseResponse.success(I18nUtils.getString(R.string.success), orderService.getOrderList(reqData));
        return baseResponse;
    }

    /**
     * 支付
     */
    public BaseResponse goPay(OrderPayReqData reqData) {
        // Payment is processed by the local service's goPay under the payment-success string. A
        // FyException from the service becomes an error response instead.
        ServerUtils.reqeustLog(reqData, "支付");
        BaseResponse baseResponse = new BaseResponse();
        try {
            baseResponse.success(I18nUtils.getString(R.string.zhi_fu_cheng_gong), orderService.goPay(reqData));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 桌台订单用券
     */
    public BaseResponse heavyCouponConsume(OrderCreateReqData reqData) {
        // Loads the table order with findOrder(reqData, false), then hands it, the merchant code
        // and true to the three-argument syncGroupCoupon overload. The callback is fetched first,
        // so a missing callback skips the lookup.
        ServerUtils.reqeustLog(reqData, "桌台订单用券");
        BaseResponse baseResponse = new BaseResponse();
        try {
            HttpStatus status = callback().syncGroupCoupon(reqData.getMchntCd(), orderService.findOrder(reqData, false), true);
            checkStatus(status);
            baseResponse.success(TextUtils.isEmpty(status.msg) ? I18nUtils.getString(R.string.success) : status.msg, status.obj);
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 团购券撤销
     */
    public BaseResponse heavyRefundThirdCoupon(GroupRefundCouponReqData reqData) {
        ServerUtils.reqeustLog(reqData, "团购券撤销");
        BaseResponse baseResponse = new BaseResponse();
        try {
            // Coupon refunds go to the callback's couponRefund with the request unchanged.
            HttpStatus status = callback().couponRefund(reqData);
            checkStatus(status);
            baseResponse.success(TextUtils.isEmpty(status.msg) ? I18nUtils.getString(R.string.success) : status.msg, status.obj);
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 催菜
     */
    public BaseResponse hurryDish(HeavyDishHurryReqData reqData) {
        // Hurrying dishes is handled by the local service's hurryDish.
        ServerUtils.reqeustLog(reqData, "催菜");
        BaseResponse baseResponse = new BaseResponse();
        try {
            baseResponse.success(I18nUtils.getString(R.string.success), orderService.hurryDish(reqData));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 并单
     */
    public BaseResponse mergeOrder(HeavyMergeOrderReqData reqData) {
        // Merging orders is done locally by the service, whereas merging tables goes through the
        // callback in batchActionlUnionTable.
        ServerUtils.reqeustLog(reqData, "并单");
        BaseResponse baseResponse = new BaseResponse();
        try {
            baseResponse.success(I18nUtils.getString(R.string.success), orderService.mergeOrder(reqData));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 修改订单信息
     */
    public BaseResponse modifyOrderBaseInfo(HeavyUpdateTableReqData reqData) {
        // Base order info is changed through the service's modifyOrderBaseInfo using a
        // HeavyUpdateTableReqData.
        ServerUtils.reqeustLog(reqData, "修改订单信息");
        BaseResponse baseResponse = new BaseResponse();
        try {
            baseResponse.success(I18nUtils.getString(R.string.success), orderService.modifyOrderBaseInfo(reqData));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 离线撤销桌台订单
     */
    public BaseResponse offlineCancelHeavyMealOrder(HeavyOrderCancelReqData reqData) {
        ServerUtils.reqeustLog(reqData, "离线撤销桌台订单");
        BaseResponse baseResponse = new BaseResponse();
        try {
            // Passing false is what separates this endpoint from cancelHeavyMealOrder, which sends
            // true to the same service method.
            baseResponse.success(I18nUtils.getString(R.string.success), orderService.cancelHeavyMealOrder(reqData, false));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 局域网终端轮询订单变化消息：返回请求时间戳之后的消息和最新的时间戳
     */
    public BaseResponse offlineNotifyMessage(OfflineMessageReqData reqData) {
        // Neither logs the request nor catches exceptions. The message list and the last timestamp
        // come from two separate OrderUtils calls given the same request timestamp.
        OfflineMessageRspData rspData = new OfflineMessageRspData();
        rspData.success(OrderUtils.getNotifyMessageList(reqData.getReqTimeStamp()));
        rspData.setLastTimeStamp(OrderUtils.getLastNotifyTime(reqData.getReqTimeStamp()));
        return rspData;
    }

    /**
     * 订单无需上传
     */
    public BaseResponse offlineOrderNoSync(QueryOrderInfoReqData reqData) {
        ServerUtils.reqeustLog(reqData, "订单无需上传");
        BaseResponse baseResponse = new BaseResponse();
        try {
            // Marks the order through the service's offlineOrderNoSync; orderMustSyncChange below
            // calls the service's orderMustSyncChange with the same request type.
            baseResponse.success(I18nUtils.getString(R.string.success), orderService.offlineOrderNoSync(reqData));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 上传离线订单
     */
    public BaseResponse offlineSaveOrderInfo(QueryOrderInfoReqData reqData) {
        ServerUtils.reqeustLog(reqData, "上传离线订单");
        BaseResponse baseResponse = new BaseResponse();
        try {
            // The upload is handed to the callback's onSaveOrderInfo with the raw request; no
            // local order is loaded here.
            HttpStatus status = callback().onSaveOrderInfo(reqData);
            checkStatus(status);
            baseResponse.success(TextUtils.isEmpty(status.msg) ? I18nUtils.getString(R.string.success) : status.msg, status.obj);
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 查询线上订单
     */
    public BaseResponse offlineSendOnlineOrderInfo(QueryOrderInfoReqData reqData) {
        ServerUtils.reqeustLog(reqData, "查询线上订单");
        BaseResponse baseResponse = new BaseResponse();
        try {
            // The online order query goes to the callback with the raw request, and the callback's
            // object is returned as data.
            HttpStatus status = callback().offlineSendOnlineOrderInfo(reqData);
            checkStatus(status);
            baseResponse.success(TextUtils.isEmpty(status.msg) ? I18nUtils.getString(R.string.success) : status.msg, status.obj);
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 同步桌台
     */
    public BaseResponse offlineSendSyncTableInfo(OrderCreateReqData reqData) {
        ServerUtils.reqeustLog(reqData, "同步桌台");
        BaseResponse baseResponse = new BaseResponse();
        try {
            // Table sync is done by the callback's onSyncTableOrder with the order-create request
            // as given.
            HttpStatus status = callback().onSyncTableOrder(reqData);
            checkStatus(status);
            baseResponse.success(TextUtils.isEmpty(status.msg) ? I18nUtils.getString(R.string.success) : status.msg, status.obj);
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 增量更新菜品
     */
    public BaseResponse orderBatchProductList(OrderPatchParams reqData) {
        ServerUtils.reqeustLog(reqData, "增量更新菜品");
        BaseResponse baseResponse = new BaseResponse();
        try {
            // Incremental dish updates are applied by the local service from an OrderPatchParams
            // request.
            baseResponse.success(I18nUtils.getString(R.string.success), orderService.orderBatchProductList(reqData));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 订单会员变更
     */
    public BaseResponse orderMemberChange(OrderMemberChangeReqData reqData) {
        ServerUtils.reqeustLog(reqData, "订单会员变更");
        BaseResponse baseResponse = new BaseResponse();
        try {
            // Member changes on an order are handed to the callback's orderMemberChangeWork with
            // the request unchanged.
            HttpStatus status = callback().orderMemberChangeWork(reqData);
            checkStatus(status);
            baseResponse.success(TextUtils.isEmpty(status.msg) ? I18nUtils.getString(R.string.success) : status.msg, status.obj);
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 订单改为待上传
     */
    public BaseResponse orderMustSyncChange(QueryOrderInfoReqData reqData) {
        ServerUtils.reqeustLog(reqData, "订单改为待上传");
        BaseResponse baseResponse = new BaseResponse();
        try {
            // Goes to the service's orderMustSyncChange; offlineOrderNoSync above calls the
            // service's offlineOrderNoSync with the same request type.
            baseResponse.success(I18nUtils.getString(R.string.success), orderService.orderMustSyncChange(reqData));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 预点单
     */
    public BaseResponse preAddHeavyMealOrder(OrderCreateReqData reqData) {
        ServerUtils.reqeustLog(reqData, "预点单");
        BaseResponse baseResponse = new BaseResponse();
        try {
            // Pre-ordering is handled by the local service's preAddHeavyMealOrder.
            baseResponse.success(I18nUtils.getString(R.string.success), orderService.preAddHeavyMealOrder(reqData));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 查询订单
     */
    public BaseResponse queryOrderByNo(QueryOrderInfoReqData reqData) {
        ServerUtils.reqeustLog(reqData, "查询订单");
        BaseResponse baseResponse = new BaseResponse();
        try {
            // Lookup by order number goes to the service's queryOrderByNo, and its result is
            // returned as data.
            baseResponse.success(I18nUtils.getString(R.string.success), orderService.queryOrderByNo(reqData));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 退菜退款：订单里已支付又退掉的菜，线上退回其金额
     */
    public BaseResponse refundDishAmt(QueryOrderInfoReqData reqData) {
        // Unlike the other callback endpoints, the order is loaded and filtered before the
        // callback is fetched. Lookup errors and the empty-refund error are therefore reported
        // even when no callback is set.
        ServerUtils.reqeustLog(reqData, "退菜退款");
        BaseResponse baseResponse = new BaseResponse();
        try {
            // findOrder gets true here. The loop below needs a non-null detail list, and only
            // FyException is caught around it.
            MealOrderInfoModel order = orderService.findOrder(reqData, true);
            List<MealOrderProductModel> refundList = new ArrayList<>();
            for (MealOrderProductModel product : order.getDetailList()) {
                // Only dishes that are both deleted and have pay state "1" qualify. Given a
                // deleted dish with state "1", a deleted one with "0" and a live one with "1",
                // only the first is refunded.
                if (product.isDelete() && "1".equals(product.getDishPayState())) {
                    refundList.add(product);
                }
            }
            // With nothing to refund, the callback is never called and the dish-not-found error is
            // returned.
            if (refundList.isEmpty()) {
                throw new FyException(I18nUtils.getString(R.string.cai_pin_bu_cun_zai));
            }
            // The callback gets the request's pay serial, the whole order and only the filtered
            // dishes.
            HttpStatus status = callback().onRefundOrderDepositAmt(reqData.getPaySsn(), order, refundList);
            checkStatus(status);
            baseResponse.success(TextUtils.isEmpty(status.msg) ? I18nUtils.getString(R.string.success) : status.msg, status.obj);
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 退款
     */
    public BaseResponse refund(OrderRefundReqData reqData) {
        // Refunds requested with OrderRefundReqData go to the local service's refund, not to a
        // callback.
        ServerUtils.reqeustLog(reqData, "退款");
        BaseResponse baseResponse = new BaseResponse();
        try {
            baseResponse.success(I18nUtils.getString(R.string.success), orderService.refund(reqData));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 退菜
     */
    public BaseResponse removeDishes(HeavyDishRemoveReqData reqData) {
        // Shares its request type with deleteDishes but calls the service's removeDishes.
        ServerUtils.reqeustLog(reqData, "退菜");
        BaseResponse baseResponse = new BaseResponse();
        try {
            baseResponse.success(I18nUtils.getString(R.string.success), orderService.removeDishes(reqData));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 拆菜
     */
    public BaseResponse splitDish(HeavyDishSplitReqData reqData) {
        // Splitting a dish is done by the local service's splitDish.
        ServerUtils.reqeustLog(reqData, "拆菜");
        BaseResponse baseResponse = new BaseResponse();
        try {
            baseResponse.success(I18nUtils.getString(R.string.success), orderService.splitDish(reqData));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 同步团购券
     */
    public BaseResponse syncGroupCoupon(CouponSyncReqData reqData) {
        ServerUtils.reqeustLog(reqData, "同步团购券");
        BaseResponse baseResponse = new BaseResponse();
        try {
            // Uses the one-argument syncGroupCoupon overload with the request itself, unlike
            // heavyCouponConsume, which sends a loaded order, a merchant code and a flag.
            HttpStatus status = callback().syncGroupCoupon(reqData);
            checkStatus(status);
            baseResponse.success(TextUtils.isEmpty(status.msg) ? I18nUtils.getString(R.string.success) : status.msg, status.obj);
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 连接测试：返回离线主机的设备信息
     */
    public BaseResponse testOffline(BaseReqData reqData) {
        // Does not log the request and has no catch. The data is a freshly built FyOffineResponse,
        // and the version comes from the offline config's getAppVersion.
        BaseResponse baseResponse = new BaseResponse();
        baseResponse.success(I18nUtils.getString(R.string.lian_jie_chang_tong), new FyOffineResponse());
        baseResponse.setVersion(OfflineServerManager.getOfflineConfig().getAppVersion());
        return baseResponse;
    }

    /**
     * 划菜
     */
    public BaseResponse updateDishFinishState(HeavyDishFinishReqData reqData) {
        ServerUtils.reqeustLog(reqData, "划菜");
        BaseResponse baseResponse = new BaseResponse();
        try {
            // Passes true to the same service method that cancelDishFinishState calls with false.
            baseResponse.success(I18nUtils.getString(R.string.success), orderService.updateDishFinishState(reqData, true));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 改菜品计税信息
     */
    public BaseResponse updateDishFreeTaxInfo(HeavyUpdateProductFreeTaxInfoReqData reqData) {
        ServerUtils.reqeustLog(reqData, "改菜品计税信息");
        BaseResponse baseResponse = new BaseResponse();
        try {
            // Tax-exemption info on dishes is updated by the local service from a
            // HeavyUpdateProductFreeTaxInfoReqData.
            baseResponse.success(I18nUtils.getString(R.string.success), orderService.updateDishFreeTaxInfo(reqData));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 菜品已打印
     */
    public BaseResponse updateDishPrintState(UpdateDishPrintReqData reqData) {
        ServerUtils.reqeustLog(reqData, "菜品已打印");
        BaseResponse baseResponse = new BaseResponse();
        try {
            // The dish print state is recorded by the local service, unlike confirmOrderPrint,
            // which only calls the callback.
            baseResponse.success(I18nUtils.getString(R.string.success), orderService.updateDishPrintState(reqData));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 修改订单
     */
    public BaseResponse updateOrderInfo(OrderCreateReqData reqData) {
        ServerUtils.reqeustLog(reqData, "修改订单");
        BaseResponse baseResponse = new BaseResponse();
        try {
            // Goes to the service's updateOrderInfo, separate from modifyOrderBaseInfo, which
            // takes a table request type.
            baseResponse.success(I18nUtils.getString(R.string.success), orderService.updateOrderInfo(reqData));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 订单可补录支付
     */
    public BaseResponse updateSupportDeposit(OrderPayChangeDepositReqData reqData) {
        ServerUtils.reqeustLog(reqData, "订单可补录支付");
        BaseResponse baseResponse = new BaseResponse();
        try {
            // The supplementary-payment flag is changed by the callback's
            // onUpdatePaySupportDeposit; no service call is made.
            HttpStatus status = callback().onUpdatePaySupportDeposit(reqData);
            checkStatus(status);
            baseResponse.success(TextUtils.isEmpty(status.msg) ? I18nUtils.getString(R.string.success) : status.msg, status.obj);
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 使用取餐码
     */
    public BaseResponse useMealCode(OrderUseMealCodeReqData reqData) {
        ServerUtils.reqeustLog(reqData, "使用取餐码");
        BaseResponse baseResponse = new BaseResponse();
        try {
            // Consumes a meal code through the service. Unlike getNextMealCode, a FyException here
            // becomes an error response.
            baseResponse.success(I18nUtils.getString(R.string.success), orderService.useMealCode(reqData));
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }
}
