/*
 * Wraps MealTableService table operations into BaseResponse results for the HTTP handlers in this
 * package. Each method creates a fresh response and calls the matching service method. On success
 * it stores a localized message string with the payload. If the service throws FyException, its
 * stack trace is printed and the exception is set on the response, which is still returned. Any
 * other exception is not caught and reaches the caller. List results are converted item by item
 * through getResponse, while sub-table and extension-model results are returned as the service
 * gives them.
 */
package com.talvatia.pay.offline.controller;

import com.talvatia.pay.offline.R;
import com.talvatia.pay.offline.exception.FyException;
import com.talvatia.pay.offline.request.HeavyBatchOpenTableReqData;
import com.talvatia.pay.offline.request.HeavyOpenTableReqData;
import com.talvatia.pay.offline.request.SubTableInfoReqData;
import com.talvatia.pay.offline.request.TableBaseReqData;
import com.talvatia.pay.offline.request.TableDepositOrderReqData;
import com.talvatia.pay.offline.response.BaseResponse;
import com.talvatia.pay.offline.service.MealTableService;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.server.model.MealTableExtModel;
import com.talvatia.pay.server.model.MealTableInfoModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class TableController {
    /**
     * Fetched once when the controller is built; every method goes through this same service
     * instance.
     */
    private MealTableService tableService = MealTableService.getInstance();

    /**
     * 开台
     */
    public BaseResponse openTable(HeavyOpenTableReqData reqData) {
        BaseResponse baseResponse = new BaseResponse();
        try {
            // On success the payload is the model's getResponse output, not the model itself.
            MealTableInfoModel mealTableInfoModel = tableService.openTable(reqData);
            baseResponse.success(I18nUtils.getString(R.string.kai_tai_cheng_gong), mealTableInfoModel.getResponse());
        } catch (FyException e) {
            e.printStackTrace();
            // The response object is returned normally in the failure case too, so the handler
            // renders it the same way as a success result.
            baseResponse.setException(e);
        }

        return baseResponse;
    }

    /**
     * 批量开台
     */
    public BaseResponse batchOpenTable(HeavyBatchOpenTableReqData reqData) {
        BaseResponse baseResponse = new BaseResponse();
        try {
            List<MealTableInfoModel> mealTableInfoModelList = tableService.batchOpenTable(reqData);
            // Sized from the service list because each model yields exactly one entry, in the same
            // order. Three models give a three-element payload, and an empty list gives an empty
            // payload with the success message.
            List mealTableRespDataList = new ArrayList<>(mealTableInfoModelList.size());
            for (MealTableInfoModel model : mealTableInfoModelList) {
                mealTableRespDataList.add(model.getResponse());
            }
            baseResponse.success(I18nUtils.getString(R.string.pi_liang_kai_tai_cheng_gong), mealTableRespDataList);
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }

        return baseResponse;
    }

    /**
     * 清台
     */
    public BaseResponse cleanTable(TableBaseReqData reqData) {
        BaseResponse baseResponse = new BaseResponse();
        try {
            MealTableInfoModel mealTableInfoModel = tableService.cleanTable(reqData);
            baseResponse.success(I18nUtils.getString(R.string.qing_chu_zhuo_tai_cheng_gong), mealTableInfoModel.getResponse());
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }

        return baseResponse;
    }

    /**
     * 获取台位状态列表
     */
    public BaseResponse getTableTermStateList(TableBaseReqData reqData) {
        BaseResponse baseResponse = new BaseResponse();
        try {
            List<MealTableInfoModel> mealTableInfoModelList = tableService.getTableTermStateList(reqData);
            // Filled in service order with nothing filtered, so every model in the state list
            // appears in the payload.
            List mealTableRespDataList = new LinkedList<>();
            for (MealTableInfoModel model : mealTableInfoModelList) {
                mealTableRespDataList.add(model.getResponse());
            }
            baseResponse.success(I18nUtils.getString(R.string.huo_qu_zhuo_tai_lie_biao_cheng_gong), mealTableRespDataList);
        } catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }

        return baseResponse;
    }

    /**
     * 获取子桌台信息
     */
    public BaseResponse getSubTableInfo(SubTableInfoReqData reqData) {
        // The DeskInfoModel goes into the response unchanged, with no getResponse conversion.
        BaseResponse<DeskInfoModel> baseResponse = new BaseResponse<>();
        try {
            DeskInfoModel deskInfoModel = tableService.getSubTableInfo(reqData);
            baseResponse.success(I18nUtils.getString(R.string.huo_qu_zi_zhuo_tai_cheng_gong_i), deskInfoModel);
        }
        catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }
        return baseResponse;
    }

    /**
     * 保存订单号
     */
    public BaseResponse saveDepositOrderNo(TableDepositOrderReqData reqData) {
        // Returns the extension model from the service directly. saveCouponInfo below takes the
        // same request type and uses the same success message; it differs only in the service
        // method it calls.
        BaseResponse<MealTableExtModel> baseResponse = new BaseResponse<>();
        try {
            MealTableExtModel mealTableExtModel = tableService.saveDepositOrderNo(reqData);
            baseResponse.success(I18nUtils.getString(R.string.bao_cun_cheng_gong_i), mealTableExtModel);
        }
        catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }

        return baseResponse;
    }

    /**
     * 保存优惠券等信息
     */
    public BaseResponse saveCouponInfo(TableDepositOrderReqData reqData) {
        BaseResponse<MealTableExtModel> baseResponse = new BaseResponse<>();
        try {
            // Same flow as saveDepositOrderNo; a FyException here leaves the response holding only
            // the exception.
            MealTableExtModel mealTableExtModel = tableService.saveCouponInfo(reqData);
            baseResponse.success(I18nUtils.getString(R.string.bao_cun_cheng_gong_i), mealTableExtModel);
        }
        catch (FyException e) {
            e.printStackTrace();
            baseResponse.setException(e);
        }

        return baseResponse;
    }
}
