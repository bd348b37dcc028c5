/*
 * After a Reset Counter, runs an automatic shift change that produces a Z-Reading and then logs
 * the cashier out. start checks login, allows one run at a time through RUNNING and posts the
 * logout request to the main thread. On success the returned statistics get the counter numbers,
 * are recorded and printed, an audit entry is added, and logout follows after a delay. On failure
 * the audit entry carries the error message and logout happens at once. logoutToLogin is the only
 * place that clears RUNNING.
 */
package com.talvatia.pay.saas.manager;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reset Counter 后自动交班：生成并打印 Z-Reading，随后退出登录
  */
public final class PHResetCounterShiftManager {

    private static final String TAG = "PHResetCounterShift";

    /**
     * Gives the queued print job time to read the Z-Reading data before the session is cleared.
     */
    private static final long LOGOUT_DELAY_MILLIS = 3000L;

    /**
     * True from an accepted start until logoutToLogin runs. Triggers during that span are ignored.
     */
    private static final AtomicBoolean RUNNING = new AtomicBoolean(false);
    /**
     * Runs both the logout request and the delayed logout on the main thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private PHResetCounterShiftManager() {
    }

    /**
     * Has no effect when not logged in, or when a run is already in progress.
     */
    public static void start(final long resetCounterNo, final long zCounterNo) {
        if (!LoginCtrl.getInstance().isLogin()) {
            XLog.w(TAG + " 当前未登录，跳过自动 Z-Reading resetCounterNo=" + resetCounterNo);
            return;
        }
        if (!RUNNING.compareAndSet(false, true)) {
            XLog.w(TAG + " 自动交班正在执行，忽略重复触发 resetCounterNo=" + resetCounterNo);
            return;
        }
        XLog.d(TAG + " 开始自动交班 resetCounterNo=" + resetCounterNo);
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                requestShiftLogout(resetCounterNo, zCounterNo);
            }
        });
    }

    private static void requestShiftLogout(final long resetCounterNo, final long zCounterNo) {
        // Uses "01" when the permission check passes, otherwise the local query type.
        String type = AppPermissionHelps.checkPermission("501119")
                ? "01" : DataConstants.ShiftChangeType.LOCAL_QUERY;
        DataManager.getInstance().logout(type, "1", "", "" + resetCounterNo, "" + zCounterNo,
                new OnDataListener<CashierShiftStatisticsModel>() {
                    @Override
                    public void callBack(HttpStatus<CashierShiftStatisticsModel> status) {
                        // Success needs a non-null status, its success flag and a result object.
                        if (status != null && status.success && status.obj != null) {
                            CashierShiftStatisticsModel model = status.obj;
                            // Stamps the counter numbers from the trigger onto the model, so the
                            // stored record and the printout carry them.
                            model.zCounterNo = zCounterNo;
                            model.resetCounterNo = resetCounterNo;
                            PrintUtils.appendPHZReadingRecord(model, true);
                            PrintManager.getInstance().printZReading(model);
                            PrintUtils.appendPHAuditTrailRecord("LOGOUT", "SYSTEM", null, null,
                                    "Automatic logout after Reset Counter");
                            XLog.d(TAG + " Z-Reading 已加入打印队列 resetCounterNo="
                                    + resetCounterNo);
                            logoutAfterPrintDelay(resetCounterNo);
                            return;
                        }
                        // Failure path: still logs out, so the cashier is not left in the shift
                        // after a reset.
                        String msg = status == null ? "status is null" : status.msg;
                        XLog.e(TAG + " 自动交班失败，无法生成 Z-Reading resetCounterNo="
                                + resetCounterNo + " msg=" + msg);
                        PrintUtils.appendPHAuditTrailRecord("LOGOUT", "SYSTEM", null, null,
                                "Automatic logout after Reset Counter; Z-Reading request failed: " + msg);
                        logoutToLogin(resetCounterNo);
                    }
                });
    }

    private static void logoutAfterPrintDelay(final long resetCounterNo) {
        XLog.d(TAG + " 等待打印任务读取数据后退出 resetCounterNo=" + resetCounterNo);
        MAIN_HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                logoutToLogin(resetCounterNo);
            }
        }, LOGOUT_DELAY_MILLIS);
    }

    private static void logoutToLogin(long resetCounterNo) {
        // Drops every pending runnable on MAIN_HANDLER, so no delayed logout can fire again after
        // this one.
        MAIN_HANDLER.removeCallbacksAndMessages(null);
        SharedPreferencesUtil.remove("open_cashier_time");
        LoginCtrl.getInstance().setLogin(false);
        Intent intent = new Intent(CustomApplicaiton.applicaiton, LoginActivity.class);
        // NEW_TASK is required because the activity is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        CustomApplicaiton.applicaiton.startActivity(intent);
        ActivityManager.getInstance().dismissDialog();
        // Cleared last, so a new start is accepted only once logout has finished.
        RUNNING.set(false);
        XLog.d(TAG + " 自动交班完成，已退出登录 resetCounterNo=" + resetCounterNo);
    }
}
