/*
 * Reconciles the new-style tax-fee product lines stored for an order with the tax list in an
 * order-confirm request, adding, updating or deleting rows through ServerDBManager. onWork runs
 * initLocalData, which indexes the stored lines, and then checkChange, which compares them with
 * the request. Only if something changed does it re-sync the table through OfflineSyncManager.
 * Progress goes into logInfo, which is opened in the constructor and closed in onWork, so each
 * instance serves one run.
 */
package com.talvatia.pay.saas.manager;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.DeviceLogUtils;
import com.talvatia.pay.offline.db.ServerDBManager;
import com.talvatia.pay.offline.exception.FyException;
import com.talvatia.pay.offline.request.OrderConfirmVerityReqData;
import com.talvatia.pay.offline.utils.OrderUtils;
import com.talvatia.pay.saas.model.OrderTaxInfoModel;
import com.talvatia.pay.server.model.MealOrderInfoModel;
import com.talvatia.pay.server.model.MealOrderProductModel;
import com.talvatia.pay.server.model.MealTableInfoModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class OrderTaxCheckWork {
    MealOrderInfoModel fromModel,rspModel;
    OrderConfirmVerityReqData reqData;
    private boolean isSyncOrder;
    StringBuffer logInfo = new StringBuffer();
    LinkedHashMap<String, MealOrderProductModel> oldTaxProductMap = new LinkedHashMap<>();
    /**
     * Keyed by getInvolvedTaxRateStr and looked up in checkChange by the request's taxTypeId as a
     * string; entries are removed as they match, so what is left afterwards are rows missing from
     * the request.
     */
    LinkedHashMap<String, MealOrderProductModel> localTaxMap = new LinkedHashMap<>();

    public OrderTaxCheckWork(MealOrderInfoModel fromModel, OrderConfirmVerityReqData reqData) {
        // rspModel and fromModel are the same object, so onWork returns the caller's own model.
        this.rspModel = fromModel;
        this.fromModel = fromModel;
        this.reqData = reqData;
        DeviceLogUtils.packageLogStart(logInfo, "OrderTaxCheckWork 重餐校验税费信息" +fromModel);
    }

    public MealOrderInfoModel onWork() throws FyException {
        try {
            initLocalData();
            checkChange();
            if(isSyncOrder){
                syncOrder();
            }
            DeviceLogUtils.packageLogEnd(logInfo);
        } catch (FyException e) {
            DeviceLogUtils.packageLogEnd(logInfo, "异常了 " + e.getMessage());
            XLog.e("执行异常了", e);
            throw e;
        }
        return rspModel;
    }

    private void initLocalData() throws FyException {
        for (MealOrderProductModel meal : fromModel.getDetailList()) {
            // Deleted lines are skipped; old-style tax lines go into neither map, and ordinary
            // products are only counted for the log.
            if (meal.isDelete()) { continue;}
            //先处理新的税费
            if (meal.isTaxNewFeeProduct()) {
                localTaxMap.put(meal.getInvolvedTaxRateStr(), meal);
            } else if (!meal.isTaxFeeProduct()){
                oldTaxProductMap.put(meal.getThirdDetailNo(), meal);
            }
        }
        DeviceLogUtils.packageLog(logInfo,
                " 新版本税费有=" + localTaxMap.size() + " 老税费有=" + oldTaxProductMap.size());
    }

    private void checkChange() {
        boolean noNew = (reqData.getOrderTaxInfoList() == null || reqData.getOrderTaxInfoList().isEmpty());
        if((localTaxMap.isEmpty() && noNew)){
            DeviceLogUtils.packageLog(logInfo, "没有税费信息，无变化！");
            return;
        }
        // An empty request list deletes every stored new-style tax row, so a tax dropped from the
        // request disappears here too.
        if(noNew) {
            //保证本地没有税费
            isSyncOrder = true;
            ServerDBManager.getInstance().removeOrderProductList(new ArrayList<>(localTaxMap.values()));
            DeviceLogUtils.packageLog(logInfo, "请求参数无税费，清空本地税费信息");
            return;
        }
        List<MealOrderProductModel> removeList = new ArrayList<>(5);
        List<MealOrderProductModel> addList = new ArrayList<>(5);
        List<MealOrderProductModel> updateList = new ArrayList<>(5);
        MealOrderProductModel prod;
        for (OrderTaxInfoModel tax : reqData.getOrderTaxInfoList()) {
            String typeId = tax.getTaxTypeId() + "";
            prod = localTaxMap.get(typeId);
            if( prod == null){
                isSyncOrder = true;
                addList.add(OrderUtils.productWithTaxInfo(tax));
                continue;
            }
            localTaxMap.remove(typeId);

            // Equal amounts leave the row alone. For example, stored 1.00 and requested 1.00 skip,
            // while requested 1.20 rewrites the row from tax and marks the order for re-sync.
            if (prod.getCashierDisPrice() == tax.getTaxAmount()) {
                continue;
            }
            isSyncOrder = true;
            prod.withTaxIfno(tax);
            updateList.add(prod);
        }
        // Example: with stored keys "1" and "3" and requested ids 1 and 2, id 2 is added, "1" is
        // updated only if its amount differs, and "3" is deleted.
        if(!localTaxMap.isEmpty()) {
            removeList.addAll(localTaxMap.values());
        }
        if(!updateList.isEmpty()){
            ServerDBManager.getInstance().saveOrUpdateMealOrderProductList(updateList);
        }
        if(!addList.isEmpty()){
            ServerDBManager.getInstance().saveOrUpdateMealOrderProductList(addList);
        }

        if(!removeList.isEmpty()){
            ServerDBManager.getInstance().removeOrderProductList(removeList);
        }
        DeviceLogUtils.packageLog(logInfo, "新增税费=" + addList.size() + " 修改税费="
                + updateList.size() + " 删除税费=" + removeList.size());
    }

    private void syncOrder() {
        // Runs only after a database change, re-reading the table record so the sync sees the rows
        // just written.
        MealTableInfoModel infoModel = ServerDBManager.getInstance().findMealTableInfo(fromModel.getTableTalvatiaId());
        OfflineSyncManager.getInstance().syncTableInfo(infoModel, null, null);
    }
}
