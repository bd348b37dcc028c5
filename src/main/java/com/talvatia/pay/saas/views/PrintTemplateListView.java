/*
 * Builds the ticket-template settings page and keeps its two lists in step. The type list shows
 * the level-1 template types that PrintTemplateManager has a template for. Choosing a type sets
 * typeIndex and rebuilds the preview list through TemplateUtils.getTemplateList. The preview list
 * is a flat sequence of a title row, one row per template and a closing add row, told apart by
 * view type. Select, delete and edit saves write through TemplateUtils or the edit dialog and then
 * reload the previews from stored state. The cloud buttons share one provider session, which
 * clearCloudTemplateProviderSession resets.
 */
package com.talvatia.pay.saas.views;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.databinding.ItemPreviewTemplateAddBinding;
import com.talvatia.pay.saas.databinding.ItemPreviewTemplateTitleBinding;
import com.talvatia.pay.saas.databinding.ItemPreviewTemplateViewBinding;
import com.talvatia.pay.saas.databinding.ViewPrintTemplateListBinding;
import com.talvatia.pay.saas.model.DataLevelModel;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.print.TemplateUtils;
import com.talvatia.pay.saas.print.bean.PreviewTemplateBean;
import com.talvatia.pay.saas.print.bean.TemplateBean;
import com.talvatia.pay.saas.print.cloud.CloudTicketTemplateIntroDialog;
import com.talvatia.pay.saas.print.cloud.CloudTicketTemplateListDialog;
import com.talvatia.pay.saas.print.cloud.CloudTicketTemplateProviderSession;
import com.talvatia.pay.saas.print.cloud.CloudTicketTemplateSelectDialog;
import com.talvatia.pay.saas.print.template.BaseTemplate;
import com.talvatia.pay.saas.print.template.PrintTemplateManager;
import com.talvatia.pay.saas.print.view.TemplateEditDialog;
import com.talvatia.pay.saas.print.view.TemplatePreviewDialog;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 票据样式设置页：左侧为模板类型，右侧为该类型可选的模板（系统默认、本机保存、本地云模板）的预览，
 * 可选用、测试打印、编辑（另存为本机模板）、删除本机模板、新建；顶部为云模板的导入、说明、门店备份与保存。
 */
public class PrintTemplateListView extends PrintBaseView {
    /**
     * View types of the preview rows; loadPreviews puts one title row first, the template rows in
     * between and one add row last.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_TEMPLATE = 1;
    private static final int TYPE_ADD = 2;

    /**
     * Only passed on to the cloud save dialog.
     */
    private final boolean isHelper;
    /**
     * Shared by the import, shop backup and save dialogs, so they all work in one provider session
     * until it is cleared.
     */
    private final CloudTicketTemplateProviderSession providerSession = new CloudTicketTemplateProviderSession();
    private final List<DataLevelModel> types = new ArrayList<>();
    private final List<PreviewTemplateBean> previews = new ArrayList<>();
    private ViewPrintTemplateListBinding binding;
    /**
     * Position in types of the chosen type; it is reset to 0 when the type list shrinks below it.
     */
    private int typeIndex;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> previewAdapter;
    private ArrayAdapter<String> typeAdapter;

    public PrintTemplateListView(BaseActivity activity, boolean isHelper) {
        super(activity);
        this.isHelper = isHelper;
    }

    @Override
    public void initView() {
        // Inflated without a parent; the root is handed to the base class through rootView.
        binding = ViewPrintTemplateListBinding.inflate(LayoutInflater.from(activity));
        rootView = binding.getRoot();
        typeAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        binding.templateListView.setAdapter(typeAdapter);
        // A tap on a type only moves the index and rebuilds the previews for the new type.
        binding.templateListView.setOnItemClickListener((parent, view, position, id) -> {
            typeIndex = position;
            loadPreviews();
        });
        binding.previewList.setLayoutManager(new LinearLayoutManager(activity));
        previewAdapter = new PreviewAdapter();
        binding.previewList.setAdapter(previewAdapter);
        binding.cloudTemplateImportBtn.setOnClickListener(v -> new CloudTicketTemplateListDialog(activity, providerSession).show());
        binding.cloudTemplateIntroBtn.setOnClickListener(v -> new CloudTicketTemplateIntroDialog(activity).show());
        binding.cloudTemplateLocalBtn.setOnClickListener(v -> CloudTicketTemplateListDialog.createShopBackupDialog(activity, providerSession).show());
        binding.cloudTemplateSaveBtn.setOnClickListener(v -> new CloudTicketTemplateSelectDialog(activity, isHelper, providerSession).show());
        updateTypes();
    }

    @Override
    public void updateData() {
        // Until initView has inflated the views there is nothing to refresh.
        if (binding != null) {
            updateTypes();
        }
    }

    /**
     * 模板变化后刷新（type 为空或为当前类型时重新读入预览）
     */
    public void refreshData(String type) {
        if (binding == null) {
            return;
        }
        // An empty type means any template may have changed. Another type is ignored because its
        // previews are not on screen. The size check guards against an empty type list.
        if (TextUtils.isEmpty(type) || (typeIndex < types.size() && type.equals(types.get(typeIndex).getKey()))) {
            loadPreviews();
        }
    }

    public void clearCloudTemplateProviderSession() {
        providerSession.clear();
    }

    /**
     * Rebuilds types and names together, keeping only level-1 types that have a template. Because
     * both lists are filled in the same order, a list position maps straight to its type for the
     * click handler.
     */
    private void updateTypes() {
        types.clear();
        List<String> names = new ArrayList<>();
        for (DataLevelModel type : DataConstants.TicketTemplateType.templateTypeEntityMap.values()) {
            if (type.getLevel() == 1 && PrintTemplateManager.getTemplast().getTemplate(type.getKey()) != null) {
                types.add(type);
                names.add(type.getName());
            }
        }
        typeAdapter.clear();
        typeAdapter.addAll(names);
        typeAdapter.notifyDataSetChanged();
        // Keeps the index valid when types have vanished: index 3 with only 2 types left falls
        // back to 0, and with no types currentType then returns null.
        if (typeIndex >= types.size()) {
            typeIndex = 0;
        }
        loadPreviews();
    }

    /**
     * Null when there are no types; loadPreviews and the add row treat that as nothing to show.
     */
    private String currentType() {
        return typeIndex < types.size() ? types.get(typeIndex).getKey() : null;
    }

    private void loadPreviews() {
        String type = currentType();
        // Cleared before the load so a reload never appends to the old rows; the title, template
        // and add rows are added back in the callback.
        previews.clear();
        if (type == null) {
            previewAdapter.notifyDataSetChanged();
            return;
        }
        binding.templateNameTv.setText(types.get(typeIndex).getName());
        // The callback adds rows in order; on a failed or empty result only the title row and the
        // add row appear.
        TemplateUtils.getTemplateList(type, status -> {
            PreviewTemplateBean title = new PreviewTemplateBean(types.get(typeIndex).getName(), TYPE_TITLE, null, false);
            previews.add(title);
            if (status.success && status.obj != null) {
                for (TemplateBean bean : status.obj) {
                    // && binds tighter than ||: a row is selected if it is the client's chosen
                    // template, or if it has the default name while the type's stored id is the
                    // default id.
                    PreviewTemplateBean item = new PreviewTemplateBean(bean.getTemplateName(), TYPE_TEMPLATE, bean,
                            TemplateUtils.isSelectedForCurrentClient(bean)
                                    || TemplateUtils.TEMPLATE_DEFAULT_NAME.equals(bean.getTemplateName()) && TemplateUtils.DEFAULT_ID.equals(TemplateUtils.getTemplateId(type)));
                    item.setLocal(bean.isLocalTemplate());
                    // Default rows hide delete and are edited as a new copy (see
                    // onBindViewHolder).
                    item.setDefault(TemplateUtils.TEMPLATE_DEFAULT_NAME.equals(bean.getTemplateName()));
                    previews.add(item);
                }
            }
            // The add row is labelled with the default-template string; tapping it edits a copy of
            // the type's first asset template.
            previews.add(new PreviewTemplateBean(I18nUtils.getString(R.string.mo_ren_mo_ban), TYPE_ADD, null, false));
            previewAdapter.notifyDataSetChanged();
        });
    }

    /**
     * With asNew, the type, name and content are copied into a fresh TemplateBean, so saving in
     * the dialog leaves the source bean untouched. The previews reload when the dialog calls back.
     */
    private void edit(TemplateBean source, boolean asNew) {
        TemplateBean bean = source;
        if (asNew) {
            bean = new TemplateBean();
            bean.setTemplateType(source.getTemplateType());
            bean.setTemplateName(source.getTemplateName());
            bean.setContent(source.getContent());
        }
        new TemplateEditDialog(activity, bean, saved -> loadPreviews()).show();
    }

    private class PreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // The row kind comes from the bean: TYPE_TITLE, TYPE_TEMPLATE or TYPE_ADD.
            return previews.get(position).getViewType();
        }

        @Override
        public int getItemCount() {
            return previews.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view;
            // Each view type gets its own layout; any type other than title or add is inflated as
            // a template row.
            if (viewType == TYPE_TITLE) {
                view = ItemPreviewTemplateTitleBinding.inflate(inflater, parent, false).getRoot();
            } else if (viewType == TYPE_ADD) {
                view = ItemPreviewTemplateAddBinding.inflate(inflater, parent, false).getRoot();
            } else {
                view = ItemPreviewTemplateViewBinding.inflate(inflater, parent, false).getRoot();
            }
            // A bare holder; onBindViewHolder binds its item view again each time.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PreviewTemplateBean item = previews.get(position);
            View view = holder.itemView;
            if (item.getViewType() == TYPE_TITLE) {
                ItemPreviewTemplateTitleBinding b = ItemPreviewTemplateTitleBinding.bind(view);
                b.templateTitleTv.setText(item.getTitle());
                b.templateDescTv.setText(item.getDesc());
                return;
            }
            if (item.getViewType() == TYPE_ADD) {
                ItemPreviewTemplateAddBinding b = ItemPreviewTemplateAddBinding.bind(view);
                // The current type is read at tap time, so the add row follows type changes
                // without rebinding; get(0) requires the asset list to hold at least one template.
                view.setOnClickListener(v -> {
                    String type = currentType();
                    if (type != null) {
                        edit(TemplateUtils.getAssetTemplateList(type).get(0), true);
                    }
                });
                return;
            }
            ItemPreviewTemplateViewBinding b = ItemPreviewTemplateViewBinding.bind(view);
            TemplateBean bean = item.getTemplateBean();
            b.templateNameTv.setText(bean.getTemplateName());
            b.selectTv.setSelected(item.isSelect());
            // When the bean cannot be turned into a template, the preview stays unset and test
            // print does nothing.
            BaseTemplate template = TemplateUtils.newTemplate(bean);
            if (template != null) {
                // The preview is shown read-only.
                b.editTemplateView.setEdit(false);
                b.editTemplateView.setTemplate(template);
            }
            // Only templates saved on this device can be deleted; default and cloud-local rows
            // hide the button.
            b.deleteTv.setVisibility(item.isDefault() || bean.isCloudLocalTemplate() ? View.GONE : View.VISIBLE);
            b.selectTv.setOnClickListener(v -> {
                // Stores the bean as the type's template; the reload then moves the selected mark
                // to this row.
                TemplateUtils.saveTemplate(bean);
                loadPreviews();
            });
            b.testPrintTv.setOnClickListener(v -> {
                if (template != null) {
                    PrintManager.getInstance().printTemplateTest(template);
                }
            });
            // Default and cloud-local templates are edited as copies; other local templates are
            // edited in place.
            b.editTv.setOnClickListener(v -> edit(bean, item.isDefault() || bean.isCloudLocalTemplate()));
            b.emitTv.setOnClickListener(v -> {
                TemplatePreviewDialog dialog = new TemplatePreviewDialog(activity);
                dialog.setTemplateBean(bean);
                dialog.show();
            });
            // Removes the local template and rebuilds the list without it.
            b.deleteTv.setOnClickListener(v -> {
                TemplateUtils.deleteLocalTemplate(bean);
                loadPreviews();
            });
        }
    }
}
