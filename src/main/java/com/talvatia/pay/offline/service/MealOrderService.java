/*
 * Implements the offline host's order operations for table (heavy) orders and quick-service
 * orders. Each public method finds an order or table, runs its work under that table's lock
 * through onTable, checks the order's version and state, changes the order lines in memory, and
 * then saves through saveOrderChange or a direct save. Orders are looked up by findOrder or
 * tableOrder against ServerDBManager. Lines are matched by thirdDetailNo first and detailNo
 * second. Version and state checks run inside the lock, while the lookup that supplies the lock
 * key runs before it, so two requests on one table are handled one after the other.
 */
package com.talvatia.pay.offline.service;

import android.text.TextUtils;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.offline.OfflineServerManager;
import com.talvatia.pay.offline.R;
import com.talvatia.pay.offline.constants.ResultCode;
import com.talvatia.pay.offline.db.ServerDBManager;
import com.talvatia.pay.offline.exception.FyException;
import com.talvatia.pay.offline.request.BaseReqData;
import com.talvatia.pay.offline.request.HeavyAddProductReqData;
import com.talvatia.pay.offline.request.HeavyChangeTableReqData;
import com.talvatia.pay.offline.request.HeavyCloneOrderReqData;
import com.talvatia.pay.offline.request.HeavyDishChangeCountReqData;
import com.talvatia.pay.offline.request.HeavyDishConfirmReqData;
import com.talvatia.pay.offline.request.HeavyDishDiscountReqData;
import com.talvatia.pay.offline.request.HeavyDishFinishReqData;
import com.talvatia.pay.offline.request.HeavyDishHurryReqData;
import com.talvatia.pay.offline.request.HeavyDishMoveReqData;
import com.talvatia.pay.offline.request.HeavyDishRemoveReqData;
import com.talvatia.pay.offline.request.HeavyDishSplitReqData;
import com.talvatia.pay.offline.request.HeavyMergeOrderReqData;
import com.talvatia.pay.offline.request.HeavyOrderCancelReqData;
import com.talvatia.pay.offline.request.HeavyUpdateProductFreeTaxInfoReqData;
import com.talvatia.pay.offline.request.HeavyUpdateTableReqData;
import com.talvatia.pay.offline.request.OrderCancelReqData;
import com.talvatia.pay.offline.request.OrderCreateReqData;
import com.talvatia.pay.offline.request.OrderListQueryReqData;
import com.talvatia.pay.offline.request.OrderPatchParams;
import com.talvatia.pay.offline.request.OrderPayReqData;
import com.talvatia.pay.offline.request.OrderRefundReqData;
import com.talvatia.pay.offline.request.OrderUseMealCodeReqData;
import com.talvatia.pay.offline.request.QueryOrderInfoReqData;
import com.talvatia.pay.offline.request.TableBaseReqData;
import com.talvatia.pay.offline.request.UpdateDishPrintReqData;
import com.talvatia.pay.offline.response.OrderPayRspData;
import com.talvatia.pay.offline.response.TableMoveDishRspData;
import com.talvatia.pay.offline.utils.Logger;
import com.talvatia.pay.offline.utils.OrderUtils;
import com.talvatia.pay.offline.utils.ServerUtils;
import com.talvatia.pay.saas.jarmodel.DetailStandardModel;
import com.talvatia.pay.saas.jarmodel.OrderCommissionModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.manager.PhilippinesTransactionNumberManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.OrderTaxInfoModel;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.server.model.MealOrderDiscountModel;
import com.talvatia.pay.server.model.MealOrderInfoModel;
import com.talvatia.pay.server.model.MealOrderPayModel;
import com.talvatia.pay.server.model.MealOrderProductModel;
import com.talvatia.pay.server.model.MealTableInfoModel;
import com.talvatia.pay.server.model.OrderMealCodeModel;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 离线主机的订单业务（重餐桌台订单与轻餐订单），供 MealOrderController 调用。
 * <ul>
 * <li>订单按流水号 thirdOrderNo 找，其次线上订单号，再次请求里桌台上的订单；找不到报 300006。</li>
 * <li>请求要求校验（needCheckSync）且带来的 offlineVersion 与订单不同时报 300009（订单已更新）。</li>
 * <li>已支付或已撤销/退款的订单不能再改菜，报 210000。</li>
 * <li>同一桌台同时只处理一个请求，处理中的桌台不上传。</li>
 * <li>菜品状态 dishState："0" 未下单，"1" 已下单，"2" 已退。</li>
 * </ul>
 */
public class MealOrderService {
    /**
     * Prefix for every Logger.d message written by this service, so the log lines of order
     * operations can be filtered together.
     */
    private static final String TAG = "MealOrderService";

    /**
     * Error code thrown by findOrder, tableOrder, changeWeightDish and mergeOrder when no order
     * matches the request. It is public so callers can compare a caught FyException against it.
     */
    public static final String CODE_ORDER_NOT_EXIST = "300006";
    /**
     * Error code thrown only by checkVersion, when a request that asks for a sync check carries an
     * offlineVersion that differs from the stored one.
     */
    public static final String CODE_ORDER_CHANGED = "300009";
    /**
     * Error code for state conflicts. It is thrown by checkEditable, by updateOrderInfo,
     * cancelOrder, refund and completeOrder, and by createOrder when the given thirdOrderNo
     * already exists.
     */
    public static final String CODE_ORDER_STATE = "210000";

    /**
     * Eagerly built singleton. The service has no instance fields, so all state lives in
     * ServerDBManager, MealTableService and the models passed between methods.
     */
    private static final MealOrderService instance = new MealOrderService();

    /**
     * Private so that getInstance is the only way to reach the service.
     */
    private MealOrderService() {
    }

    public static MealOrderService getInstance() {
        return instance;
    }

    /**
     * Work run by onTable while the table lock is held. Unlike Runnable, it returns a value and
     * may throw FyException, which leaves onTable only after the lock is released.
     */
    interface TableWork<T> {
        T run() throws FyException;
    }

    /**
     * Looked up on every call instead of held in a field, like db() below.
     */
    private MealTableService tables() {
        return MealTableService.getInstance();
    }

    private ServerDBManager db() {
        return ServerDBManager.getInstance();
    }

    /**
     * 在桌台的业务锁内执行；桌台正被别的请求处理时报“订单正在操作”
     */
    private <T> T onTable(String tableTalvatiaId, TableWork<T> work) throws FyException {
        // A false result from tableWorkStart means another request already holds this table. The
        // request then fails at once instead of waiting.
        if (!OrderUtils.tableWorkStart(tableTalvatiaId)) {
            throw new FyException(I18nUtils.getString(R.string.ding_dan_zheng_zai_cao_zuo_dqing_shao_hou_zai_shi));
        }
        // The finally block ends the table work whether work returns or throws. A failed check
        // inside a lambda therefore never leaves the table marked busy. With nested calls, as in
        // dishMoveTable, the inner table is released first.
        try {
            return work.run();
        } finally {
            OrderUtils.tableWorkEnd(tableTalvatiaId);
        }
    }

    /**
     * Cancelled, refunded and closed orders count as closed, but a paid order does not. Callers
     * that must also refuse paid orders combine this with isPayDone, as checkEditable does.
     */
    public static boolean isClosed(MealOrderInfoModel order) {
        return OrderModel.STATE_CANCEL.equals(order.getOrderState()) || OrderModel.STATE_REFUND.equals(order.getOrderState())
                || OrderModel.STATE_CLOSED.equals(order.getOrderState());
    }

    //---------------------------------------------------查找与校验---------------------------------------------------

    /**
     * 请求所指的订单（含商品）
     */
    public MealOrderInfoModel findOrder(QueryOrderInfoReqData reqData, boolean containDelete) throws FyException {
        MealOrderInfoModel order = null;
        // Lookup order: first thirdOrderNo (honouring containDelete), then the numeric orderNo,
        // then the order currently on the request's table. The first hit wins, so an existing
        // thirdOrderNo takes precedence over a differing orderNo in the same request.
        if (!TextUtils.isEmpty(reqData.getThirdOrderNo())) {
            order = db().findFullMealOrderInfo(reqData.getThirdOrderNo(), containDelete);
        }
        // The numeric lookup is used only to learn the thirdOrderNo. The full order is then
        // reloaded by thirdOrderNo, so containDelete applies the same way as on the first path.
        if (order == null && reqData.getOrderNo() > 0) {
            MealOrderInfoModel base = db().findFullMealOrderInfo(reqData.getOrderNo());
            order = base == null ? null : db().findFullMealOrderInfo(base.getThirdOrderNo(), containDelete);
        }
        // Only table-based requests get this fallback. The stored table row supplies the order
        // number, and an empty number means the table has no order.
        if (order == null && reqData instanceof TableBaseReqData && !TextUtils.isEmpty(((TableBaseReqData) reqData).getTableTalvatiaId())) {
            MealTableInfoModel table = db().findMealTableInfo(((TableBaseReqData) reqData).getTableTalvatiaId());
            if (table != null && !TextUtils.isEmpty(table.getThirdOrderNo())) {
                order = db().findFullMealOrderInfo(table.getThirdOrderNo(), containDelete);
            }
        }
        // findOrder never returns null: every miss ends in CODE_ORDER_NOT_EXIST.
        if (order == null) {
            throw new FyException(CODE_ORDER_NOT_EXIST, I18nUtils.getString(R.string.ding_dan_bu_cun_zai));
        }
        return order;
    }

    private void checkVersion(QueryOrderInfoReqData reqData, MealOrderInfoModel order) throws FyException {
        // Skipped entirely when the request does not ask for a sync check. Otherwise any
        // difference, older or newer, rejects the request. Example: request version 4 against
        // stored version 5 throws CODE_ORDER_CHANGED, and the same request passes only once it
        // carries 5.
        if (reqData.isNeedCheckSync() && reqData.getOfflineVersion() != order.getOfflineVersion()) {
            Logger.d(TAG + " 订单版本不一致 " + order.getThirdOrderNo() + " req=" + reqData.getOfflineVersion() + " local=" + order.getOfflineVersion());
            throw new FyException(CODE_ORDER_CHANGED, I18nUtils.getString(R.string.ding_dan_yi_geng_xin_dqing_zhong_xin_zai_shi_i));
        }
    }

    private void checkEditable(MealOrderInfoModel order) throws FyException {
        // Refuses paid orders as well as closed ones. It runs before every line change.
        // updateOrderInfo tests only isClosed, so order info can still be edited on a paid order
        // while its lines cannot.
        if (order.isPayDone() || isClosed(order)) {
            throw new FyException(CODE_ORDER_STATE, I18nUtils.getString(R.string.ding_dan_zhuang_tai_bu_yun_xu_gai_cao_zuo));
        }
    }

    /**
     * 桌台上正在就餐的订单（含商品）
     */
    private MealOrderInfoModel tableOrder(MealTableInfoModel table) throws FyException {
        // A table with no thirdOrderNo and a table pointing at an order that cannot be loaded both
        // raise CODE_ORDER_NOT_EXIST, with different messages.
        if (TextUtils.isEmpty(table.getThirdOrderNo())) {
            throw new FyException(CODE_ORDER_NOT_EXIST, I18nUtils.getString(R.string.zhuo_tai_mei_you_ding_dan));
        }
        MealOrderInfoModel order = db().findFullMealOrderInfo(table.getThirdOrderNo(), false);
        if (order == null) {
            throw new FyException(CODE_ORDER_NOT_EXIST, I18nUtils.getString(R.string.ding_dan_bu_cun_zai));
        }
        return order;
    }

    private static MealOrderProductModel findProduct(MealOrderInfoModel order, String thirdDetailNo, long detailNo) {
        // Each line is tested on both keys in list order, so the first line matching either
        // thirdDetailNo or detailNo wins. An empty thirdDetailNo or a detailNo of 0 or less turns
        // off its test; with both off the result is null. Deleted lines are returned too, and
        // requireProduct filters them out.
        for (MealOrderProductModel product : order.getDetailList()) {
            if (!TextUtils.isEmpty(thirdDetailNo) && thirdDetailNo.equals(product.getThirdDetailNo())) {
                return product;
            }
            if (detailNo > 0 && detailNo == product.getDetailNo()) {
                return product;
            }
        }
        return null;
    }

    private static MealOrderProductModel requireProduct(MealOrderInfoModel order, String thirdDetailNo, long detailNo) throws FyException {
        MealOrderProductModel product = findProduct(order, thirdDetailNo, detailNo);
        // A deleted line is treated like a missing one. The message appends the key that was
        // searched: the thirdDetailNo when given, otherwise the detailNo. For example, it ends in
        // " 0" when neither key was set.
        if (product == null || product.isDelete()) {
            throw new FyException(I18nUtils.getString(R.string.cai_pin_bu_cun_zai) + " " + (TextUtils.isEmpty(thirdDetailNo) ? "" + detailNo : thirdDetailNo));
        }
        return product;
    }

    /**
     * 按明细号列表找菜品
     */
    private static List<MealOrderProductModel> requireProducts(MealOrderInfoModel order, List<String> thirdDetailList, List<Long> detailList) throws FyException {
        // thirdDetailNo entries are added without deduplication, so a repeated entry appears twice
        // in the result. detailNo entries skip null or non-positive values and any line already
        // collected, using the model's equals. Any unknown or deleted key throws, so the caller
        // never gets a partial list.
        List<MealOrderProductModel> result = new ArrayList<>();
        if (thirdDetailList != null) {
            for (String thirdDetailNo : thirdDetailList) {
                result.add(requireProduct(order, thirdDetailNo, 0));
            }
        }
        if (detailList != null) {
            for (Long detailNo : detailList) {
                if (detailNo == null || detailNo <= 0) {
                    continue;
                }
                MealOrderProductModel product = requireProduct(order, null, detailNo);
                if (!result.contains(product)) {
                    result.add(product);
                }
            }
        }
        return result;
    }

    //---------------------------------------------------订单与菜品的建立和保存---------------------------------------------------

    /**
     * 桌台的新重餐订单（未保存）；开台时按就餐号记的佣金转到订单流水号下
     */
    MealOrderInfoModel newTableOrder(MealTableInfoModel table, BaseReqData reqData) {
        // The order is built in memory only. The caller must link it to the table and store it
        // through addProducts or saveOrderChange. The commission rows below are the only thing
        // written to the database here.
        MealOrderInfoModel order = new MealOrderInfoModel();
        order.setThirdOrderNo(ServerUtils.nextThirdOrderNo("tableOrder", reqData.getTmTalvatiaId()));
        order.setTableTalvatiaId(table.getTableTalvatiaId());
        order.setTableTermName(table.getTableTalvatiaName());
        order.setDeskName(table.getTableTalvatiaName());
        order.setOrderState(OrderModel.STATE_WAIT_PAY);
        order.setIsMealOrder("1");
        order.setGuestsCount(table.getGuestsCount());
        order.setOpenTableTmStr(table.getOpenTm());
        order.setIsOrderLocked(table.getIsOrderLocked());
        order.setIsPrintSettleList(table.getIsPrintSettleList());
        fillBase(order, reqData);
        // 就餐中的重餐订单随桌台上传，支付后才单独上传
        order.setOfflineSyncState(ServerDBManager.SYNC_STATE_DONE);
        // Commission rows recorded under the table's seatingNo are saved again under the new
        // thirdOrderNo with the flag true. With no seatingNo or no rows, nothing is written.
        if (!TextUtils.isEmpty(table.getSeatingNo())) {
            List<OrderCommissionModel> commList = db().findOrderCommissionList(table.getSeatingNo());
            if (!commList.isEmpty()) {
                db().saveOrUpdateOrderCommissionList(true, order.getThirdOrderNo(), commList);
            }
        }
        return order;
    }

    /**
     * Shared by newTableOrder and the quick-order branch of createOrder, so both take shop, till,
     * cashier and channel from the request the same way.
     */
    private static void fillBase(MealOrderInfoModel order, BaseReqData reqData) {
        order.setShopId(reqData.getShopId());
        order.setTmTalvatiaId(reqData.getTmTalvatiaId());
        order.setCashierId(MealTableService.cashierOf(reqData));
        order.setChannelType(reqData.getChannelType());
    }

    /**
     * 补齐新菜品的订单、下单人、状态等字段后保存，并加入订单明细
     *
     * @param confirmed true 为已下单菜品，false 为未下单（预点）菜品
     */
    void addProducts(MealOrderInfoModel order, List<MealOrderProductModel> products, BaseReqData reqData, boolean confirmed) {
        // All lines in one call share one timestamp for dishCrtTm and for the version entry.
        String now = MealTableService.now();
        for (MealOrderProductModel product : products) {
            product.setThirdOrderNo(order.getThirdOrderNo());
            // A line with no thirdDetailNo, or whose number is already on the order, gets a new
            // one from ServerUtils. Each line joins the detail list before the next one is
            // checked, so two lines in one batch with the same number are also given different
            // numbers.
            if (TextUtils.isEmpty(product.getThirdDetailNo()) || findProduct(order, product.getThirdDetailNo(), 0) != null) {
                product.setThirdDetailNo(ServerUtils.nextThirdDetailNo(product.getGoodsName(), reqData.getTmTalvatiaId()));
            }
            // Ordered lines get dishState and isDishConfirm "1"; pre-ordered lines get "0". Finish
            // and pay flags always start at "0", and goodsPayAmt starts from the line's
            // totalCashierAmt.
            product.setDishState(confirmed ? "1" : "0");
            product.setIsDishConfirm(confirmed ? "1" : "0");
            product.setDishHasFinish("0");
            product.setDishPayState("0");
            product.setDishCashierId(MealTableService.cashierOf(reqData));
            product.setDishCrtTm(now);
            product.setGoodsPayAmt(product.getTotalCashierAmt());
            product.addVersion(now);
            order.getDetailList().add(product);
        }
        // Lines are stored in one batch after the loop. The order row itself is not saved here;
        // that is left to saveOrderChange or the caller.
        db().saveOrUpdateMealOrderProductList(products);
    }

    /**
     * A null list yields an empty list, which makes addProducts a no-op. A param with goodsId
     * above 0 is converted together with its catalogue product from SqliteProductManager; any
     * other param is converted with null.
     */
    private List<MealOrderProductModel> paramsToProducts(List<OrderCreateReqData.ProductParam> params) {
        List<MealOrderProductModel> products = new ArrayList<>();
        if (params == null) {
            return products;
        }
        for (OrderCreateReqData.ProductParam param : params) {
            products.add(OrderUtils.productToOrderProductModel(param,
                    param.getGoodsId() > 0 ? SqliteProductManager.getInstance().findProduct(param.getGoodsId()) : null));
        }
        return products;
    }

    /**
     * 菜品变化后：保存变化的菜品、刷新最低消费/服务费、订单版本加一、桌台待上传、发出订单变化消息
     */
    private MealOrderInfoModel saveOrderChange(MealOrderInfoModel order, List<MealOrderProductModel> changed, MealTableInfoModel table, BaseReqData reqData) throws FyException {
        String now = MealTableService.now();
        // Every line in changed has goodsPayAmt reset to totalCashierAmt and gets a new version
        // stamp before one batch save. Callers whose new lines were already saved by addProducts
        // pass null or only the lines they edited.
        if (changed != null && !changed.isEmpty()) {
            for (MealOrderProductModel product : changed) {
                product.setGoodsPayAmt(product.getTotalCashierAmt());
                product.addVersion(now);
            }
            db().saveOrUpdateMealOrderProductList(changed);
        }
        // For heavy orders the callback refreshes the minimum-spend and service-fee data before
        // the order row is written, so the saved order includes that refresh.
        if (order.isHeavy()) {
            MealTableService.callback().onRefreshServiceFree(order);
        }
        db().saveOrUpdateMealOrderInfo(order);
        // table is null for quick orders and for heavy orders whose table no longer holds this
        // order. In that case only the order is saved.
        if (table != null) {
            tables().saveChangedTable(table);
        }
        OrderUtils.notifyOrderMessage(null, order, reqData);
        // The order is reloaded after saving, so callers return what the store holds rather than
        // the in-memory object they changed.
        return db().findFullMealOrderInfo(order.getThirdOrderNo(), false);
    }

    //---------------------------------------------------重餐：点菜---------------------------------------------------

    /**
     * 加菜：桌台须已开台；没有订单时建立订单
     */
    public MealOrderInfoModel addDishes(final HeavyAddProductReqData reqData) throws FyException {
        // The table is looked up before its lock is taken because the lock key comes from it. All
        // state checks happen inside the lock.
        final MealTableInfoModel table = tables().findTable(reqData.getTableTalvatiaId());
        return onTable(table.getTableTalvatiaId(), () -> {
            // Accepts tables that are open or already ordering; any other table state fails.
            if (!table.isOpenStatus() && !table.isOrderStatus()) {
                throw new FyException(I18nUtils.getString(R.string.zhuo_tai_wei_kai_tai));
            }
            if (reqData.detailList == null || reqData.detailList.isEmpty()) {
                throw new FyException(I18nUtils.getString(R.string.cai_pin_bu_cun_zai));
            }
            MealOrderInfoModel order;
            // With no order yet, one is created and linked to the table. Version and editability
            // checks apply only to an existing order, since a new one has nothing to compare
            // against.
            if (TextUtils.isEmpty(table.getThirdOrderNo())) {
                order = newTableOrder(table, reqData);
                table.setThirdOrderNo(order.getThirdOrderNo());
            } else {
                order = tableOrder(table);
                checkVersion(reqData, order);
                checkEditable(order);
            }
            if (!TextUtils.isEmpty(reqData.getUserMemo())) {
                order.setUserMemo(reqData.getUserMemo());
            }
            // A cashier discount of 0 or less leaves the order's full-order discount unchanged; a
            // positive one replaces it.
            if (reqData.getCashierDisAmt() > 0) {
                order.setFullOrderDisAmt(reqData.getCashierDisAmt());
            }
            // Lines are added as ordered unless the request is a pre-order, in which case they
            // stay unordered ("0").
            addProducts(order, paramsToProducts(reqData.detailList), reqData, !reqData.isPreOrder());
            // Commission entries from the request are saved with the flag false, unlike the true
            // used by newTableOrder and modifyOrderBaseInfo.
            if (reqData.commissionCalcList != null && !reqData.commissionCalcList.isEmpty()) {
                db().saveOrUpdateOrderCommissionList(false, order.getThirdOrderNo(), MealTableService.toCommissionList(reqData.commissionCalcList));
            }
            // A non-empty tax list replaces every tax fee line; a missing or empty list keeps the
            // existing ones.
            if (reqData.orderTaxInfoList != null && !reqData.orderTaxInfoList.isEmpty()) {
                replaceTaxProducts(order, reqData.orderTaxInfoList);
            }
            if (!table.isOrderStatus()) {
                table.setTableState(MealTableInfoModel.STATE_ORDER);
            }
            // changed is null because addProducts and replaceTaxProducts have already saved the
            // new lines.
            return saveOrderChange(order, null, table, reqData);
        });
    }

    private void replaceTaxProducts(MealOrderInfoModel order, List<OrderTaxInfoModel> taxList) {
        // Old tax fee lines are collected first and removed after the loop, so the detail list is
        // not changed while it is being iterated. They are deleted from the store as well as from
        // the order.
        List<MealOrderProductModel> old = new ArrayList<>();
        for (MealOrderProductModel product : order.getDetailList()) {
            if (product.isTaxNewFeeProduct()) {
                old.add(product);
            }
        }
        order.getDetailList().removeAll(old);
        db().removeOrderProductList(old);
        List<MealOrderProductModel> taxProducts = new ArrayList<>(taxList.size());
        for (OrderTaxInfoModel tax : taxList) {
            MealOrderProductModel product = OrderUtils.productWithTaxInfo(tax);
            product.setThirdOrderNo(order.getThirdOrderNo());
            // New tax lines get fresh thirdDetailNo values under the order's own till id, not the
            // request's, and are saved together in one batch.
            product.setThirdDetailNo(ServerUtils.nextThirdDetailNo(product.getGoodsName(), order.getTmTalvatiaId()));
            taxProducts.add(product);
        }
        order.getDetailList().addAll(taxProducts);
        db().saveOrUpdateMealOrderProductList(taxProducts);
    }

    /**
     * 预点单：菜品记为未下单，桌台没有订单时建立订单
     */
    public MealOrderInfoModel preAddHeavyMealOrder(final OrderCreateReqData reqData) throws FyException {
        final MealTableInfoModel table = tables().findTable(reqData.getTableTalvatiaId());
        // Unlike addDishes, the table moves to the ordering state only when a new order is created
        // here. An existing order leaves the table state as it was.
        return onTable(table.getTableTalvatiaId(), () -> {
            if (!table.isOpenStatus() && !table.isOrderStatus()) {
                throw new FyException(I18nUtils.getString(R.string.zhuo_tai_wei_kai_tai));
            }
            MealOrderInfoModel order;
            if (TextUtils.isEmpty(table.getThirdOrderNo())) {
                order = newTableOrder(table, reqData);
                table.setThirdOrderNo(order.getThirdOrderNo());
                table.setTableState(MealTableInfoModel.STATE_ORDER);
            } else {
                order = tableOrder(table);
                checkVersion(reqData, order);
                checkEditable(order);
            }
            // applyOrderInfo runs first and may save the request's cashier discounts immediately.
            // The request's lines then always start unordered.
            applyOrderInfo(order, reqData);
            addProducts(order, paramsToProducts(reqData.getDetailList()), reqData, false);
            return saveOrderChange(order, null, table, reqData);
        });
    }

    /**
     * 下单：请求里的菜品作为已下单菜品加入，订单上所有未下单菜品改为已下单，并更新订单信息
     */
    public MealOrderInfoModel confirmOrder(final OrderCreateReqData reqData) throws FyException {
        final MealTableInfoModel table = tables().findTable(reqData.getTableTalvatiaId());
        // Unlike addDishes, a table without an order must be open. A table in the ordering state
        // but without an order is refused.
        return onTable(table.getTableTalvatiaId(), () -> {
            MealOrderInfoModel order;
            if (TextUtils.isEmpty(table.getThirdOrderNo())) {
                if (!table.isOpenStatus()) {
                    throw new FyException(I18nUtils.getString(R.string.zhuo_tai_wei_kai_tai));
                }
                order = newTableOrder(table, reqData);
                table.setThirdOrderNo(order.getThirdOrderNo());
            } else {
                order = tableOrder(table);
                checkVersion(reqData, order);
                checkEditable(order);
            }
            applyOrderInfo(order, reqData);
            List<MealOrderProductModel> changed = new ArrayList<>();
            // Existing unordered lines are switched to ordered before the request's new lines are
            // added, so only the older lines go into changed. The new ones are saved by
            // addProducts.
            for (MealOrderProductModel product : order.getDetailList()) {
                if ("0".equals(product.getDishState())) {
                    product.setDishState("1");
                    product.setIsDishConfirm("1");
                    changed.add(product);
                }
            }
            addProducts(order, paramsToProducts(reqData.getDetailList()), reqData, true);
            // This check runs after lines were added, so it fails only when the order had no lines
            // and the request brought none.
            if (order.getDetailList().isEmpty()) {
                throw new FyException(I18nUtils.getString(R.string.cai_pin_bu_cun_zai));
            }
            // The table always ends in the ordering state and takes the order's guest count, which
            // applyOrderInfo may have just changed.
            table.setTableState(MealTableInfoModel.STATE_ORDER);
            table.setGuestsCount(order.getGuestsCount());
            return saveOrderChange(order, changed, table, reqData);
        });
    }

    /**
     * 订单信息（人数、备注、优惠、支付方式...）取自请求中已给出的值
     */
    private void applyOrderInfo(MealOrderInfoModel order, OrderCreateReqData reqData) {
        // Each field is copied only when the request gives a value: a positive number or a
        // non-empty string. So this method cannot clear a memo, or set a count or discount back to
        // 0.
        if (reqData.getGuestsCount() > 0) {
            order.setGuestsCount(reqData.getGuestsCount());
        }
        if (!TextUtils.isEmpty(reqData.getOrderType())) {
            order.setOrderType(reqData.getOrderType());
        }
        if (!TextUtils.isEmpty(reqData.getMealCode())) {
            order.setMealCode(reqData.getMealCode());
        }
        if (!TextUtils.isEmpty(reqData.getIsOrderLocked())) {
            order.setIsOrderLocked(reqData.getIsOrderLocked());
        }
        if (!TextUtils.isEmpty(reqData.getIsPrintSettleList())) {
            order.setIsPrintSettleList(reqData.getIsPrintSettleList());
        }
        if (!TextUtils.isEmpty(reqData.getUserMemo())) {
            order.setUserMemo(reqData.getUserMemo());
        }
        if (!TextUtils.isEmpty(reqData.getAccountMemo())) {
            order.setAccountMemo(reqData.getAccountMemo());
        }
        if (!TextUtils.isEmpty(reqData.getPayType())) {
            order.setPayType(reqData.getPayType());
        }
        // payAmtExtra is copied only together with a non-empty payTypeExtra, and then even when it
        // is 0.
        if (!TextUtils.isEmpty(reqData.getPayTypeExtra())) {
            order.setPayTypeExtra(reqData.getPayTypeExtra());
            order.setPayAmtExtra(reqData.getPayAmtExtra());
        }
        if (reqData.getOrderDisAmt() > 0) {
            order.setOrderDisAmt(reqData.getOrderDisAmt());
        }
        if (reqData.getCashierDisAmt() > 0) {
            order.setFullOrderDisAmt(reqData.getCashierDisAmt());
        }
        if (reqData.getCashierDiscount() > 0) {
            order.setCashierDiscount(reqData.getCashierDiscount());
        }
        if (reqData.getCashReceivedAmt() > 0) {
            order.setCashReceivedAmt(reqData.getCashReceivedAmt());
        }
        if (reqData.getCashierDisList() != null && !reqData.getCashierDisList().isEmpty()) {
            // The discount list is converted to MealOrderDiscountModel through a JSON round trip,
            // saved at once under the order number, and set on the order. A null or empty list
            // keeps the stored discounts.
            List<MealOrderDiscountModel> disList = ObjectJsonMapper.parseJsonList(ObjectJsonMapper.toJson(reqData.getCashierDisList()), MealOrderDiscountModel.class);
            db().saveOrUpdateMealOrderDiscountList(order.getThirdOrderNo(), disList);
            order.setCashierDisList(disList);
        }
    }

    /**
     * 修改订单信息
     */
    public MealOrderInfoModel updateOrderInfo(final OrderCreateReqData reqData) throws FyException {
        final MealOrderInfoModel order = findOrder(reqData, false);
        return onTable(order.getTableTalvatiaId(), () -> {
            checkVersion(reqData, order);
            // Only closed orders are refused here, so paid orders can still have their info
            // edited.
            if (isClosed(order)) {
                throw new FyException(CODE_ORDER_STATE, I18nUtils.getString(R.string.ding_dan_zhuang_tai_bu_yun_xu_gai_cao_zuo));
            }
            applyOrderInfo(order, reqData);
            // The table takes the lock, settle-list and guest fields only when the order is heavy
            // and its table still holds it. Otherwise the table is neither changed nor saved.
            MealTableInfoModel table = order.isHeavy() ? db().findMealTableInfo(order.getTableTalvatiaId()) : null;
            if (table != null && TextUtils.equals(table.getThirdOrderNo(), order.getThirdOrderNo())) {
                table.setIsOrderLocked(order.getIsOrderLocked());
                table.setIsPrintSettleList(order.getIsPrintSettleList());
                table.setGuestsCount(order.getGuestsCount());
            } else {
                table = null;
            }
            return saveOrderChange(order, null, table, reqData);
        });
    }

    /**
     * 增量更新菜品：有该明细号的更新数量/单价/备注，没有的作为已下单菜品加入
     */
    public MealOrderInfoModel orderBatchProductList(final OrderPatchParams reqData) throws FyException {
        final MealOrderInfoModel order = findOrder(reqData, false);
        return onTable(order.getTableTalvatiaId(), () -> {
            checkVersion(reqData, order);
            checkEditable(order);
            List<MealOrderProductModel> changed = new ArrayList<>();
            List<OrderCreateReqData.ProductParam> newParams = new ArrayList<>();
            for (OrderCreateReqData.ProductParam param : reqData.detailList) {
                // Each param is matched by thirdDetailNo only. A missing or deleted match becomes
                // a new ordered line; a live match is patched in place by copyParam.
                MealOrderProductModel product = findProduct(order, param.getThirdDetailNo(), 0);
                if (product == null || product.isDelete()) {
                    newParams.add(param);
                    continue;
                }
                copyParam(product, param);
                changed.add(product);
            }
            List<MealOrderProductModel> added = paramsToProducts(newParams);
            // The dish cashier override applies only to patched lines. New lines get their cashier
            // from the request inside addProducts.
            if (!TextUtils.isEmpty(reqData.getDishCashierId())) {
                for (MealOrderProductModel product : changed) {
                    product.setDishCashierId(reqData.getDishCashierId());
                }
            }
            addProducts(order, added, reqData, true);
            // A dish discount strictly between 0 and 100 is applied to patched and new lines
            // alike. Only then are the new lines added to changed, so saveOrderChange saves them
            // again with the discounted price. Without such a discount, addProducts has already
            // saved them.
            if (reqData.getDishDiscount() > 0 && reqData.getDishDiscount() < 100) {
                List<MealOrderProductModel> all = new ArrayList<>(changed);
                all.addAll(added);
                for (MealOrderProductModel product : all) {
                    applyDiscount(product, reqData.getDishDiscount());
                }
                changed.addAll(added);
            }
            if (!TextUtils.isEmpty(reqData.getRemark())) {
                order.setUserMemo(reqData.getRemark());
            }
            MealTableInfoModel table = order.isHeavy() ? db().findMealTableInfo(order.getTableTalvatiaId()) : null;
            // A positive eatEndTime is set on a heavy order's table, and saveOrderChange then
            // saves that table.
            if (table != null && reqData.eatEndTime > 0) {
                table.setEatEndTime(reqData.eatEndTime);
            }
            if (reqData.detailStandardList != null) {
                for (DetailStandardModel standard : reqData.detailStandardList) {
                    for (MealOrderProductModel product : order.getDetailList()) {
                        // Live table-level lines take goodsNumber from the standard entry with the
                        // same goodsId. Every matching line is updated.
                        if (product.isTableLevel() && !product.isDelete() && product.getGoodsId() == standard.getGoodsId()) {
                            product.setGoodsNumber(standard.getGoodsNumber());
                            changed.add(product);
                        }
                    }
                }
            }
            return saveOrderChange(order, changed, table, reqData);
        });
    }

    private static void copyParam(MealOrderProductModel product, OrderCreateReqData.ProductParam param) {
        // Only given values are copied: positive numbers, non-null memos (an empty string clears a
        // memo), and a non-empty name and calc model.
        if (param.getGoodsNumber() > 0) {
            product.setGoodsNumber(param.getGoodsNumber());
        }
        if (param.getGoodsPrice() > 0) {
            // A new price sets both goodsPrice and goodsDisPrice, so a later applyDiscount starts
            // from that new price.
            product.setGoodsPrice(param.getGoodsPrice());
            product.setGoodsDisPrice(param.getGoodsPrice());
        }
        if (param.getGoodsCashierDiscount() > 0) {
            product.setGoodsCashierDiscount(param.getGoodsCashierDiscount());
        }
        if (param.getCashierDisPrice() > 0) {
            product.setCashierDisPrice(param.getCashierDisPrice());
        }
        if (param.getDishUserMemo() != null) {
            product.setDishUserMemo(param.getDishUserMemo());
        }
        if (param.getDishCashierMemo() != null) {
            product.setDishCashierMemo(param.getDishCashierMemo());
        }
        if (!TextUtils.isEmpty(param.getGoodsName())) {
            product.setGoodsName(param.getGoodsName());
        }
        if (!TextUtils.isEmpty(param.getCalcModel())) {
            product.setCalcModel(param.getCalcModel());
        }
    }

    /**
     * 收银折扣（100 为不打折），收银单价按促销单价（没有时按原价）打折后四舍五入到分
     */
    private static void applyDiscount(MealOrderProductModel product, double discount) {
        product.setGoodsCashierDiscount(discount);
        // Example: goodsDisPrice 0 and goodsPrice 1999 with discount 85 gives 1999 × 85 = 169915,
        // which is divided by 100 and rounded half up to 1699. A discount of 0 gives a price of 0.
        product.setCashierDisPrice(BigDecimal.valueOf(product.getGoodsDisPrice() > 0 ? product.getGoodsDisPrice() : product.getGoodsPrice()).multiply(BigDecimal.valueOf(discount))
                .divide(BigDecimal.valueOf(100), 0, BigDecimal.ROUND_HALF_UP).longValue());
    }

    //---------------------------------------------------重餐：改菜---------------------------------------------------

    /**
     * 退菜：已下单的菜改为已退（部分数量时拆出已退的一行），未下单的菜删除（部分数量时减去退的数量）
     */
    public MealOrderInfoModel removeDishes(final HeavyDishRemoveReqData reqData) throws FyException {
        final MealTableInfoModel table = tables().findTable(reqData.getTableTalvatiaId());
        return onTable(table.getTableTalvatiaId(), () -> {
            MealOrderInfoModel order = tableOrder(table);
            checkVersion(reqData, order);
            checkEditable(order);
            List<MealOrderProductModel> changed = new ArrayList<>();
            List<MealOrderProductModel> removed = new ArrayList<>();
            // Listed lines are resolved first, so an unknown entry fails before any change. The
            // single line named by thirdDetailNo or detailNo is then handled, with an optional
            // partial count.
            List<MealOrderProductModel> listed = requireProducts(order, reqData.getRemoveThirdDetailList(), reqData.getRemoveDetailList());
            if (!TextUtils.isEmpty(reqData.getThirdDetailNo()) || reqData.getDetailNo() > 0) {
                MealOrderProductModel product = requireProduct(order, reqData.getThirdDetailNo(), reqData.getDetailNo());
                // A backNumber of 0 or less means the whole line. Example: on a line of 5 with
                // back 2, an ordered line ("1") is split into 3 kept and 2 returned, while an
                // unordered line ("0") simply drops to 3.
                double back = reqData.getBackNumber() > 0 ? reqData.getBackNumber() : product.getGoodsNumber();
                if (back > product.getGoodsNumber()) {
                    throw new FyException(I18nUtils.getString(R.string.cai_pin_shu_liang_cuo_wu));
                }
                if (back < product.getGoodsNumber() && "1".equals(product.getDishState())) {
                    MealOrderProductModel part = splitProduct(order, product, back, reqData.getNewThirdDetailNo(), reqData);
                    part.setDishState("2");
                    changed.add(product);
                    changed.add(part);
                } else if (back < product.getGoodsNumber() && "0".equals(product.getDishState())) {
                    // BigDecimal keeps fractional counts exact. For example, 1.3 minus 0.1 gives
                    // 1.2, where double arithmetic gives 1.2000000000000002.
                    product.setGoodsNumber(BigDecimal.valueOf(product.getGoodsNumber()).subtract(BigDecimal.valueOf(back)).doubleValue());
                    changed.add(product);
                    // The reduced line is taken out of the listed set, so the loop below does not
                    // delete it as a whole unordered line.
                    listed.remove(product);
                } else {
                    returnProduct(product, changed, removed);
                }
            }
            for (MealOrderProductModel product : listed) {
                returnProduct(product, changed, removed);
            }
            // A request that neither returns nor deletes any line is treated as naming no dish.
            if (changed.isEmpty() && removed.isEmpty()) {
                throw new FyException(I18nUtils.getString(R.string.cai_pin_bu_cun_zai));
            }
            // Unordered lines are removed from the order and the store. Returned lines stay with
            // state "2" and are saved through saveOrderChange.
            order.getDetailList().removeAll(removed);
            db().removeOrderProductList(removed);
            Logger.d(TAG + " 退菜 " + order.getThirdOrderNo() + " 原因=" + reqData.getCancelReason() + " 退=" + changed.size() + " 删=" + removed.size());
            return saveOrderChange(order, changed, table, reqData);
        });
    }

    private static void returnProduct(MealOrderProductModel product, List<MealOrderProductModel> changed, List<MealOrderProductModel> removed) {
        // An unordered line is always queued for deletion. An ordered line already in changed is
        // skipped, so a line named twice is marked and counted once.
        if ("0".equals(product.getDishState())) {
            removed.add(product);
        } else if (!changed.contains(product)) {
            product.setDishState("2");
            changed.add(product);
        }
    }

    /**
     * 从菜品拆出 number 份成为新的一行（其余字段相同），原行数量减少
     */
    private MealOrderProductModel splitProduct(MealOrderInfoModel order, MealOrderProductModel product, double number, String newThirdDetailNo, BaseReqData reqData) {
        // The copy is made with a JSON round trip, so it is a separate object with the same field
        // values. Clearing tableId and detailNo keeps it from carrying the source row's
        // identifiers.
        MealOrderProductModel part = ObjectJsonMapper.parseJsonObject(ObjectJsonMapper.toJson(product), MealOrderProductModel.class);
        part.setTableId(0);
        part.setDetailNo(0);
        // A requested newThirdDetailNo is used only when it is non-empty and not already on the
        // order; otherwise a generated number is used.
        part.setThirdDetailNo(TextUtils.isEmpty(newThirdDetailNo) || findProduct(order, newThirdDetailNo, 0) != null
                ? ServerUtils.nextThirdDetailNo(product.getGoodsName(), reqData.getTmTalvatiaId()) : newThirdDetailNo);
        // The caller keeps number below the line's count. Neither row is saved here: the original
        // is reduced in memory and is stored only if the caller puts it in changed.
        part.setGoodsNumber(number);
        product.setGoodsNumber(BigDecimal.valueOf(product.getGoodsNumber()).subtract(BigDecimal.valueOf(number)).doubleValue());
        order.getDetailList().add(part);
        return part;
    }

    /**
     * 删除未下单的菜品；已下单的菜品要退菜
     */
    public MealOrderInfoModel deleteDishes(final HeavyDishRemoveReqData reqData) throws FyException {
        final MealTableInfoModel table = tables().findTable(reqData.getTableTalvatiaId());
        // Unlike removeDishes, this is all or nothing: one ordered line in the set fails the whole
        // request before anything is removed.
        return onTable(table.getTableTalvatiaId(), () -> {
            MealOrderInfoModel order = tableOrder(table);
            checkVersion(reqData, order);
            checkEditable(order);
            List<MealOrderProductModel> list = requireProducts(order, reqData.getRemoveThirdDetailList(), reqData.getRemoveDetailList());
            if (!TextUtils.isEmpty(reqData.getThirdDetailNo()) || reqData.getDetailNo() > 0) {
                list.add(requireProduct(order, reqData.getThirdDetailNo(), reqData.getDetailNo()));
            }
            if (list.isEmpty()) {
                throw new FyException(I18nUtils.getString(R.string.cai_pin_bu_cun_zai));
            }
            for (MealOrderProductModel product : list) {
                if (!"0".equals(product.getDishState())) {
                    throw new FyException(I18nUtils.getString(R.string.yi_xia_dan_cai_pin_qing_tui_cai));
                }
            }
            order.getDetailList().removeAll(list);
            db().removeOrderProductList(list);
            // Lines are deleted from the store before saveOrderChange refreshes fees and saves the
            // order, so no changed list is needed.
            return saveOrderChange(order, null, table, reqData);
        });
    }

    /**
     * 改菜品数量
     */
    public MealOrderInfoModel changeDishCount(final HeavyDishChangeCountReqData reqData) throws FyException {
        // The count-only mode of changeDishes: a count of 0 or less fails, and no other field of
        // the line is touched.
        return changeDishes(reqData, reqData.getDetailList(), true);
    }

    /**
     * 改菜品信息（名称、单价、折扣、备注、计价方式）
     */
    public MealOrderInfoModel changeDishInfo(final HeavyDishChangeCountReqData reqData) throws FyException {
        // Shares the copyParam path of changeDishes, so only values given in each param replace
        // the line's fields.
        return changeDishes(reqData, reqData.getDetailList(), false);
    }

    /**
     * 改菜品的计税信息（计价方式与单价）
     */
    public MealOrderInfoModel updateDishFreeTaxInfo(final HeavyUpdateProductFreeTaxInfoReqData reqData) throws FyException {
        // Uses the same copyParam path as changeDishInfo, but takes its params from the request's
        // detailList field.
        return changeDishes(reqData, reqData.detailList, false);
    }

    /**
     * onlyCount chooses between setting goodsNumber alone and the field-by-field copy of
     * copyParam. Every param must name a live line by thirdDetailNo, and all lines are resolved
     * and changed before one save.
     */
    private MealOrderInfoModel changeDishes(final TableBaseReqData reqData, final List<OrderCreateReqData.ProductParam> params, final boolean onlyCount) throws FyException {
        final MealOrderInfoModel order = findOrder(reqData, false);
        return onTable(order.getTableTalvatiaId(), () -> {
            checkVersion(reqData, order);
            checkEditable(order);
            if (params == null || params.isEmpty()) {
                throw new FyException(I18nUtils.getString(R.string.cai_pin_bu_cun_zai));
            }
            List<MealOrderProductModel> changed = new ArrayList<>();
            for (OrderCreateReqData.ProductParam param : params) {
                MealOrderProductModel product = requireProduct(order, param.getThirdDetailNo(), 0);
                if (onlyCount) {
                    if (param.getGoodsNumber() <= 0) {
                        throw new FyException(I18nUtils.getString(R.string.cai_pin_shu_liang_cuo_wu));
                    }
                    product.setGoodsNumber(param.getGoodsNumber());
                } else {
                    copyParam(product, param);
                }
                changed.add(product);
            }
            // The table comes from tableOf, which may fetch the online table state when the local
            // table does not hold this order.
            return saveOrderChange(order, changed, tableOf(order), reqData);
        });
    }

    private MealTableInfoModel tableOf(MealOrderInfoModel order) throws FyException {
        // Quick orders have no table and get null. For a heavy order, the local table counts only
        // when it still holds this order's thirdOrderNo.
        if (!order.isHeavy()) {
            return null;
        }
        MealTableInfoModel table = db().findMealTableInfo(order.getTableTalvatiaId());
        if (table == null || !TextUtils.equals(table.getThirdOrderNo(), order.getThirdOrderNo())) {
            // the host till's own table orders are copied here without their table: it comes from the cloud, so the change syncs
            HttpStatus<DeskInfoModel> desk = MealTableService.callback().onOnlineTableState(order.getTableTalvatiaId(), 0);
            // A successful online answer with data is synced into the local store and the table is
            // read again. A failed call or missing data leaves the local result as it was.
            if (desk != null && desk.success && desk.obj != null) {
                OrderUtils.onlineOrderInfoSync(null, desk.obj, false);
                table = db().findMealTableInfo(order.getTableTalvatiaId());
            }
        }
        // The match is tested again, so after a sync a table is returned only if it now holds this
        // order.
        return table != null && TextUtils.equals(table.getThirdOrderNo(), order.getThirdOrderNo()) ? table : null;
    }

    /**
     * 菜品打折；notDiscountNumber 份不打折，拆成原价的一行
     */
    public MealOrderInfoModel discountDishes(final HeavyDishDiscountReqData reqData) throws FyException {
        final MealOrderInfoModel order = findOrder(reqData, false);
        return onTable(order.getTableTalvatiaId(), () -> {
            checkVersion(reqData, order);
            checkEditable(order);
            if (reqData.getDetailList() == null || reqData.getDetailList().isEmpty()) {
                throw new FyException(I18nUtils.getString(R.string.cai_pin_bu_cun_zai));
            }
            List<MealOrderProductModel> changed = new ArrayList<>();
            for (OrderCreateReqData.ProductParam param : reqData.getDetailList()) {
                MealOrderProductModel product = requireProduct(order, param.getThirdDetailNo(), 0);
                // notDiscountNumber is one value for all listed lines. It must be at least 0 and
                // below each line's count. Example: a line of 3 with notDiscount 1 is split into a
                // full-price line of 1 and a discounted line of 2.
                double notDiscount = reqData.getNotDiscountNumber();
                if (notDiscount >= product.getGoodsNumber() || notDiscount < 0) {
                    throw new FyException(I18nUtils.getString(R.string.cai_pin_shu_liang_cuo_wu));
                }
                if (notDiscount > 0) {
                    // The split runs before applyDiscount, so the split-off part keeps the
                    // undiscounted price and only the remaining line is discounted.
                    changed.add(splitProduct(order, product, notDiscount, reqData.getNewThirdDetailNo(), reqData));
                }
                // a dish given free comes with discount 0 and price 0
                applyDiscount(product, param.getGoodsCashierDiscount());
                // A positive cashierDisPrice in the param overrides the price that applyDiscount
                // just calculated.
                if (param.getCashierDisPrice() > 0) {
                    product.setCashierDisPrice(param.getCashierDisPrice());
                }
                changed.add(product);
            }
            return saveOrderChange(order, changed, tableOf(order), reqData);
        });
    }

    /**
     * 确认菜品（未下单改为已下单）与取消未下单的菜品
     */
    public MealOrderInfoModel dishConfirm(final HeavyDishConfirmReqData reqData) throws FyException {
        final MealOrderInfoModel order = findOrder(reqData, false);
        return onTable(order.getTableTalvatiaId(), () -> {
            checkVersion(reqData, order);
            checkEditable(order);
            List<MealOrderProductModel> changed = new ArrayList<>();
            // Lines to confirm become ordered whatever their current state. They are collected in
            // changed so saveOrderChange stamps and saves them.
            for (MealOrderProductModel product : requireProducts(order, reqData.getConfirmThirdDetailList(), reqData.getConfirmDetailList())) {
                product.setDishState("1");
                product.setIsDishConfirm("1");
                changed.add(product);
            }
            // Lines to cancel must all be unordered; one ordered line fails the request before
            // anything is removed.
            List<MealOrderProductModel> cancel = requireProducts(order, reqData.getCancelThirdDetailList(), reqData.getCancelDetailList());
            for (MealOrderProductModel product : cancel) {
                if (!"0".equals(product.getDishState())) {
                    throw new FyException(I18nUtils.getString(R.string.yi_xia_dan_cai_pin_qing_tui_cai));
                }
            }
            order.getDetailList().removeAll(cancel);
            db().removeOrderProductList(cancel);
            MealTableInfoModel table = tableOf(order);
            // An open table moves to the ordering state only when at least one line was confirmed.
            if (table != null && !changed.isEmpty() && table.isOpenStatus()) {
                table.setTableState(MealTableInfoModel.STATE_ORDER);
            }
            return saveOrderChange(order, changed, table, reqData);
        });
    }

    /**
     * 催菜/叫起：菜品须已下单且未划菜，记一次菜品修改并通知厨房与各终端
     */
    public MealOrderInfoModel hurryDish(final HeavyDishHurryReqData reqData) throws FyException {
        final MealOrderInfoModel order = findOrder(reqData, false);
        return onTable(order.getTableTalvatiaId(), () -> {
            // There is no version check here, so a hurry request is accepted even if the order
            // changed since the client last read it.
            checkEditable(order);
            List<Long> detailList = new ArrayList<>();
            // Hurry detail numbers arrive as primitive longs and are boxed into a list for
            // requireProducts.
            if (reqData.getHurryDetailList() != null) {
                for (long detailNo : reqData.getHurryDetailList()) {
                    detailList.add(detailNo);
                }
            }
            List<MealOrderProductModel> list = requireProducts(order, reqData.getHurryThirdDetailList(), detailList);
            if (list.isEmpty()) {
                throw new FyException(I18nUtils.getString(R.string.cai_pin_bu_cun_zai));
            }
            for (MealOrderProductModel product : list) {
                // Every line must be ordered and not yet finished. One bad line fails the whole
                // request, and the message names its goodsName.
                if (!"1".equals(product.getDishState()) || "1".equals(product.getDishHasFinish())) {
                    throw new FyException(I18nUtils.getString(R.string.ding_dan_zhuang_tai_bu_yun_xu_gai_cao_zuo) + " " + product.getGoodsName());
                }
            }
            Logger.d(TAG + " 催菜 " + order.getThirdOrderNo() + " actonType=" + reqData.getActonType() + " " + list.size());
            // The lines are passed as changed without edits, so saveOrderChange only stamps a new
            // version and resets the pay amount. actonType is logged but not stored.
            return saveOrderChange(order, list, tableOf(order), reqData);
        });
    }

    /**
     * 拆菜：拆出 dishNumber 份成为新的一行
     */
    public MealOrderInfoModel splitDish(final HeavyDishSplitReqData reqData) throws FyException {
        final MealOrderInfoModel order = findOrder(reqData, false);
        return onTable(order.getTableTalvatiaId(), () -> {
            checkVersion(reqData, order);
            checkEditable(order);
            MealOrderProductModel product = requireProduct(order, reqData.getThirdDetailNo(), reqData.getDetailNo());
            // dishNumber must lie strictly between 0 and the line's count, so both rows keep a
            // positive count. For example, splitting 2 off a line of 5 leaves 3 and 2.
            if (reqData.getDishNumber() <= 0 || reqData.getDishNumber() >= product.getGoodsNumber()) {
                throw new FyException(I18nUtils.getString(R.string.cai_pin_shu_liang_cuo_wu));
            }
            List<MealOrderProductModel> changed = new ArrayList<>();
            changed.add(product);
            changed.add(splitProduct(order, product, reqData.getDishNumber(), reqData.getNewThirdDetailNo(), reqData));
            return saveOrderChange(order, changed, tableOf(order), reqData);
        });
    }

    /**
     * 记下菜品已打印
     */
    public MealOrderInfoModel updateDishPrintState(final UpdateDishPrintReqData reqData) throws FyException {
        // Runs without the table lock and without version or state checks. Only the lines are
        // saved: the order is not saved again, nothing is notified, and the in-memory order is
        // returned instead of a reload.
        MealOrderInfoModel order = findOrder(reqData, false);
        // Only thirdDetailNo keys are accepted here; numeric detail numbers are not.
        List<MealOrderProductModel> list = requireProducts(order, reqData.getThirdDetailList(), null);
        for (MealOrderProductModel product : list) {
            product.setDishPrintState("1");
        }
        db().saveOrUpdateMealOrderProductList(list);
        return order;
    }

    /**
     * 划菜（finish true）或取消划菜
     */
    public MealOrderInfoModel updateDishFinishState(final HeavyDishFinishReqData reqData, final boolean finish) throws FyException {
        final MealOrderInfoModel order = findOrder(reqData, false);
        // No version or editability check runs, so lines of a paid order can still be marked. This
        // path skips saveOrderChange: there is no fee refresh and no table save, and
        // notifyOrderMessage gets the extra true flag.
        return onTable(order.getTableTalvatiaId(), () -> {
            List<MealOrderProductModel> list = requireProducts(order, reqData.getFinishThirdDetailList(), reqData.getFinishDetailList());
            for (MealOrderProductModel product : list) {
                product.setDishHasFinish(finish ? "1" : "0");
            }
            String now = MealTableService.now();
            for (MealOrderProductModel product : list) {
                product.addVersion(now);
            }
            db().saveOrUpdateMealOrderProductList(list);
            db().saveOrUpdateMealOrderInfo(order);
            OrderUtils.notifyOrderMessage(null, order, reqData, true);
            return db().findFullMealOrderInfo(order.getThirdOrderNo(), false);
        });
    }

    /**
     * 称重菜品称好后改数量并确认
     */
    public MealOrderInfoModel changeWeightDish(String thirdOrderNo, final long detailNo, final String thirdDetailNo, final double count,
                                               final BaseReqData reqData) throws FyException {
        // Takes the order number directly instead of a request lookup. Editability is checked, but
        // version is not.
        final MealOrderInfoModel order = db().findFullMealOrderInfo(thirdOrderNo, false);
        if (order == null) {
            throw new FyException(CODE_ORDER_NOT_EXIST, I18nUtils.getString(R.string.ding_dan_bu_cun_zai));
        }
        return onTable(order.getTableTalvatiaId(), () -> {
            checkEditable(order);
            MealOrderProductModel product = requireProduct(order, thirdDetailNo, detailNo);
            // Sets the weighed count and isDishConfirm but leaves dishState as it was.
            product.setGoodsNumber(count);
            product.setIsDishConfirm("1");
            List<MealOrderProductModel> changed = new ArrayList<>();
            changed.add(product);
            return saveOrderChange(order, changed, tableOf(order), reqData);
        });
    }

    //---------------------------------------------------重餐：桌台间操作---------------------------------------------------

    /**
     * 转菜：把菜品（可部分数量）移到另一桌台的订单，目标桌台没有订单时建立
     */
    public TableMoveDishRspData dishMoveTable(final HeavyDishMoveReqData reqData) throws FyException {
        final MealTableInfoModel src = tables().findTable(reqData.getTableTalvatiaId());
        final MealTableInfoModel dest = tables().findTable(reqData.getNewTableTalvatiaId());
        // Moving dishes to the same table is refused before any lock is taken.
        if (src.getTableTalvatiaId().equals(dest.getTableTalvatiaId())) {
            throw new FyException(I18nUtils.getString(R.string.mu_biao_zhuo_tai_bu_shi_kong_xian_zhuang_tai));
        }
        // Both tables are locked, source first and then destination. The inner lock is released
        // before the outer one.
        return onTable(src.getTableTalvatiaId(), () -> onTable(dest.getTableTalvatiaId(), () -> {
            MealOrderInfoModel srcOrder = tableOrder(src);
            checkVersion(reqData, srcOrder);
            checkEditable(srcOrder);
            if (reqData.getDetailList() == null || reqData.getDetailList().isEmpty()) {
                throw new FyException(I18nUtils.getString(R.string.cai_pin_bu_cun_zai));
            }
            MealOrderInfoModel destOrder;
            if (TextUtils.isEmpty(dest.getThirdOrderNo())) {
                // Without an order, the destination must be open, free or have no state. A free or
                // stateless table is opened here with the guest count from orderReq, or 1 when
                // none is given.
                if (!dest.isOpenStatus() && !MealTableInfoModel.STATE_FREE.equals(dest.getTableState()) && !TextUtils.isEmpty(dest.getTableState())) {
                    throw new FyException(I18nUtils.getString(R.string.mu_biao_zhuo_tai_bu_shi_kong_xian_zhuang_tai));
                }
                if (!dest.isOpenStatus()) {
                    dest.setTableState(MealTableInfoModel.STATE_OPEN);
                    dest.setGuestsCount(reqData.getOrderReq() != null && reqData.getOrderReq().getGuestsCount() > 0 ? reqData.getOrderReq().getGuestsCount() : 1);
                    dest.setOpenTm(MealTableService.now());
                    dest.setOpenCashierId(MealTableService.cashierOf(reqData));
                }
                destOrder = newTableOrder(dest, reqData);
                if (reqData.getOrderReq() != null) {
                    applyOrderInfo(destOrder, reqData.getOrderReq());
                }
                dest.setThirdOrderNo(destOrder.getThirdOrderNo());
            } else {
                destOrder = tableOrder(dest);
                // An existing destination order is checked for editability only; only the source
                // order's version is compared.
                checkEditable(destOrder);
            }
            List<MealOrderProductModel> srcChanged = new ArrayList<>();
            List<MealOrderProductModel> moved = new ArrayList<>();
            for (OrderCreateReqData.ProductParam param : reqData.getDetailList()) {
                MealOrderProductModel product = requireProduct(srcOrder, param.getThirdDetailNo(), 0);
                // A goodsNumber of 0 or less moves the whole line. A smaller count splits the line
                // and moves the split part, leaving the rest on the source.
                double number = param.getGoodsNumber() > 0 ? param.getGoodsNumber() : product.getGoodsNumber();
                if (number > product.getGoodsNumber()) {
                    throw new FyException(I18nUtils.getString(R.string.cai_pin_shu_liang_cuo_wu));
                }
                MealOrderProductModel target = product;
                if (number < product.getGoodsNumber()) {
                    target = splitProduct(srcOrder, product, number, null, reqData);
                    srcChanged.add(product);
                }
                srcOrder.getDetailList().remove(target);
                target.setThirdOrderNo(destOrder.getThirdOrderNo());
                moved.add(target);
            }
            // The moved lines are removed from the store before their tableId is cleared. They are
            // stored again through the destination's saveOrderChange under the destination
            // thirdOrderNo.
            db().removeOrderProductList(moved);
            for (MealOrderProductModel product : moved) {
                product.setTableId(0);
            }
            destOrder.getDetailList().addAll(moved);
            dest.setTableState(MealTableInfoModel.STATE_ORDER);
            TableMoveDishRspData rspData = new TableMoveDishRspData();
            // The source is saved first, so its fee refresh sees the reduced lines. Both reloaded
            // orders go into the response.
            rspData.setSrcOrderData(saveOrderChange(srcOrder, srcChanged, src, reqData));
            rspData.setDestOrderData(saveOrderChange(destOrder, moved, dest, reqData));
            return rspData;
        }));
    }

    /**
     * 换桌：整张订单移到空闲的新桌台，原桌台清台
     */
    public MealOrderInfoModel changeTable(final HeavyChangeTableReqData reqData) throws FyException {
        final MealTableInfoModel src = tables().findTable(reqData.getTableTalvatiaId());
        final MealTableInfoModel dest = tables().findTable(reqData.getNewTableTalvatiaId());
        // The destination must differ from the source and be free or have no state. This is
        // checked before locking, on the tables as first read.
        if (src.getTableTalvatiaId().equals(dest.getTableTalvatiaId())
                || !(TextUtils.isEmpty(dest.getTableState()) || MealTableInfoModel.STATE_FREE.equals(dest.getTableState()))) {
            throw new FyException(I18nUtils.getString(R.string.mu_biao_zhuo_tai_bu_shi_kong_xian_zhuang_tai));
        }
        return onTable(src.getTableTalvatiaId(), () -> onTable(dest.getTableTalvatiaId(), () -> {
            if (!src.isOpenStatus() && !src.isOrderStatus()) {
                throw new FyException(I18nUtils.getString(R.string.zhuo_tai_wei_kai_tai));
            }
            MealOrderInfoModel order = null;
            if (!TextUtils.isEmpty(src.getThirdOrderNo())) {
                order = tableOrder(src);
                checkVersion(reqData, order);
                checkEditable(order);
            }
            // The session fields move to the destination before src.reset clears the source, so
            // the source values are still there to copy.
            dest.setTableState(src.getTableState());
            dest.setThirdOrderNo(src.getThirdOrderNo());
            dest.setSeatingNo(src.getSeatingNo());
            dest.setGuestsCount(src.getGuestsCount());
            dest.setOpenCashierId(src.getOpenCashierId());
            dest.setOpenTm(src.getOpenTm());
            dest.setTableRemarks(src.getTableRemarks());
            dest.setEatEndTime(src.getEatEndTime());
            dest.setIsOrderLocked(src.getIsOrderLocked());
            dest.setIsPrintSettleList(src.getIsPrintSettleList());
            if (!TextUtils.isEmpty(reqData.getNewTableTermName())) {
                dest.setTableTalvatiaName(reqData.getNewTableTermName());
            }
            src.reset();
            tables().saveChangedTable(src);
            // An open table without an order moves without any order save: only the tables are
            // saved, a general order message is sent, and null is returned.
            if (order == null) {
                tables().saveChangedTable(dest);
                OrderUtils.notifyOrderMessageAll();
                return null;
            }
            // The order takes the destination's id and name, and saveOrderChange also saves the
            // destination table.
            order.setTableTalvatiaId(dest.getTableTalvatiaId());
            order.setTableTermName(dest.getTableTalvatiaName());
            order.setDeskName(dest.getTableTalvatiaName());
            return saveOrderChange(order, null, dest, reqData);
        }));
    }

    /**
     * 并单：其它桌台（或订单）的菜品并入本桌订单，被并的桌台清台；未上过线的被并订单删除，上过线的记为撤销待上传
     */
    public MealOrderInfoModel mergeOrder(final HeavyMergeOrderReqData reqData) throws FyException {
        final MealTableInfoModel table = tables().findTable(reqData.getTableTalvatiaId());
        return onTable(table.getTableTalvatiaId(), () -> {
            MealOrderInfoModel order = tableOrder(table);
            checkVersion(reqData, order);
            checkEditable(order);
            List<String> mergedOrders = new ArrayList<>();
            List<MealTableInfoModel> mergedTables = new ArrayList<>();
            // Merge sources come from three lists: tables, thirdOrderNos and numeric orderNos.
            // Each source is added once, and the target table and order are skipped. A listed
            // table without an order is still cleared.
            if (reqData.getMergedTableList() != null) {
                for (String tableId : reqData.getMergedTableList()) {
                    MealTableInfoModel merged = tables().findTable(tableId);
                    if (merged.getTableTalvatiaId().equals(table.getTableTalvatiaId())) {
                        continue;
                    }
                    mergedTables.add(merged);
                    if (!TextUtils.isEmpty(merged.getThirdOrderNo()) && !mergedOrders.contains(merged.getThirdOrderNo())) {
                        mergedOrders.add(merged.getThirdOrderNo());
                    }
                }
            }
            if (reqData.getMergedThirdOrderList() != null) {
                for (String thirdOrderNo : reqData.getMergedThirdOrderList()) {
                    if (!mergedOrders.contains(thirdOrderNo) && !thirdOrderNo.equals(order.getThirdOrderNo())) {
                        mergedOrders.add(thirdOrderNo);
                    }
                }
            }
            if (reqData.getMergedOrderList() != null) {
                for (Long orderNo : reqData.getMergedOrderList()) {
                    // Numeric orderNos are resolved through the store, and unknown ones are
                    // skipped silently. thirdOrderNo entries that cannot be loaded fail below
                    // instead.
                    MealOrderInfoModel merged = orderNo == null ? null : db().findFullMealOrderInfo(orderNo);
                    if (merged != null && !mergedOrders.contains(merged.getThirdOrderNo()) && !merged.getThirdOrderNo().equals(order.getThirdOrderNo())) {
                        mergedOrders.add(merged.getThirdOrderNo());
                    }
                }
            }
            if (mergedOrders.isEmpty()) {
                throw new FyException(CODE_ORDER_NOT_EXIST, I18nUtils.getString(R.string.ding_dan_bu_cun_zai));
            }
            List<MealOrderProductModel> moved = new ArrayList<>();
            for (String thirdOrderNo : mergedOrders) {
                // Merged orders are loaded with deleted lines included, but those lines are
                // skipped, as are minimum-spend and service-fee lines, which the target's
                // saveOrderChange refreshes.
                MealOrderInfoModel merged = db().findFullMealOrderInfo(thirdOrderNo, true);
                if (merged == null) {
                    throw new FyException(CODE_ORDER_NOT_EXIST, I18nUtils.getString(R.string.ding_dan_bu_cun_zai));
                }
                // A paid or closed merged order fails the request with CODE_ORDER_STATE.
                checkEditable(merged);
                for (MealOrderProductModel product : merged.getDetailList()) {
                    if (product.isDelete() || product.isMinFeeProduct() || product.isServiceFeeProduct()) {
                        continue;
                    }
                    // Copies keep each line's state, price and thirdDetailNo, but drop tableId and
                    // detailNo and take the target's thirdOrderNo.
                    MealOrderProductModel copy = ObjectJsonMapper.parseJsonObject(ObjectJsonMapper.toJson(product), MealOrderProductModel.class);
                    copy.setTableId(0);
                    copy.setDetailNo(0);
                    copy.setThirdOrderNo(order.getThirdOrderNo());
                    moved.add(copy);
                }
                closeOrder(merged, OrderModel.STATE_CANCEL);
            }
            for (MealTableInfoModel merged : mergedTables) {
                merged.reset();
                tables().saveChangedTable(merged);
            }
            order.getDetailList().addAll(moved);
            // The copies go to saveOrderChange as changed, so they are stored there rather than by
            // addProducts.
            return saveOrderChange(order, moved, table, reqData);
        });
    }

    /**
     * 撤销或退款：未上过线的未付订单直接删除，其余记状态并待上传
     */
    private void closeOrder(MealOrderInfoModel order, String state) {
        // An order with no orderNo that is not paid is deleted outright, and state is then not
        // used. Otherwise the state is set, sync state 0 marks it for upload, and a notification
        // is sent with no request.
        if (order.getOrderNo() <= 0 && !order.isPayDone()) {
            db().removeMealOrderInfo(order.getThirdOrderNo());
            return;
        }
        order.setOrderState(state);
        order.setOfflineSyncState(0);
        db().saveOrUpdateMealOrderInfo(order);
        OrderUtils.notifyOrderMessage(null, order, null);
    }

    /**
     * 复制桌台：把本桌已下单的菜品加到各目标桌台（空闲的先开台）
     */
    public List<MealOrderInfoModel> cloneTable(final HeavyCloneOrderReqData reqData) throws FyException {
        final MealTableInfoModel src = tables().findTable(reqData.getTableTalvatiaId());
        // The source order is read without taking the source table's lock.
        MealOrderInfoModel srcOrder = tableOrder(src);
        if (reqData.getTableInfoList() == null || reqData.getTableInfoList().isEmpty()) {
            throw new FyException(I18nUtils.getString(R.string.zhuo_tai_hao_bu_neng_wei_kong));
        }
        List<MealOrderInfoModel> result = new ArrayList<>();
        for (HeavyCloneOrderReqData.DeskInfoParam param : reqData.getTableInfoList()) {
            final MealTableInfoModel dest = tables().findTable(param.getTableTalvatiaId());
            // The source table is skipped if it appears in the target list. Each destination is
            // then locked and handled in turn, so destinations before a failing one remain cloned.
            if (dest.getTableTalvatiaId().equals(src.getTableTalvatiaId())) {
                continue;
            }
            result.add(onTable(dest.getTableTalvatiaId(), () -> {
                MealOrderInfoModel destOrder;
                if (TextUtils.isEmpty(dest.getThirdOrderNo())) {
                    // A destination that is not open is reset and opened with the source's guest
                    // count and the request's cashier.
                    if (!dest.isOpenStatus()) {
                        dest.reset();
                        dest.setTableState(MealTableInfoModel.STATE_OPEN);
                        dest.setGuestsCount(src.getGuestsCount());
                        dest.setOpenTm(MealTableService.now());
                        dest.setOpenCashierId(MealTableService.cashierOf(reqData));
                    }
                    destOrder = newTableOrder(dest, reqData);
                    dest.setThirdOrderNo(destOrder.getThirdOrderNo());
                } else {
                    destOrder = tableOrder(dest);
                    checkEditable(destOrder);
                }
                List<MealOrderProductModel> copies = new ArrayList<>();
                for (MealOrderProductModel product : srcOrder.getDetailList()) {
                    // Only ordered lines are copied; unordered, returned, minimum-spend and
                    // service-fee lines stay behind.
                    if (!"1".equals(product.getDishState()) || product.isMinFeeProduct() || product.isServiceFeeProduct()) {
                        continue;
                    }
                    MealOrderProductModel copy = ObjectJsonMapper.parseJsonObject(ObjectJsonMapper.toJson(product), MealOrderProductModel.class);
                    copy.setTableId(0);
                    copy.setDetailNo(0);
                    // thirdDetailNo is cleared so addProducts generates a new one. addProducts
                    // then saves the copies as ordered lines with this call's timestamp.
                    copy.setThirdDetailNo(null);
                    copies.add(copy);
                }
                addProducts(destOrder, copies, reqData, true);
                dest.setTableState(MealTableInfoModel.STATE_ORDER);
                return saveOrderChange(destOrder, null, dest, reqData);
            }));
        }
        return result;
    }

    /**
     * 修改就餐人数、锁单、预结单标记和桌台备注
     */
    public Object modifyOrderBaseInfo(final HeavyUpdateTableReqData reqData) throws FyException {
        // The return type is Object because a table without an order answers with the table
        // response, while a table with an order answers with the saved order.
        final MealTableInfoModel table = tables().findTable(reqData.getTableTalvatiaId());
        return onTable(table.getTableTalvatiaId(), () -> {
            if (!table.isOpenStatus() && !table.isOrderStatus()) {
                throw new FyException(I18nUtils.getString(R.string.zhuo_tai_wei_kai_tai));
            }
            if (reqData.getGuestsCount() > 0) {
                table.setGuestsCount(reqData.getGuestsCount());
            }
            if (!TextUtils.isEmpty(reqData.getIsOrderLocked())) {
                table.setIsOrderLocked(reqData.getIsOrderLocked());
            }
            if (!TextUtils.isEmpty(reqData.getIsPrintSettleList())) {
                table.setIsPrintSettleList(reqData.getIsPrintSettleList());
            }
            // tableRemarks accepts an empty string, so remarks can be cleared, while the other
            // fields need a value.
            if (reqData.getTableRemarks() != null) {
                table.setTableRemarks(reqData.getTableRemarks());
            }
            if (TextUtils.isEmpty(table.getThirdOrderNo())) {
                tables().saveChangedTable(table);
                return table.getResponse();
            }
            MealOrderInfoModel order = tableOrder(table);
            // The version is checked after the table fields were changed in memory. A mismatch
            // still throws before anything is saved.
            checkVersion(reqData, order);
            order.setGuestsCount(table.getGuestsCount());
            order.setIsOrderLocked(table.getIsOrderLocked());
            order.setIsPrintSettleList(table.getIsPrintSettleList());
            // commissionCalcList is saved whenever it is non-null, even when it is empty.
            if (reqData.commissionCalcList != null) {
                db().saveOrUpdateOrderCommissionList(true, order.getThirdOrderNo(), MealTableService.toCommissionList(reqData.commissionCalcList));
            }
            return saveOrderChange(order, null, table, reqData);
        });
    }

    /**
     * 取消预结单：桌台回到就餐中
     */
    public MealOrderInfoModel cancelPrePrint(final TableBaseReqData reqData) throws FyException {
        final MealTableInfoModel table = tables().findTable(reqData.getTableTalvatiaId());
        return onTable(table.getTableTalvatiaId(), () -> {
            MealOrderInfoModel order = tableOrder(table);
            checkEditable(order);
            order.setIsPrintSettleList("0");
            table.setIsPrintSettleList("0");
            // Only the "04" table state moves back to ordering; any other state is kept.
            if ("04".equals(table.getTableState())) {
                table.setTableState(MealTableInfoModel.STATE_ORDER);
            }
            return saveOrderChange(order, null, table, reqData);
        });
    }

    /**
     * 撤销桌台订单：菜品全部退掉，订单撤销，桌台清台
     *
     * @param syncNow 马上把桌台同步到线上
     */
    public MealOrderInfoModel cancelHeavyMealOrder(final HeavyOrderCancelReqData reqData, final boolean syncNow) throws FyException {
        final MealTableInfoModel table = tables().findTable(reqData.getTableTalvatiaId());
        MealOrderInfoModel result = onTable(table.getTableTalvatiaId(), () -> {
            MealOrderInfoModel order = tableOrder(table);
            checkVersion(reqData, order);
            checkEditable(order);
            List<MealOrderProductModel> changed = new ArrayList<>();
            // Every non-deleted line is marked returned, stamped and saved before closeOrder runs,
            // including when closeOrder then deletes the order.
            for (MealOrderProductModel product : order.getDetailList()) {
                if (!product.isDelete()) {
                    product.setDishState("2");
                    changed.add(product);
                }
            }
            String now = MealTableService.now();
            for (MealOrderProductModel product : changed) {
                product.addVersion(now);
            }
            db().saveOrUpdateMealOrderProductList(changed);
            Logger.d(TAG + " 撤销桌台订单 " + order.getThirdOrderNo() + " 原因=" + reqData.getCancelReason());
            closeOrder(order, OrderModel.STATE_CANCEL);
            table.reset();
            tables().saveChangedTable(table);
            // closeOrder may have deleted the order, so the reload can be null; the in-memory
            // order is returned in that case.
            MealOrderInfoModel saved = db().findFullMealOrderInfo(order.getThirdOrderNo(), true);
            return saved != null ? saved : order;
        });
        // The sync runs after the lock is released and reads the table back from the store. Its
        // result is only logged.
        if (syncNow) {
            MealTableInfoModel saved = db().findMealTableInfo(table.getTableTalvatiaId());
            if (saved != null) {
                HttpStatus<MealOrderInfoModel> status = MealTableService.callback().onSyncTableOrder(saved);
                Logger.d(TAG + " 撤销后同步桌台 " + table.getTableTalvatiaId() + " " + (status != null && status.success));
            }
        }
        return result;
    }

    //---------------------------------------------------订单：支付、撤销、退款、完成---------------------------------------------------

    /**
     * 建立订单（轻餐；带桌台时桌台须空闲或已开台且没有订单）
     */
    public MealOrderInfoModel createOrder(final OrderCreateReqData reqData) throws FyException {
        // A given thirdOrderNo that already exists fails with CODE_ORDER_STATE, and a table must
        // have no order. Both checks run before the lock is taken.
        if (!TextUtils.isEmpty(reqData.getThirdOrderNo()) && db().findMealOrderInfo(reqData.getThirdOrderNo()) != null) {
            throw new FyException(CODE_ORDER_STATE, I18nUtils.getString(R.string.ding_dan_yi_cun_zai));
        }
        if (reqData.getDetailList() == null || reqData.getDetailList().isEmpty()) {
            throw new FyException(I18nUtils.getString(R.string.cai_pin_bu_cun_zai));
        }
        final MealTableInfoModel table = TextUtils.isEmpty(reqData.getTableTalvatiaId()) ? null : tables().findTable(reqData.getTableTalvatiaId());
        if (table != null && !TextUtils.isEmpty(table.getThirdOrderNo())) {
            throw new FyException(I18nUtils.getString(R.string.zhuo_tai_yi_kai_tai));
        }
        // Without a table, the lock key passed to onTable is null.
        return onTable(table == null ? null : table.getTableTalvatiaId(), () -> {
            MealOrderInfoModel order;
            if (table != null) {
                // A table that is not open is reset and opened with the request's guest count
                // before the order is made.
                if (!table.isOpenStatus()) {
                    table.reset();
                    table.setTableState(MealTableInfoModel.STATE_OPEN);
                    table.setGuestsCount(reqData.getGuestsCount());
                    table.setOpenTm(MealTableService.now());
                    table.setOpenCashierId(MealTableService.cashierOf(reqData));
                }
                order = newTableOrder(table, reqData);
                table.setThirdOrderNo(order.getThirdOrderNo());
                table.setTableState(MealTableInfoModel.STATE_ORDER);
            } else {
                // A quick order starts in the created state and uses the given thirdOrderNo or a
                // generated one.
                order = new MealOrderInfoModel();
                order.setThirdOrderNo(TextUtils.isEmpty(reqData.getThirdOrderNo())
                        ? ServerUtils.nextThirdOrderNo("createOrder", reqData.getTmTalvatiaId()) : reqData.getThirdOrderNo());
                order.setOrderState(OrderModel.STATE_CREATED);
                order.setIsMealOrder(reqData.isMealOrder() ? "1" : "0");
                order.setOpenTableTmStr(MealTableService.now());
                fillBase(order, reqData);
                // 局域网建立的轻餐订单要上传
                order.setOfflineSyncState(0);
            }
            applyOrderInfo(order, reqData);
            // All request lines are added as ordered, and saveOrderChange then saves the order
            // and, for a table order, the table.
            addProducts(order, paramsToProducts(reqData.getDetailList()), reqData, true);
            return saveOrderChange(order, null, table, reqData);
        });
    }

    /**
     * 支付：记下支付记录，订单改为已支付并待上传；重餐桌台自动清台或待清台
     */
    public OrderPayRspData goPay(final OrderPayReqData reqData) throws FyException {
        final MealOrderInfoModel order = findOrder(reqData, false);
        return onTable(order.getTableTalvatiaId(), () -> {
            checkVersion(reqData, order);
            checkEditable(order);
            if (TextUtils.isEmpty(reqData.getPayType())) {
                throw new FyException(I18nUtils.getString(R.string.zhi_fu_fang_shi_bu_neng_wei_kong));
            }
            // A pay amount of 0 passes; only a negative amount fails.
            if (reqData.getPayAmt() < 0) {
                throw new FyException(I18nUtils.getString(R.string.zhi_fu_jin_e_cuo_wu));
            }
            // The new payment is appended to the stored list and the whole list is saved, so each
            // call adds one payment record. No total is compared, and the order is marked paid
            // with this call's pay type.
            List<MealOrderPayModel> payList = db().findMealOrderPayList(order.getThirdOrderNo());
            MealOrderPayModel pay = new MealOrderPayModel();
            pay.setThirdOrderNo(order.getThirdOrderNo());
            // Without a paySsn, a generated number is used.
            pay.setPaySsn(TextUtils.isEmpty(reqData.getPaySsn()) ? ServerUtils.nextThirdOrderNo("goPay", reqData.getTmTalvatiaId()) : reqData.getPaySsn());
            pay.setPayType(reqData.getPayType());
            pay.setPayAmt(reqData.getPayAmt());
            payList.add(pay);
            db().saveOrUpdateMealOrderPayList(order.getThirdOrderNo(), payList);
            order.setPayType(reqData.getPayType());
            order.setOrderState(OrderModel.STATE_PAID);
            order.setOfflineSyncState(0);
            List<MealOrderProductModel> changed = new ArrayList<>();
            for (MealOrderProductModel product : order.getDetailList()) {
                if (!product.isDelete()) {
                    product.setDishPayState("1");
                    changed.add(product);
                }
            }
            MealTableInfoModel table = tableOf(order);
            if (table != null) {
                // With auto clear the table is reset. Otherwise it gets state "03" and keeps its
                // link to the order.
                if (OfflineServerManager.getOfflineConfig().isAutoClearDesk()) {
                    table.reset();
                } else {
                    table.setTableState("03");
                }
            }
            // This path saves directly instead of through saveOrderChange, so no fee refresh runs.
            // The response carries only the new order state.
            String now = MealTableService.now();
            for (MealOrderProductModel product : changed) {
                product.addVersion(now);
            }
            db().saveOrUpdateMealOrderProductList(changed);
            db().saveOrUpdateMealOrderInfo(order);
            if (table != null) {
                tables().saveChangedTable(table);
            }
            OrderUtils.notifyOrderMessage(null, order, reqData);
            OrderPayRspData rspData = new OrderPayRspData();
            rspData.setPayState(order.getOrderState());
            return rspData;
        });
    }

    /**
     * 撤销未支付的订单
     */
    public MealOrderInfoModel cancelOrder(final OrderCancelReqData reqData) throws FyException {
        // The order is loaded with deleted lines. A paid order gets its own message before
        // checkEditable runs.
        final MealOrderInfoModel order = findOrder(reqData, true);
        return onTable(order.getTableTalvatiaId(), () -> {
            checkVersion(reqData, order);
            if (order.isPayDone()) {
                throw new FyException(CODE_ORDER_STATE, I18nUtils.getString(R.string.ding_dan_yi_zhi_fu));
            }
            checkEditable(order);
            Logger.d(TAG + " 撤销订单 " + order.getThirdOrderNo() + " 原因=" + reqData.getCancelReason());
            // The table is found before the order is closed, and it is reset only when it still
            // holds this order.
            MealTableInfoModel table = tableOf(order);
            closeOrder(order, OrderModel.STATE_CANCEL);
            if (table != null) {
                table.reset();
                tables().saveChangedTable(table);
            }
            MealOrderInfoModel saved = db().findFullMealOrderInfo(order.getThirdOrderNo(), true);
            return saved != null ? saved : order;
        });
    }

    /**
     * 退款：已支付订单；给出明细号时只退这些菜，否则整单退款
     */
    public MealOrderInfoModel refund(final OrderRefundReqData reqData) throws FyException {
        final MealOrderInfoModel order = findOrder(reqData, true);
        return onTable(order.getTableTalvatiaId(), () -> {
            checkVersion(reqData, order);
            if (!order.isPayDone()) {
                throw new FyException(CODE_ORDER_STATE, I18nUtils.getString(R.string.ding_dan_wei_zhi_fu));
            }
            // The refund is partial when either key list is non-empty. Otherwise every line in the
            // loaded order, deleted ones included, is marked returned.
            boolean part = (reqData.getThirdDetailNoList() != null && !reqData.getThirdDetailNoList().isEmpty())
                    || (reqData.getDetailNoList() != null && !reqData.getDetailNoList().isEmpty());
            List<MealOrderProductModel> changed = part
                    ? requireProducts(order, reqData.getThirdDetailNoList(), reqData.getDetailNoList())
                    : new ArrayList<>(order.getDetailList());
            String now = MealTableService.now();
            for (MealOrderProductModel product : changed) {
                product.setDishState("2");
                product.addVersion(now);
            }
            db().saveOrUpdateMealOrderProductList(changed);
            // The order becomes refunded only when no line reports isDelete false after the
            // marking. Otherwise its state stays, but it is still marked for upload.
            boolean allReturned = true;
            for (MealOrderProductModel product : order.getDetailList()) {
                if (!product.isDelete()) {
                    allReturned = false;
                    break;
                }
            }
            if (allReturned) {
                order.setOrderState(OrderModel.STATE_REFUND);
            }
            Logger.d(TAG + " 退款 " + order.getThirdOrderNo() + " 金额=" + reqData.getRefundAmt() + " 原因=" + reqData.getCancelReason());
            order.setOfflineSyncState(0);
            db().saveOrUpdateMealOrderInfo(order);
            OrderUtils.notifyOrderMessage(null, order, reqData);
            return db().findFullMealOrderInfo(order.getThirdOrderNo(), true);
        });
    }

    /**
     * 已支付的订单改为已完成；桌台订单所在的桌台随之清台
     */
    public MealOrderInfoModel completeOrder(final QueryOrderInfoReqData reqData) throws FyException {
        final MealOrderInfoModel order = findOrder(reqData, false);
        return onTable(order.getTableTalvatiaId(), () -> {
            // Requires a paid order that is neither done already nor closed. The in-memory order
            // is returned, not a reload.
            if (!order.isPayDone() || OrderModel.STATE_DONE.equals(order.getOrderState()) || isClosed(order)) {
                throw new FyException(CODE_ORDER_STATE, I18nUtils.getString(R.string.ding_dan_zhuang_tai_bu_yun_xu_gai_cao_zuo));
            }
            order.setOrderState(OrderModel.STATE_DONE);
            order.setOfflineSyncState(0);
            db().saveOrUpdateMealOrderInfo(order);
            MealTableInfoModel table = tableOf(order);
            if (table != null) {
                table.reset();
                tables().saveChangedTable(table);
            }
            OrderUtils.notifyOrderMessage(null, order, reqData);
            return order;
        });
    }

    /**
     * 查询订单；要求校验同步时，桌台有未上传的修改先同步到线上（网络不通时仍返回本地订单）
     */
    public MealOrderInfoModel queryOrderByNo(QueryOrderInfoReqData reqData) throws FyException {
        MealOrderInfoModel order = findOrder(reqData, true);
        // A sync runs only for heavy orders with a sync check requested, a table that still holds
        // the order and needs sync, and no HTTP work in progress on that table.
        if (reqData.isNeedCheckSync() && order.isHeavy()) {
            MealTableInfoModel table = tableOf(order);
            if (table != null && table.isNeedSync() && !OrderUtils.isTableWorkHttp(table.getTableTalvatiaId())) {
                HttpStatus<MealOrderInfoModel> status = MealTableService.callback().onSyncTableOrder(table);
                // Network errors and timeouts are ignored, and the local order is returned. Any
                // other failure throws with the server's code, or SERVER_ERROR when none is given.
                if (status != null && !status.success && !status.isNetworkError() && !status.isTimeOut()) {
                    throw new FyException(TextUtils.isEmpty(status.code) ? ResultCode.SERVER_ERROR : status.code, status.msg);
                }
                // After a sync attempt the order is read again, so the result reflects what the
                // sync stored.
                order = findOrder(reqData, true);
            }
        }
        return order;
    }

    /**
     * 订单列表（新单在前），按日期、状态、订单号筛选，可只要待上传的，并分页
     */
    public List<MealOrderInfoModel> getOrderList(OrderListQueryReqData reqData) {
        List<MealOrderInfoModel> list = new ArrayList<>();
        for (MealOrderInfoModel order : db().findMealOrderList(reqData.getCreateDate(), reqData.getOrderState(), reqData.getOrderNoList())) {
            // Unless withOnline is set, only orders whose sync state is below SYNC_STATE_DONE are
            // kept.
            if (reqData.isWithOnline() || order.getOfflineSyncState() < ServerDBManager.SYNC_STATE_DONE) {
                list.add(order);
            }
        }
        // Paging runs after filtering. startIndex is clamped to 0..size, and a pageSize of 0 or
        // less returns the rest. Example: with 25 matches, startIndex 20 and pageSize 10 give
        // items 20 to 24.
        int from = Math.min(Math.max(0, reqData.getStartIndex()), list.size());
        int to = reqData.getPageSize() > 0 ? Math.min(list.size(), from + reqData.getPageSize()) : list.size();
        // The sublist is copied, so the caller gets a list that does not depend on the filtered
        // list.
        return new ArrayList<>(list.subList(from, to));
    }

    /**
     * 订单改为无需上传
     */
    public MealOrderInfoModel offlineOrderNoSync(QueryOrderInfoReqData reqData) throws FyException {
        MealOrderInfoModel order = findOrder(reqData, false);
        // Sets the sync state to done and saves through the two-argument overload with true. The
        // in-memory order is returned without a reload.
        order.setOfflineSyncState(ServerDBManager.SYNC_STATE_DONE);
        db().saveOrUpdateMealOrderInfo(order, true);
        return order;
    }

    /**
     * 订单改为待上传，并马上发起同步
     */
    public MealOrderInfoModel orderMustSyncChange(QueryOrderInfoReqData reqData) throws FyException {
        MealOrderInfoModel order = findOrder(reqData, false);
        // Sync state 0 marks the order for upload before the callback is asked to start syncing.
        order.setOfflineSyncState(0);
        db().saveOrUpdateMealOrderInfo(order, true);
        MealTableService.callback().notifySyncOrder(true);
        return order;
    }

    //---------------------------------------------------取餐码与票据序号---------------------------------------------------

    private static OrderMealCodeModel mealCodeModel(OrderUseMealCodeReqData reqData) {
        // Builds the request model shared by the three meal-code methods. useMealCode replaces its
        // meal code with the prefixed one.
        OrderMealCodeModel model = new OrderMealCodeModel();
        model.setOrderNo(reqData.getOrderNo());
        model.setThirdOrderNo(reqData.getThirdOrderNo());
        model.setMealCode(reqData.getMealCode());
        model.orderPayMealCode = reqData.isOrderPayMealCode();
        return model;
    }

    public String getNextMealCode(OrderUseMealCodeReqData reqData) {
        // Delegates to OrderUtils with the request's order numbers, meal code and the
        // orderPayMealCode flag.
        return OrderUtils.getNextMealCode(mealCodeModel(reqData));
    }

    public String getNextOrderIndex(OrderUseMealCodeReqData reqData) throws FyException {
        // 没有自己 MIN 的副机向主机取号，用主机的 MIN
        String min = PhilippinesTransactionNumberManager.getCurrentDeviceMin();
        // An empty MIN fails the request instead of numbering without one.
        if (TextUtils.isEmpty(min)) {
            throw new FyException(I18nUtils.getString(R.string.fu_wu_qi_qing_qiu_yi_chang));
        }
        return OrderUtils.getNextOrderTicketId(mealCodeModel(reqData), min);
    }

    /**
     * 订单使用指定的取餐码；今天已被别的订单用了报错
     */
    public String useMealCode(OrderUseMealCodeReqData reqData) throws FyException {
        if (TextUtils.isEmpty(reqData.getMealCode())) {
            throw new FyException(I18nUtils.getString(R.string.qu_can_ma_bu_neng_wei_kong));
        }
        // The prefix is prepended before use, so the stored and returned code is prefix plus
        // mealCode; for example, prefix "A" and code "12" give "A12".
        String code = reqData.getPrefix() + reqData.getMealCode();
        OrderMealCodeModel model = mealCodeModel(reqData);
        model.setMealCode(code);
        if (!OrderUtils.useMealCode(model)) {
            throw new FyException(I18nUtils.getString(R.string.qu_can_ma_yi_bei_shi_yong));
        }
        // The order row is updated only after OrderUtils accepts the code. Without a thirdOrderNo,
        // or for an unknown order, the code is simply returned.
        MealOrderInfoModel order = TextUtils.isEmpty(reqData.getThirdOrderNo()) ? null : db().findMealOrderInfo(reqData.getThirdOrderNo());
        if (order != null) {
            order.setMealCode(code);
            db().saveOrUpdateMealOrderInfo(order);
        }
        return code;
    }
}
