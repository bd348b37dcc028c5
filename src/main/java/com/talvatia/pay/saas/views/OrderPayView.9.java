package com.talvatia.pay.saas.views;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.calc.CopyBeanUtils;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.dialog.InputOrderAmtDialog;
import com.talvatia.pay.saas.dialog.TaxFeeDetailDialog;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.manager.HeavyActionWork;
import com.talvatia.pay.saas.manager.OrderBillManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.TipConfigModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.utils.WipeZeroOptionHelper;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.order.FullOrderDisData;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:支付
 */
public class OrderPayView extends BaseLayoutView implements View.OnClickListener {

    TitleValueView befourPayAmtTv;
    private PayTypeModel cashTipResumePayType;
    TitleValueView cashierDiscountTv;
    OrderDiscountItemLayout discountItemLayout;
    TextView fixAmtTv;
    Handler handler;
    boolean isIgnoreInput;
    boolean isMemberChange;
    boolean isShowFastPay;
    TextView memberDisAmtInfoTv;
    TitleValueView memberDisAmtTv;
    MemberInfoModel memberInfoModel;
    TitleValueView orderDisAmtTv;
    OrderDisCalcRspData orderDisCalcRspData;
    OrderModel orderModel;
    Button orderZeroView;
    TitleValueView payAmtTv;
    PayTypeModel selectPayTypeModel;
    TextView zeroPointTv;
    long zeroQuickAmt;
    LinearLayout zeroQuickLayout;
    String zeroQuickType;
    String zeroQuickUiType;
    PopupWindow zeroWipePop;
    List<PayTypeModel> payTypeList = new ArrayList<>();
    boolean orderChange = true;
    HeavyActionWork heavyActionWork = new HeavyActionWork();
    private boolean isLoading = true;
    String mealCode = "";

    private TaxFeeDetailDialog taxFeeDetailDialog;

    // 副屏顾客签名缓存
    private String tipSignatureBase64;
    // 是否正在等待副屏签名完成后再继续支付（小费/快速收款复用）
    private boolean waitingTipSelect;
    private boolean fastPayWaitingTip;
    private boolean skipTipSelectOnce;

    // 签名阶段暂存的待支付账户
    private PayTypeModel pendingTipPayTypeModel;

    public void updateShopCart() {
        orderChange = true;
        if (!LMAppConfig.isDeskBusi) {
            // A single space counts as an empty meal code.
            if (TextUtils.isEmpty(mealCode) || " ".equals(mealCode)) {
                isIgnoreInput = false;
                mealCode = "";
            }
            AppCalcManager.getInstance().setFirstOrderCalc(true);
        }
        // Order discounts are cleared only when there is no existing order and the cart has no new
        // products.
        if (orderModel == null && !ShopCartManager.getInstance().hasNewProduct()) {
            AppCalcManager.getInstance().clearOrderDiscount();
        }
        if (isMemberChange) {
            isMemberChange = false;
            // The pending debounced recalculation is cancelled because refreshOrderAll
            // recalculates synchronously below.
            handler.removeMessages(2);
            resetZeroQuickOnDisChange();
            refreshOrderAll();
            if (isShowFastPay) {
                showFastPayDialog();
            }
        } else {
            refreshAllCalcAmt(false);
        }
    }

    public void refreshAllCalcAmt(boolean immediately) {
        // No recalculation is queued while isLoading is set, and it starts out true.
        if (isLoading) return;
        handler.removeMessages(2);
        // Debounce: any pending message 2 is dropped and one is re-posted. Calls within 300 ms
        // (non-desk mode, not immediate) or 10 ms collapse into a single recalculation.
        long time = immediately ? 10 : (!LMAppConfig.isDeskBusi ? 300 : 10);
        handler.sendEmptyMessageDelayed(2, time);
    }

    public void refreshMemberWithCart(MemberInfoModel memberInfoModel) {
        resetZeroQuickOnDisChange();
        AppCalcManager.getInstance().setMemberInfoModel(memberInfoModel);
        // With new products in the cart, the cart change notification is sent. Otherwise the order
        // is recalculated here directly.
        if (ShopCartManager.getInstance().hasNewProduct()) {
            ShopCartManager.getInstance().notifyChange();
        } else {
            refreshOrderAll();
        }
    }

    public void refreshOrderAll() {
        if (payTypeList.isEmpty()) {
            loadPayType();
        }
        updateZeroType(false);
        AppCalcManager.getInstance().orderCalc(memberInfoModel, orderModel, true);
        orderDisCalcRspData = AppCalcManager.getInstance().getOrderDisCalcRspData();
        if (taxFeeDetailDialog != null && taxFeeDetailDialog.isShowing()) {
            taxFeeDetailDialog.refreshUI(orderModel);
        }
        discountItemLayout.setDataList(AppCalcManager.getInstance().getShowDiscountList());
        updateMemberDisAmt();
        updatePayAmtUI();
        updateCouponListUI();
    }

    public void calcOrderAmt() {
        calcOrderAmt(false);
    }

    /**
     * 副屏小费配置变更回调，主屏重算小费
     *
     * @param tipData 百分比字符串；customAmt>0 时可为空
     * @param customAmt 用户输入的固定金额；<=0 表示按百分比
     */
    public void onPresentationTipChanged(String tipData, long customAmt) {
        XLog.d("[主屏小费] 收到副屏小费变更 tipData="+tipData+" customAmt="+customAmt);
        AppCalcManager.getInstance().setCalcTipEnabled(true);
        TipConfigModel tipConfigModel = AppCalcManager.getInstance().getCurrentTipConfig();
        // A working tip config is created from the shop config when none is current. With no shop
        // config, the change is ignored and nothing is recalculated.
        if (tipConfigModel == null) {
            TipConfigModel shopConfig = AppCalcManager.getInstance().getShopTipConfigModel();
            if (shopConfig == null) {
                return;
            }
            tipConfigModel = CopyBeanUtils.copyTipConfigModel(shopConfig);
            AppCalcManager.getInstance().setCurrentTipConfig(tipConfigModel);
        }
        // A positive custom amount takes precedence over tipData. When both are empty, the tip is
        // cleared and the tip pay type is disallowed.
        if (customAmt > 0) {
            // 用户输入固定小费金额
            tipConfigModel.setTipData("");
            tipConfigModel.setUserSpecifiedTipAmt(customAmt);
            tipConfigModel.setTipPayTypeAllowed(true);
        } else if (!TextUtils.isEmpty(tipData)) {
            tipConfigModel.setTipData(tipData);
            tipConfigModel.setUserSpecifiedTipAmt(0L);
            tipConfigModel.setTipPayTypeAllowed(true);
        } else {
            tipConfigModel.setTipData("");
            tipConfigModel.setUserSpecifiedTipAmt(0L);
            tipConfigModel.setTipPayTypeAllowed(false);
        }
        // The tip fee cache is cleared before recalculating, so the new tip config is used.
        OrderBillManager.getInstance().clearTipFeeCache();
        calcOrderAmt();
        OrderDisCalcRspData rsp = AppCalcManager.getInstance().getOrderDisCalcRspData();
        // -1 is logged when no calculation result exists.
        XLog.d("[主屏小费] 小费重算完成 tipAmt=" + (rsp != null ? rsp.getTipAmt() : -1)
                + " orderPayAmt=" + (rsp != null ? rsp.getOrderPayAmt() : -1));
    }

    /**
     * 副屏签名完成回调，缓存签名，并继续等待中的支付或提示发起支付
     */
    public void onPresentationSignatureDone(String signatureBase64) {
        XLog.d("[主屏小费] 收到副屏确认签名 waitingTipSelect="+waitingTipSelect
                + " hasSignature=" + !TextUtils.isEmpty(signatureBase64)
                + " pendingPayId=" + (pendingTipPayTypeModel != null ? pendingTipPayTypeModel.getPayId() : ""));

        tipSignatureBase64 = signatureBase64;
        if (waitingTipSelect) {
            waitingTipSelect = false;
            // The pending state is copied into locals and the fields are cleared before resuming.
            // A repeated signature callback then finds waitingTipSelect false and does not start
            // the payment a second time.
            PayTypeModel pendingAccount = pendingTipPayTypeModel;
            pendingTipPayTypeModel = null;
            boolean isFastPay = fastPayWaitingTip;
            PayTypeModel cashResumeAccount = cashTipResumePayType;
            fastPayWaitingTip = false;
            cashTipResumePayType = null;
            dismissTipSelectWaitingDialog();
            if (pendingAccount != null) {
                if (isFastPay) {
                    // This flag is set only on the fast-pay resume path, before the payment call.
                    skipTipSelectOnce = true;
                    // If a cash resume account was stored, the flow returns to cash amount input
                    // instead of paying directly.
                    if (cashResumeAccount != null) {
                        showFastCashInput(pendingAccount);
                    } else {
                        startFastOrderPay(pendingAccount);
                    }
                } else {
                    onClickPayTypeNoVerity(pendingAccount);
                }
            }
        } else {
            // When no payment is waiting, the signature is still cached above. The prompt is shown
            // only while this view is visible.
            if (getVisibility() != VISIBLE) return;
            ClickUtils.reset();
            AppInfoUtils.toast("顾客签名已完成，请发起支付");
        }
    }

    /**
     * 将已确认的顾客签名保存到本地数据库
     *
     * @param model 主屏下单 OrderModel（含 thirdOrderNo），为空或无签名时忽略
     */
    private void saveTipSignatureToDb(OrderModel model) {
        if (TextUtils.isEmpty(tipSignatureBase64) || model == null) return;
        try {
            SqliteProductManager.getInstance()
                    .saveOrUpdateOrderSignature(model.getOrderNo(), model.getThirdOrderNo(), tipSignatureBase64);
            // The cached signature is cleared only after a successful save. If saving throws, the
            // signature stays cached.
            tipSignatureBase64 = null;
            XLog.d("OrderPayView 订单签名已保存 orderNo=" + model.getOrderNoStr());
        } catch (Exception e) {
            XLog.e("OrderPayView 保存订单签名失败", e);
        }
    }

    /**
     * 改变指定的打折与优惠
     */
    private void updateDiscountList(FullOrderDisData data, int position) {
        // Any manual wipe is dropped before a discount change, because the change alters the wipe
        // base.
        resetZeroQuickOnDisChange();
        updateZeroType(false);
        AppCalcManager.getInstance().checkedDiscountModel(orderModel, data, position);
        discountItemLayout.reloadData();
        updatePayAmtUI();
    }

    /**
     * 改变收银员的打折或优惠金额
     */
    private void updateCashierPayAmt(int discountType, long disAmt, double disRate, String reason) {
        resetZeroQuickOnDisChange();
        // A discountType of 1 applies a rate, and any other value applies a fixed amount.
        if (1 == discountType) {
            AppCalcManager.getInstance().calcOrderDisWithDiscount(disRate, reason);
        } else {
            AppCalcManager.getInstance().calcOrderDisWithDisAmt(disAmt, reason);
        }
        updateZeroType(false);
        refreshPayAmt();
        discountItemLayout.reloadData();
    }

    private void calcOrderAmt(boolean isCanNotWipe) {
        updateZeroType(isCanNotWipe);
        refreshPayAmt();
    }

    private void refreshPayAmt() {
        AppCalcManager.getInstance().orderCalc(orderModel);
        orderDisCalcRspData = AppCalcManager.getInstance().getOrderDisCalcRspData();
        updatePayAmtUI();
    }

    private void updateZeroType(boolean isCanNotWipe) {
        // 如果当前有手动快速抹零的金额，则使用手动的抹零金额
        if (!TextUtils.isEmpty(zeroQuickType)) {
            if ("09".equals(zeroQuickType)) {
                // A custom ("09") manual wipe is capped at the current wipe base, so a later
                // discount or tip change cannot leave a wipe larger than the base. For example, a
                // saved 80 with a new base of 50 becomes 50.
                zeroQuickAmt = Math.min(zeroQuickAmt, getWipeZeroBaseAmt());
            }
            AppCalcManager.getInstance().setWipeZeroType(zeroQuickType);
            AppCalcManager.getInstance().setWipeZeroAmt(zeroQuickAmt);
            return;
        }
        // 参数为 true 或所有支付方式抹零时使用店铺抹零方式；仅现金抹零时只对现金支付生效
        String wipeZeroType = null;
        // isCanNotWipe forces the shop wiping method even when the shop only allows cash wiping.
        if (isCanNotWipe || SSAppConfig.getShopConfig().isPayZeroWiping()) {
            wipeZeroType = SSAppConfig.getShopConfig().getZeroWipingMethod();
        } else if (SSAppConfig.getShopConfig().isCashZeroWiping() && selectPayTypeModel != null && selectPayTypeModel.isCashPay()) {
            wipeZeroType = SSAppConfig.getShopConfig().getZeroWipingMethod();
        }
        AppCalcManager.getInstance().setWipeZeroType(wipeZeroType);
        // Automatic wiping always resets the amount to 0. Only the manual quick wipe path sets a
        // non-zero amount.
        AppCalcManager.getInstance().setWipeZeroAmt(0L);
    }

    private void refreshZeroAmt() {
        updateZeroType(false);
        refreshPayAmt();
    }

    private void showZeroWipeMenu() {
        if (orderDisCalcRspData == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_mo_ling_de_jin_e));
            return;
        }
        // A second tap while the menu is showing closes it.
        if (zeroWipePop != null && zeroWipePop.isShowing()) {
            dismissZeroWipeMenu();
            return;
        }
        WipeZeroPopupWindow window = new WipeZeroPopupWindow(
                orderZeroView,
                WipeZeroOptionHelper.create(getWipeZeroBaseAmt(), SSAppConfig.getShopConfig().getZeroWipingMethod()),
                getEffectZeroType(),
                SharedPreferencesUtil.get("order_zero_quick_show", false),
                isChecked -> {
                    SharedPreferencesUtil.put("order_zero_quick_show", isChecked);
                    updateZeroQuickUI();
                },
                this::selectZeroOption
        );
        zeroWipePop = window;
        window.show(orderZeroView);
    }

    private void selectZeroOption(WipeZeroOptionHelper.Option option) {
        if (option.isCustom()) {
            showInputWipeZeroAmt();
        } else {
            applyZeroQuick(option.amount, option.type);
        }
    }

    private void dismissZeroWipeMenu() {
        if (zeroWipePop == null) return;
        zeroWipePop.dismiss();
        zeroWipePop = null;
    }

    private void showInputWipeZeroAmt() {
        long dis = getWipeZeroBaseAmt();
        if (dis <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_mo_ling_de_jin_e));
            return;
        }
        // The input is prefilled only when the last manual wipe was a custom amount.
        String inputAmount = ("09".equals(zeroQuickUiType) && zeroQuickAmt > 0) ? StringHelp.formatInputAmt(zeroQuickAmt) : "";
        InputOrderAmtDialog dialog = new InputOrderAmtDialog(
                6,
                dis,
                orderDisCalcRspData.getShouldPayAmt(),
                inputAmount
        );
        dialog.setOnInputOrderAmtListener(new InputOrderAmtDialog.OnInputOrderAmtListener() {
            @Override
            public void onOrderAmtChange(int type, long amount, String amountText) {
                applyZeroQuick(amount, "09");
            }
        });
        dialog.show(activity);
    }

    private void applyZeroQuick(long amount, String type) {
        if (orderDisCalcRspData == null) return;
        if (heavyActionWork.isBillSplitToast(orderModel)) return;
        long dis = getWipeZeroBaseAmt();
        // The amount is capped at the base. It is rejected when the base is not positive, when the
        // amount is zero, or when a custom ("09") amount is negative.
        amount = Math.min(amount, dis);
        if (dis <= 0 || amount == 0 || ("09".equals(type) && amount < 0)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_mo_ling_de_jin_e));
            return;
        }
        // Every quick option is handed to the calculator as type "09" with an explicit amount. The
        // option's own type is kept only in zeroQuickUiType, which getEffectZeroType uses to
        // highlight the chosen option.
        zeroQuickType = "09";
        zeroQuickUiType = type;
        zeroQuickAmt = amount;
        AppCalcManager.getInstance().setWipeZeroType(zeroQuickType);
        AppCalcManager.getInstance().setWipeZeroAmt(zeroQuickAmt);
        refreshPayAmt();
    }

    private void clearZeroQuickState() {
        zeroQuickType = null;
        zeroQuickUiType = null;
        zeroQuickAmt = 0;
        AppCalcManager.getInstance().setWipeZeroAmt(0L);
        dismissZeroWipeMenu();
    }

    /**
     * This clears the manual wipe and restores automatic wiping without recalculating. It does
     * nothing when no manual wipe is set.
     */
    private void resetZeroQuickOnDisChange() {
        if (TextUtils.isEmpty(zeroQuickType)) return;
        clearZeroQuickState();
        updateZeroType(false);
    }

    /**
     * Like resetZeroQuickOnDisChange, but it also recalculates when an order exists.
     */
    private void resetZeroQuickOnCheckout() {
        if (TextUtils.isEmpty(zeroQuickType)) return;
        clearZeroQuickState();
        updateZeroType(false);
        if (orderModel == null) return;
        refreshPayAmt();
    }

    /**
     * The wipe type is restored and recalculated only when both a calculation result and an order
     * exist.
     */
    private void resetZeroQuickOnReturn() {
        if (TextUtils.isEmpty(zeroQuickType)) return;
        clearZeroQuickState();
        if (orderDisCalcRspData == null || orderModel == null) return;
        updateZeroType(false);
        refreshPayAmt();
    }

    /**
     * The wipe base is currentDisAmt + tipAmt + wipeZeroDisAmt, plus extraTax - freeIncTax when
     * the tax wipe type is on. For example, 1234 + 100 + 34 = 1368, and with tax 50 - 20 it
     * becomes 1398. A negative sum returns 0.
     */
    private long getWipeZeroBaseAmt() {
        if (orderDisCalcRspData == null) return 0;
        long dis = orderDisCalcRspData.getCurrentDisAmt()
                + orderDisCalcRspData.getTipAmt()
                + orderDisCalcRspData.getWipeZeroDisAmt();
        if (SSAppConfig.getShopConfig().isTaxWipeType()) {
            dis += orderDisCalcRspData.getTotalExtraTax() - orderDisCalcRspData.getTotalFreeIncTaxAmt();
        }
        return Math.max(dis, 0);
    }

    private void updateZeroQuickUI() {
        if (zeroQuickLayout == null) return;
        if (orderDisCalcRspData == null) {
            zeroQuickLayout.setVisibility(GONE);
            return;
        }
        boolean isSplitOrder = orderModel != null && orderModel.isBillSplitPay();
        // The quick row is hidden when the preference is off, the shop has no wiping, or the order
        // is a split bill.
        if (!SharedPreferencesUtil.get("order_zero_quick_show", false)
                || SSAppConfig.getShopConfig().noZeroWiping()
                || isSplitOrder) {
            zeroQuickLayout.setVisibility(GONE);
            return;
        }
        zeroQuickLayout.removeAllViews();
        String activeType = getEffectZeroType();
        for (WipeZeroOptionHelper.Option option : WipeZeroOptionHelper.create(getWipeZeroBaseAmt(), SSAppConfig.getShopConfig().getZeroWipingMethod())) {
            if (!option.isEnabled()) continue;
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_wipe_zero_quick, zeroQuickLayout, false);
            textView.setText(option.getQuickText());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
            if (option.isCustom()) {
                params.setMarginEnd(0);
            }
            textView.setLayoutParams(params);
            textView.setSelected(option.type.equals(activeType));
            textView.setOnClickListener(v -> {
                // Options are rebuilt at click time, so the chosen amount follows the current wipe
                // base, not the base from when the row was drawn.
                for (WipeZeroOptionHelper.Option item : WipeZeroOptionHelper.create(getWipeZeroBaseAmt(), SSAppConfig.getShopConfig().getZeroWipingMethod())) {
                    if (option.type.equals(item.type)) {
                        selectZeroOption(item);
                        break;
                    }
                }
            });
            zeroQuickLayout.addView(textView);
        }
        zeroQuickLayout.setVisibility(VISIBLE);
    }

    private String getEffectZeroType() {
        if (!TextUtils.isEmpty(zeroQuickType)) return zeroQuickUiType;
        // Without a manual wipe, the shop method shows as active only when automatic wiping
        // produced a non-zero amount.
        if (orderDisCalcRspData != null && orderDisCalcRspData.getWipeZeroDisAmt() != 0) {
            return SSAppConfig.getShopConfig().getZeroWipingMethod();
        }
        return null;
    }

    private void resetPayAmt() {
        if (zeroQuickLayout != null) {
            zeroQuickLayout.setVisibility(GONE);
        }
        // The quick row is always hidden. The remaining fields are cleared only when a pay amount
        // is shown.
        if (TextUtils.isEmpty(payAmtTv.getValue()) && TextUtils.isEmpty(befourPayAmtTv.getValue())) return;
        zeroPointTv.setVisibility(GONE);
        memberDisAmtInfoTv.setVisibility(GONE);
        setTipRowVisibility(GONE);
        cashierDiscountTv.setValue("");
        orderDisAmtTv.setValue("");
        memberDisAmtTv.setValue("");
        befourPayAmtTv.setValue("");
        payAmtTv.setValue("");
        fixAmtTv.setText("");
        updateGroupList(null);
        updatePayList(false, false);
    }
}
