/*
 * Shows receipt templates in a three-column grid with checkboxes, a select-all box and a read-only
 * preview pane, and on confirm passes the checked templates to a listener or opens a save dialog
 * with them. Items come either from a template list handed to the constructor, with type names
 * resolved through TemplateType, or asynchronously from CloudTicketTemplateSelectionLoader while a
 * progress dialog is shown. The shared items list drives the adapter, the select-all state and the
 * preview. showItems replaces that list and previews the first entry, and syncSelectAll keeps the
 * select-all box in step with per-item toggles.
 */
package com.talvatia.pay.saas.print.cloud;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.dialog.BaseDialog;
import com.talvatia.pay.saas.model.DataLevelModel;
import com.talvatia.pay.saas.print.TemplateUtils;
import com.talvatia.pay.saas.print.bean.TemplateBean;
import com.talvatia.pay.saas.print.template.BaseTemplate;
import com.talvatia.pay.saas.print.template.TemplateType;
import com.talvatia.pay.saas.print.view.EditTemplateView;
import com.talvatia.pay.saas.utils.AppInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class CloudTicketTemplateSelectDialog extends BaseDialog {
    private static final String TAG = "CloudTicketTemplateSelect";

    /**
     * Receives the checked templates in grid order; when a listener is set, confirming calls it
     * instead of opening the save dialog.
     */
    public interface OnTemplatesSelectedListener {
        void onSelected(List<TemplateBean> templates);
    }

    private final BaseActivity activity;
    private final boolean isHelper;
    /**
     * Copied into a new list, so later changes to the caller's list do not reach the dialog; null
     * means items come from the loader, and it also picks the source label written to the log.
     */
    private final List<TemplateBean> suppliedTemplates;
    private OnTemplatesSelectedListener selectedListener;
    private final CloudTicketTemplateProviderSession providerSession;
    private final List<CloudTicketTemplateSelectionItem> items = new ArrayList<>();

    private TemplateAdapter adapter;
    private EditTemplateView previewView;
    private NestedScrollView previewScrollView;
    private HorizontalScrollView previewHorizontalScrollView;
    private CheckBox selectAllCb;
    private TextView emptyTv;
    /**
     * Row whose template is in the preview pane, or -1 before any preview; the adapter shows the
     * eye icon only on this row.
     */
    private int previewPosition = -1;
    /**
     * True only while syncSelectAll sets the checkbox from code, so the checkbox listener does not
     * push that value back onto every item.
     */
    private boolean updatingSelectAll;
    /**
     * Consulted only on the listener path of confirmSelection; the save-dialog path always
     * dismisses.
     */
    private boolean dismissOnSelection = true;

    public CloudTicketTemplateSelectDialog(BaseActivity activity, boolean isHelper) {
        this(activity, isHelper, (List<TemplateBean>) null, null, null);
    }

    public CloudTicketTemplateSelectDialog(BaseActivity activity, boolean isHelper, CloudTicketTemplateProviderSession providerSession) {
        this(activity, isHelper, (List<TemplateBean>) null, null, providerSession);
    }

    public CloudTicketTemplateSelectDialog(BaseActivity activity, List<TemplateBean> templates, OnTemplatesSelectedListener listener) {
        this(activity, false, templates, listener, null);
    }

    /**
     * Shared by all public constructors; providerSession is only forwarded to the save dialog, and
     * isHelper goes to the loader and the save dialog.
     */
    private CloudTicketTemplateSelectDialog(BaseActivity activity, boolean isHelper, List<TemplateBean> templates, OnTemplatesSelectedListener listener, CloudTicketTemplateProviderSession providerSession) {
        super(activity);
        this.activity = activity;
        this.isHelper = isHelper;
        this.suppliedTemplates = templates == null ? null : new ArrayList<>(templates);
        this.selectedListener = listener;
        this.providerSession = providerSession;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cloud_ticket_template_select);

        ConstraintLayout rootLayout = findViewById(R.id.rootView);
        // Sizes the dialog to 90% of the screen in each direction, e.g. a 1920-pixel-high screen
        // gives 1728.
        rootLayout.getLayoutParams().height = (int) (AppInfoUtils.heightPs * 0.9);
        rootLayout.getLayoutParams().width = (int) (AppInfoUtils.widthPs * 0.9);
        setCanceledOnTouchOutside(false);

        initView();
        // Without a supplied list the load is posted to the root view's queue and runs after
        // onCreate returns; a supplied list is shown at once because it needs no network call.
        if (suppliedTemplates == null) {
            rootLayout.post(this::loadTemplates);
        } else {
            loadTemplates();
        }
    }

    private void initView() {
        RecyclerView templateRv = findViewById(R.id.templateRv);
        previewView = findViewById(R.id.previewTemplateView);
        previewScrollView = findViewById(R.id.previewScrollView);
        previewHorizontalScrollView = findViewById(R.id.previewHorizontalScrollView);
        selectAllCb = findViewById(R.id.selectAllCb);
        emptyTv = findViewById(R.id.emptyTv);

        adapter = new TemplateAdapter();
        templateRv.setLayoutManager(new GridLayoutManager(activity, 3));
        templateRv.setAdapter(adapter);

        // The preview only displays, so editing is off and the canvas skips its background.
        previewView.setEdit(false);
        previewView.getCanvas().isDrawBg = false;
        // Checks or unchecks every item and rebinds all rows; calls made by syncSelectAll are
        // ignored through the updatingSelectAll flag.
        selectAllCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (updatingSelectAll) {
                return;
            }
            for (CloudTicketTemplateSelectionItem item : items) {
                item.setChecked(isChecked);
            }
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.cancelBtn).setOnClickListener(v -> dismiss());
        findViewById(R.id.confirmBtn).setOnClickListener(v -> confirmSelection());
    }

    /**
     * The supplied-list path skips null entries and builds items directly; the other path asks the
     * loader and shows whatever it returns.
     */
    private void loadTemplates() {
        if (suppliedTemplates != null) {
            List<CloudTicketTemplateSelectionItem> cloudItems = new ArrayList<>();
            for (TemplateBean template : suppliedTemplates) {
                if (template == null) {
                    continue;
                }
                DataLevelModel type = TemplateType.templateTypeEntityMap.get(template.getTemplateType());
                // Falls back to the raw type key as the label when TemplateType has no entry for
                // it.
                String typeName = type == null ? template.getTemplateType() : type.getName();
                cloudItems.add(new CloudTicketTemplateSelectionItem(typeName, template));
            }
            XLog.d(TAG + " 展示云端解析模板，模板数=" + cloudItems.size());
            showItems(cloudItems);
            return;
        }
        ActivityManager.getInstance().showDialog();
        CloudTicketTemplateSelectionLoader loader = new CloudTicketTemplateSelectionLoader(isHelper);
        loader.load((loadedItems, status) -> {
            // The progress dialog is closed before items are shown, and items are shown even when
            // the request failed; a toast appears only for a failed status carrying a message.
            ActivityManager.getInstance().dismissDialog();
            showItems(loadedItems);
            if (status != null && !status.success && !TextUtils.isEmpty(status.msg)) {
                AppInfoUtils.toast(status.msg);
            }
        });
    }

    /**
     * Replaces the items, treating null as empty, then refreshes the grid, the empty hint, the
     * select-all box and the preview of the first item, if any.
     */
    private void showItems(List<CloudTicketTemplateSelectionItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        adapter.notifyDataSetChanged();
        emptyTv.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        syncSelectAll();
        if (!items.isEmpty()) {
            showPreview(0);
        }
    }

    /**
     * Out-of-range positions are ignored. The preview is rebuilt from the item's bean; if
     * TemplateUtils returns no template the pane keeps its old content, though previewPosition
     * still moves.
     */
    private void showPreview(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        previewPosition = position;
        BaseTemplate template = TemplateUtils.newTemplate(items.get(position).getTemplateBean());
        if (template != null) {
            previewView.setTemplate(template);
            // Only non-label templates get the preview width set from their ticket width.
            if (!template.isLabel()) {
                previewView.setTemplateWidth(template.getTicketWidth(), true, false);
            }
            previewView.updateView(true);
            // Posted so the scroll views return to the top-left after the new template has been
            // laid out.
            previewScrollView.post(() -> {
                previewScrollView.scrollTo(0, 0);
                previewHorizontalScrollView.scrollTo(0, 0);
            });
        }
        // Rebinds every row so the eye icon moves to the new preview position.
        adapter.notifyDataSetChanged();
    }

    /**
     * Gathers checked templates in grid order; with none checked it shows a toast and leaves the
     * dialog open.
     */
    private void confirmSelection() {
        List<TemplateBean> selectedTemplates = new ArrayList<>();
        for (CloudTicketTemplateSelectionItem item : items) {
            if (item.isChecked()) {
                selectedTemplates.add(item.getTemplateBean());
            }
        }
        if (selectedTemplates.isEmpty()) {
            AppInfoUtils.toast(activity.getString(R.string.cloud_ticket_template_select_required));
            return;
        }
        XLog.d(TAG + " 确认选择模板，模板数=" + selectedTemplates.size() + "，来源=" + (suppliedTemplates == null ? "local" : "cloud"));
        if (selectedListener != null) {
            // When the dialog is dismissed here, it closes before the listener runs, so a listener
            // that opens another dialog gets it on top.
            if (dismissOnSelection) {
                dismiss();
            }
            selectedListener.onSelected(selectedTemplates);
            return;
        }
        dismiss();
        // The save dialog gets the same isHelper flag and provider session this dialog was built
        // with.
        new CloudTicketTemplateSaveDialog(activity, isHelper, selectedTemplates, providerSession).show();
    }

    public void setDismissOnSelection(boolean dismissOnSelection) {
        this.dismissOnSelection = dismissOnSelection;
    }

    public void setOnTemplatesSelectedListener(OnTemplatesSelectedListener listener) {
        this.selectedListener = listener;
    }

    /**
     * The box is checked only when there is at least one item and all are checked; e.g. three
     * items with one unchecked give false, and an empty list also gives false.
     */
    private void syncSelectAll() {
        boolean allChecked = !items.isEmpty();
        for (CloudTicketTemplateSelectionItem item : items) {
            if (!item.isChecked()) {
                allChecked = false;
                break;
            }
        }
        updatingSelectAll = true;
        selectAllCb.setChecked(allChecked);
        updatingSelectAll = false;
    }

    /**
     * Binds rows straight from the enclosing dialog's items list and reads previewPosition to
     * place the eye icon.
     */
    private class TemplateAdapter extends RecyclerView.Adapter<TemplateHolder> {
        @NonNull
        @Override
        public TemplateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_cloud_ticket_template_select, parent, false);
            return new TemplateHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TemplateHolder holder, int position) {
            CloudTicketTemplateSelectionItem item = items.get(position);
            TemplateBean template = item.getTemplateBean();
            holder.typeTv.setText(item.getTypeName());
            holder.nameTv.setText(template.getTemplateName());
            // The source line shows the template's shop name, or the current-shop string when the
            // name is empty.
            holder.sourceTv.setText(activity.getString(R.string.cloud_ticket_template_source_format,
                    TextUtils.isEmpty(template.getShopName()) ? activity.getString(R.string.cloud_ticket_template_source_current) : template.getShopName()));
            // The update-time line is blanked and hidden when the bean has no create time.
            holder.timeTv.setText(TextUtils.isEmpty(template.getCreateTime()) ? "" :
                    activity.getString(R.string.cloud_ticket_template_update_time_format, template.getCreateTime()));
            holder.timeTv.setVisibility(TextUtils.isEmpty(template.getCreateTime()) ? View.GONE : View.VISIBLE);
            // The card background switches between two drawables according to the checked flag.
            holder.cardView.setBackgroundResource(item.isChecked() ?
                    R.drawable.field_unselect_bg : R.drawable.round_all_whilte_gray_line_bg);
            holder.previewEyeIv.setVisibility(position == previewPosition ? View.VISIBLE : View.GONE);
            // Toggles this item's check, updates the select-all box and rebinds only this row;
            // clicks on a holder with no adapter position are dropped.
            holder.cardView.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                item.setChecked(!item.isChecked());
                syncSelectAll();
                notifyItemChanged(adapterPosition);
            });
            // Previews the row at its current adapter position, skipping holders that are no
            // longer bound.
            holder.previewBtn.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    showPreview(adapterPosition);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Caches the row's child views so binding does not look them up again.
     */
    private static class TemplateHolder extends RecyclerView.ViewHolder {
        final View cardView;
        final TextView typeTv;
        final TextView nameTv;
        final TextView sourceTv;
        final TextView timeTv;
        final TextView previewBtn;
        final ImageView previewEyeIv;

        TemplateHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            typeTv = itemView.findViewById(R.id.templateTypeTv);
            nameTv = itemView.findViewById(R.id.templateNameTv);
            sourceTv = itemView.findViewById(R.id.templateSourceTv);
            timeTv = itemView.findViewById(R.id.templateTimeTv);
            previewBtn = itemView.findViewById(R.id.previewBtn);
            previewEyeIv = itemView.findViewById(R.id.previewEyeIv);
        }
    }
}
