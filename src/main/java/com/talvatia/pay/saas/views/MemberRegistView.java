/*
 * Collects a new member's details and turns them into registration params. setData prepares the
 * form, including whether a gift card number is needed, and the birthday comes only from a date
 * picker into brightTv. getRegisterParams validates through checkInput; on the first problem it
 * shows a toast and returns null, otherwise it builds the params from the trimmed fields.
 * checkInput and birthday are static, so the rules can be used without the view.
 */
package com.talvatia.pay.saas.views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.params.RegsiterFMACustomerParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Calendar;

/**
 * The new member form: phone, name, sex and birthday, and for a gift card its card number.
 */
public class MemberRegistView extends LinearLayout {
    private final EditText cardNoEt;
    private final EditText phoneEt;
    private final EditText nameEt;
    private final RadioGroup sexRg;
    private final TextView brightTv;
    /**
     * Set by setData and read at submit time; it is false until setData is called, so no card
     * number is required before then.
     */
    private boolean giftCard;

    public MemberRegistView(Context context) {
        this(context, null);
    }

    public MemberRegistView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_member_regist_layout, this, true);
        cardNoEt = findViewById(R.id.cardNoEt);
        cardNoEt.setHint(I18nUtils.getString(R.string.qing_shu_ru_li_pin_ka_hao));
        phoneEt = findViewById(R.id.phoneEt);
        phoneEt.setHint(I18nUtils.getString(R.string.qing_shu_ru_shou_ji_hao));
        nameEt = findViewById(R.id.nameEt);
        nameEt.setHint(I18nUtils.getString(R.string.qing_shu_ru_xing_ming));
        sexRg = findViewById(R.id.sexRg);
        ((RadioButton) findViewById(R.id.manRb)).setText(I18nUtils.getString(R.string.nan));
        ((RadioButton) findViewById(R.id.womanRb)).setText(I18nUtils.getString(R.string.nu));
        brightTv = findViewById(R.id.brightTv);
        brightTv.setHint(I18nUtils.getString(R.string.qing_xuan_ze_sheng_ri));
        // The birthday field is filled only by tapping it, which opens the picker.
        brightTv.setOnClickListener(v -> pickBirthday());
    }

    /**
     * Fills in what is known; a gift card also asks for its card number.
     */
    public void setData(String phone, String cardNo, boolean giftCard) {
        this.giftCard = giftCard;
        // Null values become empty text.
        phoneEt.setText(phone == null ? "" : phone);
        cardNoEt.setText(cardNo == null ? "" : cardNo);
        // The card field is hidden when the card is not a gift card, but getCardNo still returns
        // whatever the field holds.
        cardNoEt.setVisibility(giftCard ? VISIBLE : GONE);
    }

    public String getCardNo() {
        return cardNoEt.getText().toString().trim();
    }

    public String getPhone() {
        return phoneEt.getText().toString().trim();
    }

    private void pickBirthday() {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today's date, and the chosen date replaces the field text.
        new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> brightTv.setText(birthday(year, month, dayOfMonth)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * The birthday as sent: yyyy-MM-dd (month from the picker counts from 0).
     */
    public static String birthday(int year, int month, int dayOfMonth) {
        // For example, 1990, 0 and 5 give "1990-01-05"; the fixed locale keeps the digits ASCII.
        return String.format(java.util.Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
    }

    /**
     * What is wrong with the form (the message to show), or null when it can be sent.
     */
    public static String checkInput(boolean giftCard, String cardNo, String phone, String name) {
        // The checks run in this order and the first failure wins: card number, phone present,
        // phone format through StringHelp.isVerityPhone, then name.
        if (giftCard && TextUtils.isEmpty(cardNo)) {
            return I18nUtils.getString(R.string.qing_shu_ru_li_pin_ka_hao);
        }
        if (TextUtils.isEmpty(phone)) {
            return I18nUtils.getString(R.string.qing_shu_ru_shou_ji_hao);
        }
        if (!StringHelp.isVerityPhone(phone)) {
            return I18nUtils.getString(R.string.vip_toast_please_real_phone_num);
        }
        if (TextUtils.isEmpty(name)) {
            return I18nUtils.getString(R.string.qing_shu_ru_xing_ming);
        }
        return null;
    }

    /**
     * The registration to send; null (after telling the cashier why) while the form is not
     * complete.
     */
    public RegsiterFMACustomerParams getRegisterParams() {
        String phone = getPhone();
        String name = nameEt.getText().toString().trim();
        String error = checkInput(giftCard, getCardNo(), phone, name);
        if (error != null) {
            AppInfoUtils.toast(error);
            return null;
        }
        RegsiterFMACustomerParams params = new RegsiterFMACustomerParams();
        params.mobile = phone;
        params.nickName = name;
        // 1 man, 2 woman, empty when not given
        int checked = sexRg.getCheckedRadioButtonId();
        // With no button checked, getCheckedRadioButtonId returns -1, which matches neither id.
        params.sexFlag = checked == R.id.manRb ? "1" : checked == R.id.womanRb ? "2" : "";
        // Empty when no date was picked, because the hint is not part of the text.
        params.birthDay = brightTv.getText().toString();
        return params;
    }
}
