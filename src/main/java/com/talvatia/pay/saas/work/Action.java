/*
 * Runs the table and order actions chosen from the cart screen, and keeps the operator chosen for
 * new dishes. A single DeskActionWorkManager instance, nested in Action, maps each action id in
 * onCartAction to a handler. The handler checks its input, often asks for a manager verification
 * or opens a dialog, then builds a request with fillTable and hands it to sendAction. sendAction
 * shows the busy dialog and calls DataManager.heavyTableAction. onActionResult then stores and
 * announces the returned order before the caller's listener runs. printed wraps that listener so
 * tickets are queued only after a successful result. The operator and mechanic fields are shared
 * state read by getDishCashierId, getDishCashierName, getCashierDisConfig and buildRemoveReq, and
 * cleared together by resetCashier.
 */
package com.talvatia.pay.saas.work;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.CheckBox;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.offline.request.BaseReqData;
import com.talvatia.pay.offline.request.HeavyChangeTableReqData;
import com.talvatia.pay.offline.request.HeavyCloneOrderReqData;
import com.talvatia.pay.offline.request.HeavyDishConfirmReqData;
import com.talvatia.pay.offline.request.HeavyDishDiscountReqData;
import com.talvatia.pay.offline.request.HeavyDishFinishReqData;
import com.talvatia.pay.offline.request.HeavyDishHurryReqData;
import com.talvatia.pay.offline.request.HeavyDishMoveReqData;
import com.talvatia.pay.offline.request.HeavyDishRemoveReqData;
import com.talvatia.pay.offline.request.HeavyDishSplitReqData;
import com.talvatia.pay.offline.request.HeavyMergeOrderReqData;
import com.talvatia.pay.offline.request.HeavyOrderCancelReqData;
import com.talvatia.pay.offline.request.HeavyUnionTableReqData;
import com.talvatia.pay.offline.request.HeavyBatchOpenTableReqData;
import com.talvatia.pay.offline.request.HeavyUpdateTableReqData;
import com.talvatia.pay.offline.request.OrderCreateReqData;
import com.talvatia.pay.offline.request.SubTableInfoReqData;
import com.talvatia.pay.offline.request.TableBaseReqData;
import com.talvatia.pay.offline.utils.ServerUtils;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.calc.CopyBeanUtils;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.AppRemarkDialog;
import com.talvatia.pay.saas.dialog.DepositInputAmtDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.OperateTableDialog;
import com.talvatia.pay.saas.dialog.OrderDepositListDialog;
import com.talvatia.pay.saas.dialog.ReturnProductDialog;
import com.talvatia.pay.saas.dialog.SelectCashierListDialog;
import com.talvatia.pay.saas.dialog.SelectEmployeeListDialog;
import com.talvatia.pay.saas.dialog.SplitProductDialog;
import com.talvatia.pay.saas.dialog.TableCanvasEditDialog;
import com.talvatia.pay.saas.dialog.TableDepositDialog;
import com.talvatia.pay.saas.dialog.UnionProductCountDialog;
import com.talvatia.pay.saas.dialog.UnionProductListDialog;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.CommissionDataManager;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.model.CartActionModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.CashierDis;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.model.EmployeeCommissionInfoModel;
import com.talvatia.pay.saas.model.EmployeeFuncInfoModel;
import com.talvatia.pay.saas.model.MechanicModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.params.SelectDeskParams;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.print.task.OrderTicketQueueTask;
import com.talvatia.pay.saas.setting.model.CashierDisConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.translate.I18nUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder of the table-action work (DeskActionWorkManager).
 */
public class Action {

    /**
     * Runs the table/order actions of the cart action menu (CartActionModel ids) on a table order:
     * each id opens the dialog the action needs (tables to pick, a reason, a count...) and sends
     * the table action to the cloud, or to the LAN host in LAN mode (DataManager.heavyTableAction);
     * the table order that comes back is kept (DeskStateManager, OrderManager) and handed to the
     * listener. Also keeps who orders the dishes (operator, ca_19), who earns commission on the
     * order (ca_34) and opens tables for reservations.
     */
    public static class DeskActionWorkManager {
        /**
         * Log prefix for the action log in onCartAction and the sub-table log in addSubTable.
         */
        private static final String TAG = "DeskActionWorkManager";
        /**
         * Created eagerly when the class loads, so getInstance needs no locking. buildRemoveReq
         * reads the operator through this instance, not through whichever instance called it, so
         * an instance made with the package-private constructor has its own operator fields that
         * buildRemoveReq ignores.
         */
        private static DeskActionWorkManager instance = new DeskActionWorkManager();

        /**
         * Returns the same object on every call; its operator fields are therefore shared by every
         * screen that uses it.
         */
        public static DeskActionWorkManager getInstance() {
            return instance;
        }

        DeskActionWorkManager() {
        }

        /**
         * The operator chosen for the next dishes (ca_19), or the mechanic (beauty shops); null: the
         * logged-in cashier.
         */
        private CashierInfoModel cashierInfoModel;
        /**
         * Has no getter here; only getDishCashierId and getDishCashierName read it, and
         * resetCashier clears it together with the operator.
         */
        private MechanicModel mechanicModel;

        /**
         * Null means no operator was chosen and the logged-in cashier stands in wherever the
         * operator is read.
         */
        public CashierInfoModel getCashierInfoModel() {
            return cashierInfoModel;
        }

        /**
         * Does not clear mechanicModel. When both are set, getDishCashierId takes the operator as
         * long as its cashier id is not empty.
         */
        public void setCashierInfoModel(CashierInfoModel cashierInfoModel) {
            this.cashierInfoModel = cashierInfoModel;
        }

        /**
         * Likewise leaves cashierInfoModel untouched, so a chosen operator with an id still wins
         * over the mechanic.
         */
        public void setMechanicModel(MechanicModel mechanicModel) {
            this.mechanicModel = mechanicModel;
        }

        /**
         * Back to the logged-in cashier as operator; isNotify posts CASHIER change to the screens.
         */
        public void resetCashier(boolean isNotify) {
            // Both fields are cleared so that getDishCashierId and getDishCashierName fall through
            // to the logged-in cashier.
            cashierInfoModel = null;
            mechanicModel = null;
            if (isNotify) {
                // The message carries a null payload, which is how listeners learn that no
                // operator is chosen.
                EventBusHelp.post(new ModelMessage<CashierInfoModel>(MessageType.SELECT_CASHIER_INFO, null));
            }
        }

        /**
         * Who the new dishes are put down to: the chosen operator, else the chosen mechanic, else the
         * logged-in cashier.
         */
        public String getDishCashierId() {
            // An operator whose cashier id is empty is skipped, so the lookup falls through to the
            // mechanic and then to the logged-in cashier.
            if (cashierInfoModel != null && !TextUtils.isEmpty(cashierInfoModel.getCashierId())) {
                return cashierInfoModel.getCashierId();
            }
            if (mechanicModel != null && !TextUtils.isEmpty(mechanicModel.getMechanicId())) {
                return mechanicModel.getMechanicId();
            }
            // Precondition: a user is logged in, since the user model is dereferenced here without
            // a null check.
            return LoginCtrl.getInstance().getUserModel().getCashierId();
        }

        /**
         * The name of cashierId: the chosen operator's or mechanic's, the logged-in cashier's, else
         * the id itself.
         */
        public String getDishCashierName(String cashierId) {
            // A null or empty id gives an empty name, never the id itself.
            if (TextUtils.isEmpty(cashierId)) {
                return "";
            }
            // Names are matched by id, not taken from whoever is current. Example: operator C2 is
            // chosen; asking for C1, the logged-in cashier, skips the operator and the mechanic
            // and returns the logged-in cashier's name.
            if (cashierInfoModel != null && cashierId.equals(cashierInfoModel.getCashierId())) {
                return cashierInfoModel.getCashierName();
            }
            if (mechanicModel != null && cashierId.equals(mechanicModel.getMechanicId())) {
                return mechanicModel.getUserName();
            }
            UserModel userModel = LoginCtrl.getInstance().getUserModel();
            // An id that matches the logged-in cashier but has an empty stored name falls through
            // to the last line and returns the id itself.
            if (cashierId.equals(userModel.getCashierId()) && !TextUtils.isEmpty(userModel.getCashierName())) {
                return userModel.getCashierName();
            }
            return cashierId;
        }

        /**
         * The discount limits of the operator (their own login data when it was checked with their
         * password), else of the logged-in cashier; no limits when none are set.
         */
        public CashierDisConfig getCashierDisConfig() {
            // An operator without a user model, or whose user model holds no CashierDis, leaves
            // cashierDis null, so the logged-in cashier's limits are used.
            CashierDis cashierDis = null;
            if (cashierInfoModel != null && cashierInfoModel.getUserModel() != null) {
                cashierDis = cashierInfoModel.getUserModel().getCashierDis();
            }
            if (cashierDis == null) {
                cashierDis = LoginCtrl.getInstance().getUserModel().getCashierDis();
            }
            // When neither user holds a CashierDis, a fresh default object supplies the config, so
            // callers never receive null.
            return cashierDis == null ? new CashierDis().getCashierDisConfig() : cashierDis.getCashierDisConfig();
        }

        /**
         * The table is opened by whoever opens it now, not by its last opener.
         */
        public void clearOpenCashierId(DeskInfoModel deskInfoModel) {
            // Sets an empty string rather than null; fillTable also turns a null opener into an
            // empty string, so either way the request carries no previous opener.
            if (deskInfoModel != null) {
                deskInfoModel.setOpenCashierId("");
            }
        }

        /**
         * The actions of the retail refund button: return goods (ca_42) and exchange (ca_43).
         */
        public List<CartActionModel> getRefundActionList() {
            // Ids that CartActionModel does not know are left out, so the list holds zero, one or
            // two actions, always in the order ca_42, ca_43.
            List<CartActionModel> list = new ArrayList<>(2);
            for (String id : new String[]{"ca_42", "ca_43"}) {
                CartActionModel model = CartActionModel.getCartActionModel(id);
                if (model != null) {
                    list.add(model);
                }
            }
            return list;
        }

        /**
         * Opens the free table for the guests of a reservation that arrived: the table is opened
         * with the reservation's guests, its pre-ordered dishes are put on it, its deposit is kept
         * with the table, and the table order screen is opened (DESK_SELECT).
         */
        public void deskRevserOpen(DeskInfoModel deskInfoModel, DeskReserveModel reserveModel) {
            // The reservation number is set on the same table model that saasOpenDesk receives
            // below.
            deskInfoModel.reserveNo = reserveModel.getReserveNo();
            // A reservation with zero or fewer guests opens the table with one seat; for example,
            // 0 guests gives 1 seat and 4 guests gives 4.
            deskInfoModel.setCurSeatNum(reserveModel.getGuestsNum() > 0 ? reserveModel.getGuestsNum() : 1);
            // The logged-in cashier becomes the opener, not the operator chosen with ca_19.
            deskInfoModel.setOpenCashierId(LoginCtrl.getInstance().getUserModel().getCashierId());
            DataManager.getInstance().saasOpenDesk(true, true, deskInfoModel, new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    // On failure nothing else runs: no deposit is saved, no dishes are loaded, the
                    // screen does not switch and today's reservation list is not reloaded.
                    if (!status.success) {
                        ActivityManager.getInstance().handleHttpError(status);
                        return;
                    }
                    AppInfoUtils.toast(I18nUtils.getString(R.string.kai_tai_cheng_gong));
                    // The deposit is saved under the table's term id, together with the
                    // reservation's order number.
                    CartHelps.saveOrUpdateTableDeposit(deskInfoModel.getTermId(), reserveModel.getOrderNo());
                    // A positive reserve order number means dishes were ordered in advance, and
                    // that order is fetched to put them on the table. Otherwise the table's own
                    // dishes are loaded.
                    if (reserveModel.getReserveOrderNo() > 0) {
                        DataManager.getInstance().getOrderInfo(reserveModel.getReserveOrderNo(), new OnDataListener() {
                            @Override
                            public void callBack(HttpStatus orderStatus) {
                                // If the fetch fails or returns something other than an
                                // OrderModel, the table's dishes are loaded instead, so the table
                                // screen still opens.
                                if (orderStatus.success && orderStatus.obj instanceof OrderModel) {
                                    CartHelps.deskListReserveProductList((OrderModel) orderStatus.obj, Collections.singletonList(deskInfoModel));
                                } else {
                                    CartHelps.loadHeavyProducts(deskInfoModel, true, false);
                                }
                                // In both branches DESK_SELECT is posted only after the dishes are
                                // placed, so the screen opens with them already on the table.
                                EventBusHelp.post(new ModelMessage<>(MessageType.DESK_SELECT, deskInfoModel));
                            }
                        });
                    } else {
                        CartHelps.loadHeavyProducts(deskInfoModel, true, false);
                        EventBusHelp.post(new ModelMessage<>(MessageType.DESK_SELECT, deskInfoModel));
                    }
                    // Runs as soon as the table opens and does not wait for the pre-order fetch
                    // above; with a null listener the reload reports to nobody here.
                    DataManager.getInstance().getTodayReserveList(null);
                }
            });
        }

        // ============================================================ the cart action menu

        /**
         * Runs cart action actionId on the table order (selectList: the dishes chosen in the cart,
         * empty for all). Returns false for the actions the cart screen does itself (member,
         * discounts, coupons, temp package, batch mode, "more", packing, QR, retail refunds).
         */
        public boolean onCartAction(BaseActivity activity, String actionId, DeskInfoModel deskInfoModel, OrderModel orderModel,
                                    List<CartProductModel> selectList, OnDataListener<OrderModel> listener) {
            // Logs the action id, the table name and the order number, using null and 0 when there
            // is no table or no order.
            XLog.d(TAG + " 桌台操作 actionId=" + actionId + " desk=" + (deskInfoModel == null ? null : deskInfoModel.getTableNm())
                    + " orderNo=" + (orderModel == null ? 0 : orderModel.getOrderNo()));
            // A String switch: actionId must not be null. Ids in both the numeric form and the ca_
            // form are handled in the same switch.
            switch (actionId) {
                // Three ids share hurryDish and differ only in the action-type string passed on,
                // as documented on hurryDish.
                case "ca_1":
                    return hurryDish(deskInfoModel, orderModel, selectList, "1", listener);
                case "ca_18":
                    return hurryDish(deskInfoModel, orderModel, selectList, "2", listener);
                case "ca_23":
                    return hurryDish(deskInfoModel, orderModel, selectList, "3", listener);
                case "ca_13":
                    return finishDish(deskInfoModel, orderModel, selectList, listener);
                case "501112":
                    return lockTable(deskInfoModel, orderModel, listener);
                case "ca_3":
                case "ca_29":
                case "ca_24":
                    return printOrder(actionId, orderModel, selectList);
                case "ca_49":
                    // Without an order this returns false, the same result as an id this method
                    // does not handle.
                    if (orderModel == null) {
                        return false;
                    }
                    // The toast follows the print call at once; it does not wait for the print to
                    // finish or report its outcome.
                    PrintManager.getInstance().printLabel(orderModel, false);
                    AppInfoUtils.toast(I18nUtils.getString(R.string.yi_fa_qi_da_yin));
                    return true;
                case "501116":
                    return printPreBill(deskInfoModel, orderModel, listener);
                case "ca_11":
                    return orderRemark(activity, deskInfoModel, orderModel, listener);
                case "ca_30":
                    return kitchenNotify(activity, orderModel);
                case "ca_19":
                    return selectOperator(activity, deskInfoModel, orderModel, listener);
                case "ca_34":
                    return changeCommission(activity, deskInfoModel, orderModel, listener);
                case "ca_12":
                    return splitDish(activity, deskInfoModel, orderModel, selectList, listener);
                case "501113":
                    return returnDish(activity, deskInfoModel, orderModel, selectList, listener);
                case "501111":
                    return cancelOrder(activity, deskInfoModel, orderModel, listener);
                case "501148":
                    return cancelTable(activity, deskInfoModel, orderModel, listener);
                case "501145":
                    return eatFirstPayLater(activity, deskInfoModel, orderModel, listener);
                case "ca_22":
                    // The deposit list dialog gets the table as passed, which may be null.
                    OrderDepositListDialog depositListDialog = new OrderDepositListDialog(activity);
                    depositListDialog.setDeskInfoModel(deskInfoModel);
                    depositListDialog.show();
                    return true;
                case "ca_26":
                    // With no table the deposit dialog starts from a seat count of 0; the null
                    // second argument is passed as it stands.
                    new DepositInputAmtDialog(deskInfoModel == null ? 0 : deskInfoModel.getCurSeatNum(), null).show(activity);
                    return true;
                case "ca_48":
                    // The canvas editor opens on the table's area, or on area id 0 when no table
                    // is given.
                    new TableCanvasEditDialog(activity).setInitialAreaId(deskInfoModel == null ? 0 : deskInfoModel.getAreaId()).show();
                    return true;
                case "501149":
                case "ca_7":
                case "ca_20":
                case "ca_35":
                case "ca_37":
                case "ca_40":
                case "ca_41":
                case "501143":
                    // These eight ids all pick tables first; selectTables and onTablesSelected
                    // then tell them apart by id.
                    return selectTables(activity, actionId, deskInfoModel, orderModel, selectList, listener);
                case "ca_21":
                case "ca_36":
                    return addSubTable(activity, actionId, deskInfoModel, orderModel, listener);
                case "ca_38":
                case "ca_39":
                    // An order and at least one chosen dish are required; only the first chosen
                    // dish goes to the dialog.
                    if (orderModel == null || selectList == null || selectList.isEmpty()) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_shang_pin_i));
                        return true;
                    }
                    // Whatever the dialog reports, success or not, the order is reloaded from the
                    // server, so the listener always hears back through reloadOrder.
                    new UnionProductCountDialog(actionId, orderModel, selectList.get(0), new Callback() {
                        @Override
                        public void onCallback(boolean isSuccess, String msg, Object data) {
                            reloadOrder(orderModel, listener);
                        }
                    }).show();
                    return true;
                default:
                    return false;
            }
        }

        /**
         * Discounts dishes of the table order (selectList, empty: every dish) to discount percent,
         * one dish also to the price cashierDisPrice; notDiscountNumber of it stay at their price
         * (the cart's 501114 and ca_33).
         */
        public void discountDishes(DeskInfoModel deskInfoModel, OrderModel orderModel, List<CartProductModel> selectList, double discount,
                                   long cashierDisPrice, double notDiscountNumber, String remark, OnDataListener<OrderModel> listener) {
            // The table and order fields are filled first; the count kept at full price applies to
            // the request as a whole, not to each dish.
            HeavyDishDiscountReqData reqData = fillTable(new HeavyDishDiscountReqData(), deskInfoModel, orderModel);
            reqData.setNotDiscountNumber(notDiscountNumber);
            // An empty selection means every live, non-fee dish. There is no empty-list check
            // here, so the request is still sent when no dish qualifies.
            for (OrderProductModel dish : getActionDishes(orderModel, selectList)) {
                OrderCreateReqData.ProductParam param = new OrderCreateReqData.ProductParam();
                param.setThirdDetailNo(dish.getThirdDetailNo());
                // Each dish gets the same discount, price and remark; a single chosen dish is the
                // case in which the price is meant to apply.
                param.setGoodsCashierDiscount(discount);
                param.setCashierDisPrice(cashierDisPrice);
                param.setDishCashierMemo(remark);
                reqData.getDetailList().add(param);
            }
            // This name, like every action name in this class, is handed to DataManager as it
            // stands; onActionResult keys its full table reload on these names.
            sendAction("discountDishes", reqData, listener);
        }

        /**
         * Sends one table action; the order that comes back is kept and announced. Package-private
         * so the action tests can catch what is sent.
         */
        void sendAction(String action, BaseReqData reqData, OnDataListener<OrderModel> listener) {
            // Each call shows the busy dialog once, and the callback dismisses it once, so the two
            // stay paired as long as DataManager always calls back.
            ActivityManager.getInstance().showDialog();
            DataManager.getInstance().heavyTableAction(action, reqData, new OnDataListener<OrderModel>() {
                @Override
                public void callBack(HttpStatus<OrderModel> status) {
                    ActivityManager.getInstance().dismissDialog();
                    // The result is handled before the caller's listener runs, so DeskStateManager
                    // and OrderManager already hold the returned order when the listener reads
                    // them.
                    onActionResult(action, status);
                    if (listener != null) {
                        listener.callBack(status);
                    }
                }
            });
        }

        /**
         * On failure the error is shown here, and sendAction still passes the failed status to the
         * caller's listener afterwards.
         */
        private void onActionResult(String action, HttpStatus<OrderModel> status) {
            if (!status.success) {
                ActivityManager.getInstance().handleHttpError(status);
                return;
            }
            // A success with no order in it stores nothing, but the table reload below can still
            // run.
            if (status.obj != null) {
                DeskStateManager.getInstance().updateOrderModel(status.obj);
                OrderManager.getInstance().notifyOrder(status.obj);
            }
            // Actions that change which tables are taken reload every table.
            switch (action) {
                // Merges, moves, clones, cancels, joins and base-info changes can change which
                // tables are taken or how they show, so every table is reloaded after them.
                case "changeTable":
                case "mergeOrder":
                case "cloneTable":
                case "cleanTable":
                case "cancelHeavyMealOrder":
                case "batchActionlUnionTable":
                case "dishMoveTable":
                case "modifyOrderBaseInfo":
                    // Both flags are false for every action listed. Any action not listed, such as
                    // hurryDish or splitDish, only updates its own order.
                    DeskStateManager.getInstance().refreshAllDesk(false, false);
                    break;
                default:
                    break;
            }
        }

        /**
         * Fetches the order by its number as a string, without the busy dialog. A failure is not
         * passed to handleHttpError, only to the listener; orderModel must not be null.
         */
        private void reloadOrder(OrderModel orderModel, OnDataListener<OrderModel> listener) {
            DataManager.getInstance().getOrderInfo(orderModel.getOrderNoStr(), new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    if (status.success && status.obj instanceof OrderModel) {
                        DeskStateManager.getInstance().updateOrderModel((OrderModel) status.obj);
                    }
                    if (listener != null) {
                        listener.callBack(status);
                    }
                }
            });
        }

        /**
         * The table and order fields every table action carries.
         */
        static <T extends TableBaseReqData> T fillTable(T reqData, DeskInfoModel deskInfoModel, OrderModel orderModel) {
            // Table fields come first; the order then supplies them only if the table gave no id.
            // Example: with a null table, the order's table id and name are sent.
            if (deskInfoModel != null) {
                reqData.setTableTalvatiaId(deskInfoModel.getTermId());
                reqData.setTableTermName(deskInfoModel.getTableNm());
                // A null opener is sent as an empty string, never as null.
                reqData.setOpenCashierId(deskInfoModel.getOpenCashierId() == null ? "" : deskInfoModel.getOpenCashierId());
            }
            if (orderModel != null) {
                reqData.setOrderNo(orderModel.getOrderNo());
                reqData.setThirdOrderNo(orderModel.getThirdOrderNo());
                reqData.setOrderState(orderModel.getOrderState());
                // The check reads the value already set on the request, so a table whose term id
                // is empty also lets the order's table take its place.
                if (TextUtils.isEmpty(reqData.getTableTalvatiaId())) {
                    reqData.setTableTalvatiaId(orderModel.getTableTalvatiaId());
                    reqData.setTableTermName(orderModel.getTableTermName());
                }
            }
            return reqData;
        }

        /**
         * The dish lines acted on: those chosen (that are on the order), else every dish still on
         * the order (returned and fee lines left out).
         */
        static List<OrderProductModel> getActionDishes(OrderModel orderModel, List<CartProductModel> selectList) {
            // A fresh list on every call, so callers can change it without touching the order.
            List<OrderProductModel> list = new ArrayList<>();
            if (orderModel == null) {
                return list;
            }
            // A selection, when given, is the only source. Deleted lines and lines without a third
            // detail number are dropped, but fee lines are kept, since the fee filter applies only
            // to the whole-order path.
            if (selectList != null && !selectList.isEmpty()) {
                for (CartProductModel cartProduct : selectList) {
                    OrderProductModel line = cartProduct.getOrderProductModel();
                    if (line != null && !line.isDelete() && !TextUtils.isEmpty(line.getThirdDetailNo())) {
                        list.add(line);
                    }
                }
                return list;
            }
            // A null detail list on the order gives an empty result.
            if (orderModel.getDetailList() != null) {
                for (OrderProductModel line : orderModel.getDetailList()) {
                    if (!line.isDelete() && !line.isFeeProduct()) {
                        list.add(line);
                    }
                }
            }
            return list;
        }

        /**
         * Shows the toast and returns true when the list is empty; callers then return true, so
         * the cart screen treats the action as handled.
         */
        private boolean noDishes(List<OrderProductModel> dishes) {
            if (dishes.isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_cao_zuo_de_cai_pin));
                return true;
            }
            return false;
        }

        /**
         * actonType "1" hurry (催菜), "2" hold until called (等叫), "3" fire (起菜).
         */
        boolean hurryDish(DeskInfoModel deskInfoModel, OrderModel orderModel, List<CartProductModel> selectList, String actonType,
                          OnDataListener<OrderModel> listener) {
            List<OrderProductModel> dishes = getActionDishes(orderModel, selectList);
            if (noDishes(dishes)) {
                return true;
            }
            HeavyDishHurryReqData reqData = fillTable(new HeavyDishHurryReqData(), deskInfoModel, orderModel);
            List<String> thirdDetailList = new ArrayList<>();
            // Both lists are filled in the same loop, so index i in each refers to the same dish.
            long[] detailList = new long[dishes.size()];
            for (int i = 0; i < dishes.size(); i++) {
                thirdDetailList.add(dishes.get(i).getThirdDetailNo());
                detailList[i] = dishes.get(i).getDetailNo();
            }
            reqData.setHurryThirdDetailList(thirdDetailList);
            reqData.setHurryDetailList(detailList);
            // The setter is called as spelled on the request class.
            reqData.setActonType(actonType);
            sendAction("hurryDish", reqData, listener);
            return true;
        }

        /**
         * 划菜: the dishes were served.
         */
        boolean finishDish(DeskInfoModel deskInfoModel, OrderModel orderModel, List<CartProductModel> selectList,
                           OnDataListener<OrderModel> listener) {
            // Uses the same dish selection as hurryDish, and the empty case ends the same way,
            // with a toast and true.
            List<OrderProductModel> dishes = getActionDishes(orderModel, selectList);
            if (noDishes(dishes)) {
                return true;
            }
            HeavyDishFinishReqData reqData = fillTable(new HeavyDishFinishReqData(), deskInfoModel, orderModel);
            List<Long> detailList = new ArrayList<>();
            List<String> thirdDetailList = new ArrayList<>();
            for (OrderProductModel dish : dishes) {
                detailList.add(dish.getDetailNo());
                thirdDetailList.add(dish.getThirdDetailNo());
            }
            reqData.setFinishDetailList(detailList);
            reqData.setFinishThirdDetailList(thirdDetailList);
            // The action name differs from the method name; onActionResult does not list it, so no
            // full table reload follows.
            sendAction("updateDishFinishState", reqData, listener);
            return true;
        }

        /**
         * Locks an unlocked order against changes from other tills, or unlocks it.
         */
        boolean lockTable(DeskInfoModel deskInfoModel, OrderModel orderModel, OnDataListener<OrderModel> listener) {
            if (orderModel == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_ding_dan));
                return true;
            }
            // Toggles the lock: the request asks for the opposite of the state read from the
            // order's JSON, so a locked order is unlocked and the reverse.
            final boolean lock = !isOrderLocked(orderModel);
            HeavyUpdateTableReqData reqData = fillTable(new HeavyUpdateTableReqData(), deskInfoModel, orderModel);
            // Every modifyOrderBaseInfo request in this class sends the order's guest count along
            // with the one field it changes.
            reqData.setGuestsCount(orderModel.getGuestsCount());
            reqData.setIsOrderLocked(lock ? "1" : "0");
            sendAction("modifyOrderBaseInfo", reqData, new OnDataListener<OrderModel>() {
                @Override
                public void callBack(HttpStatus<OrderModel> status) {
                    // The toast appears only on success; a failure has already been shown by
                    // onActionResult before this listener runs.
                    if (status.success) {
                        AppInfoUtils.toast(I18nUtils.getString(lock ? R.string.zhuo_tai_yi_suo_ding : R.string.zhuo_tai_yi_jie_suo));
                    }
                    if (listener != null) {
                        listener.callBack(status);
                    }
                }
            });
            return true;
        }

        /**
         * The order is locked when its JSON says so (isOrderLocked "1").
         */
        static boolean isOrderLocked(OrderModel orderModel) {
            // A missing or empty JSON counts as unlocked, as does any value other than "1"; for
            // example "0" or a missing key, since optString then gives an empty string.
            String json = orderModel.getJson();
            if (TextUtils.isEmpty(json)) {
                return false;
            }
            try {
                // A JSON string that cannot be parsed also counts as unlocked, through the catch
                // below.
                return "1".equals(new JSONObject(json).optString("isOrderLocked"));
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * Customer list (ca_3), its pre-print (ca_29) and the kitchen reprint (ca_24) of the chosen
         * dishes, else of the whole order.
         */
        boolean printOrder(String actionId, OrderModel orderModel, List<CartProductModel> selectList) {
            if (orderModel == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_ding_dan));
                return true;
            }
            // With no selection the live order itself is printed, and needPrint is set on the
            // cart's own order object.
            OrderModel printModel = orderModel;
            if (selectList != null && !selectList.isEmpty()) {
                // A JSON round trip copies the order, so replacing the detail list with the chosen
                // dishes leaves the cart's order unchanged.
                printModel = ObjectJsonMapper.parseJsonObject(ObjectJsonMapper.toJson(orderModel), OrderModel.class);
                printModel.setDetailList(getActionDishes(orderModel, selectList));
            }
            printModel.needPrint = true;
            PrintManager.getInstance().printHeavyOrder(actionId, printModel, false);
            AppInfoUtils.toast(I18nUtils.getString(R.string.yi_fa_qi_da_yin));
            return true;
        }

        /**
         * 打印预结单: prints the pre-bill and marks the table as pre-billed.
         */
        boolean printPreBill(DeskInfoModel deskInfoModel, OrderModel orderModel, OnDataListener<OrderModel> listener) {
            if (orderModel == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_ding_dan));
                return true;
            }
            // Sets needPrint on the live order, not on a copy.
            orderModel.needPrint = true;
            // Printing starts before the request is sent, so the pre-bill prints even if marking
            // the table as pre-billed fails.
            PrintManager.getInstance().printOrder(orderModel, 1, false);
            HeavyUpdateTableReqData reqData = fillTable(new HeavyUpdateTableReqData(), deskInfoModel, orderModel);
            reqData.setGuestsCount(orderModel.getGuestsCount());
            reqData.setIsPrintSettleList("1");
            sendAction("modifyOrderBaseInfo", reqData, listener);
            // The toast shows right after sending, before the server answers.
            AppInfoUtils.toast(I18nUtils.getString(R.string.yi_fa_qi_da_yin_yu_jie_dan_i));
            return true;
        }

        /**
         * Without an order this returns false, so the cart screen handles the remark itself.
         */
        private boolean orderRemark(BaseActivity activity, DeskInfoModel deskInfoModel, OrderModel orderModel, OnDataListener<OrderModel> listener) {
            if (orderModel == null) {
                return false;
            }
            // The dialog opens with type "01" and the order's current memo already filled in.
            DialogUtils.showRemarkDialog(activity, "01", orderModel.getUserMemo(), new AppRemarkDialog.OnAppAppRemarkListener() {
                @Override
                public void onAppRemarkConfirm(AppRemarkDialog.AppRemarkBean bean) {
                    HeavyUpdateTableReqData reqData = fillTable(new HeavyUpdateTableReqData(), deskInfoModel, orderModel);
                    reqData.setGuestsCount(orderModel.getGuestsCount());
                    // A null remark is sent as an empty string, which replaces the table remark
                    // with nothing.
                    reqData.setTableRemarks(bean.remark == null ? "" : bean.remark);
                    sendAction("modifyOrderBaseInfo", reqData, listener);
                }
            });
            return true;
        }

        /**
         * 后厨通知: a note (type "12") printed in the kitchen for this table.
         */
        private boolean kitchenNotify(BaseActivity activity, OrderModel orderModel) {
            // Without an order this returns false, like orderRemark.
            if (orderModel == null) {
                return false;
            }
            AppRemarkDialog dialog = new AppRemarkDialog();
            dialog.setType("12", "", new AppRemarkDialog.OnAppAppRemarkListener() {
                @Override
                public void onAppRemarkConfirm(AppRemarkDialog.AppRemarkBean bean) {
                    // A copied order with an empty dish list, so only the note is printed. Nothing
                    // is sent to the server and the order itself does not change.
                    OrderModel notifyModel = ObjectJsonMapper.parseJsonObject(ObjectJsonMapper.toJson(orderModel), OrderModel.class);
                    notifyModel.setUserMemo(bean.remark);
                    notifyModel.setDetailList(new ArrayList<OrderProductModel>());
                    notifyModel.needPrint = true;
                    PrintManager.getInstance().printHeavyOrder("ca_30", notifyModel, false);
                    AppInfoUtils.toast(I18nUtils.getString(R.string.yi_fa_qi_da_yin));
                }
            });
            dialog.show(activity);
            return true;
        }

        private boolean selectOperator(BaseActivity activity, DeskInfoModel deskInfoModel, OrderModel orderModel, OnDataListener<OrderModel> listener) {
            // The dish cashier now in effect, whether operator, mechanic or logged-in cashier, is
            // passed to the picker as its current choice.
            DialogUtils.selectCashierDialog(activity, 1, null, getDishCashierId(), false, new SelectCashierListDialog.OnSelectCahierListener() {
                @Override
                public void onSelectCashier(CashierInfoModel info) {
                    // SelectCashierListDialog has stored the choice as the operator.
                    if (info == null || orderModel == null) {
                        // With no order, the choice still becomes the operator for the next
                        // dishes, but no request is sent.
                        return;
                    }
                    HeavyUpdateTableReqData reqData = fillTable(new HeavyUpdateTableReqData(), deskInfoModel, orderModel);
                    reqData.setGuestsCount(orderModel.getGuestsCount());
                    // The chosen cashier replaces the table's opener that fillTable filled in, so
                    // the order's opener becomes the chosen operator.
                    reqData.setOpenCashierId(info.getCashierId());
                    sendAction("modifyOrderBaseInfo", reqData, listener);
                }
            });
            return true;
        }

        /**
         * 修改提成人: the employees of the order functions who earn commission on the order, each by the
         * strategy picked (SelectEmployeeListDialog); the order keeps them.
         */
        private boolean changeCommission(BaseActivity activity, DeskInfoModel deskInfoModel, OrderModel orderModel, OnDataListener<OrderModel> listener) {
            if (orderModel == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_ding_dan));
                return true;
            }
            List<EmployeeCommissionInfoModel> employees = new ArrayList<>();
            // Employees are collected for every function of type "01", one function after another,
            // into one list for the dialog.
            for (EmployeeFuncInfoModel func : CommissionDataManager.getInstance().getEmployeeFuncInfoList("01")) {
                employees.addAll(CommissionDataManager.getInstance().getTableEmployeeInfoList(func.getFuncId()));
            }
            SelectEmployeeListDialog dialog = new SelectEmployeeListDialog(activity);
            dialog.setTitle(I18nUtils.getString(R.string.xiu_gai_ti_cheng_ren));
            // The order's current commission list is handed to the dialog alongside the employees.
            dialog.setList(employees, orderModel.getCommissionCalcList());
            dialog.setOnSelectEmployeeListener(list -> {
                HeavyUpdateTableReqData reqData = fillTable(new HeavyUpdateTableReqData(), deskInfoModel, orderModel);
                reqData.setGuestsCount(orderModel.getGuestsCount());
                // The chosen list is copied into the request's commission list before sending.
                reqData.commissionCalcList = CopyBeanUtils.copyCommionCalcListWithList(list);
                sendAction("modifyOrderBaseInfo", reqData, listener);
            });
            dialog.show();
            return true;
        }

        /**
         * 拆菜: the count of the chosen dish asked (SplitProductDialog) becomes a line of its own.
         */
        boolean splitDish(BaseActivity activity, DeskInfoModel deskInfoModel, OrderModel orderModel, List<CartProductModel> selectList,
                          OnDataListener<OrderModel> listener) {
            List<OrderProductModel> dishes = getActionDishes(orderModel, selectList);
            // Needs an explicit selection; unlike hurryDish, the whole order is never used as a
            // fallback.
            if (selectList == null || selectList.isEmpty() || dishes.isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_shang_pin_i));
                return true;
            }
            OrderProductModel dish = dishes.get(0);
            // A line with a count of 1 or less cannot be split; for example, 1 shows the toast
            // while 2 opens the dialog.
            if (dish.getGoodsNumber() <= 1) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_cao_zuo_de_cai_pin));
                return true;
            }
            SplitProductDialog dialog = new SplitProductDialog(activity);
            dialog.setSplitProductListener(count -> {
                HeavyDishSplitReqData reqData = fillTable(new HeavyDishSplitReqData(), deskInfoModel, orderModel);
                reqData.setDetailNo(dish.getDetailNo());
                reqData.setThirdDetailNo(dish.getThirdDetailNo());
                reqData.setDishNumber(count);
                // The split-off part gets a new third detail number made from the goods name and
                // the logged-in terminal id.
                reqData.setNewThirdDetailNo(ServerUtils.nextThirdDetailNo(dish.getGoodsName(), LoginCtrl.getInstance().getUserModel().getTermId()));
                sendAction("splitDish", reqData, listener);
            });
            dialog.show();
            // The dish is set after show(), the same order of calls returnDish uses with its
            // dialog.
            dialog.setModel(dish);
            return true;
        }

        /**
         * 退菜: how many of the chosen dish go back and why (ReturnProductDialog); a dish shared by
         * joined tables goes through the table split (UnionProductCountDialog).
         */
        private boolean returnDish(BaseActivity activity, DeskInfoModel deskInfoModel, OrderModel orderModel,
                                   List<CartProductModel> selectList, OnDataListener<OrderModel> listener) {
            List<OrderProductModel> dishes = getActionDishes(orderModel, selectList);
            if (selectList == null || selectList.isEmpty() || dishes.isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_shang_pin_i));
                return true;
            }
            // Only the first chosen dish is returned, even when more are chosen.
            OrderProductModel dish = dishes.get(0);
            ReturnProductDialog.ReturnProductListener returnListener = new ReturnProductDialog.ReturnProductListener() {
                @Override
                public void callBack(double count, String remark, boolean isBackStock, boolean isPrint) {
                    // The back ticket is built from a copy holding just this dish, at the returned
                    // count capped at the line's count.
                    OrderModel backModel = ticketModel(orderModel, dish, count, orderModel.getDeskName());
                    // The ticket's single line is marked with dish state "0" and carries the
                    // return reason; the order-level cancel reason is blanked.
                    backModel.getDetailList().get(0).setDishState("0");
                    backModel.getDetailList().get(0).setDishCancelReason(remark);
                    backModel.setOrderCancelReason("");
                    // The back ticket is queued only when the print box was ticked, and printed
                    // only queues it after the server accepts the return.
                    sendAction("removeDishes", buildRemoveReq(deskInfoModel, orderModel, dish, count, remark, isBackStock),
                            printed(listener, isPrint ? OrderTicketQueueTask.changeTicket(backModel, OrderTicketQueueTask.TYPE_KITCHEN_BACK, "", true) : null));
                }
            };
            // Nothing opens unless the removal passes verification; a failed check ends the action
            // silently.
            ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderRemoveProduct, (isOk, msg, menuModel) -> {
                if (!isOk) {
                    return;
                }
                // A dish shared with joined tables goes to the union count dialog with the same
                // return listener attached, and with no callback of its own.
                if (dish.getUnionDetailList() != null && !dish.getUnionDetailList().isEmpty()) {
                    UnionProductCountDialog dialog = new UnionProductCountDialog("501113", orderModel, selectList.get(0), null);
                    dialog.setReturnProductListener(returnListener);
                    dialog.show();
                    return;
                }
                ReturnProductDialog dialog = new ReturnProductDialog(activity);
                dialog.setReturnProductListener(returnListener);
                dialog.show();
                dialog.setModel(dish);
            });
            return true;
        }

        static HeavyDishRemoveReqData buildRemoveReq(DeskInfoModel deskInfoModel, OrderModel orderModel, OrderProductModel dish,
                                                     double count, String reason, boolean isBackStock) {
            HeavyDishRemoveReqData reqData = fillTable(new HeavyDishRemoveReqData(), deskInfoModel, orderModel);
            reqData.setDetailNo(dish.getDetailNo());
            reqData.setThirdDetailNo(dish.getThirdDetailNo());
            // The count is capped at the line's count; for example, returning 5 of a line of 3
            // sends 3.
            reqData.setBackNumber(Math.min(count, dish.getGoodsNumber()));
            reqData.setCancelReason(reason == null ? "" : reason);
            // The dialog's "back to stock" choice is sent inverted, as a do-not-restock flag.
            reqData.setNotBackStock(!isBackStock);
            reqData.setRemoveThirdDetailList(Collections.singletonList(dish.getThirdDetailNo()));
            reqData.setRemoveDetailList(Collections.singletonList(dish.getDetailNo()));
            // The dish cashier is read from the shared instance, so the chosen operator or
            // mechanic is recorded on the return.
            reqData.setDishCashierId(DeskActionWorkManager.getInstance().getDishCashierId());
            // A partial return needs a number for the line that remains. For example, returning 1
            // of 3 gives the remaining 2 a new line, while returning all 3 gives none.
            if (count < dish.getGoodsNumber()) {
                // What is left stays on a new line.
                reqData.setNewThirdDetailNo(ServerUtils.nextThirdDetailNo(dish.getGoodsName(), LoginCtrl.getInstance().getUserModel().getTermId()));
            }
            return reqData;
        }

        /**
         * 撤单: the whole table order is cancelled with a reason, after the manager's check.
         */
        private boolean cancelOrder(BaseActivity activity, DeskInfoModel deskInfoModel, OrderModel orderModel, OnDataListener<OrderModel> listener) {
            if (orderModel == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_ding_dan));
                return true;
            }
            // The cancel dialog opens only after the desk-cancel verification succeeds.
            ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderDeskCancel, (isOk, msg, menuModel) -> {
                if (!isOk) {
                    return;
                }
                AppRemarkDialog dialog = new AppRemarkDialog();
                dialog.setType("02", "", new AppRemarkDialog.OnAppAppRemarkListener() {
                    @Override
                    public void onAppRemarkConfirm(AppRemarkDialog.AppRemarkBean bean) {
                        HeavyOrderCancelReqData reqData = fillTable(new HeavyOrderCancelReqData(), deskInfoModel, orderModel);
                        reqData.setCancelReason(bean.remark == null ? "" : bean.remark);
                        // No order print is asked of the server when the back-ticket box is
                        // unticked.
                        reqData.setNotPrintOrder(!bean.isPrintBackTicket);
                        // as ticked: the order's dishes on the 厨打退菜单 in the kitchen, the cancelled order's customer ticket on the till
                        OrderModel cancelled = ticketModel(orderModel, null, 0, orderModel.getDeskName());
                        // The customer-ticket copy is marked as cancelled and carries the same
                        // reason that is sent.
                        cancelled.setOrderState(OrderModel.STATE_CANCEL);
                        cancelled.setOrderCancelReason(reqData.getCancelReason());
                        // The kitchen copy is taken from the cancelled copy, so it also shows the
                        // cancelled state and reason.
                        OrderModel backModel = ticketModel(cancelled, null, 0, orderModel.getDeskName());
                        List<OrderProductModel> dishes = new ArrayList<>();
                        for (OrderProductModel dish : backModel.getDetailList()) {
                            // Only dishes still on the order go on the kitchen ticket, each marked
                            // with dish state "0".
                            if (!dish.isDelete()) {
                                dish.setDishState("0");
                                dishes.add(dish);
                            }
                        }
                        backModel.setDetailList(dishes);
                        // Either ticket, both or neither are queued depending on the two boxes,
                        // and each is queued only after the cancel succeeds.
                        sendAction("cancelHeavyMealOrder", reqData, printed(listener,
                                bean.isPrintBackTicket ? new OrderTicketQueueTask(backModel, OrderTicketQueueTask.TYPE_KITCHEN_BACK, 1, true) : null,
                                bean.isPrintCustomTicket ? new OrderTicketQueueTask(cancelled, OrderTicketQueueTask.TYPE_CUSTOMER, 1, true) : null));
                    }
                });
                // The dialog offers both print boxes, back ticket and customer ticket.
                dialog.setPrintType(AppRemarkDialog.PRINT_BACK_CUSTOM);
                dialog.show(activity);
            });
            return true;
        }

        /**
         * 撤台: a table opened without anything ordered goes back to free.
         */
        private boolean cancelTable(BaseActivity activity, DeskInfoModel deskInfoModel, OrderModel orderModel, OnDataListener<OrderModel> listener) {
            // Without a table this returns false; the order may be null and is then left out of
            // the request.
            if (deskInfoModel == null) {
                return false;
            }
            DialogUtils.showWarnDialog(activity, I18nUtils.getString(R.string.que_ding_che_tai_j), (dialog, which) -> {
                dialog.dismiss();
                // The warning dialog is dismissed before the request is sent; the request carries
                // only the base table and order fields.
                sendAction("cleanTable", fillTable(new TableBaseReqData(), deskInfoModel, orderModel), listener);
            });
            return true;
        }

        /**
         * 先吃后付: the pay-first dishes not paid yet are sent to the kitchen now and paid later.
         */
        private boolean eatFirstPayLater(BaseActivity activity, DeskInfoModel deskInfoModel, OrderModel orderModel, OnDataListener<OrderModel> listener) {
            if (orderModel == null) {
                return false;
            }
            // The unpaid dishes are read when the action is chosen, not when it is confirmed, so
            // dishes added meanwhile are not included.
            List<OrderProductModel> dishes = orderModel.getBefourNoPayDetailList();
            if (noDishes(dishes)) {
                return true;
            }
            DialogUtils.showWarnDialog(activity, I18nUtils.getString(R.string.que_ren_xian_chi_hou_fu_j), (dialog, which) -> {
                dialog.dismiss();
                HeavyDishConfirmReqData reqData = fillTable(new HeavyDishConfirmReqData(), deskInfoModel, orderModel);
                List<Long> detailList = new ArrayList<>();
                List<String> thirdDetailList = new ArrayList<>();
                for (OrderProductModel dish : dishes) {
                    detailList.add(dish.getDetailNo());
                    thirdDetailList.add(dish.getThirdDetailNo());
                }
                reqData.setConfirmDetailList(detailList);
                reqData.setConfirmThirdDetailList(thirdDetailList);
                sendAction("dishConfirm", reqData, listener);
            });
            return true;
        }

        /**
         * The actions that first pick tables (OperateTableDialog): change table, merge, clone, batch
         * open, join / add / remove tables, transfer dish.
         */
        private boolean selectTables(BaseActivity activity, String actionId, DeskInfoModel deskInfoModel, OrderModel orderModel,
                                     List<CartProductModel> selectList, OnDataListener<OrderModel> listener) {
            SelectDeskParams params;
            // Transfer dish builds its picker from the first chosen dish and needs that dish to be
            // on the order.
            if ("501143".equals(actionId)) {
                if (selectList == null || selectList.isEmpty() || selectList.get(0).getOrderProductModel() == null) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_shang_pin_i));
                    return true;
                }
                params = new SelectDeskParams(selectList.get(0));
            } else {
                // The picker title is the action's text, or null for an id that CartActionModel
                // does not know.
                params = new SelectDeskParams(CartActionModel.getCartActionModel(actionId) == null ? null
                        : CartActionModel.getCartActionModel(actionId).text, null, tableStatesFor(actionId));
                // Only change table picks a single table, and only it shows the kitchen and ticket
                // print boxes.
                params.singleSelect = "501149".equals(actionId);
                params.isKitchenCb = params.singleSelect;
                params.isTicketCb = params.singleSelect;
                params.actionType = actionId;
                if ("ca_41".equals(actionId)) {
                    // Removing tables offers only the tables joined to this order.
                    params.onlyTableList = joinedTables(deskInfoModel, orderModel);
                }
            }
            params.setNoTableTalvatiaModel(deskInfoModel);
            OperateTableDialog dialog = new OperateTableDialog(activity, params);
            dialog.setOnConfrimListener((tableDialog, result) -> {
                // An empty pick keeps the dialog open with a toast, so the user can choose again.
                if (result == null || result.selectList == null || result.selectList.isEmpty()) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_zhuo_tai));
                    return;
                }
                // The dialog closes before the action runs, and any dialogs the action opens
                // appear after it.
                tableDialog.dismiss();
                onTablesSelected(activity, actionId, deskInfoModel, orderModel, selectList, result, listener);
            });
            dialog.show();
            return true;
        }

        /**
         * The tables joined to this table's order (减台 offers them), besides this table.
         */
        static List<DeskInfoModel> joinedTables(DeskInfoModel deskInfoModel, OrderModel orderModel) {
            List<DeskInfoModel> list = new ArrayList<>();
            // The lookup arguments are passed as they stand. A table is kept only when its order
            // number equals this order's, so with a null order the list is empty.
            for (DeskInfoModel table : SqliteProductManager.getInstance().findDeskInfoList(true, 0, deskInfoModel == null ? null : deskInfoModel.getTermId(),
                    "1", DeskStateManager.getInstance().getSceneType(), tableStatesFor("ca_41"))) {
                // The comparison uses ==, which compares the two order numbers by value here.
                if (orderModel != null && table.getOrderNo() == orderModel.getOrderNo()) {
                    list.add(table);
                }
            }
            return list;
        }

        /**
         * The table states each table-picking action offers: free tables to move to or open, dining
         * tables to merge.
         */
        static String[] tableStatesFor(String actionId) {
            // Ids not listed, such as 501149, ca_20, ca_35, ca_37 and ca_40, all get {"00"}.
            switch (actionId) {
                case "ca_7":
                    return new String[]{"02", "04"};
                case "ca_41":
                    return new String[]{"01", "02", "04"};
                default:
                    return new String[]{"00"};
            }
        }

        /**
         * The confirm listener in selectTables only calls this with at least one table. Several
         * cases use only the first table.
         */
        void onTablesSelected(BaseActivity activity, String actionId, DeskInfoModel deskInfoModel, OrderModel orderModel,
                              List<CartProductModel> selectList, SelectDeskParams.SelectDeskResult result,
                              OnDataListener<OrderModel> listener) {
            List<DeskInfoModel> tables = result.selectList;
            switch (actionId) {
                case "501149": {
                    HeavyChangeTableReqData reqData = fillTable(new HeavyChangeTableReqData(), deskInfoModel, orderModel);
                    // Only the first table is the target, matching the single-select picker for
                    // this id.
                    reqData.setNewTableTalvatiaId(tables.get(0).getTermId());
                    reqData.setNewTableTermName(tables.get(0).getTableNm());
                    // a table opened with nothing ordered yet has no order in its cart, and no dishes for a ticket
                    OrderModel deskModel = orderModel == null ? null : ticketModel(orderModel, null, 0, tables.get(0).getTableNm());
                    // The tickets name the new table as the order's table and pass the old table's
                    // name separately.
                    sendAction("changeTable", reqData, printed(listener,
                            result.isPrintKitchen && deskModel != null ? OrderTicketQueueTask.changeTicket(deskModel, OrderTicketQueueTask.TYPE_CHANGE_DESK, orderModel.getDeskName(), true) : null,
                            result.isPrintTicket && deskModel != null ? OrderTicketQueueTask.changeTicket(deskModel, OrderTicketQueueTask.TYPE_CHANGE_DESK, orderModel.getDeskName(), false) : null));
                }
                break;
                case "ca_7": {
                    // The merge is sent only after the merge verification succeeds; a failed check
                    // sends nothing and does not call the listener.
                    ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderDeskMerge, (isOk, msg, menuModel) -> {
                        if (isOk) {
                            sendAction("mergeOrder", buildMergeReq(deskInfoModel, orderModel, tables), listener);
                        }
                    });
                }
                break;
                case "ca_20": {
                    HeavyCloneOrderReqData reqData = fillTable(new HeavyCloneOrderReqData(), deskInfoModel, orderModel);
                    List<HeavyCloneOrderReqData.DeskInfoParam> infoList = new ArrayList<>();
                    for (DeskInfoModel table : tables) {
                        HeavyCloneOrderReqData.DeskInfoParam param = new HeavyCloneOrderReqData.DeskInfoParam();
                        param.setTableTalvatiaId(table.getTermId());
                        param.setTableTermName(table.getTableNm());
                        infoList.add(param);
                    }
                    reqData.setTableInfoList(infoList);
                    sendAction("cloneTable", reqData, listener);
                }
                break;
                case "ca_35": {
                    // The first table's seat count, at least 1, is used for every table opened;
                    // for example, 0 seats gives 1 guest.
                    long guests = Math.max(1, tables.get(0).getSeatNum());
                    // This branch opens the tables without sendAction, so the caller's listener is
                    // not called; every table is reloaded on success instead.
                    DataManager.getInstance().saasOpenDesk(actionId, guests, new ArrayList<>(tables), new OnDataListener<List<DeskInfoModel>>() {
                        @Override
                        public void callBack(HttpStatus<List<DeskInfoModel>> status) {
                            if (!status.success) {
                                ActivityManager.getInstance().handleHttpError(status);
                                return;
                            }
                            AppInfoUtils.toast(I18nUtils.getString(R.string.kai_tai_cheng_gong));
                            DeskStateManager.getInstance().refreshAllDesk(false, false);
                        }
                    });
                }
                break;
                case "501143": {
                    CartProductModel cartProduct = selectList.get(0);
                    OrderProductModel dish = cartProduct.getOrderProductModel();
                    // A dish count of 0 from the picker moves the whole line; for example, 0
                    // picked on a line of 4 moves 4.
                    double count = result.dishCount > 0 ? result.dishCount : dish.getGoodsNumber();
                    OrderModel moveModel = ticketModel(orderModel, dish, count, tables.get(0).getTableNm());
                    sendAction("dishMoveTable", buildMoveReq(deskInfoModel, orderModel, dish, tables.get(0), count), printed(listener,
                            result.isPrintKitchen ? OrderTicketQueueTask.changeTicket(moveModel, OrderTicketQueueTask.TYPE_CHANGE_GOODS, orderModel.getDeskName(), true) : null,
                            result.isPrintTicket ? OrderTicketQueueTask.changeTicket(moveModel, OrderTicketQueueTask.TYPE_CHANGE_GOODS, orderModel.getDeskName(), false) : null));
                }
                break;
                default: {
                    // ca_40 add: the dishes shared with the tables are chosen first (the goods dialog
                    // lists them in its ca_39 mode); ca_37 join and ca_41 remove take the tables at once.
                    if (orderModel == null || "ca_37".equals(actionId) || "ca_41".equals(actionId)) {
                        // With no order, even ca_40 sends at once, without choosing shared dishes.
                        sendAction("batchActionlUnionTable", buildUnionReq(actionId, deskInfoModel, orderModel, tables, null), listener);
                        break;
                    }
                    // A one-element array lets the callback below reach the dialog created in the
                    // same statement.
                    final UnionProductListDialog[] dialog = new UnionProductListDialog[1];
                    dialog[0] = new UnionProductListDialog("ca_39", orderModel, tables, new Callback() {
                        @Override
                        public void onCallback(boolean isSuccess, String msg, Object data) {
                            @SuppressWarnings("unchecked")
                            List<CartProductModel> products = data instanceof List ? (List<CartProductModel>) data : null;
                            // its Print box ticked, each table joined gets the kitchen ticket of the dishes chosen for it
                            boolean print = products != null && ((CheckBox) dialog[0].findViewById(R.id.printBackRb)).isChecked();
                            // One ticket per joined table when printing, otherwise none, so
                            // printed receives an empty array.
                            OrderTicketQueueTask[] tickets = new OrderTicketQueueTask[print ? tables.size() : 0];
                            for (int i = 0; i < tickets.length; i++) {
                                // Index i pairs table i with the i-th union detail of each chosen
                                // dish in unionTicketModel.
                                tickets[i] = new OrderTicketQueueTask(unionTicketModel(orderModel, products, i, tables.get(i).getTableNm()),
                                        OrderTicketQueueTask.TYPE_KITCHEN, 1, true);
                            }
                            // If the dialog did not hand back a list, products is null and the
                            // request carries no dishes.
                            sendAction("batchActionlUnionTable", buildUnionReq(actionId, deskInfoModel, orderModel, tables, products), printed(listener, tickets));
                        }
                    });
                    dialog[0].show();
                }
                break;
            }
        }

        /**
         * The order as a change's ticket shows it: at table deskName, holding count of dish only (all its
         * dishes without one).
         */
        static OrderModel ticketModel(OrderModel orderModel, OrderProductModel dish, double count, String deskName) {
            // The JSON round trip gives a copy, so the ticket's table name and lines can change
            // without touching the order.
            OrderModel ticketModel = ObjectJsonMapper.parseJsonObject(ObjectJsonMapper.toJson(orderModel), OrderModel.class);
            ticketModel.setTableTermName(deskName);
            if (dish != null) {
                OrderProductModel line = ObjectJsonMapper.parseJsonObject(ObjectJsonMapper.toJson(dish), OrderProductModel.class);
                // The ticket's count is capped at the line's count; for example, asking for 6 of a
                // line of 4 shows 4.
                line.setGoodsNumber(Math.min(count, dish.getGoodsNumber()));
                ticketModel.setDetailList(new ArrayList<>(Collections.singletonList(line)));
            }
            ticketModel.needPrint = true;
            return ticketModel;
        }

        /**
         * The order as 加台's kitchen ticket shows it: at the table-th table joined (deskName), holding the dishes
         * chosen for that table at their counts.
         */
        static OrderModel unionTicketModel(OrderModel orderModel, List<CartProductModel> products, int table, String deskName) {
            // Starts from a copy of the whole order at the given table, then replaces its dishes
            // below.
            OrderModel ticketModel = ticketModel(orderModel, null, 0, deskName);
            List<OrderProductModel> lines = new ArrayList<>();
            for (CartProductModel product : products) {
                OrderProductModel line = ObjectJsonMapper.parseJsonObject(ObjectJsonMapper.toJson(product.getOrderProductModel()), OrderProductModel.class);
                // Each chosen dish's union detail list is read by table position, so it must hold
                // an entry for every table joined.
                line.setGoodsNumber(product.getUnionDetailList().get(table).getGoodsNumber());
                // Dishes with a count of 0 for this table are left off; for example, a dish shared
                // only with table 0 does not appear on table 1's ticket.
                if (line.getGoodsNumber() > 0) {
                    lines.add(line);
                }
            }
            ticketModel.setDetailList(lines);
            return ticketModel;
        }

        /**
         * listener, the change's tickets (null: not ticked) printed once the change is taken.
         */
        static OnDataListener<OrderModel> printed(OnDataListener<OrderModel> listener, OrderTicketQueueTask... tickets) {
            // Tickets are queued in the order given, only on success and only if not null, and
            // always before the wrapped listener runs.
            return status -> {
                for (OrderTicketQueueTask ticket : tickets) {
                    if (status.success && ticket != null) {
                        PrintManager.getInstance().addTask(ticket);
                    }
                }
                if (listener != null) {
                    listener.callBack(status);
                }
            };
        }

        static HeavyMergeOrderReqData buildMergeReq(DeskInfoModel deskInfoModel, OrderModel orderModel, List<DeskInfoModel> tables) {
            HeavyMergeOrderReqData reqData = fillTable(new HeavyMergeOrderReqData(), deskInfoModel, orderModel);
            List<String> tableList = new ArrayList<>();
            List<Long> orderList = new ArrayList<>();
            List<String> thirdOrderList = new ArrayList<>();
            for (DeskInfoModel table : tables) {
                tableList.add(table.getTermId());
                orderList.add(table.getOrderNo());
                // A null third order number is sent as an empty string, so all three lists stay
                // the same length.
                thirdOrderList.add(table.getThirdOrderNo() == null ? "" : table.getThirdOrderNo());
            }
            reqData.setMergedTableList(tableList);
            reqData.setMergedOrderList(orderList);
            reqData.setMergedThirdOrderList(thirdOrderList);
            return reqData;
        }

        static HeavyDishMoveReqData buildMoveReq(DeskInfoModel deskInfoModel, OrderModel orderModel, OrderProductModel dish,
                                                 DeskInfoModel target, double count) {
            HeavyDishMoveReqData reqData = fillTable(new HeavyDishMoveReqData(), deskInfoModel, orderModel);
            reqData.setNewTableTalvatiaId(target.getTermId());
            // The moved count is capped at the line's count; for example, moving 5 of a line of 2
            // sends 2.
            OrderCreateReqData.ProductParam param = toProductParam(dish, Math.min(count, dish.getGoodsNumber()));
            reqData.getDetailList().add(param);
            return reqData;
        }

        static HeavyUnionTableReqData buildUnionReq(String actionId, DeskInfoModel deskInfoModel, OrderModel orderModel,
                                                    List<DeskInfoModel> tables, List<CartProductModel> products) {
            HeavyUnionTableReqData reqData = fillTable(new HeavyUnionTableReqData(), deskInfoModel, orderModel);
            reqData.setActionType(actionId);
            List<HeavyBatchOpenTableReqData.OpenTableData> tableList = new ArrayList<>();
            for (DeskInfoModel table : tables) {
                HeavyBatchOpenTableReqData.OpenTableData data = new HeavyBatchOpenTableReqData.OpenTableData();
                data.setTableTalvatiaId(table.getTermId());
                // Each table is sent with its own current seat count as its guest count.
                data.setGuestsCount(table.getCurSeatNum());
                tableList.add(data);
            }
            reqData.setTableList(tableList);
            List<OrderCreateReqData.ProductParam> detailList = new ArrayList<>();
            if (products != null) {
                for (CartProductModel product : products) {
                    if (product.getOrderProductModel() != null) {
                        // The count sent is the cart product's count, not the line's count;
                        // products with no order line are skipped.
                        detailList.add(toProductParam(product.getOrderProductModel(), product.getCount()));
                    }
                }
            }
            reqData.setDetailList(detailList);
            return reqData;
        }

        /**
         * Copies the line's goods, price, discount, memo and state fields, and replaces only the
         * count with the one given.
         */
        static OrderCreateReqData.ProductParam toProductParam(OrderProductModel dish, double count) {
            OrderCreateReqData.ProductParam param = new OrderCreateReqData.ProductParam();
            param.setGoodsId(dish.getGoodsId());
            param.setGoodsName(dish.getGoodsName());
            param.setStockZhUnit(dish.getStockZhUnit());
            param.setThirdDetailNo(dish.getThirdDetailNo());
            param.setGoodsPrice(dish.getGoodsPrice());
            param.setCashierDisPrice(dish.getCashierDisPrice());
            param.setGoodsCashierDiscount(dish.getCashierDiscount());
            param.setGoodsNumber(count);
            param.setIsWeighGoods(dish.getIsWeighGoods());
            param.setDishUserMemo(dish.getDishUserMemo());
            param.setDishCashierMemo(dish.getDishCashierMemo());
            param.setDishState(dish.getDishState());
            return param;
        }

        /**
         * 拼桌 (ca_21) and 桌台拆分 (ca_36): a sub-table of this table is added for another party
         * and opened as a free table is (its open dialog).
         */
        private boolean addSubTable(BaseActivity activity, String actionId, DeskInfoModel deskInfoModel, OrderModel orderModel, OnDataListener<OrderModel> listener) {
            if (deskInfoModel == null) {
                return false;
            }
            SubTableInfoReqData reqData = new SubTableInfoReqData();
            // For a child table the parent's id is sent, so a new sub-table is always added under
            // the top table.
            reqData.setParentTableTalvatiaId(deskInfoModel.isChildDeskModel() ? deskInfoModel.getParentTermId() : deskInfoModel.getTermId());
            ActivityManager.getInstance().showDialog();
            // The blocking call runs on a new thread, and its result is posted back to the main
            // looper before any UI is touched.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    HttpStatus<DeskInfoModel> status = DataManager.getInstance().getSubTableListOrAdd(reqData);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // The busy dialog is dismissed before the result is checked, so it
                            // closes on both failure and success.
                            ActivityManager.getInstance().dismissDialog();
                            if (!status.success) {
                                ActivityManager.getInstance().handleHttpError(status);
                                return;
                            }
                            XLog.d(TAG + " " + actionId + " 新增子桌台 " + status.obj);
                            DeskStateManager.getInstance().refreshAllDesk(false, false);
                            // The new sub-table is opened through the deposit dialog, with the
                            // table the server returned.
                            new TableDepositDialog(activity, status.obj, null).show();
                            if (listener != null) {
                                // The listener gets a made-up success that carries the order
                                // passed in unchanged, since adding a sub-table returns a table
                                // and not an order.
                                HttpStatus<OrderModel> result = new HttpStatus<>(HttpStatus.SUCCESS, status.msg);
                                result.obj = orderModel;
                                listener.callBack(result);
                            }
                        }
                    });
                }
            }, "addSubTable").start();
            return true;
        }
    }
}
