/*
 * Edits one working template that is built once from the given bean. A flexbox list of fields
 * chooses the selected field, an attribute view edits that field, and the preview is redrawn after
 * every change. The selected field and the template are shared by all click and list handlers, and
 * each change goes through select and refresh so the list, the attribute view and the preview stay
 * in step. Choosing another template or resetting replaces the template's content in place and
 * then reloads the list. Saving writes the template's JSON into the bean before the naming dialog
 * opens, and the listener receives the bean that dialog returns.
 */
package com.talvatia.pay.saas.print.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.PrintFieldAdapter;
import com.talvatia.pay.saas.dialog.BaseDialog;
import com.talvatia.pay.saas.dialog.SelectTemplateDialog;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.print.TemplateUtils;
import com.talvatia.pay.saas.print.bean.TemplateBean;
import com.talvatia.pay.saas.print.template.BaseTemplate;
import com.talvatia.pay.saas.print.template.PrintField;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑一个模板：字段列表（点选字段，再点一次隐藏），选中字段的属性（FieldItemAttrView），预览；
 * 可选一个已有模板（SelectTemplateDialog）载入编辑；
 * 标签可用方向键移动选中字段（1mm），小票用上下键调整字段顺序。保存时询问名称等（PrintSaveTemplateDialog），
 * 存为本机模板并选用。
 */
public class TemplateEditDialog extends BaseDialog implements View.OnClickListener {

    public interface OnTemplateSavedListener {
        void onTemplateSaved(TemplateBean bean);
    }

    private final TemplateBean bean;
    private final BaseTemplate template;
    private final OnTemplateSavedListener listener;
    private EditTemplateView templateView;
    private FieldItemAttrView attrView;
    private PrintFieldAdapter adapter;
    private PrintField selected;

    public TemplateEditDialog(Context context, TemplateBean bean, OnTemplateSavedListener listener) {
        super(context);
        this.bean = bean;
        // The template object is created once here. Choose and reset reload its content instead of
        // replacing it, so this final field and the preview keep pointing at the same template.
        this.template = TemplateUtils.newTemplate(bean);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_print_edit_template_dialog);
        ((TextView) findViewById(R.id.titleTv)).setText(bean.getTemplateName());
        templateView = findViewById(R.id.templateView);
        attrView = findViewById(R.id.fieldItemAttrView);
        RecyclerView listView = findViewById(R.id.listView);
        listView.setLayoutManager(new FlexboxLayoutManager(getContext()));
        adapter = new PrintFieldAdapter(getContext());
        adapter.setOnPrintFieldListener(new PrintFieldAdapter.OnPrintFieldListener() {
            @Override
            public void onFieldUpdate(PrintField field, int index, boolean isPreHide) {
                select(field);
                refresh();
            }

            @Override
            public void onFieldDismiss(PrintField field) {
                // Only fields that TemplateUtils allows to be hidden for this template type are
                // hidden. The selection is then cleared, so the attribute view and the arrow
                // buttons no longer act on the hidden field.
                if (TemplateUtils.canHide(field, template.getType())) {
                    field.show = false;
                    adapter.notifyDataSetChanged();
                    select(null);
                    refresh();
                }
            }
        });
        listView.setAdapter(adapter);
        for (int id : new int[]{R.id.chooseBtn, R.id.submitBtn, R.id.printBtn, R.id.resetBtn, R.id.cancelBtn, R.id.topArrowBtn,
                R.id.bottomArrowBtn, R.id.leftArrowBtn, R.id.rightArrowBtn}) {
            findViewById(id).setOnClickListener(this);
        }
        // Edit mode is switched on before load draws the template for the first time.
        templateView.setEdit(true);
        load();
    }

    private void load() {
        // The adapter gets a copy of the field list, so a reorder in move has to hand it a fresh
        // copy. The field objects themselves are shared, so attribute edits show in both without
        // copying.
        adapter.setDataList(new ArrayList<>(template.getTemplateFields()));
        // The first field is selected by default. An empty template leaves nothing selected, and
        // the arrow buttons then do nothing.
        select(template.getTemplateFields().isEmpty() ? null : template.getTemplateFields().get(0));
        refresh();
    }

    private void select(PrintField field) {
        selected = field;
        // The attribute view calls refresh after each attribute change, so edits appear at once in
        // the preview and in the list.
        attrView.setField(field, this::refresh);
    }

    private void refresh() {
        templateView.setTemplate(template);
        adapter.notifyDataSetChanged();
    }

    /**
     * On a label, dx and dy shift the selected field's x and y by one, clamped at zero: moving
     * left from x 0 keeps x at 0. On a receipt only dy counts, and the field swaps places with a
     * neighbour. For example, with A, B, C and B selected, dy -1 removes B at index 1 and inserts
     * it at 0, giving B, A, C. Moves past either end are ignored, and so is a field that is not in
     * the list.
     */
    private void move(int dx, int dy) {
        if (selected == null) {
            return;
        }
        if (template.isLabel()) {
            selected.x = Math.max(0, selected.x + dx);
            selected.y = Math.max(0, selected.y + dy);
        } else if (dy != 0) {
            List<PrintField> fields = template.getTemplateFields();
            int index = fields.indexOf(selected);
            int target = index + dy;
            if (index >= 0 && target >= 0 && target < fields.size()) {
                fields.remove(index);
                fields.add(target, selected);
                adapter.setDataList(new ArrayList<>(fields));
            }
        }
        refresh();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.printBtn) {
            // Test-prints the template as it is currently edited, without saving it.
            PrintManager.getInstance().printTemplateTest(template);
        } else if (id == R.id.chooseBtn) {
            // The chosen template's content is merged with this type's default before it is
            // loaded. load then resets the list and selects the first field.
            new SelectTemplateDialog(template.getType(), bean.getTemplateName(), chosen -> {
                template.loadTemplate(TemplateUtils.mergeDefaultTemplate(template.getType(), chosen.getContent()));
                load();
            }).show();
        } else if (id == R.id.resetBtn) {
            // Reset takes the same merge path with the type's default content, which discards any
            // unsaved edits.
            template.loadTemplate(TemplateUtils.mergeDefaultTemplate(template.getType(), TemplateUtils.getDefaultContent(template.getType())));
            load();
        } else if (id == R.id.submitBtn) {
            // The edited JSON is written into the bean first, because this same bean is passed to
            // the naming dialog.
            bean.setContent(template.getJSON());
            new PrintSaveTemplateDialog(getContext(), bean, saved -> {
                TemplateUtils.saveTemplate(saved);
                if (listener != null) {
                    listener.onTemplateSaved(saved);
                }
                // The editor closes only after the naming dialog reports a saved template and the
                // listener has been told.
                dismiss();
            }).show();
        } else if (id == R.id.topArrowBtn) {
            move(0, -1);
        } else if (id == R.id.bottomArrowBtn) {
            move(0, 1);
        } else if (id == R.id.leftArrowBtn) {
            move(-1, 0);
        } else if (id == R.id.rightArrowBtn) {
            move(1, 0);
        }
    }
}
