package com.talvatia.pay.saas.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.model.ProductModel;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * App folders, picture paths and sizes.
 */
public class FileUtils {

    private static final String SHOP_PIC_DIR = "shopPic";

    /**
     * The app's cache folder (external when mounted, else internal).
     */
    public static String getCache() {
        Context context = CustomApplicaiton.applicaiton;
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Where the shop picture of a print-field key (e.g. the merchant logo) is kept:
     * files/shopPic/&lt;key&gt;.png.
     */
    public static String getShopPic(String key) {
        File dir = new File(CustomApplicaiton.applicaiton.getFilesDir(), SHOP_PIC_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, key + ".png").getAbsolutePath();
    }

    /**
     * The picture of the goods to load for the grid's picture mode; null for no-picture mode or a
     * goods without picture (Glide then shows the placeholder).
     */
    public static String getProductPic(ProductModel productModel, ProductConst.ProductPicType picType) {
        if (productModel == null || picType == null || picType == ProductConst.ProductPicType.NONE) {
            return null;
        }
        String pic = productModel.getGoodsPicTiny();
        return TextUtils.isEmpty(pic) ? null : pic;
    }

    /**
     * The file path of a picked file: a file uri's path, or the DATA column of a media or document
     * uri; null when it has none.
     */
    public static String getUriPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // "image:42": the picture with id 42 in the media store.
            String[] parts = DocumentsContract.getDocumentId(uri).split(":");
            if (parts.length == 2) {
                Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                if ("video".equals(parts[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(parts[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return queryData(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{parts[1]});
            }
        }
        return queryData(context, uri, null, null);
    }

    private static String queryData(Context context, Uri uri, String selection, String[] args) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            XLog.e("FileUtils 查询文件路径失败: " + uri, e);
        }
        return null;
    }

    /**
     * Bytes of Glide's picture disk cache.
     */
    public static long getGlideCacheSize() {
        File dir = Glide.getPhotoCacheDir(CustomApplicaiton.applicaiton);
        return dir == null ? 0 : folderSize(dir);
    }

    private static long folderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /**
     * A byte count with its unit and 2 decimals: 0 gives "0B", 1536 "1.50KB", 5242880 "5.00MB".
     */
    public static String formetFileSize(long size) {
        if (size <= 0) {
            return "0B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        BigDecimal value = BigDecimal.valueOf(size);
        BigDecimal k = BigDecimal.valueOf(1024);
        int unit = 0;
        while (value.compareTo(k) >= 0 && unit < units.length - 1) {
            value = value.divide(k, 6, RoundingMode.HALF_UP);
            unit++;
        }
        if (unit == 0) {
            return size + "B";
        }
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
