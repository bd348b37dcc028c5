/*
 * Shows a quick member-payment dialog for one order. It displays the member's avatar, their name
 * with a masked phone number, their balance and the amount due. From there the operator can pay
 * from the balance, recharge, or switch to the general pay screen. The constructor supplies the
 * order, the member and the amount, and setCallback must be called before the pay button or close
 * is used, because both call the callback directly. A recharge fetches the recharge rules, opens a
 * recharge dialog and, on success, re-queries the member, posts the refreshed data on the event
 * bus and redraws. While the dialog is open a no-op scanner listener swallows scans, and dismiss
 * restores the previous listener.
 */
package com.talvatia.pay.saas.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.vipDialog.BaseVipRechargeDialog;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.model.RechargeRuleModel;
import com.talvatia.pay.saas.model.vipModels.PresentationVipInfoModel;
import com.talvatia.pay.saas.params.InputMemberQueryParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * 会员快捷支付
 */
public class MemberFastPayDialog extends BaseDialogFragment implements View.OnClickListener {

    OrderModel orderModel;
    /**
     * Amount due, in the same unit as the member balance it is compared against when enabling the
     * pay button.
     */
    long payAmt;
    Callback callback; //true 表示会员扣费，false表示取消扣费
    ImageView logoIv;
    TextView nameTv;
    TextView balanceTv;
    TextView payBtn;
    TextView rechargeBtn; //充值
    TextView goPayViewBtn;
    /**
     * Replaced by the re-queried model after a successful recharge, so later redraws use the new
     * balance.
     */
    MemberInfoModel memberInfoModel;

    /** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
    public MemberFastPayDialog() {
    }

    public MemberFastPayDialog(OrderModel orderModel, MemberInfoModel memberInfoModel, long payAmt) {
        this.orderModel = orderModel;
        this.memberInfoModel = memberInfoModel;
        this.payAmt = payAmt;
        isCanKeyBoard = false; //关闭键盘监听
    }

    // true 表示会员扣费，false表示取消扣费
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_member_fast_layout;
    }

    @Override
    protected void initView() {
        logoIv = findViewById(R.id.logoIv);
        nameTv = findViewById(R.id.nameTv);
        balanceTv = findViewById(R.id.balanceTv);
        payBtn = findViewById(R.id.payBtn);
        rechargeBtn = findViewById(R.id.rechargeBtn);
        goPayViewBtn = findViewById(R.id.goPayViewBtn);
        payBtn.setOnClickListener(this);
        goPayViewBtn.setOnClickListener(this);
        rechargeBtn.setOnClickListener(this);
        updateData();
        // Takes over scanner input so scanned codes do nothing while this dialog is open; dismiss
        // calls resetScanListener to hand scanning back.
        InputScannerManager.getInstance().setOnScannerListener(new OnScannerListener() {
            @Override
            public void onScannerResult(String data) {
                //会员支付不处理条码
            }
        });
    }

    private void updateData() {
        //手机号码部分隐藏
        String shopName = memberInfoModel.getShowName() + " (" + StringHelp.keepPhoneScreat(memberInfoModel.getPhone()) + "）";
        nameTv.setText(shopName);
        GlideHelp.requestManager().load(memberInfoModel.getImgUrl()).
                placeholder(R.mipmap.member_login_logo).dontAnimate().circleCrop().into(logoIv);
        balanceTv.setText(I18nUtils.getString(R.string.yu_e_b) + StringHelp.formatSymbolMoneyFen(memberInfoModel.getBalance()));
        payBtn.setText(I18nUtils.getString(R.string.hui_yuan_zhi_fu_b) + StringHelp.formatSymbolMoneyFen(payAmt));
        // Pay is enabled only when the balance covers the amount: balance 800 and payAmt 800
        // enables it, while balance 500 and payAmt 800 disables it and swaps it for goPayViewBtn
        // below.
        payBtn.setEnabled(memberInfoModel.getBalance() >= payAmt);
        if (payBtn.isEnabled()) {
            payBtn.setVisibility(View.VISIBLE);
            goPayViewBtn.setVisibility(View.GONE);
        } else {
            payBtn.setVisibility(View.GONE);
            goPayViewBtn.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        // Clicks within 500 ms of the previous one are dropped, so a double tap cannot report the
        // payment twice.
        if (ClickUtils.isFastDoubleClick(500)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.goPayViewBtn) {
            // Leaves through dismiss without calling the callback, then opens the general pay
            // screen.
            dismiss();
            AppViewManager.getInstance().goPayView();
        } else if (id == R.id.payBtn) {
            // The caller hears true before the dialog is dismissed.
            callback.onCallback(true, "", null);
            dismiss();
        } else if (id == R.id.rechargeBtn) {
            onRechange();
        }
    }

    @Override
    protected void onClose() {
        // Closing reports false with a localized cancellation message before the base close runs.
        callback.onCallback(false, I18nUtils.getString(R.string.qu_xiao_hui_yuan_zhi_fu), null);
        super.onClose();
    }

    /**
     * 充值处理
     */
    private void onRechange() {
        // Loads the recharge rules for this member, and a failed request only toasts the server
        // message.
        DataManager.getInstance().getMerRule(memberInfoModel, new OnDataListener<List<RechargeRuleModel>>() {
            @Override
            public void callBack(HttpStatus<List<RechargeRuleModel>> status) {
                if (!status.success) {
                    AppInfoUtils.toast(status.msg);
                    return;
                }
                List<RechargeRuleModel> ruleList = status.obj;
                // With no rules a hint dialog is shown instead; otherwise the recharge dialog
                // opens on the current activity, and its paySuccess triggers the member refresh.
                if (ruleList.isEmpty()) {
                    DialogUtils.showVipChargeHintDialog(getContext());
                } else {
                    DialogUtils.showRechargeDialog(ActivityManager.getInstance().
                            getCurrentActivity(), memberInfoModel, ruleList, new BaseVipRechargeDialog.VipRechargeOrPayListener() {
                        @Override
                        public void paySuccess() {
                            onMemberInfoUpdate(); //刷新会员数据
                        }
                    });
                }

            }
        });
    }

    /**
     * 充值成功，刷新会员数据
     */
    public void onMemberInfoUpdate() {

        // Stays 0 when the dialog was built without an order.
        long orderNo = 0;
        if (orderModel != null) {
            orderNo = orderModel.getOrderNo();
        }
        InputMemberQueryParams params = new InputMemberQueryParams(memberInfoModel);
        // Marks the query as one made while paying an order and passes that order number.
        params.isPayOrder = true;
        params.orderNo = orderNo;

        DataManager.getInstance().queryCustomerMultiPay(params, new OnDataListener<List<MemberInfoModel>>() {
            @Override
            public void callBack(HttpStatus<List<MemberInfoModel>> status) {
                if (!status.success) {
                    AppInfoUtils.toast(status.msg);
                    return;
                }
                if (status.obj.size() == 0) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_cha_xun_dao_yong_hu_xin_xi_i));
                    return;
                }
                MemberInfoModel callbackModel = status.obj.get(0);
                // Copies balance, points and level into the old model object before the field is
                // repointed, so any other holder of that object also sees the new values.
                if (memberInfoModel != null) {
                    memberInfoModel.setBalance(callbackModel.getBalance());
                    memberInfoModel.setTotalPoint(callbackModel.getTotalPoint());
                    memberInfoModel.setLevelValue(callbackModel.getLevelValue());
                    memberInfoModel.setLevelName(callbackModel.getLevelName());
                }
                memberInfoModel = callbackModel;
                queryReuslt();
            }
        });
    }

    /**
     * Wraps the refreshed member for other screens, posts it, then redraws this dialog's balance
     * and pay button.
     */
    private void queryReuslt() {
        PresentationVipInfoModel infoModel = new PresentationVipInfoModel(memberInfoModel);
        // Other screens get the refreshed member data through the PRESENTATION_VIP_INFO_SHOW
        // message before this dialog redraws its own balance and button state.
        EventBusHelp.post(new ModelMessage(MessageType.PRESENTATION_VIP_INFO_SHOW, infoModel));
        updateData();
    }

    @Override
    public void dismiss() {
        // Restores the scanner listener before the base dismiss, so every dismiss path undoes the
        // takeover made in initView.
        InputScannerManager.getInstance().resetScanListener();
        super.dismiss();
    }


}
