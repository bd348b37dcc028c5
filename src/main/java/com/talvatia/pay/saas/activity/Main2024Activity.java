package com.talvatia.pay.saas.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.offline.OfflineServerManager;
import com.talvatia.pay.offline.config.OfflineConfig;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.controlview.GasCtrlView;
import com.talvatia.pay.saas.controlview.MainActivityCtrl;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.databinding.ActivityMain2024Binding;
import com.talvatia.pay.saas.databinding.FragmentOrderProductPayBinding;
import com.talvatia.pay.saas.dialog.PendingOrderDialog;
import com.talvatia.pay.saas.fragment.BookingOrderListFragment;
import com.talvatia.pay.saas.fragment.EmployeeCheckInFragment;
import com.talvatia.pay.saas.fragment.MemberHomeFragment;
import com.talvatia.pay.saas.fragment.OrderListFragment;
import com.talvatia.pay.saas.fragment.ShiftChangeFragment;
import com.talvatia.pay.saas.fragment.heavyMeal.HeavyTableListFragment;
import com.talvatia.pay.saas.jarmodel.DBOrderModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnOrderChangeListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.OfflineSyncManager;
import com.talvatia.pay.saas.manager.PrintMakeupManager;
import com.talvatia.pay.saas.manager.TableCacheManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.BooleanMessage;
import com.talvatia.pay.saas.message.GoCashierHomeMessage;
import com.talvatia.pay.saas.message.LeftMenuMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.message.PresentationTipMessage;
import com.talvatia.pay.saas.message.ShopCartMessage;
import com.talvatia.pay.saas.message.TicketTypeMessage;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.mqtt.MqttMakeupManager;
import com.talvatia.pay.saas.notify.order.NotifyOrderManager;
import com.talvatia.pay.saas.print.AppEmailManager;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.print.email.OrderTicketEmailTask;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.views.BaseLayoutView;
import com.talvatia.pay.saas.views.LeftMenuView;

import java.util.List;

/**
 * The main screen (launcher): MainActivityCtrl starts the till (permissions, device, login check, the work
 * after a login); the left menu switches its content (LeftMenuMessage): the cashier (cart and pay panel, or
 * the table map of a table-service shop), the order list, held orders, members and the shift; the function
 * menu opens pre-orders and employee check-in here. Until a cashier is logged in only the welcome image shows.
 */
public class Main2024Activity extends BaseActivity {
    static final String TAG_DESK = "desk";
    static final String TAG_ORDER_LIST = "orderList";
    static final String TAG_MEMBER = "member";
    static final String TAG_SHIFT = "shift";
    static final String TAG_BOOKING = "booking";
    static final String TAG_CHECK_IN = "checkIn";

    ActivityMain2024Binding binding;
    final MainActivityCtrl mainActivityCtrl = new MainActivityCtrl();
    /** The counter cashier (cart, pay panel, products), built on the first cashier view. */
    FragmentOrderProductPayBinding cashierBinding;
    /** The gas panel of the cashier, shown in a gas-station shop. */
    final GasCtrlView gasCtrlView = new GasCtrlView();
    LeftMenuView.LeftMenuType menuType = LeftMenuView.LeftMenuType.CASHIER;
    /** The fragment in front, null while the counter cashier shows. */
    String currentTag;
    /** The table whose order the cart shows (table service). */
    DeskInfoModel selectDesk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMain2024Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initViews() {
        ActivityManager.getInstance().setMainActivity(this);
        useScannerKey = true;
        // The till's local databases (SqliteProductManager, the LAN server's ServerDBManager).
        OfflineServerManager.getInstance().init(getApplicationContext(), false);
        mainActivityCtrl.activityInit(this);
        mainActivityCtrl.setRootView(binding.contentView);
        binding.productInfoLayoutView.initView(this);
        updateLoginView();
        mainActivityCtrl.getSystemService();
    }

    /** Logged in: the menus and the cashier; logged out: the welcome image only. */
    void updateLoginView() {
        boolean login = LoginCtrl.getInstance().isLogin();
        binding.welcomeImageView.setVisibility(login ? View.GONE : View.VISIBLE);
        binding.leftMenuView.setVisibility(login ? View.VISIBLE : View.GONE);
        binding.topMenuView.setVisibility(login ? View.VISIBLE : View.GONE);
        binding.contentView.setVisibility(login ? View.VISIBLE : View.GONE);
        if (login) {
            binding.leftMenuView.initView(this);
            binding.topMenuView.updateShopInfo();
            if (cashierBinding != null) {
                // a new login (its shop may have changed business model): the cart takes the model's views, and the
                // pay panel and cart leave the last session's table for the counter's own cart
                selectDesk = null;
                cashierBinding.cartListView.changeBusiView();
                cashierBinding.cartBottomView.changeBusiView();
                cashierBinding.orderPayView.loadCacheBefour();
                cashierBinding.orderPayView.loadOrderCache(false, null);
            }
            showMenu(LeftMenuView.LeftMenuType.CASHIER);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        XLog.i("Main2024Activity onNewIntent login=" + LoginCtrl.getInstance().isLogin());
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> permissions) {
        super.onPermissionsGranted(requestCode, permissions);
        mainActivityCtrl.onPermissionsGranted(requestCode, permissions);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> permissions) {
        super.onPermissionsDenied(requestCode, permissions);
        mainActivityCtrl.onPermissionsDenied(requestCode, permissions);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (LoginCtrl.getInstance().isLogin()) {
            mainActivityCtrl.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        mainActivityCtrl.onDestroy();
        super.onDestroy();
    }

    /** The main screen stays; back goes to the cashier first. */
    @Override
    protected boolean onBackAction() {
        if (cashierBinding != null && currentTag == null && cashierBinding.orderPayView.getVisibility() == View.VISIBLE) {
            cashierBinding.orderPayView.setVisibility(View.GONE);
            return true;
        }
        if (menuType != LeftMenuView.LeftMenuType.CASHIER || currentTag != null) {
            EventBusHelp.post(new LeftMenuMessage(LeftMenuView.LeftMenuType.CASHIER));
            return true;
        }
        moveTaskToBack(true);
        return true;
    }

    @Override
    public void onEventMainThread(BaseMessage msg) {
        super.onEventMainThread(msg);
        if (msg.what == MessageType.LOGIN) {
            // Before the work after a login (MainActivityCtrl) starts the LAN server and the syncs.
            startSession();
        }
        mainActivityCtrl.onEventMainThread(msg);
        if (msg instanceof LeftMenuMessage) {
            showMenu(((LeftMenuMessage) msg).getLeftMenuType());
        } else if (msg instanceof GoCashierHomeMessage) {
            // as the left menu's cashier, so that the menu shows it chosen
            EventBusHelp.post(new LeftMenuMessage(LeftMenuView.LeftMenuType.CASHIER));
        } else if (msg.what == MessageType.LOGIN && (!(msg instanceof BooleanMessage) || ((BooleanMessage) msg).success)) {
            // a new login; the follow-up work of a logged-in start (MainActivityCtrl, 2 s on) leaves the screen the
            // cashier is on, which onCreate showed
            updateLoginView();
        } else if (msg.what == MessageType.DESK_SELECT && msg instanceof ModelMessage) {
            // a table opened or tapped on the map: its order in the cashier's cart
            showCashierViews();
            // the pay panel leaves the last order it showed (a table's, its pay left), which prices the cart's new goods
            // without promotions; this and the cashier views' first showing restore the light cart's cache over the table's dishes
            cashierBinding.orderPayView.loadCacheBefour();
            cashierBinding.orderPayView.loadOrderCache(false, null);
            CartHelps.loadHeavyProducts((DeskInfoModel) ((ModelMessage) msg).model, true, true);
            selectDesk = (DeskInfoModel) ((ModelMessage) msg).model;
            cashierBinding.cartListView.setSelectDeskInfo(selectDesk, null);
        } else if (msg.what == MessageType.GO_PAY_VIEW && cashierBinding != null && (!LMAppConfig.isDeskBusi || selectDesk != null)) {
            if (LMAppConfig.isDeskBusi) {
                // the cart's pay button on a table's order: the pay panel takes that order and the table's cached checkout
                cashierBinding.orderPayView.loadCacheBefour();
                cashierBinding.orderPayView.setData(DeskStateManager.getInstance().getTempOrder(selectDesk.getActionId()), selectDesk);
                cashierBinding.orderPayView.loadHeavyCache();
            }
            // the pay panel opens over the goods
            cashierBinding.orderPayView.viewShow(true);
            cashierBinding.orderPayView.setVisibility(View.VISIBLE);
        } else if (msg.what == MessageType.SHOP_CART && cashierBinding != null
                && ShopCartManager.getInstance().getSceneType() == ShopCartManager.SCENE_CASHIER) {
            cashierBinding.orderPayView.updateShopCart();
            gasCtrlView.updateShopCart((ShopCartMessage) msg);
        } else if (msg.what == MessageType.LAST_ORDER_CHANGE && cashierBinding != null) {
            // a paid order: the cart's last-order line (paid, received, change)
            cashierBinding.cartListView.onLastOrderChange();
        } else if (msg.what == MessageType.UPDATE_PRODUCT) {
            gasCtrlView.updateData();
        } else if (msg.what == MessageType.PRODUCT_VAILD_EXPIRD && msg instanceof ModelMessage) {
            // the goods near their expiry (MqttMakeupManager), or "" once their list is cleared
            binding.topMenuView.setNotifyMsg((String) ((ModelMessage) msg).model);
        } else if (msg instanceof TicketTypeMessage && ((TicketTypeMessage) msg).ticketType == 1) {
            // the customer chose a paper receipt on the customer display
            PrintManager.getInstance().printTicket(((TicketTypeMessage) msg).orderModel, 1, false);
        } else if (msg instanceof TicketTypeMessage && ((TicketTypeMessage) msg).ticketType == 2) {
            // the customer chose an e-mail receipt and typed the address there
            AppEmailManager.getInstance().addTask(new OrderTicketEmailTask(((TicketTypeMessage) msg).email, ((TicketTypeMessage) msg).orderModel));
        } else if (msg instanceof PresentationTipMessage && cashierBinding != null) {
            // the tip the customer chose on the customer display, then the signature that lets the payment go on
            cashierBinding.orderPayView.onPresentationTipChanged(((PresentationTipMessage) msg).tipData, ((PresentationTipMessage) msg).customAmt);
        } else if (msg.what == MessageType.PRESENTATION_SIGNATURE_DONE && msg instanceof ModelMessage && cashierBinding != null) {
            cashierBinding.orderPayView.onPresentationSignatureDone((String) ((ModelMessage) msg).model);
        }
    }

    /** The logged-in session for the LAN server, the offline and MQTT makeup syncs and the call-number box. */
    void startSession() {
        UserModel user = LoginCtrl.getInstance().getUserModel();
        OfflineConfig config = OfflineServerManager.getOfflineConfig();
        config.setAppSn(LMAppConfig.appSn);
        config.setTermId(user.getTermId());
        config.setShopId(user.getShopId());
        config.setMchntCd(user.getMchntCd());
        config.setAppVersion(AppInfoUtils.VERSION_NAME);
        config.setBusiModel(user.getBusiModel());
        config.setAutoClearDesk(user.isAutoClearDesk());
        OfflineSyncManager.getInstance().setEnableSync(true);
        MqttMakeupManager.getInstance().setEnableSync(true);
        PrintMakeupManager.getInstance().setEnablePrint(true);
        NotifyOrderManager.getInstance().changeConfig();
    }

    /** Shows the content of a left-menu mode. */
    void showMenu(LeftMenuView.LeftMenuType type) {
        if (type == null || !LoginCtrl.getInstance().isLogin()) {
            return;
        }
        switch (type) {
            case ORDER_LIST:
                showFragment(TAG_ORDER_LIST, false);
                break;
            case ORDER_CELL:
                // Held orders open over the cashier.
                showCashier();
                showPendingOrders();
                type = LeftMenuView.LeftMenuType.CASHIER;
                break;
            case MEMBER:
                showFragment(TAG_MEMBER, false);
                break;
            case SHIFT:
                showFragment(TAG_SHIFT, false);
                break;
            default:
                showCashier();
                break;
        }
        menuType = type;
    }

    private void showCashier() {
        if (LMAppConfig.isDeskBusi) {
            showFragment(TAG_DESK, false);
            return;
        }
        showCashierViews();
    }

    private void showCashierViews() {
        if (cashierBinding == null) {
            cashierBinding = FragmentOrderProductPayBinding.inflate(getLayoutInflater(), binding.contentView, true);
            BaseLayoutView[] views = {cashierBinding.cartListView, cashierBinding.cartBottomView,
                    cashierBinding.productGroupListView};
            for (BaseLayoutView view : views) {
                view.setActivity(this);
                view.initView();
            }
            // the pay panel inflated its layout in its constructor
            cashierBinding.orderPayView.setActivity(this);
            // The pay panel prices the till's light cart (and each change of it, SHOP_CART below); a paid
            // order empties the cart and its cache for the next customer.
            cashierBinding.orderPayView.setOnOrderChangeListener(new OnOrderChangeListener() {
                @Override
                public void onOrderChange(OrderModel orderModel) {
                }

                @Override
                public void onOrderOver(OrderModel orderModel) {
                    cashierBinding.orderPayView.setVisibility(View.GONE);
                    TableCacheManager.getInstance().clearLightCache((DeskInfoModel) null);
                    ShopCartManager.getInstance().clearProducts();
                    cashierBinding.orderPayView.loadCacheBefour();
                    cashierBinding.orderPayView.loadOrderCache(false, null);
                    if (orderModel != null && orderModel.isHeavyOrder()) {
                        // a table's order paid: back to the table map, with the tables as the cloud now holds them
                        selectDesk = null;
                        DeskStateManager.getInstance().refreshAllDesk(false, false);
                        showMenu(LeftMenuView.LeftMenuType.CASHIER);
                    }
                }
            });
            cashierBinding.orderPayView.loadCacheBefour();
            cashierBinding.orderPayView.loadOrderCache(false, null);
            cashierBinding.cartBottomView.setBottomButtonClickListener(this::payWithCartButton);
            UserModel user = LoginCtrl.getInstance().getUserModel();
            gasCtrlView.setRootView(cashierBinding.getRoot().findViewById(R.id.gasLayout));
            gasCtrlView.setSupport(user.isBusiGas() || user.isBusiNewGas());
            gasCtrlView.init();
        }
        hideFragments();
        // the cashier's goods, the pay panel closed
        cashierBinding.orderPayView.setVisibility(View.GONE);
        cashierBinding.getRoot().setVisibility(View.VISIBLE);
        currentTag = null;
    }

    /**
     * The cart bottom's pay buttons: each pays the current cart in its pay type as the pay panel's
     * quick pay does (cash, scan, member balance, face, the old-man card's meal assist, the two pay
     * types the shop put on the home screen).
     */
    private void payWithCartButton(View button) {
        int id = button.getId();
        if (id == R.id.cashPayBtn) {
            cashierBinding.orderPayView.fastOrderPay(PayTypeModel.PAY_ID_CASH);
        } else if (id == R.id.scanPayBtn) {
            cashierBinding.orderPayView.fastOrderPay(PayTypeModel.PAY_ID_DEFAULT_SCAN);
        } else if (id == R.id.facePayBtn) {
            cashierBinding.orderPayView.fastOrderPay(PayTypeModel.PAY_ID_DEFAULT_SCAN, true);
        } else if (id == R.id.memberPayBtn) {
            cashierBinding.orderPayView.fastOrderPay(PayTypeModel.PAY_ID_BALANCE);
        } else if (id == R.id.oldManPayBtn) {
            String mealAssist = null;
            for (PayTypeModel payType : DataManager.getInstance().getPayTypeList(false, false, false)) {
                if (payType.isMealAssistPay()) {
                    mealAssist = payType.getPayId();
                    break;
                }
            }
            cashierBinding.orderPayView.fastOrderPay(mealAssist);
        } else if (id == R.id.otherPay0Btn || id == R.id.otherPay1Btn) {
            cashierBinding.orderPayView.fastOrderPay(SSAppConfig.getGeneralConfig().getOtherPayList().get(id == R.id.otherPay0Btn ? 0 : 1));
        }
    }

    private void showPendingOrders() {
        List<DBOrderModel> list = SqliteProductManager.getInstance().getPendingOrderList();
        PendingOrderDialog dialog = new PendingOrderDialog(this, list);
        dialog.setCallback(new Callback() {
            @Override
            public void onCallback(boolean success, String msg, Object data) {
                if (data instanceof DBOrderModel) {
                    AppViewManager.getInstance().loadPendingOrder((DBOrderModel) data);
                }
            }
        });
        dialog.show();
    }

    private Fragment newFragment(String tag) {
        switch (tag) {
            case TAG_DESK:
                return new HeavyTableListFragment();
            case TAG_ORDER_LIST:
                return new OrderListFragment();
            case TAG_MEMBER:
                return new MemberHomeFragment();
            case TAG_SHIFT:
                return new ShiftChangeFragment();
            case TAG_BOOKING:
                return new BookingOrderListFragment();
            default:
                // its tabs are in the top bar
                EmployeeCheckInFragment checkIn = new EmployeeCheckInFragment();
                checkIn.setTopMenuView(binding.topMenuView);
                return checkIn;
        }
    }

    /** Brings the fragment of tag to the front of the content (created once; reload makes a new one). */
    private void showFragment(String tag, boolean reload) {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.isStateSaved()) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null && reload) {
            transaction.remove(fragment);
            fragment = null;
        }
        for (Fragment other : manager.getFragments()) {
            if (other != fragment && other.getTag() != null && !other.isHidden()) {
                transaction.hide(other);
            }
        }
        if (fragment == null) {
            transaction.add(R.id.contentView, newFragment(tag), tag);
        } else {
            transaction.show(fragment);
        }
        transaction.commitNow();
        if (cashierBinding != null) {
            cashierBinding.getRoot().setVisibility(View.GONE);
        }
        // the check-in page's tabs sit in the top bar and show with that page only
        binding.topMenuView.findViewById(R.id.checkInTopLayout).setVisibility(TAG_CHECK_IN.equals(tag) ? View.VISIBLE : View.GONE);
        currentTag = tag;
    }

    private void hideFragments() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.isStateSaved()) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.getTag() != null && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
        }
        transaction.commitNow();
        binding.topMenuView.findViewById(R.id.checkInTopLayout).setVisibility(View.GONE);
    }

    /** The pre-orders (function menu); reload shows them freshly loaded. */
    public void showBookingOrderFragment(boolean reload) {
        showFragment(TAG_BOOKING, reload);
    }

    /** Back from the pre-orders to the cashier. */
    public void hideBookingOrderFragment() {
        showMenu(LeftMenuView.LeftMenuType.CASHIER);
    }

    /** Employee check-in (function menu). */
    public void showEmployeeCheckInFragment() {
        showFragment(TAG_CHECK_IN, false);
    }

    /** Opens the reservation form on reserveModel. */
    public void editReserveInfo(DeskReserveModel reserveModel) {
        ReserveDeskActivity.start(this, null, reserveModel);
    }
}
