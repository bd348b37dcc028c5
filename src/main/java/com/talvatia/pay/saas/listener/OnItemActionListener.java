/*
 * Generic item callback carrying position, the item's data and an int action type.
 */
package com.talvatia.pay.saas.listener;

public interface OnItemActionListener<T> {
    void onItemAction(int pos, T data,int type);
}
