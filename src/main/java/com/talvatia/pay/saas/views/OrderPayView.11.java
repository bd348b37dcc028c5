package com.talvatia.pay.saas.views;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.CartPrePrintDialog;
import com.talvatia.pay.saas.dialog.InputOrderAmtDialog;
import com.talvatia.pay.saas.jarmodel.DBOrderModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.HeavyActionWork;
import com.talvatia.pay.saas.message.OrderStatusMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.OrderBillInfoData;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.params.GoPayRechargeParams;
import com.talvatia.pay.saas.params.OrderAddProductParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;

import java.util.ArrayList;
import java.util.List;

public class OrderPayView extends BaseLayoutView implements View.OnClickListener {

    long cashReceivedAmt;//现金实收金额
    private PayTypeModel cashTipResumePayType;
    DBOrderModel dbOrderModel;
    DeskInfoModel deskInfoModel;
    InputOrderAmtDialog fastCashOrderPay;
    boolean isOrderConfirming;// 订单确认中
    private DeskInfoModel lightDeskInfoModel;
    MemberInfoModel memberInfoModel;
    OrderDisCalcRspData orderDisCalcRspData;
    OrderModel orderModel;
    CheckBox payExtCb;
    boolean printPreTicket;
    GoPayRechargeParams rechargeParams;
    PayTypeModel selectPayTypeModel;
    private boolean skipTipSelectOnce;
    private OrderBillInfoData tmpPrintBillInfo;
    HeavyActionWork heavyActionWork = new HeavyActionWork();
    boolean scanChangeAmt = false;
    long partPayAmt = 0L;
    String mealCode = "";


    public void fastOrderPay(String payType) {
        // Re-entry guard: while an order is being confirmed, further quick-pay taps are ignored,
        // including the retry from the input-selection callback below.
        if (isOrderConfirming)
            return;
        // Reset per-attempt state so a recharge, scanned amount change or cash amount from an
        // earlier attempt does not carry into this payment.
        rechargeParams = null;
        scanChangeAmt = false;
        cashReceivedAmt = 0;
        if (!LoginCtrl.getInstance().getUserModel().isRetailBusi()) {
            refreshPrintTicketCb();
        }
        // "YFK" is not looked up in the pay type map; it goes to the member query and stops here.
        if ("YFK".equals(payType)) {
            queryMember(true);
            return;
        }
        PayTypeModel payTypeModel = DataManager.getInstance().getPayTypeModelMap().get(payType);
        if (payTypeModel == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.zhi_fu_fang_shi_bu_zhi_chi_i));
            return;
        }
        selectPayTypeModel = payTypeModel;
        // Both checks must pass; if either fails the call ends without a message from this method.
        if (isCanPay(payTypeModel) && heavyActionWork.isCanConfirmOrder(orderModel, payTypeModel, orderDisCalcRspData)) {
            // Zero-wiping runs before any dialog opens, so the amount shown in the cash dialog is
            // already rounded.
            if (payTypeModel.isCashPay() && SSAppConfig.getShopConfig().isCashZeroWiping())
                refreshZeroAmt();
            if (isNotInput()) {
                closeCashDialog();
                if (isRefundOrder()) {
                    // Refund orders skip the service tip update and the cash input dialog, going
                    // straight to payment after confirmation.
                    showRefundOrderDialog(payType, (dialog, which) -> {
                        dialog.dismiss();
                        startFastOrderPay(payTypeModel);
                    });
                    return;
                }
                updateServiceTipConfigByPayType(payTypeModel);
                if (payTypeModel.isCashOrCustomPay() && SSAppConfig.getGeneralConfig().isEnableIndexCashDialog()) {
                    // When the tip selection is shown, the pay type is kept so payment can resume
                    // with it once a tip is chosen.
                    if (tryShowPresentationTipSelect(payTypeModel, true)) {
                        cashTipResumePayType = payTypeModel;
                        return;
                    }
                    showFastCashInput(payTypeModel);
                } else {
                    startFastOrderPay(payTypeModel);
                }
            } else {
                // Once the required input is chosen, the same pay type is retried from the top, so
                // all checks run again.
                selectInputData(false, (ok, info, obj) -> fastOrderPay(payType));
            }
        }
    }

    /**
     * 带数字键盘的按钮支付；
     */
    private void showFastCashInput(PayTypeModel payTypeModel) {
        // The dialog opens with the current order pay amount as its starting value.
        fastCashOrderPay = InputOrderAmtDialog.getFastCashOrderPay(getOrderPayAmt(), true, payTypeModel);
        fastCashOrderPay.show();
        fastCashOrderPay.setOnInputOrderAmtListener(new InputOrderAmtDialog.OnInputOrderAmtListener() {
            @Override
            public void onOrderAmtChange(int type, long payAmt, String tag) {
                // Drop the reference first so a later closeCashDialog does not dismiss a dialog
                // that has already closed.
                fastCashOrderPay = null;
                cashReceivedAmt = payAmt;
                onInputAmtConfirm();
                startFastOrderPay(payTypeModel);
            }

            @Override
            public void onTipChanged() {
                applyTipChargeMode(true);
            }

            @Override
            public void recalculateOrder() {
                calcOrderAmt();
            }

            @Override
            public void onCancelDialog() {
                super.onCancelDialog();
                fastCashOrderPay = null;
                onInputPayAmtDialogDismiss();
            }
        });
    }

    private boolean isRefundOrder() {
        // A negative total marks a refund; with no calculation result the order is not treated as
        // a refund.
        return orderDisCalcRspData != null && orderDisCalcRspData.getOrderTotalAmt() < 0;
    }

    /**
     * 关闭可能正在显示的现金收款弹框；
     */
    private void closeCashDialog() {
        if (fastCashOrderPay == null)
            return;
        // Dismiss failures are ignored; the reference is cleared either way so a new dialog can be
        // opened.
        try {
            fastCashOrderPay.dismiss();
        } catch (Exception ignore) {
        }
        fastCashOrderPay = null;
    }

    /**
     * 快速支付的过程；
     */
    private void startFastOrderPay(PayTypeModel payTypeModel) {
        // The skip flag is used once and cleared, so the next payment shows the tip selection
        // again.
        if (skipTipSelectOnce) {
            skipTipSelectOnce = false;
        } else if (tryShowPresentationTipSelect(payTypeModel, true)) {
            return;
        }
        // partPayAmt is 0 unless extended pay applies, in which case it takes the whole current
        // order pay amount.
        partPayAmt = 0;
        if (isCheckExtPay()) {
            partPayAmt = orderDisCalcRspData.getOrderPayAmt();
            payExtCb.setChecked(true);
        } else
            payExtCb.setChecked(false);
        // Quick pay never prints a pre-ticket and drops any pending bill info from an earlier
        // attempt.
        printPreTicket = false;
        tmpPrintBillInfo = null;
        XLog.i("发起快捷支付：" + payTypeModel + " partPayAmt=" + partPayAmt);
        orderConfirmOrder(payTypeModel);
    }

    public MemberInfoModel getMemberInfoModel() {
        return memberInfoModel;
    }

    public boolean overOrderModel(OrderModel model) {
        return heavyActionWork.overOrderModel(model);
    }


    /**
     * 打印购物车中新加商品的临时小票；
     */
    public void lightPrintTempOrder() {
        if (!ShopCartManager.getInstance().hasNewProduct()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.gou_wu_che_wei_kong_i));
            return;
        }
        List<CartProductModel> newProductList = ShopCartManager.getInstance().getNewProductList();
        newNextMealCode(I18nUtils.getString(R.string.qing_can_yu_da_yin));
        // Created once and reused, so later temporary prints reuse and overwrite the same fields.
        if (dbOrderModel == null)
            dbOrderModel = new DBOrderModel();
        if (lightDeskInfoModel != null) {
            dbOrderModel.setLightTableId(lightDeskInfoModel.getTermId());
            dbOrderModel.setLightTableName(lightDeskInfoModel.getTableNm());
        }
        dbOrderModel.setMealCode(mealCode);
        dbOrderModel.setCashierMemo(AppViewManager.getInstance().getCartRemarkText());
        OrderModel order = CartHelps.createTempOrder(false, dbOrderModel, newProductList);
        order.setOrderType("03");
        if (order.getDetailList().isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_da_yin_de_shang_pin_xin_xi_i));
        } else {
            order.setUserMemo((ShopCartManager.getInstance().isCellProduct ? "[外带]" : "") + order.getUserMemo());
            CartPrePrintDialog cartPrePrintDialog = new CartPrePrintDialog(order, new CartPrePrintDialog.OnCartPrePrintListener() {
                @Override
                public void onCartPrePrint(boolean isRefresh, boolean isUpdate, boolean isFinish) {
                    // Print state is updated only on refresh or finish, so an update alone leaves
                    // the new products marked unprinted.
                    if (isRefresh || isFinish) {
                        CartHelps.updatePrintState(ShopCartManager.getInstance().getNewProductList());
                        ShopCartManager.getInstance().notifyChange();
                    }
                }
            });
            cartPrePrintDialog.show();
        }
    }

    /**
     * 购物车的唯一标识：优先取第三方订单号。
     */
    public String getCartUuid() {
        // Fallback order: orderModel's third-party number, else its order number; then
        // dbOrderModel's third-party number; otherwise "0".
        if (orderModel != null)
            return TextUtils.isEmpty(orderModel.getThirdOrderNo()) ?
                    orderModel.getOrderNoStr() :
                    orderModel.getThirdOrderNo();
        else if (dbOrderModel != null && !TextUtils.isEmpty(dbOrderModel.getThirdOrderNo()))
            return dbOrderModel.getThirdOrderNo();
        return "0";
    }

    /**
     * 把团购券关联的商品加到订单或购物车；
     */
    private void payGroupAddProduct(ProductModel productModel) {
        // 团购券关联的是父商品时不能添加；
        if (productModel.isParentProduct()) {
            XLog.d("团购券关联的是父商品，不能添加");
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xiu_gai_tuan_gou_quan_guan_lian_shang_pin_hou_zhong_shi));
            return;
        }
        // 套餐和带规格的商品，未开启智能选中时不能添加；
        if ((productModel.isPackage() || productModel.isHasSpecRelate()) && !(SSAppConfig.getGeneralConfig().isEnableSpecAutoSelected())) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.bang_ding_shang_pin_bao_han_ke_xuan_xin_xi_dqing_kai_qi_tao_can_ashu_xing_jia_liao_zhi_neng_xuan_zhong_hou_zhong_shi));
            return;
        }
        if (productModel.isPackage()) {
            // The package JSON is parsed before spec items are read and before the product becomes
            // a request parameter.
            productModel.parsePckJSON();
        }
        productModel.getSelectSpecItems();
        if (orderModel != null && orderModel.isHeavyOrder()) {
            // Without a desk the product is not added and no message is shown.
            if (deskInfoModel == null || orderModel == null || !orderModel.isHeavyOrder())
                return;
            OrderAddProductParams params = new OrderAddProductParams();
            params.setTableTalvatiaId(deskInfoModel.getTermId());
            params.setTableTermName(deskInfoModel.getTableNm());
            params.setPreOrder(true);
            params.setOrderNo(deskInfoModel.getOrderNo());
            params.setThirdOrderNo(deskInfoModel.getThirdOrderNo());
            params.setParentOrderNo(orderModel.getParentOrderNo());
            ArrayList<OrderParams.ProductParam> arrayList = new ArrayList<>();
            // Each voucher adds exactly one unit.
            OrderParams.ProductParam productParam = CartHelps.cartProductToParam(productModel, 1d);
            arrayList.add(productParam);
            //设置抽佣信息
            CartHelps.appendProductCommissionToParams(productModel, productParam, params);
            params.detailList = arrayList;
            DataManager.getInstance().orderAddProducts(deskInfoModel, orderModel, params, new OnDataListener<OrderModel>() {
                @Override
                public void callBack(HttpStatus<OrderModel> status) {
                    if (!status.success) {
                        AppInfoUtils.toast(status.msg);
                        // The dialog is dismissed here only on failure; success is reported
                        // through the posted order status message.
                        ActivityManager.getInstance().dismissDialog();
                        return;
                    }
                    EventBusHelp.post(new OrderStatusMessage(status.obj));
                }
            });
        } else {
            // For orders that are not heavy orders, one unit goes into the cart and the whole
            // order view is refreshed.
            ShopCartManager.getInstance().addProduct(new CartProductModel(1.0, productModel));
            refreshOrderAll();
        }
    }

    private void debugOrderNo() {
    }

}
