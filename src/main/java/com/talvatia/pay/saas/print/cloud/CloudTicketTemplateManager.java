/*
 * Keeps ticket-template records on the server in step with the local cloud-template cache held by
 * CloudLocalTemplateStore, covering merchant, provider and shop records. It builds or downloads
 * template zip files, uploads them, and saves, updates or deletes the records. Nearly every public
 * method is a chain of asynchronous steps joined by nested Callback objects: each step starts only
 * after the previous one succeeds, and a failure is usually passed unchanged to the caller's
 * onError. Temporary zip files made or downloaded along the way are removed once the step that
 * reads them has finished, on both the success and the error path. Shop backups are kept as at
 * most two normal records sorted newest first, and the record named ORIGINAL_TEMPLATE_NAME is kept
 * out of those slots and handled by its own backup and restore paths. The singleton's only shared
 * state is the optional zip provider and a main-thread handler.
 */
package com.talvatia.pay.saas.print.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpFile;
import com.talvatia.pay.http.HttpManager;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.OnDownloadListener;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.print.TemplateUtils;
import com.talvatia.pay.saas.print.bean.TemplateBean;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 云端小票模板业务总入口。
 *
 * <p>该类统一管理以下链路：
 * <ol>
 *   <li>服务商/商户模板保存：先调用 zip provider 生成压缩包，再上传 zip，
 *   最后把上传返回的 zip 地址写入模板资料接口。</li>
 *   <li>门店云备份：每个门店保留最新两个普通备份槽位，登录时恢复最新一份；
 *   门店没有普通槽位时使用商户默认云模板初始化。</li>
 *   <li>原始模板恢复包：名称为 {@link #ORIGINAL_TEMPLATE_NAME} 的隐藏记录，
 *   保存 {@code templateType -> templateId} 绑定快照，用于回退到最初的模板绑定。</li>
 * </ol>
 *
 * <p>原始模板记录不计入门店普通备份槽位，也不作为本地模板内容读取。
 *
 * <p>{@link #download} 的结果回调在主线程执行。
 */
public class CloudTicketTemplateManager {

    /**
     * Result channel for each asynchronous operation in this manager: a chain ends by calling
     * onSuccess with its result or onError with a message ready to show, which is either a
     * localized string or the server's msg text.
     */
    public interface Callback<T> {
        void onSuccess(T data);

        void onError(String message);
    }

    /** 本地 zip provider，由具体的模板导出实现生成压缩包文件。 */
    public interface ZipProvider {
        /**
         * The file handed back belongs to the manager from then on: prepareAndSave deletes it
         * after the upload and save attempt, whether or not they succeed. It must pass validateZip
         * (an existing .zip file of 1 byte up to 2 MB), or the upload is rejected before any
         * request is sent.
         */
        void createZip(Callback<File> callback);
    }

    private static final String TAG = "CloudTicketTemplate";
    /** 原始模板记录的模板名，用于识别隐藏的原始模板恢复包；固定不随应用语言变化，界面显示用 cloud_ticket_template_original。 */
    public static final String ORIGINAL_TEMPLATE_NAME = "Original template";
    /** 上传和下载模板 ZIP 的大小上限（2MB）。 */
    private static final long MAX_ZIP_SIZE = 2L * 1024L * 1024L;
    /**
     * Created eagerly when the class loads, so getInstance never returns null and all callers
     * share the same zip provider and handler.
     */
    private static final CloudTicketTemplateManager INSTANCE = new CloudTicketTemplateManager();

    /**
     * Bound to the main looper. Only download uses it, posting its result so that callers of
     * download get onSuccess and onError on the main thread, whatever thread the download listener
     * runs on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared default provider used by the two-argument prepareAndSave. While it is null, that
     * method fails at once with a localized error.
     */
    private ZipProvider zipProvider;

    public static CloudTicketTemplateManager getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the shared provider for later calls; passing null makes hasZipProvider return false
     * again.
     */
    public void setZipProvider(ZipProvider zipProvider) {
        this.zipProvider = zipProvider;
    }

    public boolean hasZipProvider() {
        return zipProvider != null;
    }

    /**
     * Reads zipProvider at call time, so a provider set later does not affect a save that is
     * already running.
     */
    public void prepareAndSave(CloudTicketTemplateSaveRequest request, Callback<Long> callback) {
        prepareAndSave(request, zipProvider, callback);
    }

    /** 生成模板 ZIP 并上传，随后保存或覆盖模板资料，结束后删除临时 ZIP。 */
    public void prepareAndSave(CloudTicketTemplateSaveRequest request, ZipProvider provider,
                               Callback<Long> callback) {
        // A null provider fails before any zip or network work, so there is nothing to clean up.
        if (provider == null) {
            callback.onError(I18nUtils.getString(R.string.piao_ju_mo_ban_da_bao_gui_ze_shang_wei_pei_zhi));
            return;
        }
        // The order is fixed: zip, then upload, then save. The saved record points at the URL the
        // upload returns, so the save step cannot start any earlier.
        provider.createZip(new Callback<File>() {
            @Override
            public void onSuccess(final File zip) {
                uploadZip(zip, new Callback<String>() {
                    @Override
                    public void onSuccess(String url) {
                        replaceOrSave(request, url, new Callback<Long>() {
                            @Override
                            public void onSuccess(Long rowId) {
                                // The zip is deleted before the caller is notified on every branch
                                // after it exists; the caller receives only the row id, never the
                                // file.
                                deleteTemporaryZip(zip);
                                callback.onSuccess(rowId);
                            }

                            @Override
                            public void onError(String message) {
                                deleteTemporaryZip(zip);
                                callback.onError(message);
                            }
                        });
                    }

                    @Override
                    public void onError(String message) {
                        deleteTemporaryZip(zip);
                        callback.onError(message);
                    }
                });
            }

            @Override
            public void onError(String message) {
                // If zipping fails no file exists yet, so the error is passed on without cleanup.
                callback.onError(message);
            }
        });
    }

    /** 覆盖保存时先删除旧模板；旧模板是商户默认模板时先取消默认标记。 */
    private void replaceOrSave(final CloudTicketTemplateSaveRequest request, final String url,
                               final Callback<Long> callback) {
        // Without overwrite, the new record is simply added. With overwrite, the old record is
        // removed first and the new one saved afterwards, so a failed delete saves nothing.
        if (!request.isOverwrite()) {
            saveTemplate(request, url, callback);
            return;
        }

        final CloudTicketTemplate old = request.getOverwriteTemplate();
        final Callback<Boolean> deleteCallback = new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                saveTemplate(request, url, callback);
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        };
        // A merchant record that is the default is unmarked before deletion. Provider records and
        // non-default merchant records go straight to deletion.
        if (request.getScope() == CloudTicketTemplateSaveRequest.Scope.MERCHANT && old.isMchntDefault()) {
            markMerchantDefault(old.getRowId(), false, new Callback<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    deleteTemplate(request, deleteCallback);
                }

                @Override
                public void onError(String message) {
                    callback.onError(message);
                }
            });
        } else {
            deleteTemplate(request, deleteCallback);
        }
    }

    /** 删除覆盖保存目标。服务商模板删除需要额外携带登录账号和安全码。 */
    private void deleteTemplate(CloudTicketTemplateSaveRequest request, final Callback<Boolean> callback) {
        HttpParams params = HttpUtils.getHttpParams();
        // The row id comes from the request's overwrite template, so this overload is only reached
        // after replaceOrSave has seen isOverwrite as true.
        params.put("rowId", String.valueOf(request.getOverwriteTemplate().getRowId()));
        HttpUri uri;
        // Provider records need the provider account and security code on the delete call;
        // merchant records are identified by rowId alone.
        if (request.getScope() == CloudTicketTemplateSaveRequest.Scope.PROVIDER) {
            uri = HttpUri.DELETE_PROVIDER_TICKET_TEMPLATE;
            params.put("account", request.getAccount());
            params.put("secCode", request.getSecurityCode());
        } else {
            uri = HttpUri.DELETE_MCHNT_TICKET_TEMPLATE;
        }
        // The response carries no data that is used: only value.success is checked, and a failure
        // takes the server message through errorMessage.
        HttpUtils.asyncWithUri(uri, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus value) {
                if (value.success) {
                    callback.onSuccess(true);
                } else {
                    callback.onError(errorMessage(value));
                }
            }
        });
    }

    /** 删除指定云模板；商户默认模板会先取消默认标记再删除。 */
    public void deleteTemplate(final CloudTicketTemplate template,
                               final CloudTicketTemplateSaveRequest.Scope scope,
                               final String account, final String secCode,
                               final Callback<Boolean> callback) {
        // A missing template or a rowId of 0 or less is rejected before logging or calling the
        // server, so no request is sent for a record that has no row.
        if (template == null || template.getRowId() <= 0) {
            callback.onError(I18nUtils.getString(R.string.yun_duan_mo_ban_xin_xi_wu_xiao_1));
            return;
        }
        XLog.d(TAG + " 开始删除云模板，rowId=" + template.getRowId() + "，scope="
                + scope + "，name=" + template.getTplName());
        // Wraps the caller's callback only to log the outcome. Both a failed unmark and the final
        // delete result reach the caller through it.
        final Callback<Boolean> deleteCallback = new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                XLog.d(TAG + " 云模板删除成功，rowId=" + template.getRowId());
                callback.onSuccess(true);
            }

            @Override
            public void onError(String message) {
                XLog.e(TAG + " 云模板删除失败，rowId=" + template.getRowId() + "，message=" + message);
                callback.onError(message);
            }
        };
        // Same order as replaceOrSave: a merchant default is unmarked first, and if unmarking
        // fails the delete is not attempted.
        if (scope == CloudTicketTemplateSaveRequest.Scope.MERCHANT && template.isMchntDefault()) {
            markMerchantDefault(template.getRowId(), false, new Callback<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    deleteTemplate(template.getRowId(), scope, account, secCode, deleteCallback);
                }

                @Override
                public void onError(String message) {
                    deleteCallback.onError(message);
                }
            });
        } else {
            deleteTemplate(template.getRowId(), scope, account, secCode, deleteCallback);
        }
    }

    /** 按服务商/商户范围调用对应删除资料接口。 */
    private void deleteTemplate(long rowId, CloudTicketTemplateSaveRequest.Scope scope,
                                String account, String secCode, final Callback<Boolean> callback) {
        // Builds the same request as the request-based overload, but takes rowId, account and
        // secCode directly, so the public delete works without a save request.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("rowId", String.valueOf(rowId));
        HttpUri uri;
        if (scope == CloudTicketTemplateSaveRequest.Scope.PROVIDER) {
            uri = HttpUri.DELETE_PROVIDER_TICKET_TEMPLATE;
            params.put("account", account);
            params.put("secCode", secCode);
        } else {
            uri = HttpUri.DELETE_MCHNT_TICKET_TEMPLATE;
        }
        HttpUtils.asyncWithUri(uri, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus value) {
                if (value.success) {
                    callback.onSuccess(true);
                } else {
                    callback.onError(errorMessage(value));
                }
            }
        });
    }

    /** 设置或取消商户默认小票模板。 */
    public void markMerchantDefault(long rowId, boolean isDefault, final Callback<Boolean> callback) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("rowId", String.valueOf(rowId));
        // The flag is sent as text: true becomes "1" and false becomes "0".
        params.put("markFlag", isDefault ? "1" : "0");
        XLog.d(TAG + " 设置商户默认云模板，rowId=" + rowId + "，markFlag=" + (isDefault ? "1" : "0"));
        HttpUtils.asyncWithUri(HttpUri.MARK_MCHNT_DEFAULT_TICKET_TEMPLATE, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus value) {
                if (value.success) {
                    XLog.d(TAG + " 设置商户默认云模板成功，rowId=" + rowId
                            + "，markFlag=" + (isDefault ? "1" : "0"));
                    callback.onSuccess(true);
                } else {
                    XLog.e(TAG + " 设置商户默认云模板失败，rowId=" + rowId
                            + "，markFlag=" + (isDefault ? "1" : "0")
                            + "，message=" + errorMessage(value));
                    callback.onError(errorMessage(value));
                }
            }
        });
    }

    /** 清理本次生成的临时 ZIP 文件，删除结果不影响业务结果。 */
    private void deleteTemporaryZip(File zip) {
        // The result of delete is ignored. A file that cannot be removed stays in place, and the
        // business result is reported unchanged.
        if (zip != null && zip.exists()) {
            zip.delete();
        }
    }

    /** 校验并上传 ZIP 文件，成功时回调服务端返回的模板地址。 */
    public void uploadZip(File zip, final Callback<String> callback) {
        // Validation runs locally first. An empty string from validateZip means the file is
        // acceptable; any other text is the error passed to the caller, and no request is made.
        String message = validateZip(zip);
        if (!TextUtils.isEmpty(message)) {
            callback.onError(message);
            return;
        }
        HttpFile httpFile = new HttpFile();
        // The file is posted under the form key file, and the request is flagged as a long request
        // in HttpParams.
        httpFile.setKey("file");
        httpFile.setFilePath(zip.getAbsolutePath());
        XLog.d(TAG + " 开始上传ZIP，file=" + zip.getAbsolutePath() + "，bytes=" + zip.length());
        HttpParams params = HttpUtils.getHttpParams();
        params.httpFiles = Arrays.asList(httpFile);
        params.longRequest = true;
        HttpUtils.asyncWithUri(HttpUri.UPLOAD_TICKET_TEMPLATE_ZIP, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus value) {
                // Success needs both the success flag and a non-empty obj. A successful response
                // with no URL is treated as a failure, and its message then comes from
                // errorMessage, which falls back to the generic text when msg is empty.
                if (value.success && value.obj != null && !TextUtils.isEmpty(value.obj.toString())) {
                    String url = value.obj.toString();
                    XLog.d(TAG + " ZIP上传成功，templateUrl=" + url);
                    callback.onSuccess(url);
                } else {
                    XLog.e(TAG + " ZIP上传失败，message=" + errorMessage(value));
                    callback.onError(errorMessage(value));
                }
            }
        });
    }

    /** 查询当前商户可用的小票模板列表。 */
    public void queryMerchantTemplates(Callback<List<CloudTicketTemplate>> callback) {
        // Merchant and shop list queries pass null account and security code to queryTemplates;
        // only the provider query fills them.
        queryTemplates(HttpUri.QUERY_MCHNT_TICKET_TEMPLATE_LIST, null, null, callback);
    }

    /** 查询商户默认云模板。没有默认模板时成功回调返回 null。 */
    public void queryMerchantDefaultTemplate(final Callback<CloudTicketTemplate> callback) {
        HttpParams params = HttpUtils.getHttpParams();
        XLog.d(TAG + " 开始查询商户默认云模板");
        HttpUtils.asyncWithUri(HttpUri.GET_MCHNT_DEFAULT_TICKET_TEMPLATE, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus value) {
                if (!value.success) {
                    XLog.e(TAG + " 查询商户默认云模板失败，message=" + errorMessage(value));
                    callback.onError(errorMessage(value));
                    return;
                }
                // An absent body, an empty string or the literal text null (in any case) all mean
                // the merchant has no default. These are reported as success with null rather than
                // as an error.
                if (value.obj == null || TextUtils.isEmpty(value.obj.toString())
                        || "null".equalsIgnoreCase(value.obj.toString())) {
                    XLog.d(TAG + " 当前商户未设置默认云模板");
                    callback.onSuccess(null);
                    return;
                }
                try {
                    // Parse failures surface as RuntimeException and are caught below. A parsed
                    // object with rowId 0 or less counts as no default. A valid row without a URL
                    // is an error, since download would reject it.
                    CloudTicketTemplate template = ObjectJsonMapper.parseJsonObject(
                            value.obj.toString(), CloudTicketTemplate.class);
                    if (template == null || template.getRowId() <= 0) {
                        XLog.d(TAG + " 当前商户未设置有效的默认云模板");
                        callback.onSuccess(null);
                        return;
                    }
                    if (TextUtils.isEmpty(template.getUrl())) {
                        XLog.e(TAG + " 商户默认云模板缺少下载地址，rowId=" + template.getRowId());
                        callback.onError(I18nUtils.getString(R.string.shang_hu_mo_ren_yun_mo_ban_xia_zai_di_zhi_wei_kong));
                        return;
                    }
                    XLog.d(TAG + " 查询商户默认云模板成功，rowId=" + template.getRowId()
                            + "，name=" + template.getTplName()
                            + "，updateTime=" + template.getUpdateTime());
                    callback.onSuccess(template);
                } catch (RuntimeException e) {
                    XLog.e(TAG + " 商户默认云模板数据解析失败", e);
                    callback.onError(I18nUtils.getString(R.string.shang_hu_mo_ren_yun_mo_ban_shu_ju_ge_shi_bu_zheng_que));
                }
            }
        });
    }

    /** 查询服务商账号下的小票模板列表，需要服务商账号和安全码。 */
    public void queryProviderTemplates(String account, String secCode,
                                       Callback<List<CloudTicketTemplate>> callback) {
        queryTemplates(HttpUri.QUERY_PROVIDER_TICKET_TEMPLATE_LIST, account, secCode, callback);
    }

    /** 查询门店云模板记录列表（包含原始模板记录）。 */
    public void queryShopTemplates(Callback<List<CloudTicketTemplate>> callback) {
        queryTemplates(HttpUri.QUERY_SHOP_TICKET_TEMPLATE_LIST, null, null, callback);
    }

    /** 原始模板是隐藏恢复包，列表展示和自动恢复要把它和普通备份区分开。 */
    public static boolean isOriginalTemplate(CloudTicketTemplate template) {
        // Matching is by exact, case-sensitive name only. Any record whose name equals
        // ORIGINAL_TEMPLATE_NAME is treated as the hidden recovery package, and a null template
        // never matches.
        return template != null && ORIGINAL_TEMPLATE_NAME.equals(template.getTplName());
    }

    /** 返回可切换的门店模板版本，排除隐藏的原始模板包。 */
    public void queryShopTemplateVersions(final Callback<List<CloudTicketTemplate>> callback) {
        queryShopTemplates(new Callback<List<CloudTicketTemplate>>() {
            @Override
            public void onSuccess(List<CloudTicketTemplate> data) {
                // The list passed on is freshly built: at most two normal records, newest first,
                // with the current flag already set on them.
                callback.onSuccess(buildShopTemplateVersions(data));
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    /** 返回门店模板版本列表，并在末尾附上原始模板记录。 */
    public void queryLocalTemplateEntries(final Callback<List<CloudTicketTemplate>> callback) {
        queryShopTemplates(new Callback<List<CloudTicketTemplate>>() {
            @Override
            public void onSuccess(List<CloudTicketTemplate> data) {
                // Originals are collected before buildShopTemplateVersions runs, because that
                // method drops them. They are then appended after the versions in server order, so
                // a response [v1, original, v2] comes out as the two versions newest first,
                // followed by the original.
                List<CloudTicketTemplate> originals = new ArrayList<>();
                for (CloudTicketTemplate template : data) {
                    if (isOriginalTemplate(template)) {
                        originals.add(template);
                    }
                }
                List<CloudTicketTemplate> result = buildShopTemplateVersions(data);
                result.addAll(originals);
                callback.onSuccess(result);
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    /**
     * 确保门店存在原始模板恢复包：不存在时新建；已存在时下载其绑定，
     * 只为其中还没有的模板类型补充绑定，有新增时重新上传并更新该记录。
     */
    public void ensureOriginalTemplateBackup(final Context context,
                                             final List<TemplateBean> selectedTemplates,
                                             final Callback<Boolean> callback) {
        queryShopTemplates(new Callback<List<CloudTicketTemplate>>() {
            @Override
            public void onSuccess(List<CloudTicketTemplate> data) {
                // Only the first record carrying the original name is used; any further ones are
                // ignored.
                CloudTicketTemplate original = null;
                for (CloudTicketTemplate template : data) {
                    if (isOriginalTemplate(template)) {
                        original = template;
                        break;
                    }
                }
                final CloudTicketTemplate existingOriginal = original;
                // With no original record yet, the method starts from empty bindings and a null
                // record, which makes persistOriginalBindings create a new record.
                if (existingOriginal == null) {
                    persistOriginalBindings(context, null, new LinkedHashMap<String, String>(),
                            selectedTemplates, callback);
                    return;
                }
                download(context, existingOriginal, new Callback<File>() {
                    @Override
                    public void onSuccess(File zip) {
                        // The existing snapshot is read first, so types already in it keep their
                        // first recorded value; only types missing from it are added later.
                        new CloudOriginalTemplateBindingArchive().read(zip, new Callback<Map<String, String>>() {
                            @Override
                            public void onSuccess(Map<String, String> data) {
                                // The downloaded file is deleted as soon as the map is read,
                                // before any further network work.
                                deleteTemporaryZip(zip);
                                persistOriginalBindings(context, existingOriginal, data,
                                        selectedTemplates, callback);
                            }

                            @Override
                            public void onError(String message) {
                                deleteTemporaryZip(zip);
                                callback.onError(message);
                            }
                        });
                    }

                    @Override
                    public void onError(String message) {
                        callback.onError(message);
                    }
                });
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    /** 合并原始模板绑定；有变化时打包上传，并新增或更新原始模板记录。 */
    private void persistOriginalBindings(final Context context,
                                         final CloudTicketTemplate original,
                                         Map<String, String> init,
                                         List<TemplateBean> selectedTemplates,
                                         final Callback<Boolean> callback) {
        // A new LinkedHashMap is used, so the map passed in is not modified and keys keep
        // insertion order: existing bindings first, newly added types after them.
        final Map<String, String> bindings = new LinkedHashMap<>();
        if (init != null) {
            bindings.putAll(init);
        }
        // Snapshot of the current selection per template type. It is used when
        // TemplateUtils.isIsHelper is false.
        Map<String, String> selected = TemplateUtils.getSelectTemplateIdMap();
        Map<String, String> boundIds = new LinkedHashMap<>();
        // Maps each template type to the id of the template held in the local cloud store, so that
        // a selection pointing at one of those cloud templates can be recognized below. A later
        // entry of the same type replaces an earlier one.
        for (TemplateBean template : CloudLocalTemplateStore.getInstance().getTemplates(null)) {
            if (template != null && !TextUtils.isEmpty(template.getTemplateType())) {
                boundIds.put(template.getTemplateType(), template.getId());
            }
        }
        // A missing record always counts as a change, so the first call uploads a snapshot even
        // when no type is added.
        boolean changed = original == null;
        if (selectedTemplates != null) {
            for (TemplateBean template : selectedTemplates) {
                // Types already present in the snapshot are never overwritten. Null beans and
                // beans without a type are skipped.
                if (template == null || TextUtils.isEmpty(template.getTemplateType())
                        || bindings.containsKey(template.getTemplateType())) {
                    continue;
                }
                // The source of the selected id depends on TemplateUtils.isIsHelper: in that mode
                // it is the per-type local user template, otherwise the selection map read above.
                String templateId = TemplateUtils.isIsHelper()
                        ? TemplateUtils.getLocalUserTemplate(template.getTemplateType())
                        : selected.get(template.getTemplateType());
                // 没有有效的原选择，或选中的是云模板/本地模板时，记为系统默认模板
                if (TextUtils.isEmpty(templateId) || "-1".equals(templateId)
                        || TextUtils.equals(templateId, boundIds.get(template.getTemplateType()))
                        || CloudLocalTemplateStore.getInstance().isLocalTemplateId(templateId)) {
                    // Example: type A is selected as "12" while the store holds A with id "12".
                    // The third test matches, and A is stored as __system_default__. If A were
                    // selected as "7", which is neither empty, -1, the store's id nor a local id,
                    // then "7" would be stored as it is.
                    templateId = "__system_default__";
                }
                bindings.put(template.getTemplateType(), templateId);
                changed = true;
            }
        }
        // An existing record with nothing new to add is reported as success without creating,
        // uploading or updating anything.
        if (!changed) {
            callback.onSuccess(true);
            return;
        }
        // The bindings map is packed into a zip and uploaded. The original record is then created,
        // or pointed at the new URL, under the fixed name.
        new CloudOriginalTemplateBindingArchive().create(context, bindings, new Callback<File>() {
            @Override
            public void onSuccess(final File zip) {
                uploadZip(zip, new Callback<String>() {
                    @Override
                    public void onSuccess(String url) {
                        // The record passed to refresh is not used; only the outcome matters, and
                        // the temporary zip is removed on both outcomes.
                        Callback<CloudTicketTemplate> refresh = new Callback<CloudTicketTemplate>() {
                            @Override
                            public void onSuccess(CloudTicketTemplate data) {
                                deleteTemporaryZip(zip);
                                callback.onSuccess(true);
                            }

                            @Override
                            public void onError(String message) {
                                deleteTemporaryZip(zip);
                                callback.onError(message);
                            }
                        };
                        if (original == null) {
                            saveShopTemplate(ORIGINAL_TEMPLATE_NAME, url, refresh);
                        } else {
                            updateShopTemplate(original, ORIGINAL_TEMPLATE_NAME, url, refresh);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        deleteTemporaryZip(zip);
                        callback.onError(message);
                    }
                });
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    /** 下载原始模板包并恢复其中的模板绑定，成功后删除原始模板记录并清空本地云模板缓存。 */
    public void restoreOriginalTemplate(final Context context, final CloudTicketTemplate original,
                                        final Callback<Integer> callback) {
        // Only a record carrying the original name is accepted. A null record or a normal backup
        // fails here without downloading.
        if (!isOriginalTemplate(original)) {
            callback.onError(I18nUtils.getString(R.string.yuan_shi_mo_ban_xin_xi_wu_xiao));
            return;
        }
        download(context, original, new Callback<File>() {
            @Override
            public void onSuccess(File zip) {
                new CloudOriginalTemplateBindingArchive().read(zip, new Callback<Map<String, String>>() {
                    @Override
                    public void onSuccess(Map<String, String> bindings) {
                        deleteTemporaryZip(zip);
                        // The steps run in this order: restore the bindings, then delete the
                        // record, then clear the cache. The record is deleted only after the
                        // bindings are back, so a failed restore leaves the recovery package on
                        // the server.
                        TemplateUtils.restoreOriginalTemplateBindings(bindings, status -> {
                            if (status == null || !status.success) {
                                callback.onError(status == null
                                        ? I18nUtils.getString(R.string.hui_fu_yuan_shi_mo_ban_shi_bai)
                                        : errorMessage(status));
                                return;
                            }
                            deleteShopTemplate(original.getRowId(), new Callback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean data) {
                                    // The number reported is the count of type bindings in the
                                    // snapshot, not the number of templates restored.
                                    clearCurrentCloudAfterOriginalRestore(bindings.size(), callback);
                                }

                                @Override
                                public void onError(String message) {
                                    // By this point the bindings are already restored. The error
                                    // text is a localized prefix followed by the message from the
                                    // failed record delete.
                                    callback.onError(I18nUtils.getString(R.string.yuan_shi_mo_ban_yi_hui_fu_ddan_qing_li_ji_lu_shi_bai_b) + message);
                                }
                            });
                        });
                    }

                    @Override
                    public void onError(String message) {
                        deleteTemporaryZip(zip);
                        callback.onError(message);
                    }
                });
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    /** 原始模板恢复后清空本地云模板缓存；仍有门店版本时标记当前无版本。 */
    private void clearCurrentCloudAfterOriginalRestore(final int current,
                                                       final Callback<Integer> callback) {
        // Queries again after the delete, so the list reflects the server after the original
        // record is gone.
        queryShopTemplateVersions(new Callback<List<CloudTicketTemplate>>() {
            @Override
            public void onSuccess(List<CloudTicketTemplate> profiles) {
                Callback<Boolean> done = new Callback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean successful) {
                        callback.onSuccess(current);
                    }

                    @Override
                    public void onError(String message) {
                        callback.onError(message);
                    }
                };
                // With no normal versions the cache is simply cleared. Otherwise the newest
                // version is handed to clearAndMarkNoCurrent, and restoreShopBackup and
                // buildShopTemplateVersions later check that version through isNoCurrentMarkerFor.
                if (profiles.isEmpty()) {
                    CloudLocalTemplateStore.getInstance().clear(done);
                } else {
                    CloudLocalTemplateStore.getInstance().clearAndMarkNoCurrent(
                            profiles.get(0), done);
                }
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    /** 把模板打包保存为门店云备份：槽位不足两个时新增，否则覆盖最旧的槽位。 */
    public void prepareAndSaveShopBackup(Context context,
                                         final String name, List<TemplateBean> templates,
                                         final Callback<Integer> callback) {
        // A null update target lets the slot rotation in saveOrUpdateShopTemplate decide between
        // adding a record and overwriting the oldest.
        prepareAndPersistShopBackup(context, name, null, templates, callback);
    }

    /** 用给定模板重新生成并更新当前门店云备份。 */
    private void prepareAndUpdateCurrentShopBackup(Context context, List<TemplateBean> templates,
                                                   Callback<Integer> callback) {
        // The store's current cloud template supplies both the record to update and its name, so
        // an edit keeps the same slot and name.
        CloudTicketTemplate current = CloudLocalTemplateStore.getInstance().getCurrentCloudTemplate();
        if (current == null) {
            callback.onError(I18nUtils.getString(R.string.dang_qian_ben_di_yun_duan_mo_ban_bu_cun_zai));
            return;
        }
        prepareAndPersistShopBackup(context, current.getTplName(), current, templates, callback);
    }

    /** 生成门店云备份；updateTarget 为空时新增或轮换槽位，否则更新该槽位。 */
    private void prepareAndPersistShopBackup(Context context, final String name,
                                             final CloudTicketTemplate updateTarget,
                                             final List<TemplateBean> templates,
                                             final Callback<Integer> callback) {
        // Runs before the zip is built, so the ids assigned here are the ones packed into the zip
        // and later stored by replace.
        CloudLocalTemplateStore.getInstance().assignStableTemplateIds(templates);
        new CloudTicketTemplateZipProvider(context, templates).createZip(new Callback<File>() {
            @Override
            public void onSuccess(final File zip) {
                uploadZip(zip, new Callback<String>() {
                    @Override
                    public void onSuccess(String url) {
                        Callback<CloudTicketTemplate> persist = new Callback<CloudTicketTemplate>() {
                            @Override
                            public void onSuccess(CloudTicketTemplate template) {
                                deleteTemporaryZip(zip);
                                // The local cache is replaced only after the server record is
                                // saved or updated. The count that replace reports goes straight
                                // to the caller.
                                CloudLocalTemplateStore.getInstance().replace(template, templates, callback);
                            }

                            @Override
                            public void onError(String message) {
                                deleteTemporaryZip(zip);
                                callback.onError(message);
                            }
                        };
                        if (updateTarget == null) {
                            saveOrUpdateShopTemplate(name, url, persist);
                        } else {
                            updateShopTemplate(updateTarget, name, url, persist);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        deleteTemporaryZip(zip);
                        callback.onError(message);
                    }
                });
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    /** 门店已有普通云模板槽位时恢复最新一份；否则使用商户默认模板初始化新门店。 */
    public void restoreShopBackupOrMerchantDefault(final Context context,
                                                   final Callback<Integer> callback) {
        XLog.d(TAG + " 登录同步开始，先检查当前门店云模板槽位");
        queryShopTemplates(new Callback<List<CloudTicketTemplate>>() {
            @Override
            public void onSuccess(List<CloudTicketTemplate> data) {
                // Only normal records count here. A shop that has only the original record is
                // treated as new and is initialized from the merchant default.
                List<CloudTicketTemplate> normalTemplates = normalShopTemplates(data);
                if (!normalTemplates.isEmpty()) {
                    XLog.d(TAG + " 当前门店已有云模板槽位，跳过商户默认初始化，count="
                            + normalTemplates.size());
                    // The version list is built from the same response, so no second query is
                    // needed.
                    restoreShopBackup(context, buildShopTemplateVersions(data), callback);
                    return;
                }

                XLog.d(TAG + " 当前门店没有普通云模板槽位，开始查询商户默认模板");
                queryMerchantDefaultTemplate(new Callback<CloudTicketTemplate>() {
                    @Override
                    public void onSuccess(CloudTicketTemplate defaultTemplate) {
                        // Having no merchant default is not an error: the login sync reports
                        // success with 0.
                        if (defaultTemplate == null) {
                            XLog.d(TAG + " 新门店未配置商户默认模板，本次登录无需初始化");
                            callback.onSuccess(0);
                            return;
                        }
                        initializeShopFromMerchantDefault(context, defaultTemplate, callback);
                    }

                    @Override
                    public void onError(String message) {
                        callback.onError(message);
                    }
                });
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    /** 查询门店云模板版本并恢复最新一份。 */
    public void restoreShopBackup(final Context context, final Callback<Integer> callback) {
        queryShopTemplateVersions(new Callback<List<CloudTicketTemplate>>() {
            @Override
            public void onSuccess(List<CloudTicketTemplate> data) {
                restoreShopBackup(context, data, callback);
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    /** 恢复最新门店云备份；本地缓存已匹配时只恢复绑定，已标记无当前版本时跳过。 */
    private void restoreShopBackup(final Context context,
                                   final List<CloudTicketTemplate> profiles,
                                   final Callback<Integer> callback) {
        // Empty input means there is nothing to restore and is reported as success with 0. It also
        // keeps firstShopTemplate from indexing an empty list.
        if (profiles == null || profiles.isEmpty()) {
            XLog.d(TAG + " 当前门店没有云模板备份");
            callback.onSuccess(0);
            return;
        }
        final CloudTicketTemplate current = firstShopTemplate(profiles);
        // When the store's isNoCurrentMarkerFor check holds for the newest version, nothing is
        // downloaded or rebound, and 0 is reported.
        if (CloudLocalTemplateStore.getInstance().isNoCurrentMarkerFor(current)) {
            XLog.d(TAG + " 当前已明确删除云模板，保留历史版本但不自动恢复，rowId=" + current.getRowId());
            callback.onSuccess(0);
            return;
        }
        // If the store already matches the newest version, the download is skipped and the
        // bindings are re-applied from the cached templates. 0 is reported because nothing new was
        // cached.
        if (CloudLocalTemplateStore.getInstance().matches(current)) {
            XLog.d(TAG + " 门店云模板备份未变化，rowId=" + current.getRowId());
            int restored = TemplateUtils.restoreBoundCloudTemplates(CloudLocalTemplateStore.getInstance().getTemplates(null));
            XLog.d(TAG + " 已恢复绑定的云模板，count=" + restored);
            callback.onSuccess(0);
            return;
        }
        download(context, current, new Callback<File>() {
            @Override
            public void onSuccess(final File zip) {
                // The archive reader gets the version's name and update time along with the file.
                new CloudTicketTemplateArchiveReader(context).read(zip, current.getTplName(),
                        current.getUpdateTime(), new Callback<List<TemplateBean>>() {
                    @Override
                    public void onSuccess(List<TemplateBean> templates) {
                        deleteTemporaryZip(zip);
                        // Bindings are re-applied only after the cache has been replaced, so
                        // restoreBoundCloudTemplates reads the newly stored templates. The count
                        // reported is the one from replace.
                        CloudLocalTemplateStore.getInstance().replace(current, templates,
                                new Callback<Integer>() {
                            @Override
                            public void onSuccess(Integer data) {
                                int count = TemplateUtils.restoreBoundCloudTemplates(
                                        CloudLocalTemplateStore.getInstance().getTemplates(null));
                                XLog.d(TAG + " 门店云模板缓存恢复完成，模板数=" + data
                                        + I18nUtils.getString(R.string.dhui_fu_shi_yong_shu) + count);
                                callback.onSuccess(data);
                            }

                            @Override
                            public void onError(String message) {
                                callback.onError(message);
                            }
                        });
                    }

                    @Override
                    public void onError(String message) {
                        deleteTemporaryZip(zip);
                        callback.onError(message);
                    }
                });
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    /** 用商户默认模板初始化新门店：下载解析、保存原始模板、占用门店槽位并批量生效。 */
    private void initializeShopFromMerchantDefault(final Context context,
                                                   final CloudTicketTemplate defaultTemplate,
                                                   final Callback<Integer> callback) {
        XLog.d(TAG + " 新门店开始使用商户默认模板初始化，rowId=" + defaultTemplate.getRowId()
                + "，name=" + defaultTemplate.getTplName());
        download(context, defaultTemplate, new Callback<File>() {
            @Override
            public void onSuccess(File zip) {
                new CloudTicketTemplateArchiveReader(context).read(zip,
                        defaultTemplate.getTplName(), defaultTemplate.getUpdateTime(),
                        new Callback<List<TemplateBean>>() {
                    @Override
                    public void onSuccess(List<TemplateBean> templates) {
                        deleteTemporaryZip(zip);
                        XLog.d(TAG + " 商户默认模板解析完成，模板数=" + templates.size());
                        // The original snapshot is recorded before the merchant default is saved
                        // and selected, so it is built from the selections in effect before
                        // initialization. The parsed templates are passed in as the types to
                        // record.
                        ensureOriginalTemplateBackup(context, templates, new Callback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean ignored) {
                                XLog.d(TAG + " 新门店原始模板已保存，开始占用门店云模板槽位");
                                // The merchant default's name is reused for the shop backup, which
                                // goes through the normal slot rotation.
                                prepareAndSaveShopBackup(context, defaultTemplate.getTplName(),
                                        templates, new Callback<Integer>() {
                                    @Override
                                    public void onSuccess(Integer saved) {
                                        applyInitializedMerchantDefault(saved, callback);
                                    }

                                    @Override
                                    public void onError(String message) {
                                        XLog.e(TAG + " 商户默认模板保存到门店槽位失败，message=" + message);
                                        callback.onError(message);
                                    }
                                });
                            }

                            @Override
                            public void onError(String message) {
                                XLog.e(TAG + " 新门店原始模板保存失败，message=" + message);
                                callback.onError(message);
                            }
                        });
                    }

                    @Override
                    public void onError(String message) {
                        deleteTemporaryZip(zip);
                        XLog.e(TAG + " 商户默认模板解析失败，message=" + message);
                        callback.onError(message);
                    }
                });
            }

            @Override
            public void onError(String message) {
                XLog.e(TAG + " 商户默认模板下载失败，message=" + message);
                callback.onError(message);
            }
        });
    }

    /** 商户默认模板保存到门店槽位后，批量选用本地云模板。 */
    private void applyInitializedMerchantDefault(final int saved,
                                                 final Callback<Integer> callback) {
        // Reads the templates back from the store after the save, where replace has just put them.
        final List<TemplateBean> templates = CloudLocalTemplateStore.getInstance().getTemplates(null);
        XLog.d(TAG + " 商户默认模板已保存到门店槽位，开始批量生效，模板数="
                + templates.size());
        // The templates are already saved locally when selection runs. A failed sync reports the
        // server text, or a localized message when there is none.
        TemplateUtils.selectCloudTemplates(templates, true, status -> {
            if (status == null || !status.success) {
                String message = status == null ? "" : status.msg;
                XLog.e(TAG + " 商户默认模板已在本机生效，但绑定同步失败，message=" + message);
                callback.onError(TextUtils.isEmpty(message)
                        ? I18nUtils.getString(R.string.shang_hu_mo_ren_mo_ban_bang_ding_tong_bu_shi_bai) : message);
                return;
            }
            XLog.d(TAG + " 新门店商户默认模板初始化成功，保存数=" + saved
                    + I18nUtils.getString(R.string.dsheng_xiao_shu) + templates.size());
            callback.onSuccess(saved);
        });
    }

    /** 恢复门店上一份云备份：首项不是当前版本时取首项，否则取第二项。 */
    public void restorePreviousShopBackup(final Context context,
                                          final Callback<Integer> callback) {
        queryShopTemplateVersions(new Callback<List<CloudTicketTemplate>>() {
            @Override
            public void onSuccess(List<CloudTicketTemplate> data) {
                // Example of the selection rule: [A current, B] restores B; [A not flagged
                // current] restores A itself; [A current] alone is an error, as is an empty list.
                if (data.isEmpty()) {
                    callback.onError(I18nUtils.getString(R.string.zan_wu_shang_yi_fen_yun_duan_mo_ban));
                    return;
                }
                CloudTicketTemplate previous;
                if (!data.get(0).isCurrentShopBackup()) {
                    previous = data.get(0);
                } else if (data.size() >= 2) {
                    previous = data.get(1);
                } else {
                    callback.onError(I18nUtils.getString(R.string.zan_wu_shang_yi_fen_yun_duan_mo_ban));
                    return;
                }
                XLog.d(TAG + " 开始恢复上一份门店云模板，rowId=" + previous.getRowId()
                        + "，updateTime=" + previous.getUpdateTime());
                downloadPreviousShopBackup(context, previous, callback);
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    /** 编辑单个本地云模板后重新生成当前门店云备份。 */
    public void updateLocalCloudTemplate(Context context, TemplateBean edited,
                                         final Callback<Integer> callback) {
        // The edit is matched to the stored template by type only. Its name and content are copied
        // into the stored bean, and other fields, such as the id, stay as stored.
        if (edited == null || TextUtils.isEmpty(edited.getTemplateType())) {
            callback.onError(I18nUtils.getString(R.string.yun_duan_mo_ban_xin_xi_wu_xiao));
            return;
        }
        final List<TemplateBean> templates =
                CloudLocalTemplateStore.getInstance().getTemplates(null);
        final TemplateBean target = findTemplateByType(templates, edited.getTemplateType());
        if (target == null) {
            callback.onError(I18nUtils.getString(R.string.ben_di_yun_duan_mo_ban_bu_cun_zai));
            return;
        }
        target.setTemplateName(edited.getTemplateName());
        target.setContent(edited.getContent());
        XLog.d(TAG + " 编辑本地云模板，type=" + target.getTemplateType()
                + "，templateId=" + target.getId()
                + I18nUtils.getString(R.string.dmo_ban_zong_shu) + templates.size());
        // The whole set, including the edited bean, is zipped again and written over the current
        // backup record.
        prepareAndUpdateCurrentShopBackup(context, templates, new Callback<Integer>() {
            @Override
            public void onSuccess(Integer saved) {
                // The edited template is saved through TemplateUtils only when it is the one
                // selected for the current client.
                if (TemplateUtils.isSelectedForCurrentClient(target)) {
                    TemplateUtils.saveTemplate(target);
                }
                callback.onSuccess(saved);
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    /** 删除一个本地模板，其余模板重新生成当前门店云备份；删空时删除当前云版本。 */
    public void deleteLocalCloudTemplate(Context context, TemplateBean removed,
                                         final Callback<Integer> callback) {
        if (removed == null || TextUtils.isEmpty(removed.getTemplateType())) {
            callback.onError(I18nUtils.getString(R.string.yun_duan_mo_ban_xin_xi_wu_xiao));
            return;
        }
        final List<TemplateBean> templates =
                CloudLocalTemplateStore.getInstance().getTemplates(null);
        final TemplateBean target = findTemplateByType(templates, removed.getTemplateType());
        if (target == null) {
            callback.onError(I18nUtils.getString(R.string.ben_di_yun_duan_mo_ban_bu_cun_zai));
            return;
        }
        // Removing by reference drops exactly the bean found by type.
        templates.remove(target);
        XLog.d(TAG + " 删除本地云模板，type=" + target.getTemplateType()
                + "，templateId=" + target.getId()
                + I18nUtils.getString(R.string.dsheng_yu_mo_ban_shu) + templates.size());
        // Deleting the last template removes the whole current version instead of uploading an
        // empty archive.
        if (templates.isEmpty()) {
            removeBindingBeforeDeleteCurrentSet(target, callback);
            return;
        }
        prepareAndUpdateCurrentShopBackup(context, templates, new Callback<Integer>() {
            @Override
            public void onSuccess(Integer saved) {
                // The binding is removed after the backup upload succeeds; if the upload fails,
                // the binding is left as it was.
                removeDeletedTemplateBinding(target, saved, callback);
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    /** 删除当前或历史云模板版本；删除当前版本前先解除使用中模板的云绑定。 */
    public void deleteLocalCloudTemplateVersion(CloudTicketTemplate version,
                                                final Callback<Integer> callback) {
        if (version == null || version.getRowId() <= 0) {
            callback.onError(I18nUtils.getString(R.string.ben_di_yun_duan_mo_ban_xin_xi_wu_xiao));
            return;
        }
        // A version that the store does not match is just deleted on the server and reported as 1.
        // The local cache and bindings are not touched.
        if (!CloudLocalTemplateStore.getInstance().matches(version)) {
            deleteShopTemplate(version.getRowId(), new Callback<Boolean>() {
                @Override
                public void onSuccess(Boolean ignored) {
                    callback.onSuccess(1);
                }

                @Override
                public void onError(String message) {
                    callback.onError(message);
                }
            });
            return;
        }

        final List<TemplateBean> local = CloudLocalTemplateStore.getInstance().getTemplates(null);
        // Collects the cached templates that the current client has selected; their cloud bindings
        // are removed before the version is deleted.
        final List<TemplateBean> used = new ArrayList<>();
        for (TemplateBean bean : local) {
            if (bean != null && TemplateUtils.isSelectedForCurrentClient(bean)) {
                used.add(bean);
            }
        }
        XLog.d(TAG + " 删除当前本地云模板版本，rowId=" + version.getRowId()
                + I18nUtils.getString(R.string.dben_di_mo_ban_shu) + local.size()
                + I18nUtils.getString(R.string.dshi_yong_zhong_mo_ban_shu) + used.size());
        // With nothing in use, the version is deleted directly.
        if (used.isEmpty()) {
            deleteCurrentCloudTemplateSet(callback);
            return;
        }
        TemplateUtils.removeCloudTemplateBindings(used, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    deleteCurrentCloudTemplateSet(callback);
                } else {
                    // A failed unbinding stops the chain, so the version is not deleted.
                    callback.onError(I18nUtils.getString(R.string.hui_fu_mo_ren_mo_ban_shi_bai_b) + status.msg);
                }
            }
        });
    }

    /** 按模板类型查找本地模板。 */
    private TemplateBean findTemplateByType(List<TemplateBean> templates, String type) {
        for (TemplateBean template : templates) {
            // The first non-null template of that type wins. type must not be null; both callers
            // check this before calling.
            if (template != null && type.equals(template.getTemplateType())) {
                return template;
            }
        }
        return null;
    }

    /** 被删除模板正在使用时，解除其云绑定。 */
    private void removeDeletedTemplateBinding(TemplateBean removed, int result,
                                              Callback<Integer> callback) {
        // A template the current client has not selected needs no unbinding, so the result passes
        // straight through.
        if (!TemplateUtils.isSelectedForCurrentClient(removed)) {
            callback.onSuccess(result);
            return;
        }
        TemplateUtils.removeCloudTemplateBindings(Collections.singletonList(removed),
                new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    callback.onSuccess(result);
                } else {
                    // The backup has already been rewritten without this template here, so only
                    // the unbinding step failed.
                    callback.onError(I18nUtils.getString(R.string.yun_duan_mo_ban_yi_shan_chu_ddan_hui_fu_mo_ren_mo_ban_shi_bai_b) + status.msg);
                }
            }
        });
    }

    /** 删除最后一个本地模板时，先解除其绑定再删除当前云模板版本。 */
    private void removeBindingBeforeDeleteCurrentSet(TemplateBean removed,
                                                     Callback<Integer> callback) {
        // Same rule as removeDeletedTemplateBinding, but the next step is deleting the whole
        // current version rather than reporting a count.
        if (!TemplateUtils.isSelectedForCurrentClient(removed)) {
            deleteCurrentCloudTemplateSet(callback);
            return;
        }
        TemplateUtils.removeCloudTemplateBindings(Collections.singletonList(removed),
                new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    deleteCurrentCloudTemplateSet(callback);
                } else {
                    callback.onError(I18nUtils.getString(R.string.hui_fu_mo_ren_mo_ban_shi_bai_b) + status.msg);
                }
            }
        });
    }

    /** 删除与本地缓存匹配的门店云版本，清空本地缓存并标记当前无版本。 */
    private void deleteCurrentCloudTemplateSet(final Callback<Integer> callback) {
        queryShopTemplateVersions(new Callback<List<CloudTicketTemplate>>() {
            @Override
            public void onSuccess(List<CloudTicketTemplate> versions) {
                CloudTicketTemplate current = null;
                CloudTicketTemplate previous = null;
                // Walks all versions: the last one the store matches becomes current, and the
                // first one it does not match becomes previous. Example: for [A, B] with the store
                // matching A, current is A and previous is B; for [A] alone, previous stays null.
                for (CloudTicketTemplate version : versions) {
                    if (CloudLocalTemplateStore.getInstance().matches(version)) {
                        current = version;
                    } else if (previous == null) {
                        previous = version;
                    }
                }
                // If no version matches the cache, nothing is deleted and the caller gets an
                // error.
                if (current == null) {
                    callback.onError(I18nUtils.getString(R.string.dang_qian_ben_di_yun_duan_mo_ban_bu_cun_zai));
                    return;
                }
                final CloudTicketTemplate retained = previous;
                deleteShopTemplate(current.getRowId(), new Callback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean ignored) {
                        // The retained version, which may be null, is handed to
                        // clearAndMarkNoCurrent only after the server delete succeeds. 0 is
                        // reported on success.
                        CloudLocalTemplateStore.getInstance().clearAndMarkNoCurrent(
                                retained, new Callback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean ignored) {
                                callback.onSuccess(0);
                            }

                            @Override
                            public void onError(String message) {
                                callback.onError(message);
                            }
                        });
                    }

                    @Override
                    public void onError(String message) {
                        callback.onError(message);
                    }
                });
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    /** 删除指定的门店云备份槽位。 */
    private void deleteShopTemplate(long rowId, final Callback<Boolean> callback) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("rowId", String.valueOf(rowId));
        XLog.d(TAG + " 删除门店云模板备份槽位，rowId=" + rowId);
        HttpUtils.asyncWithUri(HttpUri.DELETE_SHOP_TICKET_TEMPLATE, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus value) {
                if (value.success) {
                    XLog.d(TAG + " 门店云模板备份槽位删除成功，rowId=" + rowId);
                    callback.onSuccess(true);
                } else {
                    XLog.e(TAG + " 门店云模板备份槽位删除失败，rowId=" + rowId
                            + "，message=" + errorMessage(value));
                    callback.onError(errorMessage(value));
                }
            }
        });
    }

    /** 下载并解析上一份门店云备份，再将其设为当前版本。 */
    private void downloadPreviousShopBackup(Context context, final CloudTicketTemplate previous,
                                            final Callback<Integer> callback) {
        download(context, previous, new Callback<File>() {
            @Override
            public void onSuccess(final File zip) {
                new CloudTicketTemplateArchiveReader(context).read(zip, previous.getTplName(),
                        previous.getUpdateTime(), new Callback<List<TemplateBean>>() {
                    @Override
                    public void onSuccess(List<TemplateBean> templates) {
                        deleteTemporaryZip(zip);
                        // The downloaded file is gone before the promotion starts; only the parsed
                        // templates travel on.
                        promotePreviousShopBackup(previous, templates, callback);
                    }

                    @Override
                    public void onError(String message) {
                        deleteTemporaryZip(zip);
                        callback.onError(message);
                    }
                });
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    /** 原地重新提交上一份备份记录（不新增槽位），并用其模板替换本地缓存。 */
    private void promotePreviousShopBackup(final CloudTicketTemplate previous,
                                           final List<TemplateBean> templates,
                                           final Callback<Integer> callback) {
        // The update sends the record's own name and URL back unchanged, so no new slot is
        // created. replace then caches the downloaded templates under the record returned by the
        // update.
        updateShopTemplate(previous, previous.getTplName(), previous.getUrl(),
                new Callback<CloudTicketTemplate>() {
            @Override
            public void onSuccess(final CloudTicketTemplate promoted) {
                CloudLocalTemplateStore.getInstance().replace(promoted, templates,
                        new Callback<Integer>() {
                    @Override
                    public void onSuccess(Integer saved) {
                        XLog.d(TAG + " 上一份门店云模板恢复完成，rowId=" + promoted.getRowId()
                                + I18nUtils.getString(R.string.dmo_ban_shu) + saved);
                        callback.onSuccess(saved);
                    }

                    @Override
                    public void onError(String message) {
                        callback.onError(message);
                    }
                });
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    /**
     * 维护门店云备份槽位：普通槽位少于两个时新增，否则覆盖最旧的槽位。
     */
    private void saveOrUpdateShopTemplate(final String name, final String url,
                                          final Callback<CloudTicketTemplate> callback) {
        queryShopTemplates(new Callback<List<CloudTicketTemplate>>() {
            @Override
            public void onSuccess(List<CloudTicketTemplate> data) {
                // Only normal records are slots; the original record never takes part in rotation.
                List<CloudTicketTemplate> versions = normalShopTemplates(data);
                if (versions == null || versions.isEmpty()) {
                    XLog.d(TAG + " 门店云模板没有历史版本，创建第一个槽位");
                    saveShopTemplate(name, url, callback);
                    return;
                }
                // With zero or one existing slot, a new record is added. With two or more, the
                // oldest is overwritten. Example: slots updated at t1 and t2, with t1 earlier,
                // sort as [t2, t1], so the t1 record gets the new name and URL.
                if (versions.size() == 1) {
                    XLog.d(TAG + " 门店云模板已有一个版本，创建第二个槽位，existingRowId="
                            + versions.get(0).getRowId());
                    saveShopTemplate(name, url, callback);
                    return;
                }
                List<CloudTicketTemplate> sorted = sortShopTemplatesNewestFirst(versions);
                CloudTicketTemplate oldest = sorted.get(sorted.size() - 1);
                XLog.d(TAG + " 门店云模板双槽位轮换，覆盖最旧版本，rowId=" + oldest.getRowId()
                        + "，newName=" + name
                        + "，updateTime=" + oldest.getUpdateTime());
                updateShopTemplate(oldest, name, url, callback);
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    /** 返回最新的门店云备份；超过两个槽位时记录错误日志。 */
    private CloudTicketTemplate firstShopTemplate(List<CloudTicketTemplate> templates) {
        // Precondition: the list must not be empty, since sorted.get(0) would throw;
        // restoreShopBackup checks for this before calling.
        List<CloudTicketTemplate> sorted = sortShopTemplatesNewestFirst(templates);
        CloudTicketTemplate current = sorted.get(0);
        if (sorted.size() > 2) {
            XLog.e(TAG + " 门店云模板备份超过两个槽位，仍使用最新版本，count=" + sorted.size());
        }
        XLog.d(TAG + " 选取最新门店云模板，rowId=" + current.getRowId()
                + "，updateTime=" + current.getUpdateTime());
        return current;
    }

    /** 构造展示列表，统一排除原始模板并只保留最新两个可切换版本。 */
    private List<CloudTicketTemplate> buildShopTemplateVersions(
            List<CloudTicketTemplate> templates) {
        // More than two normal records is logged and cut down to the newest two.
        List<CloudTicketTemplate> versions =
                sortShopTemplatesNewestFirst(normalShopTemplates(templates));
        if (versions.size() > 2) {
            XLog.e(TAG + " 门店云模板备份超过两个槽位，列表只展示最新两份，count="
                    + versions.size());
            versions = new ArrayList<>(versions.subList(0, 2));
        }
        // At most the first item is flagged current, and none is when isNoCurrentMarkerFor holds
        // for the newest. The flag is set on the record objects themselves, and
        // restorePreviousShopBackup reads it.
        boolean removed = !versions.isEmpty()
                && CloudLocalTemplateStore.getInstance()
                .isNoCurrentMarkerFor(versions.get(0));
        for (int i = 0; i < versions.size(); i++) {
            versions.get(i).setCurrentShopBackup(!removed && i == 0);
        }
        return versions;
    }

    /** 排除原始模板记录，返回普通门店云备份。 */
    private List<CloudTicketTemplate> normalShopTemplates(List<CloudTicketTemplate> templates) {
        List<CloudTicketTemplate> normal = new ArrayList<>();
        if (templates == null) {
            return normal;
        }
        for (CloudTicketTemplate template : templates) {
            if (!isOriginalTemplate(template)) {
                normal.add(template);
            }
        }
        return normal;
    }

    /** 按更新时间倒序排序，时间相同时按 rowId 倒序。 */
    private List<CloudTicketTemplate> sortShopTemplatesNewestFirst(
            List<CloudTicketTemplate> templates) {
        // Sorts a copy, so the caller's list keeps its order.
        List<CloudTicketTemplate> result = new ArrayList<>(templates);
        Collections.sort(result, new Comparator<CloudTicketTemplate>() {
            @Override
            public int compare(CloudTicketTemplate left, CloudTicketTemplate right) {
                // Times are compared as plain strings, so the order is newest first only when the
                // updateTime format sorts as text. A null record or an empty time counts as the
                // empty string and goes last.
                String leftTime = left == null || TextUtils.isEmpty(left.getUpdateTime())
                        ? "" : left.getUpdateTime();
                String rightTime = right == null || TextUtils.isEmpty(right.getUpdateTime())
                        ? "" : right.getUpdateTime();
                int byTime = rightTime.compareTo(leftTime);
                if (byTime != 0) {
                    return byTime;
                }
                // Equal times fall back to the higher rowId first; for example, two records with
                // the same time and rowIds 5 and 9 sort as 9, 5.
                long leftId = left == null ? 0 : left.getRowId();
                long rightId = right == null ? 0 : right.getRowId();
                return Long.compare(rightId, leftId);
            }
        });
        return result;
    }

    /** 新增一条门店云备份记录。 */
    private void saveShopTemplate(String name, String url, final Callback<CloudTicketTemplate> callback) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("tplName", name);
        params.put("tplUrl", url);
        XLog.d(TAG + " 新增门店云模板备份，name=" + name + "，url=" + url);
        HttpUtils.asyncWithUri(HttpUri.SAVE_SHOP_TICKET_TEMPLATE, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus value) {
                // The response obj holds the new rowId as text. The returned object carries only
                // rowId, name and URL, with no update time.
                if (value.success && value.obj != null) {
                    try {
                        CloudTicketTemplate template = new CloudTicketTemplate();
                        template.setRowId(Long.parseLong(value.obj.toString()));
                        template.setTplName(name);
                        template.setUrl(url);
                        XLog.d(TAG + " 门店云模板备份新增成功，rowId=" + template.getRowId());
                        callback.onSuccess(template);
                    } catch (NumberFormatException e) {
                        callback.onError(I18nUtils.getString(R.string.men_dian_yun_mo_ban_idge_shi_bu_zheng_que));
                    }
                } else {
                    callback.onError(errorMessage(value));
                }
            }
        });
    }

    /** 更新门店云备份记录的名称和地址。 */
    private void updateShopTemplate(final CloudTicketTemplate template, final String name,
                                    final String url,
                                    final Callback<CloudTicketTemplate> callback) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("rowId", String.valueOf(template.getRowId()));
        params.put("tplName", name);
        params.put("tplUrl", url);
        XLog.d(TAG + " 更新门店云模板备份，rowId=" + template.getRowId()
                + "，name=" + name + "，url=" + url);
        HttpUtils.asyncWithUri(HttpUri.UPDATE_SHOP_TICKET_TEMPLATE, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus value) {
                if (!value.success) {
                    callback.onError(errorMessage(value));
                    return;
                }
                // The caller's template object is changed in place and returned, so anyone holding
                // it sees the new name and URL.
                template.setTplName(name);
                template.setUrl(url);
                XLog.d(TAG + " 门店云模板备份更新成功，rowId=" + template.getRowId());
                callback.onSuccess(template);
            }
        });
    }

    /** 下载选中的 zip 资料，统一成功/失败回调到主线程。 */
    public void download(Context context, final CloudTicketTemplate template,
                         final Callback<File> callback) {
        if (template == null || TextUtils.isEmpty(template.getUrl())) {
            callback.onError(I18nUtils.getString(R.string.yun_duan_mo_ban_xia_zai_di_zhi_wei_kong));
            return;
        }
        // Downloads go to a fixed file in the app cache named by rowId; for example, rowId 42
        // gives cloud_ticket_templates/ticket_tpl_42.zip. Any old copy is deleted first, so a
        // leftover file cannot pass the check after a failed download.
        final File directory = new File(context.getCacheDir(), "cloud_ticket_templates");
        final String fileName = "ticket_tpl_" + template.getRowId() + ".zip";
        final File target = new File(directory, fileName);
        if (target.exists() && !target.delete()) {
            XLog.d(TAG + " 旧云模板下载缓存删除失败，file=" + target.getAbsolutePath());
        }
        XLog.d(TAG + " 开始下载云模板，rowId=" + template.getRowId()
                + "，name=" + template.getTplName()
                + "，url=" + template.getUrl());
        HttpManager.getInstance().downloadFile(template.getUrl(), directory.getAbsolutePath(),
                fileName, new OnDownloadListener() {
            @Override
            public void onDownloadStart() {
                XLog.d(TAG + " 云模板下载已开始，rowId=" + template.getRowId());
            }

            @Override
            public void onDownloadCallback(boolean isSuccess, final String savePath) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The file is rebuilt from the directory and name rather than taken from
                        // savePath.
                        File file = new File(directory, fileName);
                        // The success flag alone is not enough: the file must also pass
                        // isValidDownloadedZip, and a rejected file is deleted.
                        if (isSuccess && isValidDownloadedZip(file)) {
                            XLog.d(TAG + " 云模板下载成功，rowId=" + template.getRowId()
                                    + "，file=" + file.getAbsolutePath()
                                    + "，bytes=" + file.length());
                            callback.onSuccess(file);
                        } else {
                            XLog.e(TAG + " 云模板下载失败，rowId=" + template.getRowId()
                                    + "，message=" + savePath);
                            if (file.exists()) {
                                file.delete();
                            }
                            // A download that arrived but is no zip, or a failure without text, gets
                            // the generic download-failure message (savePath is then no error text).
                            callback.onError(isSuccess || TextUtils.isEmpty(savePath)
                                    ? I18nUtils.getString(R.string.yun_duan_mo_ban_xia_zai_shi_bai) : savePath);
                        }
                    }
                });
            }

            @Override
            public void onDownloadProgress(int percent) {
            }
        });
    }

    /** 按服务商/商户范围保存模板资料，成功时回调新记录的 rowId。 */
    private void saveTemplate(CloudTicketTemplateSaveRequest request, String url,
                              final Callback<Long> callback) {
        // Industry type is sent for both scopes. Provider saves add account and security code;
        // merchant saves add markDefault only when the request asks for it.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("tplName", request.getTemplateName());
        params.put("industryType", request.getIndustryType());
        params.put("tplUrl", url);
        HttpUri uri;
        if (request.getScope() == CloudTicketTemplateSaveRequest.Scope.PROVIDER) {
            uri = HttpUri.SAVE_PROVIDER_TICKET_TEMPLATE;
            params.put("account", request.getAccount());
            params.put("secCode", request.getSecurityCode());
        } else {
            uri = HttpUri.SAVE_MCHNT_TICKET_TEMPLATE;
            if (request.isMarkDefault()) {
                params.put("markDefault", "1");
            }
        }
        HttpUtils.asyncWithUri(uri, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus value) {
                // Success must carry an obj holding the new rowId as text. A value that does not
                // parse as a long is reported as a localized error.
                if (!value.success || value.obj == null) {
                    callback.onError(errorMessage(value));
                    return;
                }
                try {
                    callback.onSuccess(Long.parseLong(value.obj.toString()));
                } catch (NumberFormatException e) {
                    callback.onError(I18nUtils.getString(R.string.yun_duan_mo_ban_idge_shi_bu_zheng_que));
                }
            }
        });
    }

    /** 查询模板列表，并把资料内层 JSON 提前解析成模板对象。 */
    private void queryTemplates(HttpUri uri, String account, String secCode,
                                final Callback<List<CloudTicketTemplate>> callback) {
        HttpParams params = HttpUtils.getHttpParams();
        // Account and security code are put on every list query, including null values for the
        // shop and merchant lists.
        params.put("account", account);
        params.put("secCode", secCode);
        HttpUtils.asyncWithUri(uri, params, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus value) {
                // onParseRspData runs before onResponse and replaces obj with the parsed list, or
                // with an empty list when parsing yields null.
                super.onParseRspData(value);
                if (value.success && value.obj != null) {
                    List<CloudTicketTemplate> templates = ObjectJsonMapper.parseJsonList(
                            value.obj.toString(), new TypeToken<List<CloudTicketTemplate>>() {
                            });
                    value.obj = templates == null ? Collections.emptyList() : templates;
                }
            }

            @Override
            public void onResponse(HttpStatus value) {
                // Any obj that is not a List, including a missing one, becomes an empty list, so
                // callers can iterate without null checks.
                if (value.success) {
                    @SuppressWarnings("unchecked")
                    List<CloudTicketTemplate> data = value.obj instanceof List
                            ? (List<CloudTicketTemplate>) value.obj : Collections.emptyList();
                    callback.onSuccess(data);
                } else {
                    callback.onError(errorMessage(value));
                }
            }
        });
    }

    /** 校验上传 ZIP 的存在性、扩展名和大小限制。 */
    private String validateZip(File zip) {
        // Checks run in order, and the first failure's message is returned. The size limit is
        // inclusive: exactly 2,097,152 bytes passes, and one byte more fails.
        if (zip == null || !zip.isFile()) {
            return I18nUtils.getString(R.string.piao_ju_mo_ban_ya_suo_bao_bu_cun_zai);
        }
        if (!zip.getName().toLowerCase().endsWith(".zip")) {
            return I18nUtils.getString(R.string.qing_shang_chuan_zipge_shi_de_mo_ban_ya_suo_bao);
        }
        if (zip.length() <= 0) {
            return I18nUtils.getString(R.string.piao_ju_mo_ban_ya_suo_bao_wei_kong);
        }
        if (zip.length() > MAX_ZIP_SIZE) {
            return I18nUtils.getString(R.string.mo_ban_ya_suo_bao_bu_neng_chao_guo_ermb);
        }
        return "";
    }

    /** 只接受大小合法且以 ZIP 文件头 "PK" 开始的下载文件。 */
    private boolean isValidDownloadedZip(File zip) {
        if (zip == null || !zip.isFile() || zip.length() <= 0
                || zip.length() > MAX_ZIP_SIZE) {
            return false;
        }
        try (FileInputStream input = new FileInputStream(zip)) {
            // Reads the first two bytes. Thanks to the short-circuit, the second read happens only
            // after a P; end of file returns -1 and fails the test.
            return input.read() == 'P' && input.read() == 'K';
        } catch (IOException ignored) {
            return false;
        }
    }

    /** 优先使用服务端响应消息，没有时退回通用请求失败提示。 */
    private String errorMessage(HttpStatus value) {
        // A null status or an empty msg gives the generic localized request-failure text.
        return value == null || TextUtils.isEmpty(value.msg) ? I18nUtils.getString(R.string.qing_qiu_shi_bai) : value.msg;
    }
}
