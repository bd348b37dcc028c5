package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.model.TableCanvasLayoutModel;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The custom floor plans of the table areas (TableCanvasLayoutModel), one JSON per area kept in
 * the till's preferences and uploaded to the cloud together; plus the switch that makes the table
 * map show them. The JSON text is cached, and every load parses a new model, so an edit that is
 * not saved never reaches the stored plan.
 */
public class TableCanvasManager {
    private static final String TAG = "TableCanvasManager";
    private static final String KEY_ENABLE = "table_canvas_enable_custom_layout";
    private static final String KEY_LAYOUT = "table_canvas_layout_";
    private static TableCanvasManager instance = new TableCanvasManager();

    public static TableCanvasManager getInstance() {
        return instance;
    }

    private TableCanvasManager() {
    }

    /**
     * areaId -> stored JSON ("" when the area has none).
     */
    private final Map<Long, String> jsonCache = new HashMap<>();

    public boolean isEnableCustomLayout() {
        return SharedPreferencesUtil.get(KEY_ENABLE, false);
    }

    public void setEnableCustomLayout(boolean enable) {
        SharedPreferencesUtil.put(KEY_ENABLE, enable);
    }

    private synchronized String getJson(long areaId) {
        String json = jsonCache.get(areaId);
        if (json == null) {
            json = SharedPreferencesUtil.get(KEY_LAYOUT + areaId, "");
            jsonCache.put(areaId, json);
        }
        return json;
    }

    /**
     * The area has a stored plan with at least one desk on it.
     */
    public boolean hasLayout(long areaId) {
        TableCanvasLayoutModel model = parse(areaId, getJson(areaId));
        return model != null && model.getDeskItems() != null && !model.getDeskItems().isEmpty();
    }

    /**
     * The area's stored plan, or a new empty plan for the area when none is stored.
     */
    public TableCanvasLayoutModel loadTableJson(long areaId) {
        TableCanvasLayoutModel model = parse(areaId, getJson(areaId));
        if (model == null) {
            model = new TableCanvasLayoutModel();
            model.setAreaId(areaId);
        }
        return model;
    }

    private TableCanvasLayoutModel parse(long areaId, String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            TableCanvasLayoutModel model = ObjectJsonMapper.parseJsonObject(json, TableCanvasLayoutModel.class);
            if (model != null) {
                model.setAreaId(areaId);
                if (model.getDeskItems() == null) {
                    model.setDeskItems(new ArrayList<>());
                }
            }
            return model;
        } catch (Exception e) {
            XLog.e(TAG + " 桌台布局解析失败 areaId=" + areaId, e);
            return null;
        }
    }

    public synchronized void saveTableJson(TableCanvasLayoutModel model) {
        if (model == null) {
            return;
        }
        String json = ObjectJsonMapper.toJson(model);
        SharedPreferencesUtil.put(KEY_LAYOUT + model.getAreaId(), json);
        jsonCache.put(model.getAreaId(), json);
    }

    /**
     * Uploads the plans of the given areas in one call; listener may be null.
     */
    public void saveAllTableConfigToServer(Map<Long, TableCanvasLayoutModel> layouts, OnDataListener listener) {
        List<TableCanvasLayoutModel> list = new ArrayList<>(layouts.values());
        DataManager.getInstance().saveTableLayoutConfig(ObjectJsonMapper.toJson(list), new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (!status.success) {
                    XLog.e(TAG + " 上传桌台布局失败 " + status.msg);
                }
                if (listener != null) {
                    listener.callBack(status);
                }
            }
        });
    }

    public synchronized void clearAllCache() {
        jsonCache.clear();
    }
}
