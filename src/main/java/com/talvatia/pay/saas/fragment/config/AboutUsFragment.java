/*
 * Shows the app name and version, the image-cache size and the agent's contact details, and wires
 * the screen's actions: update check, app-log upload, app restart and cache clearing. initView
 * binds every view first, then attaches the click handlers, fills the data with initData and
 * registers a listener on the ApkUpdateManager singleton before a silent update query;
 * onDestroyView removes that listener. Tapping the icon many times toggles the operation-log flag
 * held by AppCalcManager, and updateDebugState keeps a warning view in step with it. After the
 * cache-clearing task ends it calls initData again, so the cache size shown is refreshed.
 */
package com.talvatia.pay.saas.fragment.config;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.dialog.utils.StringResHelper;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.offline.db.ServerDBManager;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.ApkUpdateManager;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.model.ScteAgentInfoModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.utils.OfflineUtils;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 关于我们
 *
 */
public class AboutUsFragment extends BaseFragment {

    /**
     * Contact value views. initData hides each one whose text is empty, and the matching title
     * view in the next line copies that visibility.
     */
    TextView websitTv, emailTv, helpTv, phoneTv;
    TextView helpTitleTv, websitTitleTv, emailTitleTv, phoneTitleTv;
    private TextView nowVersionTv;
    private TextView newVersionTv;
    private TextView appNameTv;
    private TextView cacheCountTv;
    private TextView updataVersionTv;
    private Button restartAppBtn;
    /**
     * Visible while operation logging is off and hidden while it is on; updateDebugState sets
     * this.
     */
    View logEnableView;
    View cacheLayout;
    //调试代码
    int openCameraCount = 0;
    long systemTime = 0;

    @Override
    protected void initView() {

        cacheLayout = findViewById(R.id.cacheLayout);
        websitTitleTv = findViewById(R.id.websitTitleTv);
        websitTv = findViewById(R.id.websitTv);
        helpTv = findViewById(R.id.helpTv);
        helpTitleTv = findViewById(R.id.helpTitleTv);
        emailTv = findViewById(R.id.emailTv);
        emailTitleTv = findViewById(R.id.emailTitleTv);
        phoneTv = findViewById(R.id.phoneTv);
        phoneTitleTv = findViewById(R.id.phoneTitleTv);

        nowVersionTv = findViewById(R.id.about_us_tv_version);
        updataVersionTv = findViewById(R.id.about_us_tv_updata_version);
        newVersionTv = findViewById(R.id.about_us_tv_new_version);
        appNameTv = findViewById(R.id.about_us_tv_name);
        cacheCountTv = findViewById(R.id.cacheCountTv);
        restartAppBtn = findViewById(R.id.restartAppBtn);
        logEnableView = findViewById(R.id.logEnableView);
        findViewById(R.id.about_us_iv_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle fires on the sixth tap: taps one to five only raise the count from 0
                // to 5, and the sixth finds it at 5, flips the flag and resets the count.
                if (openCameraCount >= 5) {
                    // isDebug is the new state, the opposite of the current flag; the toast is
                    // chosen from it before it is stored.
                    boolean isDebug = !AppCalcManager.getInstance().isEnableLog();
                    if (isDebug) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.yi_kai_qi_cao_zuo_ri_zhi_ji_lu));
                    } else {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.jing_gao_byi_guan_bi_cao_zuo_ri_zhi_ji_lu));
                    }
                    AppCalcManager.getInstance().setEnableLog(isDebug);
                    updateDebugState();
                    openCameraCount = 0;
                } else {
                    openCameraCount++;
                }
            }
        });

        //升级
        findViewById(R.id.about_us_ll_updata).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If openAppMarket returns true the app market takes over and no query is made.
                // Otherwise an active query runs with both flags true, unlike the silent startup
                // query that passes false, false.
                if (AppInfoUtils.openAppMarket(getActivity())) {
                    return;
                }

                ApkUpdateManager.getInstance().queryNewAppVersion(true, true);
            }
        });

        findViewById(R.id.errerUploadLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores fast repeated taps so that one tap burst starts only one upload.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                DataManager.getInstance().appLogUpload(new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        // A null status gets a fixed message from resources; otherwise the message
                        // carried by the HttpStatus is shown as it is.
                        if (httpStatus == null) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.yi_chang_zheng_zai_shang_bao_zhong_dqing_shao_hou_zai_shi_i));
                        } else {
                            AppInfoUtils.toast(httpStatus.msg);
                        }
                    }
                });
            }
        });

        // Runs only after every view is bound, because initData writes to the version and contact
        // views and updateDebugState needs logEnableView.
        initData();
        updateDebugState();
        setListener();


        //获取应用市场升级信息
        ApkUpdateManager.getInstance().setOnApkUpdateListener(onApkUpdateListener);
        // The listener is set on the line above before this silent query, so its result reaches
        // onApkUpdateListener; onDestroyView clears it again.
        ApkUpdateManager.getInstance().queryNewAppVersion(false, false);
    }

    private void updateDebugState() {
        // Visibility is the inverse of the flag: logging on hides the view, logging off shows it.
        logEnableView.setVisibility(AppCalcManager.getInstance().isEnableLog() ? View.GONE : View.VISIBLE);
    }

    private void setListener() {
        // 重启
        restartAppBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The app restarts only after the user confirms the warning dialog.
                DialogUtils.showWarnDialog(getActivity(), StringResHelper.getString(R.string.about_us_restart_app_tips), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityManager.getInstance().restartApp();
                    }
                });
            }
        });

        //清除缓存
        cacheLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The device cache is cleared on the main thread, before the background task
                // starts.
                SSDeviceManager.getInstance().clearCache();
                // Glide requires clearDiskCache off the main thread and clearMemory on it, so the
                // disk clear is in doInBackground and the memory clear in onPostExecute.
                // onPreExecute shows the progress dialog that onPostExecute hides.
                new AsyncTask() {
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        ActivityManager.getInstance().showDialog();
                    }

                    @Override
                    protected Object doInBackground(Object[] objects) {
                        Log.d("", "开始清除图片缓存文件");
                        try {
                            Glide.get(CustomApplicaiton.applicaiton).clearDiskCache();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // A separate try block, so a failure while clearing images does not skip
                        // unlocking the scanner or clearing the server database.
                        try {
                            InputScannerManager.getInstance().setLock(false);
                            // The server database cache is cleared only when OfflineUtils reports
                            // an offline server.
                            if (OfflineUtils.isOfflineServer()) {
                                ServerDBManager.getInstance().clearCache();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Object o) {
                        super.onPostExecute(o);
                        Log.d("", "清除图片内存缓存");
                        try {
                            Glide.get(CustomApplicaiton.applicaiton).clearMemory();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ActivityManager.getInstance().dismissDialog();
                        // Called again so that cacheCountTv shows the Glide cache size after
                        // clearing.
                        initData();
                        toast(I18nUtils.getString(R.string.qing_chu_huan_cun_cheng_gong));
                    }
                }.execute();
            }
        });
    }

    /**
     * 初始化信息
     */
    private void initData() {
        // Shown as the version name followed by the code in brackets; only the name goes through
        // NullCheck.getString.
        updataVersionTv.setText(NullCheck.getString(AppInfoUtils.VERSION_NAME) + "(" + AppInfoUtils.VERSION_CODE + ")");
        appNameTv.setText(AppInfoUtils.APP_NAME);
        // The Glide cache size from FileUtils, turned into display text by formetFileSize.
        cacheCountTv.setText(FileUtils.formetFileSize(FileUtils.getGlideCacheSize()));
        ScteAgentInfoModel info = LoginCtrl.getInstance().getUserModel().getAgentInfo();
        // Without agent info, each contact view keeps its current text.
        if (info != null) {
            // An empty field leaves the view's current text in place rather than clearing it.
            if (!TextUtils.isEmpty(info.getMobile())) {
                phoneTv.setText(info.getMobile());
            }
            if (!TextUtils.isEmpty(info.getEmail())) {
                emailTv.setText(info.getEmail());
            }
            if (!TextUtils.isEmpty(info.getHomeUrl())) {
                websitTv.setText(info.getHomeUrl());
            }
            if (!TextUtils.isEmpty(info.getHelpUrl())) {
                helpTv.setText(info.getHelpUrl());
            }
        }
        // Each contact view whose text is still empty after the updates above is hidden.
        if (TextUtils.isEmpty(websitTv.getText().toString())) {
            websitTv.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(emailTv.getText().toString())) {
            emailTv.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(helpTv.getText().toString())) {
            helpTv.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(phoneTv.getText().toString())) {
            phoneTv.setVisibility(View.GONE);
        }
        // Each title follows its value view, so hiding a value also hides its label.
        websitTitleTv.setVisibility(websitTv.getVisibility());
        emailTitleTv.setVisibility(emailTv.getVisibility());
        helpTitleTv.setVisibility(helpTv.getVisibility());
        phoneTitleTv.setVisibility(phoneTv.getVisibility());
    }


    /**
     * 应用升级
     */
    private ApkUpdateManager.OnApkUpdateListener onApkUpdateListener = new ApkUpdateManager.OnApkUpdateListener() {

        @Override
        public void onNewVersion(boolean canInstall) {
            // newVersionTv is null until initView binds it. canInstall true shows the new-version
            // label, and false hides it.
            if (newVersionTv != null) {
                newVersionTv.setVisibility(canInstall ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onIgnoreVersion() {

        }

    };


    @Override
    protected int contentViewId() {
        return R.layout.fragment_about_us;
    }

    @Override
    public void onDestroyView() {
        // Clears the singleton's listener before the views go, so no later update callback reaches
        // this fragment's destroyed views.
        ApkUpdateManager.getInstance().setOnApkUpdateListener(null);
        super.onDestroyView();
    }

}
