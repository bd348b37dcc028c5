/*
 * A deprecated dialog fragment that only inflates the promotion-selection layout and binds no
 * views or handlers.
 */
package com.talvatia.pay.saas.dialog;

import com.talvatia.pay.saas.R;

@Deprecated
public class SelectPromptionDialog extends BaseDialogFragment {

    @Override
    protected int contentViewId() {
        return R.layout.dialog_select_promotion_layout;
    }

    @Override
    protected void initView() {

    }
}
