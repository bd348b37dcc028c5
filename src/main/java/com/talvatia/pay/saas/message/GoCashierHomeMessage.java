/*
 * Message tagged GO_CASHIER_HOME that asks to return to the cashier home page, with two flags that
 * select how.
 */
package com.talvatia.pay.saas.message;

/**
 * 中途跳回首页
 */
public class GoCashierHomeMessage extends BaseMessage {

    public boolean needChangeToLight;//是否需要切换会轻云收银 收银台主页面
    public boolean fragmentGoHome;//收银台主页面 返回首页

    public GoCashierHomeMessage(boolean needChangeToLight,boolean fragmentGoHome) {
        what = MessageType.GO_CASHIER_HOME;
        this.needChangeToLight = needChangeToLight;
        this.fragmentGoHome = fragmentGoHome;
    }

    @Override
    public String toString() {
        // Prints both flags, e.g. GoCashierHomeMessage{needChangeToLight=true,
        // fragmentGoHome=false}, instead of BaseMessage's bare class name.
        return "GoCashierHomeMessage{" +
                "needChangeToLight=" + needChangeToLight +
                ", fragmentGoHome=" + fragmentGoHome +
                '}';
    }
}
