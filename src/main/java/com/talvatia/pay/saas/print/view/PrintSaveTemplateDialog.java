/*
 * Dialog for naming and saving a print template held in a TemplateBean. initView fills the name
 * field and two check boxes from the bean, gates the main-template row and the force-update box
 * behind two permissions, and links the boxes so force update cannot stay checked without main. On
 * confirm, templateSave validates the name, writes the name and box states back into the bean as
 * string codes, and hands that same bean to OnConfirmListener before dismissing.
 */
package com.talvatia.pay.saas.print.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.BaseDialog;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.print.bean.TemplateBean;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class PrintSaveTemplateDialog extends BaseDialog implements View.OnClickListener {

    TextView infoMsgTv;
    /**
     *  是否强制更新
     */
    CheckBox forceUpdateCb;
    /**
     * Called once per successful confirm with the bean edited in place; templateSave calls it
     * without a null check.
     */
    OnConfirmListener onConfirmListener;
    TextView forceInfoMsgTv;
    CheckBox saveTemplateMainCb;
    View viewSaveMain;
    EditText editText;

    private List<String> nameList = new ArrayList<>();

    TemplateBean bean;

    /**
     * True when the bean's source was "0" on open; templateSave uses it to spot a main template
     * being turned non-main.
     */
    boolean isMainSource = false;
    /**
     * Stays false unless setIsAdd(true) is called, and while false the duplicate-name check never
     * runs.
     */
    private boolean isAdd;

    public PrintSaveTemplateDialog(Context context, TemplateBean bean, OnConfirmListener onConfirmListener) {
        super(context);
        this.bean = bean;
        this.onConfirmListener = onConfirmListener;
        hasInputEdit = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_print_save_layout);
        initView();
    }

    protected void initView() {

        editText = findViewById(R.id.editText);
        editText.setVisibility(View.GONE);
        infoMsgTv = findViewById(R.id.infoMsgTv);
        forceUpdateCb = findViewById(R.id.forceUpdateCb);
        forceInfoMsgTv = findViewById(R.id.forceInfoMsgTv);
        saveTemplateMainCb = findViewById(R.id.saveTemplateMainCb);
        viewSaveMain = findViewById(R.id.viewSaveMain);
        boolean hasPermission = AppPermissionHelps.actionCheckPermission("600401");
        // Without permission 600401 the main row is hidden, yet its box keeps the state set below
        // and still decides syncModel on save.
        viewSaveMain.setVisibility(hasPermission ? View.VISIBLE : View.GONE);

        editText.setVisibility(View.VISIBLE);
        editText.setText(bean.getTemplateName());

        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        // The assignment inside the condition records the source while pre-checking the main box;
        // bean.getSource() must be non-null here.
        if (isMainSource = bean.getSource().equals("0")) {
            saveTemplateMainCb.setChecked(true);
        }


        // These listeners are attached after the pre-check above, so that setChecked does not fire
        // them. Unchecking main clears force update and checking force update checks main, so
        // force update always implies main.
        saveTemplateMainCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    forceUpdateCb.setChecked(false);
                }
                updateForceUpdateState();
            }
        });
        forceUpdateCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    saveTemplateMainCb.setChecked(true);
                }
            }
        });

        // Assigned before the setChecked call below, because that call can fire the listeners,
        // which reach updateForceUpdateState and read this flag.
        hasForceUpdatePermission = AppPermissionHelps.actionCheckPermission("60040101");

        forceUpdateCb.setVisibility(View.VISIBLE);
        forceInfoMsgTv.setVisibility(View.VISIBLE);

        // The box is loaded from the bean; without the permission it stays disabled, so templateSave
        // writes the bean's value back.
        forceUpdateCb.setChecked(bean.getForceUpdate().equals("1"));
        updateForceUpdateState();
    }

    private void updateForceUpdateState() {
        // Force update is editable only with permission 60040101 and the main box checked;
        // otherwise box and label are dimmed to 45% opacity.
        boolean enable = hasForceUpdatePermission && saveTemplateMainCb.isChecked();
        forceUpdateCb.setEnabled(enable);
        forceUpdateCb.setAlpha(enable ? 1.0f : 0.45f);
        forceInfoMsgTv.setEnabled(enable);
        forceInfoMsgTv.setAlpha(!enable ? 0.45f : 1.0f);
    }

    private boolean hasForceUpdatePermission;

    @Override
    public void onClick(View view) {
        // Taps flagged by ClickUtils.isFastDoubleClick are ignored, keeping a quick double tap on
        // confirm from saving twice.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.confirmBtn) {
            templateSave();
        }
    }

    private void templateSave() {

        // A blank or whitespace-only name is rejected, using the field's hint as the toast
        // message.
        if (editText.getVisibility() == View.VISIBLE && editText.getText().toString().trim().length() == 0) {
            AppInfoUtils.toast(editText.getHint());
            return;
        }

        // Duplicate names are rejected only when adding. The trimmed text is compared, and a
        // null list skips the check.
        if (nameList != null && nameList.contains(editText.getText().toString().trim()) && isAdd) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.yi_cun_zai_xiang_tong_de_mo_ban_ming_cheng));
            return;
        }

        String syncModel = bean.getSyncModel();
        // syncModel becomes "0" when the main box is checked and "1" otherwise; the value read on
        // the line above is discarded.
        syncModel = saveTemplateMainCb.isChecked() ? "0" : "1";
        String forceUpdate = "0";

        bean.setTemplateName(editText.getText().toString().trim());
        bean.setSyncModel(syncModel);

        // Only the change from source "0" to an unchecked main box sets noticeSwitch to "2"; every
        // other case leaves it as it was.
        if (isMainSource && !saveTemplateMainCb.isChecked()) {
            bean.setNoticeSwitch("2");
            Log.d("模板类型更改：" ,bean.getId());
        }

        forceUpdate = forceUpdateCb.isChecked() ? "1" : "0";
        bean.setForceUpdate(forceUpdate);

        onConfirmListener.onPrintTemplateSave(bean);
        dismiss();
    }

    public void setNameList(List<String> nameList) {
        this.nameList = nameList;
    }

    public void setIsAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public interface OnConfirmListener {
        void onPrintTemplateSave(TemplateBean templateBean);
    }
}
