package com.talvatia.pay.saas.manager;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.model.AppVersionModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

import org.json.JSONObject;

import java.io.File;

/**
 * The app's updates: asks the cloud for the newest published build, offers it (a build marked as required
 * cannot be skipped), downloads it through DownloadManager with a progress dialog and opens the installer;
 * also downloads plug-in apps.
 */
public class ApkUpdateManager {
    /** Download id of the app's own new version (MainActivityCtrl routes its progress here). */
    public static final String VERSION_DOWNLOAD_ID = "fyVersion2018";

    /** What a version check found. */
    public interface OnApkUpdateListener {
        /** hasNewVersion: a newer build is published (and offered). */
        void onNewVersion(boolean hasNewVersion);

        /** The user skipped the offered build. */
        void onIgnoreVersion();
    }

    /** A published build of the app. */
    static class VersionInfo {
        int versionCode;
        String versionName;
        String downloadUrl;
        boolean mustUpdate;
        String updateDesc;
    }

    private static final ApkUpdateManager instance = new ApkUpdateManager();

    private OnApkUpdateListener onApkUpdateListener;
    /** A newer build that must be installed, once a check has found one. */
    private VersionInfo mustVersion;
    private Dialog versionDialog;
    private ProgressDialog progressDialog;

    private ApkUpdateManager() {
    }

    public static ApkUpdateManager getInstance() {
        return instance;
    }

    public void setOnApkUpdateListener(OnApkUpdateListener listener) {
        this.onApkUpdateListener = listener;
    }

    /** The start's check: a newer build is offered in a dialog; the listener hears the outcome (false also when the check fails). */
    public void checkAppVersion(boolean showLoad) {
        query(showLoad, true, false);
    }

    /**
     * Asks for the newest build; the listener hears whether one is newer. showTip (the user asked): a newer
     * build is offered, otherwise "already the latest" is shown.
     */
    public void queryNewAppVersion(boolean showTip, boolean showLoad) {
        query(showLoad, showTip, showTip);
    }

    private void query(final boolean showLoad, final boolean offer, final boolean tipLatest) {
        HttpParams params = HttpUtils.getSpLoginHttpParams();
        params.enableSign = false;
        params.put("versionCode", AppInfoUtils.VERSION_CODE);
        params.put("versionName", AppInfoUtils.VERSION_NAME);
        HttpUtils.asyncWithUri(HttpUri.APP_VERSION, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                if (showLoad) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (showLoad) {
                    ActivityManager.getInstance().dismissDialog();
                }
                VersionInfo info = httpStatus.success ? parse(httpStatus.obj) : null;
                boolean hasNew = info != null && isNewer(info);
                if (hasNew && info.mustUpdate) {
                    mustVersion = info;
                }
                if (!httpStatus.success) {
                    XLog.w("version check failed: " + httpStatus.msg);
                }
                if (hasNew && offer) {
                    showVersionDialog(info);
                } else if (!hasNew && tipLatest) {
                    AppInfoUtils.toast(httpStatus.success ? I18nUtils.getString(R.string.yi_shi_zui_xin_ban_ben) : httpStatus.msg);
                }
                if (onApkUpdateListener != null) {
                    onApkUpdateListener.onNewVersion(hasNew);
                }
            }
        });
    }

    static VersionInfo parse(Object data) {
        try {
            JSONObject json = data instanceof JSONObject ? (JSONObject) data : new JSONObject(String.valueOf(data));
            VersionInfo info = new VersionInfo();
            info.versionCode = json.optInt("versionCode");
            info.versionName = json.optString("versionName");
            info.downloadUrl = json.optString("downloadUrl");
            info.mustUpdate = "1".equals(json.optString("mustUpdate"));
            info.updateDesc = json.optString("updateDesc");
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    /** Newer than the running build: a higher version code, or with no codes a higher version name. */
    static boolean isNewer(VersionInfo info) {
        if (info.versionCode > 0 && AppInfoUtils.VERSION_CODE > 0) {
            return info.versionCode > AppInfoUtils.VERSION_CODE;
        }
        return AppInfoUtils.hasNewVersion(AppInfoUtils.VERSION_NAME, info.versionName);
    }

    /** On each return to the main screen: a required newer build is offered again until installed. */
    public void mustVersionAlert() {
        if (mustVersion != null && isNewer(mustVersion)) {
            showVersionDialog(mustVersion);
        }
    }

    private void showVersionDialog(final VersionInfo info) {
        BaseActivity activity = ActivityManager.getInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing() || (versionDialog != null && versionDialog.isShowing())) {
            return;
        }
        String text = I18nUtils.getString(R.string.fa_xian_xin_ban_ben) + " " + info.versionName
                + (TextUtils.isEmpty(info.updateDesc) ? "" : "\n" + info.updateDesc)
                + (info.mustUpdate ? "\n" + I18nUtils.getString(R.string.bi_xu_geng_xin_hou_cai_neng_shi_yong) : "");
        CommomDialog dialog = new CommomDialog(activity, text);
        dialog.setPositiveButton(I18nUtils.getString(R.string.li_ji_geng_xin))
                .setNegativeButton(info.mustUpdate ? null : I18nUtils.getString(R.string.hu_lue_ci_ban_ben))
                .setListener(new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                        versionDialog = null;
                        if (confirm) {
                            download(VERSION_DOWNLOAD_ID, info.downloadUrl, "app_" + info.versionName + ".apk");
                        } else if (onApkUpdateListener != null) {
                            onApkUpdateListener.onIgnoreVersion();
                        }
                    }
                });
        dialog.setCancelable(false);
        dialog.show();
        versionDialog = dialog;
    }

    private void download(String id, String url, String fileName) {
        if (TextUtils.isEmpty(url)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.xia_zai_shi_bai));
            return;
        }
        DownloadManager.DownloadBean bean = new DownloadManager.DownloadBean();
        bean.setDownloadId(id);
        bean.setUrl(url);
        bean.setFileName(fileName);
        DownloadManager.getInstance().download(bean);
    }

    /** Downloads a plug-in app published by the cloud. */
    public void startDownloadPlugApk(AppVersionModel model) {
        download(model.applicationId, model.downloadUrl, model.applicationId + ".apk");
    }

    /** The new version's download started: its progress dialog. */
    public void apkInitADownload() {
        BaseActivity activity = ActivityManager.getInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(I18nUtils.getString(R.string.zheng_zai_xia_zai_xin_ban_ben));
        progressDialog.setCancelable(false);
        progressDialog.setMax(100);
        progressDialog.show();
    }

    public void apkDownloadProgress(long downloadSize, long totalSize) {
        if (progressDialog != null && totalSize > 0) {
            progressDialog.setProgress((int) (downloadSize * 100 / totalSize));
        }
    }

    /** The new version's download ended: the installer opens on the file, or the failure is shown. */
    public void apkDownloadDone(boolean isSuccess, String apkFilePathOrMsg, String apkFilePath) {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                XLog.e("apkDownloadDone", e);
            }
            progressDialog = null;
        }
        if (!isSuccess) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.xia_zai_shi_bai) + " " + apkFilePathOrMsg);
            return;
        }
        File file = new File(apkFilePath);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(FileProvider.getUriForFile(CustomApplicaiton.applicaiton,
                    CustomApplicaiton.applicaiton.getPackageName() + ".fileprovider", file), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            CustomApplicaiton.applicaiton.startActivity(intent);
        } catch (Exception e) {
            // No installer can take the file: the file stays for a manual install.
            XLog.e("install " + apkFilePath, e);
            AppInfoUtils.toast(I18nUtils.getString(R.string.an_zhuang_bao_yi_xia_zai_dao) + " " + apkFilePath);
        }
    }
}
