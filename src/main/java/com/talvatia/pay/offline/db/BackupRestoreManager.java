/*
 * Saves locally stored meal orders and a few preference values to files on shared storage, and
 * reads them back, on one background handler thread. init must run first to create that thread and
 * its handler. Backup requests are posted as delayed messages, so repeated calls collapse into one
 * pending backup, and each finished backup posts the next one an interval later, keeping a
 * repeating cycle. Messages are handled one at a time on that thread, so queued backups, restores
 * and cache clears run one after another. The isBackuping and isRestoreing flags guard re-entry
 * and let callers poll progress, and results go to one registered OnBackupRestoreListener.
 */
package com.talvatia.pay.offline.db;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.offline.R;
import com.talvatia.pay.offline.listener.OnBackupRestoreListener;
import com.talvatia.pay.saas.utils.DBFileUtils;
import com.talvatia.pay.saas.utils.DBSharedUtil;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.server.model.MealOrderDiscountModel;
import com.talvatia.pay.server.model.MealOrderInfoModel;
import com.talvatia.pay.server.model.MealOrderProductModel;
import com.talvatia.pay.server.model.MealOrderSpecModel;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BackupRestoreManager {
    public static final String TAG = "BackupRestoreManager";
    /**
     * Created eagerly with the class, so getInstance never returns null.
     */
    private static BackupRestoreManager instance = new BackupRestoreManager();
    /**
     * Stays null until init; the send methods check it, so they do nothing before init except
     * where noted.
     */
    private Handler handler;

    /**
     * In milliseconds: both the least gap between two finished backups and the period of the
     * repeating cycle.
     */
    private static final int BACKUP_SPACE_TIME = 60000;
    private static final int MSG_START_BACKUP = 1;
    private static final int MSG_BACKUP = 2;
    private static final int MSG_RESTORE = 3;
    private static final int MSG_SERVER_CLEAR_CACHE = 4;

    private static final String BACKUP_BASE_PATH = "/sdcard/talvatia/server/";
    private static final String ORDER_BACKUP_FILE_NAME = "order_data_backup";
    private static final String ORDER_BACKUP_FILE_NAME_DAK = "order_data_backup.bak";
    private static final String EXT_BACKUP_FILE_NAME = "ext_data_backup";
    private Logger Log;
    /**
     * Set only for the span of restoreData; while true, backup requests are parked as
     * MSG_START_BACKUP instead of MSG_BACKUP.
     */
    private boolean isRestoreing = false;
    private boolean isBackuping = false;
    private long lastBackupDoneTime = 0;//上次备份完成时间
    private OnBackupRestoreListener onBackupRestoreListener;
    /**
     * Holds orders parsed during a restore. If restoreOrderList throws, it is not cleared, so the
     * next backup appends these orders to the stored ones and then sets it back to null.
     */
    private List<MealOrderInfoModel> dakList = null;

    private BackupRestoreManager() {
    }

    public static BackupRestoreManager getInstance() {
        return instance;
    }

    /**
     * Only the first call has any effect; later calls return at once because the handler already
     * exists.
     */
    public void init(Context context, boolean isRestoreData) {
        if (handler != null) {
            return;
        }
        Log = XLog.tag(TAG).build();
        HandlerThread handlerThread = new HandlerThread("BackupRestoreManager", 7);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_START_BACKUP:
                        // A request parked during a restore goes back through waitBackupData, so
                        // it waits another interval while restoring lasts and becomes a MSG_BACKUP
                        // once restoring ends.
                        waitBackupData();
                        break;
                    case MSG_BACKUP:
                        // A backup due less than one interval after the last finished one is
                        // pushed back a full interval; e.g. a backup ending at t=0s and a message
                        // at t=20s reschedules it for t=80s.
                        long diff = System.currentTimeMillis() - lastBackupDoneTime;
                        if (diff < BACKUP_SPACE_TIME) {
                            waitBackupData();
                        } else {
                            BackupRestoreManager.this.backupData();
                        }
                        break;
                    case MSG_RESTORE:
                        BackupRestoreManager.this.restoreData();
                        break;
                    case MSG_SERVER_CLEAR_CACHE:
                        ServerDBManager.getInstance().clearCache();
                        break;
                }
                // Returning false lets Handler.handleMessage run as well, which does nothing for a
                // plain Handler.
                return false;
            }
        });
    }

    public boolean isBackuping() {
        return isBackuping;
    }

    public boolean isRestoreing() {
        return isRestoreing;
    }

    //立刻开始备份
    public void sendBackupData() {
        // Zeroing the done time makes the gap in MSG_BACKUP equal the current time, far above the
        // interval, so the backup runs at once instead of being deferred.
        lastBackupDoneTime = 0;
        waitBackupData(0);
    }

    public void waitBackupData() {
        waitBackupData(BACKUP_SPACE_TIME);
    }

    //延迟清除数据缓存，重复调用时重新计时
    public void waitClearData(long duration) {
        handler.removeMessages(MSG_SERVER_CLEAR_CACHE);
        handler.sendEmptyMessageDelayed(MSG_SERVER_CLEAR_CACHE, duration);
    }

    //清除所有数据（保留设备UUID）并删除备份文件
    public void clearAll() {
        XLog.e(TAG + " 清除原始的相关数据 resetData");
        try {
            // The UUID is read before clear and written back after it, so it is the only
            // preference kept; if clear throws, the put is skipped.
            String uuid = DBSharedUtil.get("deviceUUID", "");
            DBSharedUtil.clear();
            DBSharedUtil.put("deviceUUID", uuid);
        }catch (Exception e){
            e.printStackTrace();
        }
        //删除备份文件
        try {
            File file = new File(BACKUP_BASE_PATH, ORDER_BACKUP_FILE_NAME_DAK);
            DBFileUtils.deleteFile(file);
            File extFile = new File(BACKUP_BASE_PATH, EXT_BACKUP_FILE_NAME);
            DBFileUtils.deleteFile(extFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //延迟备份时间触发备份操作
    public void waitBackupData(long times) {
        // A request made during a running backup is dropped, not queued, because that backup posts
        // its own follow-up when it finishes.
        if (isBackuping) {
            return;
        }
        if (handler != null) {
            if (isRestoreing) {
                // Parked requests are not deduplicated here, but each one, when handled, goes
                // through the remove-and-resend path below, so they end in a single MSG_BACKUP.
                handler.sendEmptyMessageDelayed(MSG_START_BACKUP, times);
            } else {
                // Removing the pending message first means only the latest request's delay counts,
                // so a burst of calls keeps restarting the timer.
                handler.removeMessages(MSG_BACKUP);
                handler.sendEmptyMessageDelayed(MSG_BACKUP, times);
            }
        }
    }

    /**
     * Runs on the calling thread; only when reached through MSG_BACKUP does it run on the
     * background thread.
     */
    public void backupData() {
        if (isBackuping) {
            Log.d("已经有数据正在备份中，请等待....");
            if (onBackupRestoreListener != null) {
                onBackupRestoreListener.onFyBackup(false,I18nUtils.getString(R.string.shu_ju_bei_fen_zhong_dqie_wu_zhong_fu_cao_zuo));
            }
            return;
        }
        isBackuping = true;
        // Exceptions from backOrderData are caught so the flag below is reset and the next cycle
        // is still posted.
        try {
            backOrderData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        isBackuping = false;
        // With the done time set just before posting, the follow-up arrives exactly one interval
        // later and passes the gap check in MSG_BACKUP.
        lastBackupDoneTime = System.currentTimeMillis();
        //每60秒重新备份
        handler.sendEmptyMessageDelayed(MSG_BACKUP, BACKUP_SPACE_TIME);
    }

    private void backOrderData() {
        Log.d("备份订单数据开始....");
        try {
            //删除无效的订单缓存号
            ServerDBManager.getInstance().deleteMealcodeInvalidData();
            String result = null;
            long diff = System.currentTimeMillis();
            //首先备份扩展数据
            backExtData();
            // Taken before the merge so that the .bak file is deleted only when a pending restore
            // list was merged into this backup.
            boolean isDAK = dakList != null;
            //本机存储的全部订单（含商品、优惠）
            List<MealOrderInfoModel> allMealOrderList = new ArrayList<MealOrderInfoModel>();
            // Each listed order is reloaded in full by its thirdOrderNo, so the backup holds
            // products and discounts, not just the summary rows.
            for (MealOrderInfoModel order : ServerDBManager.getInstance().findMealOrderList(null, null, null)) {
                allMealOrderList.add(ServerDBManager.getInstance().findFullMealOrderInfo(order.getThirdOrderNo(), true));
            }
            if (isDAK) {
                //如果有缓存备份的数据，则拼接到存储数据中
                allMealOrderList.addAll(dakList);
                //拷贝后清零
                dakList = null;
            }
            int count = 0;
            if (allMealOrderList != null) {
                count = allMealOrderList.size();
            }
            Log.d("备份订单的数量是：" + count + "条");
            // With no orders an empty string is written, which empties the file rather than
            // leaving an older backup in it.
            if (count > 0) {
                result = ObjectJsonMapper.toJson(allMealOrderList);
            } else {
                result = "";
            }
            boolean out = writeFileData(result, ORDER_BACKUP_FILE_NAME);
            Log.d("备份订单数据结果：" + out
                    + " 合计备份数据：" + count + "条"
                    + "，共耗时：" + (System.currentTimeMillis() - diff));
            //拷贝结束后删除dak文件
            if (isDAK) {
                File bakFile = new File(BACKUP_BASE_PATH, ORDER_BACKUP_FILE_NAME_DAK);
                DBFileUtils.deleteFile(bakFile);
            }
            if (onBackupRestoreListener != null) {
                String msg = I18nUtils.getString(R.string.shu_ju_bei_fen_cheng_gong_dgong_ji);
                // The message is a localized prefix, the count, then a localized suffix; e.g. 5
                // orders gives prefix + "5" + suffix.
                onBackupRestoreListener.onFyBackup(true,msg + "" + count + I18nUtils.getString(R.string.tiao));
            }
        } catch (Exception e) {
            Log.e("备份数据失败", e);
            if (onBackupRestoreListener != null) {
                String msg = I18nUtils.getString(R.string.shu_ju_bei_fen_shi_bai);
                onBackupRestoreListener.onFyBackup(false,msg);
            }
        }
    }

    //数据备份
    private void backExtData() {
        // A missing preference is stored as its default (-1, -1 or false), so the file cannot tell
        // an absent value from one set to that default.
        try {
            String key1 = "KEY_MEAL_CODE_TIME";
            long value1 = DBSharedUtil.get(key1, -1L);
            String key2 = "KEY_MEAL_CODE_INDEX";
            int value2 = DBSharedUtil.get(key2, -1);

            //是否开通离线功能：KEY_OFFLINE_ENABEL
            String key3 = "KEY_OFFLINE_ENABEL";
            boolean isEnable = DBSharedUtil.get(key3, false);

            // LinkedHashMap keeps the keys in insertion order in the written JSON.
            Map<String, Object> map = new LinkedHashMap<>();
            map.put(key1, value1);
            map.put(key2, value2);
            map.put(key3, isEnable);
            JSONObject jsonObject = new JSONObject(map);
            writeFileData(jsonObject.toString(), EXT_BACKUP_FILE_NAME);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //数据恢复
    private void extDataRestore() {
        try {
            String key2 = "KEY_MEAL_CODE_INDEX";
            //如果本地能够找到值，不做数据还原
            String value1 = DBSharedUtil.get(key2, "");
            if (!TextUtils.isEmpty(value1)) {
                return;
            }
            //从扩展备份文件中恢复订单序号缓存
            String json = readFileData(EXT_BACKUP_FILE_NAME);
            Log.d("extDataRestore json=" + json);
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = new JSONObject(json);
                String key1 = "KEY_MEAL_CODE_TIME";
                // optLong and optInt return 0 for a missing or non-numeric key, so a file without
                // these keys sets both preferences to 0.
                long value0 = jsonObject.optLong(key1);
                int value2 = jsonObject.optInt(key2);

                DBSharedUtil.put(key1, value0);
                DBSharedUtil.put(key2, value2);

                String key3 = "KEY_OFFLINE_ENABEL";
                //本地没有离线开关配置时，从备份中恢复
                if(!DBSharedUtil.contains(key3) && jsonObject.has(key3)){
                    boolean isEnable = jsonObject.optBoolean(key3,false);
                    DBSharedUtil.put(key3, isEnable);
                    Log.d("extDataRestore 应用删除后重新安装，从配置json中读取离线状态 isOfflineEnable=" + isEnable);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //resetDataIndex:是否清空本地的订单序号缓存，清空后会从备份文件中恢复
    public void sendRestoreData(boolean resetDataIndex) {
        // The reset is done on the caller's thread before the handler check, so it takes effect
        // even when init has not run.
        if (resetDataIndex) {
            String key2 = "KEY_MEAL_CODE_INDEX";
            DBSharedUtil.put(key2, "");
        }
        if (handler == null) {
            return;
        }

        // Any pending restore is replaced by one to run as soon as the handler thread is free.
        handler.removeMessages(MSG_RESTORE);
        handler.sendEmptyMessage(MSG_RESTORE);
    }

    private void restoreData() {
        if (isRestoreing) {
            Log.d("已经有数据正在回复中，请等待....");
            if (onBackupRestoreListener != null) {
                onBackupRestoreListener.onFyRestore(false,I18nUtils.getString(R.string.shu_ju_hai_yuan_zhong_dqie_wu_zhong_fu_cao_zuo));
            }
            return;
        }
        // Preference values are restored before orders; the flag is reset even if either step
        // throws.
        isRestoreing = true;
        try {
            extDataRestore();
            workOrderRestore();
        } catch (Exception e) {
            e.printStackTrace();
        }
        isRestoreing = false;
    }

    private void workOrderRestore() {
        Log.d("还原订单数据开始....");
        String json = null;
        if (TextUtils.isEmpty(json)) {
            Log.d("订单数据为空，还原终止....");
            if (onBackupRestoreListener != null) {
                onBackupRestoreListener.onFyRestore(false,I18nUtils.getString(R.string.mei_you_ke_hai_yuan_de_ding_dan_shu_ju));
            }
            return;
        }
        try {
            long diff = System.currentTimeMillis();
            // The parsed list is kept in the field while it is saved, so a failure part way leaves
            // it for the next backup to include; on success it is cleared at once.
            dakList = ObjectJsonMapper.parseJsonList(json, new TypeToken<List<MealOrderInfoModel>>() {
            });
            int count = restoreOrderList(TAG, dakList, diff);
            dakList = null;
            if (onBackupRestoreListener != null) {
                String msg = I18nUtils.getString(R.string.hai_yuan_ding_dan_shu_ju_cheng_gong_gong);
                onBackupRestoreListener.onFyRestore(true,msg + "" + count + I18nUtils.getString(R.string.tiao));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("还原订单数据异常", e);
            if (onBackupRestoreListener != null) {
                String msg = I18nUtils.getString(R.string.hai_yuan_ding_dan_shu_ju_yi_chang);
                onBackupRestoreListener.onFyRestore(false,msg);
            }
            //还原失败后清空了恢复文件
            writeFileData(null, ORDER_BACKUP_FILE_NAME_DAK);
        }
    }

    /**
     * from only labels the log line, and diff is a start time in milliseconds used for the elapsed
     * figure. Each order, its products and their specs get tableId 0 before saving. The count is
     * the list size, or 0 for null.
     */
    public int restoreOrderList(String from, List<MealOrderInfoModel> list, long diff) {
        if (list != null && list.size() > 0) {
            for (MealOrderInfoModel model : list) {
                model.setTableId(0L);
                saveOrderProductList(model.getDetailList());

                //批量优惠明细先做合并处理
                List<MealOrderDiscountModel> disList = new ArrayList<>(20);
                if (model.getCashierDisList() != null) {
                    disList.addAll(model.getCashierDisList());
                }
                if(model.getGroupPayReqData() != null && model.getGroupPayReqData().getCashierDisList() != null){
                    disList.addAll(model.getGroupPayReqData().getCashierDisList());
                }
                ServerDBManager.getInstance().saveOrUpdateMealOrderDiscountList(model.getThirdOrderNo(), disList);

                //保存本单
                ServerDBManager.getInstance().saveOrUpdateMealOrderInfo(model, true);
            }
        }
        int count = 0;
        if (list != null) {
            count = list.size();
        }
        Log.d(from + " 订单数据还原成功，共还原：" + count + "条数据" +
                ",共耗时：" + (System.currentTimeMillis() - diff));
        return count;
    }

    private void saveOrderProductList(List<MealOrderProductModel> list) {
        if (list != null) {
            for (MealOrderProductModel product : list) {
                product.setTableId(0L);
                // "0" saves the product's specs, "1" recurses into the package contents, "2" saves
                // the package specs, and any other value saves nothing below the product; a null
                // value would throw, as switch on a null String does.
                switch (product.getIsPackageGoods()) {
                    case "0":
                        saveOrderSpecList(product.getSpecList());
                        break;
                    case "1":
                        saveOrderProductList(product.getPackageDetailList());
                        break;
                    case "2":
                        saveOrderSpecList(product.getPkgSpecList());
                        break;
                    default:
                        break;
                }
            }
        }
        // Each level's list is saved after its children, so a package's inner products are saved
        // before the product that holds them.
        ServerDBManager.getInstance().saveOrUpdateMealOrderProductList(list);
    }

    private void saveOrderSpecList(List<MealOrderSpecModel> list) {
        if (list != null && list.size() > 0) {
            for (MealOrderSpecModel model : list) {
                model.setTableId(0L);
            }
            ServerDBManager.getInstance().saveOrUpdateMealOrderSpecList(list);
        }
    }

    /**
     * Returns null only when the file is missing; on a read error it returns whatever was read so
     * far, possibly empty. Lines are joined with their line breaks dropped.
     */
    private String readFileData(String fileName) {
        File file = new File(BACKUP_BASE_PATH, fileName);
        if (!file.exists()) {
            return null;
        }
        StringBuffer readContent = new StringBuffer("");
        FileInputStream fileInputStream = null;
        BufferedReader in = null;
        try {
            fileInputStream = new FileInputStream(file);
            in = new BufferedReader(new InputStreamReader(fileInputStream, "UTF-8"));
            String line;
            while ((line = in.readLine()) != null) {
                readContent.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e2) {
                }
            }
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return readContent.toString();
    }

    /**
     * Overwrites the whole file as UTF-8 and returns true only if the write and flush succeed. The
     * mkdirs result is ignored; if the folder cannot be made, creating the file throws and false
     * is returned.
     */
    private boolean writeFileData(String content, String filename) {

        File directorFile = new File(BACKUP_BASE_PATH);
        if (!directorFile.exists()) {
            directorFile.mkdirs();
        }
        try {
            File file = new File(BACKUP_BASE_PATH, filename);
            //不存在创建该文件
            if (!file.exists()) {
                file.createNewFile();
            }
            // Opening with append false truncates the file here, before anything is written.
            FileOutputStream fos = new FileOutputStream(file, false);
            BufferedWriter out = null;
            try {

                out = new BufferedWriter(new OutputStreamWriter(fos, "UTF-8"));
                out.write(content);
                out.flush();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception e2) {
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public void setOnBackupRestoreListener(
            OnBackupRestoreListener onBackupRestoreListener) {
        this.onBackupRestoreListener = onBackupRestoreListener;
    }
}
