/*
 * Builds one selection item per level-1 template type by merging cloud templates from
 * TemplateUtils.loadTemplateType with asset templates and locally stored ones. For each type it
 * picks the template currently in use, else a local template with the default name, else a new
 * blank bean of that type. Each picked bean then has its content replaced by the JSON of that
 * type's system template from PrintTemplateManager. The list and the raw request status are handed
 * back through Callback.
 */
package com.talvatia.pay.saas.print.cloud;

import android.text.TextUtils;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.model.DataLevelModel;
import com.talvatia.pay.saas.print.TemplateUtils;
import com.talvatia.pay.saas.print.bean.TemplateBean;
import com.talvatia.pay.saas.print.template.BaseTemplate;
import com.talvatia.pay.saas.print.template.PrintTemplateManager;
import com.talvatia.pay.saas.print.template.TemplateType;
import com.talvatia.pay.saas.setting.SSAppConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CloudTicketTemplateSelectionLoader {
    interface Callback {
        void onLoaded(List<CloudTicketTemplateSelectionItem> items, HttpStatus status);
    }

    private final boolean isHelper;

    CloudTicketTemplateSelectionLoader(boolean isHelper) {
        this.isHelper = isHelper;
    }

    /**
     * A failed request or a null result yields an empty cloud list, yet items are still built from
     * asset and local sources, and the status is passed on so the caller can report the error.
     */
    void load(Callback callback) {
        TemplateUtils.loadTemplateType("0", null, null, 0, status -> {
            List<TemplateBean> cloudTemplates = status != null && status.success && status.obj != null ?
                    (List<TemplateBean>) status.obj : Collections.emptyList();
            callback.onLoaded(buildItems(cloudTemplates), status);
        });
    }

    private List<CloudTicketTemplateSelectionItem> buildItems(List<TemplateBean> cloudTemplates) {
        // Copies the shared type map so the removal below does not change it; the copy keeps the
        // source's iteration order, which becomes the item order.
        Map<String, DataLevelModel> templateTypes = new LinkedHashMap<>(TemplateType.templateTypeEntityMap);
        // Type key "21" is left out unless the ticket config flag is on.
        if (!SSAppConfig.getTicketConfig().isMtCellTicketTemplate()) {
            templateTypes.remove("21");
        }
        List<CloudTicketTemplateSelectionItem> items = new ArrayList<>();
        for (DataLevelModel type : templateTypes.values()) {
            if (type.getLevel() != 1) {
                continue;
            }
            // Types with no system template produce no item.
            BaseTemplate systemTemplate = PrintTemplateManager.getTemplast().getTemplate(type.getKey());
            if (systemTemplate == null) {
                continue;
            }
            // In helper mode the current id comes from the local user template; otherwise from the
            // selected-template id map.
            String currentId = isHelper ?
                    TemplateUtils.getLocalUserTemplate(type.getKey()) :
                    (String) TemplateUtils.getSelectTemplateIdMap().get(type.getKey());
            // Candidates are ordered cloud, then asset, then local store, and both finders return
            // the first match, so a cloud template wins over a local one with the same id.
            List<TemplateBean> candidates = new ArrayList<>(cloudTemplates);
            candidates.addAll(TemplateUtils.getAssetTemplateList(type.getKey()));
            candidates.addAll(CloudLocalTemplateStore.getInstance().getTemplates(type.getKey()));
            TemplateBean templateBean = findCurrent(candidates, type.getKey(), currentId);
            if (templateBean == null) {
                templateBean = findDefaultLocal(candidates, type.getKey());
            }
            if (templateBean == null) {
                templateBean = new TemplateBean();
                templateBean.setTemplateType(type.getKey());
                templateBean.setTemplateName(TemplateUtils.TEMPLATE_DEFAULT_NAME);
            }
            // The chosen bean itself is changed, not a copy, so any list it came from sees the new
            // content.
            templateBean.setContent(systemTemplate.getJSON());
            items.add(new CloudTicketTemplateSelectionItem(type.getName(), templateBean));
        }
        return items;
    }

    /**
     * Returns null for an empty id; otherwise the first template of the given type whose id or
     * related template id equals currentId, e.g. id "x" matches a template whose relateTemplateId
     * is "x".
     */
    private TemplateBean findCurrent(List<TemplateBean> templates, String templateType, String currentId) {
        if (TextUtils.isEmpty(currentId)) {
            return null;
        }
        for (TemplateBean template : templates) {
            if (template != null && templateType.equals(template.getTemplateType()) &&
                    (currentId.equals(template.getId()) || currentId.equals(template.getRelateTemplateId()))) {
                return template;
            }
        }
        return null;
    }

    /**
     * Returns the first candidate that is a local template of the given type and carries the
     * default template name, or null.
     */
    private TemplateBean findDefaultLocal(List<TemplateBean> templates, String templateType) {
        for (TemplateBean template : templates) {
            if (template == null || !template.isLocalTemplate() ||
                    !templateType.equals(template.getTemplateType()) ||
                    !TemplateUtils.TEMPLATE_DEFAULT_NAME.equals(template.getTemplateName())) {
                continue;
            }
            return template;
        }
        return null;
    }
}
