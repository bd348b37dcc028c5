/*
 * Dialog that previews a template without editing, either once in the template76 view for labels
 * or as the same receipt at widths 80, 76 and 58 side by side. setTemplateBean must be called
 * before show, which builds a fresh BaseTemplate from the bean for each view used and turns off
 * editing and background drawing on its canvas.
 */
package com.talvatia.pay.saas.print.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.BaseDialog;
import com.talvatia.pay.saas.print.TemplateUtils;
import com.talvatia.pay.saas.print.bean.TemplateBean;
import com.talvatia.pay.saas.print.template.BaseTemplate;
import com.talvatia.pay.saas.utils.AppInfoUtils;

public class TemplatePreviewDialog extends BaseDialog {
    private TextView name76;
    private View view80;
    private View view58;
    private EditTemplateView editTemplateView80;
    private EditTemplateView editTemplateView76;
    private EditTemplateView editTemplateView58;
    private TemplateBean templateBean;

    public TemplatePreviewDialog(Context context) {
        super(context);
    }

    public TemplatePreviewDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public TemplatePreviewDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setTemplateBean(TemplateBean templateBean) {
        this.templateBean = templateBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_template_preview);
        ConstraintLayout roowView = findViewById(R.id.roowView);
        // The root is sized from AppInfoUtils.heightPs and widthPs, less 40 dp in height and 100
        // dp in width, leaving a margin around the preview.
        roowView.getLayoutParams().height = AppInfoUtils.heightPs - AppInfoUtils.dipToPx(40);
        roowView.getLayoutParams().width = AppInfoUtils.widthPs - AppInfoUtils.dipToPx(100);
        editTemplateView80 = findViewById(R.id.template80);
        editTemplateView76 = findViewById(R.id.template76);
        editTemplateView58 = findViewById(R.id.template58);
        name76 = findViewById(R.id.name76);
        view80 = findViewById(R.id.view80);
        view58 = findViewById(R.id.view58);
        findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    @Override
    public void show() {
        // super.show() comes first so onCreate has run and the view fields are set; templateBean
        // must already be non-null.
        super.show();
        // Labels are shown once, in the 76 view with the 80 and 58 containers hidden, and only
        // this branch fills the name text; the label view is never given a width.
        if (TemplateUtils.isLabel(templateBean.getTemplateType())) {
            view58.setVisibility(View.GONE);
            view80.setVisibility(View.GONE);
            BaseTemplate template = TemplateUtils.newTemplate(templateBean);
            editTemplateView76.setEdit(false);
            editTemplateView76.getCanvas().isDrawBg = false;
            editTemplateView76.setTemplate(template);
            name76.setText(templateBean.getTemplateName());
        } else {
            // Each width gets its own template instance from newTemplate, so the three views never
            // share one template object.
            BaseTemplate template = TemplateUtils.newTemplate(templateBean);
            editTemplateView80.setEdit(false);
            editTemplateView80.setTemplate(template);
            editTemplateView80.getCanvas().isDrawBg = false;
            // Only the width argument differs between the three calls: 80, 76 and 58, matching the
            // view each template was set on.
            editTemplateView80.setTemplateWidth(80, true, false);
            template = TemplateUtils.newTemplate(templateBean);
            editTemplateView76.setEdit(false);
            editTemplateView76.setTemplate(template);
            editTemplateView76.getCanvas().isDrawBg = false;
            editTemplateView76.setTemplateWidth(76, true, false);
            template = TemplateUtils.newTemplate(templateBean);
            editTemplateView58.setEdit(false);
            editTemplateView58.setTemplate(template);
            editTemplateView58.getCanvas().isDrawBg = false;
            editTemplateView58.setTemplateWidth(58, true, false);
        }

    }
}
