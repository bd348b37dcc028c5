/*
 * Decides which template content each template type prints with, and keeps user templates on the
 * device. Content comes from an asset JSON, from templates saved in SharedPreferences, or from
 * CloudLocalTemplateStore. findSelectedContent picks the content by the selected id, and
 * mergeDefaultTemplate adds any fields the default has but the content lacks. The selected ids
 * live in the static selectIdMap, mirrored to SharedPreferences. Until loadLocalTemplateIds has
 * run, getTemplateId returns "-1" for every type. Saving, selecting or deleting rewrites the map
 * and reloads the instance registered in PrintTemplateManager, and the list methods answer at once
 * through OnDataListener with a successful HttpStatus.
 */
package com.talvatia.pay.saas.print;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.google.gson.reflect.TypeToken;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.DataLevelModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.print.bean.TemplateBean;
import com.talvatia.pay.saas.print.cloud.CloudLocalTemplateStore;
import com.talvatia.pay.saas.print.template.BaseTemplate;
import com.talvatia.pay.saas.print.template.PrintField;
import com.talvatia.pay.saas.print.template.PrintTemplateManager;
import com.talvatia.pay.saas.print.template.TemplateGetWine;
import com.talvatia.pay.saas.print.template.TemplateJPInvoiceLabel;
import com.talvatia.pay.saas.print.template.TemplateLabelMake;
import com.talvatia.pay.saas.print.template.TemplateLabelOrder;
import com.talvatia.pay.saas.print.template.TemplateLabelPrePackage;
import com.talvatia.pay.saas.print.template.TemplateLabelPrice;
import com.talvatia.pay.saas.print.template.TemplateLabelValid;
import com.talvatia.pay.saas.print.template.TemplateTicketBackNotify;
import com.talvatia.pay.saas.print.template.TemplateTicketChangeDesk;
import com.talvatia.pay.saas.print.template.TemplateTicketChangeGoods;
import com.talvatia.pay.saas.print.template.TemplateTicketCustomer;
import com.talvatia.pay.saas.print.template.TemplateTicketGoodsOrder;
import com.talvatia.pay.saas.print.template.TemplateTicketGoodsSale;
import com.talvatia.pay.saas.print.template.TemplateTicketInvoice;
import com.talvatia.pay.saas.print.template.TemplateTicketJPOrder;
import com.talvatia.pay.saas.print.template.TemplateTicketKdsFinish;
import com.talvatia.pay.saas.print.template.TemplateTicketMake;
import com.talvatia.pay.saas.print.template.TemplateTicketMemberRecharge;
import com.talvatia.pay.saas.print.template.TemplateTicketOrder;
import com.talvatia.pay.saas.print.template.TemplateTicketOrderChannel;
import com.talvatia.pay.saas.print.template.TemplateTicketPeroid;
import com.talvatia.pay.saas.print.template.TemplateTicketPlaceGoods;
import com.talvatia.pay.saas.print.template.TemplateTicketRefund;
import com.talvatia.pay.saas.print.template.TemplateTicketReserveDesk;
import com.talvatia.pay.saas.print.template.TemplateTicketShiftChange;
import com.talvatia.pay.saas.print.template.TemplateTicketShiftProxy;
import com.talvatia.pay.saas.print.template.TemplateTicketSk;
import com.talvatia.pay.saas.print.template.TemplateTicketUnit;
import com.talvatia.pay.saas.print.template.TemplateTicketUsaOrder;
import com.talvatia.pay.saas.print.template.TemplateTicketXReading;
import com.talvatia.pay.saas.print.template.TemplateTicketZReading;
import com.talvatia.pay.saas.print.template.TemplateWholesale;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.translate.I18nUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * 模板的来源与选用（本机保存）：
 * <ul>
 * <li>系统默认模板：assets/template/&lt;类型&gt;.json（id "asset:类型"）。</li>
 * <li>本机保存的模板（id "local:随机号"）与本地云模板（CloudLocalTemplateStore）。</li>
 * <li>各类型选用的模板 id（"-1" 或没有为系统默认）。选用后登记的模板（PrintTemplateManager）按它重新读入。</li>
 * </ul>
 * 模板内容在读入前与系统默认模板合并：默认模板有而内容中没有的字段以隐藏的方式补上。
 */
public class TemplateUtils {
    private static final String TAG = "TemplateUtils";
    /**
     * Read once at class load, so a later language change does not update it; saveTemplate
     * compares template names against this value.
     */
    public static final String TEMPLATE_DEFAULT_NAME = I18nUtils.getString(R.string.mo_ren_mo_ban);
    /**
     * Means the system default; it is never stored in selectIdMap, because selectTemplate removes
     * the type instead.
     */
    public static final String DEFAULT_ID = "-1";
    private static final String ASSET_DIR = "template";
    private static final String ASSET_PREFIX = "asset:";
    /**
     * Local ids are this prefix plus a UUID without dashes (32 hex characters).
     */
    private static final String LOCAL_PREFIX = "local:";
    private static final String SP_NAME = "print_template";
    /**
     * The saved templates are stored as one Gson JSON list.
     */
    private static final String KEY_USER_TEMPLATES = "user_templates";
    /**
     * The selected ids are stored as a JSON object mapping template type to template id.
     */
    private static final String KEY_SELECT = "select_ids";

    /**
     * In-memory copy of the selected ids; every read and write goes through synchronized methods.
     */
    private static final Map<String, String> selectIdMap = new LinkedHashMap<>();
    private static boolean isHelper;
    /**
     * Used by getUserModel only while isHelper is true.
     */
    private static UserModel helperUserModel;

    private static SharedPreferences sp() {
        return CustomApplicaiton.applicaiton.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    // ---- 类型 ----

    public static boolean isLabel(String templateType) {
        // Unknown types are not labels.
        DataLevelModel model = DataConstants.TicketTemplateType.templateTypeEntityMap.get(templateType);
        return model != null && "label".equals(model.getParentKey());
    }

    /**
     * 该类型的模板对象（与 PrintTemplateManager 登记的类相同）；未知类型为 null
     */
    public static BaseTemplate createTemplate(String type) {
        // A null type returns null instead of throwing in the string switch.
        if (type == null) {
            return null;
        }
        // Types that share a class pass their code to the constructor so the instance knows which
        // type it serves. Unknown codes give null, which getDefaultContent, getAssetTemplateList
        // and newTemplate treat as unsupported.
        switch (type) {
            case "01":
                return new TemplateLabelOrder();
            case "011":
                return new TemplateLabelMake();
            case "012":
                return new TemplateLabelPrePackage();
            case "013":
                return new TemplateLabelValid();
            case "014":
                return new TemplateLabelPrice();
            case "200":
                return new TemplateJPInvoiceLabel();
            case "03":
                return new TemplateTicketMake();
            case "15":
                return new TemplateTicketPlaceGoods();
            case "04":
                return new TemplateTicketRefund();
            case "02":
            case "104":
                return new TemplateTicketCustomer(type);
            case "07":
            case "20":
            case "27":
            case "103":
            case "19":
            case "21":
                return new TemplateTicketOrder(type);
            case "08":
                return new TemplateTicketChangeDesk();
            case "16":
                return new TemplateTicketChangeGoods();
            case "17":
                return new TemplateTicketBackNotify();
            case "10":
                return new TemplateTicketMemberRecharge();
            case "09":
                return new TemplateTicketShiftChange();
            case "101":
                return new TemplateGetWine();
            case "11":
                return new TemplateTicketUnit();
            case "12":
                return new TemplateTicketPeroid();
            case "13":
                return new TemplateTicketGoodsSale();
            case "22":
                return new TemplateTicketOrderChannel();
            case "14":
                return new TemplateTicketSk();
            case "18":
                return new TemplateTicketReserveDesk();
            case "23":
                return new TemplateTicketKdsFinish();
            case "203":
                return new TemplateTicketXReading();
            case "204":
                return new TemplateTicketZReading();
            case "28":
                return new TemplateTicketShiftProxy();
            case "400":
                return new TemplateTicketGoodsOrder(type);
            case "24":
                return new TemplateTicketInvoice();
            case "25":
                return new TemplateWholesale();
            case "201":
                return new TemplateTicketJPOrder();
            case "202":
                return new TemplateTicketUsaOrder();
            default:
                return null;
        }
    }

    /**
     * 字段能否隐藏：多列字段（列表）与标签以外的模板中的票据名称不能隐藏
     */
    public static boolean canHide(PrintField field, String templateType) {
        // A null field may be hidden; otherwise only parent (multi-column) fields may not.
        if (field == null) {
            return true;
        }
        return !field.isParent();
    }

    // ---- 助手模式 ----

    public static boolean isIsHelper() {
        return isHelper;
    }

    /**
     * 票据助手模式：代门店编辑模板（userModel 为所选门店的账号）；null 退出
     */
    public static void setHelperUser(UserModel userModel) {
        // Passing null leaves helper mode and drops the stored user.
        isHelper = userModel != null;
        helperUserModel = userModel;
    }

    public static UserModel getUserModel() {
        // The helper user is returned only while helper mode is on and a user is set; otherwise
        // the logged-in user is returned.
        return isHelper && helperUserModel != null ? helperUserModel : LoginCtrl.getInstance().getUserModel();
    }

    // ---- 系统默认模板 ----

    private static String readAsset(String path) {
        // A missing asset throws IOException, which becomes null.
        try (InputStream in = CustomApplicaiton.applicaiton.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at end of stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 系统默认模板的内容；没有资源文件时为该类型的空模板
     */
    public static String getDefaultContent(String type) {
        // For example, type "03" reads "template/03.json".
        String content = readAsset(ASSET_DIR + "/" + type + ".json");
        if (content != null) {
            return content;
        }
        // Without an asset file, a blank template is loaded from an empty JSON object and
        // serialized; an unknown type gives "{}".
        BaseTemplate template = createTemplate(type);
        if (template == null) {
            return "{}";
        }
        template.loadTemplate(new JSONObject());
        return template.getJSON();
    }

    public static List<TemplateBean> getAssetTemplateList(String type) {
        List<TemplateBean> list = new ArrayList<>();
        // Unknown types offer no default entry.
        if (createTemplate(type) == null) {
            return list;
        }
        TemplateBean bean = new TemplateBean();
        bean.setTemplateType(type);
        bean.setTemplateName(TEMPLATE_DEFAULT_NAME);
        // The asset prefix in the local path is what saveLocalTemplate checks, so saving this bean
        // creates a new local copy.
        bean.setLocalPath(ASSET_PREFIX + type);
        bean.setSource("0");
        bean.setContent(getDefaultContent(type));
        list.add(bean);
        return list;
    }

    /**
     * 内容与系统默认模板合并：默认模板中有、内容中没有的字段以隐藏方式加在末尾；纸张参数缺少时取默认值
     */
    public static JSONObject mergeDefaultTemplate(String type, String content) {
        JSONObject merged;
        try {
            // Empty or invalid content starts from an empty object, so the default field list is
            // copied in with its own visibility.
            merged = TextUtils.isEmpty(content) ? new JSONObject() : new JSONObject(content);
        } catch (JSONException e) {
            XLog.e(TAG + " 模板内容不是 JSON type=" + type);
            merged = new JSONObject();
        }
        try {
            JSONObject def = new JSONObject(getDefaultContent(type));
            JSONArray defList = def.optJSONArray("invoiceDetailList");
            JSONArray list = merged.optJSONArray("invoiceDetailList");
            if (list == null) {
                // The list is copied through toString, so later edits to merged do not touch def.
                merged.put("invoiceDetailList", defList == null ? new JSONArray() : new JSONArray(defList.toString()));
            } else if (defList != null) {
                // Field ids already in the content; items without a fieldId count as "".
                Set<String> keys = new HashSet<>();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.optJSONObject(i);
                    if (item != null) {
                        keys.add(item.optString("fieldId"));
                    }
                }
                for (int i = 0; i < defList.length(); i++) {
                    JSONObject item = defList.optJSONObject(i);
                    if (item != null && !keys.contains(item.optString("fieldId"))) {
                        // Missing fields are added as hidden copies at the end: default A,B,C with
                        // content A,C becomes A,C,B with B hidden.
                        JSONObject hidden = new JSONObject(item.toString());
                        hidden.put("isShow", "0");
                        list.put(hidden);
                    }
                }
            }
            // Only these paper and language keys are inherited from the default; any other missing
            // key stays missing.
            for (String key : new String[]{"ticketWidth", "labelWidth", "labelHeight", "mainLanguage", "secondLanguage", "tableOrMealCodeOnly"}) {
                if (!merged.has(key) && def.has(key)) {
                    merged.put(key, def.get(key));
                }
            }
        } catch (JSONException e) {
            // On a JSON error, whatever was merged so far is returned.
            XLog.e(TAG + " 合并默认模板失败 type=" + type, e);
        }
        return merged;
    }

    /**
     * 按模板数据建一个模板对象（不改变选用的模板）
     */
    public static BaseTemplate newTemplate(TemplateBean bean) {
        // Builds a separate instance; the selection and the registered template are left
        // unchanged.
        BaseTemplate template = createTemplate(bean.getTemplateType());
        if (template == null) {
            return null;
        }
        template.loadTemplate(mergeDefaultTemplate(bean.getTemplateType(), bean.getContent()));
        return template;
    }

    // ---- 本机保存的模板 ----

    private static List<TemplateBean> readUserTemplates() {
        String json = sp().getString(KEY_USER_TEMPLATES, "");
        // No saved data yields an empty, modifiable list.
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        List<TemplateBean> list = ObjectJsonMapper.getGson().fromJson(json, new TypeToken<List<TemplateBean>>() {
        }.getType());
        return list == null ? new ArrayList<TemplateBean>() : list;
    }

    private static void writeUserTemplates(List<TemplateBean> list) {
        // apply updates the preferences in memory at once and writes to disk in the background, so
        // the next readUserTemplates already sees the new list.
        sp().edit().putString(KEY_USER_TEMPLATES, ObjectJsonMapper.toJson(list)).apply();
    }

    /**
     * 本机保存的模板（type 为 null 或 "0" 时为全部类型）
     */
    public static synchronized List<TemplateBean> getLocalTemplates(String type) {
        List<TemplateBean> list = new ArrayList<>();
        for (TemplateBean bean : readUserTemplates()) {
            // A null, empty or "0" type returns every saved template.
            if (TextUtils.isEmpty(type) || "0".equals(type) || type.equals(bean.getTemplateType())) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * 保存为本机模板（新模板分配 id），返回保存后的模板
     */
    public static synchronized TemplateBean saveLocalTemplate(TemplateBean bean) {
        List<TemplateBean> list = readUserTemplates();
        // A new id is assigned when the bean is not local or still carries the asset prefix, so
        // saving the default creates a copy instead of overwriting it.
        if (!bean.isLocalTemplate() || bean.getLocalPath().startsWith(ASSET_PREFIX)) {
            bean.setLocalPath(LOCAL_PREFIX + UUID.randomUUID().toString().replace("-", ""));
        }
        bean.setSource(bean.getSource() == null ? "" : bean.getSource());
        boolean replaced = false;
        for (int i = 0; i < list.size(); i++) {
            // Every entry with the same id is replaced; bean.getId() must not be null.
            if (bean.getId().equals(list.get(i).getId())) {
                list.set(i, bean);
                replaced = true;
            }
        }
        if (!replaced) {
            list.add(bean);
        }
        writeUserTemplates(list);
        return bean;
    }

    public static synchronized void deleteLocalTemplate(TemplateBean bean) {
        List<TemplateBean> list = readUserTemplates();
        List<TemplateBean> kept = new ArrayList<>();
        for (TemplateBean b : list) {
            if (!b.getId().equals(bean.getId())) {
                kept.add(b);
            }
        }
        writeUserTemplates(kept);
        // If the deleted template was selected for its type, that type goes back to the default
        // and its registered template is reloaded.
        if (bean.getId().equals(getTemplateId(bean.getTemplateType()))) {
            useDefaultTemplate(bean.getTemplateType());
        }
    }

    // ---- 选用 ----

    /**
     * 读入各类型选用的模板 id
     */
    public static synchronized void loadLocalTemplateIds() {
        // The map is cleared first, so invalid stored JSON leaves every type on the default.
        selectIdMap.clear();
        try {
            JSONObject json = new JSONObject(sp().getString(KEY_SELECT, "{}"));
            JSONArray names = json.names();
            if (names != null) {
                for (int i = 0; i < names.length(); i++) {
                    String type = names.getString(i);
                    selectIdMap.put(type, json.getString(type));
                }
            }
        } catch (JSONException e) {
            XLog.e(TAG + " 读取选用的模板失败", e);
        }
    }

    private static synchronized void writeSelectIds() {
        // The whole map is rewritten on each change.
        sp().edit().putString(KEY_SELECT, new JSONObject(selectIdMap).toString()).apply();
    }

    public static synchronized Map<String, String> getSelectTemplateIdMap() {
        // Returns a copy, so callers cannot change the selection through it.
        return new LinkedHashMap<>(selectIdMap);
    }

    /**
     * 类型选用的模板 id，没有选用时为 "-1"（系统默认）
     */
    public static synchronized String getTemplateId(String type) {
        String id = selectIdMap.get(type);
        // A type that has no selection, or an empty id, reports the default id.
        return TextUtils.isEmpty(id) ? DEFAULT_ID : id;
    }

    /**
     * 助手模式下本机为该类型选用的模板 id
     */
    public static String getLocalUserTemplate(String type) {
        return getTemplateId(type);
    }

    public static boolean isSelectedForCurrentClient(TemplateBean bean) {
        // True only when the bean's id equals the id currently selected for its type.
        return bean != null && !TextUtils.isEmpty(bean.getId()) && bean.getId().equals(getTemplateId(bean.getTemplateType()));
    }

    private static synchronized void selectTemplate(String type, String id) {
        // Selecting the default removes the type from the map instead of storing "-1".
        if (DEFAULT_ID.equals(id) || TextUtils.isEmpty(id)) {
            selectIdMap.remove(type);
        } else {
            selectIdMap.put(type, id);
        }
        writeSelectIds();
    }

    /**
     * 选用的模板内容：本机模板、本地云模板，找不到时为系统默认
     */
    static String findSelectedContent(String type) {
        // Saved local templates are searched first, then the cloud store; the first template with
        // the id supplies the content.
        String id = getTemplateId(type);
        if (!DEFAULT_ID.equals(id)) {
            for (TemplateBean bean : getLocalTemplates(type)) {
                if (id.equals(bean.getId())) {
                    return bean.getContent();
                }
            }
            for (TemplateBean bean : CloudLocalTemplateStore.getInstance().getTemplates(type)) {
                if (id.equals(bean.getId())) {
                    return bean.getContent();
                }
            }
        }
        // The default is also used when the selected id no longer matches any template.
        return getDefaultContent(type);
    }

    /**
     * 按选用的模板读入
     */
    public static void loadTemplate(BaseTemplate template) {
        if (template == null) {
            return;
        }
        // The template's own type is used both to find the selected content and as the base for
        // the merge.
        template.loadTemplate(mergeDefaultTemplate(template.getType(), findSelectedContent(template.getType())));
    }

    private static void reload(String type) {
        // Only the instance registered in PrintTemplateManager is reloaded; a type that is not
        // registered is left alone.
        BaseTemplate template = PrintTemplateManager.getTemplast().getTemplate(type);
        if (template != null) {
            loadTemplate(template);
        }
    }

    /**
     * 保存并选用一个模板：本地云模板直接选用，其它模板存为本机模板后选用
     */
    public static void saveTemplate(TemplateBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getTemplateType())) {
            return;
        }
        String id;
        // Cloud templates are selected by their id without being copied into the local list.
        if (bean.isCloudLocalTemplate() || CloudLocalTemplateStore.getInstance().isLocalTemplateId(bean.getId())) {
            id = bean.getId();
        } else if (TEMPLATE_DEFAULT_NAME.equals(bean.getTemplateName()) && bean.getId().startsWith(ASSET_PREFIX)) {
            id = DEFAULT_ID;
        } else {
            // Any other bean is saved first, because saving may give it a new id.
            id = saveLocalTemplate(bean).getId();
        }
        selectTemplate(bean.getTemplateType(), id);
        reload(bean.getTemplateType());
    }

    /**
     * 选用系统默认模板
     */
    public static void useDefaultTemplate(String type) {
        selectTemplate(type, DEFAULT_ID);
        reload(type);
    }

    /**
     * 某类型可选的模板：系统默认、本机保存的模板、本地云模板
     */
    public static void getTemplateList(String type, OnDataListener<List<TemplateBean>> listener) {
        // Listed in order: default, saved local templates, cloud templates; the callback runs
        // before this method returns.
        List<TemplateBean> list = new ArrayList<>(getAssetTemplateList(type));
        list.addAll(getLocalTemplates(type));
        list.addAll(CloudLocalTemplateStore.getInstance().getTemplates(type));
        HttpStatus<List<TemplateBean>> status = new HttpStatus<>(HttpStatus.SUCCESS);
        status.success = true;
        status.obj = list;
        listener.callBack(status);
    }

    /**
     * 已保存的模板（type "0" 为全部类型）。account/secCode 为助手账号，page 为页（本机保存的模板不分页）
     */
    public static void loadTemplateType(String type, String account, String secCode, int page, OnDataListener listener) {
        // Returns every saved local template of the type in a single callback.
        HttpStatus<List<TemplateBean>> status = new HttpStatus<>(HttpStatus.SUCCESS);
        status.success = true;
        status.obj = getLocalTemplates(type);
        listener.callBack(status);
    }

    private static HttpStatus<Object> ok() {
        HttpStatus<Object> status = new HttpStatus<>(HttpStatus.SUCCESS);
        status.success = true;
        return status;
    }

    /**
     * 选用一组本地云模板（每个类型一个）；reload 为 true 时重新读入
     */
    public static void selectCloudTemplates(List<TemplateBean> templates, boolean reload, OnDataListener listener) {
        // Null beans and beans without a type are skipped; when reload is false only the map
        // changes, and registered templates keep their old content until they are loaded again.
        if (templates != null) {
            for (TemplateBean bean : templates) {
                if (bean == null || TextUtils.isEmpty(bean.getTemplateType())) {
                    continue;
                }
                selectTemplate(bean.getTemplateType(), bean.getId());
                if (reload) {
                    reload(bean.getTemplateType());
                }
            }
        }
        if (listener != null) {
            listener.callBack(ok());
        }
    }

    /**
     * 不再使用这些云模板：选用了它们的类型改回系统默认
     */
    public static void removeCloudTemplateBindings(Collection<TemplateBean> templates, OnDataListener listener) {
        if (templates != null) {
            for (TemplateBean bean : templates) {
                // Only types currently bound to one of these templates are reset.
                if (isSelectedForCurrentClient(bean)) {
                    useDefaultTemplate(bean.getTemplateType());
                }
            }
        }
        if (listener != null) {
            listener.callBack(ok());
        }
    }

    /**
     * 恢复原来的选用（类型 -> 模板 id，"__system_default__" 为系统默认）
     */
    public static void restoreOriginalTemplateBindings(Map<String, String> bindings, OnDataListener listener) {
        if (bindings != null) {
            for (Map.Entry<String, String> entry : bindings.entrySet()) {
                // The sentinel value selects the default; every entry is stored and its type
                // reloaded.
                String id = "__system_default__".equals(entry.getValue()) ? DEFAULT_ID : entry.getValue();
                selectTemplate(entry.getKey(), id);
                reload(entry.getKey());
            }
        }
        if (listener != null) {
            listener.callBack(ok());
        }
    }

    /**
     * 本地云模板更新后，重新读入选用了其中模板的类型，返回个数
     */
    public static int restoreBoundCloudTemplates(List<TemplateBean> templates) {
        int count = 0;
        if (templates == null) {
            return 0;
        }
        // Only templates that are currently selected are reloaded and counted.
        for (TemplateBean bean : templates) {
            if (isSelectedForCurrentClient(bean)) {
                reload(bean.getTemplateType());
                count++;
            }
        }
        return count;
    }
}
