/*
 * Popup that shows a member's details in a MemberTopView above submit and cancel buttons.
 * setMemberInfoModel pushes the model into that view, and either button closes the popup.
 */
package com.talvatia.pay.saas.views;

import android.view.View;
import android.widget.Button;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.utils.ClickUtils;

public class MemberOrderPopWindow extends BasePopupWindow implements View.OnClickListener {

    MemberTopView memberTopView;
    Button submitBtn;
    Button cancelBtn;
    MemberInfoModel memberInfoModel;

    public MemberOrderPopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        memberTopView = (MemberTopView) findViewById(R.id.memberTopView);
        submitBtn = (Button) findViewById(R.id.submitBtn);
        cancelBtn = (Button) findViewById(R.id.cancelBtn);
        submitBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    public void setMemberInfoModel(MemberInfoModel inMemberInfoModel) {
        this.memberInfoModel = inMemberInfoModel;
        updateData();
    }

    private void updateData() {
        // Skips the push while the view lookup returned null or no model is set.
        if (memberTopView != null && memberInfoModel != null) {
            memberTopView.setMemberInfoModel(memberInfoModel, true);
        }
    }

    @Override
    public void onClick(View view) {
        // Taps that ClickUtils reports as a fast double click are dropped before the switch.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            // Submit only dismisses here, the same as cancel.
            case R.id.submitBtn:
                dismiss();
                break;
        }
    }
}
