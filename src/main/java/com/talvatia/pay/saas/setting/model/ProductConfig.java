/*
 * Reads product-grid display and weighing options from AppSettingConfig on each call. Some raw
 * values are converted on the way out: text sizes are narrowed from double to float, and the
 * click-mode string becomes a boolean. Weight values come back as doubles, with three further
 * weight presets alongside the automatic one.
 */
package com.talvatia.pay.saas.setting.model;

import static com.talvatia.pay.saas.setting.AppSettingConfig.getBoolean;
import static com.talvatia.pay.saas.setting.AppSettingConfig.getDouble;
import static com.talvatia.pay.saas.setting.AppSettingConfig.getInt;
import static com.talvatia.pay.saas.setting.AppSettingConfig.getLong;
import static com.talvatia.pay.saas.setting.AppSettingConfig.getString;

import com.talvatia.pay.saas.setting.constants.SettingKey;

/**
 * 商品显示和称重设置（读当前设置值）
 */
public class ProductConfig {

    /**
     * 商品图片显示方式，ProductConst.ProductPicType 的 key（"00" 无图，"01" 大图，"03" 小图）
     */
    public String getShowImgType() {
        return getString(SettingKey.L3_ZYTPXSFS);
    }

    public float getProductTextSize() {
        // The stored double is cast to float, which can round values with very high precision.
        return (float) getDouble(SettingKey.L3_SPZTDX);
    }

    public float getProductCountTextSize() {
        return (float) getDouble(SettingKey.L3_SPSLZTDX);
    }

    public boolean isProductTextBold() {
        return getBoolean(SettingKey.L3_SPZTJC);
    }

    public boolean isShowMemberPrice() {
        return getBoolean(SettingKey.L3_XSHYJ);
    }

    public boolean isShowProductSpecType() {
        return getBoolean(SettingKey.L3_XSGGLX);
    }

    /**
     * 左侧购物车占屏宽的百分比
     */
    public int getLeftWidth() {
        // Percent of screen width; for example, 30 leaves the other 70 percent for the rest of the
        // screen.
        return getInt(SettingKey.L3_ZCKD);
    }

    /**
     * 快速模式：点商品连续加购
     */
    public boolean isFastMoreClick() {
        // Only the exact string "1" enables this mode; any other value, including null, gives
        // false.
        return "1".equals(getString(SettingKey.L3_DJSPMS));
    }

    /**
     * 搜索输入停顿多少毫秒后查询
     */
    public long getSearchProductDelayedTime() {
        // For example, 300 waits 300 ms after input stops before querying.
        return getLong(SettingKey.L3_SSYCSJ);
    }

    public boolean isHideTempProductLastInfo() {
        return getBoolean(SettingKey.L3_YCLSSPXX);
    }

    public boolean isIndexHomeWeight() {
        return getBoolean(SettingKey.L3_SYXSCZ);
    }

    /**
     * 主页称重单位："kg"、"g"、"jin"
     */
    public String getIndexWeightUnit() {
        // No conversion happens here; the method only returns the unit code.
        return getString(SettingKey.L3_ZYCZDW);
    }

    public boolean isEnablePreWeight() {
        // Enable switch for the automatic tare; getWeightPreValue returns its amount whether or
        // not this switch is on.
        return getBoolean(SettingKey.L3_KQZDPZ);
    }

    /**
     * 自动皮重（kg）
     */
    public double getWeightPreValue() {
        return getDouble(SettingKey.L3_ZDPZZ);
    }

    public double getGrossWeight1() {
        // The three preset weights use separate keys and are not ordered or compared here.
        return getDouble(SettingKey.L3_PZYI);
    }

    public double getGrossWeight2() {
        return getDouble(SettingKey.L3_PZER);
    }

    public double getGrossWeight3() {
        return getDouble(SettingKey.L3_PZSAN);
    }

    /**
     * 称重稳定后自动关闭称重窗口
     */
    public boolean isScaleSwitch() {
        return getBoolean(SettingKey.L3_CZWDZDGB);
    }
}
