/*
 * Finds and checks the offline host on the local network, then reports connection failures to the
 * user. appStart waits five seconds, then calls autoScanOfflineHost without a dialog. If this
 * device is itself the offline server, that call only restarts the server. Otherwise a worker
 * thread runs a broadcast scan and, if that fails, a socket scan in OfflineServerManager, whose
 * results come back through onScanOfflineServerPort. The worker thread and the main-thread handler
 * both use the showProgress flag and the single hostDialog field.
 */
package com.talvatia.pay.saas.manager;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.offline.OfflineServerManager;
import com.talvatia.pay.offline.listener.OnOfflineServerScanListener;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.OffineHostDialog;
import com.talvatia.pay.saas.lan.FyAppLanManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.OfflineUtils;
import com.talvatia.pay.translate.I18nUtils;

public class OfflineHostManager implements OnOfflineServerScanListener {

    private static final String TAG = "OfflineHostManager";

    private static OfflineHostManager instance = new OfflineHostManager();

    /**
     * Wait limit for the broadcast scan in doScan, in milliseconds, before it falls back to the
     * socket scan.
     */
    private static final long BROADCAST_SCAN_TIMEOUT_MS = 6000L;

    public static OfflineHostManager getInstance() {
        return instance;
    }

    private OfflineHostManager() {
    }

    /**
     * Bound to the main looper; doScan runs on a worker thread, so any dialog work and
     * onScanSuccess are posted here.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set on each non-server scan; true means the user asked for visible progress, false means
     * results are saved and tested silently.
     */
    private boolean showProgress;

    public void appStart() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                OfflineHostManager.this.autoScanOfflineHost(false);

            }
        }, 5000);
    }


    /**
     * Returns early when already connected offline, so repeated calls do nothing once a connection
     * exists.
     */
    public void autoScanOfflineHost(boolean showDialog) {
        if (OfflineUtils.isConnectOffline()) {
            return;
        }
        if (OfflineUtils.isOfflineServer()) {
            if (!OfflineUtils.isOfflineServerRunning()) {
                OfflineServerManager.getInstance().restart();
            }
        } else {
            // Assigned before the thread starts so doScan and the listener callbacks see the mode
            // for this scan.
            showProgress = showDialog;
            // Registered before scanning so port results from the socket scan reach
            // onScanOfflineServerPort.
            OfflineServerManager.getInstance().setScanListener(this);
            if (showDialog) {
                showScanDialog();
            }
            // The broadcast scan can block for up to six seconds, so it runs off the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    OfflineHostManager.this.doScan();
                }
            }, "offline-host-scan").start();
        }
    }

    private void doScan() {
        if (FyAppLanManager.getInstance().scanHostByBroadcast(BROADCAST_SCAN_TIMEOUT_MS)) {
            XLog.i(TAG + " 广播扫描找到主机，验证连接");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    OfflineHostManager.this.onScanSuccess();
                }
            });
            return;
        }

        XLog.i(TAG + " 广播未找到，启动socket兜底扫描");
        // A dialog is created only when progress was requested and none exists, for example when
        // the silent startup scan was later repeated with a dialog that has since been closed.
        if (showProgress && hostDialog == null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showScanDialog();
                }
            });
        }
        // Skips starting a socket scan while OfflineServerManager reports one already in progress.
        if (!OfflineServerManager.getInstance().isScan()) {
            OfflineServerManager.getInstance().scanServerSync();
        }
    }

    /**
     * Tests the found host, showing the test result only in dialog mode, then closes the scan
     * dialog.
     */
    private void onScanSuccess() {
        OfflineUtils.offlineTestState(showProgress, null);
        dismissHostDialog();
    }


    /**
     * At most one scan dialog is tracked; showScanDialog replaces it and dismissHostDialog clears
     * it.
     */
    OffineHostDialog hostDialog;

    private void showScanDialog() {
        dismissHostDialog();
        hostDialog = new OffineHostDialog(false);
        hostDialog.show();
    }

    private void dismissHostDialog() {
        if (hostDialog != null) {
            // Any exception from dismiss is printed and ignored, and the field is cleared either
            // way.
            try {
                hostDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        hostDialog = null;
    }

    @Override
    public void onScanOfflineServerPort(boolean isSelf, String ip) {
        // In silent mode a non-empty ip is saved and tested right away; an empty ip is dropped.
        if (!showProgress) {
            if (!TextUtils.isEmpty(ip)) {
                OfflineUtils.saveOfflineHost(true, ip);
                OfflineUtils.offlineTestState(false, null);
            }
            return;
        }
        // In dialog mode a result that arrives with no dialog open is discarded.
        if (hostDialog == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Checked again on the main thread because the dialog may be closed between the
                // post and this run.
                if (OfflineHostManager.this.hostDialog != null) {
                    OfflineHostManager.this.hostDialog.setData(true, isSelf, ip);
                }
            }
        });
    }

    public void showOfflineError() {
        if (OfflineUtils.isOfflineServer()) {
            OfflineServerManager.getInstance().restart();
            AppInfoUtils.toast(I18nUtils.getString(R.string.zhu_ji_you_yi_chang_dqing_zhong_shi_i));
        } else {
            // Whether an offline host ip is already saved picks the message ending and the
            // buttons.
            boolean hasIp = !TextUtils.isEmpty(OfflineUtils.getOfflineHost());
            CommomDialog dialog = new CommomDialog(ActivityManager.getInstance().getCurrentActivity(),
                    I18nUtils.getString(R.string.mli_xian_fu_wu_nlian_jie_yi_chang_dmqing_jian_cha_lian_jie_de_wang_luo_shi_fou_he_li_xian_fu_wu_zai_tong_yi_wang_luo_n) +
                            I18nUtils.getString(hasIp ? R.string.huo_mxiu_gai_li_xian_zhu_ji_ipn : R.string.bing_mpei_zhi_li_xian_zhu_ji_ipn));
            // Without a saved ip there is only a button to configure one; with an ip, the positive
            // button retests and the negative one changes the ip.
            if (!hasIp) {
                dialog.setNegativeButton(I18nUtils.getString(R.string.pei_zhi_li_xian_zhu_ji_ip), dialog.getContext().getResources().getColor(R.color.green), 0);
            } else {
                dialog.setPositiveButton(I18nUtils.getString(R.string.zhong_xin_jian_ce), dialog.getContext().getResources().getColor(R.color.red), 0);
                dialog.setNegativeButton(I18nUtils.getString(R.string.xiu_gai_li_xian_zhu_ji_ip), dialog.getContext().getResources().getColor(R.color.green), 0);
            }

            dialog.setListener(new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    // The negative button closes the dialog and rescans with a progress dialog;
                    // the positive button retests the connection and toasts the result, adding the
                    // failure message on error.
                    if (!confirm) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        OfflineHostManager.this.autoScanOfflineHost(true);
                    } else {
                        OfflineUtils.offlineTestState(true, new OnDataListener() {
                            @Override
                            public void callBack(HttpStatus obj) {
                                if (obj.success) {
                                    AppInfoUtils.toast(I18nUtils.getString(R.string.fu_wu_qi_lian_jie_zheng_chang));
                                } else {
                                    AppInfoUtils.toast(I18nUtils.getString(R.string.fu_wu_qi_lian_jie_yi_chang_b) + obj.msg);
                                }
                            }
                        });
                    }
                }
            });
            dialog.show();
        }
    }
}
