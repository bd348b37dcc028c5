/*
 * Order request carrying a list of dish operations, a scene type, a notice flag that starts false,
 * and a table id that defaults to empty.
 */
package com.talvatia.pay.offline.request.kds;

import com.talvatia.pay.kds.DishOperateModel;
import com.talvatia.pay.offline.R;
import com.talvatia.pay.offline.request.QueryOrderInfoReqData;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class KDSCancelDishStausReqData extends QueryOrderInfoReqData {

    public List<DishOperateModel> dishOperateList;

    public String operateSceneType;

    public boolean isNoticeDCB  = false;

    public String tableTalvatiaId  = "";

    /**
     * The scene-type label is fetched through I18nUtils from a string resource, so this text
     * changes with the active language.
     */
    @Override
    public String toString() {
        return "KDSCancelDishStausReqData{" +
                "dishOperateList=" + dishOperateList +
                I18nUtils.getString(R.string.d_chang_jing_operatescenetype) + operateSceneType + '\'' +
                ", isNoticeDCB=" + isNoticeDCB +
                ", tableTalvatiaId='" + tableTalvatiaId + '\'' +
                '}';
    }
}
