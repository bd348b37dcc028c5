/*
 * Opens the AI match plugin through a chain of asynchronous steps: fetch the init parameters,
 * check that the plugin app is installed and current, then initialise it through SSDeviceManager.
 * Each step shows a progress dialog via ActivityManager, and a failed request dismisses it and
 * reports back through the same Callback with false and the status message. When the plugin is
 * missing or outdated, a warning dialog is shown instead, whose button starts the plugin download,
 * and the callback is not called on that path. getAiMatchCompany maps the configured company value
 * to an AiCompanyType, and releaseListner clears the match listener set during initialisation.
 */
package com.talvatia.pay.saas.manager;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.constants.AiCompanyType;
import com.talvatia.pay.device.listener.OnMatchListener;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.model.AppVersionModel;
import com.talvatia.pay.saas.params.AIMatchPorductInitParam;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.translate.I18nUtils;

public class AppPlugManager {
    private static final String TAG = "AppPlugManager";

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static AppPlugManager instance = new AppPlugManager();

    public static AppPlugManager getInstance() {
        return instance;
    }

    private AppPlugManager() {

    }

    public void openAiMatch(AiCompanyType companyType, final Callback<Object> callBack) {

        ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.jian_ce_she_bei));
        DataManager.getInstance().getAiMatchProductKey(false,false , companyType, new OnDataListener<AIMatchPorductInitParam>() {
            @Override
            public void callBack(HttpStatus<AIMatchPorductInitParam> status) {

                if (!status.success) {
                    ActivityManager.getInstance().dismissDialog();
                    callBack.onCallback(false, status.msg, null);
                    return;
                }
                // The successful status is carried forward so its init parameters reach
                // checkAiMatchProduct after the version check.
                checkAiMatchVersion(companyType, callBack,status);

            }
        });
    }

    private void checkAiMatchVersion(AiCompanyType companyType, final Callback<Object> callBack, final HttpStatus<AIMatchPorductInitParam> aiParamStatus) {

        ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.jian_ce_ban_ben));
        DataManager.getInstance().getAppAttched(false, companyType, new OnDataListener<AppVersionModel>() {
            @Override
            public void callBack(HttpStatus status) {
                if (!status.success) {
                    ActivityManager.getInstance().dismissDialog();
                    callBack.onCallback(false, status.msg, null);
                    return;
                }
                final AppVersionModel appVersionModel = (AppVersionModel) status.obj;

                // A failed lookup, such as an uninstalled package throwing NameNotFoundException,
                // is swallowed and leaves packageInfo null.
                PackageInfo packageInfo = null;
                try {
                    packageInfo = CustomApplicaiton.applicaiton.getPackageManager().getPackageInfo(appVersionModel.applicationId, 0);
                } catch (Exception e) {
                }
                // hasVersion doubles as the decision: empty means the installed plugin can be
                // used, otherwise it holds the prompt to show. An installed package gets a prompt
                // only when AppInfoUtils.hasNewVersion reports the server version as newer.
                String hasVersion = "";
                if (packageInfo == null) {
                    hasVersion = I18nUtils.getString(R.string.qing_an_zhuang_cha_jian_hou_cai_ke_shi_yong_dshi_fou_an_zhuang_j);
                } else {
                    String nowVersion = packageInfo.versionName;
                    if (AppInfoUtils.hasNewVersion(nowVersion, appVersionModel.version)) {
                        hasVersion = I18nUtils.getString(R.string.cha_jian_xu_yao_geng_xin_hou_cai_ke_shi_yong_dshi_fou_an_zhuang_j);
                    }
                }

                XLog.d(TAG + " " + hasVersion);
                if (TextUtils.isEmpty(hasVersion)) {
                    checkAiMatchProduct(callBack,aiParamStatus);
                } else {
                    ActivityManager.getInstance().dismissDialog();
                    // The dialog's button starts the plugin download; callBack is not called on
                    // this path.
                    DialogUtils.showWarnDialog(ActivityManager.getInstance().getCurrentActivity(), hasVersion, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ApkUpdateManager.getInstance().startDownloadPlugApk(appVersionModel);
                        }
                    });
                    return;
                }
            }
        });
    }


    private void checkAiMatchProduct(final Callback<Object> callBack, HttpStatus<AIMatchPorductInitParam> status) {
        ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.chu_shi_hua_cha_jian));

        // Registered before aiMatchInit is called, and it stays registered until releaseListner
        // replaces it with null.
        SSDeviceManager.getInstance().aiMatchCallBack(new OnMatchListener() {
            @Override
            public void onMatchInit(boolean success, int code, String msg) {
                super.onMatchInit(success, code, msg);
                // The dialog is dismissed and CONFIG_AI_MATCH_CHANGE is posted for every result.
                // Only for code 103 is callBack skipped.
                ActivityManager.getInstance().dismissDialog();
                EventBusHelp.post(new BaseMessage(MessageType.CONFIG_AI_MATCH_CHANGE));
                if (103 == code) {
                    return;
                }
                callBack.onCallback(success, msg, null);
            }
        });
        // The init parameters from the first request are changed in place to set the bind flag
        // before being passed on, so status.obj must be non-null here.
        AIMatchPorductInitParam aiMatchPorductInitParam = status.obj;
        aiMatchPorductInitParam.setIsBindDevice("01");
        SSDeviceManager.getInstance().aiMatchInit(aiMatchPorductInitParam);
    }
    /**
     * Linear search over all enum values for the one whose type string equals the stored config
     * value; no match, including a null config value, falls back to YUANMANG.
     */
    public  AiCompanyType getAiMatchCompany() {
        String aiMatchCompanyValue = SSAppConfig.getDeviceConfig().getAiMatchCompany();
        AiCompanyType companyType = null;
        for (AiCompanyType type : AiCompanyType.values()) {
            if (type.getType().equals(aiMatchCompanyValue)) {
                companyType = type;
                break;
            }
        }
        if (companyType == null) {
            return AiCompanyType.YUANMANG;
        }
        return companyType;
    }

    public void releaseListner(){
        SSDeviceManager.getInstance().aiMatchCallBack(null);
    }
}
