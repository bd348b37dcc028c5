/*
 * Uploads kitchen dish-finish records to the cloud every five minutes on a background
 * HandlerThread of its own. startSync creates that thread once and schedules syncRunnable. Each
 * run calls syncOnce, then schedules itself again while running is true, so stopSync ends the
 * cycle. syncOnce stores the newest uploaded finish time in shared preferences and sends only
 * records that finished later.
 */
package com.talvatia.pay.saas.manager;

import android.os.Handler;
import android.os.HandlerThread;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.kds.KDSFinshDishModel;
import com.talvatia.pay.offline.OfflineServerManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.utils.OfflineUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 烹饪效率统计：离线主机开启了 KDS 烹饪报表时，定时把新划完的菜品记录上传到云端。
 */
public class DishEfficiencySyncManager {
    private static final String TAG = "DishEfficiencySync";
    private static final String KEY_LAST_UPLOAD = "dish_efficiency_last_upload";
    /**
     * Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
     */
    private static final long SYNC_INTERVAL = 5 * 60 * 1000L;

    private static final DishEfficiencySyncManager instance = new DishEfficiencySyncManager();

    private Handler handler;
    private boolean running;

    private final Runnable syncRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                syncOnce();
            } catch (Exception e) {
                XLog.e(TAG + " 上传烹饪效率异常", e);
            }
            // The running check takes the same lock as stopSync, so a stop that arrives while
            // syncOnce runs is not undone by a new post.
            synchronized (DishEfficiencySyncManager.this) {
                if (running && handler != null) {
                    handler.postDelayed(this, SYNC_INTERVAL);
                }
            }
        }
    };

    private DishEfficiencySyncManager() {
    }

    public static DishEfficiencySyncManager getInstance() {
        return instance;
    }

    public synchronized void startSync() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread(TAG);
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        running = true;
        // Removing the pending post first keeps repeated startSync calls from starting a second
        // chain; the first run comes one full interval later, not at once.
        handler.removeCallbacks(syncRunnable);
        handler.postDelayed(syncRunnable, SYNC_INTERVAL);
    }

    public synchronized void stopSync() {
        running = false;
        if (handler != null) {
            handler.removeCallbacks(syncRunnable);
        }
    }

    /**
     * 上传上次上传之后划完的菜
     */
    void syncOnce() {
        if (!OfflineUtils.isOfflineServer() || !OfflineServerManager.getOfflineConfig().isCanUseKDSReport()) {
            return;
        }
        // Zero before any upload, so every record with a positive finish time qualifies.
        long lastUpload = SharedPreferencesUtil.get(KEY_LAST_UPLOAD, 0L);
        long newest = lastUpload;
        List<KDSFinshDishModel> list = new ArrayList<>();
        List<KDSFinshDishModel> records = SqliteProductManager.getInstance().queryFinshDishModels();
        if (records != null) {
            for (KDSFinshDishModel record : records) {
                if (record.getFinishTm() > lastUpload) {
                    list.add(record);
                    // newest ends as the largest finish time sent; with a stored 1000 and records
                    // at 900, 1200 and 1500, two records go up and 1500 is stored.
                    newest = Math.max(newest, record.getFinishTm());
                }
            }
        }
        if (list.isEmpty()) {
            return;
        }
        HttpStatus status = DataManager.getInstance().uploadDishEfficiency(list);
        // The stored mark moves only on success, so after a failed or null status the same records
        // are sent again on the next run.
        if (status != null && status.success) {
            SharedPreferencesUtil.put(KEY_LAST_UPLOAD, newest);
            XLog.i(TAG + " 上传烹饪效率 " + list.size() + " 条");
        }
    }
}
