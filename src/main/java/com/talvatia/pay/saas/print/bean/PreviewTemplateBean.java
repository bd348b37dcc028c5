/*
 * Carries one entry of the template preview list: a display title, a view type, the wrapped
 * TemplateBean and a selection flag, plus flags for main, local, copied, parent-having and preset
 * templates and a description. The four-argument constructor sets only the first four values. The
 * other flags start false, desc starts empty, and preTemplateType stays null until it is set.
 */
package com.talvatia.pay.saas.print.bean;

import com.talvatia.pay.saas.model.BaseModel;

/**
 * Description :保存预览界面显示model
 * 包括标题，模板model，选择标志
 */
public class PreviewTemplateBean extends BaseModel {

    //预览界面显示标题
    private String title;
    /**
     * Int code for how the entry is shown; no values are checked here.
     */
    private int viewType;
    //模板
    private TemplateBean templateBean;
    //选择标志
    private boolean isSelect;
    /**
     * Stays null unless setPreTemplateType is called, because neither constructor sets it.
     */
    private String preTemplateType;
    //是否是主体模板
    private boolean isMain = false;
    //描述
    private String desc = "";
    //是否本地小票
    private boolean isLocal = false;
    //是否复制
    private boolean isCopy = false;
    //是否有主模板
    private boolean hasParent = false;
    //是否是预置模板
    private boolean isDefault = false;

    /**
     * Leaves title, templateBean and preTemplateType null, viewType 0 and isSelect false.
     */
    public PreviewTemplateBean() {
    }

    public PreviewTemplateBean(String title, int viewType, TemplateBean templateBean, boolean isSelect) {
        this.title = title;
        this.viewType = viewType;
        this.templateBean = templateBean;
        this.isSelect = isSelect;
    }

    /**
     * Only stored here; it is not derived from templateBean.
     */
    public boolean isHasParent() {
        return hasParent;
    }

    public void setHasParent(boolean hasParent) {
        this.hasParent = hasParent;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public boolean isCopy() {
        return isCopy;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setCopy(boolean copy) {
        isCopy = copy;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public boolean isMain() {
        return isMain;
    }

    public void setMain(boolean main) {
        isMain = main;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getPreTemplateType() {
        return preTemplateType;
    }

    public void setPreTemplateType(String preTemplateType) {
        this.preTemplateType = preTemplateType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Returns the held reference itself, so changes made through it also change the template
     * inside this entry.
     */
    public TemplateBean getTemplateBean() {
        return templateBean;
    }

    public void setTemplateBean(TemplateBean templateBean) {
        this.templateBean = templateBean;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

}
