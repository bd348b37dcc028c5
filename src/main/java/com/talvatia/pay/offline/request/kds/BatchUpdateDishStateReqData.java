/*
 * Batch request holding many order operations under one scene type and one broadcast-print flag.
 * getFinshReqDataList expands it into one KDSDishStateReqData per OrderOperateModel, copying each
 * operation's order keys, print settings, dish list and table id, and stamping every result with
 * this request's appSn, cashierId, mchntCd, padAppSn, scene type and print flag.
 */
package com.talvatia.pay.offline.request.kds;

import com.talvatia.pay.kds.OrderOperateModel;
import com.talvatia.pay.offline.request.BaseReqData;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作订单/菜品状态
 */
public class BatchUpdateDishStateReqData extends BaseReqData {
   public List<OrderOperateModel> operateList;

   public String operateSceneType;


   //是否允许广播打印 0 不允许 1允许
   public String kdsSupportPrint = "0";

   /**
    * Returns null, not an empty list, when operateList is null or empty, so callers must check for
    * null; otherwise the result has exactly one entry per operation, in list order.
    */
   public List<KDSDishStateReqData> getFinshReqDataList(){
      if (operateList == null  || operateList.isEmpty()) {
         return null;
      }
      List<KDSDishStateReqData> finshReqDataList = new ArrayList<>();

      for (OrderOperateModel orderOperateModel: operateList) {
         KDSDishStateReqData kdsDishStateReqData = new KDSDishStateReqData();
         kdsDishStateReqData.setOrderNo(orderOperateModel.getOrderNo());
         kdsDishStateReqData.setThirdOrderNo(orderOperateModel.getThirdOrderNo());
         kdsDishStateReqData.canPrint = orderOperateModel.canPrint;
         kdsDishStateReqData.printType = orderOperateModel.printType;
         // The dish list reference is shared with the source model, not copied, so a change made
         // through either object shows in both.
         kdsDishStateReqData.dishOperateList = orderOperateModel.getDishOperateList();
         kdsDishStateReqData.setAppSn(getAppSn());
         kdsDishStateReqData.setCashierId(getCashierId());
         kdsDishStateReqData.setMchntCd(getMchntCd());
         kdsDishStateReqData.tableTalvatiaId = orderOperateModel.getTableTalvatiaId();
         kdsDishStateReqData.setPadAppSn(getPadAppSn());
         kdsDishStateReqData.operateSceneType = operateSceneType;
         kdsDishStateReqData.kdsSupportPrint = kdsSupportPrint;
         finshReqDataList.add(kdsDishStateReqData);
      }
      return finshReqDataList;
   }

   public List<OrderOperateModel> getOperateList() {
      return operateList;
   }

   public void setOperateList(List<OrderOperateModel> operateList) {
      this.operateList = operateList;
   }

   public String getOperateSceneType() {
      return operateSceneType;
   }

   public void setOperateSceneType(String operateSceneType) {
      this.operateSceneType = operateSceneType;
   }

   public String getKdsSupportPrint() {
      return kdsSupportPrint;
   }

   public void setKdsSupportPrint(String kdsSupportPrint) {
      this.kdsSupportPrint = kdsSupportPrint;
   }

   /**
    * Logs appSn, the scene type and the operation list only; the print flag and the other
    * inherited fields are omitted.
    */
   @Override
   public String toString() {
      return "BatchUpdateDishStateReqData{" +
              "AppSn=" + getAppSn() +
              " operateSceneType=" + operateSceneType  +
              " operateList=" + operateList +
              '}';
   }
}
