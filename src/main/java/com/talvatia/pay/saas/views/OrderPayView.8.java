package com.talvatia.pay.saas.views;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.NewPayTypeAdapter;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.calc.AppCalcUtils;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.InputMemberDialog;
import com.talvatia.pay.saas.dialog.MemberFastPayDialog;
import com.talvatia.pay.saas.dialog.MemberOrderDialog;
import com.talvatia.pay.saas.dialog.ScanQrcodeDialog;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.VipVerifyListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.AppWorkManager;
import com.talvatia.pay.saas.manager.HeavyActionWork;
import com.talvatia.pay.saas.manager.PayQueryManager;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.OrderAccountModel;
import com.talvatia.pay.saas.model.OrderBillInfoData;
import com.talvatia.pay.saas.model.vipModels.PresentationVipInfoModel;
import com.talvatia.pay.saas.params.GoPayRechargeParams;
import com.talvatia.pay.saas.params.InputMemberQueryParams;
import com.talvatia.pay.saas.params.OrderGoPayParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: OrderPayView
 * @Description: 下单支付视图
 */
public class OrderPayView extends BaseLayoutView implements View.OnClickListener {
    private OrderBillInfoData currentBillInfo;

    boolean isMemberChange;

    MemberInfoModel memberInfoModel;
    OrderModel orderModel;
    OrderDisCalcRspData orderDisCalcRspData;
    //选中的支付方式
    PayTypeModel selectPayTypeModel;
    OrderAccountModel selectAccountModel;

    /**
     * 充值支付参数
     */
    GoPayRechargeParams rechargeParams;

    NewPayTypeAdapter payTypeAdapter;
    List<PayTypeModel> payTypeList = new ArrayList<>();
    /**
     * This map is filled together with payTypeList. Lookups use codes such as "YFK" and "scte",
     * and a missing code returns null.
     */
    Map<String, PayTypeModel> payTypeHashMap = new HashMap<>();

    /**
     * 界面内容
     */
    View noCustomerView, customerInfoView;
    CheckBox payExtCb;

    /**
     * 用户信息
     */
    ImageView customerLogoIv;
    TextView customerNameTv, customerBalanceTv, customerLevelTv, customerCardNoTv;

    private boolean hasScanPayType;

    HeavyActionWork heavyActionWork = new HeavyActionWork();
    boolean isMemberPayVerity = false;
    long partPayAmt = 0L;

    /**
     * ================支付=========================
     **/
    private void orderGoPay(final PayTypeModel payTypeModel, long payAmt,
                            final OrderParams orderParams) {
        // The bill's second order number is copied in before checkSecondOrderNo runs, so the check
        // sees it. Without a current bill, whatever value orderModel already holds is kept.
        if (currentBillInfo != null) {
            orderModel.secondOrderNo = currentBillInfo.getBillModel().getSecondOrderNo();
        }
        heavyActionWork.checkSecondOrderNo(orderModel, payAmt, "OrderPayView saasGoPay");
        // The account id is cleared first, so an account chosen for an earlier payment is not sent
        // again. It is set only while an account is selected.
        orderModel.setAccountId("");
        if (selectAccountModel != null) {
            orderModel.setAccountId(selectAccountModel.getId() + "");
        }
        final OrderGoPayParams goPayParams = new OrderGoPayParams(orderModel, memberInfoModel, payAmt);
        // Recharge parameters go with the payment only when a member is present.
        // setMemberInfoModel(null) also drops them, so an old recharge cannot reach a payment made
        // without a member.
        if (memberInfoModel != null && rechargeParams != null) {
            goPayParams.setRechargePayParam(rechargeParams);
            LoginCtrl.getInstance().getUserModel().hideOrderPayQr();
        }
        goPayParams.serviceTip = AppCalcUtils.getPartPayServiceTip(payAmt, orderDisCalcRspData, orderModel, currentBillInfo);
        // maxPayAmt is the full payable order amount, while payAmt may be only a part of it.
        goPayParams.maxPayAmt = getOrderPayAmt();
        goPayParams.dismissDialog = false;
        goPayParams.setPayTypeModel(false, payTypeModel);
        // The branches are tested in this order: balance, POS or scan list, credit, then all
        // others. Only the last branch copies the pay id into goPayParams.payType.
        if (payTypeModel.isBalance()) {//余额支付
            heavyActionWork.orderPayWithMember(goPayParams, new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    if (!status.success) {
                        return;
                    }
                    refreshMemberUI();
                }
            });
        } else if (payTypeModel.isPosPay() || payTypeModel.isScanListPay()) {//扫码/POS收款
            heavyActionWork.orderPayWithScan(activity, orderParams, goPayParams, new ScanQrcodeDialog.ScanQrcodeListener() {
                private void updateScanServiceTip(long payAmt) {
                    // The tip is clamped at zero before it is stored and passed to
                    // PayQueryManager, so a negative result is never sent.
                    goPayParams.serviceTip = Math.max(0, AppCalcUtils.getPartPayServiceTip(payAmt, orderDisCalcRspData, orderModel, currentBillInfo));
                    PayQueryManager.getInstance().setServiceTip(goPayParams.serviceTip);
                }

                @Override
                public void callback(String scanQrcode, ScanQrcodeDialog scanQrcodeDialog) {
                }

                @Override
                public void onTipChanged() {
                    // The tip charge mode is applied first, so maxPayAmt and the tip are read
                    // after the change. The tip is then recomputed for the part amount already on
                    // goPayParams.
                    applyTipChargeMode(true);
                    goPayParams.maxPayAmt = getOrderPayAmt();
                    updateScanServiceTip(goPayParams.partPayAmt);
                }

                @Override
                public void changePayAmt(long newPayAmt) {
                    updateScanServiceTip(newPayAmt);
                }

                @Override
                public void recalculateOrder() {
                    calcOrderAmt();
                }

                @Override
                public void onScanDialogDismiss() {
                    // This runs only for an order with no current bill, when a tip config exists
                    // that is not used by all pay types. Closing the scan dialog then disallows
                    // the tip for this pay type and recalculates the order.
                    if (currentBillInfo == null && AppCalcManager.getInstance().getCurrentTipConfig() != null
                            && !AppCalcManager.getInstance().getCurrentTipConfig().isAllPayTypeUsed()) {
                        AppCalcManager.getInstance().getCurrentTipConfig().setTipPayTypeAllowed(false);
                        //算价
                        calcOrderAmt();
                    }
                }
            });
            //记账
        } else if (payTypeModel.isCreditPay()) {
            heavyActionWork.orderPayWithCredit(goPayParams);
        } else {
            goPayParams.payType = payTypeModel.getPayId();
            if (payTypeModel.isMealAssistPay()) {
                startMealAssistPay(payTypeModel, goPayParams);
            } else {//普通支付
                heavyActionWork.orderPayWithPayType(goPayParams, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {
                        if (!status.success) {
                            return;
                        }
                        updatePayList(false, true);
                    }
                });
            }
        }
    }

    /**
     * ===============会员相关===========================
     **/
    public void queryMember(final boolean isFastPay) {
        // A split bill blocks every member action.
        if (heavyActionWork.isBillSplitToast(orderModel)) return;
        // With a member already set, the dialog opens again and no new query is made.
        if (memberInfoModel != null) {
            //会员信息
            if (isFastPay) {
                showFastPayDialog();
            } else {
                showMemberDialog(false);
            }
            return;
        }
        //输入会员手机号
        long orderNo = 0;
        if (orderModel != null) {
            orderNo = orderModel.getOrderNo();
        }
        AppCalcManager.getInstance().resetMemberData();
        DialogUtils.showInputMember(activity, true, orderNo, new InputMemberDialog.OnInputMemberListener() {
            @Override
            public void onMemberInfo(MemberInfoModel model) {
                inputMemberResult(isFastPay, model);
            }
        });
    }

    /**
     * 输入会员结果
     *
     * @param isFastPay
     * @param model
     */
    public void inputMemberResult(boolean isFastPay, MemberInfoModel model) {
        // Mixed cards are checked only for a member with defaultCardShopFlag whose pre-card number
        // the order rejects.
        if (model != null && orderModel != null && model.defaultCardShopFlag &&
                orderModel.isErrorPreCardNo(model.getPreCardNo())) {//会员卡不能混用
            DialogUtils.showWarnDialog(activity, I18nUtils.getString(R.string.tips),
                    I18nUtils.getString(R.string.bu_tong_hui_yuan_ka_bu_neng_hun_yong_dke_xuan_ze_tui_chu_deng_lu_dang_qian_hui_yuan_ka_huo_zhe_che_xiao_yi_you_hui_yuan_ka_zhi_fu),
                    I18nUtils.getString(R.string.tui_chu_deng_lu),
                    I18nUtils.getString(R.string.che_xiao_hui_yuan_ka_zhi_fu),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                            }
                            //退款
                            OrderPayModel orderPayModel = orderModel.getOrderPayModel("YFK", true);
                            if (orderPayModel == null) {
                                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shou_dong_tui_kuan));
                                return;
                            }
                            refundOrderPayAmt(orderPayModel.getRealPayAmt(), orderPayModel, null, new OnDataListener() {
                                @Override
                                public void callBack(HttpStatus status) {
                                    // If the refund fails, the member is left as it was.
                                    if (!status.success) {
                                        return;
                                    }
                                    //全部退款成功,更新会员
                                    inputMemberUpdate(false, null);
                                }
                            });
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                            }
                            inputMemberUpdate(isFastPay, null);
                        }
                    });
            return;
        }
        inputMemberUpdate(isFastPay, model);
    }

    /**
     * The fast-pay path skips the dialog dismissal and the server update done further down.
     */
    private void inputMemberUpdate(boolean isFastPay, MemberInfoModel model) {
        AppCalcManager.getInstance().defaultMemberConfig();
        AppCalcManager.getInstance().setFirstQueryMember(true);
        //快捷支付
        if (isFastPay) {
            isMemberChange = true;
            firstMemberDisType(model, true);
            return;
        }
        ActivityManager.getInstance().dismissDialog();
        if (model != null) {
            // A non-HR member with the discount page enabled is set only on AppCalcManager here.
            // The view field and the server are updated later, from the member dialog's callback.
            if (!model.isHRMember() && SSAppConfig.getShopConfig().isShowMemberDiscountPage()) {
                AppCalcManager.getInstance().setMemberInfoModel(model);
                AppCalcManager.getInstance().updateMemberLevelPrice();
                showMemberDialog(true);
                return;
            }
        }
        isMemberChange = true;
        firstMemberDisType(model, false);
        //绑定会员卡到订单中
        updateMemberToServer();
    }

    /**
     * 会员折扣和营销
     */
    private void showMemberDialog(final boolean isQuery) {
        if (heavyActionWork.isBillSplitToast(orderModel)) return;
        MemberInfoModel memberModel = AppCalcManager.getInstance().getMemberInfoModel();
        // HR members, or no member at all, never open the member dialog.
        if (memberModel == null || memberModel.isHRMember()) return;
        MemberOrderDialog dialog = new MemberOrderDialog();
        dialog.setMemberInfoModel(isQuery, null, memberModel, orderModel);
        dialog.setOnMemberListener(new MemberOrderDialog.OnMemberListener() {
            @Override
            public void onMemberDisAmtChange(MemberInfoModel change) {
                setMemberInfoModel(change, true);
                //重新生成支付配置
                checkMemberPayType(true);
                // Only the query flow pushes the changed member to the server.
                if (isQuery) {
                    updateMemberToServer();
                }
            }
        });
        dialog.show(activity);
    }

    /**
     * 更新会员信息
     */
    private void updateMemberToServer() {
        DataManager.getInstance().orderMemberChange(orderModel, memberInfoModel, null);
    }

    /**
     * 会员快捷支付
     */
    private void showFastPayDialog() {
        isShowFastPay = false;
        OrderDisCalcRspData orderDisCalcRspData = AppCalcManager.getInstance().getOrderDisCalcRspData();
        long amt = orderDisCalcRspData.getOrderPayAmt();
        // The zero check uses the latest calc result from AppCalcManager, not the field. A zero
        // amount after a time-card deduction finishes the order. Any other amount of zero or less
        // shows a toast and goes to the pay view.
        if (amt == 0 && AppCalcUtils.isTimeCardPay(orderDisCalcRspData)) {
            XLog.d("OrderPayView 快捷支付-次卡抵扣0元，完成订单");
            onWorkOrderDone(false);
            return;
        }
        ActivityManager.getInstance().dismissDialog();
        if (amt <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_jin_e_wei_lingyuan_dqing_zai_shou_yin_tai_wan_cheng_i));
            AppViewManager.getInstance().goPayView();
            return;
        }
        final MemberInfoModel model = AppCalcManager.getInstance().getMemberInfoModel();
        MemberFastPayDialog memberFastPayDialog = new MemberFastPayDialog(orderModel, model, amt);
        memberFastPayDialog.setCallback(new Callback() {
            @Override
            public void onCallback(boolean isSuc, String content, Object obj) {
                //更新会员信息
                refreshMemberUI();
                if (!isSuc) return;
                checkBalanceFastPay(model);
            }
        });
        memberFastPayDialog.show(activity);
    }

    public void startFastOrderPay(String cardNo) {
        if (!ShopCartManager.getInstance().hasNewProduct()) {//检查是否有新商品
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_jia_gou_shang_pin_i));
            return;
        }
        // A progress dialog is shown here. The failure path, the empty-result path and a rejected
        // checkBalanceFastPay each dismiss it.
        ActivityManager.getInstance().showDialog();
        InputMemberQueryParams orderParam = new InputMemberQueryParams(cardNo);
        orderParam.showProgress = false;
        orderParam.isPayOrder = true;
        DataManager.getInstance().queryCustomerMultiPay(orderParam, new OnDataListener<List<MemberInfoModel>>() {
            @Override
            public void callBack(HttpStatus<List<MemberInfoModel>> status) {
                if (!status.success) {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(status.msg);
                    return;
                }
                // Only the first member in the result is used.
                if (status.obj.isEmpty()) {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_cha_xun_dao_yong_hu_xin_xi_i));
                    return;
                }
                isMemberChange = true;
                MemberInfoModel model = status.obj.get(0);
                // Member data is reset and the default member config is applied before the new
                // member is set, so nothing carries over from an earlier member.
                AppCalcManager.getInstance().resetMemberData();
                AppCalcManager.getInstance().defaultMemberConfig();
                firstMemberDisType(model, false, true);
                OrderDisCalcRspData orderDisCalcRspData = AppCalcManager.getInstance().getOrderDisCalcRspData();
                long amt = orderDisCalcRspData.getOrderPayAmt();
                // An order brought to zero by a time-card deduction is finished at once, without
                // any balance payment.
                if (amt == 0 && AppCalcUtils.isTimeCardPay(orderDisCalcRspData)) {
                    XLog.d("OrderPayView 食堂刷卡-次卡抵扣到了0元，完成订单");
                    onWorkOrderDone(false);
                    return;
                }
                //余额支付
                checkBalanceFastPay(model);
            }
        });
    }

    /**
     * Fast balance payment needs the "YFK" type to be payable and the order to be confirmable.
     * Otherwise the progress dialog is closed and nothing is paid.
     */
    private void checkBalanceFastPay(final MemberInfoModel model) {
        PayTypeModel payType = payTypeHashMap.get("YFK");
        if (!isCanPay(payType) || !heavyActionWork.isCanConfirmOrder(orderModel, payType, orderDisCalcRspData)) {
            ActivityManager.getInstance().dismissDialog();
            return;
        }
        // A false result covers both a rejection and a verification still waiting on its dialog.
        if (!fastBalanceVerity(model, payType)) {
            return;
        }
        selectPayTypeModel = payType;
        startFastOrderPay(payType);
    }

    //余额支付验证
    private boolean fastBalanceVerity(final MemberInfoModel info, final PayTypeModel payType) {
        // Balances are in fen, as refreshMemberUI formats them, so this rejects a balance of zero
        // or below.
        if (info.getBalance() < 1) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.hui_yuan_yu_e_bu_zu_i));
            ActivityManager.getInstance().dismissDialog();
            return false;
        }
        long payAmt = orderDisCalcRspData.getOrderPayAmt();
        isMemberPayVerity = info.isBalancePayNeedVerify();
        //验证码
        if (info.isbalancePayNeedSmsCode() && System.currentTimeMillis() - lastMemberVerityTime > 6 * 3600) {
            isMemberPayVerity = true;
        }
        // With no verification needed, payment goes on at once through the caller.
        if (!isMemberPayVerity) {//免密账号
            return true;
        }
        // This flag is set on the member before the verification dialog opens.
        info.isCustomerbefourPay = true;
        //余额支付验证
        DialogUtils.showVipVerifyDialog(activity, info, payAmt, new VipVerifyListener() {
            @Override
            public void callback(String message, boolean isSuc, boolean isCancel) {
                if (!isSuc || isCancel) {
                    ActivityManager.getInstance().dismissDialog();
                    return;
                }
                // A successful check clears the verify flag and records the time that the SMS-code
                // rule compares against.
                isMemberPayVerity = false;
                lastMemberVerityTime = System.currentTimeMillis();
                selectPayTypeModel = payType;
                startFastOrderPay(payType);
            }
        }, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        // The method returns false while verification is pending, so the caller does not start
        // payment. The verify callback starts it instead, after a successful check.
        return false;
    }

    /**
     * 退出会员
     */
    public void exitMember() {
        if (heavyActionWork.isBillSplitToast(orderModel)) return;
        DialogUtils.showWarnDialog(activity, I18nUtils.getString(R.string.que_ren_tui_chu_hui_yuan_j), null, I18nUtils.getString(R.string.exit), null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //清除会员
                clearMember(true);
            }
        });
    }

    public void setMemberInfoModel(MemberInfoModel memberInfoModel, boolean isRefresh) {
        this.memberInfoModel = memberInfoModel;
        // Clearing the member also drops the recharge parameters.
        if (memberInfoModel == null) {
            rechargeParams = null;
        }
        refreshMemberUI();
        //重新计算订单
        if (isRefresh) {
            refreshMemberWithCart(memberInfoModel);
        }
    }

    //是否快捷支付
    boolean isShowFastPay;
    long lastMemberVerityTime;

    private void firstMemberDisType(MemberInfoModel memberInfoModel, boolean isShowFastPay) {
        firstMemberDisType(memberInfoModel, isShowFastPay, true);
    }

    /**
     * When isCheckMember is true, the member goes through setMemberInfoModel, which refreshes the
     * UI but not the cart. When false, only the field is set and the UI is untouched.
     */
    private void firstMemberDisType(MemberInfoModel memberInfoModel, boolean isShowFastPay, boolean isCheckMember) {
        this.isShowFastPay = isShowFastPay;
        // The first-query and first-calc flags are set only when member discount types exist.
        if (AppCalcManager.getInstance().hasMemberDisType()) {//有会员营销信息
            AppCalcManager.getInstance().setFirstQueryMember(true);
            AppCalcManager.getInstance().setFirstOrderCalc(true);
        }
        AppCalcManager.getInstance().setMemberInfoModel(memberInfoModel);
        if (isCheckMember) {
            setMemberInfoModel(memberInfoModel, false);
        } else {
            this.memberInfoModel = memberInfoModel;
        }
        checkMemberPayType(isCheckMember);
        ShopCartManager.getInstance().notifyChange();//通知购物车更新
    }

    /**
     * 刷新会员UI
     */
    private void refreshMemberUI() {
        if (memberInfoModel != null) {
            noCustomerView.setVisibility(View.GONE);
            customerInfoView.setVisibility(View.VISIBLE);
            customerNameTv.setText(memberInfoModel.getShowName());
            //手机号部分加*
            customerCardNoTv.setText(AppPermissionHelps.checkPermission("501305") ? StringHelp.keepPhoneScreat(memberInfoModel.getPhone()) : memberInfoModel.getPhone());
            // HR members show no level and no balance.
            if (memberInfoModel.isHRMember()) {
                customerLevelTv.setVisibility(View.GONE);
                customerBalanceTv.setText("");
            } else {
                customerBalanceTv.setText(I18nUtils.getString(R.string.yu_e_b) + StringHelp.formatSymbolMoneyFen(memberInfoModel.getBalance()));
                customerLevelTv.setVisibility(View.VISIBLE);
                customerLevelTv.setText(memberInfoModel.getLevelName());
            }
            GlideHelp.requestManager().load(memberInfoModel.getImgUrl()).placeholder(R.mipmap.member_login_logo)
                    .dontAnimate().circleCrop().into(customerLogoIv);
            //会员二屏变化
            EventBusHelp.post(new ModelMessage(61, new PresentationVipInfoModel(memberInfoModel)));
        } else {
            noCustomerView.setVisibility(View.VISIBLE);
            customerInfoView.setVisibility(View.GONE);
            //会员二屏变化
            EventBusHelp.post(new ModelMessage(61, null));
        }
    }


    /**
     * 重置支付方式选中状态
     */
    public void resetPayTypeSelected(boolean isNotify, boolean isDefault) {
        // The old selection is cleared. Each type is then checked only if it is already part of a
        // group payment.
        if (selectPayTypeModel != null) {
            selectPayTypeModel.check = false;
        }
        selectPayTypeModel = null;
        for (PayTypeModel model : payTypeList) {
            model.check = AppCalcManager.getInstance().hasGroupPayType(model.getPayId()) ? true : false;
        }
        // The default type is applied only after the reset, so it is not overwritten.
        if (isDefault) {
            defaultPayType();
        }
        if (isNotify) {
            notifyPayListUI();
        }
    }

    private void notifyPayListUI() {
        payTypeAdapter.notifyDataSetChanged();
    }

    private void defaultPayType() {
        // No default is set when payExtCb is checked or no default is configured. A configured
        // code missing from the map is ignored.
        if (payExtCb.isChecked()) return;
        if (TextUtils.isEmpty(SSAppConfig.getGeneralConfig().getDefaultPayType())) return;
        PayTypeModel payType = payTypeHashMap.get(SSAppConfig.getGeneralConfig().getDefaultPayType());
        if (payType != null) {
            payType.check = true;
            selectPayTypeModel = payType;
        }
    }

    private void refreshPayList() {
        AppWorkManager.getInstance().loadPayTypeList(payTypeList, payTypeHashMap);
        // Scan support is judged only by whether the "scte" key is present after the reload.
        hasScanPayType = payTypeHashMap.get("scte") != null;
    }

    /**
     * 需要更新支付列表时调用
     */
    private void loadPayType() {
        loadPayType(true);
    }

    /**
     * 先更新列表，然后决定是否调算价
     */
    public void loadPayType(boolean isCalcDisOrder) {
        // The list is reloaded first, so the member pay-type check runs against the current types.
        refreshPayList();
        checkMemberPayType(isCalcDisOrder);
    }

}
