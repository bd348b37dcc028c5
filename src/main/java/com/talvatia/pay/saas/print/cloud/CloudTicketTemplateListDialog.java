/*
 * Shows a list of cloud ticket templates from one of two sources (the merchant's own templates, or
 * the templates of a provider account entered in the dialog), or, in shop backup mode, the locally
 * saved template versions. Every list query goes through requestList or queryShopBackupTemplates,
 * which refill the shared data list through setData; TemplateAdapter renders from that same list.
 * Picking a merchant or provider template starts a chain: confirm, download, read the archive, let
 * the user select templates, merge them with the local store, save a shop backup, then apply the
 * templates. Actions that change local templates set localTemplatesChanged, and dismiss reports it
 * once to the saved listener. The global loading dialog is shown at the start of each chain and
 * dismissed by whichever callback ends it.
 */
package com.talvatia.pay.saas.print.cloud;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.dialog.BaseDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.print.TemplateUtils;
import com.talvatia.pay.saas.print.bean.TemplateBean;
import com.talvatia.pay.saas.utils.AppInfoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 云模板列表弹窗，支持商户云模板、服务商模板查询、下载和删除。
 */
public class CloudTicketTemplateListDialog extends BaseDialog {
    private static final String TAG = "CloudTicketTemplateList";

    /**
     * Fired after a downloaded archive has been read without error, before the template selection
     * dialog opens. It receives the remote template and its downloaded file.
     */
    public interface OnTemplateDownloadedListener {
        void onDownloaded(CloudTicketTemplate template, File file);
    }

    /**
     * Fired from dismiss, at most once per batch of changes, when a save, restore or
     * current-version delete has altered local templates.
     */
    public interface OnLocalTemplatesSavedListener {
        void onSaved();
    }

    private final BaseActivity activity;
    /**
     * Holds the provider account used for provider queries and deletes. It counts as logged in
     * only after a provider query has succeeded.
     */
    private final CloudTicketTemplateProviderSession providerSession;
    /**
     * Rows shown by the adapter. This list is never replaced; setData clears and refills it, so
     * the adapter and the delete-by-copy logic always read the same instance.
     */
    private final List<CloudTicketTemplate> data = new ArrayList<>();
    /**
     * Fixed at construction. The list therefore never switches between backup rows and cloud rows,
     * and recycled row views never cross modes.
     */
    private final boolean shopBackupMode;
    private TemplateAdapter adapter;
    private ListView templateListView;
    private TextView emptyTv;
    private TextView sectionTitleTv;
    private TextView sectionHintTv;
    private View providerQueryView;
    private View providerAccountView;
    private TextView providerAccountTv;
    private View listContainer;
    private EditText providerAccountEt;
    private PopupWindow noAccountTipPopup;
    private OnTemplateDownloadedListener downloadedListener;
    private OnLocalTemplatesSavedListener localTemplatesSavedListener;
    /**
     * True while the provider radio button is checked. requestList compares it with each
     * response's source and drops responses that no longer match.
     */
    private boolean providerSource;
    /**
     * Set by the save, restore and current-version delete paths, and read and reset in dismiss.
     */
    private boolean localTemplatesChanged;

    public CloudTicketTemplateListDialog(BaseActivity activity) {
        this(activity, new CloudTicketTemplateProviderSession(), false);
    }

    public CloudTicketTemplateListDialog(BaseActivity activity, CloudTicketTemplateProviderSession providerSession) {
        this(activity, providerSession, false);
    }

    /** 创建门店云模板管理弹窗，只展示和编辑门店本地保存的云模板版本。 */
    public static CloudTicketTemplateListDialog createShopBackupDialog(BaseActivity activity,
                                                                       CloudTicketTemplateProviderSession providerSession) {
        return new CloudTicketTemplateListDialog(activity, providerSession, true);
    }

    private CloudTicketTemplateListDialog(BaseActivity activity, CloudTicketTemplateProviderSession providerSession,
                                          boolean shopBackupMode) {
        super(activity);
        this.activity = activity;
        // A null session is replaced by an empty one, so the rest of the class never null-checks
        // providerSession.
        this.providerSession = providerSession == null ? new CloudTicketTemplateProviderSession() : providerSession;
        this.shopBackupMode = shopBackupMode;
        this.hasInputEdit = true;
    }

    /** 设置下载完成后的回调。 */
    public void setOnTemplateDownloadedListener(OnTemplateDownloadedListener listener) {
        downloadedListener = listener;
    }

    /** 设置本地模板变更后的回调，在弹窗关闭时触发。 */
    public void setOnLocalTemplatesSavedListener(OnLocalTemplatesSavedListener listener) {
        localTemplatesSavedListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cloud_ticket_template_list);
        setCanceledOnTouchOutside(false);
        initView();

        // The first query is posted to the root view so that it runs after the content view is
        // attached. If the dialog is dismissed before the runnable runs, isShowing is false and no
        // request or loading dialog starts.
        findViewById(R.id.rootView).post(() -> {
            if (!isShowing()) {
                return;
            }
            if (shopBackupMode) {
                queryShopBackupTemplates(true);
            } else {
                queryMerchantTemplates();
            }
        });
    }

    private void initView() {
        templateListView = findViewById(R.id.templateListView);
        emptyTv = findViewById(R.id.emptyTv);
        sectionTitleTv = findViewById(R.id.sectionTitleTv);
        sectionHintTv = findViewById(R.id.sectionHintTv);
        providerQueryView = findViewById(R.id.providerQueryView);
        providerAccountView = findViewById(R.id.providerAccountView);
        providerAccountTv = findViewById(R.id.providerAccountTv);
        listContainer = findViewById(R.id.listContainer);
        providerAccountEt = findViewById(R.id.providerAccountEt);
        adapter = new TemplateAdapter();
        templateListView.setAdapter(adapter);

        RadioGroup sourceGroup = findViewById(R.id.sourceGroup);
        // Each source switch first empties the list. This keeps the old source's rows from showing
        // under the new title while the new query is pending.
        sourceGroup.setOnCheckedChangeListener((group, checkedId) -> {
            dismissNoAccountTip();
            providerSource = checkedId == R.id.providerSourceRb;
            setData(new ArrayList<>());
            if (providerSource) {
                sectionTitleTv.setText(R.string.cloud_ticket_template_account_templates);
                // A session already logged in from an earlier query skips the account form and
                // reloads that account's templates at once. Otherwise the login form is shown with
                // the list hidden.
                if (providerSession.isLoggedIn()) {
                    showProviderAccount();
                    queryProviderTemplates(providerSession.getAccount());
                } else {
                    showProviderLogin();
                }
            } else {
                // The merchant branch resets the hint text, colour and click handler that
                // showProviderLogin may have set, then shows the list container again.
                sectionTitleTv.setText(R.string.cloud_ticket_template_merchant_short);
                sectionHintTv.setText("");
                sectionHintTv.setTextColor(activity.getResources().getColor(R.color.gray_60));
                sectionHintTv.setOnClickListener(null);
                providerQueryView.setVisibility(View.GONE);
                providerAccountView.setVisibility(View.GONE);
                listContainer.setVisibility(View.VISIBLE);
                queryMerchantTemplates();
            }
        });
        // The button reads the typed account. The no-argument overload validates it before it
        // queries.
        findViewById(R.id.providerQueryBtn).setOnClickListener(view -> queryProviderTemplates());
        findViewById(R.id.providerLogoutTv).setOnClickListener(view -> confirmLogoutProvider());
        findViewById(R.id.closeIv).setOnClickListener(view -> dismiss());

        // Runs after the listeners are wired, so shop backup mode hides the source group; the
        // merchant/provider toggle is then unreachable and providerSource stays false.
        if (shopBackupMode) {
            configureShopBackupView(sourceGroup);
        }
    }

    /** 调整入口弹窗文案和来源控件，门店云模板管理场景不暴露服务商来源。 */
    private void configureShopBackupView(RadioGroup sourceGroup) {
        TextView titleTv = findViewById(R.id.titleTv);
        TextView descTv = findViewById(R.id.descTv);
        titleTv.setText(R.string.cloud_ticket_template_local_versions);
        descTv.setText(R.string.cloud_ticket_template_local_versions_desc);
        sourceGroup.setVisibility(View.GONE);
        sectionTitleTv.setText(R.string.cloud_ticket_template_shop_backup);
        sectionHintTv.setText(R.string.cloud_ticket_template_shop_backup_hint);
        sectionHintTv.setTextColor(activity.getResources().getColor(R.color.gray_60));
        sectionHintTv.setOnClickListener(null);
        providerQueryView.setVisibility(View.GONE);
        providerAccountView.setVisibility(View.GONE);
        listContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 查询门店本地云模板版本，包含原始模板和所有保留的历史版本。
     *
     * @param showLoading 是否展示全局加载框。
     */
    private void queryShopBackupTemplates(boolean showLoading) {
        // Silent refreshes after a restore pass false. Both callbacks still dismiss the loading
        // dialog, which closes the one the restore action opened.
        if (showLoading) {
            ActivityManager.getInstance().showDialog();
        }
        CloudTicketTemplateManager.getInstance().queryLocalTemplateEntries(
                new CloudTicketTemplateManager.Callback<List<CloudTicketTemplate>>() {
                    @Override
                    public void onSuccess(List<CloudTicketTemplate> result) {
                        ActivityManager.getInstance().dismissDialog();
                        setData(result);
                    }

                    @Override
                    public void onError(String message) {
                        ActivityManager.getInstance().dismissDialog();
                        // On failure the list is cleared rather than kept, so the empty-state text
                        // shows along with the error toast.
                        setData(new ArrayList<>());
                        AppInfoUtils.toast(message);
                    }
                });
    }

    private void queryMerchantTemplates() {
        queryMerchantTemplates(true);
    }

    /**
     * 查询商户云模板。
     *
     * @param showLoading 删除、取消默认等操作后静默刷新时传 false。
     */
    private void queryMerchantTemplates(boolean showLoading) {
        // The request is a lambda for ListRequest, so merchant and provider queries share
        // requestList's loading, stale-response and empty-state handling. False marks it as a
        // non-provider request.
        requestList((CloudTicketTemplateManager.Callback<List<CloudTicketTemplate>> callback) ->
                CloudTicketTemplateManager.getInstance().queryMerchantTemplates(callback), false, null, showLoading);
    }

    private void queryProviderTemplates() {
        // Surrounding spaces are trimmed first, so an input of only spaces counts as empty and is
        // rejected with the hint toast.
        String account = providerAccountEt.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            AppInfoUtils.toast(activity.getString(R.string.cloud_ticket_template_account_hint));
            return;
        }
        // The numeric keyboard is closed before the query so it does not cover the loading dialog
        // or the result.
        AppViewManager.getInstance().dismissNumKeyboard();
        queryProviderTemplates(account);
    }

    private void queryProviderTemplates(String account) {
        queryProviderTemplates(account, true);
    }

    /**
     * 查询服务商账号名下模板。
     *
     * @param showLoading 删除后静默刷新时传 false。
     */
    private void queryProviderTemplates(String account, boolean showLoading) {
        // The account is passed twice: into the request lambda, and to requestList, which stores
        // it in the session only when the query succeeds.
        requestList((CloudTicketTemplateManager.Callback<List<CloudTicketTemplate>> callback) ->
                CloudTicketTemplateManager.getInstance().queryProviderTemplates(account, "0000", callback),
                true, account, showLoading);
    }

    /**
     * 执行模板列表查询。
     *
     * @param request 查询请求。
     * @param providerRequest 是否为服务商模板查询。
     * @param providerAccount 服务商账号名。
     * @param showLoading 是否展示全局加载框。
     */
    private void requestList(ListRequest request, boolean providerRequest, String providerAccount,
                             boolean showLoading) {
        // With showLoading false the caller has already shown the loading dialog. Both callbacks
        // below dismiss it either way, ending the caller's loading state too.
        if (showLoading) {
            ActivityManager.getInstance().showDialog();
        }
        request.execute(new CloudTicketTemplateManager.Callback<List<CloudTicketTemplate>>() {
            @Override
            public void onSuccess(List<CloudTicketTemplate> result) {
                ActivityManager.getInstance().dismissDialog();
                // Stale responses are dropped after the loading dialog is dismissed. For example,
                // if a merchant query is pending and the user switches to the provider tab, the
                // merchant result arrives with providerRequest false and providerSource true, and
                // it is ignored.
                if (providerRequest != providerSource) {
                    return;
                }
                if (providerRequest) {
                    // The account is stored in the session only after its query succeeds, so a
                    // failing account never counts as logged in. A successful query with an empty
                    // list still logs it in.
                    providerSession.login(providerAccount);
                    showProviderAccount();
                    XLog.d(TAG + " 服务商账号登录成功，account=" + providerAccount);
                }
                setData(result);
            }

            @Override
            public void onError(String message) {
                ActivityManager.getInstance().dismissDialog();
                AppInfoUtils.toast(message);
                // The error toast is shown even for a stale response. Only the list and view
                // changes are skipped.
                if (providerRequest != providerSource) {
                    return;
                }
                setData(new ArrayList<>());
                // When a refresh for an already logged-in account fails, the account view stays
                // and only the list empties. A first login attempt that fails returns to the query
                // form.
                if (providerRequest && !providerSession.isLoggedIn()) {
                    showProviderLogin();
                }
            }
        });
    }

    private void showProviderLogin() {
        sectionHintTv.setText(R.string.cloud_ticket_template_no_account);
        sectionHintTv.setTextColor(activity.getResources().getColor(R.color.style_color_end));
        // In provider login mode the hint acts as a button that toggles the no-account popup.
        sectionHintTv.setOnClickListener(view -> showNoAccountTip());
        providerQueryView.setVisibility(View.VISIBLE);
        providerAccountView.setVisibility(View.GONE);
        listContainer.setVisibility(View.GONE);
    }

    private void showProviderAccount() {
        // Closes the keyboard that the account field may have opened, since the query form is
        // hidden next.
        AppViewManager.getInstance().dismissNumKeyboard();
        sectionHintTv.setText("");
        sectionHintTv.setOnClickListener(null);
        providerAccountTv.setText(activity.getString(R.string.cloud_ticket_template_current_provider_account,
                providerSession.getAccount()));
        providerQueryView.setVisibility(View.GONE);
        providerAccountView.setVisibility(View.VISIBLE);
        listContainer.setVisibility(View.VISIBLE);
    }

    private void confirmLogoutProvider() {
        DialogUtils.showWarnDialog(activity,
                activity.getString(R.string.cloud_ticket_template_logout_confirm), (dialog, which) -> {
                    dialog.dismiss();
                    logoutProvider();
                });
    }

    /** 展示无可用服务商账号说明，再次点击时收起。 */
    private void showNoAccountTip() {
        // A second tap on the hint while the popup is open closes it instead of stacking another
        // popup.
        if (noAccountTipPopup != null && noAccountTipPopup.isShowing()) {
            dismissNoAccountTip();
            return;
        }

        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_cloud_ticket_template_tip, null);
        ((TextView) contentView.findViewById(R.id.content_text))
                .setText(R.string.cloud_ticket_template_no_account_tip);
        // The popup is created focusable and sized to its content. A new popup is built each time
        // because dismissNoAccountTip sets the reference to null.
        noAccountTipPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is set so the outside-touch setting below can close the popup.
        noAccountTipPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        noAccountTipPopup.setOutsideTouchable(true);

        // Converts 8 dp to pixels for the gap under the hint. At density 2.0 this gives 16 px, and
        // at 1.5 it gives 12 px.
        int yOffset = (int) (activity.getResources().getDisplayMetrics().density * 8.0F);
        noAccountTipPopup.showAsDropDown(sectionHintTv, 0, yOffset);
    }

    private void dismissNoAccountTip() {
        if (noAccountTipPopup != null) {
            noAccountTipPopup.dismiss();
            noAccountTipPopup = null;
        }
    }

    /** 退出当前服务商账号登录。 */
    private void logoutProvider() {
        XLog.d(TAG + " 服务商账号退出登录，account=" + providerSession.getAccount());
        // The session is cleared before the field and list are reset, so a response arriving later
        // for the old account no longer counts it as logged in.
        providerSession.clear();
        providerAccountEt.setText("");
        setData(new ArrayList<>());
        showProviderLogin();
    }

    private void setData(List<CloudTicketTemplate> list) {
        // A null list is treated as empty, so callers can pass failed or missing results without
        // checks.
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        adapter.notifyDataSetChanged();
        // In backup mode the hint shows how many entries are not the original template. For
        // example, one original plus two versions gives a count of 2.
        if (shopBackupMode) {
            int usedCount = 0;
            for (CloudTicketTemplate item : data) {
                if (!CloudTicketTemplateManager.isOriginalTemplate(item)) {
                    usedCount++;
                }
            }
            sectionHintTv.setText(activity.getString(R.string.cloud_ticket_template_shop_backup_count, usedCount));
        }
        // Runs after the data is replaced so the empty text and list visibility follow the new
        // size.
        updateEmptyState();
    }

    private void updateEmptyState() {
        // The empty text depends on mode and source, and is set again on every call because
        // providerSource may have changed since the last one.
        boolean isEmpty = data.isEmpty();
        if (shopBackupMode) {
            emptyTv.setText(R.string.cloud_ticket_template_shop_backup_empty);
        } else {
            emptyTv.setText(providerSource ? R.string.cloud_ticket_template_provider_empty
                    : R.string.cloud_ticket_template_merchant_empty);
        }
        emptyTv.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        templateListView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    private void download(CloudTicketTemplate template) {
        ActivityManager.getInstance().showDialog();
        CloudTicketTemplateManager.getInstance().download(activity, template,
                new CloudTicketTemplateManager.Callback<File>() {
                    @Override
                    public void onSuccess(File file) {
                        XLog.d(TAG + " 下载完成，开始解压解析，rowId=" + template.getRowId());
                        // The archive is read with the remote name and update time. Its result is
                        // the list of TemplateBean that the user picks from next.
                        CloudTicketTemplateArchiveReader reader = new CloudTicketTemplateArchiveReader(activity);
                        reader.read(file, template.getTplName(), template.getUpdateTime(),
                                new CloudTicketTemplateManager.Callback<List<TemplateBean>>() {
                                    @Override
                                    public void onSuccess(List<TemplateBean> templates) {
                                        ActivityManager.getInstance().dismissDialog();
                                        XLog.d(TAG + " 云模板解析成功，rowId=" + template.getRowId()
                                                + "，模板数=" + templates.size());
                                        // The listener runs before the selection dialog opens, and
                                        // it runs whether or not the user finishes the selection.
                                        if (downloadedListener != null) {
                                            downloadedListener.onDownloaded(template, file);
                                        }
                                        // The loading dialog is already dismissed here, because
                                        // the selection dialog waits for user input.
                                        showShopTemplateSelection(template, templates);
                                    }

                                    @Override
                                    public void onError(String message) {
                                        ActivityManager.getInstance().dismissDialog();
                                        XLog.e(TAG + " 云模板解析失败，rowId=" + template.getRowId()
                                                + "，message=" + message);
                                        AppInfoUtils.toast(message);
                                    }
                                });
                    }

                    @Override
                    public void onError(String message) {
                        ActivityManager.getInstance().dismissDialog();
                        AppInfoUtils.toast(message);
                    }
                });
    }

    private void confirmUseCloudTemplate(CloudTicketTemplate template) {
        DialogUtils.showWarnDialog(activity,
                activity.getString(R.string.cloud_ticket_template_use_confirm), (dialog, which) -> {
                    dialog.dismiss();
                    download(template);
                });
    }

    /** 展示门店模板选择弹窗，完成后保存门店云模板版本。 */
    private void showShopTemplateSelection(CloudTicketTemplate template, List<TemplateBean> templates) {
        // The selection dialog gets the parsed templates. Automatic dismissal is turned off, so
        // the listener below closes it itself before the save chain starts.
        CloudTicketTemplateSelectDialog dialog = new CloudTicketTemplateSelectDialog(activity, templates, null);
        dialog.setDismissOnSelection(false);
        dialog.setOnTemplatesSelectedListener(new CloudTicketTemplateSelectDialog.OnTemplatesSelectedListener() {
            @Override
            public void onSelected(List<TemplateBean> selectedTemplates) {
                dialog.dismiss();
                // The merged list is computed before any save, from the local store as it was at
                // this moment.
                List<TemplateBean> historyTemplates = mergeWithLocalTemplates(selectedTemplates);
                saveShopTemplates(template, selectedTemplates, historyTemplates);
            }
        });
        dialog.show();
    }

    /**
     * 合并本地模板和本次选择结果，更新本次选中类型。
     */
    private List<TemplateBean> mergeWithLocalTemplates(List<TemplateBean> selectedTemplates) {
        // Keyed by template type, so each type keeps one entry. Local entries go in first and
        // selected ones replace them, while the map keeps the position where each type first
        // appeared.
        Map<String, TemplateBean> groupedTemplates = new LinkedHashMap<>();
        List<TemplateBean> localTemplates = CloudLocalTemplateStore.getInstance().getTemplates(null);
        for (TemplateBean bean : localTemplates) {
            // Entries that are null or have an empty type are skipped, because they cannot be
            // keyed.
            if (bean == null || TextUtils.isEmpty(bean.getTemplateType())) {
                continue;
            }
            groupedTemplates.put(bean.getTemplateType(), bean);
        }

        // Example: local A(type1) and B(type2), selected C(type2) and D(type3), give [A, C, D]. C
        // replaces B in B's slot, and D is appended.
        List<TemplateBean> selected = selectedTemplates == null ? new ArrayList<>() : selectedTemplates;
        for (TemplateBean bean : selected) {
            if (bean == null || TextUtils.isEmpty(bean.getTemplateType())) {
                continue;
            }
            groupedTemplates.put(bean.getTemplateType(), bean);
        }
        XLog.d(TAG + " 合并门店云模板，本地数=" + localTemplates.size()
                + "，本次选择数=" + selected.size()
                + "，合并后=" + groupedTemplates.size());
        // The map values are copied into a new list, so the caller gets a list that nothing else
        // refers to.
        return new ArrayList<>(groupedTemplates.values());
    }

    private void saveShopTemplates(CloudTicketTemplate sourceTemplate, List<TemplateBean> selectedTemplates,
                                   List<TemplateBean> historyTemplates) {
        // This loading dialog stays up across both steps of the save and the apply step. Each
        // error branch, and applySelectedTemplates, dismisses it.
        ActivityManager.getInstance().showDialog();
        CloudTicketTemplateManager manager = CloudTicketTemplateManager.getInstance();
        // The original-template backup is made from the selected templates first. The shop backup
        // is prepared only if that step succeeds, and the Boolean result is not used.
        manager.ensureOriginalTemplateBackup(activity, selectedTemplates,
                new CloudTicketTemplateManager.Callback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean backupCreated) {
                        // The merged list is saved under the source template's name. The count it
                        // returns is shown if nothing ends up being applied.
                        manager.prepareAndSaveShopBackup(activity, sourceTemplate.getTplName(), historyTemplates,
                                new CloudTicketTemplateManager.Callback<Integer>() {
                                    @Override
                                    public void onSuccess(Integer count) {
                                        XLog.d(TAG + " 门店云模板备份成功并更新本地缓存，模板数=" + count);
                                        // Marked before the apply step, so the saved listener
                                        // fires on dismiss even if the later binding fails.
                                        localTemplatesChanged = true;
                                        applySelectedTemplates(selectedTemplates, count);
                                    }

                                    @Override
                                    public void onError(String message) {
                                        ActivityManager.getInstance().dismissDialog();
                                        AppInfoUtils.toast(message);
                                    }
                                });
                    }

                    @Override
                    public void onError(String message) {
                        ActivityManager.getInstance().dismissDialog();
                        AppInfoUtils.toast(message);
                    }
                });
    }

    private void applySelectedTemplates(List<TemplateBean> selectedTemplates, int savedCount) {
        // Binding uses the entries read back from the local store after saving, not the beans from
        // the selection dialog.
        List<TemplateBean> applyTemplates = findLocalSelectedTemplates(selectedTemplates);
        // If no selected type is found in the store, the save is reported with its count and
        // nothing is bound.
        if (applyTemplates.isEmpty()) {
            ActivityManager.getInstance().dismissDialog();
            AppInfoUtils.toast(activity.getString(R.string.cloud_ticket_template_local_saved, savedCount));
            return;
        }

        // The loading dialog is dismissed in this callback, so it stays visible until the binding
        // result arrives.
        TemplateUtils.selectCloudTemplates(applyTemplates, true, status -> {
            ActivityManager.getInstance().dismissDialog();
            int bindCount = applyTemplates.size();
            // A null status counts as failure and is shown with an empty message. The toast still
            // reports bindCount templates in use on this device.
            if (status == null || !status.success) {
                String message = status == null ? "" : status.msg;
                AppInfoUtils.toast(activity.getString(R.string.cloud_ticket_template_applied_sync_failed,
                        bindCount, message));
                XLog.e(TAG + " 云模板已在本机生效，但批量绑定失败，启用数=" + bindCount
                        + "，message=" + message);
                return;
            }
            AppInfoUtils.toast(activity.getString(R.string.cloud_ticket_template_applied, bindCount));
            XLog.d(TAG + " 云模板批量绑定成功，启用数=" + bindCount);
        });
    }

    /**
     * 按模板类型从本地存储中找出本次选择对应的生效模板。
     */
    private List<TemplateBean> findLocalSelectedTemplates(List<TemplateBean> selectedTemplates) {
        // The store is read again here, so the lookup sees the entries written by the save that
        // just finished.
        Map<String, TemplateBean> groupedLocalTemplates = new LinkedHashMap<>();
        List<TemplateBean> localTemplates = CloudLocalTemplateStore.getInstance().getTemplates(null);
        for (TemplateBean bean : localTemplates) {
            if (bean == null || TextUtils.isEmpty(bean.getTemplateType())) {
                continue;
            }
            groupedLocalTemplates.put(bean.getTemplateType(), bean);
        }

        List<TemplateBean> applyTemplates = new ArrayList<>();
        List<TemplateBean> selectedList = selectedTemplates == null ? new ArrayList<>() : selectedTemplates;
        // Null selections are skipped. A selection whose type is empty or missing from the store
        // gives no match, and a type selected twice adds its local entry twice.
        for (TemplateBean selectedTemplate : selectedList) {
            if (selectedTemplate == null) {
                continue;
            }
            TemplateBean localTemplate = groupedLocalTemplates.get(selectedTemplate.getTemplateType());
            if (localTemplate != null) {
                applyTemplates.add(localTemplate);
            }
        }
        return applyTemplates;
    }

    private void confirmDelete(CloudTicketTemplate template) {
        String message = activity.getString(R.string.cloud_ticket_template_delete_confirm, template.getTplName());
        DialogUtils.showWarnDialog(activity, message, (dialog, which) -> {
            dialog.dismiss();
            delete(template);
        });
    }

    private void confirmUnsetDefault(CloudTicketTemplate template) {
        DialogUtils.showWarnDialog(activity,
                activity.getString(R.string.cloud_ticket_template_unset_default_confirm), (dialog, which) -> {
                    dialog.dismiss();
                    unsetDefault(template);
                });
    }

    /** 取消云模板默认标记。 */
    private void unsetDefault(CloudTicketTemplate template) {
        ActivityManager.getInstance().showDialog();
        // Clears the merchant default flag on the row id. The loading dialog is not dismissed on
        // success.
        CloudTicketTemplateManager.getInstance().markMerchantDefault(template.getRowId(), false,
                new CloudTicketTemplateManager.Callback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        AppInfoUtils.toast(activity.getString(R.string.cloud_ticket_template_unset_default_success));
                        // A silent merchant refresh follows. Its callback in requestList dismisses
                        // the loading dialog opened above.
                        queryMerchantTemplates(false);
                    }

                    @Override
                    public void onError(String message) {
                        ActivityManager.getInstance().dismissDialog();
                        AppInfoUtils.toast(message);
                    }
                });
    }

    /** 确认恢复上一个门店云模板版本。 */
    private void confirmRestorePrevious() {
        String message = activity.getString(R.string.cloud_ticket_template_restore_previous_confirm);
        // The confirmation carries no item, because restorePrevious asks the manager for its own
        // previous version rather than for a chosen row.
        DialogUtils.showWarnDialog(activity, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                restorePrevious();
            }
        });
    }

    private void confirmRestoreOriginal(CloudTicketTemplate template) {
        DialogUtils.showWarnDialog(activity,
                activity.getString(R.string.cloud_ticket_template_restore_original_confirm), (dialog, which) -> {
                    dialog.dismiss();
                    restoreOriginal(template);
                });
    }

    private void restoreOriginal(CloudTicketTemplate template) {
        ActivityManager.getInstance().showDialog();
        // Restores the original template through the manager. On success, the loading dialog stays
        // up until the silent backup query below answers.
        CloudTicketTemplateManager.getInstance().restoreOriginalTemplate(activity, template,
                new CloudTicketTemplateManager.Callback<Integer>() {
                    @Override
                    public void onSuccess(Integer count) {
                        // Marked before the refresh, so the saved listener fires on dismiss even
                        // if the list reload fails.
                        localTemplatesChanged = true;
                        queryShopBackupTemplates(false);
                        AppInfoUtils.toast(activity.getString(R.string.cloud_ticket_template_restore_original_success));
                    }

                    @Override
                    public void onError(String message) {
                        ActivityManager.getInstance().dismissDialog();
                        AppInfoUtils.toast(message);
                    }
                });
    }

    private void confirmDeleteLocalVersion(CloudTicketTemplate template, boolean currentVersion) {
        // The current-version flag picks the warning text and whether localTemplatesChanged is set
        // after the delete.
        int messageResId = currentVersion
                ? R.string.cloud_ticket_template_current_delete_confirm
                : R.string.cloud_ticket_template_previous_delete_confirm;
        DialogUtils.showWarnDialog(activity, activity.getString(messageResId), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteLocalVersion(template, currentVersion);
            }
        });
    }

    /** 删除门店某个本地云模板版本，并从列表中移除。 */
    private void deleteLocalVersion(CloudTicketTemplate template, boolean currentVersion) {
        ActivityManager.getInstance().showDialog();
        CloudTicketTemplateManager.getInstance().deleteLocalCloudTemplateVersion(template,
                new CloudTicketTemplateManager.Callback<Integer>() {
                    @Override
                    public void onSuccess(Integer count) {
                        // 删除当前版本后，关闭弹窗时通知调用方本地模板已变更。
                        if (currentVersion) {
                            localTemplatesChanged = true;
                        }
                        ActivityManager.getInstance().dismissDialog();
                        // The row is removed from a copy of data, because setData clears data
                        // before it copies the list in. Passing data itself would leave the list
                        // empty.
                        List<CloudTicketTemplate> newData = new ArrayList<>(data);
                        // Removal uses the item object bound to the clicked row, so no new query
                        // is needed to update the list.
                        newData.remove(template);
                        setData(newData);
                        AppInfoUtils.toast(activity.getString(R.string.cloud_ticket_template_local_version_delete_success));
                    }

                    @Override
                    public void onError(String message) {
                        ActivityManager.getInstance().dismissDialog();
                        AppInfoUtils.toast(message);
                    }
                });
    }

    /** 恢复上一个门店云模板版本。 */
    private void restorePrevious() {
        ActivityManager.getInstance().showDialog();
        // Asks the manager to restore its previous version. The count it returns is not used.
        CloudTicketTemplateManager.getInstance().restorePreviousShopBackup(activity,
                new CloudTicketTemplateManager.Callback<Integer>() {
                    @Override
                    public void onSuccess(Integer count) {
                        localTemplatesChanged = true;
                        // The refresh keeps the loading dialog up, and the success toast waits
                        // until the list shows the new current and previous labels.
                        refreshShopVersionsAfterRestore();
                    }

                    @Override
                    public void onError(String message) {
                        ActivityManager.getInstance().dismissDialog();
                        AppInfoUtils.toast(message);
                    }
                });
    }

    /** 恢复完成后刷新门店云模板版本列表，让当前/上一个版本标签跟随更新。 */
    private void refreshShopVersionsAfterRestore() {
        CloudTicketTemplateManager.getInstance().queryLocalTemplateEntries(
                new CloudTicketTemplateManager.Callback<List<CloudTicketTemplate>>() {
                    @Override
                    public void onSuccess(List<CloudTicketTemplate> result) {
                        ActivityManager.getInstance().dismissDialog();
                        setData(result);
                        AppInfoUtils.toast(activity.getString(R.string.cloud_ticket_template_restore_previous_success));
                    }

                    @Override
                    public void onError(String message) {
                        ActivityManager.getInstance().dismissDialog();
                        AppInfoUtils.toast(message);
                    }
                });
    }

    private void delete(CloudTicketTemplate template) {
        // Scope, account and security code follow the active source. A merchant delete sends null
        // for both credentials.
        CloudTicketTemplateSaveRequest.Scope scope = providerSource
                ? CloudTicketTemplateSaveRequest.Scope.PROVIDER : CloudTicketTemplateSaveRequest.Scope.MERCHANT;
        String providerAccount = providerSource ? providerSession.getAccount() : null;
        String securityCode = providerSource ? providerSession.getSecurityCode() : null;
        ActivityManager.getInstance().showDialog();
        CloudTicketTemplateManager.getInstance().deleteTemplate(template, scope, providerAccount, securityCode,
                new CloudTicketTemplateManager.Callback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        AppInfoUtils.toast(activity.getString(R.string.cloud_ticket_template_delete_success));
                        // The success toast appears before the list reloads. refreshCurrentSource
                        // closes the loading dialog opened above.
                        refreshCurrentSource();
                    }

                    @Override
                    public void onError(String message) {
                        ActivityManager.getInstance().dismissDialog();
                        AppInfoUtils.toast(message);
                    }
                });
    }

    private void refreshCurrentSource() {
        // A provider tab with no logged-in account has nothing to reload, so only the loading
        // dialog is dismissed in the last branch.
        if (providerSource && providerSession.isLoggedIn()) {
            queryProviderTemplates(providerSession.getAccount(), false);
        } else if (!providerSource) {
            queryMerchantTemplates(false);
        } else {
            ActivityManager.getInstance().dismissDialog();
        }
    }

    private String industryName(String industryType) {
        return CloudTicketTemplateIndustryProvider.getIndustryName(industryType);
    }

    @Override
    protected void hideKeyboard() {
        // Replaces the base dialog's keyboard hiding with the app's numeric keyboard manager.
        AppViewManager.getInstance().dismissNumKeyboard();
    }

    @Override
    public void dismiss() {
        // The popup and keyboard are closed before the dialog itself, so neither outlives it.
        dismissNoAccountTip();
        AppViewManager.getInstance().dismissNumKeyboard();
        super.dismiss();
        // The flag is reset before the listener runs, so a second dismiss call does not report the
        // same changes again.
        if (localTemplatesChanged && localTemplatesSavedListener != null) {
            localTemplatesChanged = false;
            localTemplatesSavedListener.onSaved();
        }
    }

    /**
     * Lets requestList start either kind of list query without knowing which manager method it
     * calls.
     */
    private interface ListRequest {
        void execute(CloudTicketTemplateManager.Callback<List<CloudTicketTemplate>> callback);
    }

    private class TemplateAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public CloudTicketTemplate getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id of the template is used as the adapter's stable item id.
            return getItem(position).getRowId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_cloud_ticket_template, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            CloudTicketTemplate item = getItem(position);
            holder.nameTv.setText(item.getTplName());
            // Rows are reused, so the using tag is hidden on every bind. Only the backup-version
            // path shows it again.
            holder.usingTagTv.setVisibility(View.GONE);
            // The unset-default button is hidden before the backup branch returns, because that
            // branch never sets it.
            if (shopBackupMode) {
                holder.unsetDefaultBtn.setVisibility(View.GONE);
                bindShopBackupItem(holder, item, position);
                return convertView;
            }

            // Industry name and update time, separated by two spaces. A default template gets a
            // coloured default label in front.
            String info = industryName(item.getIndustryType()) + "  " + item.getUpdateTime();
            if (item.isMchntDefault()) {
                String defaultText = "[" + activity.getString(R.string.cloud_ticket_template_default_tag) + "]  ";
                SpannableString spannableString = new SpannableString(defaultText + info);
                // Only the label's characters, from 0 to its length, get the highlight colour. The
                // info text after it keeps the view's normal colour.
                spannableString.setSpan(new ForegroundColorSpan(activity.getResources()
                                .getColor(R.color.style_color_end)),
                        0, defaultText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.infoTv.setText(spannableString);
            } else {
                holder.infoTv.setText(info);
            }
            // Download is always confirmed first. confirmUseCloudTemplate starts the download
            // chain only after the user accepts.
            holder.downloadBtn.setOnClickListener(view -> confirmUseCloudTemplate(item));

            // Shown only for a merchant-source row marked as merchant default. Provider rows never
            // show it.
            holder.unsetDefaultBtn.setVisibility(providerSource || !item.isMchntDefault()
                    ? View.GONE : View.VISIBLE);
            holder.unsetDefaultBtn.setOnClickListener(view -> confirmUnsetDefault(item));
            holder.deleteBtn.setOnClickListener(view -> confirmDelete(item));
            return convertView;
        }

        /** 绑定门店云模板版本项，原始模板只展示恢复按钮，其它版本可删除，非当前版本另可恢复。 */
        private void bindShopBackupItem(ViewHolder holder, CloudTicketTemplate item, int position) {
            // The original template can only be restored, never deleted, and its row shows a fixed
            // name and the update time.
            if (CloudTicketTemplateManager.isOriginalTemplate(item)) {
                holder.nameTv.setText(R.string.cloud_ticket_template_original);
                holder.infoTv.setText(item.getUpdateTime());
                // Visibility and button text are set in every branch, because a recycled view may
                // come from a row of another kind.
                holder.deleteBtn.setVisibility(View.GONE);
                holder.downloadBtn.setVisibility(View.VISIBLE);
                holder.downloadBtn.setText(R.string.cloud_ticket_template_restore_original);
                holder.downloadBtn.setOnClickListener(view -> confirmRestoreOriginal(item));
                return;
            }

            // The current version can only be deleted. Other versions can also be restored through
            // the restore-previous action.
            boolean currentVersion = item.isCurrentShopBackup();
            holder.usingTagTv.setVisibility(currentVersion ? View.VISIBLE : View.GONE);
            int versionResId = currentVersion
                    ? R.string.cloud_ticket_template_current_version
                    : R.string.cloud_ticket_template_previous_version;
            holder.nameTv.setText(item.getTplName());
            holder.infoTv.setText(activity.getString(versionResId) + "  " + item.getUpdateTime());
            holder.deleteBtn.setVisibility(View.VISIBLE);
            holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDeleteLocalVersion(item, currentVersion);
                }
            });
            // The current version hides the restore button, since it is already the version in
            // use.
            if (currentVersion) {
                holder.downloadBtn.setVisibility(View.GONE);
            } else {
                holder.downloadBtn.setVisibility(View.VISIBLE);
                holder.downloadBtn.setText(R.string.cloud_ticket_template_restore_previous);
                holder.downloadBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click passes no row, so the manager decides which version is
                        // restored.
                        confirmRestorePrevious();
                    }
                });
            }
        }
    }

    /**
     * Holds the row's child views, found once per inflated row and reused through the view tag.
     */
    private static class ViewHolder {
        final TextView nameTv;
        final TextView infoTv;
        final TextView usingTagTv;
        final TextView downloadBtn;
        final TextView unsetDefaultBtn;
        final TextView deleteBtn;

        ViewHolder(View convertView) {
            nameTv = convertView.findViewById(R.id.templateNameTv);
            infoTv = convertView.findViewById(R.id.templateInfoTv);
            usingTagTv = convertView.findViewById(R.id.usingTagTv);
            downloadBtn = convertView.findViewById(R.id.downloadBtn);
            unsetDefaultBtn = convertView.findViewById(R.id.unsetDefaultBtn);
            deleteBtn = convertView.findViewById(R.id.deleteBtn);
        }
    }
}
