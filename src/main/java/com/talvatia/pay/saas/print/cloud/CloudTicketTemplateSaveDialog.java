/*
 * Dialog that collects a template name, industry, save scope and create-or-overwrite choice, then
 * uploads the selected templates as a cloud template. onCreate binds the views and radio
 * listeners; updateScope and updateMode switch the visible sections and call loadExisting, whose
 * callback fills the list of templates that can be overwritten. onClick steps the industry and
 * overwrite selections through their lists, and save validates the inputs, builds a
 * CloudTicketTemplateSaveRequest and hands it with a zip provider to
 * CloudTicketTemplateManager.prepareAndSave. The view fields are bound in onCreate, so save only
 * works once the dialog has been shown.
 */
package com.talvatia.pay.saas.print.cloud;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.BusiTypeModel;
import com.talvatia.pay.saas.print.bean.TemplateBean;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 把选中的模板保存为云模板：填写名称，选择行业；保存到商户（可设为默认）或服务商账号；新建或覆盖一个已有的云模板。
 * 确认按钮为对话框的按钮。
 */
public class CloudTicketTemplateSaveDialog extends AlertDialog implements View.OnClickListener {
    private final Activity activity;
    /**
     * Decides whether provider or merchant scope is checked when the dialog opens.
     */
    private final boolean isHelper;
    /**
     * Copied, so later changes to the caller's list do not alter the count shown or what gets
     * uploaded.
     */
    private final List<TemplateBean> templates;
    private final CloudTicketTemplateProviderSession providerSession;
    private final List<BusiTypeModel> modes = new ArrayList<>();
    /**
     * Overwrite targets for the current scope; cleared when the scope changes and refilled by the
     * query callback.
     */
    private final List<CloudTicketTemplate> existing = new ArrayList<>();
    private int industryIndex;
    /**
     * -1 means no overwrite target has been picked yet.
     */
    private int overwriteIndex = -1;

    private EditText templateNameEt;
    private EditText providerAccountEt;
    private TextView industryTv;
    private TextView overwriteTemplateTv;
    private CheckBox merchantDefaultCb;
    private RadioButton providerScopeRb;
    private RadioButton overwriteModeRb;

    public CloudTicketTemplateSaveDialog(Activity activity, boolean isHelper, List<TemplateBean> templates,
                                         CloudTicketTemplateProviderSession providerSession) {
        super(activity);
        this.activity = activity;
        this.isHelper = isHelper;
        this.templates = new ArrayList<>(templates);
        // A missing session is replaced by a new one so the provider account and security code
        // calls need no null checks.
        this.providerSession = providerSession == null ? new CloudTicketTemplateProviderSession() : providerSession;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View content = getLayoutInflater().inflate(R.layout.dialog_cloud_ticket_template_save, null);
        setView(content);
        // Buttons must be registered before super.onCreate builds the dialog, and getButton only
        // returns them after it.
        setButton(DialogInterface.BUTTON_NEGATIVE, I18nUtils.getString(R.string.cancel), (DialogInterface.OnClickListener) null);
        setButton(DialogInterface.BUTTON_POSITIVE, I18nUtils.getString(R.string.confirm), (DialogInterface.OnClickListener) null);
        super.onCreate(savedInstanceState);
        // 确认后校验不通过时不关闭对话框
        getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> save());
        templateNameEt = findViewById(R.id.templateNameEt);
        providerAccountEt = findViewById(R.id.providerAccountEt);
        industryTv = findViewById(R.id.industryTv);
        overwriteTemplateTv = findViewById(R.id.overwriteTemplateTv);
        merchantDefaultCb = findViewById(R.id.merchantDefaultCb);
        providerScopeRb = findViewById(R.id.providerScopeRb);
        RadioButton merchantScopeRb = findViewById(R.id.merchantScopeRb);
        overwriteModeRb = findViewById(R.id.overwriteModeRb);
        RadioButton createModeRb = findViewById(R.id.createModeRb);
        ((TextView) findViewById(R.id.selectedCountTv)).setText(String.valueOf(templates.size()));
        findViewById(R.id.closeIv).setOnClickListener(this);
        industryTv.setOnClickListener(this);
        overwriteTemplateTv.setOnClickListener(this);
        // Industry options are loaded once per creation; updateIndustry clamps the saved index to
        // them.
        modes.addAll(CloudTicketTemplateIndustryProvider.getAvailableModes());
        updateIndustry();
        if (providerSession.isLoggedIn()) {
            providerAccountEt.setText(providerSession.getAccount());
        }
        (isHelper ? providerScopeRb : merchantScopeRb).setChecked(true);
        createModeRb.setChecked(true);
        ((RadioGroup) findViewById(R.id.scopeGroup)).setOnCheckedChangeListener((group, id) -> updateScope());
        ((RadioGroup) findViewById(R.id.saveModeGroup)).setOnCheckedChangeListener((group, id) -> updateMode());
        updateScope();
        updateMode();
    }

    private void updateIndustry() {
        if (modes.isEmpty()) {
            industryTv.setText("");
            return;
        }
        // Keeps the index inside the list if the mode list is shorter than before.
        industryIndex = Math.max(0, Math.min(industryIndex, modes.size() - 1));
        industryTv.setText(modes.get(industryIndex).getBusiModelName());
    }

    private void updateScope() {
        boolean provider = providerScopeRb.isChecked();
        findViewById(R.id.providerInputView).setVisibility(provider ? View.VISIBLE : View.GONE);
        findViewById(R.id.merchantExtraView).setVisibility(provider ? View.GONE : View.VISIBLE);
        // A loaded list belongs to the previous scope, so it and its selection are dropped; it is
        // reloaded right away only in overwrite mode.
        existing.clear();
        overwriteIndex = -1;
        overwriteTemplateTv.setText("");
        if (overwriteModeRb.isChecked()) {
            loadExisting();
        }
    }

    private void updateMode() {
        boolean overwrite = overwriteModeRb.isChecked();
        findViewById(R.id.overwriteTemplateView).setVisibility(overwrite ? View.VISIBLE : View.GONE);
        findViewById(R.id.createTemplateView).setVisibility(overwrite ? View.GONE : View.VISIBLE);
        // Loads only when nothing is cached, so switching back and forth between modes does not
        // query again.
        if (overwrite && existing.isEmpty()) {
            loadExisting();
        }
    }

    /**
     * The success callback replaces the list but leaves overwriteIndex and its label unchanged;
     * errors only show a toast and leave the list as it was.
     */
    private void loadExisting() {
        CloudTicketTemplateManager.Callback<List<CloudTicketTemplate>> callback = new CloudTicketTemplateManager.Callback<List<CloudTicketTemplate>>() {
            @Override
            public void onSuccess(List<CloudTicketTemplate> data) {
                existing.clear();
                if (data != null) {
                    existing.addAll(data);
                }
            }

            @Override
            public void onError(String message) {
                AppInfoUtils.toast(message);
            }
        };
        if (providerScopeRb.isChecked()) {
            String account = providerAccountEt.getText().toString().trim();
            // With no account typed, nothing is queried and the overwrite list stays empty.
            if (!TextUtils.isEmpty(account)) {
                CloudTicketTemplateManager.getInstance().queryProviderTemplates(account, providerSession.getSecurityCode(), callback);
            }
        } else {
            CloudTicketTemplateManager.getInstance().queryMerchantTemplates(callback);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.closeIv) {
            dismiss();
        } else if (id == R.id.industryTv) {
            if (!modes.isEmpty()) {
                // Each tap moves to the next option and wraps around; with 3 modes, index 2 goes
                // back to 0.
                industryIndex = (industryIndex + 1) % modes.size();
                updateIndustry();
            }
        } else if (id == R.id.overwriteTemplateTv) {
            if (!existing.isEmpty()) {
                // The first tap moves from -1 to the first template.
                overwriteIndex = (overwriteIndex + 1) % existing.size();
                overwriteTemplateTv.setText(existing.get(overwriteIndex).getTplName());
            }
        }
    }

    /**
     * 按填写的内容保存
     */
    public void save() {
        boolean provider = providerScopeRb.isChecked();
        boolean overwrite = overwriteModeRb.isChecked();
        // Overwrite mode without a picked target stops with the overwrite field's hint as the
        // message.
        CloudTicketTemplate old = overwrite && overwriteIndex >= 0 ? existing.get(overwriteIndex) : null;
        if (overwrite && old == null) {
            AppInfoUtils.toast(overwriteTemplateTv.getHint());
            return;
        }
        // When overwriting, the existing template's name is kept and the name field is ignored.
        String name = old != null ? old.getTplName() : templateNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            AppInfoUtils.toast(templateNameEt.getHint());
            return;
        }
        String account = provider ? providerAccountEt.getText().toString().trim() : null;
        if (provider && TextUtils.isEmpty(account)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.cloud_ticket_template_no_account));
            return;
        }
        // With no industry modes the request carries an empty industry type.
        String industry = modes.isEmpty() ? "" : CloudTicketTemplateIndustryProvider.toIndustryType(modes.get(industryIndex).getBusiModelType());
        CloudTicketTemplateSaveRequest request = new CloudTicketTemplateSaveRequest(
                provider ? CloudTicketTemplateSaveRequest.Scope.PROVIDER : CloudTicketTemplateSaveRequest.Scope.MERCHANT,
                name, industry, !provider && merchantDefaultCb.isChecked(), old, account,
                provider ? providerSession.getSecurityCode() : null);
        if (provider) {
            // The typed account is passed to the session's login before the upload starts,
            // whatever the outcome of the upload.
            providerSession.login(account);
        }
        // Both callbacks dismiss this progress dialog, so it never stays up after the upload ends.
        ActivityManager.getInstance().showDialog();
        CloudTicketTemplateManager.getInstance().prepareAndSave(request, new CloudTicketTemplateZipProvider(activity, templates),
                new CloudTicketTemplateManager.Callback<Long>() {
                    @Override
                    public void onSuccess(Long rowId) {
                        // UI work is posted to the activity's UI thread whichever thread delivers
                        // the callback.
                        activity.runOnUiThread(() -> {
                            ActivityManager.getInstance().dismissDialog();
                            // The toast reports how many templates were sent, using the copied
                            // list's size.
                            AppInfoUtils.toast(I18nUtils.getString(R.string.cloud_ticket_template_local_saved, templates.size()));
                            dismiss();
                        });
                    }

                    @Override
                    public void onError(String message) {
                        // On error the dialog stays open with its inputs, so the user can try
                        // again.
                        activity.runOnUiThread(() -> {
                            ActivityManager.getInstance().dismissDialog();
                            AppInfoUtils.toast(message);
                        });
                    }
                });
    }
}
