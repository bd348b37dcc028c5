/*
 * Edits the shelf-life settings of one cart product: storage condition, shelf-life unit and value,
 * label print count and an optional reminder time. When shown, it takes the ProductVaildDateModel
 * stored in the cart product's extModel and, unless the model is in edit mode, fills it from the
 * product's other-info JSON, or else from the values saved by the last confirm. It then decides
 * from permission "502201" and the model's state which groups stay editable. The numeric fields
 * ignore the system keyboard and open the app's numeric keyboard instead. Confirm checks the
 * input, writes it into the model, saves it as the next defaults, calls calcTime and passes the
 * cart product to the listener, so setCartProductModel must be called before the dialog is shown.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductVaildDateModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.tools.DoubleUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 保质期编辑
 */
public class ProductVaildDateDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "ProductVaildDateDialog";
    private Activity activity;
    TextView noticeDateTv;
    RadioGroup saveTypeRg;
    RadioGroup timeTypeRg;
    EditText productNameEt;
    EditText timeValueEt;
    EditText printCountEt;
    RadioButton noticeTypeMin;
    RadioButton noticeTypeHour;
    RadioGroup noticeRg;
    /**
     * Starts true and is set to false by parseOtherInf when the product JSON is empty or has no
     * recognised storage condition; showUI locks the storage group only while this is still true.
     */
    private boolean hasSaveType = true;

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException here;
     * the other constructors leave activity null.
     */
    public ProductVaildDateDialog(Context context) {
        super(context, R.style.fullDialog);
        activity = (Activity) context;
    }

    public ProductVaildDateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ProductVaildDateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_vaild_date_layout);

        init();

    }

    /**
     * Must be set before show, and its extModel must be a ProductVaildDateModel, because the show
     * listener casts it without a check.
     */
    CartProductModel cartProductModel;
    ProductVaildDateModel vaildDateModel;

    public void setCartProductModel(CartProductModel cartProductModel) {
        this.cartProductModel = cartProductModel;
    }

    /**
     * SharedPreferences keys written on every confirm and read back by parseOtherInf when the
     * product JSON gives no value for a group.
     */
    private static final String KEY_SAVE_TYPE = "vaild_date_save_type";
    private static final String KEY_TIME_TYPE = "vaild_date_time_type";
    private static final String KEY_TIME_VALUE = "vaild_date_time_value";
    private static final String KEY_NOTICE_VALUE = "vaild_date_notice_value";
    private static final String KEY_NOTICE_TYPE = "vaild_date_notice_type";
    /**
     * Indexed directly by the model's saveType and timeType in showUI, so both values must stay in
     * 0..3.
     */
    RadioButton[] saveTypeRbArray = new RadioButton[4];
    RadioButton[] timeTypeRbArray = new RadioButton[4];

    private void init() {
        saveTypeRbArray[0] = findViewById(R.id.saveType1Rb);
        saveTypeRbArray[1] = findViewById(R.id.saveType2Rb);
        saveTypeRbArray[2] = findViewById(R.id.saveType3Rb);
        saveTypeRbArray[3] = findViewById(R.id.saveType4Rb);

        timeTypeRbArray[0] = findViewById(R.id.timeType1Rb);
        timeTypeRbArray[1] = findViewById(R.id.timeType2Rb);
        timeTypeRbArray[2] = findViewById(R.id.timeType3Rb);
        timeTypeRbArray[3] = findViewById(R.id.timeType4Rb);
        saveTypeRg = findViewById(R.id.saveTypeRg);
        timeTypeRg = findViewById(R.id.timeTypeRg);
        noticeTypeMin = findViewById(R.id.noticeTypeMin);
        noticeTypeHour = findViewById(R.id.noticeTypeHour);
        noticeDateTv = findViewById(R.id.noticeDateTv);
        noticeRg = findViewById(R.id.noticeRg);
        // Selects the first option in each group as the layout default; showUI later checks the
        // options taken from the model.
        saveTypeRg.check(R.id.saveType1Rb);
        timeTypeRg.check(R.id.timeType1Rb);

        productNameEt = findViewById(R.id.productNameEt);
        printCountEt = findViewById(R.id.printCountEt);
        timeValueEt = findViewById(R.id.timeValueEt);

        printCountEt.setOnTouchListener(onTouchListener);
        timeValueEt.setOnTouchListener(onTouchListener);

        // TYPE_NULL stops the system soft keyboard from opening, so the touch listener's numeric
        // keyboard is the only way to type into these fields.
        timeValueEt.setInputType(EditorInfo.TYPE_NULL);
        printCountEt.setInputType(EditorInfo.TYPE_NULL);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        noticeDateTv.setOnClickListener(this);
        // Runs on every show, so the model is read again from whatever cart product is set at that
        // moment.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                vaildDateModel = (ProductVaildDateModel) cartProductModel.extModel;
                vaildDateModel.setProductModel(cartProductModel.getProductModel());
                parseOtherInf();
                // Example: without the permission, a model with timeValue 0 and timeType 2 still
                // becomes editable, while timeType 3 stays locked even with timeValue 0.
                boolean isCanInput = AppPermissionHelps.actionCheckPermission("502201");
                //已允许输入，或无权限但尚未设置保质期时，输入框可编辑
                if (vaildDateModel.isCanInput() || (!isCanInput && vaildDateModel.getTimeValue() <= 0 && vaildDateModel.getTimeType() != 3)) {
                    isCanInput = true;
                }
                showUI(isCanInput);
            }
        });

        // The fourth unit disables the value field; confirm also skips the value checks for it and
        // leaves the number out of the shelf-life text.
        timeTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId != R.id.timeType4Rb) {
                    timeValueEt.setEnabled(true);
                } else {
                    timeValueEt.setEnabled(false);
                }
            }
        });
    }

    /**
     * 如果存在赋值上一次的值，或者默认值
     */
    private void parseOtherInf() {
        //如果是编辑模式，不用赋默认值
        if (vaildDateModel.isEdit()) {
            return;
        }
        // The product JSON comes first. Each group it doesn't supply falls back to the stored
        // values, group by group. backupValidUnit "00".."03" maps to timeType 0..3 and
        // storageConditions "01".."04" maps to saveType 0..3, which is shifted down by one. Any
        // other code leaves the model's value unchanged.
        String otherInfStr = cartProductModel.getProductModel().getOtherInfJson();
        // These flags record which groups the JSON supplied, so that only the missing groups are
        // filled from stored values.
        boolean parseSuccessTime = false, parseSuccessSave = false, parseNoticeSuccess = false;
        if (!TextUtils.isEmpty(otherInfStr)) {
            try {
                JSONObject jsonObject = new JSONObject(otherInfStr);
                String timeTypeStr = jsonObject.optString("backupValidUnit", "");
                if (!TextUtils.isEmpty(timeTypeStr)) {
                    switch (timeTypeStr) {
                        case "00":
                            vaildDateModel.setTimeType(0);
                            parseSuccessTime = true;
                            break;
                        case "01":
                            vaildDateModel.setTimeType(1);
                            parseSuccessTime = true;
                            break;
                        case "02":
                            vaildDateModel.setTimeType(2);
                            parseSuccessTime = true;
                            break;
                        case "03":
                            vaildDateModel.setTimeType(3);
                            parseSuccessTime = true;
                            break;
                    }
                }
                String saveTypeStr = jsonObject.optString("storageConditions", "");
                if (!TextUtils.isEmpty(saveTypeStr)) {
                    switch (saveTypeStr) {
                        case "01":
                            vaildDateModel.setSaveType(0);
                            parseSuccessSave = true;
                            break;
                        case "02":
                            vaildDateModel.setSaveType(1);
                            parseSuccessSave = true;
                            break;
                        case "03":
                            vaildDateModel.setSaveType(2);
                            parseSuccessSave = true;
                            break;
                        case "04":
                            vaildDateModel.setSaveType(3);
                            parseSuccessSave = true;
                            break;
                        // An unknown storage code counts as no storage condition, so the group
                        // stays editable.
                        default:
                            hasSaveType = false;
                            break;
                    }
                } else {
                    hasSaveType = false;
                }
                // A reminder is taken only when it is above zero. Unit "01" means hours (1); any
                // other or missing unit means minutes (0).
                int reminderTime = jsonObject.optInt("reminderTime", 0);
                if (reminderTime > 0) {
                    vaildDateModel.setNoticeTime(reminderTime);
                    String type = jsonObject.optString("reminderTimeUnit", "00");
                    switch (type) {
                        case "01":
                            vaildDateModel.setNoticeTimeType(1);//小时
                            break;
                        default:
                            vaildDateModel.setNoticeTimeType(0);//分钟
                            break;
                    }
                    parseNoticeSuccess = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // With no JSON at all, every group falls back, and the storage group is never locked.
            hasSaveType = false;
        }
        //如果商品信息不存在，使用上一次记录的参数
        if (!parseSuccessSave) {
            // -1 means nothing was saved yet, so the model keeps its own saveType.
            int saveType = SharedPreferencesUtil.get(KEY_SAVE_TYPE, -1);
            if (saveType >= 0) {
                vaildDateModel.setSaveType(saveType);
            }
        }
        // This is also skipped when the model already has a time value. Example: a model with
        // timeValue 5 keeps both its timeType and its value even when stored values exist.
        if (!parseSuccessTime && vaildDateModel.getTimeValue() <= 0) {
            int timeType = SharedPreferencesUtil.get(KEY_TIME_TYPE, -1);
            int timeValue = SharedPreferencesUtil.get(KEY_TIME_VALUE, 0);
            if (timeType >= 0) {
                vaildDateModel.setTimeType(timeType);
            }
            if (timeValue > 0) {
                vaildDateModel.setTimeValue(timeValue);
            }
        }
        //提醒信息
        if (!parseNoticeSuccess) {
            // The reminder is stored as the raw text of noticeDateTv; text that doesn't parse as
            // an int is ignored, and the model is left as it was.
            String noticeValue = SharedPreferencesUtil.get(KEY_NOTICE_VALUE, "");
            int noticeType = SharedPreferencesUtil.get(KEY_NOTICE_TYPE, 0);
            if (!TextUtils.isEmpty(noticeValue)) {
                try {
                    vaildDateModel.setNoticeTime(Integer.parseInt(noticeValue));
                    vaildDateModel.setNoticeTimeType(noticeType);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }

    }

    /**
     * On ACTION_DOWN it opens the numeric keyboard for the touched field. It returns false so the
     * EditText still handles the touch itself.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    if (printCountEt.getId() == v.getId()) {
                        showKeyBoard(printCountEt);
                    }
                    if (timeValueEt.getId() == v.getId()) {
                        showKeyBoard(timeValueEt);
                    }
                    break;
            }
            return false;
        }
    };

    /**
     * 展示键盘
     *
     * @param editText
     */
    private void showKeyBoard(TextView editText) {
        // The shared keyboard config is reset on each open to integer input, and the first key
        // press clears the existing text.
        AppViewManager.getInstance().getNumKeyConfig().reset()
                .setInputType(KeyboardConfig.TextInputType.INT)
                .setFirstInputClear(true);
        // The confirm callback is empty; the dialog reads the field text only when its own confirm
        // button is pressed.
        AppViewManager.getInstance().showNumKeyBoard(editText, editText, new OnKeyboardListener() {
            @Override
            public void onKeyboardConfirm(String txt) {
            }
        });
    }

    private void showUI(boolean isCanInput) {
        //不可编辑时禁用时间信息
        if (!isCanInput) {
            timeTypeRg.setEnabled(false);
            timeTypeRg.setBackgroundResource(R.drawable.et_unenable);
            for (RadioButton radioButton : timeTypeRbArray) {
                radioButton.setEnabled(false);
            }
            timeTypeRg.setClickable(false);
            timeValueEt.setEnabled(false);
        }
        // The storage group is locked only when the product JSON gave a recognised storage
        // condition and input is not allowed; otherwise it stays editable.
        if (!hasSaveType || isCanInput) {

        } else {
            for (RadioButton radioButton : saveTypeRbArray) {
                radioButton.setEnabled(false);
            }
            saveTypeRg.setBackgroundResource(R.drawable.et_unenable);
            saveTypeRg.setClickable(false);
            saveTypeRg.setEnabled(false);
        }
        //通知设置已经存在
        if (vaildDateModel.getNoticeTime() <= 0 || isCanInput) {

        } else {
            noticeDateTv.setEnabled(false);
            noticeDateTv.setBackgroundResource(R.drawable.et_unenable);
            noticeDateTv.setClickable(false);
            noticeRg.setClickable(false);
            noticeTypeMin.setEnabled(false);
            noticeTypeHour.setEnabled(false);

        }
        productNameEt.setText(cartProductModel.getProductModel().getGoodsNameMainLanguage());
        printCountEt.setText(vaildDateModel.getPrintCount() + "");
        if (vaildDateModel.getTimeValue() > 0) {
            timeValueEt.setText(vaildDateModel.getTimeValue() + "");
        } else {
            timeValueEt.setText("");

        }
        // A saveType or timeType outside 0..3 throws ArrayIndexOutOfBoundsException here.
        saveTypeRbArray[vaildDateModel.getSaveType()].setChecked(true);
        timeTypeRbArray[vaildDateModel.getTimeType()].setChecked(true);
        // Checking a time option fires the group's change listener, which re-enables timeValueEt
        // for units other than the fourth, so it is disabled again here.
        if (!isCanInput) {
            timeValueEt.setEnabled(false);
        }

        if (vaildDateModel.getNoticeTime() > 0) {
            noticeDateTv.setText(vaildDateModel.getNoticeTime() + "");
            if (vaildDateModel.getNoticeTimeType() == 1) {
                noticeTypeHour.setChecked(true);
            } else {
                noticeTypeMin.setChecked(true);
            }
        }

        // The decision is stored on the model, so a later show finds isCanInput() true and keeps
        // the fields editable.
        vaildDateModel.setCanInput(isCanInput);
    }

    @Override
    public void onClick(View v) {
        // Ignores rapid repeat clicks, so confirm can't run twice and notify the listener twice.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.noticeDateTv:
                showKeyBoard(noticeDateTv);
                break;
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                int timeValue = 0, printCount = 0;
                // The time value is checked only while its field is visible; for the fourth unit
                // an empty or zero value is accepted.
                if (timeValueEt.getVisibility() == View.VISIBLE) {
                    if (timeValueEt.getText().length() == 0 && timeTypeRg.getCheckedRadioButtonId() != R.id.timeType4Rb) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_guo_qi_shi_jian_xin_xi));
                        return;
                    }

                    try {
                        // If parsing fails, timeValue stays 0, and the next check shows the "valid
                        // time" toast unless the fourth unit is selected.
                        timeValue = (int) StringHelp.stringToLong(timeValueEt.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (timeValue < 1 && timeTypeRg.getCheckedRadioButtonId() != R.id.timeType4Rb) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_you_xiao_guo_qi_shi_jian));
                        return;
                    }
                }
                // The field's hint is shown as the message for an empty print count.
                if (printCountEt.getText().length() == 0) {
                    AppInfoUtils.toast(printCountEt.getHint().toString());
                    return;
                }

                try {
                    printCount = (int) StringHelp.stringToLong(printCountEt.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (printCount < 1) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_you_xiao_da_yin_zhang_shu));
                    return;
                }

                // Only non-empty reminder text overwrites the model's reminder; empty text leaves
                // any earlier reminder in the model.
                if (!TextUtils.isEmpty(noticeDateTv.getText().toString())) {
                    int noticeTime = Integer.parseInt(noticeDateTv.getText().toString());
                    vaildDateModel.setNoticeTimeType(noticeTypeHour.isChecked() ? 1 : 0);
                    vaildDateModel.setNoticeTime(noticeTime);

                }

                vaildDateModel.setPrintCount(printCount);
                vaildDateModel.setTimeValue(timeValue);
                // The saved type is parsed from the checked button's tag, not from its position,
                // so the tags must use the same 0..3 numbering that showUI uses as array indexes.
                RadioButton checkSaveRb = findViewById(saveTypeRg.getCheckedRadioButtonId());
                vaildDateModel.setSaveType((int) StringHelp.stringToLong(checkSaveRb.getTag().toString()));

                RadioButton checkTimeRb = findViewById(timeTypeRg.getCheckedRadioButtonId());
                vaildDateModel.setTimeType((int) StringHelp.stringToLong(checkTimeRb.getTag().toString()));
                //存贮操作结果
                SharedPreferencesUtil.put(KEY_NOTICE_VALUE, noticeDateTv.getText().toString());
                SharedPreferencesUtil.put(KEY_NOTICE_TYPE, noticeTypeHour.isChecked() ? 1 : 0);

                SharedPreferencesUtil.put(KEY_SAVE_TYPE, vaildDateModel.getSaveType());
                SharedPreferencesUtil.put(KEY_TIME_TYPE, vaildDateModel.getTimeType());
                // For the fourth unit this saves 0, which parseOtherInf ignores because it only
                // restores values above zero.
                SharedPreferencesUtil.put(KEY_TIME_VALUE, timeValue);

                // Runs after every field is set, so the calculation sees the values just entered.
                vaildDateModel.calcTime();
                // The cart line quantity is always set to 1.0, whatever it was before.
                cartProductModel.setCount(1.0);
                // The shelf-life text is the number followed by the checked unit's label, for
                // example "3" and the unit label; for the fourth unit it is the label alone.
                String timeStr = timeValueEt.getVisibility() == View.VISIBLE && timeTypeRg.getCheckedRadioButtonId() != R.id.timeType4Rb ? timeValueEt.getText().toString() : "";
                checkTimeRb = (RadioButton) findViewById(timeTypeRg.getCheckedRadioButtonId());
                vaildDateModel.setShelfLifeStr(timeStr + checkTimeRb.getText().toString());

                // The position passed is always 0.
                if (onProductVaildDateListener != null) {
                    onProductVaildDateListener.onTableDeposit(0, cartProductModel);
                }
                dismiss();
                break;

            default:
                // Only the three views registered in init reach this switch, so any other id is
                // treated as a programming error.
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private OnProductVaildDateListener onProductVaildDateListener;

    /**
     * Receives the updated cart product after a successful confirm; it is not called on cancel.
     */
    public interface OnProductVaildDateListener {
        void onTableDeposit(int itemPositon, CartProductModel cartProductModel);
    }

    public void setOnProductVaildDateListener(OnProductVaildDateListener onProductVaildDateListener) {
        this.onProductVaildDateListener = onProductVaildDateListener;
    }

}
