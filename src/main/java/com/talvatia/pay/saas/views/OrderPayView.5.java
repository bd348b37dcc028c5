package com.talvatia.pay.saas.views;

import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.offline.utils.ServerUtils;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.adapter.NewPayTypeAdapter;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.calc.AppCalcUtils;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.InputTextDialog;
import com.talvatia.pay.saas.dialog.OrderBillListDialog;
import com.talvatia.pay.saas.jarmodel.DBOrderModel;
import com.talvatia.pay.saas.jarmodel.OldWeakInfoModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.TableDiscountInfoModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.FyScreenManager;
import com.talvatia.pay.saas.manager.OrderDisManager;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.manager.TableCacheManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.OrderAccountModel;
import com.talvatia.pay.saas.model.OrderBillInfoData;
import com.talvatia.pay.saas.params.GoPayRechargeParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.work.Action.DeskActionWorkManager;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cashier payment panel. It holds the current order, desk, member and pay-type state.
 * loadCacheBefour resets that state, then loadOrderCache (light orders) or loadHeavyCache (desk
 * orders) reloads it; isLoading stays true in between.
 */
public class OrderPayView extends BaseLayoutView implements View.OnClickListener {

    Handler handler;
    boolean isOrderConfirming;
    //是否印全单小票
    boolean payDonePrintTicket;
    //是否印预结单小票
    boolean printPreTicket;
    DBOrderModel dbOrderModel;
    OrderModel orderModel;
    DeskInfoModel deskInfoModel;
    private DeskInfoModel lightDeskInfoModel;
    MemberInfoModel memberInfoModel;
    long lastMemberVerityTime;
    Map<String, PayTypeModel> payTypeHashMap = new HashMap<>();
    long partPayAmt = 0;//部分付款金额
    String mealCode = "";
    List<PayTypeModel> payTypeList = new ArrayList<>();
    PayTypeModel selectPayTypeModel;


    boolean isIgnoreInput;
    private boolean isLoading = true;

    OrderDisCalcRspData orderDisCalcRspData;

    NewPayTypeAdapter payTypeAdapter;

    private OrderBillListDialog billListDialog;
    private PayTypeModel cashTipResumePayType;
    private OrderBillInfoData currentBillInfo;
    View customerInfoLayout;
    OrderDiscountItemLayout discountItemLayout;
    private boolean fastPayWaitingTip;
    boolean isBookOrder;
    TitleValueView oldWeakDisAmtTv;
    Button orderZeroView;
    TitleValueView payAmtTv;
    CheckBox payExtCb;
    private PayTypeModel pendingTipPayTypeModel;
    CheckBox printTicketCb;
    GoPayRechargeParams rechargeParams;
    OrderAccountModel selectAccountModel;
    private boolean skipTipSelectOnce;
    private boolean tipDisabledByCashier;
    private String tipSignatureBase64;
    private OrderBillInfoData tmpPrintBillInfo;
    private boolean waitingTipSelect;

    /**
     * Group-pay data is refreshed first. For light orders with no model, or with a dish group-pay
     * type, only the cart is notified and calcOrderAmt is skipped.
     */
    private void groupPayDialogDone(PayTypeModel model) {
        AppCalcManager.getInstance().refreshGroupPayData(model);
        if (!LMAppConfig.isDeskBusi && (model == null || AppCalcManager.getInstance().hasDishGroupPayType())) {
            ShopCartManager.getInstance().notifyChange();
            return;
        }
        calcOrderAmt();
    }

    @Override
    public void setActivity(BaseActivity activity) {
        super.setActivity(activity);
    }

    public void setData(OrderModel orderModel, DeskInfoModel deskInfoModel) {
        this.orderModel = orderModel;
        this.deskInfoModel = deskInfoModel;
        XLog.d("OrderPayView setData orderModel=" + orderModel + " deskInfoModel=" + deskInfoModel);
    }

    public void viewShow(boolean isShow) {
        if (isShow) {
            //是否显示老弱优惠金额
            oldWeakDisAmtTv.setVisibility(LoginCtrl.getInstance().getUserModel().isOldWeakDis() ? View.VISIBLE : View.GONE);
            AppPermissionHelps.viewCheckPermission(customerInfoLayout, "501316");
        }
    }

    public void setPrintTicketChecked(boolean isChecked) {
        printTicketCb.setChecked(isChecked);
    }

    /**
     * With ticket-type selection on and a customer screen present, the box is hidden and
     * unchecked. Otherwise it follows the pay-order ticket setting.
     */
    private void refreshPrintTicketCb() {
        if (printTicketCb == null) {
            return;
        }
        if (SSAppConfig.getExtraSetConfig().isEnableTicketTypeSelect()) {
            if (FyScreenManager.getInstance().hasScreen()) {
                printTicketCb.setVisibility(View.GONE);
                printTicketCb.setChecked(false);
            } else {
                printTicketCb.setVisibility(View.VISIBLE);
                printTicketCb.setChecked(SSAppConfig.getTicketConfig().isPrintPayOrderTicket());
            }
        } else {
            printTicketCb.setVisibility(View.VISIBLE);
            printTicketCb.setChecked(SSAppConfig.getTicketConfig().isPrintPayOrderTicket());
        }
    }

    /**
     * Only fills an empty code, so saving the same order twice keeps its first meal code. Heavy
     * orders never get one here.
     */
    private void newNextMealCode(String from) {
        if (!isHeavyOrder() && TextUtils.isEmpty(mealCode) && SSAppConfig.getShopConfig().isAutoMealFoodType()) {
            mealCode = ServerUtils.getNextMealCode();
            XLog.i("getNextMealCode " + from + " mealCode=" + mealCode);
        }
    }

    /**
     * 挂单
     *
     * @param isBufferTable true 收银员挂单
     */
    public void peedingOrder(boolean isBufferTable) {
        peedingOrder(isBufferTable, null);
    }

    /**
     * On the remark-dialog path the callback is not invoked. The other two paths always report
     * success.
     */
    public void peedingOrder(boolean isBufferTable, Callback callback) {
        if (isBufferTable && SSAppConfig.getShopConfig().isPeedingInputRemark()) {
            //挂单输入备注
            String remark = dbOrderModel != null ? dbOrderModel.getPendingRemark() : "";
            new InputTextDialog(activity, I18nUtils.getString(R.string.qing_shu_ru_gua_dan_bei_zhu), remark, new InputTextDialog.OnConfirmListener() {
                @Override
                public void onInputText(CharSequence inputStr) {
                    workPeedingOrder(isBufferTable, inputStr.toString());
                }
            }).show();
        } else if (callback != null && isBufferTable && TextUtils.isEmpty(mealCode) && SSAppConfig.getShopConfig().isInputMealFoodType()) {
            // Asks for a meal code only when a callback is given, the cashier is pending the
            // order, no code exists yet and input is enabled. The pending save and the success
            // callback run whatever selectInputData reports.
            selectInputData(true, new Callback() {
                @Override
                public void onCallback(boolean isSuccess, String code, Object data) {
                    workPeedingOrder(isBufferTable, null);
                    callback.onCallback(true, BaseLanguage.success, null);
                }
            });
        } else {
            workPeedingOrder(isBufferTable, null);
            if (callback != null) {
                callback.onCallback(true, BaseLanguage.success, null);
            }
        }
    }

    private void workPeedingOrder(boolean isBufferTable, String remark) {
        // Book orders are never saved. While isLoading is true, only a cashier-initiated pending
        // save may proceed. This keeps an automatic save from writing a half-loaded state.
        if (isBookOrder || (isLoading && !isBufferTable)) {
            return;
        }
        if (isBufferTable) {
            // The desk's light cache is cleared before the new pending entry is saved, so the two
            // do not mix.
            TableCacheManager.getInstance().clearLightCache(deskInfoModel);
        }
        if (dbOrderModel == null) {
            newDBOrderModel();
        }
        // The meal code is set before saveLightCache so the stored pending order carries it.
        if (isBufferTable) {
            newNextMealCode(I18nUtils.getString(R.string.gou_wu_che_gua_dan));
            dbOrderModel.setMealCode(mealCode);
        }
        dbOrderModel.setPendingRemark(remark);
        TableCacheManager.getInstance().saveLightCache(isBufferTable, dbOrderModel, deskInfoModel, orderModel, lightDeskInfoModel, memberInfoModel);
        // After saving, the counter is reset for the next customer. clearCache nulls the member
        // before refreshMemberUI, so the UI shows no member.
        if (isBufferTable) {
            //保存挂单信息
            XLog.d("【收银员挂单】" + "dbOrderModel=" + dbOrderModel);
            DeskActionWorkManager.getInstance().resetCashier(false);
            ShopCartManager.getInstance().clearLightOrderModel();
            clearCache();
            //清空会员信息
            refreshMemberUI();
            AppCalcManager.getInstance().setMemberInfoModel(null);
            ShopCartManager.getInstance().clearProducts();
        }
    }

    /**
     * 加载缓存信息前，先重置变量
     */
    public void loadCacheBefour() {
        dbOrderModel = null;
        isLoading = true;
        orderModel = null;
        isIgnoreInput = false;

        lightDeskInfoModel = null;
        deskInfoModel = null;
        memberInfoModel = null;
        lastMemberVerityTime = 0;
        //部分付款
        partPayAmt = 0;
        mealCode = "";
        printPreTicket = false;
        payDonePrintTicket = false;
        this.tmpPrintBillInfo = null;
        handler.removeMessages(1);
        handler.removeMessages(2);
        AppCalcManager.getInstance().setMemberInfoModel(null);
        AppCalcManager.getInstance().clearAllDiscount();
        clearZeroQuickState();
        this.tipDisabledByCashier = false;
        updateTipChargeModeUI();
        if (orderZeroView != null) {
            //是否显示抹零
            if (SSAppConfig.getShopConfig().noZeroWiping()) {
                // INVISIBLE keeps the action's layout space, while the zero button is removed
                // entirely.
                payAmtTv.rightActionTv.setVisibility(View.INVISIBLE);
                orderZeroView.setVisibility(View.GONE);
            } else {
                payAmtTv.rightActionTv.setVisibility(View.VISIBLE);
                orderZeroView.setVisibility(View.VISIBLE);
            }
        }
        if (printTicketCb != null) {
            refreshPrintTicketCb();
        }
    }

    /**
     * 加载重餐缓存信息
     */
    public void loadHeavyCache() {
        if (isBookOrder) {
            return;
        }
        TableDiscountInfoModel discountInfoModel = TableCacheManager.getInstance().getCacheModel(deskInfoModel, orderModel);
        parseCache(discountInfoModel, true);
    }

    /**
     * Creates a model only when none exists and gives it a new third order number for this
     * terminal.
     */
    private void newDBOrderModel() {
        if (dbOrderModel == null) {
            dbOrderModel = new DBOrderModel();
            dbOrderModel.setThirdOrderNo(ServerUtils.nextThirdOrderNo("loadOrderCache", LoginCtrl.getInstance().getUserModel().getTermId()));
        }
    }

    /**
     * 加载轻餐购物信息
     */
    public void loadOrderCache(boolean isFrormPeeding, DBOrderModel pendingOrderModel) {
        // With no pending model supplied, the desk's stored pending order is loaded.
        // newDBOrderModel then guarantees a non-null model for the getters below.
        if (!isFrormPeeding && pendingOrderModel == null) {
            pendingOrderModel = SqliteProductManager.getInstance().getPendingOrderModel(CartHelps.getLightTableId(deskInfoModel));
        }
        dbOrderModel = pendingOrderModel;
        newDBOrderModel();
        if (AppCalcManager.getInstance().isEnableLog()) {
            XLog.d("OrderPayView 加载轻餐的购物车信息 deskInfoModel=" + deskInfoModel + " dbOrderModel=" + dbOrderModel + " isFrormPeeding=" + isFrormPeeding);
        } else {
            XLog.d("OrderPayView 加载轻餐的购物车信息 deskInfoModel=" + deskInfoModel + " dbOrderModel=" + (dbOrderModel != null ? dbOrderModel.getSimpleString() : null) + " isFrormPeeding=" + isFrormPeeding);
        }


        // Must be read before parseCache, because parseCache ends with loadCacheDone, which sets
        // isLoading to false.
        TableDiscountInfoModel discountInfoModel = TableCacheManager.getInstance().getLightCacheModel(dbOrderModel, isLoading);
        if (!TextUtils.isEmpty(dbOrderModel.getLightTableId())) {
            lightDeskInfoModel = SqliteProductManager.getInstance().findDeskInfo(dbOrderModel.getLightTableId());
        }
        orderModel = ShopCartManager.getInstance().getLightOrderModel();

        parseCache(discountInfoModel, false);
        // The pending row is deleted and the id zeroed, so the model no longer points at the
        // removed row.
        if (isFrormPeeding) {
            //将该挂单删除
            SqliteProductManager.getInstance().removePendingOrder(dbOrderModel.getId());
            dbOrderModel.setId(0L);
        }
        if (dbOrderModel != null && !TextUtils.isEmpty(dbOrderModel.getMealCode())) {
            mealCode = dbOrderModel.getMealCode();
        }
        // A positive order number not already held as a temp order is fetched again.
        if (dbOrderModel != null && dbOrderModel.getOrderNo() > 0 && !OrderManager.getInstance().hasTempOrder(dbOrderModel.getOrderNo())) {
            queryOrderInfo("", dbOrderModel.getOrderNo(), null);
        }
    }

    /**
     * Pay types are loaded before the calculator is reset, because loadOrderInfo for heavy orders
     * reads payTypeHashMap.
     */
    private void parseCache(TableDiscountInfoModel discountInfoModel, boolean isHeavy) {
        if (discountInfoModel != null) {
            memberInfoModel = discountInfoModel.getMemberInfoModel();
        } else {
            memberInfoModel = null;
        }
        AppCalcManager.getInstance().setMemberInfoModel(memberInfoModel);
        refreshMemberUI();
        loadPayType(false);
        AppCalcManager.getInstance().resetCalc();

        if (isHeavy) {
            AppCalcManager.getInstance().loadOrderInfo(orderModel, payTypeHashMap);
            ShopCartManager.getInstance().notifyChange();
        } else {
            ShopCartManager.getInstance().notifyChange();
        }
        resetPayTypeSelected(true, true);
        loadCacheDone();
        //订单带有会员但收银台没有会员信息时，查询会员和优惠
        if (orderModel != null && !TextUtils.isEmpty(orderModel.getMemberOpenId()) && memberInfoModel == null) {
            XLog.d("OrderPayView 订单包含会员，但是收银台没有会员信息，查询会员和相关的优惠信息，orderModel=" + orderModel);
            OrderDisManager.getInstance().addWork(orderModel);
        }
    }

    /**
     * Ends the loading window opened in loadCacheBefour. From here isCanPay and automatic pending
     * saves are allowed.
     */
    private void loadCacheDone() {
        isLoading = false;
        rechargeParams = null;
        LoginCtrl.getInstance().getUserModel().resetPayTypeQrScanPayFlag();
        AppCalcManager.getInstance().setFirstOrderCalc(true);
        refreshOrderAll();
    }

    /**
     * 清空收银台信息
     */
    public void clearCache() {
        XLog.d("清空收银台信息 deskInfoModel=" + deskInfoModel + " orderModel=" + orderModel);
        isOrderConfirming = false;
        handler.removeMessages(1);
        handler.removeMessages(2);
        lastMemberVerityTime = 0;
        ShopCartManager.getInstance().clearLightOrderModel();

        mealCode = "";
        dbOrderModel = null;
        isIgnoreInput = false;

        payTypeHashMap.clear();
        payTypeList.clear();

        selectAccountModel = null;

        orderModel = null;
        lightDeskInfoModel = null;
        deskInfoModel = null;
        memberInfoModel = null;
        this.tipSignatureBase64 = null;
        this.waitingTipSelect = false;
        this.pendingTipPayTypeModel = null;
        this.fastPayWaitingTip = false;
        this.cashTipResumePayType = null;
        this.skipTipSelectOnce = false;
        this.tipDisabledByCashier = false;
        dismissTipSelectWaitingDialog();

        discountItemLayout.allStateHide();

        rechargeParams = null;

        //清空金额信息
        AppCalcManager.getInstance().clearAllDiscount();

        updateTipChargeModeUI();
        clearZeroQuickState();
        resetPayAmt();
        closeCashDialog();
        closeBillDialog();
    }

    private void closeBillDialog() {
        this.currentBillInfo = null;
        if (this.billListDialog == null) {
            return;
        }
        this.billListDialog.dismiss();
    }

    /**
     * 清空购物车
     */
    public void clearCart() {
        this.isIgnoreInput = false;
        this.mealCode = "";
        if (this.dbOrderModel != null) {
            this.dbOrderModel.setThirdOrderNo("");
            this.dbOrderModel.setMealCode("");
        }
        if (AppCalcManager.getInstance().getOldWeakUserInfoData() != null) {
            AppCalcManager.getInstance().setOldWeakUserInfoData(new OldWeakInfoModel());
        }
        AppCalcManager.getInstance().getManualSurchargeData().clear();
    }

    /**
     * 清空会员信息
     */
    public void clearMember(boolean isExitCache) {
        // Heavy orders exit the member through the server and clear local state only on success.
        // Light orders clear locally straight away.
        AppCalcManager.getInstance().resetMemberData();
        if (orderModel != null && orderModel.isHeavyOrder()) {
            clearMemberWithLoad(isExitCache);
            return;
        }
        // The openId is read before setMemberInfoModel(null) clears the member.
        String openId = memberInfoModel != null ? memberInfoModel.getOpenId() : null;
        if (orderModel != null) {
            TableCacheManager.getInstance().clearMember(openId, orderModel.getOrderNo());
        }
        ShopCartManager.getInstance().clearExitMember();
        DataManager.getInstance().customerExit(false, isExitCache, orderModel, memberInfoModel, null);
        setMemberInfoModel(null, true);
        checkMemberPayType(true);
    }

    public void clearMemberWithLoad(boolean isExitCache) {
        // Does nothing when no member is attached.
        if (memberInfoModel == null) {
            return;
        }
        DataManager.getInstance().customerExit(true, isExitCache, orderModel, memberInfoModel, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    if (orderModel != null) {
                        TableCacheManager.getInstance().clearMember(memberInfoModel.getOpenId(), orderModel.getOrderNo());
                    }
                    ShopCartManager.getInstance().clearExitMember();
                    setMemberInfoModel(null, true);
                    checkMemberPayType(true);
                } else {
                    AppInfoUtils.toast(status.msg);
                }
            }
        });
    }

    /**
     * 缓存数据
     */
    public void cacheData() {
        if (isBookOrder) {
            return;
        }
        // Desk orders are saved immediately. Light orders are saved later through handler message
        // 3, after 300 ms.
        if (LMAppConfig.isDeskBusi) {
            //重餐数据需要立即保存
            TableCacheManager.getInstance().refreshCacheModel(deskInfoModel, orderModel, memberInfoModel, null);
        } else {
            handler.sendEmptyMessageDelayed(3, 300);
        }
    }


    public boolean isCanPay(PayTypeModel payTypeModel) {
        return isCanPay(payTypeModel, false);
    }

    /**
     * Checks run in this order: loading, permission, order or cart presence, the coupon-zero
     * alert, then the zero or negative amount rules. A true result with an amount of zero or less
     * means a cash or custom pay type was selected to settle the order.
     */
    public boolean isCanPay(PayTypeModel payTypeModel, boolean isSkipCheckCouponZero) {
        if (isLoading) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_jia_zai_zhong_dqing_shao_hou_zai_shi_i));
            return false;
        }
        if (!hasPayPermission()) {
            return false;
        }
        if (LMAppConfig.isDeskBusi) {
            if (orderModel == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.zhuo_tai_ding_dan_you_wu_i));
                return false;
            }
        } else {
            if (!ShopCartManager.getInstance().hasNewProduct()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_jia_gou_shang_pin_i));
                return false;
            }
        }
        //校验是否有优惠导致0元，但无法提交
        if (!isSkipCheckCouponZero && AppCalcUtils.isCouponZero(orderDisCalcRspData)) {
            DialogUtils.showCouponZeroAlert(activity, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // This re-run skips the coupon-zero check, but its result is discarded. The
                    // first call has already returned false, so the re-run only updates the
                    // selection and toasts.
                    isCanPay(payTypeModel, true);
                }
            });

            return false;
        }
        // Relies on orderDisCalcRspData being set by an earlier calculation; it is not
        // null-checked here.
        if (orderDisCalcRspData.getOrderPayAmt() <= 0) {
            // In refund mode a negative amount can only be settled with cash or a custom pay type.
            if (ShopCartManager.getInstance().isRefundMode() && orderDisCalcRspData.getOrderPayAmt() < 0 && !payTypeModel.isCashOrCustomPay()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.tui_huan_huo_jin_zhi_chi_xian_jin_zhi_fu_huo_zi_ding_yi_zhi_fu_i));
                return false;
            }
            if (!payExtCb.isChecked() && payTypeModel.isCashOrCustomPay()) {
                selectPayTypeModel = payTypeModel;
                selectPayTypeNotify();
                return true;
            }
            // An order already covered by paid amounts or group-pay face value is rejected,
            // whatever pay type was picked.
            if (orderDisCalcRspData.getRealPayedAmt() > 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_yi_zu_e_zhi_fu_i));
                return false;
            } else if (orderDisCalcRspData.getGroupPayDisData().getTotalFaceAmt() > 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_yi_zu_e_zhi_fu_i));
                return false;
            }
            resetPayTypeSelected(false, false);
            if (payTypeModel.isCashOrCustomPay()) {
                selectPayTypeModel = payTypeModel;
                selectPayTypeNotify();
                return true;
            }
            AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_yi_zu_e_zhi_fu_i));
            // Falls back to the "CASH" entry when it exists, but still returns false, so the
            // caller does not pay.
            PayTypeModel payTypeModel1 = payTypeHashMap.get("CASH");
            if (payTypeModel1 != null) {
                selectPayTypeModel = payTypeModel1;
            }
            selectPayTypeNotify();
            return false;
        }

        return true;
    }

    /**
     * Only sets the flag on the chosen model. Other entries are not cleared here; callers run
     * resetPayTypeSelected first where that matters.
     */
    private void selectPayTypeNotify() {
        if (selectPayTypeModel != null) {
            selectPayTypeModel.check = true;
        }
        payTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Permission 501117 is checked only for heavy orders; light orders always pass.
     */
    private boolean hasPayPermission() {
        if (isHeavyOrder()) {
            if (!AppPermissionHelps.checkPermission("501117")) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.nin_de_zhang_hao_mei_you_zhi_fu_quan_xian_i));
                return false;
            }
        }
        return true;
    }
}
