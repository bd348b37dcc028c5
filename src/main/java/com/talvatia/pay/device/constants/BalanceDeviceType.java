/*
 * Lists electronic scale kinds with integer codes 0 to 2 for device settings, with NONE as 0.
 * getDes resolves the localized label from its string resource each time it is called.
 */
package com.talvatia.pay.device.constants;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 电子秤类型，type 保存在设备设置中。
 */
public enum BalanceDeviceType {
    NONE(0, R.string.bu_shi_yong),
    DAHUA(1, R.string.da_hua_dian_zi_cheng),
    WEIGHT_IN(2, R.string.nei_zhi_dian_zi_cheng);

    private final int type;
    private final int desRes;

    BalanceDeviceType(int type, int desRes) {
        this.type = type;
        this.desRes = desRes;
    }

    public int getType() {
        return type;
    }

    public String getDes() {
        return I18nUtils.getString(desRes);
    }
}
