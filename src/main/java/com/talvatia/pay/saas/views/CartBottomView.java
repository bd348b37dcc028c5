/*
 * Builds the bottom button bar of the cart screen and routes its taps. Light mode inflates a
 * retail or standard layout based on the logged-in user model, wires the payment and utility
 * buttons, and may start the weighing view. updateConfig then sets each button's visibility from
 * the general, product and business settings; it runs at the end of initLightView and can run
 * again later. Cash box, reprint and retail-pay taps are handled here, and every other tap goes to
 * the listener set through setBottomButtonClickListener. updateCartMode switches the bar between
 * pay and refund states from the cart's discounted total.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.PermissionAction;
import com.talvatia.pay.saas.controlview.FyWeightViewManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.AppWorkManager;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CartBottomView extends BaseLayoutView implements View.OnClickListener {

    Button retailPayBtn;
    WeightMainView bottomWeightView;
    Button scanPayBtn;
    Button facePayBtn;
    Button cashPayBtn;
    Button oldManPayBtn;
    Button memberPayBtn;
    Button otherPay0Btn;
    Button otherPay1Btn;
    Button openCashBoxBtn;
    Button printOrderBtn;
    Button addProductSubmitBtn;
    Button addProductAndPayBtn;
    Button printCustomBtn;

    private boolean isDeskView;
    private View.OnClickListener onClickListener;
   private OnBottomListener onBottomListener;
    public interface OnBottomListener{
        /**零售收银按钮点击*/
        void onOrderPay();
    }

    /**
     * Unlike the other constructors, this one does not call initView itself.
     */
    public CartBottomView(Context context) {
        super(context);
    }

    public CartBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CartBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CartBottomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    @Override
    public void setActivity(BaseActivity activity) {
        super.setActivity(activity);
    }
    /**
     * Receives taps on retailPayBtn, which onClick never forwards to the general click listener.
     */
    public void setOnBottomListener(OnBottomListener onBottomListener) {
        this.onBottomListener = onBottomListener;
    }

    @Override
    public void initView() {
        super.initView();
        changeBusiView();
    }

    @Override
    public void initHeavyView() {

    }

    @Override
    public void initLightView() {
        // Retail businesses get their own layout. The same retail check later picks the weight
        // layout and shows retailPayBtn.
        int layoutId = LoginCtrl.getInstance().getUserModel().isRetailBusi(false) ? R.layout.cart_bottom_light_layout_retail : R.layout.cart_bottom_light_layout;
        LayoutInflater.from(getContext()).inflate(layoutId, this);
        retailPayBtn = findViewById(R.id.retailPayBtn);
        retailPayBtn.setOnClickListener(this);
        bottomWeightView = findViewById(R.id.bottomWeightView);

        scanPayBtn = findViewById(R.id.scanPayBtn);//扫码支付
        scanPayBtn.setOnClickListener(this);
        facePayBtn = findViewById(R.id.facePayBtn);//刷脸支付
        facePayBtn.setOnClickListener(this);
        cashPayBtn = findViewById(R.id.cashPayBtn);//现金支付
        cashPayBtn.setOnClickListener(this);
        oldManPayBtn = findViewById(R.id.oldManPayBtn);//老人卡支付
        // For users without isOldManEat, this button gets no click listener and keeps the
        // visibility the layout gave it.
        if (LoginCtrl.getInstance().getUserModel().isOldManEat()){
            oldManPayBtn.setOnClickListener(this);
            oldManPayBtn.setVisibility(VISIBLE);
        }
        memberPayBtn = findViewById(R.id.memberPayBtn);//会员支付
        memberPayBtn.setOnClickListener(this);
        // Both custom pay buttons start hidden. updateConfig shows them through showOtherPayBtn
        // only when a configured pay name is found.
        otherPay0Btn = findViewById(R.id.otherPay0Btn);
        otherPay0Btn.setOnClickListener(this);
        otherPay0Btn.setVisibility(GONE);
        otherPay1Btn = findViewById(R.id.otherPay1Btn);
        otherPay1Btn.setOnClickListener(this);
        otherPay1Btn.setVisibility(GONE);
        openCashBoxBtn = findViewById(R.id.openCashBoxBtn);
        openCashBoxBtn.setOnClickListener(this);
        printOrderBtn = findViewById(R.id.printOrderBtn);
        printOrderBtn.setOnClickListener(this);
        printOrderBtn.setVisibility(SSAppConfig.getGeneralConfig().isIndexShowLastPrint() ? VISIBLE : GONE);

        if (LoginCtrl.getInstance().getUserModel().isOldManEat()){
            findViewById(R.id.oldManPayBtn).setVisibility(VISIBLE);
        }
        // These three buttons are the ones updateCartMode disables as a group while the cart is a
        // refund.
        onlinePayList.addAll(Arrays.asList(scanPayBtn, facePayBtn, memberPayBtn));
        if (bottomWeightView!=null){
            // isShengXianBusi users get a zero-width weight view. Everyone else gets the weight
            // layout registered with FyWeightViewManager, then weighing started, then the
            // connection state refreshed, in that order.
            if (LoginCtrl.getInstance().getUserModel().isShengXianBusi()){
                bottomWeightView.getLayoutParams().width=0;
            }else {
                bottomWeightView.initView(LoginCtrl.getInstance().getUserModel()
                        .isRetailBusi(false) ? R.layout.view_weight_bottom_layout_retail : R.layout.view_weight_bottom_layout);
                FyWeightViewManager.getInstance().setWeightMainView(bottomWeightView);
                FyWeightViewManager.getInstance().startWeight();
                FyWeightViewManager.getInstance().updateConnectState();
            }
        }
        if (LoginCtrl.getInstance().getUserModel().isRetailBusi(false)) {
            retailPayBtn.setVisibility(VISIBLE);
        } else {
            retailPayBtn.setVisibility(GONE);
        }
        // Runs last so the configuration decides the final visibility of the buttons set up above.
        updateConfig();
    }

    /**
     * Receives every tap that onClick does not handle itself, such as scan, face, cash, member and
     * custom pay.
     */
    public void setBottomButtonClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    @Override
    public void updateConfig() {
        if (scanPayBtn != null) {
            boolean isShowScan;//是否显示扫码按钮
            isShowScan = SSAppConfig.getGeneralConfig().isEnableIndexScan()
                    && LoginCtrl.getInstance().getUserModel() != null
                    && LoginCtrl.getInstance().getUserModel().isSupportScanPay();
            scanPayBtn.setVisibility(isShowScan ? VISIBLE : GONE);
        }
        if (memberPayBtn != null) {
            memberPayBtn.setVisibility(SSAppConfig.getGeneralConfig().isEnableIndexMember() ? VISIBLE : GONE);
        }
        if (facePayBtn != null) {
            facePayBtn.setVisibility(SSAppConfig.getGeneralConfig().isEnableFacePay() ? VISIBLE : GONE);
        }
        if (printOrderBtn != null) {
            printOrderBtn.setVisibility(SSAppConfig.getGeneralConfig().isIndexShowLastPrint() ? VISIBLE : GONE);
        }
        if (cashPayBtn != null) {
            cashPayBtn.setVisibility(SSAppConfig.getGeneralConfig().isEnableIndexCash() ? VISIBLE : GONE);
        }
        if (openCashBoxBtn != null) {
            openCashBoxBtn.setVisibility(SSAppConfig.getGeneralConfig().isEnableIndexOpenBox() ? VISIBLE : GONE);
        }

        // Customer-order businesses hide cash, cash box, custom pay and weighing, whatever the
        // general config enables.
        if (LoginCtrl.getInstance().getUserModel().isCustomerBusi()) {
            //判断是否是客户订货商户
            if (cashPayBtn != null) {
                cashPayBtn.setVisibility(GONE);
            }
            if (openCashBoxBtn != null) {
                openCashBoxBtn.setVisibility(GONE);
            }
            if (otherPay0Btn != null) {
                otherPay0Btn.setVisibility(GONE);
            }
            if (otherPay1Btn != null) {
                otherPay1Btn.setVisibility(GONE);
            }
            if (bottomWeightView != null) {
                bottomWeightView.setVisibility(GONE);
            }
        } else {
            //自定义支付按钮展示
            List<PayTypeModel> payTypeList = DataManager.getInstance().getHomePayTypeList();
            showOtherPayBtn(otherPay0Btn, payTypeList, 0);
            showOtherPayBtn(otherPay1Btn, payTypeList, 1);
            if (bottomWeightView != null) {
                if (LoginCtrl.getInstance().getUserModel().isShengXianBusi()){
                    bottomWeightView.setVisibility(GONE);
                }else {
                    // The weight view shows only when LMAppConfig.isChaYinBusi is false and the
                    // product config enables home weighing.
                    bottomWeightView.setVisibility(LMAppConfig.isChaYinBusi || !SSAppConfig.getProductConfig().isIndexHomeWeight() ?
                            GONE : VISIBLE);
                }

            }
            // Heavy cashiers lose the cash box button even when the config enables it.
            if (LoginCtrl.getInstance().getUserModel().isHeavyCashier()) {
                if (openCashBoxBtn != null) {
                    openCashBoxBtn.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Hides the button when no name resolves; otherwise the resolved pay name becomes its label.
     */
    private void showOtherPayBtn(Button btn, List<PayTypeModel> payTypeList, int index) {
        if (btn == null) return;
        String payName = getOtherPayName(payTypeList, index);
        if (TextUtils.isEmpty(payName)) {
            btn.setVisibility(GONE);
        } else {
            btn.setText(payName);
            btn.setVisibility(VISIBLE);
        }
    }

    /**
     * 拿到配置的第 index 个其他支付方式的名称
     */
    private String getOtherPayName(List<PayTypeModel> payTypeList, int index) {
        // Takes the index-th configured pay id and returns the name of the PayTypeModel with that
        // id. It returns null when either list is null, the index is past the configured ids, the
        // id is empty, or nothing matches. For example, with one configured id, index 1 returns
        // null, so otherPay1Btn stays hidden.
        List<String> otherPayIdList = SSAppConfig.getGeneralConfig().getOtherPayList();
        if (payTypeList != null && otherPayIdList != null && index < otherPayIdList.size()) {
            String payId = otherPayIdList.get(index);
            if (TextUtils.isEmpty(payId)) return null;
            for (PayTypeModel typeModel : payTypeList) {
                if (payId.equals(typeModel.getPayId())) {
                    return typeModel.getPayName();
                }
            }
        }
        return null;
    }

    /**
     * The field initializer runs as soon as super returns, so the list exists before the
     * constructors reach initView.
     */
    List<Button> onlinePayList = new ArrayList<>(5);

    @Override
    public void onClick(View v) {
        // Cash box, reprint and retail-pay taps stop here and never reach onClickListener.
        if (v.getId() == R.id.openCashBoxBtn) {
            // Repeated taps inside the 500 interval that ClickUtils checks are dropped before the
            // permission check and the cash box call.
            if (ClickUtils.isFastDoubleClick(500)) {
                return;
            }
            // Without the open-cash permission, the user sees a toast and the drawer stays shut.
            if (!AppPermissionHelps.checkPermission(PermissionAction.PA_OPEN_CASH)){
                AppInfoUtils.toast(I18nUtils.getString(R.string.wu_ci_quan_xian_i));
                return;
            }
            AppWorkManager.getInstance().openCashBox(true);
        } else if (v.getId() == R.id.printOrderBtn) {
            printLastOrder();
        }else if (v.getId()==R.id.retailPayBtn){
            if (onBottomListener != null) {
                onBottomListener.onOrderPay();
            }
        } else if (onClickListener != null) {
            onClickListener.onClick(v);
        }
    }

    /**
     * 打印上一笔订单小票
     */
    private void printLastOrder() {
        // Nothing is printed without a confirmation. Only the positive button has a handler; it
        // dismisses the dialog, logs, prints the ticket and then calls orderCouldPrint.
        final OrderModel lastOrderModel = OrderManager.getInstance().getLastPayOrder();
        // With no last paid order, a toast explains why nothing happens.
        if (lastOrderModel == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_shang_yi_bi_ding_dan_xin_xi));
            return;
        }
        String alertMsg = I18nUtils.getString(R.string.ding_dan_1)
                + lastOrderModel.getOrderNo()
                + I18nUtils.getString(R.string.shi_fou_que_ren_zhong_xin_da_yin_gai_ding_dan_de_xiao_piao_j);
        DialogUtils.showWarnDialog(activity, alertMsg, (dialog, which) -> {
            dialog.dismiss();
            XLog.d("首页，手动打印上一笔订单小票，弹框确认：" + alertMsg);
            PrintManager.getInstance().printTicket(lastOrderModel, 1, false);
            DataManager.getInstance().orderCouldPrint(lastOrderModel, false, null);
        });
    }

    public void updateCartMode() {
        // Does nothing until initLightView has found the buttons.
        if (cashPayBtn == null) return;
        // Only a negative total counts as a refund. For example, -5 disables scan, face and member
        // pay and relabels cash as cash refund, while 0 keeps the normal pay state.
        boolean isRefund = ShopCartManager.getInstance().getTotalDisAmt() < 0;
        for (Button item : onlinePayList) {
            if (isRefund) {
                item.setEnabled(false);
            } else {
                item.setEnabled(true);
            }
        }
        cashPayBtn.setText(I18nUtils.getString(isRefund ? R.string.xian_jin_tui_kuan_1 : R.string.xian_jin_zhi_fu));
    }
}
