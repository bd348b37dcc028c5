package com.talvatia.pay.saas.manager;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.lan.FyAppLanManager;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.utils.OfflineUtils;

import java.util.List;
import java.util.Map;

/**
 * Small till-wide jobs: the cash drawer, the pay types of the checkout panel, the member carried
 * between the wine screens, and making this till the LAN host.
 */
public class AppWorkManager {
    private static final String TAG = "AppWorkManager";
    private static AppWorkManager instance = new AppWorkManager();

    public static AppWorkManager getInstance() {
        return instance;
    }

    private AppWorkManager() {
    }

    /**
     * The member found on one screen and reused by the next (wine storage); null when none.
     */
    private MemberInfoModel tempMemberModel;

    public MemberInfoModel getTempMemberModel() {
        return tempMemberModel;
    }

    public void setTempMemberModel(MemberInfoModel tempMemberModel) {
        this.tempMemberModel = tempMemberModel;
    }

    /**
     * Opens the cash drawer after a sale-like action (petty cash, proxy receipt).
     */
    public void openCashBox() {
        openCashBox(false);
    }

    /**
     * Opens the cash drawer through the ticket printer. isManual: opened by the cashier's button
     * rather than by a payment; it is logged with the cashier.
     */
    public void openCashBox(boolean isManual) {
        if (isManual) {
            XLog.d(TAG + " 手动打开钱箱 cashierId=" + LoginCtrl.getInstance().getUserModel().getCashierId());
        } else {
            XLog.d(TAG + " 打开钱箱");
        }
        PrintManager.getInstance().openCashBox();
    }

    /**
     * Refills payTypeList and payTypeHashMap (keyed by payId) in place with the shop's pay types,
     * in their configured order; both keep their identity for the adapters holding them.
     */
    public void loadPayTypeList(List<PayTypeModel> payTypeList, Map<String, PayTypeModel> payTypeHashMap) {
        payTypeList.clear();
        payTypeHashMap.clear();
        // The checkout takes credit (showCreditPay) and coupon types (showGroupDialog) too; the member's
        // balance type is added by OrderPayView.checkMemberPayType while a member is on the order.
        List<PayTypeModel> list = DataManager.getInstance().getPayTypeList(false, true, true);
        if (list == null) {
            return;
        }
        for (PayTypeModel model : list) {
            if (model == null || payTypeHashMap.containsKey(model.getPayId())) {
                continue;
            }
            model.check = false;
            payTypeList.add(model);
            payTypeHashMap.put(model.getPayId(), model);
        }
    }

    /**
     * Makes this till the shop's LAN host: the cloud records it as the default device, then the
     * offline server is (re)started here. The listener gets the cloud's answer.
     */
    public void onChangeLocalServer(OnDataListener listener) {
        DataManager.getInstance().changeDefaultDevice(new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    LoginCtrl.getInstance().getUserModel().setDefaultDevice("1");
                    OfflineUtils.saveOfflineHost(false, "");
                    OfflineUtils.offlineServerRestart();
                    FyAppLanManager.getInstance().changeStart();
                    // and its sync of the LAN tables and orders to the cloud, which stopped while it was not the host
                    OfflineSyncManager.getInstance().checkSyncState();
                    XLog.d(TAG + " 本机已切换为离线主机");
                }
                if (listener != null) {
                    listener.callBack(status);
                }
            }
        });
    }
}
