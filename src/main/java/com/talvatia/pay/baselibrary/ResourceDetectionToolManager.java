package com.talvatia.pay.baselibrary;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.bean.StorageMemoryUseInfoBean;

import java.io.File;
import java.util.Locale;

/**
 * Reads the device's memory and storage use.
 */
public class ResourceDetectionToolManager {
    /** Below this much free internal storage the app cannot keep its data safely. */
    static final long MIN_DATA_AVAILABLE = 200L * 1024 * 1024;

    private static final ResourceDetectionToolManager instance = new ResourceDetectionToolManager();

    private ResourceDetectionToolManager() {
    }

    public static ResourceDetectionToolManager getInstance() {
        return instance;
    }

    /** The current use, or null when it cannot be read. */
    public StorageMemoryUseInfoBean getStorageMemory(Context context) {
        try {
            StorageMemoryUseInfoBean bean = new StorageMemoryUseInfoBean();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                bean.totalMem = memoryInfo.totalMem;
                bean.availMem = memoryInfo.availMem;
            }
            bean.ramUseRate = useRate(bean.totalMem, bean.availMem);

            StatFs data = new StatFs(Environment.getDataDirectory().getPath());
            bean.dataTotalSize = data.getTotalBytes();
            bean.dataAvailableSize = data.getAvailableBytes();
            bean.dataUseRate = useRate(bean.dataTotalSize, bean.dataAvailableSize);

            File external = context.getExternalFilesDir(null);
            if (external != null && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                StatFs sd = new StatFs(external.getPath());
                bean.externalSDTotalSize = sd.getTotalBytes();
                bean.externalSDAvailableSize = sd.getAvailableBytes();
            }
            bean.sdUseRate = useRate(bean.externalSDTotalSize, bean.externalSDAvailableSize);
            // A device that reports no data partition at all is not judged.
            bean.isVaildStore = bean.dataTotalSize <= 0 || bean.dataAvailableSize >= MIN_DATA_AVAILABLE;
            return bean;
        } catch (Exception e) {
            XLog.e("getStorageMemory", e);
            return null;
        }
    }

    /** The used share as percent text with one decimal; "0%" for no size. */
    static String useRate(long total, long available) {
        if (total <= 0) {
            return "0%";
        }
        return String.format(Locale.US, "%.1f%%", (total - available) * 100.0 / total);
    }
}
