/*
 * Turns each KDS HTTP request, already parsed into a request object by its handler, into a call on
 * the single KDSDataService instance and wraps the outcome in a BaseResponse. Every method catches
 * Exception and reports e.getMessage() through res.error, so service failures reach the client as
 * a normal response instead of propagating to the HTTP layer. getKDSOrderList and changDishCount
 * hand back the response the service built when it succeeds rather than wrapping it. Where the
 * service returns a null order model, some methods turn it into a localized error and others leave
 * the response untouched.
 */
package com.talvatia.pay.offline.controller;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.DeviceLogUtils;
import com.talvatia.pay.kds.KDSFinshDishModel;
import com.talvatia.pay.kds.KDSOrderModel;
import com.talvatia.pay.offline.OfflineServerManager;
import com.talvatia.pay.offline.R;
import com.talvatia.pay.offline.request.BaseReqData;
import com.talvatia.pay.offline.request.QueryOrderInfoReqData;
import com.talvatia.pay.offline.request.kds.BatchUpdateDishStateReqData;
import com.talvatia.pay.offline.request.kds.ChangeDishCountReqData;
import com.talvatia.pay.offline.request.kds.HandleMsgReqData;
import com.talvatia.pay.offline.request.kds.KDSCancelDishStausReqData;
import com.talvatia.pay.offline.request.kds.KDSDishStateReqData;
import com.talvatia.pay.offline.request.kds.KDSGetOrderListReqData;
import com.talvatia.pay.offline.request.kds.KDSInfoReqData;
import com.talvatia.pay.offline.request.kds.KDSNotifyReqData;
import com.talvatia.pay.offline.response.BaseResponse;
import com.talvatia.pay.offline.service.KDSDataService;
import com.talvatia.pay.offline.utils.Logger;
import com.talvatia.pay.offline.utils.ThreadStateUtils;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class KDSDataController {

    /**
     * Fetched once per controller from the service's getInstance(); every endpoint below delegates
     * to it, so the adapter's single controller shares one service.
     */
    private KDSDataService kdsDataService = KDSDataService.getInstance();

    /**
     * 初始化KDS数据
     */
    public BaseResponse kdsServerInfo(KDSInfoReqData kdsInfoReqData){
        BaseResponse res = new BaseResponse();
        try {
            // The success message and app version are set before the service call; if that call
            // throws, the catch block's res.error runs afterwards on the same response. A null
            // offline config would also throw here and end in the same error path.
            res.successMsg(I18nUtils.getString(R.string.lian_jie_chang_tong));
            res.setVersion(OfflineServerManager.getOfflineConfig().getAppVersion());
            res.setData(kdsDataService.kdsServerInfo(kdsInfoReqData));

        } catch (Exception e) {
            res.error(e.getMessage());
        }

        return res;
    }

    /**
     * 接收主机消息数据
     */
    public BaseResponse kdsReceiveMsg(HandleMsgReqData reqData){
        BaseResponse res = new BaseResponse();
        try {
            res.successMsg(I18nUtils.getString(R.string.lian_jie_chang_tong));
            res.setVersion(OfflineServerManager.getOfflineConfig().getAppVersion());
            // Any result of handleMsg is not used; the reply only confirms receipt with the
            // success message and version, carrying no data.
            kdsDataService.handleMsg(reqData);

        } catch (Exception e) {
            res.error(e.getMessage());
        }

        return res;
    }


    /**
     * 获取绑定的商品数据
     */
    public BaseResponse loadBindProducts(BaseReqData data){
        BaseResponse res = new BaseResponse();
        try {
            // Only this product endpoint passes its request on to the service; the type list and
            // full product list below ignore their argument.
            res.success(kdsDataService.getKdsBindProducts(data));
        }catch (Exception e){
            res.error(e.getMessage());
        }

        return res;
    }

    /**
     * 获取商品分类信息
     */
    public BaseResponse loadProductTypeList(BaseReqData data){
        BaseResponse res = new BaseResponse();
        try {
            res.success(kdsDataService.getProductTypeData());
        }catch (Exception e){
            res.error(e.getMessage());
        }

        return res;
    }

    /**
     * 获取所有的商品信息
     */
    public BaseResponse loadProductList(BaseReqData data){
        BaseResponse res = new BaseResponse();
        try {
            res.success(kdsDataService.getALlProduct());
        }catch (Exception e){
            res.error(e.getMessage());
        }

        return res;
    }

    /**
     * 获取KDS订单列表数据
     */
    public Object getKDSOrderList(KDSGetOrderListReqData reqData){

        // res is used only when the service throws: on success the service's own response object
        // is returned unchanged, which is why the return type is Object rather than BaseResponse.
        BaseResponse res = new BaseResponse();
        long startTime = System.currentTimeMillis();
        try {
            return kdsDataService.getKDSOrderListResponse(reqData);
        }catch (Exception e){
            XLog.i("  getKDSOrderList 异常  " + e.getMessage());
            res.error(e.getMessage());
        }
        // reqData may be null here, so the appSn part falls back to an empty string.
        XLog.i("getKDSOrderList.action 处理总耗时："+(System.currentTimeMillis()-startTime)+"ms" +" appSn："+(reqData!=null?reqData.getAppSn():""));
        return res;
    }

    /**
     * 线程状态
     */
    public BaseResponse threadDump(){
        BaseResponse res = new BaseResponse();
        try {
            // The text returned by logThreadState becomes the response data unchanged; the label
            // and the true flag are passed through as given.
            String threadState = ThreadStateUtils.logThreadState("HTTP手动诊断",true);
            res.success(threadState);
        }catch (Exception e){
            res.error(e.getMessage());
        }

        return res;
    }


    /**
     * 获取KDS订单列表数据 日志回调
     */
    public BaseResponse printLog() {

        BaseResponse res = new BaseResponse();
        try {
            // The buffer collects the whole log body, appended in this order: the KDS_ignore
            // marker, the start header, the order list, the finished-dish rows, then the end.
            StringBuffer logBodyBuffer = new StringBuffer();

            logBodyBuffer.append("KDS_ignore");

            DeviceLogUtils.packageLogStart(logBodyBuffer, "KDS 主机数据---KDS端上传日志会调 ");
            //获取订单列表订单数据
            kdsDataService.getKDSOrderListreqData(new KDSGetOrderListReqData(),logBodyBuffer);

            //获取库里面存在划菜的商品
            List<KDSFinshDishModel> finshDishModels = SqliteProductManager.getInstance().queryFinshDishModels();
            // A null list skips the finished-dish section and its header; an empty list still
            // writes the header but no rows.
            if(finshDishModels!=null){

                DeviceLogUtils.packageLog(logBodyBuffer,"==== 划菜数据 ===");
                for (KDSFinshDishModel finshDishModel : finshDishModels){
                    DeviceLogUtils.packageLog(logBodyBuffer,finshDishModel.toString());
                }
            }

            DeviceLogUtils.packageLogEnd(logBodyBuffer);

            // The finished text goes through ObjectJsonMapper.toJson before it is set as data, so
            // the client receives the mapper's encoding of a single string rather than the raw
            // buffer.
            res.success(ObjectJsonMapper.toJson(logBodyBuffer.toString()));

        }catch (Exception e){

            res.error(e.getMessage());
        }

        return res;
    }

    /**
     * 查询指定订单数据
     */
    public BaseResponse queryKDSOrderByNo(QueryOrderInfoReqData reqData){

        BaseResponse res = new BaseResponse();

        try {
            KDSOrderModel orderModel= kdsDataService.queryOrderByNo(reqData);

            // When the service returns null, neither success nor error is called, so the response
            // goes back in whatever state new BaseResponse() left it.
            if(orderModel!=null){
                res.success(orderModel);
            }

        }catch (Exception e){
            Logger.e(e.getMessage(),e);
            res.error(e.getMessage());
        }

        return res;
    }


    /**
     * 多语言数据
     */
    public BaseResponse loadLanguageData(BaseReqData reqData){

        BaseResponse res = new BaseResponse();

        try {

            res.success(kdsDataService.getLanguageData());

        }catch (Exception e){

            res.error(e.getMessage());
        }

        return res;
    }

    /**
     * 更新商品完成状态
     */
    public BaseResponse updateKDSDishFinishState(KDSDishStateReqData reqData){
        BaseResponse res = new BaseResponse();

        try {

            // The false second argument is fixed for this single-dish endpoint; success is called
            // without a null check, so a null model is still reported as success.
            KDSOrderModel orderModel = kdsDataService.updateDishFinishState(reqData,false);
            res.success(orderModel);

        }catch (Exception e){

            Logger.e(e.getMessage(),e);
            res.error(e.getMessage());
        }

        return res;
    }

    /**
     * 重打菜品小票
     */
    public BaseResponse kdsPrintTickt(KDSDishStateReqData reqData){
        BaseResponse res = new BaseResponse();

        try {

            // The model returned by reprintDishTicket becomes the data; as above, null is not
            // checked.
            KDSOrderModel orderModel = kdsDataService.reprintDishTicket(reqData);
            res.success(orderModel);

        }catch (Exception e){

            Logger.e(e.getMessage(),e);
            res.error(e.getMessage());
        }

        return res;
    }

    /**
     * 称重商品变更数量
     */
    public BaseResponse changDishCount(ChangeDishCountReqData reqData) {
        try {
            // changeWeightDishCount already builds the full BaseResponse, so a response is created
            // here only to carry an exception's message.
            return kdsDataService.changeWeightDishCount(reqData);
        } catch (Exception e) {
            Logger.e(e.getMessage(), e);
            BaseResponse res = new BaseResponse();
            res.error(e.getMessage());
            return res;
        }
    }


    /**
     * 更新批量商品完成状态
     */
    public BaseResponse updateBatchKDSDishFinishState(BatchUpdateDishStateReqData reqData){
        BaseResponse res = new BaseResponse();

        try {

            // Unlike completeOrder and changeOrderState, this method still reports a null model
            // from the batch update through success.
            KDSOrderModel orderModel = kdsDataService.updateBatchKDSDishFinishState(reqData);
            res.success(orderModel);

        }catch (Exception e){

            Logger.e(e.getMessage(),e);
            res.error(e.getMessage());
        }

        return res;
    }

    /**
     * 完成指定订单
     */
    public BaseResponse completeOrder(QueryOrderInfoReqData reqData){
        BaseResponse res = new BaseResponse();
        try {

            KDSOrderModel orderModel= kdsDataService.completeOrder(reqData);
            // A null model becomes the localized wan_cheng_ding_dan_shi_bai error rather than an
            // empty success.
            if(orderModel!=null){

                res.success(orderModel);
            }else {
                res.error(I18nUtils.getString(R.string.wan_cheng_ding_dan_shi_bai));
            }

        }catch (Exception e){

            Logger.e(e.getMessage(),e);
            res.error(e.getMessage());
        }

        return res;
    }

    /**
     * 修改订单数据状态
     */
    public BaseResponse changeOrderState(QueryOrderInfoReqData reqData){

        BaseResponse res = new BaseResponse();

        try {
            KDSOrderModel orderModel = kdsDataService.changeOrderState(reqData);

            // Same null handling as completeOrder, but with its own message resource.
            if(orderModel!=null){

                res.success(orderModel);
            }else {

                res.error(I18nUtils.getString(R.string.xiu_gai_ding_dan_zhuang_tai_shi_bai_iii));
            }

        }catch (Exception e){

            Logger.e(e.getMessage(),e);
            res.error(e.getMessage());
        }

        return res;
    }

    /**
     * 取消订单商品状态
     */
    public BaseResponse cancelKDSDishStatus(KDSCancelDishStausReqData reqData){
        BaseResponse res = new BaseResponse();
        try {

            KDSOrderModel orderModel= kdsDataService.cancelDishState(reqData);
            // A null model reuses the message resource that completeOrder uses.
            if(orderModel!=null){
                res.success(orderModel);

            }else {
                res.error(I18nUtils.getString(R.string.wan_cheng_ding_dan_shi_bai));
            }

        }catch (Exception e){
            // Failures here go through printStackTrace rather than Logger.e, which the
            // neighbouring methods use.
            e.printStackTrace();
            res.error(e.getMessage());
        }

        return res;
    }

    /**
     * 桌台终端关联列表
     */
    public BaseResponse loadTableTermStateList(BaseReqData reqData){
        BaseResponse res = new BaseResponse();
        try {

            // The request argument is not read; the list comes only from the service.
            res.success(kdsDataService.loadTableTermStateList());

        }catch (Exception e){
            e.printStackTrace();
            res.error(e.getMessage());
        }

        return res;
    }


    /**
     * 订单变更数据广播
     */
    public BaseResponse kdsNotify(KDSNotifyReqData reqData){
        BaseResponse res = new BaseResponse();
        try {

            // The success reply carries no data; only a thrown exception turns it into an error.
            kdsDataService.notifyOrderModel(reqData);
            res.success();
        }catch (Exception e){
            res.error(e.getMessage());
        }

        return res;
    }
}
