package com.talvatia.pay.offline.request;

import lombok.Getter;
import lombok.Setter;

/**
 * @Description: 使用取餐码接口参数， 全渠道化餐饮使用取餐码
 */
@Getter @Setter public class OrderUseMealCodeReqData
        extends QueryOrderInfoReqData {
    /**
     * 取餐码
     */
    private String mealCode = "";
    /**
     * 是否是下单扫码取餐 true->是
     */
    private boolean orderPayMealCode = false;
    /**
     * 取餐码前缀
     */
    private String prefix = "";
}
