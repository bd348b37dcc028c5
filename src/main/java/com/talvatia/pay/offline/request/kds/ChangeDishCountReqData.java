/*
 * Order request that carries one detail line (numeric detailNo and string thirdDetailNo), a
 * goodsCount starting at 0, a table id and name that default to empty, and a DishOperateModel.
 */
package com.talvatia.pay.offline.request.kds;

import com.talvatia.pay.kds.DishOperateModel;
import com.talvatia.pay.offline.request.QueryOrderInfoReqData;

public class ChangeDishCountReqData extends QueryOrderInfoReqData {

    public long detailNo;

    public String thirdDetailNo;

    public double goodsCount = 0d;

    public String tableTalvatiaId = "";

    public String tableTermName = "";

    public DishOperateModel dishOperateModel ;

    /**
     * Leaves out tableTermName and all inherited order fields.
     */
    @Override
    public String toString() {
        return "ChangeDishCountReqData{" +
                "detailNo=" + detailNo +
                ", thirdDetailNo='" + thirdDetailNo + '\'' +
                ", goodsCount=" + goodsCount +
                ", tableTalvatiaId='" + tableTalvatiaId + '\'' +
                ", dishOperateModel " + dishOperateModel  +
                '}';
    }
}
