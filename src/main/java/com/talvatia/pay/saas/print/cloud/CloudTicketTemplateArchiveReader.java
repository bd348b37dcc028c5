/*
 * Unpacks a downloaded cloud ticket-template zip into a fresh cache directory on a background
 * thread, then reads its manifest.json and turns each listed template file into a TemplateBean
 * stamped with the given shop name and creation time. read runs extract and then parseManifest,
 * and posts either the bean list or an error message to the callback on the main thread.
 * Extraction caps the number of entries and the total unpacked bytes, and it rejects entries that
 * resolve outside the extract directory; manifest file paths get the same containment check. The
 * temporary directory is deleted after each attempt, whether it succeeded or failed, because each
 * bean keeps its template text as a string.
 */
package com.talvatia.pay.saas.print.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.print.bean.TemplateBean;
import com.talvatia.pay.translate.I18nUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class CloudTicketTemplateArchiveReader {

    private static final String TAG = "CloudTicketTemplateArchive";
    /**
     * A manifest whose schemaVersion differs from this value is rejected; a missing schemaVersion
     * is read as -1.
     */
    private static final int SUPPORTED_SCHEMA_VERSION = 1;
    /**
     * Every entry counts toward this limit, directories included, so the 201st entry aborts
     * extraction.
     */
    private static final int MAX_ENTRY_COUNT = 200;
    /**
     * This is 10 MiB, or 10,485,760 bytes, summed across all entries rather than counted per
     * entry.
     */
    private static final long MAX_EXTRACTED_SIZE = 10 * 1024 * 1024;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CloudTicketTemplateArchiveReader(Context context) {
        // The application context is kept so the background thread does not hold an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Returns at once, because the work runs on a new thread for each call; onSuccess or onError
     * is then posted to the main looper.
     */
    public void read(File zipFile, String shopName, String createTime,
                     CloudTicketTemplateManager.Callback<List<TemplateBean>> callback) {
        new Thread(() -> {
            // The millisecond timestamp puts separate calls in separate directories unless they
            // start in the same millisecond.
            File extractDir = new File(context.getCacheDir(), "cloud_ticket_template_" + System.currentTimeMillis());
            try {
                XLog.d(TAG + " 开始解压，zip=" + zipFile.getAbsolutePath()
                        + "，bytes=" + zipFile.length());
                extract(zipFile, extractDir);
                List<TemplateBean> beans = parseManifest(extractDir, shopName, createTime);
                XLog.d(TAG + " 解析完成，模板数=" + beans.size());
                mainHandler.post(() -> callback.onSuccess(beans));
            } catch (Exception e) {
                XLog.e(TAG + " 解压或解析失败，zip=" + zipFile.getAbsolutePath(), e);
                // Any exception, including a JSON parse error, reaches the caller with its own
                // message; the localized generic text is used only when that message is null or
                // empty.
                String message = TextUtils.isEmpty(e.getMessage())
                        ? I18nUtils.getString(R.string.yun_duan_mo_ban_jie_ya_jie_xi_shi_bai)
                        : e.getMessage();
                mainHandler.post(() -> callback.onError(message));
            } finally {
                // The beans already hold their content strings, so deleting the files does not
                // affect a result that has been posted.
                deleteRecursively(extractDir);
            }
        }, "cloud-template-unzip").start();
    }

    private void extract(File zipFile, File extractDir) throws Exception {
        // mkdirs returns false when the directory already exists, so isDirectory separates that
        // case from a real failure.
        if (!extractDir.mkdirs() && !extractDir.isDirectory()) {
            throw new IOException(I18nUtils.getString(R.string.wu_fa_chuang_jian_yun_duan_mo_ban_jie_ya_mu_lu));
        }

        // The trailing separator stops a sibling whose name merely starts with the same text from
        // passing the prefix test.
        String extractRoot = extractDir.getCanonicalPath() + File.separator;
        byte[] buffer = new byte[8192];
        long extractedBytes = 0L;
        int entryCount = 0;

        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                entryCount++;
                if (entryCount > MAX_ENTRY_COUNT) {
                    throw new IOException(I18nUtils.getString(R.string.yun_duan_mo_ban_ya_suo_bao_wen_jian_shu_liang_guo_duo));
                }

                // Entry names come from the archive and may contain .. segments; comparing the
                // resolved canonical path with extractRoot rejects any entry that would land
                // outside the extract directory.
                File outputFile = new File(extractDir, entry.getName());
                String outputPath = outputFile.getCanonicalPath();
                if (!outputPath.startsWith(extractRoot)) {
                    throw new IOException(I18nUtils.getString(R.string.yun_duan_mo_ban_ya_suo_bao_bao_han_fei_fa_lu_jing));
                }

                if (entry.isDirectory()) {
                    if (!outputFile.mkdirs() && !outputFile.isDirectory()) {
                        throw new IOException(I18nUtils.getString(R.string.wu_fa_chuang_jian_jie_ya_mu_lu_b) + entry.getName());
                    }
                    continue;
                }

                // An archive may list a file without a preceding directory entry, so parent
                // directories are created as needed.
                File parent = outputFile.getParentFile();
                if (parent != null && !parent.mkdirs() && !parent.isDirectory()) {
                    throw new IOException(I18nUtils.getString(R.string.wu_fa_chuang_jian_jie_ya_mu_lu_b) + entry.getName());
                }

                // entryBytes is used only in the log line; the limit is checked against the
                // running total in extractedBytes.
                long entryBytes = 0L;
                try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {
                    int length;
                    while ((length = zis.read(buffer)) != -1) {
                        entryBytes += length;
                        extractedBytes += length;
                        // The check runs before the write, so the chunk that would cross the limit
                        // is never written, and the partial file is removed by the cleanup in
                        // read.
                        if (extractedBytes > MAX_EXTRACTED_SIZE) {
                            throw new IOException(I18nUtils.getString(R.string.yun_duan_mo_ban_jie_ya_hou_nei_rong_guo_da));
                        }
                        outputStream.write(buffer, 0, length);
                    }
                }
                XLog.d(TAG + " 已解压，entry=" + entry.getName()
                        + "，bytes=" + entryBytes);
                zis.closeEntry();
            }
        }
    }

    /**
     * One bean is built per templates element, in manifest order; the first invalid element aborts
     * the whole list, so no partial result is returned.
     */
    private List<TemplateBean> parseManifest(File rootDir, String shopName, String createTime) throws Exception {
        File manifestFile = new File(rootDir, "manifest.json");
        if (!manifestFile.isFile()) {
            throw new IOException(I18nUtils.getString(R.string.yun_duan_mo_ban_que_shao_manifestjson));
        }

        JSONObject manifest = new JSONObject(readText(manifestFile));
        int schemaVersion = manifest.optInt("schemaVersion", -1);
        if (schemaVersion != SUPPORTED_SCHEMA_VERSION) {
            throw new IOException(I18nUtils.getString(R.string.bu_zhi_chi_de_yun_duan_mo_ban_ban_ben_b) + schemaVersion);
        }

        JSONArray templates = manifest.optJSONArray("templates");
        if (templates == null || templates.length() == 0) {
            throw new IOException(I18nUtils.getString(R.string.yun_duan_mo_ban_nei_rong_wei_kong));
        }

        List<TemplateBean> beans = new ArrayList<>();
        String rootPrefix = rootDir.getCanonicalPath() + File.separator;
        for (int i = 0; i < templates.length(); i++) {
            JSONObject item = templates.getJSONObject(i);
            // optString gives an empty string for a missing key, so templateId and templateName
            // may be empty, while templateType and file are required.
            String templateType = item.optString("templateType");
            String templateId = item.optString("templateId");
            String templateName = item.optString("templateName");
            String file = item.optString("file");
            if (TextUtils.isEmpty(templateType) || TextUtils.isEmpty(file)) {
                // The element index is shown 1-based, so a broken first element is reported as
                // item 1.
                throw new IOException(I18nUtils.getString(R.string.yun_duan_mo_ban_qing_dan_di) + (i + 1)
                        + I18nUtils.getString(R.string.xiang_bu_wan_zheng));
            }

            File templateFile = new File(rootDir, file);
            // The referenced path must resolve inside the extract root and must be a regular file,
            // which also rejects a path that points at a directory.
            if (!templateFile.getCanonicalPath().startsWith(rootPrefix) || !templateFile.isFile()) {
                throw new IOException(I18nUtils.getString(R.string.yun_duan_mo_ban_wen_jian_bu_cun_zai_b) + file);
            }

            String content = readText(templateFile);
            // The text is parsed only to check that it is a JSON object; the bean stores the raw
            // text, not the parsed object.
            new JSONObject(content);

            TemplateBean bean = new TemplateBean();
            bean.setTemplateType(templateType);
            bean.setTemplateId(templateId);
            bean.setTemplateName(templateName);
            bean.setContent(content);
            bean.setShopName(shopName);
            bean.setCreateTime(createTime);
            beans.add(bean);
            XLog.d(TAG + " 已解析模板，type=" + templateType
                    + "，templateId=" + templateId
                    + "，name=" + templateName
                    + "，file=" + file);
        }
        return beans;
    }

    private String readText(File file) throws IOException {
        try (FileInputStream inputStream = new FileInputStream(file);
             ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            return new String(outputStream.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private void deleteRecursively(File file) {
        // Returning quietly for a null or missing path lets cleanup run even when extraction
        // failed before the directory was created.
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        // A failed delete is only logged, so cleanup never throws back into read.
        if (!file.delete()) {
            XLog.d(TAG + " 临时文件删除失败，file=" + file.getAbsolutePath());
        }
    }
}
