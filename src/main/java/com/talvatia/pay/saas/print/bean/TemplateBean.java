/*
 * Models one receipt template whose string fields default to empty text. A non-empty local file
 * path marks it as local, and the sync mode drives the notice switch. setSyncModel maps each sync
 * mode to a notice value. getParams packs the fields into a request map, taking the shop name from
 * TemplateUtils instead of the shopName field. getId prefers the local path over templateId.
 */
package com.talvatia.pay.saas.print.bean;

import android.text.TextUtils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.BaseModel;
import com.talvatia.pay.saas.print.TemplateUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.HashMap;

/**
 * Description :小票模板bean
 */
public class TemplateBean extends BaseModel {

    private String templateType = "";
    private String templateName = "";
    private String content = "";
    private String templateId = "";
    private String relateTemplateId = "";
    private String source = "";
    private String createTime = "";
    private String shopName = "";
    private String shopId = "";
    private String forceUpdate = "0";
    /**
     * The defaults of "1" for syncModel and "1" for noticeSwitch match the pair that setSyncModel
     * produces for "1", so a new bean starts consistent.
     */
    private String syncModel = "1";
    private String noticeSwitch = "1";

    //是否本地小票,本地小票路径不为空
    private String localPath = "";

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getRelateTemplateId() {
        return relateTemplateId;
    }

    public void setRelateTemplateId(String relateTemplateId) {
        this.relateTemplateId = relateTemplateId;
    }

    /**
     * Writing noticeSwitch directly bypasses setSyncModel, so the two values can disagree until
     * setSyncModel runs again.
     */
    public void setNoticeSwitch(String noticeSwitch) {
        this.noticeSwitch = noticeSwitch;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * True for any non-empty localPath; TextUtils.isEmpty treats both null and "" as empty, so
     * those count as not local.
     */
    public boolean isLocalTemplate() {
        return !TextUtils.isEmpty(localPath);
    }

    /**
     * Separate flag, not derived from localPath; it defaults to false.
     */
    private boolean cloudLocalTemplate;

    public boolean isCloudLocalTemplate() {
        return cloudLocalTemplate;
    }

    public void setCloudLocalTemplate(boolean cloudLocalTemplate) {
        this.cloudLocalTemplate = cloudLocalTemplate;
    }

    public String getSyncModel() {
        return syncModel;
    }

    public String getNoticeSwitch() {
        return noticeSwitch;
    }

    /**
     * syncModel is stored as given, and noticeSwitch is set to its reverse: "0" becomes "2", "1"
     * stays "1", and "2" becomes "0". Any other value leaves noticeSwitch unchanged. A null
     * argument is assigned first, and then the string switch throws NullPointerException.
     */
    public void setSyncModel(String syncModel) {
        this.syncModel = syncModel;
        switch (syncModel) {
            case "0":
                //同步修改
                noticeSwitch = "2";
                break;
            case "1":
                //提醒同步
                noticeSwitch = "1";
                break;
            case "2":
                //无需同步
                noticeSwitch = "0";
                break;
            default:
                break;
        }
    }

    /**
     * Builds a fresh map on each call from templateType, templateName, templateId,
     * relateTemplateId, syncModel, forceUpdate, noticeSwitch and content. shopName comes from the
     * current user model and gets a localized prefix when TemplateUtils.isIsHelper() is true. The
     * bean's own shopName field is never sent.
     */
    public HashMap<String, String> getParams() {
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("templateType", templateType);
        mMap.put("templateName", templateName);
        mMap.put("templateId", templateId);
        mMap.put("relateTemplateId", relateTemplateId);
        mMap.put("syncModel", syncModel);
        mMap.put("forceUpdate", forceUpdate);
        mMap.put("noticeSwitch", noticeSwitch);
        mMap.put("content", content);
        mMap.put("shopName", TemplateUtils.isIsHelper() ? I18nUtils.getString(R.string.piao_ju_zhu_shou_f) + TemplateUtils.getUserModel().getShopName() : TemplateUtils.getUserModel().getShopName());
        return mMap;
    }

    @Override
    public String toString() {
        // Prints only the name, the local path and the type, not the content.
        return "TemplateBean{" +
                "templateName='" + templateName + '\'' +
                ", localPath='" + localPath + '\'' +
                ", templateType='" + templateType + '\'' +
                '}';
    }

    /**
     * A local template is keyed by its path; any other template is keyed by templateId, which may
     * be empty.
     */
    public String getId() {
        if (!TextUtils.isEmpty(localPath)) {
            return localPath;
        }
        return templateId;
    }

    /**
     * True only when source is exactly "0"; an empty or null source gives false.
     */
    public boolean isMainSource() {
        return "0".equals(source);
    }
}
