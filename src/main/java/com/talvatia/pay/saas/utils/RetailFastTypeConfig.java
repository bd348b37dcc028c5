/*
 * Stores show/hide flags for three fast-entry types (hot, price and weight), all shown by default,
 * as a JSON object under one fixed preference key. The constructor builds the list and then loads
 * the stored flags. setShow changes memory only, and the change is kept only after save is called.
 */
package com.talvatia.pay.saas.utils;

import android.view.View;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RetailFastTypeConfig {

    public static final String HOT = "hot";
    public static final String PRICE = "price";
    public static final String WEIGHT = "weight";

    public static class TypeItem {
        public final String key;
        public final String title;
        public final boolean defaultShow;
        public boolean show;

        TypeItem(String key, String title, boolean defaultShow) {
            this.key = key;
            this.title = title;
            this.defaultShow = defaultShow;
            this.show = defaultShow;
        }
    }

    private final List<TypeItem> types = new ArrayList<>(3);

    public RetailFastTypeConfig() {
        types.add(new TypeItem(HOT, I18nUtils.getString(R.string.re_xiao_shang_pin), true));
        types.add(new TypeItem(PRICE, I18nUtils.getString(R.string.zong_jia_mo_shi), true));
        types.add(new TypeItem(WEIGHT, I18nUtils.getString(R.string.cheng_zhong_qian_ke), true));
        load();
    }

    public List<TypeItem> getTypes() {
        return types;
    }

    /**
     * A key not in the list counts as shown.
     */
    public boolean isShow(String key) {
        for (TypeItem t : types) {
            if (t.key.equals(key)) return t.show;
        }
        return true;
    }

    public void setShow(String key, boolean show) {
        for (TypeItem t : types) {
            if (t.key.equals(key)) {
                t.show = show;
                break;
            }
        }
    }

    /**
     * All three flags go into one JSON object that replaces any earlier value under the fixed key.
     */
    public void save() {
        JSONObject obj = new JSONObject();
        for (TypeItem t : types) {
            try { obj.put(t.key, t.show); } catch (Exception ignored) {}
        }
        SharedPreferencesUtil.put("retail_no_barcode_type_config", obj.toString());
    }

    /**
     * There is no per-key fallback here: a type missing from the JSON keeps defaultShow, and all
     * types keep it when the stored text is empty or unparsable.
     */
    private void load() {
        String json = SharedPreferencesUtil.get("retail_no_barcode_type_config", "");
        JSONObject obj = null;
        try { obj = new JSONObject(json); } catch (Exception ignored) {}
        for (TypeItem t : types) {
            if (obj != null && obj.has(t.key)) {
                t.show = obj.optBoolean(t.key, t.defaultShow);
            }
        }
    }

    public static void apply(View view, boolean show) {
        // A null view is skipped; hiding uses GONE, so no layout space is kept.
        if (view != null) view.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
