/*
 * Extends the cashier cart for table service: besides the base lines and totals it shows the table
 * name, the order's cashier, the count of unpaid mini-program dishes and a vertical action bar.
 * Tapping an order dish toggles its checked flag, and the checked dishes are what bar actions work
 * on. Each action is first offered to DeskActionWorkManager, and only those it does not take are
 * handled here. addProducts sends the new goods to the table's order, prints only the dishes that
 * request sent and reloads the table's dishes into the cart. After table actions a shared callback
 * either follows the order to another table or reloads it.
 */
package com.talvatia.pay.saas.controlview;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.offline.db.ServerDBManager;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.CartActionAdapter;
import com.talvatia.pay.saas.amount.ProductAmtCale;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.OrderProductDeleteDialog;
import com.talvatia.pay.saas.dialog.ProductBatchDiscountDialog;
import com.talvatia.pay.saas.dialog.ProductDiscountDialog;
import com.talvatia.pay.saas.dialog.TempPackageProductDialog;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnProductDiscountListener;
import com.talvatia.pay.saas.manager.AppWorkManager;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.CartActionModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.params.OrderAddProductParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.OfflineUtils;
import com.talvatia.pay.saas.views.OrderPayView;
import com.talvatia.pay.saas.work.Action;
import com.talvatia.pay.server.model.MealOrderProductModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The table-service cart (cart_list_heavy_layout): the table in the header, the dishes of its
 * order and the goods being added; print and pay for the table's order.
 */
public class CartHeavyViewCtrl extends CartBaseViewCtrl {
    /**
     * The action bar (a column: the table cart is 120 dp wider than the light one): the cart
     * actions in CartActionModel's order up to "more" (ca_15), which lists the rest but those of
     * the table map (ca_35, ca_48) and the retail refund button (ca_42, ca_43).
     */
    private static final String[] BAR_ACTIONS = {"ca_0", "ca_31", "501112", "ca_33", "ca_38", "501143", "ca_1", "ca_24",
            "ca_49", "ca_30", "ca_18", "ca_44", "ca_23", "501113", "501114", "ca_12", "ca_13", "501115", "501116", "ca_15"};
    /**
     * These actions are listed in the popup that "more" opens, built anew on each tap.
     */
    private static final String[] MORE_ACTIONS = {"ca_3", "ca_29", "ca_47", "501149", "ca_11", "ca_7", "501111", "501148",
            "ca_19", "ca_34", "501145", "ca_20", "ca_36", "ca_37", "ca_21", "ca_40", "ca_41", "ca_26", "ca_22", "ca_32"};
    private TextView deskNameTv;
    private TextView cashierNameTv;
    private TextView wxProductNotPayTv;
    private RecyclerView actionListView;

    @Override
    public boolean isHeavy() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        deskNameTv = find(R.id.deskNameTv);
        cashierNameTv = find(R.id.cashierNameTv);
        setClick(R.id.printOrderBtn);
        setClick(R.id.addProductBtn);
        wxProductNotPayTv = find(R.id.wxProductNotPayTv);
        setClick(R.id.wxProductNotPayTv);
        actionListView = find(R.id.actionListView);
        if (actionListView != null) {
            final CartActionAdapter actionAdapter = new CartActionAdapter();
            actionAdapter.setDataList(actions(BAR_ACTIONS));
            // The tapped item is looked up by position in the adapter's current list.
            actionAdapter.setOnItemClickListener((position, data) -> onCartAction(actionAdapter.getDataList().get(position)));
            // A vertical list, matching the bar's column.
            actionListView.setLayoutManager(new LinearLayoutManager(activity));
            actionListView.setAdapter(actionAdapter);
        }
    }

    /**
     * The actions of ids this till has (isUsaTest / isJpApp), dimmed without the cashier's permission.
     */
    private static List<CartActionModel> actions(String[] ids) {
        List<CartActionModel> list = new ArrayList<>();
        for (String id : ids) {
            CartActionModel model = CartActionModel.getCartActionModel(id);
            // Ids for which getCartActionModel returns null are left out, so the bar can be
            // shorter than the id list.
            if (model != null) {
                // Actions without permission still appear, with enable set to false; taps on them
                // are stopped by the check in onCartAction.
                model.enable = AppPermissionHelps.checkPermission(id);
                list.add(model);
            }
        }
        return list;
    }

    /**
     * The dishes of the order chosen in the cart (a tap on a dish checks it).
     */
    private List<CartProductModel> selectedDishes() {
        List<CartProductModel> list = new ArrayList<>();
        for (CartProductModel line : cartLines()) {
            // Only checked order dishes count; new goods are never a target of these actions.
            if (line.checked && line.getOrderProductModel() != null) {
                list.add(line);
            }
        }
        return list;
    }

    @Override
    protected void onLineClick(int position, CartProductModel line) {
        // Tapping an order dish only toggles its check and redraws; new goods still open their
        // dialogs through the base class.
        if (line != null && line.getOrderProductModel() != null) {
            line.checked = !line.checked;
            adapter.notifyDataSetChanged();
            return;
        }
        super.onLineClick(position, line);
    }

    /**
     * A bar action on the table's order: the table actions go to DeskActionWorkManager, the
     * discounts, the group-buy voucher, the temporary package and "more" are the cart's own.
     */
    private void onCartAction(CartActionModel action) {
        // A denied action stops here, before any order or selection is read.
        if (!AppPermissionHelps.actionCheckPermission(action.actionId, null, true)) {
            return;
        }
        // The table's order and the checked dishes are captured when the action is tapped; without
        // a table the order is null.
        final OrderModel order = deskInfoModel == null ? null : DeskStateManager.getInstance().getTempOrder(deskInfoModel.getActionId());
        final List<CartProductModel> selected = selectedDishes();
        final OnDataListener<OrderModel> reload = new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                // Only a successful answer with an order is acted on. The order has moved when its
                // table id differs from the current table's term id and that table is known to
                // DeskStateManager.
                if (status.success && status.obj != null) {
                    DeskInfoModel moved = deskInfoModel == null || TextUtils.equals(status.obj.getTableTalvatiaId(), deskInfoModel.getTermId())
                            ? null : DeskStateManager.getInstance().getDeskInfoModel(status.obj.getTableTalvatiaId());
                    if (moved != null) {
                        // the order went to another table (换桌): the cart follows it there, as a tap on that table's tile
                        moved.copyDeskInfoModel(deskInfoModel, false);
                        EventBusHelp.post(new ModelMessage<>(MessageType.DESK_SELECT, moved));
                        return;
                    }
                    // Same table: the cart reloads its dishes from the table through isLoad.
                    setNewOrderModel(status.obj, false, true);
                }
            }
        };
        Action.DeskActionWorkManager work = Action.DeskActionWorkManager.getInstance();
        // DeskActionWorkManager returns true when it has handled the action, and then nothing
        // below runs.
        if (work.onCartAction(activity, action.actionId, deskInfoModel, order, selected, reload)) {
            return;
        }
        switch (action.actionId) {
            case "501114":
                // The single-dish discount needs the table's order and at least one checked dish.
                if (order == null || selected.isEmpty()) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_shang_pin_i));
                    return;
                }
                ProductDiscountDialog dialog = new ProductDiscountDialog(activity);
                dialog.setOnProductDiscountListener(new OnProductDiscountListener() {
                    @Override
                    public void onProductDisCount(OrderProductModel product, ProductAmtCale amtCale, double notDiscount, String remark) {
                        // Only the first checked dish is discounted, the same one handed to the
                        // dialog, even when more are checked.
                        work.discountDishes(deskInfoModel, order, selected.subList(0, 1), amtCale.getDiscountPct().doubleValue(),
                                amtCale.getDiscountAmt().longValue(), notDiscount, remark, reload);
                    }
                });
                dialog.show();
                dialog.setModel(selected.get(0).getOrderProductModel());
                break;
            case "ca_33":
                ProductBatchDiscountDialog batch = new ProductBatchDiscountDialog();
                // The batch discount applies the percentage to every checked dish, with the amount
                // and the not-discounted value passed as 0.
                batch.setOnDiscountListener((amtCale, remark) -> work.discountDishes(deskInfoModel, order, selected,
                        amtCale.getDiscountPct().doubleValue(), 0, 0, remark, reload));
                batch.show(activity);
                break;
            case "ca_31":
                // The first group-coupon pay type opens the voucher dialog; with no such type, no
                // pay view or no order, the tap does nothing.
                List<PayTypeModel> payTypes = new ArrayList<>();
                AppWorkManager.getInstance().loadPayTypeList(payTypes, new HashMap<>());
                View payView = activity.findViewById(R.id.orderPayView);
                for (PayTypeModel payType : payTypes) {
                    if (payType.isPayGroupCoupon() && payView instanceof OrderPayView && order != null) {
                        // the voucher counts against what the table's order has left to pay
                        AppCalcManager.getInstance().orderCalc(order);
                        ((OrderPayView) payView).setData(order, deskInfoModel);
                        ((OrderPayView) payView).showGroupVerityDialog(payType, false, null);
                        return;
                    }
                }
                break;
            case "ca_32":
                // Opens only when a temporary goods exists; index -1 makes the dialog add a new
                // line instead of editing one.
                if (SqliteProductManager.getInstance().findTempProduct() != null) {
                    new TempPackageProductDialog(activity, -1).show();
                }
                break;
            case "ca_15":
                // The popup is anchored to the action bar, and a chosen item goes back through
                // onCartAction, so its permission check and delegation apply as for a bar tap.
                DialogUtils.showMenuListPopupWindow(activity, actionListView, actions(MORE_ACTIONS), new Callback<CartActionModel>() {
                    @Override
                    public void onCallback(boolean isOk, String msg, CartActionModel data) {
                        onCartAction(data);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * The goods added in the cart go onto the table's order in the cloud; the cart then shows the
     * order's dishes.
     */
    private void addProducts() {
        List<CartProductModel> added = ShopCartManager.getInstance().getNewProductList();
        // Sending needs a selected table and at least one new goods.
        if (deskInfoModel == null || added.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_shang_pin_i));
            return;
        }
        OrderAddProductParams params = new OrderAddProductParams();
        params.setTableTalvatiaId(deskInfoModel.getTermId());
        params.setTableTermName(deskInfoModel.getTableNm());
        params.setOrderNo(deskInfoModel.getOrderNo());
        params.setThirdOrderNo(deskInfoModel.getThirdOrderNo());
        // Both print checkboxes must be in the layout; their state is read once here and used for
        // the prints after the answer.
        params.isPrintBackTicket = ((CheckBox) find(R.id.backTicketCb)).isChecked();
        params.isPrintCustomerTicket = ((CheckBox) find(R.id.customTicketCb)).isChecked();
        // the dishes this 下单 sends, by their thirdDetailNo (the order's answer keeps it)
        final List<String> sent = new ArrayList<>();
        for (CartProductModel line : added) {
            OrderParams.ProductParam param = CartHelps.cartLineToParam(line);
            CartHelps.appendProductCommissionToParams(line.getProductModel(), param, params);
            params.detailList.add(param);
            // The thirdDetailNo of each sent dish is kept, so that only these dishes are picked
            // from the order the cloud returns.
            sent.add(param.thirdDetailNo);
        }
        // The progress dialog is closed first thing in the callback, on both failure and success.
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().orderAddProducts(deskInfoModel, orderModel, params, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                ActivityManager.getInstance().dismissDialog();
                if (!status.success) {
                    ActivityManager.getInstance().handleHttpError(status);
                    return;
                }
                AppInfoUtils.toast(I18nUtils.getString(R.string.xia_dan_cheng_gong));
                // the dishes this 下单 added (those it sent) print on their kitchen printers
                // and on the customer ticket, as the request's flags ask; with the kitchen's, their labels by themselves
                // (each 下单 its own automatic print, its guard cleared)
                List<OrderProductModel> ordered = new ArrayList<>();
                for (OrderProductModel dish : status.obj.getDetailList()) {
                    if (sent.contains(dish.getThirdDetailNo())) {
                        ordered.add(dish);
                    }
                }
                // The JSON round trip makes a separate copy, so cutting its detail list down to
                // the sent dishes leaves the stored and shown order whole.
                OrderModel printModel = ObjectJsonMapper.parseJsonObject(ObjectJsonMapper.toJson(status.obj), OrderModel.class);
                printModel.setDetailList(ordered);
                PrintManager.getInstance().printHeavyOrder(printModel, params.isPrintBackTicket, params.isPrintCustomerTicket);
                if (params.isPrintBackTicket) {
                    SqliteProductManager.getInstance().deletePrintState(status.obj.getActionId(), 2);
                    PrintManager.getInstance().printLabel(printModel, true);
                }
                if (OfflineUtils.isOfflineServer()) {
                    // on the LAN host they are marked printed there, so that its sync of the table does not print them again
                    List<MealOrderProductModel> lanDishes = ServerDBManager.getInstance().findMealOrderProductList(status.obj.getThirdOrderNo(), true);
                    for (MealOrderProductModel dish : lanDishes) {
                        if (sent.contains(dish.getThirdDetailNo())) {
                            dish.setDishPrintState("1");
                        }
                    }
                    ServerDBManager.getInstance().saveOrUpdateMealOrderProductList(lanDishes);
                }
                // The cached order is updated before the table state is fetched and the cart
                // reloads.
                DeskStateManager.getInstance().updateOrderModel(status.obj);
                // the table now has goods ordered: it and its tile on the map take its state as the cloud holds it
                DataManager.getInstance().saasDeskState(deskInfoModel.getTermId(), new OnDataListener<List<DeskInfoModel>>() {
                    @Override
                    public void callBack(HttpStatus<List<DeskInfoModel>> desk) {
                        if (desk.success && desk.obj != null && !desk.obj.isEmpty()) {
                            // The first returned table state is copied into the current table
                            // model, and the map is told through DESK_UPDATE_INFO.
                            deskInfoModel.copyDeskInfoModel(desk.obj.get(0), false);
                            EventBusHelp.post(new ModelMessage<>(MessageType.DESK_UPDATE_INFO, deskInfoModel));
                        }
                    }
                });
                // isLoad makes the cart load the table's dishes again, now including the ones just
                // sent.
                setNewOrderModel(status.obj, false, true);
            }
        });
    }

    /**
     * The order's unpaid mini-program dishes are deleted (or put back in the cart as new goods):
     * the table's order as the cloud keeps it then, its deleted dishes gone from the cart.
     */
    private void deleteWxNotPayDishes(OrderModel order) {
        OrderProductDeleteDialog dialog = new OrderProductDeleteDialog(activity);
        dialog.setOrderModel(order);
        // The order is fetched again whenever the dialog closes, whatever was done in it.
        dialog.setOnDismissListener(d -> DataManager.getInstance().getOrderInfo(order.getOrderNoStr(), new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                if (!status.success || status.obj == null) {
                    return;
                }
                DeskStateManager.getInstance().updateOrderModel(status.obj);
                // Cart order dishes whose detail number is no longer in the fetched order are
                // removed before the redraw.
                for (CartProductModel line : ShopCartManager.getInstance().getOrderProductList()) {
                    if (status.obj.getOrderProductModelById(String.valueOf(line.getOrderProductModel().getDetailNo())) == null) {
                        ShopCartManager.getInstance().removeProduct(line);
                    }
                }
                refreshCart();
            }
        }));
        dialog.show();
    }

    @Override
    public void setNewOrderModel(OrderModel orderModel, boolean isNotify, boolean isLoad) {
        this.orderModel = orderModel;
        // With isLoad and a table, the dishes are loaded from the table into the cart and no
        // redraw is done here; otherwise the cart redraws at once. isNotify has no effect.
        if (isLoad && deskInfoModel != null) {
            CartHelps.loadHeavyProducts(deskInfoModel, true, true);
        } else {
            refreshCart();
        }
    }

    @Override
    protected void refreshDesk() {
        super.refreshDesk();
        if (deskNameTv != null) {
            String name = deskInfoModel != null ? deskInfoModel.getTableNm() : "";
            // With no table, the name of the first table of a booking is shown.
            if (deskInfoModel == null && reserveModel != null && !reserveModel.getReserveTables().isEmpty()) {
                name = reserveModel.getReserveTables().get(0).getTableName();
            }
            deskNameTv.setText(name == null ? "" : name);
        }
        if (cashierNameTv != null) {
            // The order's opening cashier id is passed, or null when there is no order.
            String cashier = Action.DeskActionWorkManager.getInstance().getDishCashierName(
                    orderModel != null ? orderModel.getOpenCashierId() : null);
            cashierNameTv.setText(TextUtils.isEmpty(cashier) ? "" : cashier);
        }
        if (wxProductNotPayTv != null) {
            // the mini-program dishes of the table's order not paid yet
            OrderModel order = deskInfoModel == null ? null : DeskStateManager.getInstance().getTempOrder(deskInfoModel.getActionId());
            int notPay = order == null ? 0 : order.getWxAppNotPayDetailList().size();
            wxProductNotPayTv.setText(I18nUtils.getString(R.string.xiao_cheng_xu) + I18nUtils.getString(R.string.dai_zhi_fu_b) + notPay);
            wxProductNotPayTv.setVisibility(notPay > 0 ? View.VISIBLE : View.GONE);
        }
        View addProductBtn = find(R.id.addProductBtn);
        if (addProductBtn != null) {
            // The send button shows only with a table and new goods, and both print checkboxes
            // take its visibility, so the layout must hold them.
            addProductBtn.setVisibility(deskInfoModel != null && ShopCartManager.getInstance().hasNewProduct() ? View.VISIBLE : View.GONE);
            // the 下单 print choice (kitchen ticket, customer ticket) shows with 下单
            find(R.id.backTicketCb).setVisibility(addProductBtn.getVisibility());
            find(R.id.customTicketCb).setVisibility(addProductBtn.getVisibility());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.printOrderBtn) {
            // Print goes to DeskActionWorkManager as "ca_29" with no checked dishes and no reload
            // callback.
            Action.DeskActionWorkManager.getInstance().onCartAction(activity, "ca_29", deskInfoModel, orderModel, null, null);
        } else if (v.getId() == R.id.addProductBtn) {
            addProducts();
        } else if (v.getId() == R.id.wxProductNotPayTv) {
            // The label shows only when the table's order has unpaid mini-program dishes, which
            // needs a table, so deskInfoModel is set whenever it can be tapped.
            deleteWxNotPayDishes(DeskStateManager.getInstance().getTempOrder(deskInfoModel.getActionId()));
        } else {
            super.onClick(v);
        }
    }
}
