/*
 * Runs the cashier's checkout panel for one order at a time. It holds the open order, the member,
 * the chosen pay type and the amounts to charge, asks the shared AppCalcManager to recompute
 * discounts, tips, tax and wipe-zero, and repaints the amount rows, pay records and buttons from
 * the resulting OrderDisCalcRspData. A payment runs from a grid or button click through permission
 * and menu checks, an optional tip choice on the customer screen, an amount keypad and an
 * order-input check; requestConfirmOrder then confirms through HeavyActionWork, and orderGoPay
 * starts the pay call that fits the pay type. Desk (heavy) orders are re-queried before
 * confirming, while light orders come from the cart and are kept as local records through a
 * Handler that also debounces recalculation. The reload order is loadCacheBefour, then
 * loadOrderCache or loadHeavyCache, and most clicks are refused while isLoading is true in
 * between.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.elvishew.xlog.XLog;
import com.luck.picture.lib.tools.DoubleUtils;
import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.offline.utils.OrderUtils;
import com.talvatia.pay.offline.utils.ServerUtils;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.adapter.NewPayTypeAdapter;
import com.talvatia.pay.saas.adapter.OrderPayListAdapter;
import com.talvatia.pay.saas.adapter.PayGroupListAdapter;
import com.talvatia.pay.saas.adapter.TaxFeeAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.calc.AppCalcUtils;
import com.talvatia.pay.saas.calc.CopyBeanUtils;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.PermissionAction;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.AlertDialog;
import com.talvatia.pay.saas.dialog.AppWaitDialog;
import com.talvatia.pay.saas.dialog.CartPrePrintDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.DisOldWeakDetailDialog;
import com.talvatia.pay.saas.dialog.InputMemberDialog;
import com.talvatia.pay.saas.dialog.InputOrderAmtDialog;
import com.talvatia.pay.saas.dialog.InputOrderParamDialog;
import com.talvatia.pay.saas.dialog.InputTextDialog;
import com.talvatia.pay.saas.dialog.MemberFastPayDialog;
import com.talvatia.pay.saas.dialog.MemberOrderDialog;
import com.talvatia.pay.saas.dialog.OrderBillListDialog;
import com.talvatia.pay.saas.dialog.OrderCreditDialog;
import com.talvatia.pay.saas.dialog.OrderOnePayInfoDialog;
import com.talvatia.pay.saas.dialog.OrderTipSelectDialog;
import com.talvatia.pay.saas.dialog.PayCouponDialog;
import com.talvatia.pay.saas.dialog.ScanQrcodeDialog;
import com.talvatia.pay.saas.dialog.SelectCashierListDialog;
import com.talvatia.pay.saas.dialog.TaxFeeDetailDialog;
import com.talvatia.pay.saas.dialog.TwCardPayDialog;
import com.talvatia.pay.saas.factory.MealAssistFactory;
import com.talvatia.pay.saas.jarmodel.DBOrderModel;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OldWeakInfoModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.PayCouponListModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.TableCacheModel;
import com.talvatia.pay.saas.jarmodel.TableDiscountInfoModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnOrderChangeListener;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.listener.VipVerifyListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.AppCouponManager;
import com.talvatia.pay.saas.manager.AppWorkManager;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.FyScreenManager;
import com.talvatia.pay.saas.manager.HeavyActionWork;
import com.talvatia.pay.saas.manager.OrderBillManager;
import com.talvatia.pay.saas.manager.OrderDisManager;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.manager.PayQueryManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.manager.TableCacheManager;
import com.talvatia.pay.saas.manager.WxFacePayManager;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.message.OrderStatusMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.CurrencyModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskStateModel;
import com.talvatia.pay.saas.model.ExchangeRateConfig;
import com.talvatia.pay.saas.model.MqttOrderModel;
import com.talvatia.pay.saas.model.OrderAccountModel;
import com.talvatia.pay.saas.model.OrderBillInfoData;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.RechargeRuleModel;
import com.talvatia.pay.saas.model.TipConfigModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.model.VerityBalanceModel;
import com.talvatia.pay.saas.model.vipModels.PresentationVipInfoModel;
import com.talvatia.pay.saas.params.GoPayRechargeParams;
import com.talvatia.pay.saas.params.InputMemberQueryParams;
import com.talvatia.pay.saas.params.OrderAddProductParams;
import com.talvatia.pay.saas.params.OrderGoPayParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.setting.model.CashierDisConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.utils.WipeZeroOptionHelper;
import com.talvatia.pay.saas.work.Action.DeskActionWorkManager;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.GroupPayDetail;
import com.talvatia.saas.order.client.data.GroupPayDisInfo;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.order.FullOrderDisData;
import com.talvatia.saas.order.client.order.GroupPayDisData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 下单支付视图 (点菜收银头部信息显示). Order payment panel. It lists group and order payments, discounts, tips, tax and
 * pay types, and passes order and member events from heavyActionWork on to the outer listener.
 * <p>
 * It keeps the selected pay type, the partial or cash amounts, and the tip state for one order, and the latest
 * discount calculation; it handles clicks for payment, discounts, member, wipe-zero and split bills.
 * <p>
 * Cashier payment panel state: the current order, desk, member and pay-type state. loadCacheBefour resets that
 * state, then loadOrderCache (light orders) or loadHeavyCache (desk orders) reloads it; isLoading stays true in
 * between.
 */
public class OrderPayView extends BaseLayoutView implements View.OnClickListener {
    private static final String TAG = "OrderPayView";
    /**
     * Outer listener for order changes, order completion and member events. setNewOrderModel with
     * notify, and the onOrderOver relay installed in initView, call it without a null check, so it
     * has to be set before any order arrives.
     */
    protected OnOrderChangeListener onOrderChangeListener;
    /**
     * 用户信息
     */
    ImageView customerLogoIv;
    /**
     * Shows the free tax-inclusive amount as a negative value; updatePayAmtUI hides the row when
     * that amount is zero or less.
     */
    TitleValueView taxInDisAmtTv;
    TextView customerNameTv, customerLevelTv, customerCardNoTv, customerBalanceTv;
    /**
     * Amount rows repainted by updatePayAmtUI from the latest calculation: orderAmtTv holds the
     * order total, befourPayAmtTv the need-pay amount, tipPayAmtTv the tip and payAmtTv the amount
     * still to collect. Their side buttons open the order query, discount reset and tip dialogs,
     * and payAmtTv's right action text switches with whether a wipe-zero amount is applied.
     */
    TitleValueView memberDisAmtTv, orderAmtTv, orderDisAmtTv, cashierDiscountTv, befourPayAmtTv, oldWeakDisAmtTv, payAmtTv, tipPayAmtTv;
    TextView fixAmtTv;
    /**
     * Tip on/off switch; setTipRowVisibility shows and hides it together with tipPayAmtTv, and its
     * two labels call applyTipChargeMode with false and true.
     */
    LinearLayout tipSwitchLayout;
    TextView tipNoneTv;
    TextView tipChargeTv;
    /**
     * Set by fastOrderPay when a quick cash payment is parked for a customer-screen tip choice, so
     * onPresentationSignatureDone reopens the cash keypad instead of paying at once. A cancelled
     * wait, a closed keypad and clearCache set it back to null.
     */
    private PayTypeModel cashTipResumePayType;
    /**
     * Lists the selectable whole-order discounts; a count change reaches updateDiscountList only
     * when the order is not split and AppCalcManager accepts the new count.
     */
    OrderDiscountItemLayout discountItemLayout;
    RecyclerView payRecordRecyclerView;
    RecyclerView taxRecyclerView;
    private TaxFeeAdapter taxFeeAdapter;
    /**
     * Wipe-zero button: with no wipe applied it opens the option popup, otherwise it removes the
     * wipe; loadCacheBefour hides it when the shop turns wipe-zero off.
     */
    Button orderZeroView;
    View customerInfoLayout;
    /**
     * 界面内容
     */
    View noCustomerView;
    /**
     * 会员相关
     */
    View customerInfoView;
    /**
     * Its visibility is set in updateDonePrintTicket alone; clicking it sets the print-after-pay
     * flag and asks HeavyActionWork to print the confirmation.
     */
    Button payDonePrintTicketBtn;
    /**
     * Coupon rows; initView puts this adapter ahead of orderPayListAdapter in one ConcatAdapter,
     * so list positions below its item count are coupon rows and the rest are pay records.
     */
    PayGroupListAdapter payGroupListAdapter;
    //订单收款列表
    OrderPayListAdapter orderPayListAdapter;
    //heavy work
    HeavyActionWork heavyActionWork = new HeavyActionWork();
    // table pay type table
    GridView payTypeGridView;
    /**
     * Grid clicks index payTypeList directly, so the list must stay in the order the adapter
     * shows. refreshPayList fills it together with payTypeHashMap, checkMemberPayType inserts or
     * removes the member balance entry at index 0, and clearCache empties both.
     */
    NewPayTypeAdapter payTypeAdapter;
    List<PayTypeModel> payTypeList = new ArrayList<>();
    /*** 支付方式Map */
    Map<String, PayTypeModel> payTypeHashMap = new HashMap<>();
    /*展示结算方式的视图*/
    Button payBtn, doneOrderBtn, splitOrderBtn;
    Button printOrderBtn, printCustomOrderBtn;
    /**
     * printTicketCb and printInvoiceCb feed the print flags of confirm and finish requests.
     * payExtCb marks a multi-step payment: updateCheckExtState sets and disables it and
     * startFastOrderPay sets it too, and while unchecked requestConfirmOrder sends a partial
     * amount of 0.
     */
    CheckBox printTicketCb, printInvoiceCb, payExtCb;
    /**
     * Quick cash keypad opened by showFastCashInput; it is nulled on confirm or cancel, and
     * closeCashDialog dismisses any open one before another quick payment or on clearCache.
     */
    InputOrderAmtDialog fastCashOrderPay;
    /**
     * 展示折扣信息相关的与实体菜单无关的视图
     */
    TextView memberDisAmtInfoTv;

    /**
     * Equivalents of the remaining amount in other currencies, one line per configured currency,
     * filled by updateCurrencyInfo.
     */
    View currencyLayout;
    TextView currencyNameTv, currencyValueTv;
    /**
     * 当前账单信息
     */
    private OrderBillInfoData currentBillInfo;
    /**
     * 一单部分支付专用
     */
    private OrderBillInfoData tmpPrintBillInfo;
    /**
     * 帐单列表
     */
    /*** 分单弹框 */
    private OrderBillListDialog billListDialog;
    /**
     * The wipe-zero popup while it is open; a second tap on the wipe button closes it, and
     * clearZeroQuickState dismisses it as well.
     */
    PopupWindow zeroWipePop;
    /**
     * Set when a member is applied; the next updateShopCart consumes it to run an immediate full
     * refresh, and the quick-pay dialog when asked for, instead of the debounced one.
     */
    boolean isMemberChange;
    /**
     * 是否是预约订单界面
     */
    boolean isBookOrder;
    /**
     * 获取默认文字颜色
     */
    int textColor;
    /**
     * Desk of a heavy order; setData sets it, while loadCacheBefour and clearCache null it.
     */
    DeskInfoModel deskInfoModel;
    /**
     * Table chosen for a light order through the input dialogs. It is the table sent in confirm
     * requests, and in the finish request its id and name override deskInfoModel's because they
     * are set afterwards.
     */
    private DeskInfoModel lightDeskInfoModel;
    /**
     * Local record of the light cart: third order number, meal code, guest count, table and
     * pending remark; getGuestsCount returns 0 while it is null.
     */
    DBOrderModel dbOrderModel;
    /**
     * needPayAmt mirrors the calculation's need-pay amount on each repaint. cashReceivedAmt is the
     * cash typed into a cash keypad and goes with the confirm request; showInputCashPay caps
     * partPayAmt at the remaining amount but leaves this value as typed.
     */
    long needPayAmt, cashReceivedAmt; //cashReceivedAmt: 现金实收金额
    /**
     * 订单计算的数据
     */
    OrderDisCalcRspData orderDisCalcRspData;
    /**
     * Current order; null until a light cart is first confirmed. setNewOrderModel replaces it, and
     * so do the coupon and balance paths that create an order first and the split dialog's confirm
     * callback.
     */
    OrderModel orderModel;
    /**
     * Member attached to the cart or order; it decides whether the balance pay type YFK is
     * offered, fills the member card and feeds the member discounts.
     */
    MemberInfoModel memberInfoModel; //购物车选择的会员
    /**
     * Told after meal code, guest count or table input completes.
     */
    Callback onPayDataListener;
    /**
     * 支付，选择支付方式
     */
    /*** 缓存选择的支付方式 */
    /**
     * 当前选中的支付方式
     */
    //选中的支付方式
    PayTypeModel selectPayTypeModel;
    /**
     * 标识当前订单的数据是否有变化，需要刷新
     */
    boolean orderChange = true;
    /**
     * Re-entry guard: set just before heavyActionWork.confirmOrder and cleared in its callback, so
     * a second confirm or quick payment started in between is refused.
     */
    boolean isOrderConfirming; // 订单确认中
    /**
     * Set once meal code input was given for the current light cart, which makes isNotInput stop
     * asking; updateShopCart clears it when the meal code is blank.
     */
    boolean isIgnoreInput;
    /**
     * 显示快捷收款
     */
    //是否快捷支付
    boolean isShowFastPay;
    /**
     * True when the member balance payment needs the verify dialog; recomputed from the member's
     * settings and the SMS-code time window before each balance payment.
     */
    boolean isMemberPayVerity = false;
    /**
     * 是否修改扫一扫金额
     */
    boolean scanChangeAmt = false;
    /**
     * 快捷支付由顾客刷脸支付（购物车的刷脸按钮）
     */
    boolean aliFacePay = false;
    /**
     * 是否打印小票
     */
    //是否印全单小票
    //是否印预结单小票
    boolean payDonePrintTicket, printPreTicket; //完成点菜并打印小票标志, 发起打印预结单
    /**
     * 购卡充值参数
     */
    /**
     * 充值支付参数
     */
    GoPayRechargeParams rechargeParams;
    /**
     * Wipe amount picked from the quick options or typed by hand; while zeroQuickType is set,
     * updateZeroType for type 09 clamps it to the current wipe base.
     */
    long zeroQuickAmt;
    /**
     * A non-empty value means a manual wipe is active and overrides the shop rule in
     * updateZeroType; applyZeroQuick stores 09 here whatever option was picked.
     */
    String zeroQuickType; //抹零快捷选择方式
    /**
     * The option type the cashier picked, kept to highlight the active option and to prefill the
     * custom keypad; the calculator receives zeroQuickType instead.
     */
    String zeroQuickUiType;
    /**
     * Row of quick wipe options, rebuilt on each repaint by updateZeroQuickUI.
     */
    LinearLayout zeroQuickLayout;
    /**
     * 已付金额
     */
    /*** 部分支付金额 */
    /**
     * 部分支付金额
     */
    long partPayAmt = 0; //部分付款金额
    /**
     * 记账支付选择对账
     */
    OrderAccountModel selectAccountModel;
    /**
     * Time of the last successful member verification, compared with System.currentTimeMillis;
     * loadCacheBefour and clearCache reset it to 0, after which the SMS-code window check asks for
     * verification.
     */
    long lastMemberVerityTime;
    /**
     * Handler codes: MSG_VIEW_SHOW runs updateShopCart, MSG_UPDATE_AMT runs refreshOrderAll and
     * MSG_SAVE_LIGHT_DATA saves the light cart through peedingOrder(false).
     */
    private static final int MSG_VIEW_SHOW = 1;
    private static final int MSG_UPDATE_AMT = 2;
    private static final int MSG_SAVE_LIGHT_DATA = 3;
    /**
     * True when the tip wait began from a quick payment, so the signature callback resumes with
     * the quick flow rather than with onClickPayTypeNoVerity.
     */
    private boolean fastPayWaitingTip;
    /**
     * 餐别代码
     */
    String mealCode = "";
    /**
     * Starts true, is cleared by loadCacheDone and set again by loadCacheBefour. While true,
     * onClick, isCanPay and refreshAllCalcAmt refuse work, and workPeedingOrder skips background
     * light saves.
     */
    private boolean isLoading = true;
    /**
     * Preferences key for whether the quick wipe row is shown; the checkbox in the wipe popup
     * writes it.
     */
    private static final String SP_KEY_ZERO_QUICK_SHOW = "order_zero_quick_show";
    /**
     * Created in initView; serves the debounced recalculation, the cart update and the delayed
     * light save messages.
     */
    Handler handler;
    /**
     * Shows the integral deduction and wipe-zero lines under the pay amount; hidden when neither
     * applies.
     */
    TextView zeroPointTv;


    // 签名阶段暂存的待支付账户
    private PayTypeModel pendingTipPayTypeModel;
    /**
     * Set when a quick payment resumes after the customer signed, so the next startFastOrderPay
     * does not ask for a tip again; that call clears it, and so do a cancelled wait, a closed
     * keypad and clearCache.
     */
    private boolean skipTipSelectOnce;
    // 是否正在等待副屏签名完成后再继续支付（小费/快速收款复用）
    private boolean waitingTipSelect;
    /**
     * Seconds to wait for the customer's tip choice before the wait dialog times out and the
     * parked payment is dropped.
     */
    private static final int TIP_SELECT_WAIT_SECONDS = 60;
    /**
     * Dialog shown while the customer chooses a tip; showTipSelectWaitingDialog dismisses the old
     * one first, so at most one is open.
     */
    private AppWaitDialog tipSelectWaitingDialog;
    /**
     * Whether the scte pay type is loaded; in multi-step mode the pay button is enabled only when
     * it is, because that button pays with scte when an amount is left.
     */
    private boolean hasScanPayType;
    /**
     * Open tax detail dialog, kept so refreshOrderAll can refresh it; its dismiss listener nulls
     * the field.
     */
    private TaxFeeDetailDialog taxFeeDetailDialog;
    /** 收银员是否已选择不收小费 */
    private boolean tipDisabledByCashier;
    // 副屏顾客签名缓存
    private String tipSignatureBase64;

    /**
     * Each constructor calls the matching base constructor and then initView, which inflates the
     * layout and installs every listener.
     */
    public OrderPayView(Context context) {
        super(context);
        initView();
    }

    public OrderPayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OrderPayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public OrderPayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Amount left to collect from the latest calculation; orderDisCalcRspData must be non-null, so
     * at least one calculation has to have run.
     */
    private long getOrderPayAmt() {
        return orderDisCalcRspData.getOrderPayAmt();
    }


    public void setOnPayDataListener(Callback onPayDataListener) {
        this.onPayDataListener = onPayDataListener;
    }

    public void setOnOrderChangeListener(OnOrderChangeListener onOrderChangeListener) {
        this.onOrderChangeListener = onOrderChangeListener;
    }

    /**
     * Marks the view as the booking screen; workPeedingOrder, cacheData and loadHeavyCache then
     * return without doing anything.
     */
    public void setBookOrder(boolean bookOrder) {
        isBookOrder = bookOrder;
    }

    @Override
    public void updateConfig() {
        // Reapplies settings: grid column count, invoice box visibility, then a pay type reload
        // that also resets the selection.
        super.updateConfig();
        if (payTypeGridView != null) {
            payTypeGridView.setNumColumns(SSAppConfig.getGeneralConfig().getPayTypeColumn());
        }
        if (printInvoiceCb != null){
            // The invoice box is hidden only outside the JP build when the logged-in user does not
            // support invoices.
            if (!SettingConst.isJpApp&&!LoginCtrl.getInstance().getUserModel().isSupportInvoice()){
                printInvoiceCb.setVisibility(GONE);
            }else {
                printInvoiceCb.setVisibility(VISIBLE);
            }
        }
        loadPayType();
    }

    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public void initView() {
        super.initView();
        // The highlight color is handed to AppCalcManager as well as used for the member and wipe
        // text spans.
        textColor = getResources().getColor(R.color.pay_zero_text);
        AppCalcManager.getInstance().setHignTextColor(textColor);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.order_pay_view_layout, this, true);
        payRecordRecyclerView = findViewById(R.id.payRecordRecyclerView);
        payRecordRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        payGroupListAdapter = new PayGroupListAdapter(getContext());
        orderPayListAdapter = new OrderPayListAdapter(getContext());
        // One list shows coupon rows first and pay records after them.
        payRecordRecyclerView.setAdapter(new ConcatAdapter(payGroupListAdapter, orderPayListAdapter));
        final int groupDividerHeight = getResources().getDimensionPixelSize(R.dimen.margin_3);
        // Adds a bottom gap under every coupon row except the last; pay record rows get none. With
        // 3 coupon rows, positions 0 and 1 get the gap and position 2 does not.
        payRecordRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                // A view whose adapter position is unknown keeps its default offsets.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (pos < payGroupListAdapter.getItemCount() - 1) {
                    outRect.bottom = groupDividerHeight;
                }
            }
        });

        payGroupListAdapter.setOnPayGroupListener(new PayGroupListAdapter.OnPayGroupListener() {
            @Override
            public void onPayGroupRemove(GroupPayDetail disModel) {
                // Removing one coupon recalculates the group pay; on heavy orders the offline sync
                // is skipped for third-party coupons because payGroup is false for them.
                AppCalcManager.getInstance().removeGroupPay(disModel);
                selectGroupSync(null, !AppCalcUtils.isThirdCoupon(disModel));
            }

            @Override
            public void onPayGroupRemoveList(List<String> list) {
                // Removing several coupons at once requests the offline sync on heavy orders in
                // every case.
                AppCalcManager.getInstance().removeGroupPayList(list);
                selectGroupSync(null, true);
            }

            @Override
            public void onPayGroupAddProduct(GroupPayDetail disModel) {
                // Adds the product tied to a coupon after a confirmation; the product has to exist
                // in the local product table, otherwise a sync hint is toasted.
                ProductModel productModel = SqliteProductManager.getInstance().findProduct(disModel.getGoodsId());
                if (productModel == null) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.wei_zhao_dao_dui_ying_shang_pin_dqing_tong_bu_shang_pin_shu_ju_hou_zhong_shi));
                    return;
                }
                StringBuilder msg = new StringBuilder(I18nUtils.getString(R.string.que_ding_tian_jia_shang_pin));
                msg.append("\"").append(productModel.getGoodsName()).append("\"").append(I18nUtils.getString(R.string.ma_j));
                DialogUtils.showWarnDialog(activity, I18nUtils.getString(R.string.wen_xin_ti_shi), msg.toString(),
                        (d, w) -> d.dismiss(), (d, w) -> {
                            d.dismiss();
                            XLog.d("收银机手动添加团购券对应商品，商品ID：" + productModel.getGoodsId() + ",商品名称：" + productModel.getGoodsName()
                                    + ",券名称：" + disModel.getCashierDiscountName());
                            payGroupAddProduct(productModel);
                        });
            }
        });
        orderPayListAdapter.setOnPayActionListener(new OrderPayListAdapter.OnPayActionListener() {
            @Override
            public void onRefundAmt(OrderPayModel payModel) {
                showInputRefundAmt(true, payModel, null);
            }

            @Override
            public void changeDepositState(OrderPayModel payModel, boolean isDeposit) {
                // Toggles the deposit flag of one payment record, then refreshes the record list,
                // recalculating when records exist.
                heavyActionWork.orderUpdateDeposit(orderModel, payModel, isDeposit, new Callback<OrderPayModel>() {
                    @Override
                    public void onCallback(boolean is, String msg, OrderPayModel data) {
                        updatePayList(true, false);
                    }
                });
            }

            @Override
            public void queryPayList(OrderPayModel payModel) {
                queryOrderPayList(payModel);
            }
        });
        discountItemLayout = findViewById(R.id.discountItemLayout);
        customerInfoLayout = findViewById(R.id.customerInfoLayout);
        noCustomerView = findViewById(R.id.noCustomerView);
        customerInfoView = findViewById(R.id.customerInfoView);
        payDonePrintTicketBtn = findViewById(R.id.payDonePrintTicketBtn);
        noCustomerView.setOnClickListener(this);
        customerInfoView.setOnClickListener(this);
        payDonePrintTicketBtn.setOnClickListener(this);
        findViewById(R.id.exitCustomerBtn).setOnClickListener(this);
        initTaxRecycler();
        discountItemLayout.setOnDiscountItemListener(new OrderDiscountItemLayout.OnDiscountItemListener() {
            @Override
            public void onDiscountItemChangeCount(FullOrderDisData disModel, int offset, int newCount) {
                // A count change is blocked while the order is split into bills, and when
                // AppCalcManager refuses the new count for this discount.
                if (heavyActionWork.isBillSplitToast(orderModel)) {
                    return;
                }
                if (!AppCalcManager.getInstance().isCanAddDiscountModel(orderModel, disModel, offset, newCount)) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.zhe_kou_jian_wei_chao_e_di_kou_i));
                    return;
                }
                updateDiscountList(disModel,newCount);
            }

        });
        findViewById(R.id.memberChangeAmtView).setOnClickListener(this);
        findViewById(R.id.orderChangeAmtView).setOnClickListener(this);
        findViewById(R.id.orderChangeDisView).setOnClickListener(this);
        findViewById(R.id.befourPayAmtTv).setOnClickListener(this);
        orderZeroView = findViewById(R.id.orderZeroView);
        orderZeroView.setOnClickListener(this);
        customerLogoIv = findViewById(R.id.customerLogoIv);
        customerNameTv = findViewById(R.id.customerNameTv);

        customerLevelTv = findViewById(R.id.customerLevelTv);
        customerCardNoTv = findViewById(R.id.customerCardNoTv);
        customerBalanceTv = findViewById(R.id.customerBalanceTv);

        payTypeGridView = findViewById(R.id.payTypeGridView);
        payTypeGridView.setAdapter(payTypeAdapter = new NewPayTypeAdapter(getContext()));
        payTypeAdapter.setDataList(payTypeList);
        payTypeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions map straight onto payTypeList.
                PayTypeModel model = payTypeList.get(position);
                onClickPayType(model);
            }
        });

        // The extra option row is hidden; payExtCb is still bound but its state is set by code.
        findViewById(R.id.extFlow).setVisibility(GONE);
        payExtCb = findViewById(R.id.payExtCb);
        printInvoiceCb = findViewById(R.id.printInvoiceCb);
        printTicketCb = findViewById(R.id.printTicketCb);
        // Gives the ticket box its starting visibility and state before the click listener is
        // attached.
        refreshPrintTicketCb();
        printTicketCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs after the box has toggled: unchecking asks for confirmation, where one
                // button checks the box again and the other leaves it unchecked; checking needs no
                // confirmation.
                if (!printTicketCb.isChecked()) {
                    DialogUtils.showWarnDialog(activity, "", I18nUtils.getString(R.string.shi_fou_qu_xiao_da_yin_xiao_piao_j), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            printTicketCb.setChecked(true);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            printTicketCb.setChecked(false);
                        }
                    });
                }
            }
        });
        payBtn = findViewById(R.id.payBtn);
        payBtn.setOnClickListener(this);
        doneOrderBtn = findViewById(R.id.doneOrderBtn);
        doneOrderBtn.setOnClickListener(this);
        splitOrderBtn = findViewById(R.id.splitOrderBtn);
        splitOrderBtn.setOnClickListener(this);
        orderAmtTv = findViewById(R.id.orderAmtTv);
        orderAmtTv.setRightActionVisibility(GONE);
        // Re-queries the order from the server; does nothing until the order has a server number
        // above 0.
        orderAmtTv.setRightActionClick(v -> {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            if (orderModel == null || orderModel.getOrderNo() <= 0) {
                return;
            }
            queryOrderInfo("", orderModel.getOrderNo(), null);
        });
        memberDisAmtTv = findViewById(R.id.memberDisAmtTv);
        memberDisAmtInfoTv = findViewById(R.id.memberDisAmtInfoTv);
        memberDisAmtInfoTv.setOnClickListener(this);
        orderDisAmtTv = findViewById(R.id.orderDisAmtTv);
        cashierDiscountTv = findViewById(R.id.cashierDiscountTv);
        fixAmtTv = findViewById(R.id.fixAmtTv);
        befourPayAmtTv = findViewById(R.id.befourPayAmtTv);
        taxInDisAmtTv =findViewById(R.id.taxInDisAmtTv);
        oldWeakDisAmtTv = findViewById(R.id.oldWeakDisAmtTv);
        oldWeakDisAmtTv.setOnClickListener(OrderPayView.this);
        currencyLayout = findViewById(R.id.currencyLayout);
        currencyNameTv = findViewById(R.id.currencyNameTv);
        currencyValueTv = findViewById(R.id.currencyValueTv);

        // Clears all discounts after a confirmation; refused during a split bill or a double tap.
        befourPayAmtTv.setLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (heavyActionWork.isBillSplitToast(orderModel)) {
                    return;
                }
                DialogUtils.showWarnDialog(activity, I18nUtils.getString(R.string.shi_fou_qu_xiao_suo_you_de_you_hui_j), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onResetDiscount();
                    }
                });
            }
        });
        tipPayAmtTv = findViewById(R.id.tipPayAmtTv);
        // Opens the tip amount dialog; confirming any choice turns tip charging on and
        // recalculates.
        tipPayAmtTv.setLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (heavyActionWork.isBillSplitToast(orderModel)) {
                    return;
                }
                DialogUtils.showOrderTipAmtDialog(activity, orderDisCalcRspData, new OrderTipSelectDialog.OnTipSelectListener() {
                    @Override
                    public void onConfirm(String tipCouponName, long tipAmtL) {
                        applyTipChargeMode(true);
                    }
                });
            }
        });
        tipSwitchLayout = findViewById(R.id.tipSwitchLayout);
        tipNoneTv = findViewById(R.id.tipNoneTv);
        tipChargeTv = findViewById(R.id.tipChargeTv);
        tipNoneTv.setOnClickListener(v -> applyTipChargeMode(false));
        tipChargeTv.setOnClickListener(v -> applyTipChargeMode(true));
        // Syncs the tip switch with the calculator state before any order is loaded.
        updateTipChargeModeUI();
        zeroPointTv = findViewById(R.id.zeroPointTv);
        payAmtTv = findViewById(R.id.payAmtTv);
        zeroQuickLayout = findViewById(R.id.zeroQuickLayout);

        // The Handler runs on the looper of the thread that calls initView. refreshAllCalcAmt
        // removes a pending MSG_UPDATE_AMT before posting a new one, and loadCacheBefour and
        // clearCache drop pending view and amount messages.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_VIEW_SHOW:
                        updateShopCart();
                        break;
                    case MSG_UPDATE_AMT:
                        refreshOrderAll();
                        break;
                    case MSG_SAVE_LIGHT_DATA:
                        peedingOrder(false);
                        break;
                }
                return true;
            }
        });
        // Order and member events from HeavyActionWork are handled here first and then, for
        // orders, passed on to onOrderChangeListener.
        heavyActionWork.setOnOrderChangeListener(new OnOrderChangeListener() {
            @Override
            public void onOrderChange(OrderModel orderModel) {
                setNewOrderModel(orderModel, true);
            }

            @Override
            public void onOrderOver(OrderModel orderModel) {
                // The panel is cleared before the outer listener hears that the order is over.
                clearCache();
                onOrderChangeListener.onOrderOver(orderModel);
            }

            @Override
            public void onMemberChange(MemberInfoModel model) {
                // A changed member resets member data and is applied like a typed-in member,
                // including the card-mixing check in inputMemberResult.
                AppCalcManager.getInstance().resetMemberData();
                inputMemberResult(false, model);
            }

            @Override
            public void onMemberLogin(MemberInfoModel model) {
                // A member logged in elsewhere is applied with recalculation and the balance pay
                // type is added.
                setMemberInfoModel(model, true);
                checkMemberPayType(true);
            }
        });
        // init member layout
        setMemberInfoModel(null, true);
    }

    /**
     * Applies an order from the server or a confirm callback. A finished order closes the bill
     * dialog and stops; an order that OrderUtils sees as unchanged is ignored. Otherwise the order
     * is stored, light orders go to the cart manager and the local cache, the calculator loads it
     * with the pay type map, amounts are recalculated at once when needed, records refresh and,
     * with notify, the outer listener hears of it.
     */
    public void setNewOrderModel(OrderModel orderModel, boolean notify) {
        boolean isChange = OrderUtils.isOrderChange(this.orderModel, orderModel);
        // orderModel must be non-null, because its isConfirmOrder field is read here before any
        // check.
        XLog.d("OrderPayView setNewOrderModel=" + orderModel + " notify=" + notify + " isChange=" + isChange
                + " isConfirmOrder=" + orderModel.isConfirmOrder);
        // The finished check runs before the change check, so a finished order is acted on even
        // when it is unchanged.
        if (overOrderModel(orderModel)) {
            closeBillDialog();
            return;
        }
        if (!isChange) return;
        this.orderModel = orderModel;
        // 分单弹框打开中，标记订单存在分单
        if (billListDialog != null) {
            // While the split dialog is open, the incoming order is flagged as split so the
            // split-bill guards keep applying to it.
            orderModel.setHasBillSplit("1");
        }
        if (this.orderModel != null && !this.orderModel.isHeavyOrder()) {
            ShopCartManager.getInstance().setLightOrderModel(this.orderModel);
            // Light orders are written to the local cache right away rather than through the
            // delayed save.
            peedingOrder(false);
        }
        AppCalcManager.getInstance().loadOrderInfo(this.orderModel, payTypeHashMap);
        debugOrderNo();
        setOrderListener();
        // A recalculation is forced only when the guest count moved or the order is unconfirmed;
        // otherwise the amounts on screen stay.
        if (isNeedRefreshAmt(orderModel)) {
            refreshAllCalcAmt(true);
        }
        updateOrderPayList();
        if (notify) {
            onOrderChangeListener.onOrderChange(this.orderModel);
        }
    }

    /*** 就餐人数变化或订单未确认时需要重新计算金额 */
    private boolean isNeedRefreshAmt(OrderModel model) {
        // Heavy orders compare the old/weak info's user count with the order's guest count: with 2
        // against 4, the info's guest count becomes 4 and a refresh is requested. Any unconfirmed
        // order requests one as well. A null order returns false.
        boolean isRefresh = false;
        if (model != null) {
            if (model.isHeavyOrder()) {
                OldWeakInfoModel oldWeakUserInfoData = AppCalcManager.getInstance().getOldWeakUserInfoData();
                if (oldWeakUserInfoData != null && oldWeakUserInfoData.getUserInfoCount() != model.getGuestsCount()) {
                    oldWeakUserInfoData.setGuestCount(model.getGuestsCount());
                    isRefresh = true;
                }
            }
            if (!model.isConfirmOrder) {
                isRefresh = true;
            }
        }
        return isRefresh;
    }

    public boolean hasOrderPayAmt() {
        // True when the order already carries payment: group coupon discounts in the calculation,
        // a multi-payment total above 0, an entry in the order's group pay map, or a times-card
        // payment.
        boolean hasGroupPayDis = orderDisCalcRspData != null
                && orderDisCalcRspData.getGroupPayDisData().getGroupPayDisList() != null
                && !orderDisCalcRspData.getGroupPayDisData().getGroupPayDisList().isEmpty();
        boolean isTimeCardPay = AppCalcUtils.isTimeCardPay(orderDisCalcRspData);
        boolean hasPayAmt = orderModel != null
                && (orderModel.getMultiTotalPayAmt() > 0 || !orderModel.getGroupPayMap().isEmpty());
        return hasGroupPayDis || hasPayAmt || isTimeCardPay;
    }

    private void clearZeroQuickStateTag() {
    }

    public void startOrderPayAmt(long pAmt, PayTypeModel aSelectPayTypeModel) {
        // Entry for split-bill payment: stores the pay type and the bill amount as the partial
        // amount, then runs the normal confirm-and-pay flow.
        this.selectPayTypeModel = aSelectPayTypeModel;
        partPayAmt = pAmt;
        onOrderPayOrder();
    }

    private boolean isCheckExtPay() {
        // Decides whether this payment is one step of a multi-step payment. Heavy orders without
        // auto clear-desk return true at once. Otherwise an anti-checkout, coupon face value with
        // an amount left, a prior payment, a product deposit, a new coupon, a times card, a split
        // bill or a partial amount each make it one. orderDisCalcRspData must be non-null.
        boolean isHeavyOrder = orderModel != null && orderModel.isHeavyOrder();
        if (isHeavyOrder && !LoginCtrl.getInstance().getUserModel().isAutoClearDesk()) return true;
        boolean hasConsumeCard = orderModel != null && orderModel.isAntiCheckouted();
        boolean hasCoupon = orderDisCalcRspData.getGroupPayDisData().getTotalFaceAmt() > 0 &&
                orderDisCalcRspData.getOrderPayAmt() > 0;
        boolean hasMultiPay = orderModel != null && orderModel.getMultiTotalPayAmt() > 0;
        boolean hasProdoctDeposit = isHeavyOrder && orderModel.getProductDepositAmt(false) > 0;
        boolean hasCouponVerify = AppCalcUtils.hasNewCoupon(orderDisCalcRspData.getGroupPayDisData());
        boolean isTimeCardPay = AppCalcUtils.isTimeCardPay(orderDisCalcRspData);
        // Partial only when the amount differs from what is left: with 10000 left, a partPayAmt of
        // 4000 is partial, 10000 is not, and 0 never is.
        boolean isPartPay = partPayAmt > 0 && orderDisCalcRspData.getOrderPayAmt() > 0 && partPayAmt != orderDisCalcRspData.getOrderPayAmt();
        boolean isBillSplitPay = orderModel != null && orderModel.isBillSplitPay();
        boolean isMultiPay = hasMultiPay || hasCoupon || hasCouponVerify || isTimeCardPay
                || hasConsumeCard || isPartPay || hasProdoctDeposit || isBillSplitPay;
        return isMultiPay;
    }

    private void updateCheckExtState() {
        // The checkbox mirrors isCheckExtPay and stays disabled in both branches; nothing happens
        // before the first calculation.
        if (orderDisCalcRspData == null) return;

        if (isCheckExtPay()) {
            payExtCb.setChecked(true);
            payExtCb.setEnabled(false);
        } else {
            payExtCb.setChecked(false);
            payExtCb.setEnabled(false);
        }
        XLog.i("OrderPayView 修改多次支付标记=" + payExtCb.isChecked());
    }

    /*** 更新快捷支付方式 */
    private void updateOrderPayList() {
        // Refreshes the multi-step flag, the pay record list without a forced recalculation, and
        // the split button state.
        updateCheckExtState();
        updatePayList(false, false);
        updateSplitOrderBtnVisibility();
    }

    /*** 更新分单按钮显示状态 */
    private void updateSplitOrderBtnVisibility() {
        // The split button shows for heavy orders when the shop config allows it, and INVISIBLE
        // keeps its space otherwise. A split order disables and dims the pay type grid to 0.4
        // alpha, so grid clicks are off until the split ends.
        if (splitOrderBtn == null || payTypeGridView == null) return;
        boolean isCamp = SSAppConfig.getGeneralConfig().isShowSplitBtn() && orderModel != null && orderModel.isHeavyOrder();
        splitOrderBtn.setVisibility(isCamp ? View.VISIBLE : View.INVISIBLE);
        if (isCamp && orderModel.isBillSplitPay()) {
            payTypeGridView.setEnabled(false);
            payTypeGridView.setAlpha(0.4f);
        } else {
            payTypeGridView.setEnabled(true);
            payTypeGridView.setAlpha(1.0f);
        }
        // 检查全支付方式使用时，是否显示添加小费按钮
        if (tipPayAmtTv != null && tipPayAmtTv.getVisibility() == View.VISIBLE) {
            // The tip row's left button follows the grid: shown only while the grid is enabled and
            // the current tip config covers all pay types.
            TipConfigModel currentTipConfig = AppCalcManager.getInstance().getCurrentTipConfig();
            if (payTypeGridView.isEnabled() && currentTipConfig != null && currentTipConfig.isAllPayTypeUsed()) {
                tipPayAmtTv.setLeftBtnVisibility(View.VISIBLE);
            } else {
                tipPayAmtTv.setLeftBtnVisibility(View.INVISIBLE);
            }
        }
    }

    private void updateDonePrintTicket() {
        // Shows the print-after-pay button when nothing is left to pay, every item was paid
        // before, the wx-app not-paid detail list is empty and the before-not-paid detail list is
        // not.
        boolean isTure = orderDisCalcRspData != null && orderDisCalcRspData.getOrderPayAmt() <= 0
                && orderModel != null && orderModel.isAllBefourPay() && orderModel.getWxAppNotPayDetailList().isEmpty()
                && !orderModel.getBefourNoPayDetailList().isEmpty();
        payDonePrintTicketBtn.setVisibility(isTure ? View.VISIBLE : View.GONE);
    }

    public void setOrderListener() {
        // Tells OrderManager which order number and third order number to listen for.
        if (orderModel != null) {
            OrderManager.getInstance().setListenerOrderId(orderModel.getOrderNoStr(), orderModel.getThirdOrderNo());
        }
    }

    /*** 输入部分支付金额 */
    private void showInputPayAmt() {
        // Asks how much to collect with the selected pay type. The upper bound starts at the
        // amount left; 0 or less stops with a toast, and free, scan-list and meal-assist pay types
        // skip the keypad and pay all of it.
        long finalInputMaxAmt = orderDisCalcRspData.getOrderPayAmt();
        if (finalInputMaxAmt <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_dai_zhi_fu_de_jin_e_i));
            return;
        }

        if (selectPayTypeModel.isFreePayType()) {
            partPayAmt = orderDisCalcRspData.getOrderPayAmt();
            onOrderPayOrder();
            return;
        } else if (selectPayTypeModel.isScanListPay()) {
            //列表扫描付款
            partPayAmt = orderDisCalcRspData.getOrderPayAmt();
            onOrderPayOrder();
            return;
        } else if (selectPayTypeModel.isMealAssistPay()) {
            // 饭卡支付，点击也直接下单
            partPayAmt = orderDisCalcRspData.getOrderPayAmt();
            onOrderPayOrder();
            return;
        }
        //加入钱包判断
        if (memberInfoModel != null && selectPayTypeModel.isBalance()) {
            // Balance payment lowers the bound to the member's balance: with 5000 left and a
            // balance of 3000 the keypad allows 3000; a balance of 0 or less stops with a toast.
            if (memberInfoModel.getBalance() < finalInputMaxAmt) {
                if (memberInfoModel.getBalance() <= 0) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.hui_yuan_yu_e_bu_zu_i));
                    return;
                }
                finalInputMaxAmt = memberInfoModel.getBalance();
            }
        }

        final long finalInputMaxAmt1 = finalInputMaxAmt;
        // For a member with a limited balance the keypad opens from the async check instead,
        // bounded by the smaller of the usable balance and the bound above, so the direct path
        // below must not run.
        boolean isInput = isBalancePayStint(true, new Callback<VerityBalanceModel>() {
            @Override
            public void onCallback(boolean isDone, String err, VerityBalanceModel data) {
                if (!heavyActionWork.checkVerityBalanceModel(true, activity, data)) return;
                long pAmt = Math.min(data.getUsableBalace(), finalInputMaxAmt1);
                XLog.d("OrderPayView 【限制余额支付】最大支付金额=" + pAmt);
                showInputAmt(pAmt, data);
            }
        });
        if (isInput) return;

        showInputAmt(finalInputMaxAmt, null);
    }

    /*** 余额支付且会员余额受限时，校验可用余额 */
    private boolean isBalancePayStint(boolean isCreateOrder, Callback<VerityBalanceModel> callback) {
        // Starts an async limited-balance check and reports whether it did; true means the caller
        // stops and the callback carries on. With isCreateOrder the check runs only for the
        // balance pay type.
        boolean isStint = false;
        if (isCreateOrder && (selectPayTypeModel == null || !selectPayTypeModel.isBalance())) {//余额支付
            return false;
        }
        // A member whose balance payment has no limit needs no check, so false comes back.
        if (memberInfoModel != null
                && !memberInfoModel.isBalancePayNoStint()) {
            isStint = true;
            OrderParams orderParams = new OrderParams();
            // Packing the order parameters can throw; the message is toasted and true is returned
            // without calling back.
            try {
                orderParams.setOrderChange(orderChange);
                CartHelps.packageOrderParams(payExtCb.isChecked(), null, null, memberInfoModel,
                        deskInfoModel, orderModel, orderDisCalcRspData, orderParams);
            } catch (Exception e) {
                XLog.e("isBalancePayStint 处理异常", e);
                AppInfoUtils.toast(e.getMessage());
                return isStint;//吞掉异常
            }
            ActivityManager.getInstance().showDialog();
            // Desk business checks against the packed parameters directly; light carts first
            // create the order so the check has an order number.
            if (LMAppConfig.isDeskBusi) {
                heavyActionWork.checkBalancePay(orderParams, callback);
                return isStint;
            }
            // In multi-step mode the created order carries the whole amount left as its partial
            // amount.
            if (payExtCb.isChecked()) {
                orderParams.setPartPayAmt(orderDisCalcRspData.getOrderPayAmt());
            }
            orderParams.logMsg = I18nUtils.getString(R.string.yu_e_xian_zhi_shang_pin_chuang_jian_ding_dan);
            DataManager.getInstance().saasCreateOrder(orderParams, new OnDataListener<OrderModel>() {
                @Override
                public void callBack(HttpStatus<OrderModel> hp) {
                    if (!hp.success) {
                        ActivityManager.getInstance().dismissDialog();
                        AppInfoUtils.toast(hp.msg);
                        return;
                    }
                    // The created order replaces the view's order and its numbers are copied into
                    // the parameters before the balance check; a failed create dismisses the
                    // progress dialog and toasts instead.
                    OrderPayView.this.orderModel = hp.obj;
                    // 将订单号与第三方订单号 赋值给下单参数
                    orderParams.setOrderNo(OrderPayView.this.orderModel.getOrderNo());
                    orderParams.setThirdOrderNo(OrderPayView.this.orderModel.getThirdOrderNo());
                    heavyActionWork.checkBalancePay(orderParams, callback);
                }
            });
        }
        return isStint;
    }

    private void initTaxRecycler() {
        // Clicking a tax row opens its detail dialog for the current order.
        taxRecyclerView = findViewById(R.id.taxRecyclerView);
        taxRecyclerView.setLayoutManager(new LinearLayoutManager(taxRecyclerView.getContext()));
        taxFeeAdapter = new TaxFeeAdapter();
        taxFeeAdapter.setOnItemClickListener(info -> {
            taxFeeDetailDialog = new TaxFeeDetailDialog(ActivityManager.getInstance().getCurrentActivity(), info, orderModel);
            taxFeeDetailDialog.setOnDismissListener(di -> taxFeeDetailDialog = null);
            taxFeeDetailDialog.show();
        });
        taxRecyclerView.setAdapter(taxFeeAdapter);
    }

    /*** 零售整单优惠弹框 */
    public void showRetailOrderDiscountDialog() {
        // Retail whole-order discount: skipped for customer-business users, without a calculation,
        // when AppCalcManager.isAmtOut() is true, or while splitting. After DISCOUNT menu
        // verification the discountable part is the after-member amount less fixed-price goods:
        // 10000 less 2500 leaves 7500. When fixed-price goods take up everything, only their total
        // is toasted.
        if (LoginCtrl.getInstance().getUserModel().isCustomerBusi()) return;
        orderDisCalcRspData = AppCalcManager.getInstance().getOrderDisCalcRspData();
        if (orderDisCalcRspData == null || AppCalcManager.getInstance().isAmtOut()) return;
        if (heavyActionWork.isBillSplitToast(orderModel)) return;
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.DISCOUNT, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean result, String s, VerifyMenuModel menuModel) {
                if (!result) return;
                long canDiscountAmt = orderDisCalcRspData.getAfterMemberDisAmt() - orderDisCalcRspData.getFixedPriceTotalAmt();
                if (orderDisCalcRspData.getFixedPriceTotalAmt() > 0 && canDiscountAmt == 0) {
                    showFixAmt();
                    return;
                }
                // Type 0 keypad with the amount/rate switch enabled, prefilled with the current
                // whole-order discount text.
                showKeyBoard(0, canDiscountAmt, orderDisCalcRspData.getAfterMemberDisAmt(), orderDisAmtTv.getValue(), true);
            }
        });
    }

    /*** 零售抹零切换 */
    public void toggleRetailZeroWiping() {
        // Drops any manual wipe first; an applied wipe is removed, otherwise calcOrderAmt(true)
        // applies the shop's wipe method even if the shop only wipes cash payments.
        orderDisCalcRspData = AppCalcManager.getInstance().getOrderDisCalcRspData();
        if (orderDisCalcRspData == null || heavyActionWork.isBillSplitToast(orderModel)) return;
        clearZeroQuickState();
        if (orderDisCalcRspData.getWipeZeroDisAmt() != 0) {//去除抹零
            AppCalcManager.getInstance().setWipeZeroType(null);
            refreshPayAmt();
        } else {
            calcOrderAmt(true);
        }
    }

    private void showFixAmt() {
        // Toasts the fixed-price total when there is one.
        long fixedPriceTotalAmt = orderDisCalcRspData.getFixedPriceTotalAmt();
        if (fixedPriceTotalAmt > 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.gu_jia_shang_pin_bu_can_yu_you_mian_jin_e) + StringHelp.formatSymbolMoneyFen(fixedPriceTotalAmt));
        }
    }

    /**
     * Keypad without the amount/rate switch.
     */
    private void showKeyBoard(int inputType, long canDiscountAmt, long orderPayAmt, String dis) {
        showKeyBoard(inputType, canDiscountAmt, orderPayAmt, dis, false);
    }

    /**
     * Opens the discount keypad, first asking for another cashier when the current one lacks
     * rights: the lowest-discount limit is on with a value of 100 or more, or the amount limit is
     * on with a value below 0. The chosen cashier's info goes to the keypad; otherwise the current
     * cashier's does.
     */
    private void showKeyBoard(int type, long canDiscountAmt, long orderPayAmt, String value, boolean isDiscount) {
        CashierDisConfig cashierDisConfig = DeskActionWorkManager.getInstance().getCashierDisConfig();
        // 当前收银员无折扣或折扣金额权限时，需选择其他收银员授权
        boolean isCheckDisCount = cashierDisConfig.isLowestState() && cashierDisConfig.getLowestDis() >= 100;
        if (isCheckDisCount) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_shou_yin_yuan_mei_you_zhe_kou_quan_xian_i));
        }
        if (cashierDisConfig.isLimitState() && cashierDisConfig.getLimitDis() < 0) {
            isCheckDisCount = true;
            AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_shou_yin_yuan_mei_you_zhe_kou_jin_e_quan_xian_i));
        }
        if (isCheckDisCount) {
            DialogUtils.selectCashierDialog(activity, 1, null,
                    DeskActionWorkManager.getInstance().getDishCashierId(), false,
                    new SelectCashierListDialog.OnSelectCahierListener() {
                        @Override
                        public void onSelectCashier(CashierInfoModel info) {
                            showPayAmtDialog(type, canDiscountAmt, orderPayAmt, value, info, isDiscount);
                        }
                    });
        } else {
            showPayAmtDialog(type, canDiscountAmt, orderPayAmt, value, DeskActionWorkManager.getInstance().getCashierInfoModel(), isDiscount);
        }
    }

    private void showPayAmtDialog(int type, long canDiscountAmt, long orderPayAmt, String dis,
                                  CashierInfoModel cashierInfo) {
        showPayAmtDialog(type, canDiscountAmt, orderPayAmt, dis, cashierInfo, false);
    }

    private void showPayAmtDialog(int type, long canDiscountAmt, long orderPayAmt, String value,
                                  CashierInfoModel cashierInfo, boolean isDiscount) {
        // inputType tells what was entered: amount changes reach updateCashierPayAmt with a rate
        // of 0, rate changes with an amount of 0.
        InputOrderAmtDialog inputOrderAmtDialog = new InputOrderAmtDialog(type, canDiscountAmt, orderPayAmt, value);
        inputOrderAmtDialog.setSupportOrderDiscountTypeSwitch(isDiscount);
        inputOrderAmtDialog.setCashierInfoModel(cashierInfo);
        inputOrderAmtDialog.setOnInputOrderAmtListener(new InputOrderAmtDialog.OnInputOrderAmtListener() {
            @Override
            public void onOrderAmtChange(int inputType, long inputAmt, String dis) {
                // With fixed-price goods, an amount above the discountable part is refused: 10000
                // after member and 3000 fixed allow at most 7000.
                if (orderDisCalcRspData.getFixedPriceTotalAmt() > 0 && inputAmt > (orderDisCalcRspData.getAfterMemberDisAmt() - orderDisCalcRspData.getFixedPriceTotalAmt())) {
                    showFixAmt();
                    return;
                }
                updateCashierPayAmt(inputType, inputAmt, 0, dis);
            }

            @Override
            public void onOrderDiscountChange(int inputType, double inputDiscount, String dis) {
                updateCashierPayAmt(inputType, 0, inputDiscount, dis);
            }
        });
        inputOrderAmtDialog.show(activity);
    }

    /**
     * Keypad for the amount to collect. For a balance payment with a member the limit is the
     * balance, or the smaller of balance and usable balance when a limited-balance result is
     * given.
     */
    private void showInputAmt(long lastRemain, VerityBalanceModel verityBalanceModel) {
        InputOrderAmtDialog inputOrderAmtDialog = new InputOrderAmtDialog(selectPayTypeModel
                ,orderDisCalcRspData.getOrderPayAmt(), lastRemain, verityBalanceModel);
        if (selectPayTypeModel.isBalance()) {
            if (memberInfoModel != null) {
                long mInputPayAmtLimit = memberInfoModel
                        .getBalance();
                if (verityBalanceModel != null) {
                    mInputPayAmtLimit = Math.min(mInputPayAmtLimit, verityBalanceModel.getUsableBalace());
                }
                inputOrderAmtDialog.setPayAmtLimit(mInputPayAmtLimit);
            }
        }
        inputOrderAmtDialog.setOnInputOrderAmtListener(new InputOrderAmtDialog.OnInputOrderAmtListener() {
            @Override
            public void onOrderAmtChange(int size, long toPayAmt, String channelName) {// toPayAmt 是用户输入的金额
                // Confirming first disallows tips for pay-type-restricted tip configs, then takes
                // the typed amount as the partial amount; 0 is refused. Credit payments pick an
                // account before confirming.
                onInputAmtConfirm();

                partPayAmt = toPayAmt;
                if(partPayAmt==0){
                    AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ru_de_jin_e_bu_zheng_que_i));
                    return;
                }

                if (selectPayTypeModel.isCreditPay()) {//信用支付
                    showCreditPay();
                } else {
                    onOrderPayOrder();
                }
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
                // Closing the keypad drops the pending tip resume state and removes a
                // pay-type-restricted tip with a recalculation.
                super.onCancelDialog();
                onInputPayAmtDialogDismiss();
            }
        });
        inputOrderAmtDialog.show(activity);
    }

    /**
     * 支付流水退款
     *
     * @param verityManager
     * @param orderPayModel
     * @param onCallback
     */

    void showInputRefundAmt(boolean verityManager, OrderPayModel orderPayModel, OnDataListener onCallback) {
        // Refund of one payment record. Account and third-party POS records are refunded in full
        // after a confirmation, with no keypad. Otherwise the cap is the record's real amount,
        // lowered when the order is overpaid: 5000 paid with -2000 left gives a cap of 2000 and
        // marks it as lowered.
        XLog.d("OrderPayView showInputRefundAmt" + " 点击支付流水退款" + orderPayModel);
        long canRefundAmt = orderPayModel.getRealPayAmt();//正常退款情况下的金额
        if (orderPayModel.isAccount() || orderPayModel.isThirdPos()) {//挂账或第三方POS退款
            DialogUtils.showWarnDialog(activity, I18nUtils.getString(R.string.que_ren_tui_kuan_j), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    goRefundAmt(orderPayModel, orderPayModel.getRealPayAmt(), onCallback);
                }
            });
            return;
        }
        boolean isChanged = false;
        if (orderDisCalcRspData != null) {
            long totalAmt = orderDisCalcRspData.getOrderPayAmt();
            if (totalAmt < 0 && canRefundAmt > Math.abs(totalAmt)) {//总退款小于当前支付的补录，则按总退款的补录退
                canRefundAmt = Math.abs(totalAmt);
                isChanged = true;
            }
        }
        // Balance records of a limited member go through the async balance check, and the keypad
        // opens from its callback.
        if (refundBalanceCheck(isChanged, canRefundAmt, orderPayModel, onCallback)) return;//余额支付，进行余额检测
        refundOrderPayAmt(canRefundAmt, orderPayModel, null, onCallback);
    }

    private boolean refundBalanceCheck(boolean isChanged, long canRefundAmt, OrderPayModel orderPayModel, OnDataListener onCallback) {
        // Returns true when the balance check started. isBalancePayStint gets isCreateOrder false,
        // so it runs for any limited member whatever pay type is selected.
        boolean checkRefund = orderPayModel.isBalance() && isBalancePayStint(false, new Callback<VerityBalanceModel>() {
            @Override
            public void onCallback(boolean success, String rspInfo, final VerityBalanceModel result) {
                // When the check reports an overpaid amount, the refund is capped at the smaller
                // of that and what may go back: the record's real amount, or for a sub-account the
                // matching record's free-consume amount, which also sets refundYfkFee. A main
                // account with a lowered cap keeps that cap when the balance cap is smaller: cap
                // 2000 and overpaid 1500 give 2000.
                if (result.getPayOverAmt() > 0) {
                    long remainFree = orderPayModel.getRealPayAmt();
                    if(!result.isMainAccount()){//如果是子账户，则子账户的实际退款金额=用余额的免充值金额
                        orderPayModel.refundYfkFee = true;
                        OrderPayModel memberPayModel = result.getPayModel(orderPayModel.getPaySsn());
                        if(memberPayModel!=null){
                            remainFree = memberPayModel.getFreeConsumeAmt();
                        }
                    }
                    long canRefundBalanceAmt = Math.min(result.getPayOverAmt(), remainFree);
                    if(result.isMainAccount()&&isChanged&&canRefundBalanceAmt<canRefundAmt){
                        canRefundBalanceAmt = canRefundAmt;
                    }
                    refundOrderPayAmt(canRefundBalanceAmt, orderPayModel, result, onCallback);
                } else {
                    // Without an overpaid amount the earlier cap is used and no balance result is
                    // passed on.
                    refundOrderPayAmt(canRefundAmt, orderPayModel, null, onCallback);
                }
            }
        });
        return checkRefund;
    }

    /**
     * Refund keypad bounded by the given cap; an amount of 0 does nothing.
     */
    private void refundOrderPayAmt(long canRePayAmt, OrderPayModel orderPayModel, VerityBalanceModel verityBalanceModel, OnDataListener onCallback) {
        long maxPayAmt = canRePayAmt;
        InputOrderAmtDialog inputOrderAmtDialog = new InputOrderAmtDialog(orderPayModel, maxPayAmt, verityBalanceModel);
        inputOrderAmtDialog.setOnInputOrderAmtListener(new InputOrderAmtDialog.OnInputOrderAmtListener() {
            @Override
            public void onOrderAmtChange(int size, long inputAmt, String channelName) {
                if (inputAmt == 0) {
                    return;
                }
                goRefundAmt(orderPayModel, inputAmt, onCallback);
            }
        });
        inputOrderAmtDialog.show(activity);
    }

    private void goRefundAmt(OrderPayModel orderPayModel, long inputAmt, OnDataListener onCallback) {
        // The caller's listener hears the result first; a successful balance refund then reloads
        // the member's balance.
        heavyActionWork.orderPayRefund(activity, orderModel, memberInfoModel, orderPayModel, inputAmt, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> rsp) {
                if (onCallback != null) {
                    onCallback.callBack(rsp);
                }
                if (rsp.success) {
                    if (orderPayModel.isBalance()) {
                        refreshCustomerBalance();//退款后需要刷新
                    }
                }
            }
        });
    }

    /**
     * Keeps the member balance pay type YFK in step with the member: added at the front when a
     * member is set and it is absent, removed when there is no member. With isRefresh the
     * selection is reset and the default pay type reapplied.
     */
    private void checkMemberPayType(boolean isRefresh) {
        PayTypeModel memberPayTypeModel = payTypeHashMap.get("YFK");
        if (memberInfoModel == null) {//为空，把用余额删除
            if (memberPayTypeModel != null) {
                payTypeList.remove(memberPayTypeModel);
                payTypeHashMap.remove("YFK");
            }
        } else {
            if (memberPayTypeModel == null) {
                memberPayTypeModel = DataManager.getInstance().getMemberPayModel();
                payTypeList.add(0, memberPayTypeModel);
                payTypeHashMap.put(memberPayTypeModel.getPayId(), memberPayTypeModel);
            }
        }
        if (isRefresh) {
            resetPayTypeSelected(true, true);
        }

    }

    /**
     * Grid or button pay type click: ignores double taps, checks pay permission and OrderPayOrder
     * menu rights, then may park the payment for a customer-screen tip choice before
     * onClickPayTypeNoVerity.
     */
    private void onClickPayType(final PayTypeModel payTypeModel) {
        if(DoubleUtils.isFastDoubleClick())return;
        XLog.d("[主屏小费] 点击支付方式 payId=" + payTypeModel.getPayId() + " payName=" + payTypeModel.getPayName());
        if (!hasPayPermission()) {
            return;
        }
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderPayOrder,
                new OnVerifyActionListener() {
                    @Override
                    public void onVerifyAction(boolean success, String message, VerifyMenuModel verityMenuModel) {
                        if (!success) {
                            return;
                        }
                        if (tryShowPresentationTipSelect(payTypeModel, false)) {
                            return;
                        }
                        onClickPayTypeNoVerity(payTypeModel);
                    }
                });
    }

    /**
     * Checks the customer screen in order: present, enabled in settings, window showing,
     * touchable; the first failure is logged and toasted and false comes back.
     */
    private boolean checkPresentationTipReady() {
        FyScreenManager screenManager = FyScreenManager.getInstance();
        if (!screenManager.hasScreen()) {
            XLog.d("[主屏小费] 副屏不可用：未检测到副屏");
            AppInfoUtils.toast(I18nUtils.getString(R.string.fu_ping_wei_jian_ce_dao));
            return false;
        }
        if (!SSAppConfig.getExtraSetConfig().isEnableScreen()) {
            XLog.d("[主屏小费] 副屏不可用：未开启副屏显示");
            AppInfoUtils.toast(I18nUtils.getString(R.string.fu_ping_xian_shi_wei_kai_qi));
            return false;
        }
        if (!screenManager.isSecondScreenShowing()) {
            XLog.d("[主屏小费] 副屏不可用：副屏窗口未显示");
            AppInfoUtils.toast(I18nUtils.getString(R.string.fu_ping_wei_jian_ce_dao));
            return false;
        }
        if (!screenManager.isSecondScreenTouchable()) {
            XLog.d("[主屏小费] 副屏不可用：副屏不支持触摸");
            AppInfoUtils.toast(I18nUtils.getString(R.string.fu_ping_bu_zhi_chi_chu_mo));
            return false;
        }
        return true;
    }

    /**
     * Returns true when the payment was parked for the customer's tip choice; false tells the
     * caller to go on paying. It returns false when the cashier turned tips off, the setting is
     * off, the shop has no tip config, the pay type is not covered or the screen is not ready. A
     * parked payment resumes in onPresentationSignatureDone or is dropped by
     * cancelPresentationTipSelect.
     */
    private boolean tryShowPresentationTipSelect(final PayTypeModel payTypeModel, boolean fromFastPay) {
        if (tipDisabledByCashier) {
            XLog.d("[主屏小费] 跳过副屏小费选择：收银台已选择不收小费 payId=" + payTypeModel.getPayId());
            return false;
        }
        if (!SSAppConfig.getExtraSetConfig().isEnableTipSelect()) {
            XLog.d("[主屏小费] 跳过副屏小费选择：未开启副屏选择小费");
            return false;
        }
        TipConfigModel tipConfigModel = AppCalcManager.getInstance().getShopTipConfigModel();
        if (tipConfigModel == null) {
            XLog.d("[主屏小费] 跳过副屏小费选择：门店无小费配置");
            return false;
        }
        if (!tipConfigModel.isPayTypeUsed(payTypeModel.getPayId())) {
            XLog.d("[主屏小费] 跳过副屏小费选择：支付方式不适用小费 payId=" + payTypeModel.getPayId());
            return false;
        }
        if (!checkPresentationTipReady()) {
            return false;
        }

        // The tip config is enabled and the order recalculated before PRESENTATION_TIP_SELECT_SHOW
        // is posted with the order, so the customer sees amounts with the tip.
        applyDefaultTipConfig();
        XLog.d("[主屏小费] 发起副屏小费选择 payId=" + payTypeModel.getPayId() + " orderNo=" + (orderModel == null ? "" : orderModel.getOrderNoStr()) + " fromFastPay=" + fromFastPay);
        EventBusHelp.post(new ModelMessage(MessageType.PRESENTATION_TIP_SELECT_SHOW, orderModel));
        // The pending pay type, wait flag and quick-pay source are stored so the signature
        // callback knows how to resume.
        pendingTipPayTypeModel = payTypeModel;
        waitingTipSelect = true;
        fastPayWaitingTip = fromFastPay;
        showTipSelectWaitingDialog();
        return true;
    }

    /**
     * Turns tips on for the customer: copies the shop tip config when there is no current one,
     * allows the pay type, enables tip calculation and recalculates; without a shop config nothing
     * changes.
     */
    private void applyDefaultTipConfig() {
        AppCalcManager calcManager = AppCalcManager.getInstance();
        TipConfigModel shopTipConfig = calcManager.getShopTipConfigModel();
        if (shopTipConfig == null) {
            return;
        }
        if (calcManager.getCurrentTipConfig() == null) {
            calcManager.setCurrentTipConfig(CopyBeanUtils.copyTipConfigModel(shopTipConfig));
        }
        calcManager.getCurrentTipConfig().setTipPayTypeAllowed(true);
        calcManager.setCalcTipEnabled(true);
        calcOrderAmt();
    }

    /**
     * Cashier tip switch. Charging creates a current config from the shop's when absent, allows
     * tips and enables calculation; not charging disallows and disables them, and
     * tipDisabledByCashier then also stops customer-screen prompts and pay-type tip updates.
     * Cached split-bill tips are cleared before the recalculation.
     */
    private void applyTipChargeMode(boolean charge) {
        tipDisabledByCashier = !charge;
        AppCalcManager calcManager = AppCalcManager.getInstance();
        TipConfigModel tipConfigModel = calcManager.getCurrentTipConfig();
        if (charge) {
            if (tipConfigModel == null) {
                TipConfigModel shopTipConfig = calcManager.getShopTipConfigModel();
                if (shopTipConfig != null) {
                    tipConfigModel = CopyBeanUtils.copyTipConfigModel(shopTipConfig);
                    calcManager.setCurrentTipConfig(tipConfigModel);
                }
            }
            if (tipConfigModel != null) {
                tipConfigModel.setTipPayTypeAllowed(true);
            }
            calcManager.setCalcTipEnabled(true);
        } else {
            if (tipConfigModel != null) {
                tipConfigModel.setTipPayTypeAllowed(false);
            }
            calcManager.setCalcTipEnabled(false);
        }
        OrderBillManager.getInstance().clearTipFeeCache();
        updateTipChargeModeUI();
        calcOrderAmt();
        XLog.d("[主屏小费] 收银台切换收取小费 chargeTip=" + charge);
    }

    /**
     * Highlights none when the cashier turned tips off and charge when tip calculation is on; both
     * stay unselected when calculation is off without a cashier choice.
     */
    private void updateTipChargeModeUI() {
        if (tipNoneTv == null || tipChargeTv == null) {
            return;
        }
        tipNoneTv.setSelected(tipDisabledByCashier);
        tipChargeTv.setSelected(!tipDisabledByCashier && AppCalcManager.getInstance().isCalcTipEnabled());
    }

    /**
     * The tip amount row and the tip switch always share one visibility.
     */
    private void setTipRowVisibility(int visibility) {
        tipPayAmtTv.setVisibility(visibility);
        if (tipSwitchLayout != null) {
            tipSwitchLayout.setVisibility(visibility);
        }
    }

    /**
     * Waits up to TIP_SELECT_WAIT_SECONDS and dismisses itself on timeout; whenever the wait
     * listener reports finish, timed out or not, the tip selection is cancelled.
     */
    private void showTipSelectWaitingDialog() {
        dismissTipSelectWaitingDialog();
        tipSelectWaitingDialog = new AppWaitDialog()
                .setWaitSeconds(TIP_SELECT_WAIT_SECONDS)
                .setMessage(I18nUtils.getString(R.string.deng_dai_gu_ke_xuan_ze_xiao_fei))
                .setCancelText(I18nUtils.getString(R.string.qu_xiao_gu_ke_xuan_ze_xiao_fei))
                .setAutoDismissOnTimeout(true)
                .setOnWaitListener(new AppWaitDialog.OnWaitListener() {
                    @Override
                    public void onFinish(boolean timeOut) {
                        cancelPresentationTipSelect();
                    }
                });
        tipSelectWaitingDialog.show();
    }

    /**
     * Runs when the wait dialog finishes; resets every tip wait field together and hides the tip
     * page on the customer screen.
     */
    private void cancelPresentationTipSelect() {
        // This guard makes cancellation idempotent. PRESENTATION_TIP_SELECT_HIDE is posted at most
        // once per wait, and all pending tip state is cleared together.
        if (!waitingTipSelect) {
            return;
        }
        waitingTipSelect = false;
        pendingTipPayTypeModel = null;
        fastPayWaitingTip = false;
        cashTipResumePayType = null;
        skipTipSelectOnce = false;
        dismissTipSelectWaitingDialog();
        XLog.d("[主屏小费] 取消/超时等待顾客选择小费");
        EventBusHelp.post(new BaseMessage(MessageType.PRESENTATION_TIP_SELECT_HIDE));
    }

    /**
     * Does nothing when no wait dialog is open.
     */
    private void dismissTipSelectWaitingDialog() {
        if (tipSelectWaitingDialog != null) {
            tipSelectWaitingDialog.dismiss();
            tipSelectWaitingDialog = null;
        }
    }



    /**
     * Continues a verified pay type click. It clears recharge parameters and the pre-scanned code
     * and marks the pay type as keypad-driven. Free orders need FREE_ORDER menu rights. Cash or
     * default-scan payments for a member, with no coupon, an amount left and a recharge-fee order,
     * first offer a recharge.
     */
    private void onClickPayTypeNoVerity(final PayTypeModel payTypeModel) {
        rechargeParams = null;
        payTypeModel.isInputAmt = true;
        PayQueryManager.getInstance().setPrePayScanCode(null);
        if (payTypeModel.isFreePayType()) {
            ActivityManager.getInstance().verifyMenuAction(VerifyAction.FREE_ORDER,
                    new OnVerifyActionListener() {
                        @Override
                        public void onVerifyAction(boolean success, String message, VerifyMenuModel verifyMenuModel) {
                            if (!success) {
                                return;
                            }
                            onPayTypeSelect(payTypeModel);
                        }
                    });
            return;
        }
        boolean isMemberRechargre = payTypeModel.isDefaultScanType()||payTypeModel.isCashPay();
        if (memberInfoModel != null && isMemberRechargre && !AppCalcUtils.hasCoupon(orderDisCalcRspData.getGroupPayDisData()) && orderDisCalcRspData.getOrderPayAmt() > 0 && AppCalcUtils.isMemberRechargeFee(orderModel)) {//会员充值需要判断
            queryMemberRechargre(payTypeModel);
            return;
        }
        onPayTypeSelect(payTypeModel);
    }
    /**
     * Offers the member's first recharge rule. The first listener continues with the pay type as
     * is; the second stores the recharge parameters and clears isInputAmt, so the cash path pays
     * the whole amount left without a keypad. No rule, or a failed query, selects the pay type
     * directly.
     */
    private void queryMemberRechargre(PayTypeModel payTypeModel) {
        DataManager.getInstance().getRechargePayRule(memberInfoModel,
                new OnDataListener<List<RechargeRuleModel>>() {
                    @Override
                    public void callBack(HttpStatus<List<RechargeRuleModel>> status) {
                        if (status.success && status.obj != null && !status.obj.isEmpty()) {
                            final GoPayRechargeParams payRechargeParams = new GoPayRechargeParams(orderDisCalcRspData, status.obj.get(0));
                            AlertDialog dialog = DialogUtils.showWarnDialog(activity, I18nUtils.getString(R.string.huo_dong_ti_xing), payRechargeParams.getMessage(),
                                    payRechargeParams.getRechargeTxt(), payRechargeParams.getNoRechargeTxt(), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface di, int i) {
                                            try {
                                                di.dismiss();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            onPayTypeSelect(payTypeModel);
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface di, int i) {
                                            try {
                                                di.dismiss();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            rechargeParams = payRechargeParams;
                                            payTypeModel.isInputAmt = false;
                                            onPayTypeSelect(payTypeModel);
                                        }
                                    });
                            if (dialog != null) {
                                dialog.setShowCloseIv(true);
                            }
                        } else {
                            onPayTypeSelect(payTypeModel);
                        }
                    }
                });
    }

    /**
     * Selects a pay type and leads into amount input. The parameter shadows the field, so
     * this.selectPayTypeModel is the field. After isCanPay and the confirm check it resets the
     * scan flag, partial and cash amounts and the old selection. Free and credit payments get
     * extra checks, discount pay types open the coupon dialog and the TW card uses its own dialog.
     */
    private void onPayTypeSelect(PayTypeModel selectPayTypeModel) {
        if (isCanPay(selectPayTypeModel)) {

            if (!heavyActionWork.isCanConfirmOrder(orderModel, selectPayTypeModel, orderDisCalcRspData))
                return;

            scanChangeAmt = true;
            partPayAmt = 0;
            cashReceivedAmt = 0;

            if (this.selectPayTypeModel != null) {
                this.selectPayTypeModel.check = false;
            }
            this.selectPayTypeModel = null;

            if (selectPayTypeModel.isFreePayType()) {
                if (!heavyActionWork.isCanFree(orderModel, orderDisCalcRspData)) {
                    return;
                }
            }

            if (selectPayTypeModel.isCreditPay()) {
                if (!heavyActionWork.isCanCredit(orderModel, orderDisCalcRspData)) {
                    return;
                }
            }

            if (selectPayTypeModel.hasDiscount()) {
                showGroupDialog(selectPayTypeModel, false, null);
                return;
            }

            // The new pay type is stored and marked only here, after every early exit above.
            resetPayTypeSelected(false, false);
            this.selectPayTypeModel = selectPayTypeModel;

            if (twPaySelectPay(selectPayTypeModel)) {
                return;
            }

            // 更新小费配置（根据当前选择的支付方式）
            updateServiceTipConfigByPayType(selectPayTypeModel);

            // Cash-only wipe-zero takes effect once cash is selected, so amounts are recalculated
            // with it.
            if (selectPayTypeModel.isCashPay() && SSAppConfig.getShopConfig().isCashZeroWiping()) {
                refreshZeroAmt();
            }

            // The keypad opens once HeavyActionWork's confirm check calls back: cash or custom pay
            // types use the cash keypad, the others the amount keypad.
            heavyActionWork.checkConfirmOrder(isHeavyOrder(), getGuestsCount(), (confirm, remark, checkResult) -> {
                if (selectPayTypeModel.isCashOrCustomPay()) {
                    // 现金收款或其他收款，可以输入金额
                    showInputCashPay();
                } else {
                    // 可以输入金额
                    showInputPayAmt();
                }
            });
        }
    }

    /**
     * 根据支付方式更新小费配置
     *
     * @param payTypeModel 当前选择的支付方式
     */
    private void updateServiceTipConfigByPayType(com.talvatia.pay.saas.jarmodel.PayTypeModel payTypeModel) {
        // 收银员选择"不收小费"后，用户再调整支付方式不得恢复小费显示
        if (tipDisabledByCashier) {
            com.elvishew.xlog.XLog.d("[主屏小费] 已选择不收小费，跳过按支付方式更新小费配置 payId=" + payTypeModel.getPayId());
            return;
        }

        // For shop tip configs limited to listed pay types: a listed pay type gets a current
        // config (copied from the shop's if needed) with tips allowed and a recalculation; an
        // unlisted one disallows tips and recalculates only when a current config exists. A config
        // covering all pay types, or none, changes nothing.
        TipConfigModel shopTipConfig =
                com.talvatia.pay.saas.calc.AppCalcManager.getInstance().getShopTipConfigModel();

        if (shopTipConfig == null || shopTipConfig.isAllPayTypeUsed()) {
            // 未配置或所有支付方式都适用，无需更新
            return;
        }

        String currentPayId = payTypeModel.getPayId();

        // 判断当前支付方式是否在列表中
        if (shopTipConfig.isPayTypeUsed(currentPayId)) {
            // 符合条件，允许使用小费
            // 确保 currentTipConfig 已初始化
            if (com.talvatia.pay.saas.calc.AppCalcManager.getInstance().getCurrentTipConfig() == null) {
                com.talvatia.pay.saas.calc.AppCalcManager.getInstance().setCurrentTipConfig(
                        com.talvatia.pay.saas.calc.CopyBeanUtils.copyTipConfigModel(shopTipConfig));
            }
            com.talvatia.pay.saas.calc.AppCalcManager.getInstance().getCurrentTipConfig().setTipPayTypeAllowed(true);
            // 触发重新计算订单金额
            calcOrderAmt();
        } else {
            // 不在列表中，禁止使用小费
            if (com.talvatia.pay.saas.calc.AppCalcManager.getInstance().getCurrentTipConfig() != null) {
                com.talvatia.pay.saas.calc.AppCalcManager.getInstance().getCurrentTipConfig().setTipPayTypeAllowed(false);
                // 触发重新计算订单金额
                calcOrderAmt();
            }
        }
    }

    /**
     * Meal-assist payment: closes the progress dialog and lets the cashier look up the card
     * holder, then pays with that holder attached; the lookup dialog closes and records refresh
     * with recalculation only on success.
     */
    private void startMealAssistPay(PayTypeModel selectPayTypeModel, OrderGoPayParams orderGoPayParams) {
        ActivityManager.getInstance().dismissDialog();
        MealAssistFactory.get().openQueryDialog(activity, (mealAssistQueryInfoDialog, mealAssistUserInfo) -> {

            orderGoPayParams.mealAssistUserInfo = mealAssistUserInfo;

            heavyActionWork.orderPayWithPayType(orderGoPayParams, new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    if (!status.success) return;
                    mealAssistQueryInfoDialog.dismiss();
                    updatePayList(false, true);
                }
            });


        }, orderModel);
    }

    /**
     * Handles the TW card pay type, matched by name, and returns true whenever it did, even if
     * nothing was paid. Nothing left does nothing; 65500 or more is refused with a toast while
     * 65499 passes. On success the pay type from the dialog pays the whole amount left.
     */
    private boolean twPaySelectPay(PayTypeModel selectPayTypeModel) {
        if (!DataConstants.DevicePayType.TW_PAY_TYPE_NAME.equals(selectPayTypeModel.getPayName())) {
            return false;
        }
        final long orderPayAmt = AppCalcManager.getInstance().getOrderDisCalcRspData().getOrderPayAmt();
        if (orderPayAmt <= 0) return true;
        if (orderPayAmt >= 65500L) {
            AppInfoUtils.toast(selectPayTypeModel.getPayName() + I18nUtils.getString(R.string.dan_bi_zhi_fu_bu_neng_chao_guo) + StringHelp.formatSymbolMoneyFen(65500L));
            return true;
        }

        new TwCardPayDialog(selectPayTypeModel, orderPayAmt,
                new TwCardPayDialog.OnTwPayListener() {
                    @Override
                    public void onTwPaySuccess(long mTwTradeAmt, PayTypeModel payTypeModel) {
                        OrderPayView.this.selectPayTypeModel = payTypeModel;
                        partPayAmt = orderPayAmt;
                        onOrderPayOrder();
                    }
                }).show();

        return true;
    }


    /**
     * 退款订单支付确认
     */
    private void showRefundOrderDialog(String payTypeStr, DialogInterface.OnClickListener politeOnClickListener) {
        // The message shows the amount left, which is negative for a refund order.
        DialogUtils.showWarnDialog(activity,
                I18nUtils.getString(R.string.que_ren) + ConstHelps.getPayTypeStr(payTypeStr) + I18nUtils.getString(R.string.tui_kuan)
                        + StringHelp.formatSymbolMoneyFen(orderDisCalcRspData.getOrderPayAmt()) + "?",
                politeOnClickListener);
    }

    /**
     * 显示现金支付框
     */
    private void showInputCashPay() {
        // Cash or custom payment. Refund orders only confirm. After a recharge choice (isInputAmt
        // false) the whole amount left is paid without a keypad; otherwise the cash keypad opens.
        if (isRefundOrder()) {
            showRefundOrderDialog(selectPayTypeModel.getPayId(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    onOrderPayOrder();
                }
            });
            return;
        }
        if (!selectPayTypeModel.isInputAmt) {
            partPayAmt = orderDisCalcRspData.getOrderPayAmt();
            onOrderPayOrder();
            return;
        }
        InputOrderAmtDialog inputOrderAmtDialog = InputOrderAmtDialog.getFastCashOrderPay(
                orderDisCalcRspData.getOrderPayAmt(), false, selectPayTypeModel);

        inputOrderAmtDialog.show();
        inputOrderAmtDialog.setOnInputOrderAmtListener(new InputOrderAmtDialog.OnInputOrderAmtListener() {

            @Override
            public void recalculateOrder() {
                calcOrderAmt();
            }

            @Override
            public void onTipChanged() {
                applyTipChargeMode(true);
            }

            @Override
            public void onCancelDialog() {
                super.onCancelDialog();
                onInputPayAmtDialogDismiss();
            }

            @Override
            public void onOrderAmtChange(int action, long inputAmt, String inputRemark) {
                // The typed cash is kept as received while the partial amount is capped at the
                // amount left: 8600 left and 10000 typed give a partial amount of 8600 and cash
                // received of 10000.
                onInputAmtConfirm();
                cashReceivedAmt = inputAmt;
                partPayAmt = cashReceivedAmt;

                if (partPayAmt > orderDisCalcRspData.getOrderPayAmt())
                    partPayAmt = orderDisCalcRspData.getOrderPayAmt();

                onOrderPayOrder();
            }
        });
    }

    /**
     * 现金支付输入金额确认：禁止收取小费
     */
    private static void onInputAmtConfirm() {
        // On keypad confirm, pay-type-restricted tip configs stop allowing tips; no recalculation
        // runs here, unlike the dismiss path.
        TipConfigModel currentTipConfig
                = AppCalcManager.getInstance().getCurrentTipConfig();
        if (currentTipConfig != null && !currentTipConfig.isAllPayTypeUsed()) {
            currentTipConfig.setTipPayTypeAllowed(false);
        }
    }

    /**
     * 现金支付输入金额 {@link InputOrderAmtDialog} 弹窗被关闭时调用
     */
    private void onInputPayAmtDialogDismiss() {
        // After a keypad closes without paying, the tip resume flags are cleared and a restricted
        // tip config stops allowing tips with a recalculation, so totals no longer include the
        // tip.
        skipTipSelectOnce = false;
        cashTipResumePayType = null;

        TipConfigModel currentTipConfig
                = AppCalcManager.getInstance().getCurrentTipConfig();
        if (currentTipConfig != null && !currentTipConfig.isAllPayTypeUsed()) {
            currentTipConfig.setTipPayTypeAllowed(false);
            calcOrderAmt();
        }
    }

    /**
     * 立即核销之前，验证团购券
     */
    public void showGroupVerityDialog(final PayTypeModel payTypeModel, final boolean isEdit, PayCouponListModel scanResultModel) {
        // Coupon verification dialog, grouped under the order's action id or a new third order
        // number when there is no order. Verified coupons become the pay type's selection and are
        // synced. A single coupon is consumed at once: through consumeOneCoupon for heavy orders,
        // through lightOneCouponVerity otherwise.
        AppCalcManager.getInstance().loadSrcPayType(payTypeModel, orderModel);
        final PayCouponDialog queryDialog = new PayCouponDialog(activity);
        queryDialog.setLastGroupList(orderModel != null ? orderModel.getActionId() : ServerUtils.nextThirdOrderNo(I18nUtils.getString(R.string.tuan_gou_yan_quan), LoginCtrl.getInstance().getUserModel().getTermId()), payTypeModel,
                orderModel,
                payTypeModel.getSelectDiscountList(),
                scanResultModel);
        queryDialog.setOnGroupCouponListener(new PayCouponDialog.OnGroupCouponListener() {
            @Override
            public void onCouponVerifyDone(List<DiscountItemModel> list) {
                payTypeModel.setSelectDiscountList(list);
                selectGroupSync(payTypeModel, true);
            }

            @Override
            public boolean onOneCouponVerity(PayCouponDialog queryDialog, OrderOnePayInfoDialog onePayDialog, PayCouponListModel currentTag) {
                if (isHeavyOrder()) {
                    consumeOneCoupon(payTypeModel, queryDialog, onePayDialog, currentTag);
                } else {
                    lightOneCouponVerity(payTypeModel, queryDialog, onePayDialog, currentTag);
                }
                return true;
            }
        });
        queryDialog.show();
    }

    /**
     * 根据券码消耗券
     */
    private void consumeOneCoupon(PayTypeModel payTypeModel, PayCouponDialog queryDialog, OrderOnePayInfoDialog onePayDialog, PayCouponListModel currentTag) {
        // Consumes one coupon by code. For a light order on success, the returned group payments
        // become the pay type's selection, one per uuid in returned order, and pay records reload
        // before the dialogs close and the selection syncs. Heavy orders and failures only report.
        ActivityManager.getInstance().showDialog();
        AppCouponManager.getInstance().couponConsumeSync(orderModel, currentTag, new OnDataListener() {

            @Override
            public void callBack(HttpStatus status) {
                if (status.success && !orderModel.isHeavyOrder()) {

                    Map<String, DiscountItemModel> map = new LinkedHashMap<>();
                    for (GroupPayModel groupPayModel : (List<GroupPayModel>) status.obj) {
                        DiscountItemModel discountItemModel = CopyBeanUtils.copyDiscountBean(groupPayModel);
                        AppCalcUtils.updatePayType(payTypeModel, discountItemModel);
                        map.put(discountItemModel.getUuid(), discountItemModel);
                    }
                    payTypeModel.setSelectDiscountList(new ArrayList<>(map.values()));

                    DataManager.getInstance().getOrderPayList(false, orderModel, null, new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus status) {
                            consumeOneCouponNotify(status, queryDialog, onePayDialog);
                            selectGroupSync(payTypeModel, true);
                        }
                    });
                } else {
                    consumeOneCouponNotify(status, queryDialog, onePayDialog);
                }
            }
        });
    }

    /**
     * Closes the progress dialog and reports; success also closes both coupon dialogs, logging any
     * dismiss error.
     */
    private void consumeOneCouponNotify(HttpStatus status, PayCouponDialog queryDialog, OrderOnePayInfoDialog onePayDialog) {
        ActivityManager.getInstance().dismissDialog();
        if (!status.success) {
            AppInfoUtils.toast(status.msg);
            return;
        }
        AppInfoUtils.toast(I18nUtils.getString(R.string.he_xiao_cheng_gong_i));

        if (queryDialog != null) {
            try {
                queryDialog.dismiss();
            } catch (Exception e) {
                XLog.e("关闭弹出框 queryDialog 失败", e);
            }
        }
        if (onePayDialog != null) {
            try {
                onePayDialog.dismiss();
            } catch (Exception e) {
                XLog.e("关闭弹出框 onePayDialog 失败", e);
            }
        }
    }

    /**
     * 非重函数订单核销单张券，无订单时先创建订单
     */
    private void lightOneCouponVerity(PayTypeModel payTypeModel, PayCouponDialog queryDialog, OrderOnePayInfoDialog onePayDialog, PayCouponListModel currentTag) {
        // Light coupon: with an order it consumes directly; without one it first creates the order
        // in multi-step mode with the whole amount left as the partial amount, then consumes.
        if (orderModel != null) {
            consumeOneCoupon(payTypeModel, queryDialog, onePayDialog, currentTag);
            return;
        }

        OrderParams orderParams = new OrderParams();
        try {
            orderParams.setOrderChange(orderChange);
            CartHelps.packageOrderParams(true, null, null, memberInfoModel, deskInfoModel, orderModel, orderDisCalcRspData, orderParams);
            orderParams.setPartPayAmt(orderDisCalcRspData.getOrderPayAmt());
        } catch (Exception e) {
            XLog.e("lightOneCouponVerity 处理异常", e);
            AppInfoUtils.toast(e.getMessage());
            return;
        }

        ActivityManager.getInstance().showDialog();
        orderParams.logMsg = I18nUtils.getString(R.string.qing_can_yi_jian_mai_dan_chuang_jian_ding_dan);
        DataManager.getInstance().saasCreateOrder(orderParams, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                if (!status.success) {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(status.msg);
                    return;
                }
                orderModel = status.obj;
                consumeOneCoupon(payTypeModel, queryDialog, onePayDialog, currentTag);
            }
        });

    }

    /**
     * Scanned coupon: resets the pre-scan code, selection and amounts like onPayTypeSelect, then
     * opens the coupon dialog with the scan result.
     */
    public void onScanCouponListModel(final PayTypeModel selectTag, final PayCouponListModel scanResultModel) {
        PayQueryManager.getInstance().setPrePayScanCode(null);

        if (isCanPay(selectTag)) {

            if (!heavyActionWork.isCanConfirmOrder(orderModel, selectTag, orderDisCalcRspData))
                return;

            scanChangeAmt = true;
            partPayAmt = 0;
            cashReceivedAmt = 0;

            if (this.selectPayTypeModel != null) {
                this.selectPayTypeModel.check = false;
            }
            this.selectPayTypeModel = null;
            showGroupDialog(selectTag, false, scanResultModel);
        }
    }

    /**
     * 显示优惠券/团购券
     */
    private void showGroupDialog(final PayTypeModel payTypeModel, final boolean isEdit, PayCouponListModel scanResultModel) {
        // Group coupons open the verification dialog. Other discount pay types need a discount
        // list. New-style coupons without details first pick a coupon and re-enter with the
        // result; the rest show coupon details and sync the chosen one.
        if (payTypeModel == null) return;
        AppCalcManager.getInstance();
        if (payTypeModel.isPayGroupCoupon()) {
            showGroupVerityDialog(payTypeModel, isEdit, scanResultModel);
            return;
        }

        List<DiscountItemModel> list = payTypeModel.getDiscountList();
        if (list == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.tuan_gou_quan_shu_ju_yi_chang_i));
            return;
        }

        if (payTypeModel.isNewCoupon() && !payTypeModel.isCouponInfo()) {
            DialogUtils.showNewConponList(payTypeModel, new Callback<PayTypeModel>() {

                @Override
                public void onCallback(boolean isSuccess, String msg, PayTypeModel result) {
                    showGroupDialog(result, isEdit, scanResultModel);
                }
            });
        } else {
            DialogUtils.showCouponInfo(activity, orderModel, payTypeModel, new Callback<PayTypeModel>() {

                @Override
                public void onCallback(boolean isSuccess, String msg, PayTypeModel result) {
                    if (!isSuccess) {
                        activity.toast(msg);
                        return;
                    }
                    selectGroupSync(result, true);
                }
            });
        }
    }

    /**
     * Applies a coupon selection. Heavy orders also run the print-after-pay check, recalculate
     * and, with payGroup, sync the group data offline under a progress dialog. Light orders pass
     * null through to clear, or a copy of the pay type carrying its own new selection list.
     */
    private void selectGroupSync(final PayTypeModel payTypeModel, final boolean payGroup) {
        if (orderModel != null && orderModel.isHeavyOrder()) {
            /** 重函数操作 **/
            onPayDonePrintTicket(false);
            groupPayDialogDone(payTypeModel);
            if (!payGroup) return;
            ActivityManager.getInstance().showDialog();
            AppCouponManager.getInstance().groupCouponOfflineSync(orderModel, orderDisCalcRspData.getGroupPayDisData(), new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    ActivityManager.getInstance().dismissDialog();
                    if (!status.success) {
                        AppInfoUtils.toast(status.msg);
                    }
                }
            });
            return;
        }


        // 取消选择团购券
        if (payTypeModel == null) {
            groupPayDialogDone(null);
            ActivityManager.getInstance().dismissDialog();
            return;
        }
        // 深拷贝，避免影响原支付方式
        PayTypeModel targetPayTypeModel = CopyBeanUtils.copyPayType(payTypeModel);
        targetPayTypeModel.setSelectDiscountList(new ArrayList<>(payTypeModel.getSelectDiscountList()));
        groupPayDialogDone(targetPayTypeModel);
        ActivityManager.getInstance().dismissDialog();
    }

    /**
     * 开启记账弹窗
     */
    private void showCreditPay() {
        // Credit payment picks an account, stored for orderGoPay, then runs the confirm-and-pay
        // flow.
        OrderCreditDialog orderCreditDialog = new OrderCreditDialog(activity);
        orderCreditDialog.setWaitPayAmt(orderDisCalcRspData.getOrderPayAmt());
        orderCreditDialog.setOnConfirmListener(new OrderCreditDialog.OnCreditDialogListener() {
            @Override
            public void onCreditInfoConfirm(OrderAccountModel accountModel) {
                selectAccountModel = accountModel;
                OrderPayView.this.onOrderPayOrder();
            }
        });
        orderCreditDialog.show();
    }

    /**
     * Recalculates group pay data. Outside desk business, a cleared selection or dish-linked group
     * pay only notifies the cart; other cases recalculate here.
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

    /**
     * Stores order and desk without recalculating. loadCacheBefour nulls both fields, and
     * loadHeavyCache reads both.
     */
    public void setData(OrderModel orderModel, DeskInfoModel deskInfoModel) {
        this.orderModel = orderModel;
        this.deskInfoModel = deskInfoModel;
        XLog.d("OrderPayView setData orderModel=" + orderModel + " deskInfoModel=" + deskInfoModel);
    }

    /**
     * Showing the panel toggles the old/weak discount row by the user's setting and applies the
     * member card permission.
     */
    public void viewShow(boolean isShow) {
        if (isShow) {
            //是否显示老弱优惠金额
            oldWeakDisAmtTv.setVisibility(LoginCtrl.getInstance().getUserModel().isOldWeakDis() ? View.VISIBLE : View.GONE);
            AppPermissionHelps.viewCheckPermission(customerInfoLayout, PermissionAction.ORDER_PAY_SHOW_VIP);
        }
    }

    public void setPrintTicketChecked(boolean isChecked) {
        printTicketCb.setChecked(isChecked);
    }

    /**
     * With ticket type selection on, a device with a customer screen hides and unchecks the box;
     * otherwise the box shows with the ticket config's print-on-pay default.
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

    private void newNextMealCode(String from) {
        // Assigns the next meal code for non-heavy orders when none is set and the shop assigns
        // codes automatically.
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
        // Saves the light cart; with isBufferTable true the cashier parks it and the panel is
        // cleared.
        peedingOrder(isBufferTable, null);
    }

    public void peedingOrder(boolean isBufferTable, Callback callback) {
        // Parking with remark input asks for a remark first, prefilled from the record. With a
        // callback and a required meal code still empty, the meal code is asked first. Otherwise
        // it saves and reports success at once.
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
        // Skipped on the booking screen, and during loading unless the cashier parks. Parking
        // clears the desk's light cache and assigns a meal code; after saving it resets the
        // cashier and clears the light order, panel, member and cart products.
        if (isBookOrder || (isLoading && !isBufferTable)) {
            return;
        }
        if (isBufferTable) {
            TableCacheManager.getInstance().clearLightCache(deskInfoModel);
        }
        if (dbOrderModel == null) {
            newDBOrderModel();
        }
        if (isBufferTable) {
            newNextMealCode(I18nUtils.getString(R.string.gou_wu_che_gua_dan));
            dbOrderModel.setMealCode(mealCode);
        }
        dbOrderModel.setPendingRemark(remark);
        TableCacheManager.getInstance().saveLightCache(isBufferTable, dbOrderModel, deskInfoModel, orderModel, lightDeskInfoModel, memberInfoModel);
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
        // Resets per-order state before a reload and raises isLoading. Pending view and amount
        // messages are dropped so they do not run against the next order. Member, discounts,
        // manual wipe and the cashier's tip choice reset, and the wipe controls follow the shop
        // setting.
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
        handler.removeMessages(MSG_VIEW_SHOW);
        handler.removeMessages(MSG_UPDATE_AMT);
        AppCalcManager.getInstance().setMemberInfoModel(null);
        AppCalcManager.getInstance().clearAllDiscount();
        clearZeroQuickState();
        this.tipDisabledByCashier = false;
        updateTipChargeModeUI();
        if (orderZeroView != null) {
            //是否显示抹零
            if (SSAppConfig.getShopConfig().noZeroWiping()) {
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
        // Heavy reload: member and discounts come from the table cache for this desk and order.
        if (isBookOrder) {
            return;
        }
        TableDiscountInfoModel discountInfoModel = TableCacheManager.getInstance().getCacheModel(deskInfoModel, orderModel);
        parseCache(discountInfoModel, true);
    }

    private void newDBOrderModel() {
        // Creates the local record with a fresh third order number for this terminal.
        if (dbOrderModel == null) {
            dbOrderModel = new DBOrderModel();
            dbOrderModel.setThirdOrderNo(ServerUtils.nextThirdOrderNo("loadOrderCache", LoginCtrl.getInstance().getUserModel().getTermId()));
        }
    }

    /**
     * 加载轻餐购物信息
     */
    public void loadOrderCache(boolean isFrormPeeding, DBOrderModel pendingOrderModel) {
        // Light reload. Unless resuming from the pending list, the pending record for the light
        // table is read. The cache is read with the isLoading flag, the light table is found by id
        // and the order comes from the cart manager.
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


        TableDiscountInfoModel discountInfoModel = TableCacheManager.getInstance().getLightCacheModel(dbOrderModel, isLoading);
        if (!TextUtils.isEmpty(dbOrderModel.getLightTableId())) {
            lightDeskInfoModel = SqliteProductManager.getInstance().findDeskInfo(dbOrderModel.getLightTableId());
        }
        orderModel = ShopCartManager.getInstance().getLightOrderModel();

        parseCache(discountInfoModel, false);
        // A resumed pending record is deleted from the table and its id set to 0.
        if (isFrormPeeding) {
            //将该挂单删除
            SqliteProductManager.getInstance().removePendingOrder(dbOrderModel.getId());
            dbOrderModel.setId(0L);
        }
        if (dbOrderModel != null && !TextUtils.isEmpty(dbOrderModel.getMealCode())) {
            mealCode = dbOrderModel.getMealCode();
        }
        // A record with a server order number that is not held as a temp order is re-queried so
        // its payments and discounts are current.
        if (dbOrderModel != null && dbOrderModel.getOrderNo() > 0 && !OrderManager.getInstance().hasTempOrder(dbOrderModel.getOrderNo())) {
            queryOrderInfo("", dbOrderModel.getOrderNo(), null);
        }
    }

    /**
     * Applies a cache: member (null without a cache), pay types without a selection reset, then a
     * calculator reset. Heavy orders also load the order into the calculator. After the cart is
     * notified, the selection resets and loading finishes.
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
            // An order with a member open id but no cached member starts a member and discount
            // lookup.
            XLog.d("OrderPayView 订单包含会员，但是收银台没有会员信息，查询会员和相关的优惠信息，orderModel=" + orderModel);
            OrderDisManager.getInstance().addWork(orderModel);
        }
    }

    private void loadCacheDone() {
        // Clears isLoading, recharge parameters and the QR scan flag, and sets the first
        // calculation flag before refreshOrderAll runs.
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
        // Empties the panel after an order ends or is parked: handler messages, light order,
        // record, pay types, account, order, desk, member, tip wait state, discounts, manual wipe,
        // amount rows and open cash and bill dialogs. The empty pay type list is reloaded by the
        // next refreshOrderAll.
        XLog.d("清空收银台信息 deskInfoModel=" + deskInfoModel + " orderModel=" + orderModel);
        isOrderConfirming = false;
        handler.removeMessages(MSG_VIEW_SHOW);
        handler.removeMessages(MSG_UPDATE_AMT);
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
        // Drops the current bill and dismisses the split dialog; the field itself is nulled in the
        // dialog's onDialogDismiss callback.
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
        // Resets light cart inputs: meal code and third order number, old/weak info replaced with
        // a blank one only if one was set, and manual surcharges.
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
        // Member exit. Heavy orders go through the server first; light orders clear the member
        // from the cache and cart, send the exit without waiting, and reset the card and pay
        // types.
        AppCalcManager.getInstance().resetMemberData();
        if (orderModel != null && orderModel.isHeavyOrder()) {
            clearMemberWithLoad(isExitCache);
            return;
        }
        String openId = memberInfoModel != null ? memberInfoModel.getOpenId() : null;
        if (orderModel != null) {
            TableCacheManager.getInstance().clearMember(openId, orderModel.getOrderNo());
        }
        ShopCartManager.getInstance().clearExitMember();
        DataManager.getInstance().customerExit(false, isExitCache, orderModel, memberInfoModel, null);
        setMemberInfoModel(null, true);
        checkMemberPayType(true);
    }

    /**
     * Heavy member exit that waits for the server: the member is cleared locally only on success,
     * else the error is toasted; does nothing without a member.
     */
    public void clearMemberWithLoad(boolean isExitCache) {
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
        // Saves discounts: desk business right away, light carts 300 ms later through
        // MSG_SAVE_LIGHT_DATA.
        if (isBookOrder) {
            return;
        }
        if (LMAppConfig.isDeskBusi) {
            //重餐数据需要立即保存
            TableCacheManager.getInstance().refreshCacheModel(deskInfoModel, orderModel, memberInfoModel, null);
        } else {
            handler.sendEmptyMessageDelayed(MSG_SAVE_LIGHT_DATA, 300);
        }
    }


    /**
     * Checks payability with the zero-coupon alert enabled.
     */
    public boolean isCanPay(PayTypeModel payTypeModel) {
        return isCanPay(payTypeModel, false);
    }

    /**
     * Refuses while loading, without pay permission, without a desk order (desk business) or
     * without new cart products (retail). A coupon that brings the order to 0 shows an alert;
     * confirming re-runs the check with the alert skipped, but that result does not reach the
     * original caller, which already got false.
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
                    isCanPay(payTypeModel, true);
                }
            });

            return false;
        }
        // Nothing left: refund mode with a negative amount accepts only cash or custom. Outside
        // multi-step mode cash or custom is selected and accepted. A paid amount or coupon face
        // value means fully paid. Otherwise cash or custom is accepted after a selection reset,
        // and any other pay type is refused with CASH selected when loaded.
        if (orderDisCalcRspData.getOrderPayAmt() <= 0) {
            if (ShopCartManager.getInstance().isRefundMode() && orderDisCalcRspData.getOrderPayAmt() < 0 && !payTypeModel.isCashOrCustomPay()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.tui_huan_huo_jin_zhi_chi_xian_jin_zhi_fu_huo_zi_ding_yi_zhi_fu_i));
                return false;
            }
            if (!payExtCb.isChecked() && payTypeModel.isCashOrCustomPay()) {
                selectPayTypeModel = payTypeModel;
                selectPayTypeNotify();
                return true;
            }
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
            PayTypeModel cashPayTypeModel = payTypeHashMap.get("CASH");
            if (cashPayTypeModel != null) {
                selectPayTypeModel = cashPayTypeModel;
            }
            selectPayTypeNotify();
            return false;
        }

        return true;
    }

    /**
     * Marks the selected pay type and redraws the grid.
     */
    private void selectPayTypeNotify() {
        if (selectPayTypeModel != null) {
            selectPayTypeModel.check = true;
        }
        payTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Permission PA_ORDER_PAY is checked only for heavy orders; light orders always pass.
     */
    private boolean hasPayPermission() {
        if (isHeavyOrder()) {
            if (!AppPermissionHelps.checkPermission(PermissionAction.PA_ORDER_PAY)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.nin_de_zhang_hao_mei_you_zhi_fu_quan_xian_i));
                return false;
            }
        }
        return true;
    }

    /**
     * Only heavy orders need permission PA_CLEAR_TABLE to clear. Every other order, including when
     * orderModel is null, always passes.
     */
    private boolean hasClearPermission() {
        if (isHeavyOrder() && !AppPermissionHelps.checkPermission(PermissionAction.PA_CLEAR_TABLE)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_cao_zuo_quan_xian_i));
            return false;
        }
        return true;
    }

    /**
     * False without an order.
     */
    private boolean isHeavyOrder() {
        if (orderModel != null) {
            return orderModel.isHeavyOrder();
        }
        return false;
    }

    /**
     * Panel clicks; taps within 500 ms of the last one and any click while loading are ignored.
     */
    @Override
    public void onClick(final View v) {
        if (ClickUtils.isFastDoubleClick(500)) {
            return;
        }
        if (isLoading) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_jia_zai_zhong_dqing_shao_hou_zai_shi_i));
            return;
        }
        switch (v.getId()) {
            case R.id.memberLayout:
            case R.id.memberDisAmtInfoTv:
            case R.id.memberChangeAmtView:
            case R.id.exitCustomerBtn:
            case R.id.customerInfoView:
            case R.id.noCustomerView: {
                // The exit button asks to confirm member exit; both member cards open member
                // lookup; the other member views open the member dialog, or lookup when no member
                // is set.
                if (v.getId() == R.id.exitCustomerBtn) {
                    exitMember();
                } else if (v.getId() == R.id.noCustomerView) {
                    queryMember(false);
                } else if (v.getId() == R.id.customerInfoView) {
                    queryMember(false);
                } else {
                    if (memberInfoModel == null) {
                        queryMember(false);
                        return;
                    }
                    showMemberDialog(false);
                }
                break;
            }
            case R.id.payBtn: {
                // Pay button: picks CASH when the amount left is 0 or less, otherwise the scan pay
                // type scte, then continues as a pay type click; with neither loaded it asks to
                // choose a pay type.
                rechargeParams = null;
                if (!hasPayPermission()) return;
                if (!heavyActionWork.checkOrderModel(orderModel)) {
                    return;
                }
                if (heavyActionWork.isBillSplitToast(orderModel)) {
                    return;
                }
                if (TextUtils.isEmpty(zeroQuickType))
                    resetZeroQuickOnCheckout();
                if (orderDisCalcRspData.getOrderPayAmt() <= 0) {
                    //零元单直接默认零元现金
                    selectPayTypeModel = payTypeHashMap.get("CASH");
                } else {
                    selectPayTypeModel = payTypeHashMap.get("scte");
                }
                if (selectPayTypeModel == null) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_zhi_fu_fang_shi));
                    return;
                }
                XLog.d("OrderPayView 点击payBtn selectPayTypeModel=" + selectPayTypeModel);
                ClickUtils.reset();
                PayQueryManager.getInstance().setPrePayScanCode(null);
                onClickPayType(selectPayTypeModel);
                break;
            }
            case R.id.splitOrderBtn: {
                showSplitOrderDialog();
                break;
            }
            case R.id.oldWeakDisAmtTv: {
                showOldWeakInfoDialog();
                break;
            }
            case R.id.orderChangeAmtView:
            case R.id.orderChangeDisView:
            case R.id.befourPayAmtTv: {
                // Discount edits are refused for customer-business users, when
                // AppCalcManager.isAmtOut() is true and during a split; DISCOUNT menu rights are
                // checked next.
                if (LoginCtrl.getInstance().getUserModel().isCustomerBusi()) {
                    return;
                }
                if (AppCalcManager.getInstance().isAmtOut()) {
                    return;
                }
                if (heavyActionWork.isBillSplitToast(orderModel)) {
                    return;
                }
                ActivityManager.getInstance().verifyMenuAction(VerifyAction.DISCOUNT, new OnVerifyActionListener() {
                    @Override
                    public void onVerifyAction(boolean result, String msg, VerifyMenuModel menuModel) {
                        if (!result) return;
                        onDiscountAmt(v);
                    }
                });
                break;
            }
            case R.id.doneOrderBtn: {
                onClickOrderDone(false);
                break;
            }

            case R.id.payDonePrintTicketBtn: {
                // Print-after-pay sets its flag and clears the pre-bill flag before printing.
                payDonePrintTicket = true;
                printPreTicket = false;
                onPayDonePrintTicket(true);
                break;
            }
            case R.id.orderZeroView:
                if (heavyActionWork.isBillSplitToast(orderModel)) {
                    return;
                }
                // Without a calculation or a wipe amount the popup opens; with one, the manual
                // wipe and shop wipe are removed and amounts recalculated.
                if (orderDisCalcRspData == null || orderDisCalcRspData.getWipeZeroDisAmt() == 0) {
                    showZeroWipeMenu();
                } else {
                    clearZeroQuickState();
                    AppCalcManager.getInstance().setWipeZeroType(null);
                    refreshPayAmt();
                }
                break;
            default:
                break;
        }
    }

    private void showSplitOrderDialog() {
        // Opens the split bill dialog for an order. It refuses when getNoWeightCount is above 0,
        // with group coupon deductions, for orders that are not pay-after, or with times-card
        // payment. An order not yet split also needs an amount left and no prior payments.
        // Wipe-zero is removed and amounts recalculated before the dialog reads them.
        if (orderModel == null) return;
        if (!heavyActionWork.checkOrderModel(orderModel)) {
            return;
        }
        if (orderModel.getNoWeightCount() > 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.you_cheng_zhong_shang_pin_wei_que_ren_dqing_xian_que_ren_i));
            return;
        }
        if (orderDisCalcRspData.getGroupPayDisData().getGroupDisAmt() > 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.chai_dan_bu_ke_yong_iyuan_yin_byou_tuan_gou_quan_di_kou));
            return;
        }
        if (!orderModel.isAfeterPay()) {
            //先付订单不支持拆单
            AppInfoUtils.toast(I18nUtils.getString(R.string.chai_dan_bu_ke_yong_iyuan_yin_bxian_fu_ding_dan_bu_zhi_chi_chai_dan));
            return;
        }
        if (AppCalcUtils.isTimeCardPay(orderDisCalcRspData)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.chai_dan_bu_ke_yong_iyuan_yin_bci_ka_zhi_fu_bu_ke_yong_yu_chai_dan));
            return;
        }
        if (!orderModel.isBillSplitPay()) {
            if (orderDisCalcRspData.getOrderPayAmt() <= 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_yi_zu_e_zhi_fu_i));
                return;
            }
            if (orderModel.getMultiTotalPayAmt() > 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.chai_dan_bu_ke_yong_iyuan_yin_bding_dan_yi_you_zhi_fu_ji_lu));
                return;
            }
        }
        AppCalcManager.getInstance().setWipeZeroType(null);
        refreshPayAmt();
        currentBillInfo = null;
        billListDialog = new OrderBillListDialog();
        billListDialog.setOrderModel(orderModel);
        billListDialog.setOrderDisCalcRspData(orderDisCalcRspData);
        billListDialog.setPayTypeList(payTypeList);
        billListDialog.setOnBillPayListener(new OrderBillListDialog.OnBillPayListener() {
            @Override
            public void onConfirmOrder(OrderModel orderModel, OrderBillInfoData billInfo, long partPayAmt, PayTypeModel payTypeModel) {
                // A bill payment needs a bill and an amount above 0. The bill becomes
                // currentBillInfo, the dialog's order replaces the view's and the bill amount is
                // paid as a partial amount.
                if (billInfo == null || billInfo.getBillModel() == null) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.yao_zhi_fu_de_zhang_dan_xin_xi_bu_cun_zai));
                    return;
                }
                if (partPayAmt <= 0) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.lingyuan_zhang_dan_bu_shi_he_chai_dan_zhi_fu));
                    return;
                }
                currentBillInfo = billInfo;
                OrderPayView.this.orderModel = orderModel;
                refreshPayAmt();
                OrderPayView.this.startOrderPayAmt(partPayAmt, payTypeModel);
            }

            @Override
            public void onBillRefund(OrderModel orderModel, OrderBillInfoData billInfo, OrderPayModel orderPayModel, OnDataListener<OrderModel> onDataListener) {
                if (orderPayModel == null) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_fu_he_tui_kuan_de_zhi_fu_ji_lu_i));
                    return;
                }
                showInputRefundAmt(true, orderPayModel, onDataListener);
            }

            @Override
            public void changeBillConfig(OrderModel orderModel) {
                heavyActionWork.changeBillConfig(orderModel);
            }

            @Override
            public void onDialogDismiss() {
                //拆单界面关闭
                updateSplitOrderBtnVisibility();
                // On close the split button and grid are restored first, then bill state is
                // dropped.
                currentBillInfo = null;
                billListDialog = null;
            }

            // Pre-bill print for one bill: the bill is kept in tmpPrintBillInfo and a normal
            // confirm runs with scte or the first pay type; confirmOrderBack then finds the bill
            // and prints it instead of paying.
            @Override
            public void onPrintOrderBill(OrderBillInfoData billInfo, long partPayAmt) {
                /**
                 * 打印小票的预结单
                 */
                tmpPrintBillInfo = billInfo;
                XLog.d("AA结账发起打印预结单 orderModel=" + orderModel + " partPayAmt=" + partPayAmt);
                selectTmpPayModel();
                startOrderPayAmt(partPayAmt, selectPayTypeModel);
            }
        });
        billListDialog.show(activity);
    }

    /**
     * 老弱优惠信息
     */
    private void showOldWeakInfoDialog() {
        // Old/weak discount dialog: a new info starts with 1 guest, heavy orders use the order's
        // guest count. On confirm a changed guest count on a heavy desk is sent to the server, the
        // info is enabled and applied, the manual wipe is dropped and amounts recalculate.
        OldWeakInfoModel curOldWeakUserInfoData = AppCalcManager.getInstance().getOldWeakUserInfoData();
        if (curOldWeakUserInfoData == null) {
            curOldWeakUserInfoData = new OldWeakInfoModel();
            curOldWeakUserInfoData.setGuestCount(1L);
        }
        if (orderModel != null && orderModel.isHeavyOrder()) {
            curOldWeakUserInfoData.setGuestCount(orderModel.getGuestsCount());
        }
        DisOldWeakDetailDialog dlg = new DisOldWeakDetailDialog(activity, curOldWeakUserInfoData);
        dlg.setOnConfirmListener(model -> {
            if (isHeavyOrder() && deskInfoModel != null) {
                if (deskInfoModel.getCurSeatNum() != model.getGuestCount()) {
                    DataManager.getInstance().modifyOrderGuestsCount(deskInfoModel, model.getGuestCount(), null);
                }
            }
            resetZeroQuickOnDisChange();
            model.setDisable(false);
            AppCalcManager.getInstance().setOldWeakUserInfoData(model);
            discountItemLayout.reloadData();
            refreshPayAmt();
            PrintUtils.appendPHOrderTrailRecord(model, orderDisCalcRspData);
        });
        dlg.show();
    }

    private void onResetDiscount() {
        // Removes all discounts but keeps the tip config and tip flag by saving them around
        // clearAllDiscount(false).
        resetZeroQuickOnDisChange();
        AppCalcManager calcMgr = AppCalcManager.getInstance();
        /**
         * 保存下原有的小费配置对象
         */
        TipConfigModel curTipConfig = calcMgr.getCurrentTipConfig();
        boolean calcTipEnabled = calcMgr.isCalcTipEnabled();
        calcMgr.clearAllDiscount(false);
        calcMgr.setCurrentTipConfig(curTipConfig);
        calcMgr.setCalcTipEnabled(calcTipEnabled);
        calcOrderAmt();
        discountItemLayout.reloadData();
    }

    private void onWorkOrderDone(boolean isOrder) {
        // Builds finish parameters: print flags, meal code, guest count outside desk business, and
        // the table from the light table when set, else the desk. The print choices are stored for
        // the order before HeavyActionWork asks to finish with the amount left.
        OrderParams params = new OrderParams();
        params.logMsg = I18nUtils.getString(R.string.wan_cheng_ding_dan);
        params.setOrderChange(orderChange);
        params.isPrintTicket = printTicketCb.isChecked();
        params.isPrintInvoice = printInvoiceCb.isChecked();
        params.setMealCode(mealCode);
        if (!LMAppConfig.isDeskBusi) {
            //设置人数
            params.setGuestsCount(getGuestsCount());
        }
        if (deskInfoModel != null) {
            params.setTableTalvatiaId(deskInfoModel.getTermId());
            params.setTableTermName(deskInfoModel.getTableNm());
        }
        if (lightDeskInfoModel != null) {
            params.setTableTalvatiaId(lightDeskInfoModel.getTermId());
            params.setTableTermName(lightDeskInfoModel.getTableNm());
        }
        OrderManager.getInstance().saveOrderPrintState(orderModel, printInvoiceCb.isChecked(), printTicketCb.isChecked());
        heavyActionWork.alertMulitOrderDone(activity, orderModel, memberInfoModel, getOrderPayAmt(), true, isOrder, params);
    }

    private void onDiscountAmt(View v) {
        // Discount keypad by view: amount (type 0), rate (type 1) or pay-first amount (type 2),
        // each bounded by the after-member amount less fixed-price goods: 10000 after member with
        // 4000 fixed allows 6000.
        long fixDisAmt = orderDisCalcRspData.getAfterMemberDisAmt() - orderDisCalcRspData.getFixedPriceTotalAmt();

        if (orderDisCalcRspData.getFixedPriceTotalAmt() > 0) {
            if (fixDisAmt == 0) {
                showFixAmt();
                return;
            }
        }

        long canDisAmt = orderDisCalcRspData.getAfterMemberDisAmt();
        switch (v.getId()) {
            case R.id.orderChangeAmtView:
                showKeyBoard(0, fixDisAmt, canDisAmt, orderDisAmtTv.getValue());
                break;
            case R.id.orderChangeDisView:
                //手动折扣
                showKeyBoard(1, fixDisAmt, canDisAmt, cashierDiscountTv.getValue());
                break;
            case R.id.befourPayAmtTv:
                //先付订单修改实际支付金额
                showKeyBoard(2, fixDisAmt, canDisAmt, befourPayAmtTv.getValue());
                break;
        }
    }

    public void printPreTicket() {
        // Pre-bill print: multi-step mode sends the amount left as the partial amount, otherwise
        // 0; a pay type is chosen and the order confirms with the print flag set.
        partPayAmt = payExtCb.isChecked() ? orderDisCalcRspData.getOrderPayAmt() : 0;
        XLog.d("发起打印预结单 orderModel=" + orderModel + " partPayAmt=" + partPayAmt);
        selectTmpPayModel();
        onOrderPayOrder(true);
    }

    private void selectTmpPayModel() {
        // Chooses scte, or the first pay type when scte is not loaded; only the fallback redraws
        // the grid.
        selectPayTypeModel = payTypeHashMap.get("scte");
        if (!payTypeList.isEmpty() && selectPayTypeModel == null) {
            selectPayTypeModel = payTypeList.get(0);
            selectPayTypeNotify();
        }
    }

    private void onOrderPayOrder() {
        onOrderPayOrder(false);
    }

    /**
     * Stores the pre-bill flag and clears the face flag, so only the quick path, which skips this
     * method, pays by face.
     */
    private void onOrderPayOrder(boolean printPreBill) {
        printPreTicket = printPreBill;
        aliFacePay = false;
        updateCheckExtState();
        // Nothing left outside multi-step mode: the pay type of the first group coupon is used, or
        // else a non-cash selection becomes cash.
        if (!payExtCb.isChecked() && orderDisCalcRspData.getOrderPayAmt() <= 0) {
            if (orderDisCalcRspData.getGroupPayDisData().getGroupDisAmt() > 0) {
                selectPayTypeModel = payTypeHashMap.get(((GroupPayDisInfo) orderDisCalcRspData.getGroupPayDisData().getGroupPayDisList().get(0)).getGroupPayType());
            } else if (selectPayTypeModel == null || !selectPayTypeModel.isCashOrCustomPay()) {
                selectPayTypeModel = DataManager.getInstance().getCashPayModel();
            }
        }
        if (selectPayTypeModel == null) {
            AppInfoUtils.toast(R.string.qing_xuan_ze_zhi_fu_fang_shi);
            return;
        }
        // Balance payments verify the member first unless only a pre-bill is printed.
        if (!printPreBill && selectPayTypeModel.isBalance()) {
            showBalanceVerity(selectPayTypeModel);
            return;
        }
        swithConfirmOrder(selectPayTypeModel);
    }

    private boolean showBalanceVerity(final PayTypeModel payTypeModel) {
        // Checks the member before a balance payment. No member resets the selection; a balance
        // below 1 stops. Verification is needed when the member requires it, or when SMS codes are
        // on and more than 21600 has passed since lastMemberVerityTime in currentTimeMillis units.
        // A successful verify stores the time and confirms; failure or cancel resets the
        // selection.
        if (memberInfoModel == null) {
            //会员没有查询到，不能提交
            resetPayTypeSelected(true, false);
            AppInfoUtils.toast(I18nUtils.getString(R.string.hui_yuan_xin_xi_bu_cun_zai));
            refreshMemberUI();
            return false;
        }
        if (memberInfoModel.getBalance() < 1) {
            AppInfoUtils.toast(R.string.vip_toast_blance_not_pay);
            return false;
        }
        long payAmt = payExtCb.isChecked() ? partPayAmt : orderDisCalcRspData.getOrderPayAmt();
        isMemberPayVerity = memberInfoModel.isBalancePayNeedVerify();
        if (memberInfoModel.isbalancePayNeedSmsCode()) {
            if (System.currentTimeMillis() - lastMemberVerityTime > 21600L) {
                isMemberPayVerity = true;
            }
        }
        if (isMemberPayVerity) {
            memberInfoModel.isCustomerbefourPay = true;
            DialogUtils.showVipVerifyDialog(activity, memberInfoModel, payAmt, new VipVerifyListener() {
                @Override
                public void callback(String code, boolean isSucc, boolean checkMode) {
                    if (!isSucc) {
                        resetPayTypeSelected(true, false);
                        return;
                    }
                    isMemberPayVerity = false;
                    lastMemberVerityTime = System.currentTimeMillis();
                    swithConfirmOrder(payTypeModel);
                }
            }, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    resetPayTypeSelected(true, false);
                }
            });
            return false;
        } else {
            swithConfirmOrder(payTypeModel);
        }
        return true;
    }

    private void swithConfirmOrder(PayTypeModel payTypeModel) {
        // Heavy orders re-query the order before confirming; light orders confirm directly.
        if (isHeavyOrder()) {
            queryOrderAndConfirmOrder(payTypeModel);
        } else {
            orderConfirmOrder(payTypeModel);
        }
    }

    private void queryOrderAndConfirmOrder(PayTypeModel payTypeModel) {
        // Confirms only if the server order is unchanged; otherwise the new order is shown and the
        // cashier retries. When unchanged, the commission list and order number from the server
        // are copied in first.
        XLog.d("OrderPayView 重餐订单支付前，查询订单信息 orderModel=" + orderModel + " payTypeModel=" + payTypeModel
                + " partPayAmt=" + partPayAmt + " extPayCheck=" + payExtCb.isChecked());
        ActivityManager.getInstance().showDialog();

        MqttOrderModel qryMqttOrderModel = new MqttOrderModel(orderModel.getThirdOrderNo());
        qryMqttOrderModel.needCheckSync = true;
        DataManager.getInstance().getOrderInfo(qryMqttOrderModel, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> orderModelHttpStatus) {
                if (!orderModelHttpStatus.success) {
                    ActivityManager.getInstance().dismissDialog();
                    ActivityManager.getInstance().handleHttpError(orderModelHttpStatus);
                    return;
                }

                OrderModel newOrderModel = orderModelHttpStatus.obj;
                if (OrderUtils.isOrderConfirmChange(orderModel, newOrderModel)) {
                    ActivityManager.getInstance().dismissDialog();
                    setNewOrderModel(newOrderModel, true);
                    AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_yi_geng_xin_dqing_zhong_xin_zai_shi_i));
                    XLog.d("OrderPayView " + newOrderModel + " 订单已更新，请重新再试！");
                }
                else {
                    orderModel.setCommissionCalcList(newOrderModel.getCommissionCalcList());
                    orderModel.setOrderNo(newOrderModel.getOrderNo());

                    orderConfirmOrder(payTypeModel);
                }
            }
        });
    }

    private void queryOrderInfo(final String errorCode, long orderNo, String orderStatus) {
        // Loads an order by number with pay data and discounts and applies it with notification.
        // An empty errorCode means a quiet refresh: failures are not shown and no retry toast
        // appears; with a code, errors are handled and the retry toast shows. orderStatus is sent
        // only when given.
        ActivityManager.getInstance().showDialog();
        MqttOrderModel qrymqtt = new MqttOrderModel(orderNo + "");
        qrymqtt.queryOrderModel = orderModel;
        qrymqtt.needSendOrderCrtTm = false;
        qrymqtt.queryOrderPayData = true;
        qrymqtt.queryOrderDis = true;
        if (orderStatus != null) {
            qrymqtt.orderStatus = orderStatus;
        }
        XLog.d("OrderPayView 查询购物车缓存的信息信息orderNo=" + orderNo);
        DataManager.getInstance().getOrderInfo(qrymqtt, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> orderModelHttpStatus) {
                ActivityManager.getInstance().dismissDialog();
                boolean fromErrorCode = TextUtils.isEmpty(errorCode);

                if (!orderModelHttpStatus.success) {
                    if (!fromErrorCode) {
                        ActivityManager.getInstance().handleHttpError(orderModelHttpStatus);
                    }
                    return;
                }

                OrderModel newOrderModel = orderModelHttpStatus.obj;
                OrderManager.getInstance().putTempOrder(newOrderModel);
                // The loaded order is kept as a temp order and marked with from-type 4 before it
                // is applied.
                newOrderModel.setFromType(4);

                OrderUtils.isOrderConfirmChange(orderModel, newOrderModel);
                setNewOrderModel(newOrderModel, true);
                if (!fromErrorCode) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_yi_geng_xin_dqing_zhong_xin_zai_shi_i));
                }
                XLog.d("OrderPayView queryOrderInfo fromErrorCode=" + errorCode + " " + newOrderModel + " 订单已更新，请重新再试！");

            }
        });
    }

    private void orderConfirmOrder(PayTypeModel payTypeModel) {
        // Confirms right away when no input is needed; otherwise closes the progress dialog, asks
        // for meal code and guests, then confirms.
        if (isNotInput()) {
            requestConfirmOrder(payTypeModel);
        }
        else {
            ActivityManager.getInstance().dismissDialog();
            selectInputData(false, new Callback<Object>() {
                @Override
                public void onCallback(boolean success, String errCode, Object o) {
                    requestConfirmOrder(payTypeModel);

                }
            });

        }
    }

    public boolean isNotInput() {
        // True when nothing has to be typed before confirming. Light table selection or no-input
        // shops need nothing. Otherwise ignored input or a heavy order needs nothing, and a light
        // order needs a meal code if required and more than 0 guests if required: with both
        // required, a meal code and 0 guests give false.
        boolean isNotInput = true;
        boolean isLight = SSAppConfig.getShopConfig().isLightSelectTable();
        if (!isLight && !SSAppConfig.getShopConfig().isFoodNoInput()) {
            if (isIgnoreInput) {
                return true;
            }
            if (orderModel != null && orderModel.isHeavyOrder()) {
                return true;
            }
            boolean isMealCodeValid = !TextUtils.isEmpty(mealCode);
            if (!SSAppConfig.getShopConfig().isInputMealFoodType()) {
                isMealCodeValid = true;
            }

            boolean isGuestSizeValid = getGuestsCount() > 0;

            if (!SSAppConfig.getShopConfig().isOrderInputPeopleNumber()) {
                isGuestSizeValid = true;
            }

            if (!isMealCodeValid || !isGuestSizeValid) {
                isNotInput = false;
            }
        }
        return isNotInput;
    }

    public String getMealCode() {
        return mealCode;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    /**
     * Asks for meal code, guests and table (flag 0); the answer sets the meal code, guest count,
     * light table and isIgnoreInput, then both callbacks run.
     */
    public void selectInputData(boolean isCanShowToast, final Callback callback) {

        int flag = 0;
        AppViewManager.getInstance().showInputMealCode(flag,
                new InputOrderParamDialog.OnInputParamsListener() {
                    @Override
                    public void onInputParams(boolean success, long guestsCount, String mealCode, DeskInfoModel deskInfoModel) {
                        OrderPayView.this.mealCode = mealCode;
                        if (dbOrderModel != null) {
                            dbOrderModel.setGuestsCount(guestsCount);
                        }
                        isIgnoreInput = true;
                        lightDeskInfoModel = deskInfoModel;
                        if (callback != null) {
                            callback.onCallback(true, BaseLanguage.success, null);
                        }
                        if (onPayDataListener != null) {
                            onPayDataListener.onCallback(true, BaseLanguage.success, null);
                        }

                    }
                });


    }

    /**
     * Guest count only (flag 1); unlike selectInputData it leaves meal code, table and
     * isIgnoreInput unchanged.
     */
    public void seletInputGuest(boolean isCanShowToast, final Callback callback) {

        int flag = 1;
        AppViewManager.getInstance().showInputMealCode(flag,
                new InputOrderParamDialog.OnInputParamsListener() {
                    @Override
                    public void onInputParams(boolean success, long guestsCount, String s, DeskInfoModel deskInfoModel) {
                        if (dbOrderModel != null) {
                            dbOrderModel.setGuestsCount(guestsCount);
                        }
                        if (callback != null) {
                            callback.onCallback(true, I18nUtils.getString(R.string.success), null);
                        }
                        if (onPayDataListener != null) {
                            onPayDataListener.onCallback(true, "", null);
                        }
                    }
                });


    }

    /**
     * Light table picker; the chosen table is stored and copied into the local record.
     */
    public void seletLightTable(boolean isCanShowToast, final Callback callback) {


        AppViewManager.getInstance().showSelectTable(true, lightDeskInfoModel, new InputOrderParamDialog.OnInputParamsListener() {
            @Override
            public void onInputParams(boolean success, long guestsCount, String s, DeskInfoModel deskInfoModel) {
                setLightDeskInfoModel(deskInfoModel);


                if (callback != null) {
                    callback.onCallback(true, I18nUtils.getString(R.string.success), null);
                }
                if (onPayDataListener != null) {
                    onPayDataListener.onCallback(true, "", null);
                }
            }
        });

    }


    /**
     * Guests from the local record, or 0 without one.
     */
    public long getGuestsCount() {
        if (dbOrderModel == null) {
            return 0;
        }
        return dbOrderModel.getGuestsCount();

    }

    public DeskInfoModel getLightDeskInfoModel() {
        return lightDeskInfoModel;
    }

    public void setLightDeskInfoModel(DeskInfoModel lightDeskInfoModel) {
        // Also copies the table to the local record when there is one; null stores an empty id and
        // name.
        this.lightDeskInfoModel = lightDeskInfoModel;

        if (dbOrderModel != null) {
            if (lightDeskInfoModel != null) {
                dbOrderModel.setLightTableId(lightDeskInfoModel.getTermId());

                dbOrderModel.setLightTableName(this.lightDeskInfoModel.getTableNm());
            }
            else {
                dbOrderModel.setLightTableId("");

                dbOrderModel.setLightTableName("");
            }
        }

    }


    private void onClickOrderDone(boolean checkCoupon) {
        // Finish order. Needs clear permission on heavy orders and a valid order. A coupon that
        // brings the order to 0 asks first and re-enters with the check skipped. Balance paid by a
        // limited member finishes from the check's callback. Heavy orders and light orders without
        // input finish with isOrder true; light orders after input finish with false.
        PayQueryManager.getInstance().setPrePayScanCode(null);
        XLog.d("点击完成订单 orderModel=" + orderModel);
        if (!hasClearPermission()) {
            return;
        }

        if (!heavyActionWork.checkOrderModel(orderModel)) {
            return;
        }
        if (!checkCoupon) {
            if (AppCalcUtils.isCouponZero(orderDisCalcRspData)) {
                DialogUtils.showCouponZeroAlert(activity, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onClickOrderDone(true);
                    }
                });


                return;
            }
        }

        long payAmt = orderModel != null ? orderModel.getPayTypeAmt("YFK") : 0;
        if (payAmt > 0) {
            // A balance limit check that applies finishes the order from its callback
            if (isBalancePayStint(false, new Callback<VerityBalanceModel>() {
                @Override
                public void onCallback(boolean success, String code, VerityBalanceModel verityBalanceModel) {
                    if (!heavyActionWork.checkVerityBalanceModel(false, activity, verityBalanceModel)) {
                        return;
                    }

                    onWorkOrderDone(true);
                }
            })) {
                return;
            }
        }

        if (isHeavyOrder()) {
            onWorkOrderDone(true);
            return;
        }

        if (isNotInput()) {
            onWorkOrderDone(true);


        }
        else {
            selectInputData(false, new Callback<Object>() {
                @Override
                public void onCallback(boolean success, String errCode, Object o) {
                    onWorkOrderDone(false);


                }
            });
        }


    }

    private void onPayDonePrintTicket(boolean isShowToast) {
        // Re-evaluates the print button; a hidden button means nothing is printed, with a toast
        // when asked.
        updateDonePrintTicket();
        if (payDonePrintTicketBtn.getVisibility() == View.GONE) {
            if (isShowToast) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_shu_ju_you_bian_hua_dqing_shao_deng_fa_qi_da_yin));
            }
            return;
        }
        heavyActionWork.orderConfirmPrint(isShowToast, orderModel, null);

    }

    private void requestConfirmOrder(PayTypeModel payTypeModel) {

        // Confirms the order with the server. Light carts must not be empty or consist of a single
        // item with a count of 0.
        if (!isHeavyOrder()) {
            List<CartProductModel> newCartList = ShopCartManager.getInstance().getNewProductList();
            if (newCartList.isEmpty()) {
                ActivityManager.getInstance().dismissDialog();
                AppInfoUtils.toastError("OrderPayView", I18nUtils.getString(R.string.payview_cart_empty));
                return;
            }
            if (newCartList.size() == 1 && newCartList.get(0).getCount() == 0) {
                ActivityManager.getInstance().dismissDialog();
                AppInfoUtils.toastError("OrderPayView", I18nUtils.getString(R.string.gou_wu_che_shang_pin_shu_liang_bu_zheng_que));
                return;
            }
        }


        // A confirm already in flight is refused.
        if (isOrderConfirming) {
            ActivityManager.getInstance().dismissDialog();
            AppInfoUtils.toastError("OrderPayView", I18nUtils.getString(R.string.ding_dan_chu_li_zhong_dqie_wu_zhong_fu_fa_qi_zhi_fu_i));
            return;
        }

        // Cash payment with nothing left to pay but times-card goods: finish the order directly
        if (selectPayTypeModel != null && selectPayTypeModel.isCashPay()) {
            if (orderDisCalcRspData.getOrderPayAmt() <= 0) {
                if (orderDisCalcRspData.getTimesCardDisData().getTimesCardDisGoodsAmt() > 0) {
                    onClickOrderDone(false);
                    return;
                }
            }
        }

        // Stored split data is cleared unless a bill is being paid or pre-printed.
        if (currentBillInfo == null) {
            if (tmpPrintBillInfo == null) {
                OrderBillManager.clearBillData(orderModel);
            }
        }

        // The print button follows the pay button's enabled state until the confirm returns.
        payDonePrintTicketBtn.setEnabled(payBtn.isEnabled());

        ActivityManager.getInstance().showDialog();
        OrderParams orderParams = new OrderParams();
        orderParams.logMsg = I18nUtils.getString(R.string.fa_qi_ding_dan_chuang_jian_gda_yin_yu_jie_dan);
        // The scan amount may be changed only outside a bill payment.
        orderParams.scanChangeAmt = scanChangeAmt && currentBillInfo == null;
        orderParams.setMealCode(mealCode);


        if (lightDeskInfoModel != null) {
            orderParams.setTableTalvatiaId(lightDeskInfoModel.getTermId());

            orderParams.setTableTermName(lightDeskInfoModel.getTableNm());
        }

        if (!LMAppConfig.isDeskBusi) {
            orderParams.setGuestsCount(getGuestsCount());

            if (dbOrderModel != null) {
                orderParams.setThirdOrderNo(dbOrderModel.getThirdOrderNo());
            }
        }
        // Outside multi-step mode no partial amount is sent, and refund orders send neither
        // partial nor cash amounts.
        if (!payExtCb.isChecked()) {
            partPayAmt = 0;
        }

        if (isRefundOrder()) {
            partPayAmt = 0;
            cashReceivedAmt = 0;
        }

        orderParams.setPrintConfirmTicket(printPreTicket);
        orderParams.setPayDonePrintTicket(payDonePrintTicket);
        orderParams.setPartPayAmt(partPayAmt);
        orderParams.setCashReceivedAmt(cashReceivedAmt);

        orderParams.isPrintInvoice = printInvoiceCb.isChecked();
        orderParams.isPrintTicket = printTicketCb.isChecked();

        // Pre-bill printing always asks for a ticket.
        if (printPreTicket) {
            orderParams.isPrintTicket = true;
        }

        // Light orders also count as changed when CartHelps finds the cart differs from the order.
        if (orderModel != null && !orderModel.isHeavyOrder()) {
            orderParams.setOrderChange(orderChange || CartHelps.isLightOrderChange(orderModel, orderDisCalcRspData));
        }
        // The account is kept only for credit payments.
        if (!payTypeModel.isCreditPay()) {
            selectAccountModel = null;
        }
        // A bill payment records its amount on the bill and attaches the bill to the order.
        if (currentBillInfo != null) {
            currentBillInfo.getBillModel().setPayAmt(partPayAmt);
            orderModel.currentPayBillModel = currentBillInfo.getBillModel();
        }

        isOrderConfirming = true;

        heavyActionWork.confirmOrder(payExtCb.isChecked(), payTypeModel, memberInfoModel,
                selectAccountModel, deskInfoModel, orderModel, orderParams, new OnDataListener<OrderModel>() {
                    @Override
                    public void callBack(HttpStatus<OrderModel> orderModelHttpStatus) {
                        // Flags and the bill to print are reset before the result is checked, so
                        // they clear on success and failure alike.
                        isOrderConfirming = false;
                        updateSubmitBtn();
                        payDonePrintTicketBtn.setEnabled(true);
                        payDonePrintTicket = false;
                        printPreTicket = false;


                        OrderBillInfoData printBillInfoData = tmpPrintBillInfo;
                        tmpPrintBillInfo = null;

                        if (!orderModelHttpStatus.success) {
                            // On failure the order is marked changed and the error shown: code
                            // 120005 as an alert, 300009 as a toast, others through the common
                            // handler. Codes 120005, 210000 and 300009 then reload the order,
                            // 120005 with status 03.
                            orderChange = true;

                            ActivityManager.getInstance().dismissDialog();

                            if ("120005".equals(orderModelHttpStatus.code)) {
                                DialogUtils.showAlert(activity, orderModelHttpStatus.msg, null);
                            }
                            else if ("300009".equals(orderModelHttpStatus.code)) {
                                AppInfoUtils.toast(orderModelHttpStatus.msg);
                            }
                            else {
                                ActivityManager.getInstance().handleHttpError(orderModelHttpStatus);
                            }

                            if ("120005".equals(orderModelHttpStatus.code)) {
                                queryOrderInfo(orderModelHttpStatus.code, orderParams.getOrderNo(), "03");
                            }
                            else if ("210000".equals(orderModelHttpStatus.code) || "300009".equals(orderModelHttpStatus.code)) {
                                queryOrderInfo(orderModelHttpStatus.code, orderParams.getOrderNo(), null);
                            }

                            return;
                        }
                        OrderModel newOrderModel = orderModelHttpStatus.obj;
                        // The customer's signature is saved against the confirmed order before the
                        // finished check.
                        saveTipSignatureToDb(newOrderModel);
                        if (overOrderModel(newOrderModel)) {
                            return;
                        }


                        // The confirmed order is applied with notification and listened to before
                        // payment or printing.
                        orderChange = false;
                        setNewOrderModel(newOrderModel, true);
                        setOrderListener();

                        confirmOrderBack(payTypeModel, orderParams, printBillInfoData);


                    }
                });

    }

    private void confirmOrderBack(PayTypeModel payTypeModel, OrderParams orderParams, OrderBillInfoData printBillInfo) {
        // After confirming: print-after-pay stops here. A pre-bill or bill print marks the order
        // for printing, records the amount under scte (bill total or amount left) and prints the
        // bill's split order or the whole order. Other confirms go on to payment.
        if (orderParams.isPayDonePrintTicket()) {
            ActivityManager.getInstance().dismissDialog();
            return;
        }

        if (orderParams.isPrintConfirmTicket() || printBillInfo != null) {
            ActivityManager.getInstance().dismissDialog();
            AppCalcUtils.updateOrderGroupList(orderModel, orderDisCalcRspData);

            orderModel.needPrint = true;

            heavyActionWork.checkSecondOrderNo(orderModel, orderParams.getPartPayAmt(), I18nUtils.getString(R.string.orderpayview_yu_jie_dan));

            if (printBillInfo != null) {
                SqliteProductManager.getInstance().saveOrUpdateMultiPayModel(orderModel.getOrderNo(), printBillInfo.getTotalPayAmt(), "scte");
                // The bill's order is looked up by bill number in the split of the current order.
                OrderModel printBillOrderModel = (OrderModel) OrderBillManager.split2Order(orderModel, null, false).get(printBillInfo.getBillNo());
                if (printBillOrderModel != null) {
                    printBillOrderModel.needPrint = true;
                    PrintManager.getInstance().printOrder(printBillOrderModel, false);
                }

            }
            else {
                SqliteProductManager.getInstance().saveOrUpdateMultiPayModel(orderModel.getOrderNo(), orderDisCalcRspData.getOrderPayAmt(), "scte");
                PrintManager.getInstance().printOrder(orderModel, 1, false);

            }

            AppInfoUtils.toast(I18nUtils.getString(R.string.yi_fa_qi_da_yin_yu_jie_dan_i));

        }
        else {
            orderGoPay(payTypeModel, orderParams.getPartPayAmt(), orderParams);
        }
    }

    /**
     * ================支付=========================
     **/
    private void orderGoPay(final PayTypeModel payTypeModel, long payAmt,
                            final OrderParams orderParams) {
        // Starts the payment. A bill payment uses the bill's second order number; the account id
        // is cleared unless a credit account was picked. Recharge parameters apply only with a
        // member and hide the order pay QR. The tip share for this amount and the amount left as
        // maximum go with the request.
        if (currentBillInfo != null) {
            orderModel.secondOrderNo = currentBillInfo.getBillModel().getSecondOrderNo();
        }
        heavyActionWork.checkSecondOrderNo(orderModel, payAmt, "OrderPayView saasGoPay");
        orderModel.setAccountId("");
        if (selectAccountModel != null) {
            orderModel.setAccountId(selectAccountModel.getId() + "");
        }
        final OrderGoPayParams goPayParams = new OrderGoPayParams(orderModel, memberInfoModel, payAmt);
        if (memberInfoModel != null && rechargeParams != null) {
            goPayParams.setRechargePayParam(rechargeParams);
            LoginCtrl.getInstance().getUserModel().hideOrderPayQr();
        }
        goPayParams.serviceTip = AppCalcUtils.getPartPayServiceTip(payAmt, orderDisCalcRspData, orderModel, currentBillInfo);
        goPayParams.maxPayAmt = getOrderPayAmt();
        goPayParams.dismissDialog = false;
        goPayParams.setPayTypeModel(false, payTypeModel);
        // The branches are tested in this order: face (the cart's face button), balance, POS or
        // scan list, credit, then all others. Only the last branch copies the pay id into
        // goPayParams.payType.
        if (aliFacePay) {//刷脸支付
            // The face flag is one-shot and cleared before paying.
            aliFacePay = false;
            goPayParams.isAliFacePay = true;
            heavyActionWork.orderPayWithFace(activity, goPayParams, null);
        } else if (payTypeModel.isBalance()) {//余额支付
            // A successful balance payment refreshes the member card.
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
                // Tip share for a changed scan amount, floored at 0 and also handed to
                // PayQueryManager.
                private void updateScanServiceTip(long payAmt) {
                    goPayParams.serviceTip = Math.max(0, AppCalcUtils.getPartPayServiceTip(payAmt, orderDisCalcRspData, orderModel, currentBillInfo));
                    PayQueryManager.getInstance().setServiceTip(goPayParams.serviceTip);
                }

                @Override
                public void callback(String scanQrcode, ScanQrcodeDialog scanQrcodeDialog) {
                }

                @Override
                public void onTipChanged() {
                    // A tip change in the scan dialog reapplies tips, then refreshes the maximum
                    // and the tip for the current partial amount.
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
                    // Closing the scan dialog outside a bill payment disallows a
                    // pay-type-restricted tip and recalculates.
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
            // Other pay types send their id; meal-assist goes through the card lookup, the rest
            // pay directly and refresh records with recalculation on success.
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
        // Member entry, refused during a split. With a member, quick pay opens its dialog and
        // otherwise the member dialog opens. Without one, member data resets and the input dialog
        // opens for the order number, or 0.
        if (heavyActionWork.isBillSplitToast(orderModel)) return;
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
        // A member with defaultCardShopFlag whose pre card number the order reports as an error
        // cannot be mixed in. The first choice refunds the order's YFK payment in full and then
        // clears the member; the second clears it at once. Without a YFK record a manual refund is
        // asked for.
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

    private void inputMemberUpdate(boolean isFastPay, MemberInfoModel model) {
        // Applies the looked-up member. Quick pay marks the change and returns, leaving
        // updateShopCart to refresh and open the quick pay dialog. A non-HR member with the
        // discount page on is set on the calculator with level prices and the page takes over;
        // otherwise the member is applied and sent to the server.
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
        // Member discount dialog, skipped during a split or for an absent or HR member. A change
        // applies the member with recalculation and rebuilds the balance pay type; when opened
        // from a lookup the server is updated too.
        if (heavyActionWork.isBillSplitToast(orderModel)) return;
        MemberInfoModel memberModel = AppCalcManager.getInstance().getMemberInfoModel();
        if (memberModel == null || memberModel.isHRMember()) return;
        MemberOrderDialog dialog = new MemberOrderDialog();
        dialog.setMemberInfoModel(isQuery, null, memberModel, orderModel);
        dialog.setOnMemberListener(new MemberOrderDialog.OnMemberListener() {
            @Override
            public void onMemberDisAmtChange(MemberInfoModel change) {
                setMemberInfoModel(change, true);
                //重新生成支付配置
                checkMemberPayType(true);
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
        // Sends the order's member change without waiting for the result.
        DataManager.getInstance().orderMemberChange(orderModel, memberInfoModel, null);
    }

    /**
     * 会员快捷支付
     */
    private void showFastPayDialog() {
        // Quick member payment. A times card covering everything finishes the order; otherwise
        // nothing left sends the cashier back to the pay view. Else the dialog asks; the member
        // card refreshes either way and success continues with the balance check.
        isShowFastPay = false;
        OrderDisCalcRspData orderDisCalcRspData = AppCalcManager.getInstance().getOrderDisCalcRspData();
        long amt = orderDisCalcRspData.getOrderPayAmt();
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
        // Card swipe payment: needs new cart products, looks the member up by card, applies the
        // first result and pays by balance unless a times card already brought the amount to 0.
        if (!ShopCartManager.getInstance().hasNewProduct()) {//检查是否有新商品
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_jia_gou_shang_pin_i));
            return;
        }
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
                if (status.obj.isEmpty()) {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_cha_xun_dao_yong_hu_xin_xi_i));
                    return;
                }
                isMemberChange = true;
                MemberInfoModel model = status.obj.get(0);
                AppCalcManager.getInstance().resetMemberData();
                AppCalcManager.getInstance().defaultMemberConfig();
                firstMemberDisType(model, false, true);
                OrderDisCalcRspData orderDisCalcRspData = AppCalcManager.getInstance().getOrderDisCalcRspData();
                long amt = orderDisCalcRspData.getOrderPayAmt();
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

    private void checkBalanceFastPay(final MemberInfoModel model) {
        // Balance quick pay: the YFK pay type must pass isCanPay and the confirm check;
        // verification may continue asynchronously, so false here ends this path.
        PayTypeModel payType = payTypeHashMap.get("YFK");
        if (!isCanPay(payType) || !heavyActionWork.isCanConfirmOrder(orderModel, payType, orderDisCalcRspData)) {
            ActivityManager.getInstance().dismissDialog();
            return;
        }
        if (!fastBalanceVerity(model, payType)) {
            return;
        }
        selectPayTypeModel = payType;
        startFastOrderPay(payType);
    }

    //余额支付验证
    private boolean fastBalanceVerity(final MemberInfoModel info, final PayTypeModel payType) {
        // Returns true when no verification is needed. A balance below 1 stops. Verification is
        // needed as the member requires, or when SMS codes are on and more than 6 * 3600 has
        // passed since the last verify in currentTimeMillis units. After verifying, the time is
        // stored and payment starts from the callback, so false is returned.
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
        if (!isMemberPayVerity) {//免密账号
            return true;
        }
        info.isCustomerbefourPay = true;
        //余额支付验证
        DialogUtils.showVipVerifyDialog(activity, info, payAmt, new VipVerifyListener() {
            @Override
            public void callback(String message, boolean isSuc, boolean isCancel) {
                if (!isSuc || isCancel) {
                    ActivityManager.getInstance().dismissDialog();
                    return;
                }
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
        return false;
    }

    /**
     * 退出会员
     */
    public void exitMember() {
        // Refused during a split; after confirmation the member is cleared including its cache.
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
        // Sets the member and redraws the card; clearing the member also drops recharge
        // parameters. With isRefresh the calculation reruns through the cart.
        this.memberInfoModel = memberInfoModel;
        if (memberInfoModel == null) {
            rechargeParams = null;
        }
        refreshMemberUI();
        //重新计算订单
        if (isRefresh) {
            refreshMemberWithCart(memberInfoModel);
        }
    }

    private void firstMemberDisType(MemberInfoModel memberInfoModel, boolean isShowFastPay) {
        // Applies a member with the card redraw (isCheckMember true).
        firstMemberDisType(memberInfoModel, isShowFastPay, true);
    }

    private void firstMemberDisType(MemberInfoModel memberInfoModel, boolean isShowFastPay, boolean isCheckMember) {
        // With member discount types the calculator's first-query and first-calculation flags are
        // set. isCheckMember true redraws the card without recalculating; false sets only the
        // field. The balance pay type follows and the cart is notified.
        this.isShowFastPay = isShowFastPay;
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
        // Fills the member card: the phone is masked when the mask permission holds, and HR
        // members show no level or balance. The member, or null, is also posted to the customer
        // screen.
        if (memberInfoModel != null) {
            noCustomerView.setVisibility(View.GONE);
            customerInfoView.setVisibility(View.VISIBLE);
            customerNameTv.setText(memberInfoModel.getShowName());
            //手机号部分加*
            customerCardNoTv.setText(AppPermissionHelps.checkPermission(PermissionAction.PA_VIP_PHONE_MASK) ? StringHelp.keepPhoneScreat(memberInfoModel.getPhone()) : memberInfoModel.getPhone());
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
            EventBusHelp.post(new ModelMessage(MessageType.PRESENTATION_VIP_INFO_SHOW, new PresentationVipInfoModel(memberInfoModel)));
        } else {
            noCustomerView.setVisibility(View.VISIBLE);
            customerInfoView.setVisibility(View.GONE);
            //会员二屏变化
            EventBusHelp.post(new ModelMessage(MessageType.PRESENTATION_VIP_INFO_SHOW, null));
        }
    }


    /**
     * 重置支付方式选中状态
     */
    public void resetPayTypeSelected(boolean isNotify, boolean isDefault) {
        // Clears the selection; each pay type stays marked only when a group pay of its id is
        // applied. isDefault reapplies the configured default and isNotify redraws.
        if (selectPayTypeModel != null) {
            selectPayTypeModel.check = false;
        }
        selectPayTypeModel = null;
        for (PayTypeModel model : payTypeList) {
            model.check = AppCalcManager.getInstance().hasGroupPayType(model.getPayId()) ? true : false;
        }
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
        // The configured default pay type is selected unless multi-step mode is on or no default
        // is configured.
        if (payExtCb.isChecked()) return;
        if (TextUtils.isEmpty(SSAppConfig.getGeneralConfig().getDefaultPayType())) return;
        PayTypeModel payType = payTypeHashMap.get(SSAppConfig.getGeneralConfig().getDefaultPayType());
        if (payType != null) {
            payType.check = true;
            selectPayTypeModel = payType;
        }
    }

    private void refreshPayList() {
        // Reloads pay types into the list and map and records whether scte exists.
        AppWorkManager.getInstance().loadPayTypeList(payTypeList, payTypeHashMap);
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
        // Reloads pay types and rebuilds the balance entry; the flag only decides whether the
        // selection is reset.
        refreshPayList();
        checkMemberPayType(isCalcDisOrder);
    }

    public void updateShopCart() {
        // Cart change from MSG_VIEW_SHOW. Marks the order changed; light carts drop a blank or
        // single-space meal code with its input flag and set the first calculation flag. No order
        // and no new products clear order discounts. A pending member change refreshes at once,
        // otherwise the refresh is debounced.
        orderChange = true;
        if (!LMAppConfig.isDeskBusi) {
            if (TextUtils.isEmpty(mealCode) || " ".equals(mealCode)) {
                isIgnoreInput = false;
                mealCode = "";
            }
            AppCalcManager.getInstance().setFirstOrderCalc(true);
        }
        if (orderModel == null && !ShopCartManager.getInstance().hasNewProduct()) {
            AppCalcManager.getInstance().clearOrderDiscount();
        }
        if (isMemberChange) {
            isMemberChange = false;
            handler.removeMessages(MSG_UPDATE_AMT);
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
        // Ignored while loading.
        if (isLoading) return;
        handler.removeMessages(MSG_UPDATE_AMT);
        // Debounce: any pending MSG_UPDATE_AMT is dropped and one is re-posted. Calls within 300 ms
        // (non-desk mode, not immediate) or 10 ms collapse into a single recalculation.
        long time = immediately ? 10 : (!LMAppConfig.isDeskBusi ? 300 : 10);
        handler.sendEmptyMessageDelayed(MSG_UPDATE_AMT, time);
    }

    public void refreshMemberWithCart(MemberInfoModel memberInfoModel) {
        // Member change with recalculation: with new cart products it goes through the cart
        // notification, otherwise the panel refreshes directly.
        resetZeroQuickOnDisChange();
        AppCalcManager.getInstance().setMemberInfoModel(memberInfoModel);
        if (ShopCartManager.getInstance().hasNewProduct()) {
            ShopCartManager.getInstance().notifyChange();
        } else {
            refreshOrderAll();
        }
    }

    public void refreshOrderAll() {
        // Full recalculation with the member and order, then the discount list, member line,
        // amounts and coupon pay types are repainted; an empty pay type list is loaded first.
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
        // Recalculation under the normal wipe rule.
        calcOrderAmt(false);
    }

    /**
     * 副屏小费配置变更回调，主屏重算小费
     *
     * @param tipData 百分比字符串；customAmt>0 时可为空
     * @param customAmt 用户输入的固定金额；<=0 表示按百分比
     */
    public void onPresentationTipChanged(String tipData, long customAmt) {
        // Tip change from the customer screen. Tip calculation is enabled first; with no current
        // and no shop config it returns there. A fixed amount above 0 wins and clears the
        // percentage, else a non-empty tipData sets the percentage, else tips are disallowed.
        // Cached split-bill tips are cleared before recalculating.
        XLog.d("[主屏小费] 收到副屏小费变更 tipData="+tipData+" customAmt="+customAmt);
        AppCalcManager.getInstance().setCalcTipEnabled(true);
        TipConfigModel tipConfigModel = AppCalcManager.getInstance().getCurrentTipConfig();
        if (tipConfigModel == null) {
            TipConfigModel shopConfig = AppCalcManager.getInstance().getShopTipConfigModel();
            if (shopConfig == null) {
                return;
            }
            tipConfigModel = CopyBeanUtils.copyTipConfigModel(shopConfig);
            AppCalcManager.getInstance().setCurrentTipConfig(tipConfigModel);
        }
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
        OrderBillManager.getInstance().clearTipFeeCache();
        calcOrderAmt();
        OrderDisCalcRspData rsp = AppCalcManager.getInstance().getOrderDisCalcRspData();
        XLog.d("[主屏小费] 小费重算完成 tipAmt=" + (rsp != null ? rsp.getTipAmt() : -1)
                + " orderPayAmt=" + (rsp != null ? rsp.getOrderPayAmt() : -1));
    }

    /**
     * 副屏签名完成回调，缓存签名，并继续等待中的支付或提示发起支付
     */
    public void onPresentationSignatureDone(String signatureBase64) {
        // Signature from the customer screen, cached for the next confirmed order. When a payment
        // waits, its state is read into locals and cleared before resuming: a quick payment
        // resumes with skipTipSelectOnce set, through the cash keypad if it came from there; a
        // grid payment resumes after its earlier verification. Without a wait the cashier is told
        // to start payment while the panel is visible.
        XLog.d("[主屏小费] 收到副屏确认签名 waitingTipSelect="+waitingTipSelect
                + " hasSignature=" + !TextUtils.isEmpty(signatureBase64)
                + " pendingPayId=" + (pendingTipPayTypeModel != null ? pendingTipPayTypeModel.getPayId() : ""));

        tipSignatureBase64 = signatureBase64;
        if (waitingTipSelect) {
            waitingTipSelect = false;
            PayTypeModel pendingAccount = pendingTipPayTypeModel;
            pendingTipPayTypeModel = null;
            boolean isFastPay = fastPayWaitingTip;
            PayTypeModel cashResumeAccount = cashTipResumePayType;
            fastPayWaitingTip = false;
            cashTipResumePayType = null;
            dismissTipSelectWaitingDialog();
            if (pendingAccount != null) {
                if (isFastPay) {
                    skipTipSelectOnce = true;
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
        // Stores the signature for the order; the cached copy is dropped only after a successful
        // save, so a failed save keeps it for the next confirm.
        if (TextUtils.isEmpty(tipSignatureBase64) || model == null) return;
        try {
            SqliteProductManager.getInstance()
                    .saveOrUpdateOrderSignature(model.getOrderNo(), model.getThirdOrderNo(), tipSignatureBase64);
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
        // A discount count change drops the manual wipe, resets the wipe rule, updates the
        // discount in the calculator and repaints.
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
        // Cashier discount: type 1 applies a rate, other types an amount, with the reason; the
        // manual wipe is dropped and amounts recalculate.
        resetZeroQuickOnDisChange();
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
        // isCanNotWipe true makes updateZeroType use the shop's wipe method whatever the pay type.
        updateZeroType(isCanNotWipe);
        refreshPayAmt();
    }

    private void refreshPayAmt() {
        // Recalculates with the order and repaints; unlike refreshOrderAll, the member is not
        // passed in here.
        AppCalcManager.getInstance().orderCalc(orderModel);
        orderDisCalcRspData = AppCalcManager.getInstance().getOrderDisCalcRspData();
        updatePayAmtUI();
    }

    private void updateZeroType(boolean isCanNotWipe) {
        // 如果当前有手动快速抹零的金额，则使用手动的抹零金额
        if (!TextUtils.isEmpty(zeroQuickType)) {
            if ("09".equals(zeroQuickType)) {
                // The custom amount is clamped to the current base: 80 picked with a base now of
                // 50 gives 50.
                zeroQuickAmt = Math.min(zeroQuickAmt, getWipeZeroBaseAmt());
            }
            AppCalcManager.getInstance().setWipeZeroType(zeroQuickType);
            AppCalcManager.getInstance().setWipeZeroAmt(zeroQuickAmt);
            return;
        }
        // 参数为 true 或所有支付方式抹零时使用店铺抹零方式；仅现金抹零时只对现金支付生效
        String wipeZeroType = null;
        if (isCanNotWipe || SSAppConfig.getShopConfig().isPayZeroWiping()) {
            wipeZeroType = SSAppConfig.getShopConfig().getZeroWipingMethod();
        } else if (SSAppConfig.getShopConfig().isCashZeroWiping() && selectPayTypeModel != null && selectPayTypeModel.isCashPay()) {
            wipeZeroType = SSAppConfig.getShopConfig().getZeroWipingMethod();
        }
        // The amount is reset to 0, so only the method decides the wipe.
        AppCalcManager.getInstance().setWipeZeroType(wipeZeroType);
        AppCalcManager.getInstance().setWipeZeroAmt(0L);
    }

    private void refreshZeroAmt() {
        // Recalculates under the normal wipe rule.
        updateZeroType(false);
        refreshPayAmt();
    }

    private void showZeroWipeMenu() {
        // Wipe popup with options built from the wipe base and shop method; a call while it shows
        // closes it. The quick row toggle is saved to preferences and the row redrawn.
        if (orderDisCalcRspData == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_mo_ling_de_jin_e));
            return;
        }
        if (zeroWipePop != null && zeroWipePop.isShowing()) {
            dismissZeroWipeMenu();
            return;
        }
        WipeZeroPopupWindow window = new WipeZeroPopupWindow(
                orderZeroView,
                WipeZeroOptionHelper.create(getWipeZeroBaseAmt(), SSAppConfig.getShopConfig().getZeroWipingMethod()),
                getEffectZeroType(),
                SharedPreferencesUtil.get(SP_KEY_ZERO_QUICK_SHOW, false),
                isChecked -> {
                    SharedPreferencesUtil.put(SP_KEY_ZERO_QUICK_SHOW, isChecked);
                    updateZeroQuickUI();
                },
                this::selectZeroOption
        );
        zeroWipePop = window;
        window.show(orderZeroView);
    }

    private void selectZeroOption(WipeZeroOptionHelper.Option option) {
        // The custom option asks for an amount; the others apply their preset amount and type.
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
        // Custom wipe keypad (type 6) bounded by the wipe base, prefilled with a previous custom
        // amount; a base of 0 or less toasts instead.
        long dis = getWipeZeroBaseAmt();
        if (dis <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_mo_ling_de_jin_e));
            return;
        }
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
        // Applies a manual wipe, skipped without a calculation or during a split. The amount is
        // clamped to the base: a 50 option on a base of 37 wipes 37. A base of 0 or less, an
        // amount of 0 or a negative custom amount is refused. The calculator gets type 09 and the
        // picked type is kept for display.
        if (orderDisCalcRspData == null) return;
        if (heavyActionWork.isBillSplitToast(orderModel)) return;
        long dis = getWipeZeroBaseAmt();
        amount = Math.min(amount, dis);
        if (dis <= 0 || amount == 0 || ("09".equals(type) && amount < 0)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_mo_ling_de_jin_e));
            return;
        }
        zeroQuickType = "09";
        zeroQuickUiType = type;
        zeroQuickAmt = amount;
        AppCalcManager.getInstance().setWipeZeroType(zeroQuickType);
        AppCalcManager.getInstance().setWipeZeroAmt(zeroQuickAmt);
        refreshPayAmt();
    }

    private void clearZeroQuickState() {
        // Drops the manual wipe and closes its popup; the shop wipe type is left for
        // updateZeroType to set.
        zeroQuickType = null;
        zeroQuickUiType = null;
        zeroQuickAmt = 0;
        AppCalcManager.getInstance().setWipeZeroAmt(0L);
        dismissZeroWipeMenu();
    }

    private void resetZeroQuickOnDisChange() {
        // Discount changes void a manual wipe and reset the shop rule without recalculating; the
        // callers recalculate.
        if (TextUtils.isEmpty(zeroQuickType)) return;
        clearZeroQuickState();
        updateZeroType(false);
    }

    private void resetZeroQuickOnCheckout() {
        // On checkout a manual wipe is voided and amounts recalculate when there is an order.
        if (TextUtils.isEmpty(zeroQuickType)) return;
        clearZeroQuickState();
        updateZeroType(false);
        if (orderModel == null) return;
        refreshPayAmt();
    }

    private void resetZeroQuickOnReturn() {
        if (TextUtils.isEmpty(zeroQuickType)) return;
        clearZeroQuickState();
        if (orderDisCalcRspData == null || orderModel == null) return;
        updateZeroType(false);
        refreshPayAmt();
    }

    private long getWipeZeroBaseAmt() {
        // What a wipe may take: getCurrentDisAmt plus tip plus the wipe already applied, plus
        // extra tax less free inclusive tax when the shop wipes tax, floored at 0. With 1234, a
        // tip of 100 and a wipe of 34 the base is 1368.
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
        // Quick wipe row: hidden without a calculation, when switched off, when the shop turns
        // wipe-zero off or the order is split. Enabled options become chips with the active type
        // highlighted; a click rebuilds the options so the current base sets the amount.
        if (zeroQuickLayout == null) return;
        if (orderDisCalcRspData == null) {
            zeroQuickLayout.setVisibility(GONE);
            return;
        }
        boolean isSplitOrder = orderModel != null && orderModel.isBillSplitPay();
        if (!SharedPreferencesUtil.get(SP_KEY_ZERO_QUICK_SHOW, false)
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
        // Active option: the manual pick, else the shop method when a wipe amount is applied, else
        // null.
        if (!TextUtils.isEmpty(zeroQuickType)) return zeroQuickUiType;
        if (orderDisCalcRspData != null && orderDisCalcRspData.getWipeZeroDisAmt() != 0) {
            return SSAppConfig.getShopConfig().getZeroWipingMethod();
        }
        return null;
    }

    private void resetPayAmt() {
        // Blanks the amount rows; the quick wipe row is hidden in every case, and the rest is
        // skipped when the pay and pay-first values are already empty.
        if (zeroQuickLayout != null) {
            zeroQuickLayout.setVisibility(GONE);
        }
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

    private void updateMemberDisAmt() {
        // Member discount row: member discount, coupon discount and times-card deduction added
        // together, with a text line for each part that applies.
        OrderDisCalcRspData disCalcRspData = AppCalcManager.getInstance().getOrderDisCalcRspData();
        if (disCalcRspData == null) {
            return;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        long discountAmt = disCalcRspData.getMemberDisData().getMemberDisAmt() + disCalcRspData.getCouponDisData().getCouponTotalDisAmt();
        /*
        次卡抵扣
         */
        if (disCalcRspData.getTimesCardDisData() != null && disCalcRspData.getTimesCardDisData().getTimesCardDisGoodsAmt() > 0) {
            long timesCardDisAmt = disCalcRspData.getTimesCardDisData().getTimesCardDisGoodsAmt();
            if (ssb.length() > 0) {
                ssb.append("\n");
            }
            ssb.append(I18nUtils.getString(R.string.ci_ka_di_kou) + StringHelp.formatSymbolMoneyFen(timesCardDisAmt));
            discountAmt += timesCardDisAmt;
        }
        if (disCalcRspData.getMemberDisData().getMemberDisAmt() > 0) {
            int disCount = disCalcRspData.getMemberDisData().getMemberDisType();
            //折扣
            ssb.append(ConstHelps.getMemberDiscountTypeStr(disCount) + "  ");

            StringHelp.hignStr(ssb, StringHelp.formatSymbolMoneyFen(disCalcRspData.getMemberDisData().getMemberDisAmt())
                    , textColor);
        }
        if (disCalcRspData.getCouponDisData().getCouponTotalDisAmt() > 0) {
            //券
            if (ssb.length() > 0) {
                ssb.append("\n");
            }
            ssb.append(AppCalcManager.getInstance().getSelectVaildCouponNames());
        }

        if (ssb.length() > 0) {
            memberDisAmtInfoTv.setText(ssb);
            memberDisAmtInfoTv.setVisibility(View.VISIBLE);
        } else {
            memberDisAmtInfoTv.setVisibility(View.GONE);
        }

        memberDisAmtTv.setValue(StringHelp.getDisAmtPre(discountAmt) + StringHelp.formatSymbolMoneyFen(Math.abs(discountAmt)));
    }


    private void updatePayAmtUI() {
        // Repaints from the latest calculation, then updates records, buttons, the cache, the desk
        // state and other listeners.
        AppCalcManager calcManager = AppCalcManager.getInstance();
        updateTipChargeModeUI();
        orderDisCalcRspData = calcManager.getOrderDisCalcRspData();
        if (orderDisCalcRspData == null) {
            updateZeroQuickUI();
            return;
        }
        // While bills are split, their totals are updated from this calculation; if the bills'
        // wipe differs from the cart's, the order is recalculated once more.
        if (billListDialog != null && !OrderBillManager.getInstance().getBillPayMap().isEmpty()) {
            //购物车详单算出来的抹零是否与 分账单计算的抹零金额
            long zeroAmt = orderDisCalcRspData.getWipeZeroDisAmt();
            OrderBillManager.getInstance().updateOrderModel(this.orderModel, orderDisCalcRspData);
            if (orderModel.getBillWipeZeroAmt() != zeroAmt) {
                //不相等
                calcManager.orderCalc(orderModel);
                orderDisCalcRspData = calcManager.getOrderDisCalcRspData();
            }
        }
        // A manual wipe that left a negative amount is dropped and the repaint reruns through
        // refreshPayAmt.
        if (!TextUtils.isEmpty(zeroQuickType) && orderDisCalcRspData.getShouldPayAmt() < 0) {
            //这时候抹零变负数了
            clearZeroQuickState();
            updateZeroType(false);
            refreshPayAmt();
            return;
        }

        // The face device shows the amount for retail carts and stops for desk business.
        if (LMAppConfig.isDeskBusi) {
            //如果是桌位则不播报
            WxFacePayManager.getInstance().stopAlipayTouchCustomer();
        } else {
            WxFacePayManager.getInstance().startAlipayTouchCustomer(getCartUuid(), orderDisCalcRspData.getOrderPayAmt());
        }

        orderAmtTv.setValue(StringHelp.formatSymbolMoneyFen(orderDisCalcRspData.getOrderTotalAmt()));
        orderAmtTv.setRightActionVisibility(orderModel == null || orderModel.getOrderNo() <= 0 ? View.GONE : View.VISIBLE);
        cashierDiscountTv.setValue(StringHelp.formatPriceDiscount(orderDisCalcRspData.getWholeOrderDisData().getDiscount()));

        long disAmt = orderDisCalcRspData.getWholeOrderDisData().getWholeOrderDisAmt();
        orderDisAmtTv.setValue(StringHelp.getDisAmtPre(disAmt) + StringHelp.formatSymbolMoneyFen(Math.abs(disAmt)));
        needPayAmt = orderDisCalcRspData.getNeedPayAmt();
        befourPayAmtTv.setValue(StringHelp.formatSymbolMoneyFen(orderDisCalcRspData.getNeedPayAmt()));
        boolean canTip;
        TipConfigModel tipConfigModel = AppCalcManager.getInstance().getCurrentTipConfig();
        // The tip row shows whenever the shop has a tip config; its left button needs a current
        // config that covers all pay types, or no current config.
        if (AppCalcManager.getInstance().getShopTipConfigModel() != null) {
            canTip = true;
        } else {
            canTip = false;
        }
        setTipRowVisibility(canTip ? View.VISIBLE : View.GONE);

        if (canTip) {
            if ((tipConfigModel == null) || tipConfigModel.isAllPayTypeUsed()) {
                tipPayAmtTv.setLeftBtnVisibility(View.VISIBLE);
            } else {
                tipPayAmtTv.setLeftBtnVisibility(View.INVISIBLE);
            }
        } else {
            tipPayAmtTv.setLeftBtnVisibility(View.INVISIBLE);
        }

        tipPayAmtTv.setValue(StringHelp.formatSymbolMoneyFen(orderDisCalcRspData.getTipAmt()));
        payAmtTv.setValue(StringHelp.formatSymbolMoneyFen(orderDisCalcRspData.getOrderPayAmt()));

        long fixPriceAmt = orderDisCalcRspData.getFixedPriceTotalAmt();
        long notDisPriceAmt = orderDisCalcRspData.getNotDisPriceTotalAmt();
        // Fixed-price and no-discount totals are shown in red; the no-discount total is added only
        // when it differs from the fixed-price one.
        if (fixPriceAmt > 0 || notDisPriceAmt > 0) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            if (fixPriceAmt > 0) {
                sb.append(I18nUtils.getString(R.string.gu_jia_jin_e_b));
                StringHelp.hignStr(sb, StringHelp.formatSymbolMoneyFen(fixPriceAmt), Color.RED);
            }
            if (fixPriceAmt != notDisPriceAmt && notDisPriceAmt > 0) {
                sb.append("\t");
                sb.append(I18nUtils.getString(R.string.zhe_kou_bu_da_zhe_jin_e_b));
                StringHelp.hignStr(sb, StringHelp.formatSymbolMoneyFen(notDisPriceAmt), Color.RED);
            }
            fixAmtTv.setText(sb);
            fixAmtTv.setVisibility(View.VISIBLE);
        } else {
            fixAmtTv.setText("");
            fixAmtTv.setVisibility(View.GONE);
        }

        SpannableStringBuilder zeroSbuiler = new SpannableStringBuilder();

        long integralDisAmt = orderDisCalcRspData.getIntegralDisData().getIntegralDisAmt();
        if (integralDisAmt > 0) {
            //整单积分抵扣
            zeroSbuiler.append(I18nUtils.getString(R.string.ji_fen_you_hui_1));
            StringHelp.hignStr(zeroSbuiler, StringHelp.formatSymbolMoneyFen(-integralDisAmt), textColor);
        }

        long zeroAmt = orderDisCalcRspData.getWipeZeroDisAmt();

        // A negative wipe shows with a plus and a positive one with a minus.
        if (zeroAmt != 0) {
            if (zeroSbuiler.length() > 0) {
                zeroSbuiler.append("\n");
            }
            zeroSbuiler.append(I18nUtils.getString(R.string.mo_ling_jin_e_1));
            StringHelp.hignStr(zeroSbuiler, (zeroAmt < 0 ? "+" : "-") + StringHelp.formatSymbolMoneyFen(Math.abs(zeroAmt)), textColor);
        }

        if (zeroAmt != 0) {
            String zr_str = I18nUtils.getString(R.string.che_xiao);
            payAmtTv.setRightActionText(zr_str);
        } else {
            String zr_str = I18nUtils.getString(R.string.mo_ling);
            payAmtTv.setRightActionText(zr_str);
        }

        if (zeroSbuiler.length() > 0) {
            zeroPointTv.setText(zeroSbuiler);
            zeroPointTv.setVisibility(View.VISIBLE);
        } else {
            zeroPointTv.setVisibility(View.GONE);
        }

        // For heavy desk orders the desk state keeps the amount left and the order.
        if (deskInfoModel != null) {
            if (isHeavyOrder()) {
                DeskStateModel deskStateModel = DeskStateManager.getInstance().getDeskStateModel(deskInfoModel.getTermId());
                deskStateModel.waitPayAmt = orderDisCalcRspData.getOrderPayAmt();
                deskStateModel.updateOrderModel(this.orderModel);
            }
        }

        taxFeeAdapter.setDataList(orderDisCalcRspData.getTaxList());
        updateCurrencyInfo(orderDisCalcRspData.getOrderPayAmt());
        taxInDisAmtTv.setValue("-" + StringHelp.formatSymbolMoneyFen(orderDisCalcRspData.getTotalFreeIncTaxAmt()));
        taxInDisAmtTv.setVisibility(orderDisCalcRspData.getTotalFreeIncTaxAmt() <= 0 ? View.GONE : View.VISIBLE);

        if (orderDisCalcRspData.getSpecialWholeDisData() != null) {
            //老年抵扣
            oldWeakDisAmtTv.setValue("-" + StringHelp.formatSymbolMoneyFen(orderDisCalcRspData.getSpecialWholeDisData().getWholeOrderDisAmt()));
        } else {
            oldWeakDisAmtTv.setValue(StringHelp.formatSymbolMoneyFen(0L));
        }
        updateZeroQuickUI();
        updateGroupList(orderDisCalcRspData.getGroupPayDisData());
        /*
        刷新支付记录
         */
        updateOrderPayList();
        updateSubmitBtn();
        /**
         * 缓存数据
         */
        cacheData();
        debugOrderNo();
        // Other views hear that amounts were recalculated, and the scan amount is updated.
        EventBusHelp.post(new ModelMessage(MessageType.APP_CALC_ORDER, deskInfoModel));
        PayQueryManager.showScanAmt(orderDisCalcRspData.getOrderPayAmt());
    }

    private void updateCurrencyInfo(long orderPayAmt) {
        // Amount left in each configured currency. Hidden with no currency pay types, no rates or
        // 0 left. Each line reads pay name (1 base = rate target) with the converted value, sign
        // first and the currency symbol when known; currencies without a rate are skipped.
        if (currencyLayout == null) {
            return;
        }
        HashMap<String, PayTypeModel> currencyPayTypeMap = DataManager.getInstance().getCurrencyPayTypeMap();
        HashMap<String, ExchangeRateConfig> currencyConfigMap = DataManager.getInstance().getCurrencyConfigMap();
        if (currencyPayTypeMap.isEmpty() || currencyConfigMap.isEmpty() || orderPayAmt == 0) {
            if (currencyLayout.getVisibility() == View.GONE) {
                return;
            }
            currencyLayout.setVisibility(View.GONE);
            return;
        }
        HashMap<String, CurrencyModel> currencyMapMap = DataManager.getInstance().getCurrencyMapMap();
        StringBuilder sbName = new StringBuilder();
        StringBuilder sbValue = new StringBuilder();
        for (Map.Entry<String, PayTypeModel> entry : currencyPayTypeMap.entrySet()) {
            String currency = entry.getKey();
            PayTypeModel payTypeModel = entry.getValue();
            ExchangeRateConfig exchangeRateConfig = currencyConfigMap.get(currency);
            CurrencyModel currencyModel = currencyMapMap.get(currency);
            if (exchangeRateConfig == null) {
                continue;
            }
            if (sbName.length() > 0) {
                sbName.append("\n");
                sbValue.append("\n");
            }
            sbName.append(payTypeModel.getPayName()).append("(").append("1 ").append(exchangeRateConfig.getBaseCurrency()).append(" = ").append(exchangeRateConfig.getExchangeRate()).append(" ").append(exchangeRateConfig.getTargetCurrency()).append(")");
            long v = AmtHelps.currencyFormat(currency, orderPayAmt, exchangeRateConfig);
            if (v < 0) {
                sbValue.append("-");
            }
            if (currencyModel != null) {
                sbValue.append(currencyModel.currencySign);
            }
            sbValue.append(StringHelp.formatMoneyFen(Math.abs(v)));

        }
        if (sbName.length() == 0) {
            currencyLayout.setVisibility(View.GONE);
        } else {
            currencyLayout.setVisibility(View.VISIBLE);
            currencyNameTv.setText(sbName.toString());
            currencyValueTv.setText(sbValue.toString());
        }
    }

    private void updateCouponListUI() {
        // With coupon merge on nothing changes; otherwise pay types reload and the grid redraws.
        if (SSAppConfig.getShopConfig().isCouponMerge()) {
            return;
        }
        loadPayType(false);
        notifyPayListUI();
    }

    private void updateSubmitBtn() {
        // Multi-step mode: an amount left shows the pay button with that amount, enabled only when
        // scte exists; nothing left shows the finish button, prefixed with the change when
        // negative. Otherwise the checkout button shows. Heavy orders without auto clear-desk use
        // a different finish label.
        String submitStr = I18nUtils.getString(R.string.wan_cheng_ding_dan);
        if (isHeavyOrder()) {
            if (!LoginCtrl.getInstance().getUserModel().isAutoClearDesk()) {
                //未开自动清台
                submitStr = I18nUtils.getString(R.string.li_ji_qing_tai);
            }
        }
        if (payExtCb.isChecked()) {
            if (orderDisCalcRspData.getOrderPayAmt() > 0) {
                payBtn.setText(I18nUtils.getString(R.string.dai_zhi_fu_2) + StringHelp.formatSymbolMoneyFen(orderDisCalcRspData.getOrderPayAmt()));
                payBtn.setEnabled(hasScanPayType);
                payBtn.setVisibility(View.VISIBLE);
                doneOrderBtn.setVisibility(View.GONE);
            } else {
                payBtn.setVisibility(View.GONE);
                doneOrderBtn.setVisibility(View.VISIBLE);
                if (orderDisCalcRspData.getOrderPayAmt() < 0) {
                    String payAmtStr = StringHelp.formatSymbolMoneyFen(Math.abs(orderDisCalcRspData.getOrderPayAmt()));
                    doneOrderBtn.setText(I18nUtils.getString(R.string.zhao_ling) + payAmtStr + " ）" + submitStr);
                } else {
                    doneOrderBtn.setText(submitStr);
                }
                checkBtnEnable(doneOrderBtn);
            }
        } else {
            payBtn.setEnabled(true);
            payBtn.setText(I18nUtils.getString(R.string.jie_ttzhang));
            payBtn.setVisibility(View.VISIBLE);
            doneOrderBtn.setVisibility(View.GONE);
            checkBtnEnable(payBtn);
        }
        updateDonePrintTicket();
    }

    private void checkBtnEnable(Button btn) {
        // Enabled when a desk order exists in desk business, or when the cart has new products
        // otherwise.
        if (LMAppConfig.isDeskBusi) {
            boolean visiable = orderModel == null;
            btn.setEnabled(!visiable);
        } else {
            boolean visiable = !ShopCartManager.getInstance().hasNewProduct();
            btn.setEnabled(!visiable);
        }

    }

    private void updateGroupList(GroupPayDisData groupPayDisData) {
        // Coupon rows; null clears them.
        if (groupPayDisData == null) {
            payGroupListAdapter.setDataList(null, null);
        } else {
            payGroupListAdapter.setDataList(groupPayDisData.getGroupPayDisList(), orderModel);
        }
    }

    private void updatePayList(boolean isMustCalc, boolean isFromPay) {
        // Pay records: paid ones first in reverse order, then unpaid ones in order, so A(100),
        // B(0), C(200) show as C, A, B. The tip config's paid tip follows the order. Records
        // trigger a recalculation when asked; an empty list over an empty adapter is skipped.
        List<OrderPayModel> payModelList = new ArrayList<>();
        boolean isUpdateTips = false;
        if (orderModel != null && orderModel.getPayRecordList().size() > 0) {
            //存在已支付的订单支付记录
            ArrayList<OrderPayModel> payResultList = new ArrayList<>(orderModel.getPayRecordList());
            List<OrderPayModel> notPayList = new ArrayList<>();
            Iterator<OrderPayModel> it = payResultList.iterator();
            while (it.hasNext()) {
                OrderPayModel model = it.next();
                if (model.getRealPayAmt() > 0) {
                    payModelList.add(0, model);
                } else {
                    notPayList.add(model);
                    it.remove();
                }
            }
            payModelList.addAll(notPayList);
        }
        if (orderModel != null) {
            if (AppCalcManager.getInstance().getCurrentTipConfig() != null) {
                long paidTipAmt = orderModel.getServiceTipPaidAmt(null);
                isUpdateTips = AppCalcManager.getInstance().getCurrentTipConfig().getPaidTipAmt() != paidTipAmt;
                AppCalcManager.getInstance().getCurrentTipConfig().setPaidTipAmt(paidTipAmt);
            }

        }
        if (!payModelList.isEmpty()) {
            if (isMustCalc || isFromPay) {
                calcOrderAmt();
            }
        }
        XLog.d("OrderPayView 更新支付记录=" + payModelList.size() + " isMustCalc=" + isMustCalc + " isFromPay=" + isFromPay + " isUpdateTips=" + isUpdateTips + " orderModel=" + this.orderModel);
        if (payModelList.size() == 0 && orderPayListAdapter.getItemCount() == payModelList.size()) {
            return;
        }
        orderPayListAdapter.setDataList(payModelList);
    }

    /**
     * 查询订单支付 撤销支付
     */
    private void queryOrderPayList(OrderPayModel orderPayModel) {
        // Reloads pay records and ignores the result while hidden; the record with the matching
        // pay serial is marked to show its list.
        if (orderModel == null) {
            return;
        }
        DataManager.getInstance().getOrderPayList(true, orderModel, null, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (getVisibility() != View.VISIBLE) {
                    return;
                }
                if (!status.success) {
                    AppInfoUtils.toast(status.msg);
                } else {
                    if (orderPayModel != null) {
                        //撤销的
                        for (OrderPayModel model : orderModel.getPayRecordList()) {
                            if (orderPayModel.getPaySsn().equals(model.getPaySsn())) {
                                model.showList = true;
                                break;
                            }
                        }
                    }
                    updatePayList(false, false);
                }
            }
        });

    }

    private void refreshCustomerBalance() {
        // Reloads the member balance and redraws the card.
        if (memberInfoModel == null) {
            return;
        }
        DataManager.getInstance().queryCustomerBalance(false, memberInfoModel, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success || getVisibility() == View.VISIBLE) {
                    refreshMemberUI();
                }
            }
        });
    }

    public void updateOderDis(TableCacheModel tableCacheModel) {
        // Table cache update for the same heavy order: member from the cached open id (exiting the
        // old one when cleared), order reloaded from the local table, discounts parsed and amounts
        // recalculated at once.
        if (tableCacheModel == null || orderModel == null) {
            return;
        }
        if (tableCacheModel.getOrderNo() != orderModel.getOrderNo()) {
            return;
        }
        if (orderModel.isHeavyOrder()) {
            if (TextUtils.isEmpty(tableCacheModel.getOpenId())) {
                if (memberInfoModel != null) {
                    DataManager.getInstance().customerExit(false, false, orderModel, memberInfoModel, null);
                }
                memberInfoModel = null;
            } else {
                memberInfoModel = SqliteProductManager.getInstance().findMemberInfo(tableCacheModel.getOpenId(), tableCacheModel.getOrderNo());
            }
            {
                OrderModel model = SqliteProductManager.getInstance().findOrder(orderModel.getOrderNo() + "");
                if (model != null) {
                    orderModel = model;
                }
            }
            refreshMemberUI();
            AppCalcManager.getInstance().parseDiscount(tableCacheModel, false);
            AppCalcManager.getInstance().loadOrderInfo(orderModel, payTypeHashMap);
            refreshAllCalcAmt(true);
        }
    }


    public void fastOrderPay(String payType) {
        // Quick payment without face.
        fastOrderPay(payType, false);
    }

    /**
     * As fastOrderPay(payType); with face the order is paid by the customer's face on the face
     * device (the cart's face button).
     */
    public void fastOrderPay(String payType, boolean face) {
        // Quick payment by pay type id, refused while confirming. Resets recharge, scan flag and
        // cash and stores the face flag. YFK goes through member lookup. Other ids come from
        // DataManager's map, are checked like a click, then confirmed directly or after the cash
        // keypad. When input is needed it asks first and retries with the same arguments.
        if (isOrderConfirming)
            return;
        rechargeParams = null;
        scanChangeAmt = false;
        cashReceivedAmt = 0;
        aliFacePay = face;
        if (!LoginCtrl.getInstance().getUserModel().isRetailBusi()) {
            refreshPrintTicketCb();
        }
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
        if (isCanPay(payTypeModel) && heavyActionWork.isCanConfirmOrder(orderModel, payTypeModel, orderDisCalcRspData)) {
            if (payTypeModel.isCashPay() && SSAppConfig.getShopConfig().isCashZeroWiping())
                refreshZeroAmt();
            if (isNotInput()) {
                closeCashDialog();
                if (isRefundOrder()) {
                    // Refund orders confirm and then pay without a tip prompt or keypad.
                    showRefundOrderDialog(payType, (dialog, which) -> {
                        dialog.dismiss();
                        startFastOrderPay(payTypeModel);
                    });
                    return;
                }
                updateServiceTipConfigByPayType(payTypeModel);
                // With the index cash keypad on, cash and custom payments may wait for a tip
                // first; cashTipResumePayType tells the signature callback to reopen the keypad.
                if (payTypeModel.isCashOrCustomPay() && SSAppConfig.getGeneralConfig().isEnableIndexCashDialog()) {
                    if (tryShowPresentationTipSelect(payTypeModel, true)) {
                        cashTipResumePayType = payTypeModel;
                        return;
                    }
                    showFastCashInput(payTypeModel);
                } else {
                    startFastOrderPay(payTypeModel);
                }
            } else {
                selectInputData(false, (ok, info, obj) -> fastOrderPay(payType, face));
            }
        }
    }

    /**
     * 带数字键盘的按钮支付；
     */
    private void showFastCashInput(PayTypeModel payTypeModel) {
        // Quick cash keypad: confirming keeps the typed cash as received and pays;
        // startFastOrderPay sets the partial amount.
        fastCashOrderPay = InputOrderAmtDialog.getFastCashOrderPay(getOrderPayAmt(), true, payTypeModel);
        fastCashOrderPay.show();
        fastCashOrderPay.setOnInputOrderAmtListener(new InputOrderAmtDialog.OnInputOrderAmtListener() {
            @Override
            public void onOrderAmtChange(int type, long payAmt, String tag) {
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
        // A refund order has an order total below 0.
        return orderDisCalcRspData != null && orderDisCalcRspData.getOrderTotalAmt() < 0;
    }

    /**
     * 关闭可能正在显示的现金收款弹框；
     */
    private void closeCashDialog() {
        // Dismiss errors are ignored and the field cleared.
        if (fastCashOrderPay == null)
            return;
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
        // Runs a quick payment: one tip prompt is skipped after a signature, otherwise the payment
        // may wait for a tip. Multi-step mode sends the amount left as partial amount, otherwise
        // 0. Print flags reset and confirmation starts directly, keeping the face flag.
        if (skipTipSelectOnce) {
            skipTipSelectOnce = false;
        } else if (tryShowPresentationTipSelect(payTypeModel, true)) {
            return;
        }
        partPayAmt = 0;
        if (isCheckExtPay()) {
            partPayAmt = orderDisCalcRspData.getOrderPayAmt();
            payExtCb.setChecked(true);
        } else
            payExtCb.setChecked(false);
        printPreTicket = false;
        tmpPrintBillInfo = null;
        XLog.i("发起快捷支付：" + payTypeModel + " partPayAmt=" + partPayAmt);
        orderConfirmOrder(payTypeModel);
    }

    public MemberInfoModel getMemberInfoModel() {
        return memberInfoModel;
    }

    public boolean overOrderModel(OrderModel model) {
        // Delegates the finished-order check to HeavyActionWork.
        return heavyActionWork.overOrderModel(model);
    }


    /**
     * 打印购物车中新加商品的临时小票；
     */
    public void lightPrintTempOrder() {
        // Pre-prints new cart products: assigns a meal code, fills the record with table, meal
        // code and cart remark, and builds a temp order of type 03. Takeaway carts get a prefix. A
        // refresh or finish marks products printed and notifies the cart.
        if (!ShopCartManager.getInstance().hasNewProduct()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.gou_wu_che_wei_kong_i));
            return;
        }
        List<CartProductModel> newProductList = ShopCartManager.getInstance().getNewProductList();
        newNextMealCode(I18nUtils.getString(R.string.qing_can_yu_da_yin));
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
        // Cart key: the order's third order number, else its number; then the record's third order
        // number; else "0".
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
        // Package products parse their content before the selected specs are read.
        if (productModel.isPackage()) {
            productModel.parsePckJSON();
        }
        productModel.getSelectSpecItems();
        // Heavy orders add one unit to the desk order through the server with commission info; the
        // result is posted as an order status message, and a failure toasts and closes the
        // progress dialog.
        if (orderModel != null && orderModel.isHeavyOrder()) {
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
                        ActivityManager.getInstance().dismissDialog();
                        return;
                    }
                    EventBusHelp.post(new OrderStatusMessage(status.obj));
                }
            });
        } else {
            // Light carts add one unit and refresh everything.
            ShopCartManager.getInstance().addProduct(new CartProductModel(1.0, productModel));
            refreshOrderAll();
        }
    }

    private void debugOrderNo() {
    }
}
