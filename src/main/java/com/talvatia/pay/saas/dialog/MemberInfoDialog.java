/*
 * Shows a member's details along with their usable coupons and times cards, split across two
 * lists, and lets the operator redeem a coupon directly. The constructor supplies the member
 * model. initView wires the views and adapters, registers on the event bus and draws the data
 * after a 300 ms delay. A redemption asks for confirmation when at most one coupon is left, or for
 * a count otherwise. It then calls the redeem service, lowers the local count, drops exhausted
 * coupons, redraws and prints a slip. The top view can ask for a member re-query, certain bus
 * messages close the dialog, and onDestroy unregisters from the bus.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.MemberCouponDiscountAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.member.MemberBaseListModel;
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.params.InputMemberQueryParams;
import com.talvatia.pay.saas.params.vip.HandleCouponParams;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.MemberTopView;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户信息
 */
public class MemberInfoDialog extends BaseDialogFragment implements View.OnClickListener, MemberTopView.MemberTopViewListener, MemberCouponDiscountAdapter.OnCouponListener {


    MemberTopView memberTopView;
    TextView memberErrorTv;
    ListView couponListView1;
    ListView couponListView2;
    MemberCouponDiscountAdapter couponAdapter1;
    MemberCouponDiscountAdapter couponAdapter2;
    /**
     * Both lists are handed to the adapters once and then cleared and refilled in place by
     * updateData, so the adapters keep seeing the same list objects.
     */
    List<MemberBaseListModel> couponList1 = new LinkedList<>();
    List<MemberBaseListModel> couponList2 = new LinkedList<>();

    Button submitBtn;

    /**
     * Highlight colour handed to both coupon adapters.
     */
    int hignColor;

    MemberInfoModel memberInfoModel;

    /** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
    public MemberInfoDialog() {
    }

    public MemberInfoDialog(MemberInfoModel memberInfoModel) {
        isCanKeyBoard = false; //关闭键盘监听
        this.memberInfoModel = memberInfoModel;

    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_member_info_layout;
    }

    @Override
    protected void initView() {
        hignColor = getResources().getColor(R.color.amt_hign_color);
        memberErrorTv = findViewById(R.id.memberErrorTv);
        memberErrorTv.setVisibility(View.GONE);

        memberTopView = findViewById(R.id.memberTopView);
        submitBtn = findViewById(R.id.submitBtn);
        submitBtn.setOnClickListener(this);
        // Paired with the unregister in onDestroy.
        EventBusHelp.register(this);
        couponListView1 = findViewById(R.id.couponListView1);
        couponAdapter1 = new MemberCouponDiscountAdapter(activity, hignColor);
        couponListView1.setAdapter(couponAdapter1);
        couponAdapter1.setList(couponList1);

        couponListView2 = findViewById(R.id.couponListView2);
        couponAdapter2 = new MemberCouponDiscountAdapter(activity, hignColor);
        couponListView2.setAdapter(couponAdapter2);
        couponAdapter2.setList(couponList2);

        couponAdapter1.setOnCouponListener(this);
        couponAdapter2.setOnCouponListener(this);
        // The first draw is delayed 300 ms after setup; updateData also returns early while the
        // top view or the model is null.
        memberTopView.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateData();
            }
        }, 300);

        memberTopView.setListener(this);
    }

    /**
     * 更新数据
     */
    private void updateData() {
        if (memberTopView == null || memberInfoModel == null) {
            return;
        }
        memberTopView.setMemberInfoModel(memberInfoModel, false);
        // The notice shows only when it is non-empty and the app runs in a Chinese locale;
        // otherwise it stays hidden.
        if (!TextUtils.isEmpty(memberInfoModel.getNoticeMsg()) && I18nUtils.isChineseLocale()) {
            memberErrorTv.setVisibility(View.VISIBLE);
            memberErrorTv.setText(memberInfoModel.getNoticeMsg());
        } else {
            memberErrorTv.setVisibility(View.GONE);
        }
        couponList1.clear();
        couponList2.clear();

        // Times cards come first and coupons after, which sets the order in which they fill the
        // two lists.
        List<Object> list = new ArrayList<>();
        list.addAll(memberInfoModel.getUserTimesCardList());
        list.addAll(memberInfoModel.getCanUseCouponList());

        int ruleSize = list.size();
        List<MemberBaseListModel> ruleList = new ArrayList<>();
        if (ruleSize > 0) {
            for (int i = 0; i < ruleSize; i++) {
                Object obj = list.get(i);
                // Coupons are wrapped with type 1 and times cards with type 3 so the adapter can
                // tell the rows apart.
                if (obj instanceof MemberCouponInfo) {
                    ruleList.add(new MemberBaseListModel(1, obj));
                } else if (obj instanceof TimesCardInfo) {
                    ruleList.add(new MemberBaseListModel(3, obj));
                }
            }
            int subNum = 0;
            // Below 8 items the first list gets half, rounded down, so 5 items give 2 and 3. From
            // 8 items up the first list gets 4, so 10 items give 4 and 6.
            if (ruleSize < 8) {
                subNum = ruleSize / 2;
            } else {
                subNum = 4;
            }

            couponList1.addAll(ruleList.subList(0, subNum));
            couponList2.addAll(ruleList.subList(subNum, ruleSize));
        }

        // Both adapters are notified because their backing lists were changed in place.
        couponAdapter1.notifyDataSetChanged();
        couponAdapter2.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {

        // Repeated taps inside the default interval are ignored.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.submitBtn) {
            dismiss();
        }
    }

    /**
     * Re-queries the member from the current model; queryReuslt handles the result.
     */
    @Override
    public void onMemberInfoUpdate() {
        InputMemberQueryParams params = new InputMemberQueryParams(memberInfoModel);
        DataManager.getInstance().queryCustomerMultiPay(params, new OnDataListener<List<MemberInfoModel>>() {
            @Override
            public void callBack(HttpStatus<List<MemberInfoModel>> status) {
                queryReuslt(status);
            }
        });
    }

    /**
     * On success the model is replaced by the first returned member and redrawn. A failure or an
     * empty result only toasts, and the old data stays.
     */
    private void queryReuslt(HttpStatus<List<MemberInfoModel>> status) {
        if (!status.success) {
            AppInfoUtils.toast(status.msg);
            return;
        }
        if (status.obj.size() == 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_cha_xun_dao_yong_hu_xin_xi_i));
            return;
        }
        memberInfoModel = status.obj.get(0);
        updateData();
    }

    /**
     * 优惠券选中
     */
    @Override
    public void onVerityCoupon(MemberCouponInfo infoModel) {

        // With one coupon or fewer left, a confirm dialog names the coupon and redeems exactly 1
        // on confirm; the dialog closes on either choice.
        if (infoModel.getTotalSum() <= 1) {
            CommomDialog dialog = new CommomDialog(activity,
                    I18nUtils.getString(R.string.shi_fou_he_xiao_k) + infoModel.getCouponName() + "}?");
            dialog.setNegativeButton(I18nUtils.getString(R.string.cancel));
            dialog.setPositiveButton(I18nUtils.getString(R.string.confirm));
            dialog.setTitle(I18nUtils.getString(R.string.he_xiao_dan_pin_quan));
            dialog.setListener(new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog _dialog, boolean confirm) {
                    if (confirm) {
                        //确定
                        handUseCoupon(infoModel, 1);
                    }
                    _dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            //显示输入对话框
            KeyboardConfig configData = new KeyboardConfig();
            // Otherwise an integer keypad is capped at the remaining count, so a count of 5 allows
            // at most 5.
            configData.setMaxValue(infoModel.getTotalSum() + "");
            configData.setInputType(KeyboardConfig.TextInputType.INT);
            //显示键盘等数据
            new InputNumDialog(I18nUtils.getString(R.string.qing_shu_ru_you_hui_quan_zhang_shu), configData, "", new OnKeyboardListener() {
                @Override
                public void onKeyboardConfirm(String numStr) {
                    super.onKeyboardConfirm(numStr);
                    // The entry is parsed as a long and cast to int, and anything below 1 is
                    // rejected with a toast before any request is made.
                    int num = (int) StringHelp.stringToLong(numStr);
                    if (num < 1) {
                        toast(I18nUtils.getString(R.string.qing_shu_ru_zheng_que_de_you_hui_quan_zhang_shu));
                        return;
                    }
                    handUseCoupon(infoModel, num);
                }
            }).show(activity);
        }

    }

    private void handUseCoupon(MemberCouponInfo infoModel, int couponNum) {
        // The amount sent is the coupon's fee as stored on the coupon record, and the count goes
        // separately in couponNum.
        long handSumAmt = infoModel.getCouponFee(); //获取修改的金额
        HandleCouponParams params = new HandleCouponParams(); //直接核销
        params.couponAmt = handSumAmt;
        params.couponId = infoModel.getVerityCouponId();
        params.mchntCouponId = infoModel.getMchntCouponId();
        params.userName = memberInfoModel.getShowName();
        params.offlineCardNo = memberInfoModel.getOfflineCardNo();
        params.openId = memberInfoModel.getOpenId();
        params.phone = memberInfoModel.getPhone();
        params.couponNum = couponNum;
        params.couponName = infoModel.getCouponName();
        DataManager.getInstance().handUsdConpon(params, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                // The server message is shown whether the redemption succeeded or failed.
                AppInfoUtils.toast(status.msg);
                if (status.success) {
                    // The local count drops by the redeemed number, and a coupon that falls below
                    // 1 leaves the usable list: 3 minus 2 keeps it with 1, while 3 minus 3 removes
                    // it.
                    infoModel.setTotalSum(infoModel.getTotalSum() - couponNum);
                    if (infoModel.getTotalSum() < 1) {
                        memberInfoModel.getCanUseCouponList().remove(infoModel);
                    }
                    updateData();
                    // Printing happens after the redraw and uses the already reduced count.
                    PrintManager.getInstance().printHandelCoupon(memberInfoModel, infoModel);
                }
            }
        });
    }


    /**
     * Delivered on the main thread, so dismiss can be called directly from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage msg) {
        // Only CUSTOMER_ORDER_DETAIL and REFUND_MEMBER_GIFT_CARD messages close this dialog; all
        // others are ignored.
        if (msg.what == MessageType.CUSTOMER_ORDER_DETAIL || msg.what == MessageType.REFUND_MEMBER_GIFT_CARD) {
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown so this dialog stops receiving bus messages.
        EventBusHelp.unregister(this);
    }
}
