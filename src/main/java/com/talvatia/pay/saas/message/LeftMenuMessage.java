/*
 * Message tagged LEFT_MENU that carries a LeftMenuView.LeftMenuType, set once in the constructor
 * and read through a getter.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.saas.views.LeftMenuView;

public class LeftMenuMessage extends BaseMessage {

    private LeftMenuView.LeftMenuType leftMenuType;

    public LeftMenuMessage(LeftMenuView.LeftMenuType leftMenuType) {
        what = MessageType.LEFT_MENU;
        this.leftMenuType = leftMenuType;
    }

    public LeftMenuView.LeftMenuType getLeftMenuType() {
        return leftMenuType;
    }
}
