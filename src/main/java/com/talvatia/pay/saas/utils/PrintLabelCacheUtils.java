/*
 * Keeps label pictures as PNG files named after their key in one folder under the app's files
 * directory: save writes one at full quality, load decodes one back, and clear deletes the files
 * in the folder.
 */
package com.talvatia.pay.saas.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.CustomApplicaiton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 打印记录中标签的图片缓存：按记录 id 存为 files/label_cache/&lt;id&gt;.png。
 */
public class PrintLabelCacheUtils {
    private static final String DIR = "label_cache";

    /**
     * Creates the folder on each call when it is missing, so save, load and clear need no setup
     * first.
     */
    private static File dir() {
        File dir = new File(CustomApplicaiton.applicaiton.getFilesDir(), DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static void saveBitmapToFile(String name, Bitmap bitmap) {
        if (bitmap == null || name == null) {
            return;
        }
        // Saving under a name that already exists overwrites the earlier file, and a failed write
        // is only logged.
        try (FileOutputStream out = new FileOutputStream(new File(dir(), name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            XLog.e("PrintLabelCacheUtils save " + name + " failed", e);
        }
    }

    /**
     * 没有缓存时为 null
     */
    public static Bitmap loadBitmapByFile(String name) {
        File file = new File(dir(), name + ".png");
        return file.isFile() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    public static void clear() {
        File[] files = dir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
