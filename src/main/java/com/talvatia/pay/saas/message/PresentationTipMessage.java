/*
 * Tip message whose tipData and customAmt are final; the tag comes from the caller.
 */
package com.talvatia.pay.saas.message;

// 小费
public class PresentationTipMessage extends BaseMessage {

    public final String tipData;

    public final long customAmt;

    public PresentationTipMessage(int what, String tipData, long customAmt) {
        super(what);
        this.tipData = tipData;
        this.customAmt = customAmt;
    }
}
