package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

/**
 * A phone number entry with its country (area) code in front, e.g. "+86 13900000001".
 */
public class CountryPhoneView extends LinearLayout {
    private final TextView areaCodeTv;
    private final EditText phoneEt;
    private String areaCode = "";

    public CountryPhoneView(Context context) {
        this(context, null);
    }

    public CountryPhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        areaCodeTv = new TextView(context);
        areaCodeTv.setPadding(0, 0, AppInfoUtils.dipToPx(6), 0);
        areaCodeTv.setVisibility(GONE);
        addView(areaCodeTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        phoneEt = new EditText(context);
        phoneEt.setSingleLine();
        phoneEt.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneEt.setHint(I18nUtils.getString(R.string.qing_shu_ru_shou_ji_hao));
        addView(phoneEt, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * The country code without "+" ("86"); empty hides it.
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode == null ? "" : areaCode.replace("+", "").trim();
        areaCodeTv.setText("+" + this.areaCode);
        areaCodeTv.setVisibility(TextUtils.isEmpty(this.areaCode) ? GONE : VISIBLE);
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setPhone(String phone) {
        phoneEt.setText(phone == null ? "" : phone);
        phoneEt.setSelection(phoneEt.getText().length());
    }

    /**
     * The number typed, spaces and dashes left out.
     */
    public String getPhone() {
        return phoneEt.getText().toString().replace(" ", "").replace("-", "").trim();
    }
}
