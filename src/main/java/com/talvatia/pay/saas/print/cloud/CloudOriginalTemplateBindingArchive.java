/*
 * Stores a map of template type to template ID as a single manifest.json inside a zip file, and
 * reads it back. create writes the zip to the cache directory on a worker thread, under a name
 * stamped with the current time in milliseconds, and passes the file to the callback on the main
 * thread. read scans a given zip for the manifest, checks its record type, and rebuilds the map in
 * stored order. Both report failures only as a localized message through onError.
 */
package com.talvatia.pay.saas.print.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 保存与读取模板类型到模板ID的原始绑定关系。
 */
class CloudOriginalTemplateBindingArchive {
    private static final String TAG = "CloudOriginalBinding";
    private static final String MANIFEST_FILE = "manifest.json";
    private static final String RECORD_TYPE = "pre_cloud_binding";
    static final String DEFAULT_TEMPLATE_ID = "__system_default__";

    /**
     * Posts the callback results so they run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    void create(Context context,
                Map<String, String> originalBindings,
                CloudTicketTemplateManager.Callback<File> callback) {
        new Thread(() -> {
            File archiveFile = new File(context.getCacheDir(),
                    "original_template_binding_" + System.currentTimeMillis() + ".zip");
            try (ZipOutputStream outputStream = new ZipOutputStream(new FileOutputStream(archiveFile))) {
                JSONArray bindingArray = new JSONArray();
                if (originalBindings != null) {
                    for (Map.Entry<String, String> entry : originalBindings.entrySet()) {
                        // Pairs with an empty or null type or ID are left out, so they are also
                        // missing when the map is read back.
                        if (TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue())) {
                            continue;
                        }
                        JSONObject item = new JSONObject();
                        item.put("templateType", entry.getKey());
                        item.put("templateId", entry.getValue());
                        bindingArray.put(item);
                    }
                }
                JSONObject manifest = new JSONObject();
                // Written for the record; read checks only recordType, not this version.
                manifest.put("schemaVersion", 1);
                manifest.put("recordType", RECORD_TYPE);
                manifest.put("bindings", bindingArray);
                outputStream.putNextEntry(new ZipEntry(MANIFEST_FILE));
                outputStream.write(manifest.toString().getBytes(StandardCharsets.UTF_8));
                outputStream.closeEntry();
                // Closed before the callback so the zip's central directory is on disk when the
                // file is handed over; the later automatic close does nothing more.
                outputStream.close();
                mainHandler.post(() -> callback.onSuccess(archiveFile));
            } catch (Exception e) {
                // A half-written zip is removed so callers never receive a partial archive.
                if (archiveFile.exists()) {
                    archiveFile.delete();
                }
                XLog.e(TAG + " 创建原始模板绑定失败", e);
                mainHandler.post(() -> callback.onError(I18nUtils.getString(R.string.bao_cun_yuan_shi_mo_ban_shi_bai)));
            }
        }, "original-template-binding-save").start();
    }

    void read(File archiveFile,
              CloudTicketTemplateManager.Callback<Map<String, String>> callback) {
        new Thread(() -> {
            try (ZipInputStream inputStream = new ZipInputStream(new FileInputStream(archiveFile))) {
                ZipEntry entry;
                JSONObject manifest = null;
                while ((entry = inputStream.getNextEntry()) != null) {
                    // Other entries are skipped, and the first entry named manifest.json is the
                    // one used.
                    if (!MANIFEST_FILE.equals(entry.getName())) {
                        continue;
                    }
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int length;
                    // On a ZipInputStream, read returns -1 at the end of the current entry, so
                    // only the manifest's bytes are collected.
                    while ((length = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, length);
                    }
                    manifest = new JSONObject(new String(outputStream.toByteArray(), StandardCharsets.UTF_8));
                    break;
                }
                // A zip with no manifest, or one from another kind of record, is rejected.
                if (manifest == null || !RECORD_TYPE.equals(manifest.optString("recordType"))) {
                    throw new IllegalStateException(I18nUtils.getString(R.string.yuan_shi_mo_ban_shu_ju_ge_shi_bu_zheng_que));
                }

                // Keeps the archive's order; a repeated type keeps the last ID read.
                Map<String, String> result = new LinkedHashMap<>();
                JSONArray bindingArray = manifest.optJSONArray("bindings");
                if (bindingArray != null) {
                    for (int i = 0; i < bindingArray.length(); i++) {
                        JSONObject item = bindingArray.getJSONObject(i);
                        String type = item.optString("templateType");
                        String templateId = item.optString("templateId");
                        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(templateId)) {
                            result.put(type, templateId);
                        }
                    }
                }
                mainHandler.post(() -> callback.onSuccess(result));
            } catch (Exception e) {
                XLog.e(TAG + " 读取原始模板绑定失败", e);
                mainHandler.post(() -> callback.onError(I18nUtils.getString(R.string.du_qu_yuan_shi_mo_ban_shi_bai)));
            }
        }, "original-template-binding-read").start();
    }
}
