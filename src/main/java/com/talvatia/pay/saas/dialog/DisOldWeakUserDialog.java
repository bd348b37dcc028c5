/*
 * Collects a diner's name, ID number and category for a discount entry, either blank or prefilled
 * from a model passed through setUserInfoModel before the dialog is first shown. The four radio
 * buttons act as one group through selectType, which also shows the TIN field for the SC and PWD
 * categories and the child name and birth fields for the solo-parent category. On confirm the
 * inputs are validated and packed into a new model with a type code and a discount rate taken from
 * the logged-in user. That model is handed to the listener together with the edit position.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OldWeakInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.views.datepicker.CustomDatePicker;
import com.talvatia.pay.translate.I18nUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DisOldWeakUserDialog extends BaseDialog implements View.OnClickListener {
    private EditText nameEt;
    private EditText cardNoEt;
    private EditText tinNumberEt,childNameEt,childBirthEt;
    private View tinNumberLabel;
    private View childNameLabel;
    private View childBirthLabel;
    private RadioButton rbSC;
    private RadioButton rbPWD;
    private RadioButton rbSoloParent;
    private RadioButton rbNA;
    private final Context activityContext;
    /**
     * Entry being edited; init reads it only once, so it must be set before the first show for the
     * form to be prefilled.
     */
    private OldWeakInfoModel.OldWeakUserInfoModel userInfoModel;
    /**
     * Passed back to the listener unchanged; stays -1 when the dialog is used to add a new entry
     * rather than edit one.
     */
    private int editPosition = -1;
    private OnUserInfoConfirmListener onConfirmListener;

    public DisOldWeakUserDialog(Context activityContext) {
        super(activityContext, R.style.fullDialog);
        this.activityContext = activityContext;
        hasInputEdit = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dis_old_weak_user);
        init();
    }

    private void init() {
        nameEt = findViewById(R.id.nameEt);
        cardNoEt = findViewById(R.id.cardNoEt);
        tinNumberEt = findViewById(R.id.tinNumberEt);
        childNameEt = findViewById(R.id.childNameEt);
        childBirthEt = findViewById(R.id.childBirthEt);
        tinNumberLabel = findViewById(R.id.tinNumberLabel);
        childNameLabel = findViewById(R.id.childNameLabel);
        childBirthLabel = findViewById(R.id.childBirthLabel);
        childBirthEt.setOnClickListener(v->showChildBirthPicker());
        rbSC = findViewById(R.id.rbSC);
        rbPWD = findViewById(R.id.rbPWD);
        rbSoloParent = findViewById(R.id.rbSoloParent);
        // The solo-parent category is offered only when the logged-in user's model enables it; a
        // hidden button still takes part in selectType.
        rbSoloParent.setVisibility(LoginCtrl.getInstance().getUserModel().isSingleParentDis() ? View.VISIBLE : View.GONE);
        rbNA = findViewById(R.id.rbNA);
        rbSC.setOnClickListener(v -> selectType(R.id.rbSC));
        rbPWD.setOnClickListener(v -> selectType(R.id.rbPWD));
        rbSoloParent.setOnClickListener(v -> selectType(R.id.rbSoloParent));
        rbNA.setOnClickListener(v -> selectType(R.id.rbNA));
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        if (null != userInfoModel) {
            nameEt.setText(userInfoModel.getDinerName());
            cardNoEt.setText(userInfoModel.getIdNumber());
            tinNumberEt.setText(userInfoModel.getTinNumber());
            childNameEt.setText(userInfoModel.getChildName());
            childBirthEt.setText(userInfoModel.getChildBirth());
            // Maps the stored type code back to a button: 01 to PWD, 02 to solo parent, 03 to NA,
            // and anything else, including null, to SC. These are the same codes onClick writes.
            if ("01".equals(userInfoModel.getDinerType())) {
                selectType(R.id.rbPWD);
            } else if ("02".equals(userInfoModel.getDinerType())) {
                selectType(R.id.rbSoloParent);
            } else if ("03".equals(userInfoModel.getDinerType())) {
                selectType(R.id.rbNA);
            } else {
                selectType(R.id.rbSC);
            }
        } else {
            selectType(R.id.rbSC);
        }
    }

    /**
     * Keeps exactly one of the four buttons checked by setting each from the given id, then swaps
     * the extra fields: TIN for SC or PWD, child name and birth for solo parent, none for NA.
     */
    private void selectType(int id) {
        rbSC.setChecked(id == R.id.rbSC);
        rbPWD.setChecked(id == R.id.rbPWD);
        rbSoloParent.setChecked(id == R.id.rbSoloParent);
        rbNA.setChecked(id == R.id.rbNA);
        boolean isSoloParent = id == R.id.rbSoloParent;
        boolean isTypeDiscount = id == R.id.rbSC || id == R.id.rbPWD;
        setVisible(tinNumberLabel, isTypeDiscount);
        setVisible(tinNumberEt, isTypeDiscount);
        setVisible(childNameLabel, isSoloParent);
        setVisible(childNameEt, isSoloParent);
        setVisible(childBirthLabel, isSoloParent);
        setVisible(childBirthEt, isSoloParent);
    }

    private void setVisible(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens a date-only picker limited to the range from 2000-01-02 to the present moment, and
     * writes the chosen day back as yyyy-MM-dd.
     */
    private void showChildBirthPicker() {
        final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar startCal = Calendar.getInstance();
        // Calendar month 0 is January, so the lower bound is 2 January 2000 at local midnight.
        startCal.set(2000, 0, 2, 0, 0, 0);
        startCal.set(Calendar.MILLISECOND, 0);
        long currentTime = System.currentTimeMillis();
        // Starts the picker on the date already in the field; for example, 2015-06-30 parses to
        // that day's local midnight. Empty or unparsable text falls back to the current time.
        String currentDate = childBirthEt.getText().toString().trim();
        if (!TextUtils.isEmpty(currentDate)) {
            try {
                Date date = df.parse(currentDate);
                if (date != null) {
                    currentTime = date.getTime();
                }
            } catch (Exception ignored) {
            }
        }
        final CustomDatePicker timePicker = new CustomDatePicker(activityContext, now -> childBirthEt.setText(df.format(new Date(now))), startCal.getTimeInMillis(), System.currentTimeMillis(), false, false, false);
        timePicker.setPickTitle(I18nUtils.getString(R.string.qing_xuan_ze_chu_sheng_ri_qi));
        timePicker.setCancelable(false);
        timePicker.setCanShowPreciseTime(false);
        timePicker.setScrollLoop(false);
        timePicker.setCanShowAnim(false);
        timePicker.show(currentTime);
    }

    public void setUserInfoModel(OldWeakInfoModel.OldWeakUserInfoModel userInfoModel, int editPosition) {
        this.userInfoModel = userInfoModel;
        this.editPosition = editPosition;
    }

    public void setOnConfirmListener(OnUserInfoConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.cancelBtn) {
            dismiss();
        } else if (i == R.id.confirmBtn) {
            // Validation stops at the first empty required field: name, then ID number, then child
            // name only for the solo-parent category. TIN and birth date may stay empty.
            String name = nameEt.getText().toString().trim();
            String idNo = cardNoEt.getText().toString().trim();
            String tin = tinNumberEt.getText().toString().trim();
            String childName = childNameEt.getText().toString().trim();
            String childBirth = childBirthEt.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_xing_ming));
                return;
            }
            if (TextUtils.isEmpty(idNo)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_zheng_jian_hao_ma));
                return;
            }
            if (rbSoloParent.isChecked() && TextUtils.isEmpty(childName)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_hai_zi_xing_ming));
                return;
            }
            // The type code defaults to 00 for SC; with PWD checked, for example, it becomes 01.
            String type = "00";
            if (rbPWD.isChecked()) {
                type = "01";
            } else if (rbSoloParent.isChecked()) {
                type = "02";
            } else if (rbNA.isChecked()) {
                type = "03";
            }
            OldWeakInfoModel.OldWeakUserInfoModel infoModel = new OldWeakInfoModel.OldWeakUserInfoModel();
            infoModel.setDinerName(name);
            infoModel.setIdNumber(idNo);
            infoModel.setDinerType(type);
            // Solo-parent entries take the user's single-parent discount rate, and every other
            // type takes the old-weak rate.
            infoModel.setDisRate("02".equals(type) ? LoginCtrl.getInstance().getUserModel().getSingleParentDis() : LoginCtrl.getInstance().getUserModel().getOldWeakDis());
            // Fields of an unselected category are saved as empty strings, so text left in hidden
            // fields from an earlier selection is dropped.
            infoModel.setTinNumber(rbSC.isChecked() || rbPWD.isChecked() ? tin : "");
            infoModel.setChildName(rbSoloParent.isChecked() ? childName : "");
            infoModel.setChildBirth(rbSoloParent.isChecked() ? childBirth : "");
            // The listener is optional; the dialog closes after a valid confirm either way.
            if (null != onConfirmListener) {
                onConfirmListener.onUserInfoConfirm(infoModel, editPosition);
            }
            dismiss();
        }
    }

    public interface OnUserInfoConfirmListener {
        void onUserInfoConfirm(OldWeakInfoModel.OldWeakUserInfoModel userInfo, int position);
    }
}
