/*
 * Lets the cashier change an order's tip, either by picking one preset in a wrap-around row of
 * buttons or by typing an amount on the on-screen number pad, and reports the result through
 * OnTipSelectListener. Typing clears the preset choice and tapping a preset clears the typed text,
 * so only one source is live at a time. On confirm, a typed amount wins; otherwise a preset is
 * used; with neither, the tip is reset to zero. The chosen values are written into the passed
 * TipConfigModel as well as handed to the listener.
 */
package com.talvatia.pay.saas.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.model.TipConfigModel;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

/**
 * 选择小费
 */
public class OrderTipSelectDialog extends BaseDialogFragment implements View.OnClickListener {
    
    /**
     * Abstract with empty bodies so a caller overrides only the callbacks it needs.
     */
    public abstract static class OnTipSelectListener {
        /**
         * tipData is non-null only when a preset is confirmed in rule mode without upward
         * rounding; tipAmt is the typed amount, or 0 in every other case.
         */
        public void onConfirm(String tipData, long tipAmt) {
            
        }
        
        public void onCancel() {
            
        }
    }
    
    private OnTipSelectListener onTipSelectListener;
    
    public void setOnTipSelectListener(OnTipSelectListener onTipSelectListener) {
        this.onTipSelectListener = onTipSelectListener;
    }
    
    private OrderDisCalcRspData calcRspData;
    private TipConfigModel      tipConfig;
    private TextView            titleTv;
    
    private TextView       currentTipTv;
    private FlexboxLayout  tipSelectRg;
    private View           inputLy;
    private TextView       editText;
    /**
     * Tag of the checked preset; null when none is checked or once the user types into the input
     * box.
     */
    private String         selectedTipData;
    
    /** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
    public OrderTipSelectDialog() {
    }
    
    public OrderTipSelectDialog(TipConfigModel tipConfig, OrderDisCalcRspData calcRspData) {
        this.tipConfig = tipConfig;
        this.calcRspData = calcRspData;
    }
    
    @Override
    protected void onInputConfig() {
        super.onInputConfig();
        isFullWindow = true;
        isCanKeyBoard = false;
    }
    
    @Override
    protected void initView() {
        titleTv = findViewById(R.id.titleTv);
        currentTipTv = findViewById(R.id.currentTipTv);
        tipSelectRg = findViewById(R.id.tipSelectRg);
        inputLy = findViewById(R.id.inputLy);
        editText = findViewById(R.id.editText);
        
        // 设置标题
        titleTv.setText(I18nUtils.getString(R.string.xiu_gai_xiao_fei));
        
        // 显示当前小费
        long currentTip = calcRspData != null ? calcRspData.getTipAmt() : 0;
        // With no calculation result the current tip shows as zero.
        currentTipTv.setText(StringHelp.formatSymbolMoneyFen(currentTip));
        
        // 初始化已选择的小费数据
        selectedTipData = tipConfig.getTipData();
        // 如果已经有指定的小费金额，则不预选任何预设项
        if (tipConfig.getUserSpecifiedTipAmt() != 0) {
            // A user-typed amount already in effect means no preset should appear checked.
            selectedTipData = null;
        }
        
        // 设置小费选项
        if (tipConfig.getTipDataList() != null && !tipConfig.getTipDataList().isEmpty()) {
            tipSelectRg.setVisibility(View.VISIBLE);
            setupTipOptions();
        } else {
            tipSelectRg.setVisibility(View.GONE);
        }
        
        // 设置自定义输入框
        if (tipConfig.isAllowCashChange()) {
            inputLy.setVisibility(View.VISIBLE);
            // The keyboard view is supplied by the base class and may be absent, so every use is
            // null-checked.
            if (numKeyboardView != null) {
                numKeyboardView.setVisibility(View.VISIBLE);
                numKeyboardView.initView();
                numKeyboardView.setBackgroundResource(R.color.tran);
                // First keystroke replaces existing text, and there is no confirm key because the
                // dialog's own confirm button submits.
                numKeyboardView.getConfig().reset()
                               .setFirstInputClear(true)
                               .setShowConfirm(false)
                               .setInputType(KeyboardConfig.TextInputType.AMT);
                numKeyboardView.setListenerTextView(editText, new OnKeyboardListener() {
                    @Override
                    public void onKeyboardValueChange(TextView viewById, String valueString) {
                        super.onKeyboardValueChange(viewById, valueString);
                        // 取消预设项的选中状态
                        updateTipCheckedState(null);
                        selectedTipData = null;
                    }
                });
            }
        } else {
            inputLy.setVisibility(View.GONE);
            if (numKeyboardView != null) {
                numKeyboardView.setVisibility(View.GONE);
            }
        }
        
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
    }
    
    /**
     * 根据小费预设项创建选项按钮
     */
    private void setupTipOptions() {
        // Clears any buttons from an earlier build so presets are never duplicated.
        tipSelectRg.removeAllViews();
        
        List<String> tipDataList = tipConfig.getTipDataList();
        boolean isPercentMode = tipConfig.isPercentMode();
        
        // The buttons sit in a FlexboxLayout, not a RadioGroup, so single selection is enforced by
        // updateTipCheckedState rather than by the framework.
        for (String tipData : tipDataList) {
            RadioButton rb = new RadioButton(getContext(), null, 0, R.style.order_check_style);
            rb.setId(View.generateViewId());
            // The raw preset string is kept as the tag and becomes selectedTipData when tapped.
            rb.setTag(tipData);
            rb.setBackgroundResource(R.drawable.style_check_bg);
            rb.setGravity(Gravity.CENTER);
            int paddingPx = PrintUtils.dpToPx(10);
            rb.setMinimumWidth(PrintUtils.dpToPx(70));
            rb.setMinimumHeight(PrintUtils.dpToPx(35));
            rb.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
            
            rb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateTipCheckedState((RadioButton)v);
                    selectedTipData = (String)v.getTag();
                    // 取消自定义输入框的内容
                    editText.setText("");
                    if (numKeyboardView != null) {
                        numKeyboardView.clear();
                    }
                }
            });
            
            String text;
            if (isPercentMode) {
                // 按百分比显示
                text = tipData + "%";
            } else {
                // 按金额显示
                try {
                    // In amount mode the preset is read as a whole number and formatted as money;
                    // a value that does not parse is shown as its raw text.
                    long tipAmt = Long.parseLong(tipData);
                    text = StringHelp.formatSymbolMoneyFen(tipAmt);
                } catch (Exception e) {
                    text = tipData;
                }
            }
            rb.setText(text);
            
            // 检查是否为当前选中的小费
            if (tipData.equals(selectedTipData)) {
                rb.setChecked(true);
            }
            
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Zero shrink keeps each button at its natural width, wrapping to a new line instead
            // of squeezing.
            params.setFlexShrink(0);
            int margin = PrintUtils.dpToPx(4);
            params.setMargins(margin, margin, margin, margin);
            
            tipSelectRg.addView(rb, params);
        }
    }
    
    /**
     * Passing null unchecks every button. Each child is cast to RadioButton, which holds only
     * while setupTipOptions is the sole code adding children.
     */
    private void updateTipCheckedState(RadioButton checkedRb) {
        for (int i = 0; i < tipSelectRg.getChildCount(); i++) {
            RadioButton rb = (RadioButton) tipSelectRg.getChildAt(i);
            rb.setChecked(rb == checkedRb);
        }
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            if (onTipSelectListener != null) {
                // The listener hears about the cancel before the dialog closes.
                onTipSelectListener.onCancel();
            }
            dismiss();
        } else if (id == R.id.confirmBtn) {
            confirm();
        }
    }
    
    private void confirm() {
        // 获取输入框金额
        long enterAmt = 0;
        if (tipConfig.isAllowCashChange() && editText != null) {
            String inputText = editText.getText().toString();
            if (!TextUtils.isEmpty(inputText)) {
                // Input is read only when custom entry is allowed; empty text leaves enterAmt at
                // 0.
                enterAmt = StringHelp.yuanFormatFen(inputText);
            }
        }
        
        // 如果输入框有数据，优先使用输入框的值
        if (enterAmt > 0) {
            // A typed tip may not go below what has already been paid; e.g. with 500 paid, typing
            // an amount that converts to 300 shows a toast and keeps the dialog open.
            if (enterAmt < tipConfig.getPaidTipAmt()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.xiao_fei_jin_e_bu_neng_shao_yu) + StringHelp.formatSymbolMoneyFen(tipConfig.getPaidTipAmt()));
                return;
            }
            // A null or non-positive limit means no upper cap.
            if (tipConfig.getFeeAmtLimit() != null && tipConfig.getFeeAmtLimit() > 0 && enterAmt > tipConfig.getFeeAmtLimit()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.xiao_fei_jin_e_bu_neng_chao_guo) + StringHelp.formatSymbolMoneyFen(tipConfig.getFeeAmtLimit()));
                return;
            }
            tipConfig.setUserSpecifiedTipAmt(enterAmt);
            // 返回指定金额模式
            if (onTipSelectListener != null) {
                onTipSelectListener.onConfirm(null, enterAmt);
            }
            dismiss();
            return;
        }
        
        // 如果输入框没数据，检查是否选中预设项
        if (!TextUtils.isEmpty(selectedTipData)) {
            // Only rule mode without upward rounding stores and returns the preset itself; the
            // other modes just clear any typed amount and report zero.
            if (tipConfig.isRuleMode() && !tipConfig.isUpwardRoundMode()) {
                // 规则模式下，更新tipData并返回
                tipConfig.setTipData(selectedTipData);
                tipConfig.setUserSpecifiedTipAmt(0);
                if (onTipSelectListener != null) {
                    onTipSelectListener.onConfirm(selectedTipData, 0);
                }
            } else {
                // 普通模式或进位模式，返回指定金额模式（归零）
                tipConfig.setUserSpecifiedTipAmt(0);
                if (onTipSelectListener != null) {
                    onTipSelectListener.onConfirm(null, 0);
                }
            }
            dismiss();
            return;
        }
        
        // 如果输入框和预设项都没选中，检查是否可以归零
        if (enterAmt >= tipConfig.getPaidTipAmt()) {
            tipConfig.setUserSpecifiedTipAmt(0);
            
            // 规则模式下，非进位模式才重置tipData
            if (tipConfig.isRuleMode() && !tipConfig.isUpwardRoundMode()) {
                // 规则模式下重置tipData，表示不设小费
                tipConfig.setTipData("");
            }
            
            if (onTipSelectListener != null) {
                onTipSelectListener.onConfirm(null, 0);
            }
            dismiss();
        } else {
            AppInfoUtils.toast(I18nUtils.getString(R.string.xiao_fei_jin_e_bu_neng_shao_yu) + StringHelp.formatSymbolMoneyFen(tipConfig.getPaidTipAmt()));
        }
    }
    
    @Override
    protected int contentViewId() {
        return R.layout.dialog_order_tip_select_layout;
    }
}
