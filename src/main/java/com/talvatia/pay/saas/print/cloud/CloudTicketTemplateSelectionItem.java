/*
 * Pairs a display type name with a TemplateBean and holds the checked flag the selection dialog
 * toggles; the flag starts true, so each new item begins selected.
 */
package com.talvatia.pay.saas.print.cloud;

import com.talvatia.pay.saas.print.bean.TemplateBean;

public class CloudTicketTemplateSelectionItem {
    private final String typeName;
    private final TemplateBean templateBean;
    private boolean checked = true;

    public CloudTicketTemplateSelectionItem(String typeName, TemplateBean templateBean) {
        this.typeName = typeName;
        this.templateBean = templateBean;
    }

    public String getTypeName() {
        return typeName;
    }

    public TemplateBean getTemplateBean() {
        return templateBean;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
