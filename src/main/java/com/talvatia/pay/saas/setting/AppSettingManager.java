/*
 * Keeps app settings in AppSettingConfig and syncs the shop-owned ones (SettingKey.isNet) with the
 * cloud through DataManager. Writes go through putData, saveLocalSetting or asyncSaveSetting. Each
 * saving path ends in updateValue, which copies derived values into the static runtime fields of
 * SettingConst. Reads run the other way: loadNetSetting fetches the shop settings, and
 * applyNetSetting writes back only the net keys, replaces the cashier discount config in
 * SSAppConfig, runs SettingInterfaceImpl.shopSyncInit and then updateValue. After login,
 * updateDefaultValue reads LoginCtrl's user model first, so the shop constants are set before the
 * cloud load starts.
 */
package com.talvatia.pay.saas.setting;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CashierDis;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.setting.ext.TableTimeModel;
import com.talvatia.pay.saas.setting.item.SelectItem;
import com.talvatia.pay.saas.setting.item.TextItem;
import com.talvatia.pay.saas.setting.listener.SettingListener;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.OfflineUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 设置的读写和同步：本机设置保存在 AppSettingConfig；门店设置（SettingKey.isNet）另外从云端
 * 读取（loadNetSetting）并在修改后上传（asyncSaveSetting / putData 带保存）。
 */
public class AppSettingManager {
    private static final String TAG = "AppSettingManager";
    /**
     * Created lazily inside the class-locked getInstance, so concurrent first calls still build a
     * single manager.
     */
    private static AppSettingManager instance;
    /**
     * A single listener instance serves two roles: SelectItem uses it as its option loader, and
     * updateListData uses it to refill option lists.
     */
    private final SettingListener settingListener = new SettingInterfaceImpl();

    public static synchronized AppSettingManager getInstance() {
        if (instance == null) {
            instance = new AppSettingManager();
        }
        return instance;
    }

    private AppSettingManager() {
        // This registration only runs when the singleton is first built, so SelectItem has no
        // loader until getInstance has been called once.
        SelectItem.setSelectDataLoader(settingListener);
    }

    /**
     * 修改设置并保存到本机；isSave 时立即生效，门店设置还会上传到云端
     */
    public void putData(SettingKey key, Object value, boolean isSave) {
        AppSettingConfig.putData(key, value);
        // With isSave false the value is only written into AppSettingConfig. Nothing is applied or
        // uploaded until a later saveLocalSetting, asyncSaveSetting or saving putData call.
        if (isSave) {
            updateValue();
            if (key.isNet) {
                // The upload sends the whole map of net settings from getNetSettingMap, not only
                // the key just changed.
                uploadNetSetting();
            }
        }
    }

    /**
     * 把当前设置写入本机并生效
     */
    public void saveLocalSetting() {
        AppSettingConfig.saveAll();
        updateValue();
    }

    /**
     * 保存到本机，并把门店设置上传到云端（不等结果）
     */
    public void asyncSaveSetting() {
        saveLocalSetting();
        // This runs after the local save has already been applied and does not wait for the
        // request. A failed upload is only logged, and the local values stay as saved.
        uploadNetSetting();
    }

    private void uploadNetSetting() {
        // The callback only reacts to failure. Success needs no follow-up because the local copy
        // already holds the uploaded values.
        DataManager.getInstance().saveAppSetting(getNetSettingMap(), new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (!httpStatus.success) {
                    XLog.w(TAG + " 门店设置上传失败：" + httpStatus.msg);
                }
            }
        });
    }

    /**
     * 门店设置的 uuid -> 值
     */
    Map<String, String> getNetSettingMap() {
        // A LinkedHashMap keeps the request entries in AppSettingConfig's iteration order.
        Map<String, String> map = new LinkedHashMap<>();
        for (TextItem item : AppSettingConfig.values()) {
            if (item.settingKey.isNet) {
                // Keys are the enum names (uuid). Values go through valueToString, so the cloud
                // always receives text, which applyNetSetting reads back with optString.
                map.put(item.settingKey.uuid, AppSettingConfig.valueToString(item));
            }
        }
        return map;
    }

    /**
     * 让设置带来的运行参数生效：默认就餐时长取就餐时长列表的第一项（毫秒转分钟）
     */
    public void updateValue() {
        // The table config's time list is parsed on every call, so a change to the dining-time
        // list takes effect at the next save.
        List<TableTimeModel> times = TableTimeModel.getTableTimeList(SSAppConfig.getTableConfig().getTableTimeList());
        // Only an entry of at least 60000 ms (one minute) replaces diningTime. An empty list or a
        // shorter first entry keeps the previous value, which starts at 120.
        if (!times.isEmpty() && times.get(0).timeValue >= 60000) {
            // Integer division truncates. For example, 5430000 ms / 60000 gives 90 minutes.
            SettingConst.diningTime = (int) (times.get(0).timeValue / 60000);
        }
        // The offline-server flag is recomputed on every call, so each save or cloud load
        // refreshes it.
        SettingConst.isServer = OfflineUtils.isOfflineServer();
    }

    /**
     * 按当前语言刷新标题，并为选择类设置项重新填充选项
     */
    public void updateListData() {
        // Titles are refreshed first, so anything the listener builds from SettingKey.title uses
        // the current language.
        SettingKey.refreshTitle();
        settingListener.onSettingInitSelectList(AppSettingConfig.getAllItem());
    }

    /**
     * 某项在设置页显示的下级（隐藏项除外）
     */
    public List<TextItem> filterShowList(TextItem parent) {
        List<TextItem> list = new ArrayList<>();
        // A null parent yields an empty list rather than an exception.
        if (parent == null) {
            return list;
        }
        for (TextItem item : AppSettingConfig.getChildren(parent.settingKey)) {
            // Hidden items remain in AppSettingConfig and keep their values; only the settings
            // page list leaves them out.
            if (!item.settingKey.hide) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * 从云端读取门店设置（settings：uuid -> 值；cashierDis：收银员打折权限）并生效，再回调 listener
     */
    public void loadNetSetting(final OnDataListener listener) {
        DataManager.getInstance().loadAppSetting(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                // A successful response whose obj is not a JSONObject applies nothing and logs
                // nothing. The listener is still called below.
                if (httpStatus.success && httpStatus.obj instanceof JSONObject) {
                    applyNetSetting((JSONObject) httpStatus.obj);
                } else if (!httpStatus.success) {
                    XLog.w(TAG + " 门店设置读取失败：" + httpStatus.msg);
                }
                // The caller's listener runs after the settings are applied, so it sees the
                // updated values. It receives the same HttpStatus, whether it reports success or
                // failure.
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    void applyNetSetting(JSONObject data) {
        // A missing "settings" object leaves all local values unchanged. The cashier discount part
        // is still handled.
        JSONObject settings = data.optJSONObject("settings");
        if (settings != null) {
            Iterator<String> keys = settings.keys();
            while (keys.hasNext()) {
                String uuid = keys.next();
                SettingKey key = SettingKey.findByUuid(uuid);
                // 只接受门店设置，本机设置不被云端覆盖
                if (key != null && key.isNet) {
                    // Every value is read as a string, so a JSON number or boolean arrives as its
                    // text form.
                    AppSettingConfig.putData(key, settings.optString(uuid));
                }
            }
        }
        JSONObject cashierDis = data.optJSONObject("cashierDis");
        // If the response has no "cashierDis", the previous discount config stays. If it is
        // present but parses to null, setCashierDisConfig falls back to a fresh default config.
        if (cashierDis != null) {
            CashierDis dis = ObjectJsonMapper.parseJsonObject(cashierDis.toString(), CashierDis.class);
            SSAppConfig.setCashierDisConfig(dis == null ? null : dis.getCashierDisConfig());
        }
        // This runs after the settings have been written, so shopSyncInit and updateValue work
        // from the cloud values.
        SettingInterfaceImpl.shopSyncInit();
        updateValue();
    }

    /**
     * 首次选择经营模式后：本机的界面和功能设置恢复默认值（设备、门店设置和隐藏项不变）
     */
    public void firstAppSetting() {
        for (TextItem item : AppSettingConfig.getAllItem()) {
            SettingKey key = item.settingKey;
            // Four kinds of items are skipped: net settings (owned by the shop), hidden items
            // (kept by other screens), device connections and groups. Everything else returns to
            // its default.
            if (!key.isNet && !key.hide && key.dataType != SettingConst.TYPE_DEVICE
                    && key.dataType != SettingConst.TYPE_GROUP) {
                // The field is overwritten directly. The saveLocalSetting call after the loop is
                // what stores the values and applies them.
                item.value = key.defValue;
            }
        }
        saveLocalSetting();
    }

    /**
     * 登录后：按门店信息更新运行开关，并读取门店设置
     */
    public void updateDefaultValue() {
        // updateShopConst returns early when there is no user model, leaving the previous shop
        // flags in place.
        SettingConst.updateShopConst(LoginCtrl.getInstance().getUserModel());
        updateValue();
        // A null listener makes this fire-and-forget: results are only applied or logged.
        loadNetSetting(null);
    }

    /**
     * 主页商品图片显示方式
     */
    public static ProductConst.ProductPicType getProductPicType() {
        // The stored string is matched against each ProductPicType key in declaration order, and
        // the first match wins.
        String key = SSAppConfig.getProductConfig().getShowImgType();
        for (ProductConst.ProductPicType type : ProductConst.ProductPicType.values()) {
            if (type.getKey().equals(key)) {
                return type;
            }
        }
        // When no type's key equals the stored value, SMALL is returned.
        return ProductConst.ProductPicType.SMALL;
    }
}
