/*
 * Submit and clear actions of the sales list dialog, each passing the group flag.
 */
package com.talvatia.pay.saas.listener;

/**
 * 销售列表选择框的提交与清空
 */
public interface OnSalesListSelectDialogSubmitListener {
    void onSubmit(boolean isGroup);

    void onEmpty(boolean isGroup);
}
