/*
 * Keeps one imported set of cloud ticket templates in the app's private files directory. The set
 * lives in a root folder with current, staging and backup subfolders, plus a marker file. replace
 * runs replaceInternal on a worker thread. replaceInternal checks and writes every template, plus
 * a manifest, into staging, then swaps staging into current through the backup folder. Readers
 * such as getTemplates, getCurrentCloudTemplate, matches and assignStableTemplateIds parse
 * current/manifest.json. clearAndMarkNoCurrent wipes everything and writes a marker that
 * isNoCurrentMarkerFor checks. Every method that touches these files runs while holding this
 * instance's lock, so a save, clear and read never interleave, and all callbacks are posted to the
 * main thread.
 */
package com.talvatia.pay.saas.print.cloud;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.print.TemplateUtils;
import com.talvatia.pay.saas.print.bean.TemplateBean;
import com.talvatia.pay.saas.utils.RandomUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 本地云模板存储。
 */
public class CloudLocalTemplateStore {
    private static final String TAG = "CloudLocalTemplateStore";
    /**
     * Folder name under the app files directory; getRootDirectory creates it on demand.
     */
    private static final String ROOT_DIR = "cloud_ticket_template_local";
    private static final String STAGING_DIR = "staging";
    private static final String CURRENT_DIR = "current";
    private static final String BACKUP_DIR = "backup";
    private static final String MANIFEST_FILE = "manifest.json";
    /**
     * Marker file sits in the root, beside current, so replaceInternal can delete it without
     * touching the template set.
     */
    private static final String NO_CURRENT_FILE = "no_current.json";
    /**
     * Prefix for the fallback IDs built in getTemplates; isLocalTemplateId recognises IDs by this
     * prefix.
     */
    private static final String TEMPLATE_ID_PREFIX = "cloud_local_";
    /**
     * Written into every manifest; getTemplates returns nothing for a manifest with any other
     * value or none.
     */
    private static final int SCHEMA_VERSION = 1;

    /**
     * Eagerly created single instance; the synchronized methods lock this object, so one instance
     * keeps all file access serialized.
     */
    private static final CloudLocalTemplateStore INSTANCE = new CloudLocalTemplateStore();

    /**
     * Bound to the main looper so callbacks reach UI code on the main thread even though the work
     * runs on background threads.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static CloudLocalTemplateStore getInstance() {
        return INSTANCE;
    }

    /**
     * 原子化替换当前云模板。
     */
    public void replace(CloudTicketTemplate cloudTicketTemplate, List<TemplateBean> templates, CloudTicketTemplateManager.Callback<Integer> callback) {
        // The save runs off the main thread; on success the callback gets the number of templates
        // written.
        new Thread(() -> {
            try {
                int count = replaceInternal(cloudTicketTemplate, templates);
                mainHandler.post(() -> callback.onSuccess(count));
            } catch (Exception e) {
                XLog.e(TAG + " 本地云模板保存失败", e);
                // Exceptions from replaceInternal usually carry a localized message, which is
                // passed through; only an empty message falls back to the fixed text.
                String message = TextUtils.isEmpty(e.getMessage()) ? "本地云模板保存失败" : e.getMessage();
                mainHandler.post(() -> callback.onError(message));
            }
        }, "cloud-template-local-save").start();
    }

    /**
     * 清空本地云模板目录。
     */
    public void clear(CloudTicketTemplateManager.Callback<Boolean> callback) {
        // Removes the whole root folder, marker included; the next getRootDirectory call recreates
        // an empty one.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Holding the instance lock keeps the deletion from running in the middle of
                    // replaceInternal or a read.
                    synchronized (CloudLocalTemplateStore.this) {
                        deleteRecursively(getRootDirectory());
                    }
                    XLog.d(TAG + " 本地云模板已清空");
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(true);
                        }
                    });
                } catch (Exception e) {
                    XLog.e(TAG + " 清空本地云模板失败", e);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(I18nUtils.getString(R.string.qing_kong_ben_di_yun_mo_ban_shi_bai));
                        }
                    });
                }
            }
        }, "cloud-template-local-clear").start();
    }

    /**
     * Wipes the stored set and writes a marker with the rowId and url of the given template; a
     * null template is recorded as rowId 0 and an empty url.
     */
    public void clearAndMarkNoCurrent(CloudTicketTemplate cloudTicketTemplate, CloudTicketTemplateManager.Callback<Boolean> callback) {
        new Thread(() -> {
            try {
                synchronized (CloudLocalTemplateStore.this) {
                    File rootDirectory = getRootDirectory();
                    deleteRecursively(rootDirectory);
                    // mkdirs also returns false when the folder already exists, so only a missing
                    // folder counts as failure.
                    if (!rootDirectory.mkdirs() && !rootDirectory.isDirectory()) {
                        throw new IllegalStateException("无法创建云模板本地目录");
                    }
                    JSONObject marker = new JSONObject();
                    marker.put("rowId", cloudTicketTemplate == null ? 0L : cloudTicketTemplate.getRowId());
                    marker.put("url", cloudTicketTemplate == null ? "" : cloudTicketTemplate.getUrl());
                    writeText(new File(rootDirectory, NO_CURRENT_FILE), marker.toString());
                }
                XLog.d(TAG + " 已标记当前无云模板，previousRowId=" + (cloudTicketTemplate == null ? 0 : cloudTicketTemplate.getRowId()));
                mainHandler.post(() -> callback.onSuccess(true));
            } catch (Exception e) {
                XLog.e(TAG + " 标记当前无云模板失败", e);
                mainHandler.post(() -> callback.onError(I18nUtils.getString(R.string.qing_li_ben_di_yun_mo_ban_shi_bai)));
            }
        }, "cloud-template-local-mark-empty").start();
    }

    /**
     * True only when the marker exists, parses, and both rowId and url equal the given template's.
     * A successful replaceInternal deletes the marker, so a match means no import has happened
     * since clearAndMarkNoCurrent.
     */
    public synchronized boolean isNoCurrentMarkerFor(CloudTicketTemplate cloudTicketTemplate) {
        if (cloudTicketTemplate == null) {
            return false;
        }
        File marker = new File(getRootDirectory(), NO_CURRENT_FILE);
        if (!marker.isFile()) {
            return false;
        }
        try {
            JSONObject object = new JSONObject(readText(marker));
            return object.optLong("rowId") == cloudTicketTemplate.getRowId()
                    && TextUtils.equals(object.optString("url"), cloudTicketTemplate.getUrl());
        } catch (Exception e) {
            XLog.e(TAG + " 读取当前无云模板标记失败", e);
            return false;
        }
    }

    private synchronized int replaceInternal(CloudTicketTemplate cloudTicketTemplate, List<TemplateBean> templates) throws Exception {
        // A non-positive rowId is rejected; getCurrentCloudTemplate and matches also treat such
        // ids as no template.
        if (cloudTicketTemplate == null || cloudTicketTemplate.getRowId() <= 0) {
            throw new IllegalArgumentException("云端模板信息无效");
        }
        if (templates == null || templates.isEmpty()) {
            throw new IllegalArgumentException("请至少选择一个模板");
        }

        File rootDirectory = getRootDirectory();
        File stagingDirectory = new File(rootDirectory, STAGING_DIR);
        File currentDirectory = new File(rootDirectory, CURRENT_DIR);
        File backupDirectory = new File(rootDirectory, BACKUP_DIR);
        // Leftovers from an earlier failed run are removed so that mkdirs below and the later
        // renames start from an empty state.
        deleteRecursively(stagingDirectory);
        deleteRecursively(backupDirectory);

        // The folder was just deleted, so a false result here means it could not be created.
        if (!stagingDirectory.mkdirs()) {
            throw new IllegalStateException(I18nUtils.getString(R.string.wu_fa_chuang_jian_yun_mo_ban_lin_shi_mu_lu));
        }

        JSONArray templateArray = new JSONArray();
        // Each type maps to one file name, so types must be unique within a save.
        Set<String> typeSet = new HashSet<>();
        try {
            for (TemplateBean template : templates) {
                if (template == null || TextUtils.isEmpty(template.getTemplateType())
                        || TextUtils.isEmpty(template.getContent())) {
                    throw new IllegalArgumentException(I18nUtils.getString(R.string.yun_mo_ban_nei_rong_bu_wan_zheng));
                }
                // A second bean with the same type aborts the whole save, and the message names
                // that type.
                if (!typeSet.add(template.getTemplateType())) {
                    throw new IllegalArgumentException(I18nUtils.getString(R.string.yun_mo_ban_lei_xing_zhong_fu_b) + template.getTemplateType());
                }

                // Fills the content out with the type's defaults; when the merge yields null, the
                // raw content is kept.
                JSONObject contentJson = TemplateUtils.mergeDefaultTemplate(template.getTemplateType(), template.getContent());
                String standardContent = contentJson == null ? template.getContent() : contentJson.toString();
                // Parses only to validate: bad JSON throws and aborts the save before current is
                // touched.
                new JSONObject(standardContent);
                // Changes the caller's bean: a missing ID becomes a random UUID, and that ID is
                // stored in the manifest.
                if (TextUtils.isEmpty(template.getTemplateId())) {
                    template.setTemplateId(RandomUtils.getRandomUUID());
                }

                // For example, type "kitchen.v2" is stored as "kitchen_v2.json".
                String fileName = safeType(template.getTemplateType()) + ".json";
                writeText(new File(stagingDirectory, fileName), standardContent);

                JSONObject item = new JSONObject();
                item.put("templateType", template.getTemplateType());
                item.put("templateId", template.getTemplateId());
                item.put("templateName", template.getTemplateName());
                item.put("file", fileName);
                templateArray.put(item);
            }

            JSONObject manifest = new JSONObject();
            manifest.put("schemaVersion", SCHEMA_VERSION);
            manifest.put("rowId", cloudTicketTemplate.getRowId());
            manifest.put("cloudName", cloudTicketTemplate.getTplName());
            manifest.put("cloudUpdateTime", cloudTicketTemplate.getUpdateTime());
            manifest.put("cloudUrl", cloudTicketTemplate.getUrl());
            manifest.put("importedAt", System.currentTimeMillis());
            manifest.put("templates", templateArray);
            writeText(new File(stagingDirectory, MANIFEST_FILE), manifest.toString());

            // Current is moved aside first so staging can be renamed onto a free name; if this
            // rename fails, current is left as it was.
            if (currentDirectory.exists() && !currentDirectory.renameTo(backupDirectory)) {
                throw new IllegalStateException(I18nUtils.getString(R.string.wu_fa_bei_fen_yuan_ben_di_yun_mo_ban));
            }
            // When staging cannot take the current name, the backup is moved back so the previous
            // set stays readable.
            if (!stagingDirectory.renameTo(currentDirectory)) {
                if (backupDirectory.exists()) {
                    backupDirectory.renameTo(currentDirectory);
                }
                throw new IllegalStateException(I18nUtils.getString(R.string.wu_fa_ti_huan_ben_di_yun_mo_ban));
            }

            // Only after a successful swap are the old set and the no-current marker dropped.
            deleteRecursively(backupDirectory);
            deleteRecursively(new File(rootDirectory, NO_CURRENT_FILE));
        } catch (Exception e) {
            deleteRecursively(stagingDirectory);
            throw e;
        }

        XLog.d(TAG + " 本地云模板已替换，rowId=" + cloudTicketTemplate.getRowId()
                + "，name=" + cloudTicketTemplate.getTplName() + "，模板数=" + templateArray.length());
        // Equals the input size, because any invalid template aborts the save.
        return templateArray.length();
    }

    /**
     * An empty or null type returns every stored template; otherwise only that type. Read errors
     * are logged, and the templates collected before the error are still returned.
     */
    public synchronized List<TemplateBean> getTemplates(String templateType) {
        List<TemplateBean> result = new ArrayList<>();
        File rootDirectory = new File(getRootDirectory(), CURRENT_DIR);
        File manifest = new File(rootDirectory, MANIFEST_FILE);
        if (!manifest.isFile()) {
            return result;
        }

        try {
            JSONObject manifestJson = new JSONObject(readText(manifest));
            if (manifestJson.optInt("schemaVersion", -1) != SCHEMA_VERSION) {
                XLog.e(TAG + " 本地云模板版本不支持");
                return result;
            }

            long rowId = manifestJson.optLong("rowId");
            String cloudName = manifestJson.optString("cloudName");
            String cloudUpdateTime = manifestJson.optString("cloudUpdateTime");
            JSONArray array = manifestJson.optJSONArray("templates");
            if (array == null) {
                return result;
            }

            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                String type = item.optString("templateType");
                // Entries of other types are skipped before their files are read.
                if (!TextUtils.isEmpty(templateType) && !templateType.equals(type)) {
                    continue;
                }

                // readText throws on a missing file, ending the loop with whatever was collected
                // so far.
                String content = readText(new File(rootDirectory, item.optString("file")));
                new JSONObject(content);
                TemplateBean templateBean = new TemplateBean();
                templateBean.setTemplateType(type);
                templateBean.setTemplateName(item.optString("templateName"));
                String storedTemplateId = item.optString("templateId");
                // For example, rowId 12 and type "order" give "cloud_local_12_order".
                String fallbackTemplateId = TEMPLATE_ID_PREFIX + rowId + "_" + type;
                templateBean.setTemplateId(TextUtils.isEmpty(storedTemplateId) ? fallbackTemplateId : storedTemplateId);
                templateBean.setContent(content);
                // The shop name and create time fields carry the cloud template's name and update
                // time.
                templateBean.setShopName(cloudName);
                templateBean.setCreateTime(cloudUpdateTime);
                templateBean.setCloudLocalTemplate(true);
                result.add(templateBean);
            }
        } catch (Exception e) {
            XLog.e(TAG + " 读取本地云模板失败", e);
        }
        return result;
    }

    /**
     * Rebuilds the cloud template record from the manifest. Returns null when there is no
     * manifest, it cannot be parsed, or its rowId is not positive. The schema version is not
     * checked here.
     */
    public synchronized CloudTicketTemplate getCurrentCloudTemplate() {
        File manifest = new File(new File(getRootDirectory(), CURRENT_DIR), MANIFEST_FILE);
        if (!manifest.isFile()) {
            return null;
        }
        try {
            JSONObject manifestJson = new JSONObject(readText(manifest));
            CloudTicketTemplate cloudTicketTemplate = new CloudTicketTemplate();
            cloudTicketTemplate.setRowId(manifestJson.optLong("rowId"));
            cloudTicketTemplate.setTplName(manifestJson.optString("cloudName"));
            cloudTicketTemplate.setUpdateTime(manifestJson.optString("cloudUpdateTime"));
            cloudTicketTemplate.setUrl(manifestJson.optString("cloudUrl"));
            return cloudTicketTemplate.getRowId() > 0 ? cloudTicketTemplate : null;
        } catch (Exception e) {
            XLog.e(TAG + " 读取当前云模板槽位失败", e);
            return null;
        }
    }

    /**
     * Gives each bean the ID stored for its type in the current set, or else keeps its own ID. A
     * new UUID is drawn when the ID is empty or already used earlier in the list. For example, if
     * current holds type A with ID X, an incoming A with ID Y gets X, and a later B that also
     * carries X gets a new UUID.
     */
    public synchronized void assignStableTemplateIds(List<TemplateBean> templates) {
        Map<String, String> existingIds = new HashMap<>();
        for (TemplateBean existing : getTemplates(null)) {
            if (existing == null || TextUtils.isEmpty(existing.getTemplateType())
                    || TextUtils.isEmpty(existing.getTemplateId())) {
                continue;
            }
            existingIds.put(existing.getTemplateType(), existing.getTemplateId());
        }
        Set<String> usedIds = new HashSet<>();
        for (TemplateBean template : templates) {
            if (template == null || TextUtils.isEmpty(template.getTemplateType())) {
                continue;
            }
            String preferredId = existingIds.get(template.getTemplateType());
            if (TextUtils.isEmpty(preferredId)) {
                preferredId = template.getTemplateId();
            }
            String templateId = preferredId;
            // usedIds covers only this list, so uniqueness is checked within one call.
            if (TextUtils.isEmpty(templateId) || usedIds.contains(templateId)) {
                templateId = RandomUtils.getRandomUUID();
                if (!TextUtils.isEmpty(preferredId)) {
                    XLog.w(TAG + " 修复重复云模板ID，type=" + template.getTemplateType()
                            + "，name=" + template.getTemplateName()
                            + "，conflictedId=" + preferredId
                            + "，newId=" + templateId);
                }
            }
            template.setTemplateId(templateId);
            usedIds.add(templateId);
            XLog.d(TAG + " 分配云模板ID，type=" + template.getTemplateType()
                    + "，templateId=" + templateId
                    + "，name=" + template.getTemplateName());
        }
    }

    /**
     * Only the fallback IDs built in getTemplates carry this prefix; UUIDs assigned elsewhere
     * return false.
     */
    public boolean isLocalTemplateId(String templateId) {
        return !TextUtils.isEmpty(templateId) && templateId.startsWith(TEMPLATE_ID_PREFIX);
    }

    /**
     * Compares only the rowId and url against the stored manifest; the update time and schema
     * version play no part.
     */
    public synchronized boolean matches(CloudTicketTemplate cloudTicketTemplate) {
        if (cloudTicketTemplate == null || cloudTicketTemplate.getRowId() <= 0
                || TextUtils.isEmpty(cloudTicketTemplate.getUrl())) {
            return false;
        }
        File manifest = new File(new File(getRootDirectory(), CURRENT_DIR), MANIFEST_FILE);
        if (!manifest.isFile()) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(readText(manifest));
            return json.optLong("rowId") == cloudTicketTemplate.getRowId()
                    && cloudTicketTemplate.getUrl().equals(json.optString("cloudUrl"));
        } catch (Exception e) {
            XLog.e(TAG + " 校验本地云模板版本失败", e);
            return false;
        }
    }

    private File getRootDirectory() {
        // Depends on the application's static instance being set before any call; the result of
        // mkdirs is not checked here.
        File directory = new File(CustomApplicaiton.applicaiton.getFilesDir(), ROOT_DIR);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    /**
     * Truncates any existing file and writes the content as UTF-8.
     */
    private void writeText(File file, String content) throws Exception {
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            outputStream.write(content.getBytes(StandardCharsets.UTF_8));
            outputStream.flush();
        }
    }

    /**
     * A missing file throws with a localized message naming the file; otherwise the whole file is
     * read in 8 KB chunks and decoded as UTF-8.
     */
    private String readText(File file) throws Exception {
        if (!file.isFile()) {
            throw new IllegalStateException(I18nUtils.getString(R.string.ben_di_yun_mo_ban_wen_jian_bu_cun_zai_b) + file.getName());
        }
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

    private String safeType(String templateType) {
        // Every character outside letters, digits, underscore and hyphen becomes an underscore.
        return templateType.replaceAll("[^a-zA-Z0-9_-]", "_");
    }

    /**
     * Deletes children depth first, because a directory must be empty before File.delete succeeds.
     * Failures are only logged, so callers carry on; null or missing paths return at once.
     */
    private void deleteRecursively(File file) {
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
        if (!file.delete()) {
            XLog.d(TAG + " 文件删除失败，file=" + file.getAbsolutePath());
        }
    }
}
