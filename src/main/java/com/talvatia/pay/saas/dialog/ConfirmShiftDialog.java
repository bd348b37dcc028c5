/*
 * Asks which print to make when a shift is handed over, and reports the choice through an
 * OnKeyboardListener. The mode depends on SettingConst.isCountryPH. In that mode, the X and Z
 * reading buttons are shown with X preselected, and confirm sends "x_reading" or "z_reading".
 * Otherwise, the yxCb/skCb pair is preselected from lastValue and confirm sends "1" or "0". Cancel
 * also reports the current pair choice, through onKeyboardValueChange. The tips row is visible
 * only while skCb is checked and isShopQuery is false.
 */
package com.talvatia.pay.saas.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.setting.constants.SettingConst;

public class ConfirmShiftDialog extends BaseDialogFragment implements View.OnClickListener {



    private OnKeyboardListener listener;
    private String title;

    private TextView titleTv;
    private LinearLayout tipsLl;


    private RadioGroup jbTypeRg;
    private RadioButton yxCb;
    private RadioButton skCb;

    private RadioButton xReadingCb;
    private RadioButton zReadingCb;
    private String lastValue;


    private boolean isShopQuery = false;// 查询交班记录时传入

    /** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
    public ConfirmShiftDialog() {
    }

    /**
     * @param isShopQuery 是否为门店查询
     */
    public ConfirmShiftDialog(String title, String lastValue, boolean isShopQuery,OnKeyboardListener  listener) {
        this.title = title;
        this.listener = listener;
        this.lastValue = lastValue;
        // These flags are fields of BaseDialogFragment and are set here, before the view exists.
        isFullWindow = false;
        isCanKeyBoard = false;
        this.isShopQuery = isShopQuery;
    }

    @Override
    protected void initView() {
        titleTv = findViewById(R.id.titleTv);
        tipsLl = findViewById(R.id.tipsLl);
        jbTypeRg = findViewById(R.id.jbTypeRg);
        yxCb = findViewById(R.id.yxCb);
        skCb = findViewById(R.id.skCb);

        xReadingCb = findViewById(R.id.xReadingCb);
        zReadingCb = findViewById(R.id.zReadingCb);

        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        if(!TextUtils.isEmpty(title)){
            titleTv.setText(title);
        }

        // In this branch no change listener is attached, so the tips row stays hidden whichever
        // reading is picked.
        if(SettingConst.isCountryPH){
            skCb.setVisibility(View.GONE);
            yxCb.setVisibility(View.GONE);
            xReadingCb.setVisibility(View.VISIBLE);
            zReadingCb.setVisibility(View.VISIBLE);
            xReadingCb.setChecked(true);
            tipsLl.setVisibility(View.GONE);


        }else{
            xReadingCb.setVisibility(View.GONE);
            zReadingCb.setVisibility(View.GONE);
            // Only the exact string "1" selects skCb; null, "0" or any other value selects yxCb.
            if("1".equals(lastValue)){
                skCb.setChecked(true);
            }else{
                yxCb.setChecked(true);
            }

            // The change listener below is attached only after the initial check, so it does not
            // run for that check and the starting visibility has to be set here by the same rule.
            // For example, lastValue "1" with isShopQuery false shows the tips.
            if("1".equals(lastValue) && !isShopQuery) {
                tipsLl.setVisibility(View.VISIBLE);
            }else{
                tipsLl.setVisibility(View.GONE);
            }

        // 交班打印选择

            jbTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // A store query never shows the tips, even when skCb is picked.
                    if(checkedId == R.id.skCb && !isShopQuery){
                        tipsLl.setVisibility(View.VISIBLE);
                    }else{
                        tipsLl.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_confirm_shift;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cancelBtn:
                // Outside the reading mode, cancel still hands the current choice to
                // onKeyboardValueChange with a null view, "1" for skCb and "0" otherwise, before
                // closing. In the reading mode, cancel sends nothing.
                if(!SettingConst.isCountryPH) {
                    if (jbTypeRg.getCheckedRadioButtonId() == R.id.skCb) {

                        if (listener != null) {
                            listener.onKeyboardValueChange(null, "1");
                        }
                    } else {
                        if (listener != null) {
                            listener.onKeyboardValueChange(null, "0");
                        }
                    }

                }

                dismiss();
                break;
            case R.id.confirmBtn:
                confirm();

                break;
        }
    }

    public void confirm() {

        if(SettingConst.isCountryPH){
            int checkedRadioButtonId = jbTypeRg.getCheckedRadioButtonId();
            // If neither reading button is checked, no callback fires, but the dialog still closes
            // below.
            if(checkedRadioButtonId==R.id.xReadingCb){
                if (listener != null) {
                    listener.onKeyboardConfirm("x_reading");
                }
            }else if(checkedRadioButtonId==R.id.zReadingCb){
                if (listener != null) {
                    listener.onKeyboardConfirm("z_reading");
                }
            }
        }else{
            // The same rule as cancel: skCb gives "1" and anything else gives "0", but this goes
            // through onKeyboardConfirm instead of onKeyboardValueChange.
            if(jbTypeRg.getCheckedRadioButtonId() == R.id.skCb){
                if(listener != null){

                    listener.onKeyboardConfirm("1");
                }
            }else{
                if(listener != null){
                    listener.onKeyboardConfirm("0");
                }
            }
        }
        dismiss();
    }
}
