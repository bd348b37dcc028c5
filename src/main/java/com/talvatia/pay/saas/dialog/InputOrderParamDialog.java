/*
 * Collects the number of guests and/or a meal code before an order is placed, typing into
 * whichever field is selected on the base class's numeric keyboard. The constructor fixes the
 * input type, and initView uses it (or, for the default type, the shop configuration) to decide
 * which fields show, the title, whether skipping is allowed and which field starts selected.
 * Tapping a field routes the keyboard to it. Confirm validates the visible fields, skip does not,
 * and both hand the values to the listener and dismiss the dialog.
 */
package com.talvatia.pay.saas.dialog;

import android.view.View;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

/**
 * description:下单参数输入 输入取餐码或者就餐人数
 */
public class InputOrderParamDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Values for inputType: 1 shows only guests, 2 shows only the meal code, and 0 (or any other
     * value) lets the shop configuration choose each field.
     */
    public static final int INPUT_TYPE_MEALCODE = 2;
    public static final int INPUT_TYPE_GUESTS = 1;
    public static final int INPUT_TYPE_CONFIG = 0;

    TextView guestsCountTv;
    TextView mealCodeTv;
    TextView cancelBtn;
    TextView confirmBtn;
    TextView titleTv;

    OnInputParamsListener onInputParamsListener;
    /**
     * One config object is shared by both fields; each field tap resets it and sets that field's
     * input type before the keyboard is rebound.
     */
    KeyboardConfig keyboardConfig = new KeyboardConfig();
    int inputType = INPUT_TYPE_CONFIG;//0显示全部 1就餐人数 2取餐码

    View lineView;

    /** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
    public InputOrderParamDialog() {
    }

    public InputOrderParamDialog(int type, OnInputParamsListener onInputParamsListener) {
        init(type, onInputParamsListener);
    }

    public InputOrderParamDialog(OnInputParamsListener onInputParamsListener) {
        init(INPUT_TYPE_CONFIG, onInputParamsListener);
    }

    /**
     * Shared by both listener constructors, so the input type, listener and base-class window
     * flags are set before initView runs.
     */
    private void init(int type, OnInputParamsListener onInputParamsListener) {
        inputType = type;
        this.onInputParamsListener = onInputParamsListener;
        isFullWindow = true;
        isCanKeyBoard = false;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_input_order_params_layout;
    }

    @Override
    protected void initView() {
        titleTv = findViewById(R.id.titleTv);
        guestsCountTv = findViewById(R.id.guestsCountTv);
        mealCodeTv = findViewById(R.id.mealCodeTv);
        keyboardConfig.setShowConfirm(false);
        numKeyboardView.setConfig(keyboardConfig);
        numKeyboardView.initView();
        numKeyboardView.setBackgroundResource(R.color.tran);
        mealCodeTv.setOnClickListener(this);
        guestsCountTv.setOnClickListener(this);
        lineView = findViewById(R.id.lineView);
        cancelBtn = findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(this);
        cancelBtn.setText(I18nUtils.getString(R.string.tiao_guo_1));
        confirmBtn = findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener(this);

        // Decides which fields are visible; every later step (button layout, title, default field,
        // validation) reads these visibilities rather than inputType.
        switch (inputType) {
            case INPUT_TYPE_GUESTS: {
                mealCodeTv.setVisibility(View.GONE);
                guestsCountTv.setVisibility(View.VISIBLE);
                break;
            }
            case INPUT_TYPE_MEALCODE: {
                mealCodeTv.setVisibility(View.VISIBLE);
                guestsCountTv.setVisibility(View.GONE);
                break;
            }
            default: {
                mealCodeTv.setVisibility(SSAppConfig.getShopConfig().isInputMealFoodType() ? View.VISIBLE : View.GONE);
                guestsCountTv.setVisibility(SSAppConfig.getShopConfig().isOrderInputPeopleNumber() ? View.VISIBLE : View.GONE);
                break;
            }
        }


        //根据输入内容区分按钮
        if (!SSAppConfig.getShopConfig().isMealCodeIgnore() && mealCodeTv.getVisibility() == View.VISIBLE) {
            // When a meal code is required (shown and not ignorable in the shop config), the skip
            // button and its divider are hidden, so the only exit is confirming with a valid code.
            cancelBtn.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            confirmBtn.setBackgroundResource(R.drawable.style_round_bottom_bg);
        }

        // Stays null when neither field is visible, which leaves the title unchanged and no field
        // selected.
        View tvDefault = null;

        if (mealCodeTv.getVisibility() == View.VISIBLE
                && guestsCountTv.getVisibility() == View.VISIBLE) {
            titleTv.setText(I18nUtils.getString(R.string.qing_shu_ru_jiu_can_ren_shu_he_pai_hao));
            tvDefault = guestsCountTv;
        } else if (mealCodeTv.getVisibility() == View.VISIBLE) {
            titleTv.setText(I18nUtils.getString(R.string.qing_shu_ru_pai_hao));
            tvDefault = mealCodeTv;
        } else if (guestsCountTv.getVisibility() == View.VISIBLE) {
            titleTv.setText(I18nUtils.getString(R.string.qing_shu_ru_jiu_can_ren_shu));
            tvDefault = guestsCountTv;
        }
        if (tvDefault != null) {
            // Goes through onClick so the default field gets the selected background and the
            // keyboard is bound to it, the same as a user tap; with both fields shown, guests is
            // selected first.
            tvDefault.callOnClick();
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guestsCountTv: {
                mealCodeTv.setBackgroundResource(R.drawable.et_unselected);
                guestsCountTv.setBackgroundResource(R.drawable.et_selected);
                // Guests accepts integer input only; the keyboard writes into guestsCountTv from
                // here on.
                keyboardConfig.reset().setShowConfirm(false).setShowConfirm(false).setInputType(KeyboardConfig.TextInputType.INT);
                numKeyboardView.setListenerTextView(guestsCountTv, null);
                numKeyboardView.setUserId(false);
                break;
            }
            case R.id.mealCodeTv: {
                mealCodeTv.setBackgroundResource(R.drawable.et_selected);
                guestsCountTv.setBackgroundResource(R.drawable.et_unselected);
                // The meal code uses text input, so it is not limited to digits, and true is
                // passed to setUserId, against false for guests.
                keyboardConfig.reset().setShowConfirm(false).setShowConfirm(false).setInputType(KeyboardConfig.TextInputType.TEXT);
                numKeyboardView.setListenerTextView(mealCodeTv, null);
                numKeyboardView.setUserId(true);
                break;
            }


            // The cancel button shows the skip label, so it reports through confirm(true) rather
            // than just dismissing.
            case R.id.cancelBtn: {
                confirm(true);
                break;
            }
            case R.id.confirmBtn: {
                confirm(false);
                break;
            }
        }
    }

    /**
     * Checks fields in order, meal code first, and returns at the first failure with a toast,
     * leaving the dialog open. For example, a 7-character code such as "AB12345" passes the empty
     * check but fails the length check, and guests is never examined.
     */
    public void confirm(boolean isCancel) {
        String mealText = mealCodeTv.getText().toString();
        long guestsCount = StringHelp.stringToLong(guestsCountTv.getText().toString());
        if (!isCancel) {
            boolean isOk = true;
            if (mealCodeTv.getVisibility() == View.VISIBLE) {
                isOk = mealCodeTv.getText().length() != 0;
                if (!isOk) {
                    toast(I18nUtils.getString(R.string.qing_shu_ru_pai_hao));
                    return;
                } else if (mealCodeTv.getText().length() > 6) {
                    toast(I18nUtils.getString(R.string.pai_hao_bu_neng_chao_guo_liuwei_zhang_du));
                    return;
                }
            }
            if (guestsCountTv.getVisibility() == View.VISIBLE) {
                isOk = guestsCountTv.getText().length() != 0;
                if (!isOk) {
                    toast(I18nUtils.getString(R.string.qing_shu_ru_jiu_can_ren_shu));
                    return;
                }
            }
        }else {
            // On skip, no validation runs, the meal text becomes a single space, and the guest
            // count is still parsed from whatever the field holds.
            mealText=" ";
        }
        // Every completed path reports isManualInput as true and passes no desk info.
        onInputParamsListener.onInputParams(true, guestsCount, mealText, null);

        XLog.d(TAG + "手动输入取餐码='" + mealText + "' 就餐人数=" + guestsCount);
        dismiss();
    }

    public interface OnInputParamsListener {
        void onInputParams(boolean isManualInput, long guestsCount, String mealText, DeskInfoModel deskInfo);
    }

}
