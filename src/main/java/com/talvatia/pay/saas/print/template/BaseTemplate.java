/*
 * Holds one print template: ordered top-level fields plus paper size, print languages and a
 * table-or-meal-code flag, read from JSON and written back. loadTemplate rebuilds the field list,
 * pads multi-column fields with default children through completeColumns, links team members to
 * their team key, and then resolves the locales. Print tasks take independent copies via
 * getNewTemplateFields. getTemplateFields and getField return the live fields, so edits change the
 * template. copyTemplate round-trips through toJsonObject into a new instance of the same type.
 */
package com.talvatia.pay.saas.print.template;

import android.text.TextUtils;

import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.constants.FieldKey;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.print.TemplateUtils;
import com.talvatia.pay.translate.I18nUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 一类票据（小票、标签、报表）的模板：按顺序排列的字段与纸张参数，从模板 JSON 读入（loadTemplate），可写回（getJSON）。
 * <p>模板 JSON：{"ticketWidth":80, "labelWidth":40, "labelHeight":30, "mainLanguage":"zh_CN", "secondLanguage":"en",
 * "tableOrMealCodeOnly":"0", "invoiceDetailList":[字段...]}（字段见 PrintField）。</p>
 * <p>columnMap 为多列字段：键为列头字段，值为它的子字段（依次为各列与选项）；读入时缺少的子字段按默认补上。
 * 组合字段的成员紧跟在组合字段之后，teamChildList 记录成员的 fieldId。</p>
 */
public abstract class BaseTemplate {
    /**
     * Insertion order is kept, and each list's order becomes the order of the header's children
     * after completeColumns.
     */
    protected Map<FieldKey, List<FieldKey>> columnMap = new LinkedHashMap<>();
    protected List<PrintField> fieldList = new ArrayList<>();
    /**
     * Sizes keep their current value when the JSON lacks the key, since loadTemplate passes them
     * as defaults to optInt.
     */
    private int ticketWidth = 80;
    private int labelWidth = 40;
    private int labelHeight = 30;
    /**
     * An empty string means not set; checkLanguageConfig then falls back to the current locale or
     * English.
     */
    private String mainLanguage = "";
    private String secondLanguage = "";
    private boolean tableOrMealCodeOnly;
    /**
     * Resolved from the language strings by checkLanguageConfig, or lazily by the getters.
     */
    private Locale mainLocale;
    private Locale secondLocale;

    public abstract String getType();

    /**
     * 默认的多列字段：商品列表
     */
    protected void init() {
        // put replaces the entry, so repeated loadTemplate calls leave one goodsName entry. The
        // list includes goodsName itself, which becomes the header's own column.
        columnMap.put(FieldKey.goodsName, Arrays.asList(FieldKey.isMergeSameGoods, FieldKey.basketName,
                FieldKey.productType, FieldKey.productTypeAmt, FieldKey.productTypeCount, FieldKey.goodsBreak,
                FieldKey.dishIndex, FieldKey.showPackagePre, FieldKey.goodsDisPercentage, FieldKey.attrs,
                FieldKey.attrGroupLine, FieldKey.attrGroupSimpleLine, FieldKey.showAttrPrice, FieldKey.showAttrCoupon,
                FieldKey.goodsName, FieldKey.goodsNumPrefix, FieldKey.goodsNumber, FieldKey.unit,
                FieldKey.goodsBeforeUnitPrice, FieldKey.goodsUnitPrice, FieldKey.goodsMemberUnitPrice,
                FieldKey.goodsBeforePrice, FieldKey.goodsAmt));
    }

    /**
     * 多列字段 key 的子字段（不是多列字段时为空）
     */
    public List<FieldKey> getColumnKeys(FieldKey key) {
        List<FieldKey> list = columnMap.get(key);
        // The empty list returned for non-column keys is immutable, so callers must not add to it.
        return list == null ? Collections.<FieldKey>emptyList() : list;
    }

    public boolean isLabel() {
        return TemplateUtils.isLabel(getType());
    }

    public void loadTemplate(JSONObject jsonObject) {
        // init runs before the null check, so columnMap is ready even for a null JSON. fieldList
        // is replaced so no fields survive from an earlier load.
        init();
        fieldList = new ArrayList<>();
        if (jsonObject == null) {
            return;
        }
        ticketWidth = jsonObject.optInt("ticketWidth", ticketWidth);
        labelWidth = jsonObject.optInt("labelWidth", labelWidth);
        labelHeight = jsonObject.optInt("labelHeight", labelHeight);
        // Unlike the sizes, a missing language resets to empty instead of keeping the earlier
        // value.
        mainLanguage = jsonObject.optString("mainLanguage", "");
        secondLanguage = jsonObject.optString("secondLanguage", "");
        // Only the exact string "1" turns the flag on; anything else, or a missing key, leaves it
        // off.
        tableOrMealCodeOnly = "1".equals(jsonObject.optString("tableOrMealCodeOnly", "0"));
        JSONArray list = jsonObject.optJSONArray("invoiceDetailList");
        // Team links are resolved after all fields are read, because a member may come later in
        // the list than its team key.
        Map<String, JSONArray> teams = new HashMap<>();
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                // Items that are not objects, or that fromJson rejects with null, are skipped.
                PrintField field = PrintField.fromJson(item, null);
                if (field == null) {
                    continue;
                }
                // Completing the children before adding means every stored header field already
                // has its full, ordered child list.
                completeColumns(field);
                fieldList.add(field);
                JSONArray team = item.optJSONArray("teamChildList");
                if (team != null) {
                    // Keyed by field.key, so a later field with the same key replaces the earlier
                    // team list.
                    teams.put(field.key, team);
                }
            }
        }
        for (Map.Entry<String, JSONArray> entry : teams.entrySet()) {
            // findTop returns the first top-level field with that key.
            PrintField teamKey = findTop(entry.getKey());
            for (int i = 0; i < entry.getValue().length(); i++) {
                PrintField member = findTop(entry.getValue().optString(i));
                // Member keys not found at top level are skipped, as is a member equal to its own
                // team key.
                if (member != null && member != teamKey) {
                    member.parentId = teamKey.key;
                    teamKey.teamChildList.add(member);
                }
            }
        }
        // Passing true forces the locales to be resolved again from the freshly read language
        // strings.
        checkLanguageConfig(true);
    }

    /**
     * Searches top-level fields only and returns null when none matches.
     */
    private PrintField findTop(String key) {
        for (PrintField field : fieldList) {
            if (field.key.equals(key)) {
                return field;
            }
        }
        return null;
    }

    /**
     * 多列字段缺少的子字段补为默认子字段：模板列出了子字段时补上的都隐藏；没有列出时补上的选项隐藏、列显示
     */
    private void completeColumns(PrintField field) {
        // Only header fields listed in columnMap, keyed by fieldId, are padded; all other fields
        // are left as read.
        List<FieldKey> keys = columnMap.get(field.fieldId);
        if (keys == null) {
            return;
        }
        // True when the template JSON already gave this header some children.
        boolean listed = !field.childList.isEmpty();
        List<PrintField> ordered = new ArrayList<>(keys.size());
        // The result follows columnMap's order, not the JSON order. A child from the JSON whose
        // key is not in columnMap is dropped when childList is replaced.
        for (int i = 0; i < keys.size(); i++) {
            FieldKey key = keys.get(i);
            PrintField child = field.getChild(key);
            if (child == null) {
                child = new PrintField(key);
                child.parentId = field.key;
                // With no children listed, an added goodsNumber is shown and an added unit, an
                // option, is hidden. If the template listed any children, every added child is
                // hidden.
                child.show = !listed && !isOptionKey(key);
                // The header's own column gets weight 2 and every other added child weight 1, so
                // for goodsName the name column takes a double share.
                child.columnWeight = key == field.fieldId ? 2 : 1;
                // Added children start with the header's text size.
                child.setTextSize(field.textSize);
            }
            ordered.add(child);
        }
        field.childList = ordered;
    }

    /**
     * Marks children that are print options rather than printed columns. It also lists
     * goodsBarNum, which the default goodsName list does not include.
     */
    private static boolean isOptionKey(FieldKey key) {
        switch (key) {
            case isMergeSameGoods:
            case basketName:
            case productType:
            case productTypeAmt:
            case productTypeCount:
            case goodsBreak:
            case dishIndex:
            case showPackagePre:
            case goodsDisPercentage:
            case attrGroupLine:
            case attrGroupSimpleLine:
            case showAttrPrice:
            case showAttrCoupon:
            case goodsNumPrefix:
            case goodsBeforeUnitPrice:
            case goodsMemberUnitPrice:
            case goodsBeforePrice:
            case unit:
            case goodsBarNum:
                return true;
            default:
                return false;
        }
    }

    /**
     * 模板 JSON 文本
     */
    public String getJSON() {
        return toJsonObject().toString();
    }

    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            // Written for readers of the JSON; loadTemplate does not read it, and the type comes
            // from the class.
            json.put("templateType", getType());
            json.put("ticketWidth", ticketWidth);
            json.put("labelWidth", labelWidth);
            json.put("labelHeight", labelHeight);
            json.put("mainLanguage", mainLanguage);
            json.put("secondLanguage", secondLanguage);
            // Saved as "1" or "0", the form loadTemplate reads back.
            json.put("tableOrMealCodeOnly", tableOrMealCodeOnly ? "1" : "0");
            JSONArray list = new JSONArray();
            for (PrintField field : fieldList) {
                list.put(field.toJson());
            }
            json.put("invoiceDetailList", list);
        } catch (JSONException e) {
            // Turns the checked JSONException into an unchecked one, so callers need not handle
            // it.
            throw new IllegalStateException(e);
        }
        return json;
    }

    /**
     * 模板的字段（本身，修改会改变模板）
     */
    public List<PrintField> getTemplateFields() {
        // The live list: adding, removing or changing fields here changes the template itself.
        return fieldList;
    }

    /**
     * 打印用的字段副本（任务可以改写示例值、排版参数，不影响模板）
     */
    public List<PrintField> getNewTemplateFields() {
        List<PrintField> copies = new ArrayList<>(fieldList.size());
        Map<String, PrintField> byKey = new HashMap<>();
        for (PrintField field : fieldList) {
            PrintField copy = field.copy();
            copies.add(copy);
            byKey.put(copy.key, copy);
        }
        // Each team key's member list is rebuilt from the copies by key, so members point at the
        // objects in this returned list and not at template fields. Members with no matching copy
        // are dropped.
        for (PrintField copy : copies) {
            if (copy.isTeamKey) {
                List<PrintField> members = new ArrayList<>(copy.teamChildList.size());
                for (PrintField member : copy.teamChildList) {
                    PrintField m = byKey.get(member.key);
                    if (m != null) {
                        members.add(m);
                    }
                }
                copy.teamChildList = members;
            }
        }
        return copies;
    }

    /**
     * 编辑时的字段顺序（标签按位置自上而下、自左而右）
     */
    public List<PrintField> getEditSortList() {
        List<PrintField> list = new ArrayList<>(fieldList);
        if (isLabel()) {
            // Labels sort by y, then x: (x 5, y 10) comes before (x 1, y 20), and fields on the
            // same y go left to right. Tickets keep the template order.
            Collections.sort(list, (a, b) -> a.y != b.y ? Float.compare(a.y, b.y) : Float.compare(a.x, b.x));
        }
        return list;
    }

    /**
     * 显示的字段，顺序同 getEditSortList
     */
    public List<PrintField> getShowSortList() {
        List<PrintField> list = new ArrayList<>();
        for (PrintField field : getEditSortList()) {
            if (field.show) {
                list.add(field);
            }
        }
        return list;
    }

    /**
     * 按字段找（含多列字段的子字段），没有时为 null
     */
    public PrintField getField(FieldKey key) {
        if (key == null) {
            return null;
        }
        // Top-level fields win. goodsName is both a header and its own child, so the header is
        // returned.
        for (PrintField field : fieldList) {
            if (field.fieldId == key) {
                return field;
            }
        }
        // Children are searched only when no top-level field matches; the first parent in list
        // order wins.
        for (PrintField field : fieldList) {
            PrintField child = field.getChild(key);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    public PrintField getField(String key) {
        return getField(FieldKey.of(key));
    }

    public boolean isShow(FieldKey key) {
        PrintField field = getField(key);
        return field != null && field.show;
    }

    /**
     * 模板里没有该字段，或有且显示
     */
    public boolean isNotExistsOrShow(FieldKey key) {
        PrintField field = getField(key);
        // A field missing from the template counts as shown.
        return field == null || field.show;
    }

    /**
     * 字段的打印字号；字段不存在或不显示时为 HIDE
     */
    public TicketTextSize getTextSize(PrintField field) {
        if (field == null || !field.show) {
            return TicketTextSize.HIDE;
        }
        return PrintUtils.getTextSize(field.textSize);
    }

    public TicketTextSize getTextSize(FieldKey key) {
        return getTextSize(getField(key));
    }

    public TicketTextSize getTextSize(String key) {
        return getTextSize(getField(key));
    }

    /**
     * n 列时各列的宽度比例：两列为 60/40（金额在右），否则等分
     */
    public int[] getColumnPerByCount(int count) {
        // For example, 2 columns give {60, 40} and 3 give {1, 1, 1}. Zero or a negative count
        // gives an empty array.
        if (count == 2) {
            return new int[]{60, 40};
        }
        // Math.max keeps a negative count from throwing when the array is created.
        int[] widths = new int[Math.max(count, 0)];
        Arrays.fill(widths, 1);
        return widths;
    }

    /**
     * 字段恢复为模板中的标题与示例值
     */
    public void resetFieldData(PrintField field) {
        if (field == null) {
            return;
        }
        // Looks up the live template field by fieldId and restores only title and demoText.
        // Passing the template's own field changes nothing.
        PrintField origin = getField(field.fieldId);
        if (origin != null && origin != field) {
            field.title = origin.title;
            field.demoText = origin.demoText;
        }
    }

    public boolean isTableOrMealCodeOnly() {
        return tableOrMealCodeOnly;
    }

    public int getTicketWidth() {
        return ticketWidth;
    }

    public void setTicketWidth(int ticketWidth) {
        this.ticketWidth = ticketWidth;
    }

    public int getLabelWidth() {
        return labelWidth;
    }

    public int getLabelHeight() {
        return labelHeight;
    }

    public void setLabelSize(int labelWidth, int labelHeight) {
        this.labelWidth = labelWidth;
        this.labelHeight = labelHeight;
    }

    private static Locale parseLocale(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        // "zh-CN" and "zh_CN" both give language zh with country CN, and "en" gives language only.
        // Parts after the second are ignored.
        String[] parts = tag.replace('-', '_').split("_");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }

    /**
     * 按模板设置重新取打印语言：主语言为模板设置的语言，没有时为当前语言；副语言为模板设置的语言，没有时为英语。
     * useCurrent 为 false 时已取过的语言不变。
     */
    public void checkLanguageConfig(boolean useCurrent) {
        // With useCurrent false, locales already resolved stay as they are. Both locales are
        // always set together, so checking mainLocale covers both.
        if (!useCurrent && mainLocale != null) {
            return;
        }
        Locale main = parseLocale(mainLanguage);
        // The current locale is taken at call time; a later change of app language only applies
        // after another call with true.
        mainLocale = main == null ? I18nUtils.getCurrentLocale() : main;
        Locale second = parseLocale(secondLanguage);
        secondLocale = second == null ? Locale.ENGLISH : second;
    }

    public Locale getMainLocale() {
        if (mainLocale == null) {
            // Resolves lazily for a template whose locales were never set, for example one never
            // loaded.
            checkLanguageConfig(true);
        }
        return mainLocale;
    }

    public Locale getSecondLocale() {
        if (secondLocale == null) {
            checkLanguageConfig(true);
        }
        return secondLocale;
    }

    /**
     * 同类型的新模板，内容相同（深复制）
     */
    public BaseTemplate copyTemplate() {
        BaseTemplate copy = TemplateUtils.createTemplate(getType());
        // Types that TemplateUtils cannot create fail loudly instead of returning a null copy.
        if (copy == null) {
            throw new IllegalStateException("no template class for type " + getType());
        }
        // The copy is rebuilt from the JSON form, so its fields are parsed anew instead of sharing
        // this template's list, and its locales are resolved during the load.
        copy.loadTemplate(toJsonObject());
        return copy;
    }
}
