/*
 * Holds one field of a print template with its nested child fields, extra attributes and a
 * per-layout PrintFieldParam. fromJson builds a field and its children recursively from template
 * JSON, and toJson writes the same keys back, with booleans as "1"/"0" strings that the flag
 * reader accepts again. copy duplicates the children, extras and layout state, so edits to those
 * on the copy leave the source untouched. Layout code such as PrintCanvas reads the display and
 * size settings and writes positions into printFieldParam.
 */
package com.talvatia.pay.saas.print.template;

import android.text.TextUtils;

import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.constants.FieldExtraKey;
import com.talvatia.pay.saas.constants.FieldKey;
import com.talvatia.pay.saas.print.PrintUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板中的一个字段（模板 JSON 的一项）。
 * <ul>
 * <li>字号 textSize 等为代码："00" 不打印，"01" 标准，"02" 倍高，"03" 倍宽倍高；printTextSize 为 textSize 对应的字号。</li>
 * <li>对齐 alignmentMode："01" 左，"02" 居中，"03" 右。titleAlign 1 表示标题与值印在同一行（"标题: 值"）。</li>
 * <li>childList 为多列字段（如商品列表）的子字段；组合字段（isTeamKey）的成员在 teamChildList，
 * teamType 1 为竖排，否则横排成一行多列。</li>
 * <li>标签字段的位置 x/y 与宽度 width 为毫米。</li>
 * </ul>
 */
public class PrintField extends PrintFieldModel implements Cloneable {
    /**
     * Size code for a field that is not printed; showChildKeyOk checks child text sizes against
     * it.
     */
    public static final String SIZE_HIDE = "00";
    public static final String SIZE_NORMAL = "01";

    /**
     * Known field identity; set it through setFieldKey so that key stays in step with it.
     */
    public FieldKey fieldId;
    /**
     * Lookup and JSON id: toJson writes it as fieldId, and the canvas uses it to find fields and
     * to index image fields.
     */
    public String key;
    public String parentId;
    public String title = "";
    public String titleEn = "";
    public String remark = "";
    public String demoText = "";
    public String demoTextEn = "";
    public boolean show = true;
    public boolean canEdit;
    /**
     * Raw size code; printTextSize is only recomputed by setTextSize, so assigning this field
     * directly leaves the two out of step.
     */
    public String textSize = SIZE_NORMAL;
    public String titleTextSize = SIZE_NORMAL;
    /**
     * The title, child and package size codes default to the field's own textSize when fromJson
     * finds no value for them.
     */
    public String childTextSize = SIZE_NORMAL;
    public String pkgTextSize = SIZE_NORMAL;
    public String pkgTitleTextSize = SIZE_NORMAL;
    public String pkgChildTextSize = SIZE_NORMAL;
    public String pkgChildTitleTextSize = SIZE_NORMAL;
    public TicketTextSize printTextSize = TicketTextSize.FONT_SIZE_NORMAL;
    public TicketAlign align = TicketAlign.LEFT;
    public int titleAlign;
    public boolean isBold;
    public boolean isRedPrint;
    public boolean isHignColor;
    public boolean phoneMask;
    public boolean isTeamKey;
    public int teamType;
    public int rowLineCount;
    public int rowBottomLineCount;
    public int emptyLineCount;
    public int emptyBottomLineCount;
    /**
     * 多列字段中本列的宽度比例
     */
    public int columnWeight = 1;
    public String picUrl = "";
    /**
     * Label position in mm. toJson omits x, y and width when all three are 0, and the label canvas
     * treats a field at x = 0 and y = 0 as unplaced and flows it.
     */
    public float x;
    public float y;
    public float width;
    public List<PrintField> childList = new ArrayList<>();
    public List<PrintField> teamChildList = new ArrayList<>();
    public List<PrintFieldExtra> extraList = new ArrayList<>();
    public PrintFieldParam printFieldParam = new PrintFieldParam();

    public PrintField() {
    }

    /**
     * fieldKey must not be null here, because its title and demo text are read right after
     * setFieldKey.
     */
    public PrintField(FieldKey fieldKey) {
        setFieldKey(fieldKey);
        title = fieldKey.title;
        demoText = fieldKey.demoText;
    }

    public void setFieldKey(FieldKey fieldKey) {
        this.fieldId = fieldKey;
        // A null FieldKey clears key too, so lookups by key no longer find this field.
        this.key = fieldKey == null ? null : fieldKey.key;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setTextSize(String textSize) {
        this.textSize = textSize;
        this.printTextSize = PrintUtils.getTextSize(textSize);
    }

    /**
     * 显示名：标题，没有标题时为字段的默认标题
     */
    public String getShowName() {
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        // An empty or null title falls back to the FieldKey's title, then to key, then to an empty
        // string.
        return fieldId == null ? (key == null ? "" : key) : fieldId.title;
    }

    public String getFiledName() {
        return getShowName();
    }

    /**
     * 有子字段的分组字段（多列字段）
     */
    public boolean isParent() {
        return childList != null && !childList.isEmpty();
    }

    public boolean isColumn() {
        return isParent();
    }

    /**
     * 已作为组合字段的一部分打印过
     */
    public boolean isPrint() {
        return printFieldParam.isPrint;
    }

    public boolean isPhoneMask() {
        return phoneMask;
    }

    public boolean isVerticalTeam() {
        return isTeamKey && teamType == 1;
    }

    /**
     * 副语言的示例值（副语言要打印）
     */
    public boolean hasEnDemo() {
        return !TextUtils.isEmpty(demoTextEn);
    }

    /**
     * 副语言的标题（副语言要打印）
     */
    public boolean hasEnTitle() {
        return !TextUtils.isEmpty(titleEn);
    }

    public PrintField getChild(FieldKey childKey) {
        if (childList == null || childKey == null) {
            return null;
        }
        for (PrintField child : childList) {
            // Matches by reference (==) on the FieldKey and returns the first child found; later
            // children with the same key are never reached.
            if (child.fieldId == childKey) {
                return child;
            }
        }
        return null;
    }

    /**
     * 子字段存在且显示
     */
    public boolean showChildKey(FieldKey childKey) {
        PrintField child = getChild(childKey);
        return child != null && child.show;
    }

    /**
     * 子字段存在、显示且字号不是"不打印"
     */
    public boolean showChildKeyOk(FieldKey childKey) {
        PrintField child = getChild(childKey);
        return child != null && child.show && !SIZE_HIDE.equals(child.textSize);
    }

    /**
     * 商品分组行的示例值（分组子字段显示时）
     */
    public String goodsTypeDemoTxt() {
        PrintField child = getChild(FieldKey.productType);
        return child != null && child.show ? child.demoText : "";
    }

    public PrintFieldExtra getExtra(FieldExtraKey extraKey) {
        for (PrintFieldExtra extra : extraList) {
            // extraKey must be non-null; extras are matched on their string key, the first match
            // wins, and null is returned when none matches.
            if (extraKey.key.equals(extra.getKey())) {
                return extra;
            }
        }
        return null;
    }

    /**
     * 深复制（子字段、组合成员、附加属性、排版参数都复制）
     */
    public PrintField copy() {
        PrintField copy;
        try {
            // clone copies every field shallowly; the lines below give the copy its own
            // printFieldParam, childList and extraList.
            copy = (PrintField) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
        copy.printFieldParam = printFieldParam.copy();
        copy.childList = new ArrayList<>();
        for (PrintField child : childList) {
            copy.childList.add(child.copy());
        }
        copy.teamChildList = new ArrayList<>(teamChildList);
        copy.extraList = new ArrayList<>();
        for (PrintFieldExtra extra : extraList) {
            // An extra built from a FieldExtraKey takes its metadata from that key; any other
            // extra is rebuilt from its own key, name, value and type. In both cases the value is
            // set again below and parentKey is carried over.
            PrintFieldExtra e = extra.getFieldExtraKey() != null ? new PrintFieldExtra(extra.getFieldExtraKey())
                    : new PrintFieldExtra(extra.getKey(), extra.getName(), extra.getValue(), extra.getValueType());
            e.setValue(extra.getValue());
            e.parentKey = extra.parentKey;
            copy.extraList.add(e);
        }
        return copy;
    }

    static TicketAlign alignOf(String mode) {
        // Maps the JSON alignment code: "02" to CENTER, "03" to RIGHT, and "01", null or any other
        // value to LEFT.
        if ("02".equals(mode)) {
            return TicketAlign.CENTER;
        } else if ("03".equals(mode)) {
            return TicketAlign.RIGHT;
        }
        return TicketAlign.LEFT;
    }

    static String alignCode(TicketAlign align) {
        // Inverse of alignOf: alignOf("03") gives RIGHT and alignCode(RIGHT) gives "03" again,
        // while any align other than CENTER and RIGHT, null included, becomes "01".
        if (align == TicketAlign.CENTER) {
            return "02";
        } else if (align == TicketAlign.RIGHT) {
            return "03";
        }
        return "01";
    }

    private static boolean flag(JSONObject json, String name, boolean def) {
        // A missing key gives the default; a present key is parsed even when its value is JSON
        // null.
        if (!json.has(name)) {
            return def;
        }
        Object v = json.opt(name);
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        // Accepts what toJson writes and common variants: the number 1, the string "1" and "true"
        // in any case are true, while "0", "yes", 2 or JSON null (which prints as "null") are
        // false.
        return "1".equals(String.valueOf(v)) || "true".equalsIgnoreCase(String.valueOf(v));
    }

    /**
     * 从模板 JSON 读一个字段；fieldId 不是已知字段时为 null
     */
    public static PrintField fromJson(JSONObject json, String parentId) {
        // An id that FieldKey.of does not resolve ends the parse with null, and the child loop
        // below drops such fields.
        FieldKey fieldKey = FieldKey.of(json.optString("fieldId"));
        if (fieldKey == null) {
            return null;
        }
        PrintField field = new PrintField();
        field.setFieldKey(fieldKey);
        field.parentId = parentId;
        // The default title applies only when fieldName is absent; an empty fieldName stays empty,
        // and getShowName then falls back to the FieldKey title.
        field.title = json.optString("fieldName", fieldKey.title);
        field.titleEn = json.optString("fieldNameEn", "");
        field.remark = json.optString("remark", "");
        field.demoText = json.optString("demoText", "");
        // An empty demoText is treated like a missing one and replaced by the FieldKey's demo
        // text.
        if (TextUtils.isEmpty(field.demoText)) {
            field.demoText = fieldKey.demoText;
        }
        field.demoTextEn = json.optString("demoTextEn", "");
        field.show = flag(json, "isShow", true);
        field.canEdit = flag(json, "canEdit", false);
        // Goes through setTextSize so printTextSize is derived here. The other size codes copy
        // this one when their own key is missing, e.g. fieldSize "02" with no titleSize gives
        // titleTextSize "02".
        field.setTextSize(json.optString("fieldSize", SIZE_NORMAL));
        field.titleTextSize = json.optString("titleSize", field.textSize);
        field.childTextSize = json.optString("childSize", field.textSize);
        field.pkgTextSize = json.optString("pkgSize", field.textSize);
        field.pkgTitleTextSize = json.optString("pkgTitleSize", field.textSize);
        field.pkgChildTextSize = json.optString("pkgChildSize", field.textSize);
        field.pkgChildTitleTextSize = json.optString("pkgChildTitleSize", field.textSize);
        field.align = alignOf(json.optString("alignmentMode", "01"));
        field.titleAlign = json.optInt("titleAlign", 0);
        field.isBold = flag(json, "isBold", false);
        field.isRedPrint = flag(json, "isRed", false);
        field.isHignColor = flag(json, "isHighColor", false);
        field.phoneMask = flag(json, "phoneMask", false);
        field.teamType = json.optInt("teamType", 0);
        field.rowLineCount = json.optInt("rowLineCount", 0);
        field.rowBottomLineCount = json.optInt("rowBottomLineCount", 0);
        field.emptyLineCount = json.optInt("emptyLineCount", 0);
        field.emptyBottomLineCount = json.optInt("emptyBottomLineCount", 0);
        // Clamped to at least 1: a columnWeight of 0 or -2 in the JSON becomes 1, so every column
        // keeps a share.
        field.columnWeight = Math.max(1, json.optInt("columnWeight", 1));
        field.picUrl = json.optString("picUrl", "");
        field.x = (float) json.optDouble("x", 0);
        field.y = (float) json.optDouble("y", 0);
        field.width = (float) json.optDouble("width", 0);
        JSONArray children = json.optJSONArray("childList");
        if (children != null) {
            for (int i = 0; i < children.length(); i++) {
                JSONObject c = children.optJSONObject(i);
                // Children get this field's key as parentId. Non-object entries and unknown ids
                // are dropped without error, so the child order follows the JSON minus the dropped
                // items.
                PrintField child = c == null ? null : fromJson(c, field.key);
                if (child != null) {
                    field.childList.add(child);
                }
            }
        }
        // Only the presence of a teamChildList array sets isTeamKey; its entries are not read
        // here, so teamChildList stays empty after parsing.
        field.isTeamKey = json.optJSONArray("teamChildList") != null;
        JSONObject extras = json.optJSONObject("extraList");
        // Iterates the known extra keys rather than the JSON, so extras come out in FieldExtraKey
        // order and any JSON key the enum does not list is dropped.
        for (FieldExtraKey extraKey : FieldExtraKey.values()) {
            if (extras != null && extras.has(extraKey.key)) {
                PrintFieldExtra extra = new PrintFieldExtra(extraKey);
                extra.parentKey = field.key;
                extra.setValue(extras.opt(extraKey.key));
                field.extraList.add(extra);
            }
        }
        return field;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("fieldId", key);
            json.put("fieldName", title);
            if (!TextUtils.isEmpty(titleEn)) {
                json.put("fieldNameEn", titleEn);
            }
            json.put("remark", remark);
            json.put("demoText", demoText);
            if (!TextUtils.isEmpty(demoTextEn)) {
                json.put("demoTextEn", demoTextEn);
            }
            // Booleans go out as "1"/"0" strings, which flag reads back.
            json.put("isShow", show ? "1" : "0");
            // canEdit is written only when true; fromJson reads an absent value as false, so the
            // round trip keeps it.
            if (canEdit) {
                json.put("canEdit", "1");
            }
            json.put("fieldSize", textSize);
            json.put("titleSize", titleTextSize);
            json.put("childSize", childTextSize);
            json.put("pkgSize", pkgTextSize);
            json.put("pkgTitleSize", pkgTitleTextSize);
            json.put("pkgChildSize", pkgChildTextSize);
            json.put("pkgChildTitleSize", pkgChildTitleTextSize);
            json.put("alignmentMode", alignCode(align));
            json.put("titleAlign", titleAlign);
            json.put("isBold", isBold ? "1" : "0");
            json.put("isRed", isRedPrint ? "1" : "0");
            json.put("isHighColor", isHignColor ? "1" : "0");
            json.put("phoneMask", phoneMask ? "1" : "0");
            json.put("teamType", teamType);
            json.put("rowLineCount", rowLineCount);
            json.put("rowBottomLineCount", rowBottomLineCount);
            json.put("emptyLineCount", emptyLineCount);
            json.put("emptyBottomLineCount", emptyBottomLineCount);
            json.put("columnWeight", columnWeight);
            if (!TextUtils.isEmpty(picUrl)) {
                json.put("picUrl", picUrl);
            }
            // Position is written only when one of x, y and width is non-zero, and an omitted
            // position reads back as 0. A NaN or infinite value makes put throw, which surfaces as
            // IllegalStateException.
            if (x != 0 || y != 0 || width != 0) {
                json.put("x", x);
                json.put("y", y);
                json.put("width", width);
            }
            if (!childList.isEmpty()) {
                JSONArray children = new JSONArray();
                for (PrintField child : childList) {
                    children.put(child.toJson());
                }
                json.put("childList", children);
            }
            if (isTeamKey) {
                JSONArray team = new JSONArray();
                // Members are written by key only, not as full objects.
                for (PrintField member : teamChildList) {
                    team.put(member.key);
                }
                json.put("teamChildList", team);
            }
            if (!extraList.isEmpty()) {
                JSONObject extras = new JSONObject();
                for (PrintFieldExtra extra : extraList) {
                    // A null value is written as JSON null so that the key stays present and
                    // fromJson still finds it through has().
                    extras.put(extra.getKey(), extra.getValue() == null ? JSONObject.NULL : extra.getValue());
                }
                json.put("extraList", extras);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    @Override
    public String toString() {
        return "PrintField{" + key + ", show=" + show + ", title='" + title + "'}";
    }
}
