package com.talvatia.pay.saas.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.elvishew.xlog.XLog;

import java.io.File;

/**
 * Bitmap loading.
 */
public class BitmapUtils {

    private static final float MAX_WIDTH = 480f;
    private static final float MAX_HEIGHT = 800f;

    /**
     * Decodes the image file at path; null when there is none. With compress, an image wider than
     * 480 px (landscape) or taller than 800 px (portrait) is decoded sampled down by the whole
     * ratio, e.g. 3000x2000 by 6 (the decoder takes 4).
     */
    public static Bitmap getImage(String path, boolean compress) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        if (!compress) {
            return BitmapFactory.decodeFile(path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int w = options.outWidth;
        int h = options.outHeight;
        int sample = 1;
        if (w > h && w > MAX_WIDTH) {
            sample = (int) (w / MAX_WIDTH);
        } else if (w < h && h > MAX_HEIGHT) {
            sample = (int) (h / MAX_HEIGHT);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = Math.max(sample, 1);
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Decodes a base64 image (a "data:image/png;base64," prefix is allowed); null when the text is
     * no image.
     */
    public static Bitmap base64ToBitmap(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        String data = base64;
        int comma = data.indexOf(',');
        if (data.startsWith("data:") && comma > 0) {
            data = data.substring(comma + 1);
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            XLog.e("BitmapUtils base64 图片解码失败", e);
            return null;
        }
    }
}
