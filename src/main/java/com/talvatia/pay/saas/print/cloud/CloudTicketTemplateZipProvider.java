/*
 * Writes the chosen templates into a zip in the app cache directory on a new thread: one JSON
 * entry per template under templates/ plus manifest.json listing each entry's type, id, name and
 * file with a schema version and creation time. Templates with no type or content are skipped. A
 * repeated type or id, content that is not JSON, or no usable template aborts the run, deletes the
 * partial file and reports a message through onError. Beans are changed in place, getting merged
 * content and a generated id when theirs is empty. Both callbacks run on the worker thread.
 */
package com.talvatia.pay.saas.print.cloud;

import android.content.Context;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.print.TemplateUtils;
import com.talvatia.pay.saas.print.bean.TemplateBean;
import com.talvatia.pay.saas.utils.RandomUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class CloudTicketTemplateZipProvider implements CloudTicketTemplateManager.ZipProvider {
    private static final String TAG = "CloudTicketTemplateZip";
    /**
     * Written into the manifest as schemaVersion.
     */
    private static final int SCHEMA_VERSION = 1;

    private final Context context;
    private final List<TemplateBean> templates;

    public CloudTicketTemplateZipProvider(Context context, List<TemplateBean> templates) {
        // Only the application context is kept, and it is used for the cache directory.
        this.context = context.getApplicationContext();
        // The list is copied, but the beans are shared and are modified by createZip.
        this.templates = new ArrayList<>(templates);
    }

    @Override
    public void createZip(CloudTicketTemplateManager.Callback<File> callback) {
        new Thread(() -> {
            // The millisecond timestamp in the name keeps files from successive runs apart.
            File zipFile = new File(context.getCacheDir(), "ticket_template_" + System.currentTimeMillis() + ".zip");
            XLog.d(TAG + " 开始打包，选择模板数=" + templates.size() + I18nUtils.getString(R.string.dwen_jian) + zipFile.getAbsolutePath());
            // try-with-resources closes the stream before the catch block runs, so the partial
            // file is closed by the time it is deleted.
            try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile))) {
                JSONArray manifestTemplates = new JSONArray();
                Set<String> types = new HashSet<>();
                Set<String> templateIds = new HashSet<>();
                for (TemplateBean template : templates) {
                    if (template == null || TextUtils.isEmpty(template.getTemplateType()) || TextUtils.isEmpty(template.getContent())) {
                        XLog.d(TAG + " 跳过无效模板，type=" + (template == null ? "null" : template.getTemplateType()));
                        continue;
                    }
                    // Each type may appear once because its entry file name is built from the
                    // type; a second template of the same type aborts the whole zip.
                    if (!types.add(template.getTemplateType())) {
                        throw new IllegalStateException(I18nUtils.getString(R.string.yun_mo_ban_lei_xing_zhong_fu_b) + template.getTemplateType());
                    }
                    String content = template.getContent();
                    // When merging with the default template succeeds the merged JSON replaces the
                    // content, both in the zip and on the bean; otherwise parsing the raw content
                    // makes any invalid JSON throw and end the run.
                    JSONObject mergedTemplate = TemplateUtils.mergeDefaultTemplate(template.getTemplateType(), content);
                    if (mergedTemplate != null) {
                        content = mergedTemplate.toString();
                        template.setContent(content);
                        XLog.d(TAG + " 上传前已合并模板，type=" + template.getTemplateType());
                    } else {
                        // Validates that the content is well-formed JSON
                        new JSONObject(content);
                    }
                    // A missing template id is filled with a random UUID on the bean, so the
                    // manifest always carries an id.
                    if (TextUtils.isEmpty(template.getTemplateId())) {
                        template.setTemplateId(RandomUtils.getRandomUUID());
                    }
                    if (!templateIds.add(template.getTemplateId())) {
                        throw new IllegalStateException(I18nUtils.getString(R.string.yun_mo_ban_idzhong_fu_b) + template.getTemplateId());
                    }
                    // Entry names look like templates/<type>.json, with characters outside
                    // letters, digits, underscore and hyphen replaced.
                    String fileName = "templates/" + safeType(template.getTemplateType()) + ".json";
                    writeEntry(zos, fileName, content);
                    XLog.d(TAG + " 已加入模板，type=" + template.getTemplateType() + "，templateId=" + template.getTemplateId()
                            + "，name=" + template.getTemplateName() + "，bytes=" + content.getBytes(StandardCharsets.UTF_8).length);
                    JSONObject item = new JSONObject();
                    item.put("templateType", template.getTemplateType());
                    item.put("templateId", template.getTemplateId());
                    item.put("templateName", template.getTemplateName());
                    item.put("file", fileName);
                    manifestTemplates.put(item);
                }
                // Reached only when every template was skipped, e.g. all had empty content.
                if (manifestTemplates.length() == 0) {
                    throw new IllegalStateException(I18nUtils.getString(R.string.mei_you_ke_da_bao_de_piao_ju_mo_ban));
                }
                JSONObject manifest = new JSONObject();
                manifest.put("schemaVersion", SCHEMA_VERSION);
                manifest.put("createdAt", System.currentTimeMillis());
                manifest.put("templates", manifestTemplates);
                writeEntry(zos, "manifest.json", manifest.toString());
            } catch (Exception e) {
                if (zipFile.exists()) {
                    zipFile.delete();
                }
                XLog.e(TAG + " 打包失败", e);
                callback.onError(TextUtils.isEmpty(e.getMessage()) ? I18nUtils.getString(R.string.piao_ju_mo_ban_da_bao_shi_bai) : e.getMessage());
                return;
            }
            XLog.d(TAG + " 打包完成，文件=" + zipFile.getAbsolutePath() + "，bytes=" + zipFile.length());
            // Runs only after the stream is closed, so the file is complete when handed over.
            callback.onSuccess(zipFile);
        }, "ticket-template-zip").start();
    }

    /**
     * Writes one complete entry with its content in UTF-8.
     */
    private void writeEntry(ZipOutputStream zos, String name, String content) throws Exception {
        zos.putNextEntry(new ZipEntry(name));
        zos.write(content.getBytes(StandardCharsets.UTF_8));
        zos.closeEntry();
    }

    /**
     * Replaces each character outside letters, digits, underscore and hyphen with an underscore,
     * e.g. "a b/c" becomes "a_b_c".
     */
    private String safeType(String type) {
        return type.replaceAll("[^a-zA-Z0-9_-]", "_");
    }
}
