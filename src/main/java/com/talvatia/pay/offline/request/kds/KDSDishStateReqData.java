/*
 * Per-order request for dish state changes, built by
 * BatchUpdateDishStateReqData.getFinshReqDataList. Besides the dish operations it holds
 * string-coded print settings that three boolean helpers read, a log buffer, and a list for
 * gathering print models.
 */
package com.talvatia.pay.offline.request.kds;

import com.talvatia.pay.kds.DishOperateModel;
import com.talvatia.pay.kds.KDSPrintModel;
import com.talvatia.pay.offline.request.QueryOrderInfoReqData;

import java.util.List;

public class KDSDishStateReqData extends QueryOrderInfoReqData {

    public List<DishOperateModel> dishOperateList;

    /**
     * A printType of "00" makes isPrintOrder true; any other code, null included, gives false.
     */
    public String printType = "00";
    //0 无需打印 1 需要打印
    public String canPrint = "1";

    public int printCount = 1;

    //是否允许广播打印 0 不允许 1允许
    public String kdsSupportPrint = "0";

    //用于记录日志
    public StringBuffer logMsg = null;

    public boolean isNoticeDCB = false;

    //用于收集发生改变的需要打印的模型
    public transient List<KDSPrintModel> collectPrintModels = null;

    public String tableTalvatiaId;

    public String operateSceneType ;

    /**
     * Omits the print settings, the log buffer and the collected models.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("  orderNo  : ").append(getOrderNo())
                .append(" getThirdOrderNo()  : ").append(getThirdOrderNo())
                .append("  finishDetailList : ").append(dishOperateList)
                .append("   tableTalvatiaId : ").append(tableTalvatiaId)
                .append("  version  : ").append(getVersion())
                .append("  cashierId  : ").append(getCashierId());
        return stringBuilder.toString();
    }

    /**
     * equals is called on the literal, so a null canPrint yields false instead of throwing; the
     * default "1" yields true.
     */
    public boolean canPrintOrder(){
       return  "1".equals(canPrint);
    }

    public boolean isKdsSupportPrint(){
        return  "1".equals(kdsSupportPrint);
    }

    public boolean isPrintOrder (){
     return  "00".equals(printType);
    }
}
