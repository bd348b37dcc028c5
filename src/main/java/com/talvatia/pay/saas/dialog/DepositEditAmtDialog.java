/*
 * Adds or edits one custom deposit rule: a minimum guest count, a maximum guest count and a
 * deposit amount. When a DepositListModel is passed in, the fields are prefilled from it and the
 * edit title is shown; with null, the add title is shown. Each field opens the shared numeric
 * keyboard with its own range. Confirm builds a new model from the field text, checks it, copies
 * the values into the passed model when editing, closes, and hands the new model to the callback.
 */
package com.talvatia.pay.saas.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.setting.ext.DepositListModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.tools.DoubleUtils;

public class DepositEditAmtDialog extends BaseDialogFragment implements View.OnClickListener {


    /**
     * Notified only after all confirm checks pass.
     */
    Callback callback;
    TextView titleTv;
    TextView minGuestTv;
    TextView maxGuestTv;
    TextView amtTv;
    Button cancelBtn;
    Button confirmBtn;
    /**
     * The rule being edited, or null when adding a new rule.
     */
    DepositListModel model;

    /** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
    public DepositEditAmtDialog() {
    }

    /**
     * Both flags live in BaseDialogFragment and are set before the view is created.
     */
    public DepositEditAmtDialog(DepositListModel depositListModel, Callback callback) {
        isFullWindow = true;
        isCanKeyBoard = false;
        this.callback = callback;
        this.model = depositListModel;
    }

    @Override
    protected void initView() {

        titleTv = findViewById(R.id.titleTv);
        minGuestTv = findViewById(R.id.minGuestTv);
        maxGuestTv = findViewById(R.id.maxGuestTv);
        amtTv = findViewById(R.id.amtTv);
        cancelBtn = findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(this);
        confirmBtn = findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener(this);
        minGuestTv.setOnClickListener(this);
        maxGuestTv.setOnClickListener(this);
        amtTv.setOnClickListener(this);

        if (model != null) {
            titleTv.setText(I18nUtils.getString(R.string.bian_ji_zi_ding_yi_ya_jin));
            minGuestTv.setText(model.minGuestsCount + "");
            maxGuestTv.setText(model.maxGuestsCount + "");
            // depositAmt is a long amount shown via formatMoneyFen; confirm turns the shown text
            // back with yuanFormatFen, so the two must stay inverse.
            amtTv.setText(StringHelp.formatMoneyFen(model.depositAmt));
        } else {
            titleTv.setText(I18nUtils.getString(R.string.xin_zeng_zi_ding_yi_ya_jin));
        }


    }

    @Override
    public void onClick(View view) {
        // A click that DoubleUtils judges too soon after the previous one is dropped, so fast
        // repeated taps on confirm do not run onConfirm twice.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.minGuestTv:
            case R.id.maxGuestTv: {
                TextView textView = (TextView) view;
                // Guest counts are limited to 1 through 999 on the keyboard; the two count fields
                // share this configuration.
                AppViewManager.getInstance().getNumKeyConfig().reset()
                        .setMaxValue("999")
                        .setMinValue("1");
                AppViewManager.getInstance().showNumKeyBoard(textView, textView, null);
            }
            break;
            case R.id.amtTv: {
                // The amount can range from 0.01 to 99999 on the keyboard.
                AppViewManager.getInstance().getNumKeyConfig().reset()
                        .setMaxValue("99999")
                        .setMinValue("0.01");
                AppViewManager.getInstance().showNumKeyBoard(amtTv, amtTv, null);
            }
            break;
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                onConfirm();
                break;
        }
    }

    public void onConfirm() {
        DepositListModel depositListModel = new DepositListModel();
        // The counts are parsed as long and narrowed to int.
        depositListModel.minGuestsCount = (int) StringHelp.stringToLong(minGuestTv.getText().toString());
        depositListModel.maxGuestsCount = (int) StringHelp.stringToLong(maxGuestTv.getText().toString());
        depositListModel.depositAmt = StringHelp.yuanFormatFen(amtTv.getText().toString());

        // A count of 0 is treated as invalid, so each failed check returns and leaves the dialog
        // open.
        if (depositListModel.minGuestsCount == 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_zheng_que_de_zui_xiao_ya_jin_ren_shu_i));
            return;
        }
        if (depositListModel.maxGuestsCount == 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_zheng_que_de_zui_da_ya_jin_ren_shu_i));
            return;
        }

        // Equal counts are allowed: 3 to 3 passes, but 5 to 3 is rejected.
        if (depositListModel.minGuestsCount > depositListModel.maxGuestsCount) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_zheng_que_de_ya_jin_ren_shu_i));
            return;
        }

        // An amount that converts to 0 is rejected.
        if (depositListModel.depositAmt==0L) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_zheng_que_de_ya_jin_jin_e_i));
            return;
        }


        // When editing, the passed model is changed in place, so the caller's copy gets the new
        // values. Both objects are flagged isEdit; when adding, the new model keeps its default
        // flag.
        if (model != null) {
            model.isEdit=true;
            depositListModel.isEdit=true;
            model.minGuestsCount = depositListModel.minGuestsCount;
            model.maxGuestsCount = depositListModel.maxGuestsCount;
            model.depositAmt = depositListModel.depositAmt;
        }

        // ActivityManager's dismissDialog runs before the callback, and this fragment also
        // dismisses itself at the end.
        ActivityManager.getInstance().dismissDialog();

        if (callback != null) {
            // The callback receives the newly built model, not the original one, even when
            // editing.
            callback.onCallback(true, BaseLanguage.success, depositListModel);
        }
        dismiss();
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_edit_deposit_amt_layout;
    }
}
