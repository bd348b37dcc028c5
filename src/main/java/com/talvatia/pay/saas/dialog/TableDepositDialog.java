/*
 * Works in one of two modes, fixed at construction from the table's free status: opening a free
 * table, or adding a deposit to a table already open. The guest count and the deposit are kept in
 * fields. In open mode every change to the guest count recomputes the deposit from the shop's
 * tiers through defaultDeposit; a typed amount holds only until the count changes again. Confirm
 * in open mode writes the guests, time, opener and commissions into the DeskInfoModel, opens the
 * table on the server, loads its goods, posts DESK_SELECT and then puts the deposit in the cart.
 * In deposit mode confirm sends the deposit line as a product added to the table's order and
 * stores the order that comes back. Both paths report to OnTableDepositListener and close.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.params.OrderAddProductParams;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.ext.DepositListModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.luck.picture.lib.tools.DoubleUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.EmployeeCommissionView;
import com.talvatia.pay.saas.views.RemarkLayout;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Date;
import java.util.List;

/**
 * Opens a free table (guests, the waiter who opens it, a deposit, a remark, commissions), or takes
 * a deposit on a table already open. The opened table is loaded into the cart and its order screen
 * shown (DESK_SELECT); a deposit is charged as the table's deposit line ("CUS_DEPOSIT").
 */
public class TableDepositDialog extends BaseDialog implements View.OnClickListener {
    private final Activity activity;
    private final DeskInfoModel deskInfoModel;
    private final OnTableDepositListener listener;
    /**
     * True for a free table; it decides the title, which rows show and what confirm does.
     */
    private final boolean isOpen;
    private TextView seatNumEt, depositAmtEt, openCashierTv;
    private CheckBox depositTicketCb;
    private RemarkLayout remarkLayout;
    private EmployeeCommissionView employeeCommissionView;
    /**
     * changeGuestsCount keeps this at 1 or more.
     */
    private long guestsCount;
    /**
     * The amount in fen. In open mode it follows the tiers; in deposit mode it starts at 0 and
     * only the keypad sets it.
     */
    private long depositAmt;
    /**
     * Null until another cashier is picked; while null, the logged-in cashier is used as the
     * opener.
     */
    private CashierInfoModel cashierInfoModel;

    public TableDepositDialog(Activity activity, DeskInfoModel deskInfoModel, OnTableDepositListener listener) {
        super(activity);
        this.activity = activity;
        this.deskInfoModel = deskInfoModel;
        this.listener = listener;
        this.isOpen = deskInfoModel.isFreeStatus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_table_deposit_layout);
        ((TextView) findViewById(R.id.titleTv)).setText(I18nUtils.getString(isOpen ? R.string.kai_tai : R.string.tian_jia_ya_jin));
        ((TextView) findViewById(R.id.deskNameTv)).setText(deskInfoModel.getTableNm());
        ((TextView) findViewById(R.id.timeTv)).setText(DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date()));
        seatNumEt = findViewById(R.id.seatNumEt);
        depositAmtEt = findViewById(R.id.depositAmtEt);
        openCashierTv = findViewById(R.id.openCashierTv);
        depositTicketCb = findViewById(R.id.depositTicketCb);
        // Starts from the shop setting; only the deposit path reads this box.
        depositTicketCb.setChecked(SSAppConfig.getShopConfig().isDepositAmtRefundTicket());
        remarkLayout = findViewById(R.id.remarkLayout);
        remarkLayout.initData("01", "");
        employeeCommissionView = findViewById(R.id.employeeCommissionView);
        // Hidden at first; openDesk collects commissions only when this view is visible.
        employeeCommissionView.setVisibility(View.GONE);
        findViewById(R.id.addBtn).setOnClickListener(this);
        findViewById(R.id.removeBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        seatNumEt.setOnClickListener(this);
        depositAmtEt.setOnClickListener(this);
        openCashierTv.setOnClickListener(this);

        int openVisibility = isOpen ? View.VISIBLE : View.GONE;
        findViewById(R.id.seatNumLayout).setVisibility(openVisibility);
        findViewById(R.id.openDeskLayout).setVisibility(openVisibility);
        findViewById(R.id.remakeLayout).setVisibility(openVisibility);
        findViewById(R.id.timeLayout).setVisibility(openVisibility);
        openCashierTv.setText(LoginCtrl.getInstance().getUserModel().getCashierName());
        // Starts from the seats in use, else the table's seat count, and is at least 1. For
        // example, 0 in use with 4 seats gives 4, and both 0 gives 1.
        guestsCount = Math.max(1, deskInfoModel.getCurSeatNum() > 0 ? deskInfoModel.getCurSeatNum() : deskInfoModel.getSeatNum());
        changeGuestsCount();
        if (isOpen) {
            employeeCommissionView.loadTableData();
        }
        // The deposit row always shows when adding a deposit; when opening, it shows only if the
        // shop has deposit tiers.
        findViewById(R.id.depositLayout).setVisibility(!isOpen || !SSAppConfig.getShopConfig().getDepositList().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The deposit of the shop's guest tier holding guestsCount (the first that holds it; a tier
     * with no guest range holds any count); 0 without one.
     */
    static long defaultDeposit(List<DepositListModel> tiers, long guestsCount) {
        // Tiers are tried in list order and the first match wins, so a tier with no range placed
        // early hides every later tier. For example, with tiers 1–4 at 5000 and 5–8 at 8000, 6
        // guests skip the first and get 8000, while 9 guests match neither and get 0.
        if (tiers == null) {
            return 0;
        }
        for (DepositListModel tier : tiers) {
            boolean anyCount = tier.getMinGuestsCount() <= 0 && tier.getMaxGuestsCount() <= 0;
            if (anyCount || (guestsCount >= tier.getMinGuestsCount() && guestsCount <= tier.getMaxGuestsCount())) {
                return tier.depositAmt;
            }
        }
        return 0;
    }

    private void changeGuestsCount() {
        // Catches the remove button going below 1.
        if (guestsCount < 1) {
            guestsCount = 1;
        }
        seatNumEt.setText(String.valueOf(guestsCount));
        if (isOpen) {
            // Only in open mode; a hand-typed deposit is replaced whenever the guest count
            // changes.
            depositAmt = defaultDeposit(SSAppConfig.getShopConfig().getDepositList(), guestsCount);
        }
        depositAmtEt.setText(StringHelp.formatMoneyFen(depositAmt));
    }

    @Override
    public void onClick(View v) {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.cancelBtn || id == R.id.closeIv) {
            dismiss();
        } else if (id == R.id.addBtn) {
            guestsCount++;
            changeGuestsCount();
        } else if (id == R.id.removeBtn) {
            guestsCount--;
            changeGuestsCount();
        } else if (id == R.id.seatNumEt) {
            // The keypad limits the count to 1 through 999.
            AppViewManager.getInstance().getNumKeyConfig().reset().setMaxValue("999").setMinValue("1");
            AppViewManager.getInstance().showNumKeyBoard(seatNumEt, seatNumEt, new OnKeyboardListener() {
                @Override
                public void onKeyboardConfirm(String keyValue) {
                    super.onKeyboardConfirm(keyValue);
                    guestsCount = StringHelp.stringToLong(keyValue);
                    changeGuestsCount();
                }

                @Override
                public void onKeyboardCancel() {
                    // Cancel puts the last accepted count back in the view.
                    seatNumEt.setText(String.valueOf(guestsCount));
                }
            });
        } else if (id == R.id.depositAmtEt) {
            AppViewManager.getInstance().getNumKeyConfig().reset().setMinValue("0").setInputType(KeyboardConfig.TextInputType.AMT);
            AppViewManager.getInstance().showNumKeyBoard(depositAmtEt, depositAmtEt, new OnKeyboardListener() {
                @Override
                public void onKeyboardConfirm(String keyValue) {
                    super.onKeyboardConfirm(keyValue);
                    // Negative results are raised to 0; the amount is not taken from the tiers
                    // again until the guest count changes.
                    depositAmt = Math.max(0, StringHelp.yuanFormatFen(keyValue));
                    depositAmtEt.setText(StringHelp.formatMoneyFen(depositAmt));
                }
            });
        } else if (id == R.id.openCashierTv) {
            selectCashier();
        } else if (id == R.id.confirmBtn) {
            if (isOpen) {
                openDesk();
            } else {
                addDeposit();
            }
        }
    }

    private void selectCashier() {
        // Preselects the last chosen cashier, or else the logged-in one.
        String lastCashierId = cashierInfoModel != null ? cashierInfoModel.getCashierId() : LoginCtrl.getInstance().getUserModel().getCashierId();
        DataManager.getInstance().shopCashierList(true, new OnDataListener<List<CashierInfoModel>>() {
            @Override
            public void callBack(HttpStatus<List<CashierInfoModel>> status) {
                if (!status.success) {
                    AppInfoUtils.toast(status.msg);
                    return;
                }
                DialogUtils.selectCashierDialog(activity, status.obj, lastCashierId, false, new SelectCashierListDialog.OnSelectCahierListener() {
                    @Override
                    public void onSelectCashier(CashierInfoModel model) {
                        cashierInfoModel = model;
                        // A null choice also clears cashierInfoModel, so the logged-in cashier
                        // opens the table and is shown.
                        openCashierTv.setText(model != null ? model.getCashierName() : LoginCtrl.getInstance().getUserModel().getCashierName());
                    }
                });
            }
        });
    }

    private void openDesk() {
        // Invalid commission input stops the opening before anything is sent.
        if (employeeCommissionView.getVisibility() == View.VISIBLE) {
            if (!employeeCommissionView.checkValue()) {
                return;
            }
            deskInfoModel.commissionCalcList = employeeCommissionView.getOrderCommissionList();
        }
        // These values are written into the shared DeskInfoModel before the request, so they stay
        // on it even if the server refuses.
        deskInfoModel.setCurSeatNum(guestsCount);
        deskInfoModel.setOpenTm(DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date()));
        deskInfoModel.setOpenCashierId(cashierInfoModel != null ? cashierInfoModel.getCashierId()
                : LoginCtrl.getInstance().getUserModel().getCashierId());
        DataManager.getInstance().saasOpenDesk(true, false, deskInfoModel, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (!status.success) {
                    ActivityManager.getInstance().handleHttpError(status);
                    return;
                }
                AppInfoUtils.toast(I18nUtils.getString(R.string.kai_tai_cheng_gong));
                CartHelps.loadHeavyProducts(deskInfoModel, true, false);
                EventBusHelp.post(new ModelMessage<>(MessageType.DESK_SELECT, deskInfoModel));
                // after the table's goods are in its cart (announcing the table reloads them)
                if (depositAmt > 0) {
                    addDepositToCart(depositAmt);
                }
                if (listener != null) {
                    // No order is passed when opening; the reported deposit is the one put in the
                    // cart, which may be 0.
                    listener.onTableDeposit(deskInfoModel, null, depositAmt);
                }
                dismiss();
            }
        });
    }

    /**
     * The deposit product of the shop (the temp product named 押金) priced at amt.
     */
    private static ProductModel depositProduct(long amt) {
        // Null when the shop has no such temp product; both callers then skip the deposit without
        // a message.
        ProductModel productModel = CartHelps.getTempProductModel(I18nUtils.getString(R.string.ya_jin));
        if (productModel == null) {
            return null;
        }
        productModel.setGoodsName(I18nUtils.getString(R.string.ya_jin));
        productModel.setProductSpecName(I18nUtils.getString(R.string.ya_jin));
        productModel.setStockUnit("num");
        productModel.setFixedPriceGoods("1");
        productModel.setGoodsCount(999999);
        productModel.setCashierDiscount(100);
        productModel.setCashierDisAmt(amt);
        // The cashier, discount and member prices all carry amt, so the line is worth amt under
        // any of them.
        productModel.setDiscountPrice(amt);
        productModel.setMemberPrice(amt);
        // This detail type lets addDepositToCart find an existing deposit line.
        productModel.setDetailType("CUS_DEPOSIT");
        return productModel;
    }

    private static void addDepositToCart(long amt) {
        ProductModel productModel = depositProduct(amt);
        if (productModel == null) {
            return;
        }
        // The cart holds at most one deposit line: an existing one gets the new product and count
        // 1 instead of a second line being added.
        CartProductModel depositModel = ShopCartManager.getInstance().hasTempProduct(productModel.getGoodsId(), "CUS_DEPOSIT");
        if (depositModel == null) {
            ShopCartManager.getInstance().addProduct(new CartProductModel(1, productModel), false);
        } else {
            depositModel.setProductModel(productModel);
            depositModel.setCount(1);
        }
        // Cart listeners learn of the change only through this call.
        ShopCartManager.getInstance().notifyChange();
    }

    /**
     * A deposit on an open table goes onto its order as the deposit line.
     */
    private void addDeposit() {
        // A positive amount is required; at 0, which is the starting value in this mode, the user
        // is asked for one.
        if (depositAmt <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.ya_jin_jin_e));
            return;
        }
        ProductModel productModel = depositProduct(depositAmt);
        if (productModel == null) {
            return;
        }
        // The table's locally stored order, found by its action id, is sent along with the
        // request.
        OrderModel orderModel = SqliteProductManager.getInstance().findOrder(deskInfoModel.getActionId());
        OrderAddProductParams params = new OrderAddProductParams();
        params.setTableTalvatiaId(deskInfoModel.getTermId());
        params.setTableTermName(deskInfoModel.getTableNm());
        params.setOrderNo(deskInfoModel.getOrderNo());
        params.setThirdOrderNo(deskInfoModel.getThirdOrderNo());
        // The back ticket is never printed; the customer ticket follows the checkbox.
        params.isPrintBackTicket = false;
        params.isPrintCustomerTicket = depositTicketCb.isChecked();
        // Exactly one deposit line, with count 1.
        params.detailList.add(CartHelps.cartProductToParam(productModel, 1));
        DataManager.getInstance().orderAddProducts(deskInfoModel, orderModel, params, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                if (!status.success) {
                    ActivityManager.getInstance().handleHttpError(status);
                    return;
                }
                if (status.obj != null) {
                    SqliteProductManager.getInstance().saveOrUpdateOrder(status.obj);
                    // the table's order as its cart and pay panel take it
                    DeskStateManager.getInstance().updateOrderModel(status.obj);
                }
                if (listener != null) {
                    // Reports the updated order, which may be null, together with the deposit.
                    listener.onTableDeposit(deskInfoModel, status.obj, depositAmt);
                }
                dismiss();
            }
        });
    }

    public interface OnTableDepositListener {
        void onTableDeposit(DeskInfoModel deskInfoModel, OrderModel orderModel, long depositAmt);
    }
}
