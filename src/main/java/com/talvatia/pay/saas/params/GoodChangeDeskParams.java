/*
 * Carries the old and new table ids, order numbers, detail lines and a nested order request. Field
 * initializers read SettingConst and LMAppConfig at construction, so those values must be set
 * before an instance is created.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingConst;

import java.util.ArrayList;
import java.util.List;

public class GoodChangeDeskParams {

    public String tableTalvatiaId;
    public String thirdOrderNo = "";
    public String cloudPrintVer = SettingConst.getUseNewCloudPrint();
    public String newTableTalvatiaId;
    public String newThirdDetailNo;
    public long orderNo;
    public OrderReq orderReq;
    public List<OrderParams.ProductParam> detailList = new ArrayList<>();

    public static class OrderReq extends OrderParams {
        public String shopId = LMAppConfig.shopId;
        /**
         * Has no initializer and stays null until it is set, while channelType is fixed at "01".
         */
        public String cashierId ;
        public String appSn = LMAppConfig.appSn;
        public String channelType = "01";
        public String mchntCd = LMAppConfig.mchntCd;
    }
}
