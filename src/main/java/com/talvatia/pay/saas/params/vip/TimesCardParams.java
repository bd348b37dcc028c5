/*
 * Request holder for a times card call; its short field names are sent as the request parameter
 * names.
 */
package com.talvatia.pay.saas.params.vip;

import com.talvatia.pay.saas.model.TimesCardParam;
import com.talvatia.pay.saas.params.BaseParams;

import java.util.ArrayList;
import java.util.List;

public class TimesCardParams extends BaseParams {
    // 字段名即请求参数名
    public long c;
    public long u;
    public List<TimesCardParam> gt = new ArrayList<>();
}
