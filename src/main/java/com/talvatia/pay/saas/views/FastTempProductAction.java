/*
 * Contract for a quick temporary-product panel: it takes cart and event messages, refreshes
 * config, business model and goods, reports and changes visibility, and accepts a listener.
 */
package com.talvatia.pay.saas.views;

import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.ShopCartMessage;

public interface FastTempProductAction {

    void onMessageUpdateProduct(ShopCartMessage msg);

    void updateConfig();

    boolean isShow();

    void changeHideState();

    void updateBusiModel();

    void setOnFastTempListener(FastTempProductView.OnFastTempListener listener);

    void onEventMainThread(BaseMessage msgResult);

    void refreshGoodsList();

    void updateState(boolean visible);
}
