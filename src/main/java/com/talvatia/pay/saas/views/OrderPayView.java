package com.talvatia.pay.saas.views;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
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
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.NewPayTypeAdapter;
import com.talvatia.pay.saas.adapter.OrderPayListAdapter;
import com.talvatia.pay.saas.adapter.PayGroupListAdapter;
import com.talvatia.pay.saas.adapter.TaxFeeAdapter;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.calc.AppCalcUtils;
import com.talvatia.pay.saas.dialog.AppWaitDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.InputOrderAmtDialog;
import com.talvatia.pay.saas.dialog.OrderBillListDialog;
import com.talvatia.pay.saas.dialog.OrderTipSelectDialog;
import com.talvatia.pay.saas.dialog.TaxFeeDetailDialog;
import com.talvatia.pay.saas.jarmodel.DBOrderModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnOrderChangeListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.HeavyActionWork;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.OrderAccountModel;
import com.talvatia.pay.saas.model.OrderBillInfoData;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.params.GoPayRechargeParams;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.GroupPayDetail;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.order.FullOrderDisData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Order payment panel. It lists group and order payments, discounts, tips, tax and pay types, and
 * passes order and member events from heavyActionWork on to the outer listener.
 */
public class OrderPayView extends BaseLayoutView implements View.OnClickListener {
    private static final String TAG = "OrderPayView";
    protected OnOrderChangeListener onOrderChangeListener;
    ImageView customerLogoIv;
    TitleValueView taxInDisAmtTv;
    TextView customerNameTv, customerLevelTv, customerCardNoTv, customerBalanceTv;
    TitleValueView memberDisAmtTv, orderAmtTv, orderDisAmtTv, cashierDiscountTv, befourPayAmtTv, oldWeakDisAmtTv, payAmtTv, tipPayAmtTv;
    TextView fixAmtTv;
    LinearLayout tipSwitchLayout;
    TextView tipNoneTv;
    TextView tipChargeTv;
    private PayTypeModel cashTipResumePayType;
    OrderDiscountItemLayout discountItemLayout;
    RecyclerView payRecordRecyclerView;
    RecyclerView taxRecyclerView;
    private TaxFeeAdapter taxFeeAdapter;
    Button orderZeroView;
    View customerInfoLayout;
    View noCustomerView;
    View customerInfoView;
    Button payDonePrintTicketBtn;
    PayGroupListAdapter payGroupListAdapter;
    //订单收款列表
    OrderPayListAdapter orderPayListAdapter;
    //heavy work
    HeavyActionWork heavyActionWork = new HeavyActionWork();
    // table pay type table
    GridView payTypeGridView;
    NewPayTypeAdapter payTypeAdapter;
    /**
     * Starts empty and is handed to payTypeAdapter in initView.
     */
    List<PayTypeModel> payTypeList = new ArrayList<>();
    Map<String, PayTypeModel> payTypeHashMap = new HashMap<>();
    Button payBtn, doneOrderBtn, splitOrderBtn;
    Button printOrderBtn, printCustomOrderBtn;
    CheckBox printTicketCb, printInvoiceCb, payExtCb;
    InputOrderAmtDialog fastCashOrderPay;
    TextView memberDisAmtInfoTv;

    View currencyLayout;
    TextView currencyNameTv, currencyValueTv;
    /**
     * 当前账单信息
     */
    private OrderBillInfoData currentBillInfo;
    private OrderBillInfoData tmpPrintBillInfo;
    /**
     * 帐单列表
     */
    private OrderBillListDialog billListDialog;
    PopupWindow zeroWipePop;
    boolean isMemberChange;
    /**
     * 是否是预约订单界面
     */
    boolean isBookOrder;
    /**
     * 获取默认文字颜色
     */
    int textColor;
    DeskInfoModel deskInfoModel;
    private DeskInfoModel lightDeskInfoModel;
    DBOrderModel dbOrderModel;
    long needPayAmt, cashReceivedAmt;
    /**
     * 订单计算的数据
     */
    OrderDisCalcRspData orderDisCalcRspData;
    OrderModel orderModel;
    MemberInfoModel memberInfoModel;
    Callback onPayDataListener;
    /**
     * 支付，选择支付方式
     */
    PayTypeModel selectPayTypeModel;
    /**
     * 标识当前订单的数据是否有变化，需要刷新
     */
    boolean orderChange = true;
    boolean isOrderConfirming;
    boolean isIgnoreInput;
    /**
     * 显示快捷收款
     */
    boolean isShowFastPay;
    boolean isMemberPayVerity = false;
    /**
     * 是否修改扫一扫金额
     */
    boolean scanChangeAmt = false;
    /**
     * 是否打印小票
     */
    boolean payDonePrintTicket, printPreTicket;
    /**
     * 购卡充值参数
     */
    GoPayRechargeParams rechargeParams;
    long zeroQuickAmt;
    String zeroQuickType;
    String zeroQuickUiType;
    LinearLayout zeroQuickLayout;
    /**
     * 已付金额
     */
    long partPayAmt = 0;
    /**
     * 记账支付选择对账
     */
    OrderAccountModel selectAccountModel;
    long lastMemberVerityTime;
    /**
     * Message codes for the handler's switch. Each one must stay distinct.
     */
    private static final int MSG_VIEW_SHOW = 1;
    private static final int MSG_UPDATE_AMT = 2;
    private static final int MSG_SAVE_LIGHT_DATA = 3;
    private boolean fastPayWaitingTip;
    /**
     * 餐别代码
     */
    String mealCode = "";
    private boolean isLoading = true;
    private static final String SP_KEY_ZERO_QUICK_SHOW = "order_zero_quick_show";
    Handler handler;
    TextView zeroPointTv;

    public OrderPayView(Context context) {
        super(context);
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
     * Reads orderDisCalcRspData without a null check, so call this only after calculation data has
     * been set.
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

    public void setBookOrder(boolean bookOrder) {
        isBookOrder = bookOrder;
    }

    @Override
    public void updateConfig() {
        super.updateConfig();
        if (payTypeGridView != null) {
            payTypeGridView.setNumColumns(SSAppConfig.getGeneralConfig().getPayTypeColumn());
        }
        if (printInvoiceCb != null){
            // The invoice option is hidden only outside the JP app, and only when the user does
            // not support invoices. In the JP app it is always shown.
            if (!SettingConst.isJpApp&&!LoginCtrl.getInstance().getUserModel().isSupportInvoice()){
                printInvoiceCb.setVisibility(GONE);
            }else {
                printInvoiceCb.setVisibility(VISIBLE);
            }
        }
        // Pay types are reloaded on every config update, after the grid column count has been set.
        loadPayType();
    }

    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public void initView() {
        super.initView();
        // The highlight colour is handed to the shared calc manager before the layout is inflated.
        textColor = getResources().getColor(R.color.pay_zero_text);
        AppCalcManager.getInstance().setHignTextColor(textColor);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated into this view, so the findViewById calls below search its own children.
        inflater.inflate(R.layout.order_pay_view_layout, this, true);
        payRecordRecyclerView = findViewById(R.id.payRecordRecyclerView);
        payRecordRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        payGroupListAdapter = new PayGroupListAdapter(getContext());
        orderPayListAdapter = new OrderPayListAdapter(getContext());
        // Group pay rows come before the order pay records in one list. The item decoration below
        // depends on this order.
        payRecordRecyclerView.setAdapter(new ConcatAdapter(payGroupListAdapter, orderPayListAdapter));
        final int groupDividerHeight = getResources().getDimensionPixelSize(R.dimen.margin_3);
        payRecordRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                // A view that is being removed or is not yet bound has no adapter position, so it
                // gets no offset.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // Positions run across the ConcatAdapter with group rows first, so every group row
                // except the last gets the bottom gap. With 3 group rows, positions 0 and 1 get
                // it, while position 2 and every pay record row from 3 on get none.
                if (pos < payGroupListAdapter.getItemCount() - 1) {
                    outRect.bottom = groupDividerHeight;
                }
            }
        });

        payGroupListAdapter.setOnPayGroupListener(new PayGroupListAdapter.OnPayGroupListener() {
            @Override
            public void onPayGroupRemove(GroupPayDetail disModel) {
                AppCalcManager.getInstance().removeGroupPay(disModel);
                // The entry is removed from the calc manager before the resync, so the sync works
                // on the updated list. The flag is false only when AppCalcUtils.isThirdCoupon
                // reports the removed entry.
                selectGroupSync(null, !AppCalcUtils.isThirdCoupon(disModel));
            }

            @Override
            public void onPayGroupRemoveList(List<String> list) {
                AppCalcManager.getInstance().removeGroupPayList(list);
                // Removing a batch always resyncs with the flag set to true.
                selectGroupSync(null, true);
            }

            @Override
            public void onPayGroupAddProduct(GroupPayDetail disModel) {
                ProductModel productModel = SqliteProductManager.getInstance().findProduct(disModel.getGoodsId());
                // The product is looked up in the local product database. If the coupon's goods id
                // is not found there, the user is told to sync product data and nothing is added.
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
                heavyActionWork.orderUpdateDeposit(orderModel, payModel, isDeposit, new Callback<OrderPayModel>() {
                    @Override
                    public void onCallback(boolean is, String msg, OrderPayModel data) {
                        // The pay list is refreshed whatever result flag the deposit update
                        // returns.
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
                // A split bill blocks discount count changes, and so does a count the calc manager
                // rejects. In both cases the change is dropped and updateDiscountList is not
                // called.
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
                // The position indexes payTypeList, which is the list given to the adapter through
                // setDataList above.
                PayTypeModel model = payTypeList.get(position);
                onClickPayType(model);
            }
        });

        // This view always hides the ext flow section.
        findViewById(R.id.extFlow).setVisibility(GONE);
        payExtCb = findViewById(R.id.payExtCb);
        printInvoiceCb = findViewById(R.id.printInvoiceCb);
        printTicketCb = findViewById(R.id.printTicketCb);
        refreshPrintTicketCb();
        printTicketCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only unchecking asks for confirmation. The first dialog listener re-checks the
                // box and the second keeps it cleared. Checking the box again needs no dialog.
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
        // The right action starts hidden. Its click handler is still set, and it ignores fast
        // double clicks.
        orderAmtTv.setRightActionVisibility(GONE);
        orderAmtTv.setRightActionClick(v -> {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // Orders without a positive order number are never queried.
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

        befourPayAmtTv.setLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (heavyActionWork.isBillSplitToast(orderModel)) {
                    return;
                }
                // Clearing all discounts needs confirmation, and it is blocked while the bill is
                // split.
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
                        // Confirming the tip dialog switches the order to tip charge mode.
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
        // Shows the starting tip mode before any order data is loaded.
        updateTipChargeModeUI();
        zeroPointTv = findViewById(R.id.zeroPointTv);
        payAmtTv = findViewById(R.id.payAmtTv);
        zeroQuickLayout = findViewById(R.id.zeroQuickLayout);

        // Created without a Looper argument, so messages run on the thread that builds the view.
        // Each message code maps to one refresh action, and every message, known or not, is
        // reported as handled.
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
        heavyActionWork.setOnOrderChangeListener(new OnOrderChangeListener() {
            @Override
            public void onOrderChange(OrderModel orderModel) {
                setNewOrderModel(orderModel, true);
            }

            @Override
            public void onOrderOver(OrderModel orderModel) {
                clearCache();
                // The cache is cleared before the outer listener is told the order is over.
                // onOrderChangeListener must be set by then, because it is called without a null
                // check.
                onOrderChangeListener.onOrderOver(orderModel);
            }

            @Override
            public void onMemberChange(MemberInfoModel model) {
                // Member data in the calc manager is reset before the new member is applied, so
                // the old member's figures are not carried into the new result.
                AppCalcManager.getInstance().resetMemberData();
                inputMemberResult(false, model);
            }

            @Override
            public void onMemberLogin(MemberInfoModel model) {
                // The member is stored first so that checkMemberPayType sees the logged-in member.
                setMemberInfoModel(model, true);
                checkMemberPayType(true);
            }
        });
        // init member layout
        setMemberInfoModel(null, true);
    }


    private PayTypeModel pendingTipPayTypeModel;
    private boolean skipTipSelectOnce;
    private boolean waitingTipSelect;
    private static final int TIP_SELECT_WAIT_SECONDS = 60;
    private AppWaitDialog tipSelectWaitingDialog;
    private boolean hasScanPayType;
    private TaxFeeDetailDialog taxFeeDetailDialog;
    private boolean tipDisabledByCashier;
    private String tipSignatureBase64;
}
