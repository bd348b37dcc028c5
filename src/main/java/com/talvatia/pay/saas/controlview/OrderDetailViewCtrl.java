/*
 * Builds the action buttons under an order's detail, shows each one by the current order's state,
 * and turns each click into a print job, a dialog or a call to the cloud. setActivity and
 * setRootView must come before initView, which finds the buttons and applies the order already
 * passed to setModel. Cloud results come back through listeners that lead into onOrderChanged.
 * onOrderChanged replaces orderModel, notifies OrderManager, recomputes the buttons and tells the
 * OnRefreshOrderInfoListener. orderModel is the state every click reads, and the main-looper
 * handler carries the anti-checkout thread's result back to the UI thread.
 */
package com.talvatia.pay.saas.controlview;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.offline.request.QueryOrderInfoReqData;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.AppRemarkDialog;
import com.talvatia.pay.saas.dialog.CallMealDetailDialog;
import com.talvatia.pay.saas.dialog.ChangePaymentMethodDialog;
import com.talvatia.pay.saas.dialog.DepositRefundAmtDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.OrderInvoiceDialog;
import com.talvatia.pay.saas.dialog.OrderProductSelectCountDialog;
import com.talvatia.pay.saas.dialog.OrderProductSelectDialog;
import com.talvatia.pay.saas.dialog.OrderProductTicketSelectDialog;
import com.talvatia.pay.saas.dialog.OrderRefundDialog;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.OrderDisManager;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CallMealStateModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.RemoveDetail;
import com.talvatia.pay.saas.params.OrderInvoiceParams;
import com.talvatia.pay.saas.params.RufendOrderParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.print.task.OrderTicketQueueTask;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.voice.VoiceSpeaker;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The action buttons under an order's detail (view_order_detail_action_layout): reprint the
 * receipt, edit-and-print it, reprint the kitchen tickets and labels, refund (the whole order, an
 * amount or chosen goods), change the pay type of a finished order, refund the deposit, invoice,
 * cancel an unpaid order or take its payment at the counter, re-open (anti-checkout) a finished
 * table order, and accept an online order waiting for it, finish a paid meal and call it. Each
 * shows only when the order allows it; afterwards the listener refreshes the order or the list.
 */
public class OrderDetailViewCtrl implements View.OnClickListener {
    /** Permission to change the pay type of a finished order. */
    private static final String PERMISSION_CHANGE_PAY_TYPE = "501404";
    private BaseActivity activity;
    private ViewGroup rootView;
    private OrderModel orderModel;
    /**
     * Told after each action, with the changed or current order, or with a request to reload the
     * whole list after an anti-checkout.
     */
    private OnRefreshOrderInfoListener onRefreshOrderInfoListener;
    /**
     * Bound to the main looper so the anti-checkout worker thread can touch dialogs and views only
     * through it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null until initView runs; updateButtons uses printOrderTv being null to tell that the views
     * are not yet there.
     */
    private Button printOrderTv, printCustomOrderTv, printBackTv, printLabelTv, orderRefundTv, changePayTypeTv,
            refundDepositTv, orderInvoiceTv, cancelOrderTv, antiCheckoutTv, confirmOrderTv, finishOrderTv, actionPayTv;
    private View actionRoot, speakBtn;

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * rootView must hold every id that initView looks up, because button() calls setText on what
     * findViewById returns without a null check.
     */
    public void setRootView(ViewGroup rootView, int type) {
        this.rootView = rootView;
    }

    public void setOnRefreshOrderInfoListener(OnRefreshOrderInfoListener onRefreshOrderInfoListener) {
        this.onRefreshOrderInfoListener = onRefreshOrderInfoListener;
    }

    /**
     * Each button gets its translated text and this class as its click listener, then
     * updateButtons runs so an order set earlier through setModel is reflected at once.
     */
    public void initView() {
        printOrderTv = button(R.id.printOrderTv, R.string.da_yin_xiao_piao);
        printCustomOrderTv = button(R.id.printCustomOrderTv, R.string.bian_ji_da_yin);
        printBackTv = button(R.id.printBackTv, R.string.bu_da_hou_chu);
        printLabelTv = button(R.id.printLabelTv, R.string.biao_qian_bu_da);
        orderRefundTv = button(R.id.orderRefundTv, R.string.tui_kuan);
        changePayTypeTv = button(R.id.changePayTypeTv, R.string.xiu_gai_zhi_fu_fang_shi);
        refundDepositTv = button(R.id.refundDepositTv, R.string.tui_ya_jin);
        orderInvoiceTv = button(R.id.orderInvoiceTv, R.string.kai_fa_piao);
        cancelOrderTv = button(R.id.cancelOrderTv, R.string.qu_xiao_ding_dan);
        antiCheckoutTv = button(R.id.antiCheckoutTv, R.string.fan_jie_zhang);
        confirmOrderTv = button(R.id.confirmOrderTv, R.string.que_ren);
        finishOrderTv = button(R.id.finishOrderTv, R.string.wan_cheng_ding_dan);
        actionPayTv = button(R.id.actionPayTv, R.string.qu_shou_kuan);
        speakBtn = rootView.findViewById(R.id.speakBtn);
        speakBtn.setContentDescription(I18nUtils.getString(R.string.jiao_hao));
        speakBtn.setOnClickListener(this);
        // Ids that are missing from this layout are skipped; a view that is present and has no
        // listener is hidden.
        int[] others = {R.id.actionOrderTv, R.id.addPointBtn, R.id.antiCheckoutBtn, R.id.batchPrintBtn,
                R.id.cancelAgreeTv, R.id.cancelExpressTv, R.id.cancelRejectTv, R.id.changleRealAmtBtn,
                R.id.creditPayTv, R.id.handleDishBtn, R.id.prepareOrder, R.id.errorLayout, R.id.errorOrderRefundBtn};
        for (int id : others) {
            View view = rootView.findViewById(id);
            // what the screen itself wired stays (the pre-orders' batch print)
            if (view != null && !view.hasOnClickListeners()) {
                view.setVisibility(View.GONE);
            }
        }
        // May be null when the layout has no btnLayout, so updateButtons checks it before use.
        actionRoot = rootView.findViewById(R.id.btnLayout);
        updateButtons();
    }

    /**
     * The text comes from I18nUtils, and clicks are routed to onClick here, which dispatches on
     * the view id.
     */
    private Button button(int id, int textId) {
        Button button = rootView.findViewById(id);
        button.setText(I18nUtils.getString(textId));
        button.setOnClickListener(this);
        return button;
    }

    /**
     * The order shown (null: none); deskInfoModel is its table when shown from the table map.
     */
    public void setModel(DeskInfoModel deskInfoModel, OrderModel orderModel) {
        this.orderModel = orderModel;
        updateButtons();
    }

    /**
     * The whole button area becomes INVISIBLE rather than GONE when there is no order, so it keeps
     * its space. Example: an unpaid scan-code order that is not heavy has isCanPay true, so paid
     * is false. The edit-print, refund, change-pay-type and invoice buttons stay hidden, and
     * cancel and take-payment show.
     */
    private void updateButtons() {
        if (printOrderTv == null) {
            return;
        }
        OrderModel order = orderModel;
        if (actionRoot != null) {
            actionRoot.setVisibility(order == null ? View.INVISIBLE : View.VISIBLE);
        }
        boolean has = order != null;
        boolean paid = has && isPaid(order);
        show(printOrderTv, has);
        show(printCustomOrderTv, paid);
        show(printBackTv, has && order.isHeavyOrder());
        show(printLabelTv, has && order.getDetailList() != null && !order.getDetailList().isEmpty());
        show(orderRefundTv, paid && canRefund(order));
        // Besides a paid order with pay records, the cashier must hold the pay-type permission,
        // checked again on every refresh.
        show(changePayTypeTv, paid && order.getPayRecordList() != null && !order.getPayRecordList().isEmpty()
                && AppPermissionHelps.checkPermission(PERMISSION_CHANGE_PAY_TYPE));
        // Shown for paid and unpaid orders alike, as long as part of the deposit can still be
        // refunded.
        show(refundDepositTv, has && order.getDepositModel() != null && order.getDepositModel().getCanRefundAmt() > 0);
        show(orderInvoiceTv, paid && order.isCanDrawInvoice());
        // Cancel and take-payment share one condition: an order still awaiting payment that is not
        // a table order.
        show(cancelOrderTv, has && order.isCanPay() && !order.isHeavyOrder());
        show(actionPayTv, has && order.isCanPay() && !order.isHeavyOrder());
        show(antiCheckoutTv, has && order.isHeavyOrder() && order.isDoneOrder() && !order.isAntiCheckouted());
        show(confirmOrderTv, has && OrderModel.STATE_WAIT_ACCEPT.equals(order.getOrderState()));
        show(finishOrderTv, has && !order.isHeavyOrder() && order.isCanComplete());
        show(speakBtn, has && !order.isHeavyOrder() && order.isDoneOrder());
    }

    private static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Paid and not fully refunded or cancelled.
     */
    static boolean isPaid(OrderModel order) {
        return !order.isCanPay() && !order.isCancelOrder() && !order.isRefundOrder()
                && !OrderModel.STATE_PAY_FAIL.equals(order.getOrderState());
    }

    /**
     * Sums what each pay record can still refund, with negative values clamped to zero so one
     * record cannot cancel another. Example: records of 500 and -200 add up to 500, so refund is
     * offered. A null list gives false, and so does an empty one, since its sum is 0.
     */
    static boolean canRefund(OrderModel order) {
        if (order.getPayRecordList() == null) {
            return false;
        }
        long amt = 0;
        for (com.talvatia.pay.saas.jarmodel.OrderPayModel payModel : order.getPayRecordList()) {
            amt += Math.max(0, payModel.getCanRefundAmt());
        }
        return amt > 0;
    }

    @Override
    public void onClick(View v) {
        if (orderModel == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.printOrderTv) {
            PrintManager.getInstance().printTicket(orderModel, 1, false);
            AppInfoUtils.toast(I18nUtils.getString(R.string.yi_fa_qi_da_yin));
        } else if (id == R.id.printCustomOrderTv) {
            OrderProductTicketSelectDialog dialog = new OrderProductTicketSelectDialog(activity);
            // the dialog edits the order it is given for its ticket: a copy, so the order shown stays as it is
            dialog.setOrderModel(ObjectJsonMapper.parseJsonObject(ObjectJsonMapper.toJson(orderModel), OrderModel.class));
            dialog.show();
        } else if (id == R.id.printBackTv) {
            PrintManager.getInstance().printHeavyOrder("ca_24", orderModel, false);
            AppInfoUtils.toast(I18nUtils.getString(R.string.yi_fa_qi_da_yin));
        } else if (id == R.id.printLabelTv) {
            printLabels();
        } else if (id == R.id.orderRefundTv) {
            // The refund flow only starts once the cashier passes the menu check for
            // RefundOrderAmt; a refusal does nothing here.
            ActivityManager.getInstance().verifyMenuAction(VerifyAction.RefundOrderAmt, (isOk, msg, menuModel) -> {
                if (isOk) {
                    startRefund();
                }
            });
        } else if (id == R.id.changePayTypeTv) {
            ChangePaymentMethodDialog dialog = new ChangePaymentMethodDialog(orderModel);
            dialog.setCallback(new Callback() {
                @Override
                public void onCallback(boolean isSuccess, String msg, Object data) {
                    // When the dialog returns no OrderModel, onOrderChanged(null) still tells the
                    // listener to refresh, with the current order and isFromNet false.
                    onOrderChanged(data instanceof OrderModel ? (OrderModel) data : null);
                }
            });
            dialog.show(activity);
        } else if (id == R.id.refundDepositTv) {
            // The order is reloaded from the cloud whatever isSuccess says, so the deposit shown
            // always matches the server.
            new DepositRefundAmtDialog(orderModel, orderModel.isDoneOrder(), new Callback() {
                @Override
                public void onCallback(boolean isSuccess, String msg, Object data) {
                    reloadOrder();
                }
            }).show(activity);
        } else if (id == R.id.orderInvoiceTv) {
            OrderInvoiceDialog dialog = new OrderInvoiceDialog(activity);
            dialog.setOrderModel(orderModel);
            // in order mode the dialog only hands on what was typed: the order's invoice is issued here
            dialog.setOnConfirmListener((amt, invoiceParams) -> issueInvoice(amt, invoiceParams));
            dialog.show();
        } else if (id == R.id.cancelOrderTv) {
            DialogUtils.showWarnDialog(activity, I18nUtils.getString(R.string.que_ren_qu_xiao_ding_dan_j), (dialog, which) -> {
                dialog.dismiss();
                // Cancels with an empty remark; the answer goes through orderChangedListener like
                // the other cloud actions.
                DataManager.getInstance().orderCancel(DataConstants.CancelType.CANCEL, orderModel,
                        new AppRemarkDialog.AppRemarkBean(""), orderChangedListener());
            });
        } else if (id == R.id.antiCheckoutTv) {
            ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderAntiCheckOut, (isOk, msg, menuModel) -> {
                if (isOk) {
                    antiCheckout();
                }
            });
        } else if (id == R.id.actionPayTv) {
            // the waiting scan-code order is taken into the counter's cart and paid there
            OrderDisManager.getInstance().lightOrderPay(orderModel, new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    // A failure is only reported, and the cart and pay view are left untouched.
                    if (!status.success) {
                        ActivityManager.getInstance().handleHttpError(status);
                        return;
                    }
                    // The pending order saved under LIGHT_TABLE_ID is loaded into the main view
                    // first, and the pay view is opened after it.
                    AppViewManager.getInstance().loadPendingOrder(SqliteProductManager.getInstance().getPendingOrderModel(CartHelps.LIGHT_TABLE_ID));
                    AppViewManager.getInstance().goPayView();
                }
            });
        } else if (id == R.id.confirmOrderTv) {
            // Accepts the waiting order; the cloud's answer updates the buttons through
            // orderChangedListener.
            DataManager.getInstance().orderHandle(orderModel, "01", orderChangedListener());
        } else if (id == R.id.finishOrderTv) {
            finishOrder();
        } else if (id == R.id.speakBtn) {
            callMeal(orderModel);
        }
    }

    /**
     * The paid meal is done in the cloud, and its number called (as when the kitchen completes it).
     */
    private void finishOrder() {
        // The request carries the order number, the third-party number and the state the order is
        // in now.
        QueryOrderInfoReqData reqData = new QueryOrderInfoReqData();
        reqData.setOrderNo(orderModel.getOrderNo());
        reqData.setThirdOrderNo(orderModel.getThirdOrderNo());
        reqData.setOrderState(orderModel.getOrderState());
        DataManager.getInstance().heavyTableAction("completeOrder", reqData, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                if (!status.success) {
                    ActivityManager.getInstance().handleHttpError(status);
                    return;
                }
                // onOrderChanged runs even when obj is null, so the listener is still told. The
                // voice call only follows when the cloud returned the order.
                onOrderChanged(status.obj);
                if (status.obj != null) {
                    VoiceSpeaker.getInstance().orderDoneSpeaker(status.obj);
                }
            }
        });
    }

    /**
     * Calls the meal's number again and shows how it was called.
     */
    private void callMeal(OrderModel order) {
        // The number is spoken before the dialog opens. The stored call state is reused when there
        // is one; otherwise a new one keyed by the order number is made. The current order is
        // attached either way.
        VoiceSpeaker.getInstance().orderDoneSpeaker(order);
        CallMealStateModel state = SqliteProductManager.getInstance().findCallMealStateModel(order.getOrderNo());
        if (state == null) {
            state = new CallMealStateModel();
            state.setOrderNo(order.getOrderNo());
        }
        state.setOrderModel(order);
        CallMealDetailDialog dialog = new CallMealDetailDialog(activity);
        dialog.setModel(state);
        dialog.show();
    }

    private void printLabels() {
        // The dialog gets the real order, but printing uses a JSON copy whose detail list is
        // swapped for the chosen lines, so the order shown keeps all its lines.
        OrderProductSelectDialog dialog = new OrderProductSelectDialog(activity);
        dialog.setOrderModel(orderModel);
        dialog.setOnConfirmListener((list, allCount) -> {
            // An empty choice prints nothing and only shows a hint.
            if (list.isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_shang_pin_i));
                return;
            }
            OrderModel labelOrder = ObjectJsonMapper.parseJsonObject(ObjectJsonMapper.toJson(orderModel), OrderModel.class);
            labelOrder.setDetailList(new ArrayList<>(list));
            PrintManager.getInstance().printLabel(labelOrder, false);
            AppInfoUtils.toast(I18nUtils.getString(R.string.yi_fa_qi_da_yin));
        });
        dialog.show();
    }

    /**
     * Chosen goods (when the shop allows part refunds and the order has goods) or the whole order /
     * an amount.
     */
    private void startRefund() {
        // The goods path needs both the shop's part-refund permission and at least one refundable
        // line. Otherwise the refund dialog opens with no product list, for the whole order or an
        // amount.
        if (AppPermissionHelps.hasOrderPartRefund() && hasRefundableGoods(orderModel)) {
            OrderProductSelectCountDialog selectDialog = new OrderProductSelectCountDialog(I18nUtils.getString(R.string.tui_huo), orderModel);
            selectDialog.setOnProductCountSelectListener(productList -> showRefundDialog(true, toRefundLines(productList)));
            selectDialog.show(activity);
            return;
        }
        showRefundDialog(false, null);
    }

    /**
     * Deleted lines and fee lines are skipped; the first remaining line with a positive refundable
     * amount is enough.
     */
    static boolean hasRefundableGoods(OrderModel order) {
        if (order.getDetailList() == null) {
            return false;
        }
        for (OrderProductModel product : order.getDetailList()) {
            if (!product.isDelete() && !product.isFeeProduct() && product.getCanRefundAmt() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The chosen counts as lines of their own, worth their share of the line (what can still be
     * refunded of it, by count).
     */
    static List<OrderProductModel> toRefundLines(List<CartProductModel> productList) {
        List<OrderProductModel> list = new ArrayList<>();
        for (CartProductModel cartProduct : productList) {
            OrderProductModel line = cartProduct.getOrderProductModel();
            if (line == null || line.getGoodsNumber() <= 0 || line.getCanRefundAmt() <= 0) {
                continue;
            }
            double count = Math.min(cartProduct.getCount(), line.getGoodsNumber());
            OrderProductModel copy = ObjectJsonMapper.parseJsonObject(ObjectJsonMapper.toJson(line), OrderProductModel.class);
            long share = Math.round(line.getCanRefundAmt() * (count / line.getGoodsNumber()));
            copy.setGoodsNumber(count);
            copy.setGoodsPayAmt(share);
            copy.setGoodsTotalRefundAmt(0);
            list.add(copy);
        }
        return list;
    }

    /** The cloud's answer to an order action: its refusal shown, or the changed order shown. */
    private OnDataListener orderChangedListener() {
        return new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (!status.success) {
                    ActivityManager.getInstance().handleHttpError(status);
                    return;
                }
                onOrderChanged(status.obj instanceof OrderModel ? (OrderModel) status.obj : null);
            }
        };
    }

    /**
     * products is null unless isProductRefund. The loading dialog covers the request and is
     * dismissed before success is checked. On success the toast, the ticket printing and then the
     * order refresh follow in that order.
     */
    private void showRefundDialog(boolean isProductRefund, List<OrderProductModel> products) {
        new OrderRefundDialog(activity, isProductRefund, orderModel, products, new OrderRefundDialog.OnRefundDialogListener() {
            @Override
            public void onRefundConfirm(RufendOrderParams params) {
                ActivityManager.getInstance().showDialog();
                DataManager.getInstance().orderRefundAmt(params, new OnDataListener<OrderModel>() {
                    @Override
                    public void callBack(HttpStatus<OrderModel> status) {
                        ActivityManager.getInstance().dismissDialog();
                        if (!status.success) {
                            ActivityManager.getInstance().handleHttpError(status);
                            return;
                        }
                        AppInfoUtils.toast(I18nUtils.getString(R.string.cao_zuo_cheng_gong_dyi_tui_kuan));
                        printRefund(params);
                        onOrderChanged(status.obj);
                    }
                });
            }
        }).show();
    }

    /**
     * The dishes this refund gives back (returned, their counts) on the 厨打退菜单 and the refund ticket, as ticked in the
     * refund dialog; the refund ticket states the amount, when and by whom.
     */
    private static void printRefund(RufendOrderParams params) {
        // Works on a JSON copy of the order the refund dialog filled in, so the refund ticket's
        // changes touch neither that order nor the one shown.
        OrderModel refund = ObjectJsonMapper.parseJsonObject(ObjectJsonMapper.toJson(params.orderModel), OrderModel.class);
        List<OrderProductModel> lines = new ArrayList<>();
        // For each removed detail, every line with the same detailNo takes the removed count and
        // dish state "0". Lines that were not removed are left off both tickets.
        for (RemoveDetail remove : params.removeDetailList) {
            for (OrderProductModel line : refund.getDetailList()) {
                if (line.getDetailNo() == remove.detailNo) {
                    line.setGoodsNumber(remove.goodsNumber);
                    line.setDishState("0");
                    lines.add(line);
                }
            }
        }
        refund.setDetailList(lines);
        refund.setOrderState(OrderModel.STATE_REFUND);
        refund.setOrderCancelReason(params.cancelReason);
        refund.setRefundAmt(params.refundAmt);
        refund.setRefundTm(StringHelp.currentDateAndTime());
        // The refund is stamped with the current time and the logged-in cashier.
        refund.setRefundCashierId(LoginCtrl.getInstance().getUserModel().getCashierId());
        // Each ticket is queued on its own, only when its flag is set in the refund dialog.
        if (params.isPrintBackTicket) {
            PrintManager.getInstance().addTask(new OrderTicketQueueTask(refund, OrderTicketQueueTask.TYPE_KITCHEN_BACK, 1, true));
        }
        if (params.isPrintTicket) {
            PrintManager.getInstance().addTask(new OrderTicketQueueTask(refund, OrderTicketQueueTask.TYPE_REFUND, 1, true));
        }
    }

    private void antiCheckout() {
        // The number is read once here, so the worker thread never reads orderModel, which
        // onOrderChanged may replace meanwhile.
        final long orderNo = orderModel.getOrderNo();
        ActivityManager.getInstance().showDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A blocking call, so it runs on its own thread named antiCheckout; the result is
                // posted back through handler.
                HttpStatus status = DataManager.getInstance().antiCheckoutWithHeavy(orderNo);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ActivityManager.getInstance().dismissDialog();
                        if (!status.success) {
                            ActivityManager.getInstance().handleHttpError(status);
                            return;
                        }
                        // Both the order and the list are refreshed, since an anti-checkout
                        // changes the order's place in the list.
                        reloadOrder();
                        if (onRefreshOrderInfoListener != null) {
                            onRefreshOrderInfoListener.refreshOrderList();
                        }
                    }
                });
            }
        }, "antiCheckout").start();
    }

    /**
     * Issues the invoice of amt for the order shown, prints its ticket and shows the order as the cloud keeps it.
     */
    private void issueInvoice(long amt, OrderInvoiceParams invoiceParams) {
        DataManager.getInstance().orderInvoice(orderModel, invoiceParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (!status.success) {
                    ActivityManager.getInstance().handleHttpError(status);
                    return;
                }
                AppInfoUtils.toast(I18nUtils.getString(R.string.kai_piao_cheng_gong));
                // The cloud's answer is turned into a string for the invoice ticket, together with
                // the amount typed in the dialog.
                PrintManager.getInstance().printInvoiceTicket(String.valueOf(status.obj), amt);
                reloadOrder();
            }
        });
    }

    private void reloadOrder() {
        // A failed request or an answer that is not an OrderModel becomes null, so the listener
        // gets the current order with isFromNet false.
        DataManager.getInstance().getOrderInfo(orderModel.getOrderNoStr(), new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                onOrderChanged(status.success && status.obj instanceof OrderModel ? (OrderModel) status.obj : null);
            }
        });
    }

    /**
     * A null order keeps the current one and its buttons, but the listener is always told.
     */
    private void onOrderChanged(OrderModel newOrder) {
        if (newOrder != null) {
            orderModel = newOrder;
            OrderManager.getInstance().notifyOrder(newOrder);
            updateButtons();
        }
        if (onRefreshOrderInfoListener != null) {
            onRefreshOrderInfoListener.refreshOrderInfo(newOrder != null ? newOrder : orderModel, newOrder != null);
        }
    }

    public interface OnRefreshOrderInfoListener {
        /**
         * isFromNet is true only when the cloud returned a new order; otherwise model is the order
         * already shown.
         */
        void refreshOrderInfo(OrderModel model, boolean isFromNet);

        void refreshOrderList();
    }
}
