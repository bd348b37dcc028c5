/*
 * Holds show/hide settings for nine retail cart columns, each with a key, a localized title and a
 * default, and persists them as one JSON object through SharedPreferencesUtil. The constructor
 * builds the fixed list in display order and immediately loads stored values over the defaults.
 * Callers toggle columns with setShow, write them back with save, and use apply to show or hide a
 * view. Each instance owns its list, so a change made on one instance reaches another only through
 * save and a new construction.
 */
package com.talvatia.pay.saas.utils;

import android.view.View;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 零售购物车列显示配置
 */
public class RetailCartColumnConfig {

    public static final String PRODUCT_NAME = "product_name";
    public static final String BAR_CODE = "bar_code";
    public static final String COUNT = "count";
    public static final String STOCK = "stock";
    public static final String UNIT = "unit";
    public static final String PRICE = "price";
    public static final String MEMBER_PRICE = "member_price";
    public static final String SIMPLE_PRICE = "simple_price";
    public static final String TOTAL = "total";

    /**
     * Prefix for the combined key read and written by save and load, and for the per-column
     * boolean keys that load uses as a fallback.
     */
    private static final String SP_PREFIX = "retail_cart_column_";

    public static class Column {
        public final String key;
        public final String title;
        public final boolean defaultShow;
        /**
         * Current state: it starts at defaultShow and is overwritten by load and setShow.
         */
        public boolean show;

        Column(String key, String title, boolean defaultShow) {
            this.key = key;
            this.title = title;
            this.defaultShow = defaultShow;
            this.show = defaultShow;
        }
    }

    private final List<Column> columns = new ArrayList<>(9);

    public RetailCartColumnConfig() {
        columns.add(new Column(PRODUCT_NAME, I18nUtils.getString(R.string.product), true));
        columns.add(new Column(BAR_CODE, I18nUtils.getString(R.string.tiao_ma_1), false));
        columns.add(new Column(COUNT, I18nUtils.getString(R.string.count), true));
        columns.add(new Column(STOCK, I18nUtils.getString(R.string.search_stock), true));
        columns.add(new Column(UNIT, I18nUtils.getString(R.string.dan_wei), true));
        columns.add(new Column(PRICE, I18nUtils.getString(R.string.yuan_jia), true));
        columns.add(new Column(MEMBER_PRICE, I18nUtils.getString(R.string.hui_yuan_jia), true));
        columns.add(new Column(SIMPLE_PRICE, I18nUtils.getString(R.string.xian_jia), true));
        columns.add(new Column(TOTAL, I18nUtils.getString(R.string.xiao_ji), true));
        load();
    }

    public List<Column> getColumns() {
        return columns;
    }

    /**
     * A key not in the list reports visible, so a view whose key is unknown is not hidden by this
     * check.
     */
    public boolean isShow(String key) {
        for (Column c : columns) if (c.key.equals(key)) return c.show;
        return true;
    }

    /**
     * Unknown keys are ignored, and only the first column whose key matches is changed.
     */
    public void setShow(String key, boolean show) {
        for (Column c : columns) {
            if (c.key.equals(key)) {
                c.show = show;
                break;
            }
        }
    }

    /**
     * Every column is written, so after one save, load takes all values from the JSON; a failed
     * put is skipped and the remaining columns are still saved.
     */
    public void save() {
        JSONObject obj = new JSONObject();
        for (Column c : columns) {
            try { obj.put(c.key, c.show); } catch (Exception ignored) {}
        }
        SharedPreferencesUtil.put(SP_PREFIX + "config", obj.toString());
    }

    /**
     * An empty or unparsable stored value makes the JSONObject constructor throw and leaves obj
     * null, so each column falls back to its per-column preference, or to defaultShow if that is
     * absent. A key present in the JSON wins, and a value optBoolean cannot read as a boolean
     * yields defaultShow.
     */
    private void load() {
        String json = SharedPreferencesUtil.get(SP_PREFIX + "config", "");
        JSONObject obj = null;
        try { obj = new JSONObject(json); } catch (Exception ignored) {}
        for (Column c : columns) {
            if (obj != null && obj.has(c.key)) {
                c.show = obj.optBoolean(c.key, c.defaultShow);
            } else {
                c.show = SharedPreferencesUtil.get(SP_PREFIX + c.key, c.defaultShow);
            }
        }
    }

    /**
     * 应用列显隐
     */
    public static void apply(View view, boolean show) {
        // Hidden views use GONE, so they give up their layout space; a null view is ignored.
        if (view != null) view.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
