package com.talvatia.pay.saas.params;

import lombok.Data;

/**
 * AI 商品识别插件初始化参数，由服务端下发，初始化时补充绑定标记。
 */
@Data
public class AIMatchPorductInitParam {

    // 是否绑定设备 01：绑定
    private String isBindDevice;
}
