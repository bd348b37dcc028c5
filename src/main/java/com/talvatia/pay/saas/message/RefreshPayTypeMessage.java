/*
 * Message tagged UPDATE_QR_PAY_CODE that carries a pay type string and an autoUpdate flag, both
 * read through getters.
 */
package com.talvatia.pay.saas.message;

/**
 * ai获取结果后 发消息刷新支付方式界面 手动更新则不要调更新方式
 */
public class RefreshPayTypeMessage extends BaseMessage {

    private String payType;

    private boolean autoUpdate = true;

    /**
     * autoUpdate keeps its default true here; use the two-argument form to pass false.
     */
    public RefreshPayTypeMessage(String payType) {
        super(MessageType.UPDATE_QR_PAY_CODE);
        this.payType = payType;
    }

    public RefreshPayTypeMessage(String payType, boolean autoUpdate) {
        super(MessageType.UPDATE_QR_PAY_CODE);
        this.payType = payType;
        this.autoUpdate = autoUpdate;
    }

    public String getPayType() {
        return payType;
    }

    public boolean isAutoUpdate() {
        return autoUpdate;
    }
}
