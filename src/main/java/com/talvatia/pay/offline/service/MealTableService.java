/*
 * Handles table operations on the offline host: looking up or creating table records, opening one
 * or several tables, clearing a table, listing table states, fetching sub-tables through the
 * configured data callback, and storing deposit or coupon records. findTable is the shared entry
 * point. It reads the local table store and, on a miss, builds and saves a fresh record from the
 * cashier's desk data. Opening and clearing finish through saveChangedTable, which flags the table
 * for upload. Only openTable holds the per-table work guard from OrderUtils while it checks and
 * changes a table.
 */
package com.talvatia.pay.offline.service;

import android.text.TextUtils;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.offline.OfflineServerManager;
import com.talvatia.pay.offline.R;
import com.talvatia.pay.offline.config.OnOfflineDataCallback;
import com.talvatia.pay.offline.constants.ResultCode;
import com.talvatia.pay.offline.db.ServerDBManager;
import com.talvatia.pay.offline.exception.FyException;
import com.talvatia.pay.offline.request.BaseReqData;
import com.talvatia.pay.offline.request.HeavyBatchOpenTableReqData;
import com.talvatia.pay.offline.request.HeavyOpenTableReqData;
import com.talvatia.pay.offline.request.OrderCommissionCalcData;
import com.talvatia.pay.offline.request.SubTableInfoReqData;
import com.talvatia.pay.offline.request.TableBaseReqData;
import com.talvatia.pay.offline.request.TableDepositOrderReqData;
import com.talvatia.pay.offline.utils.Logger;
import com.talvatia.pay.offline.utils.OrderUtils;
import com.talvatia.pay.offline.utils.ServerUtils;
import com.talvatia.pay.saas.jarmodel.DetailStandardModel;
import com.talvatia.pay.saas.jarmodel.OrderCommissionModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.TableReserveModel;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.server.model.MealOrderInfoModel;
import com.talvatia.pay.server.model.MealOrderProductModel;
import com.talvatia.pay.server.model.MealTableExtModel;
import com.talvatia.pay.server.model.MealTableInfoModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 离线主机的桌台业务：开台、批量开台、清台、桌台状态、子桌台、定金与优惠券单。
 * 桌台状态："00" 空闲，"01" 已开台待点餐，"02" 就餐中，"03" 待清台，"04" 就餐中且已打预结单。
 * 本机修改过的桌台标记 needSync，由 OfflineSyncManager 上传。
 */
public class MealTableService {
    private static final String TAG = "MealTableService";
    /**
     * Type keys passed to saveTableExt so deposit and coupon records, which share one model, are
     * stored apart for the same table.
     */
    private static final String EXT_DEPOSIT = "DEPOSIT";
    private static final String EXT_COUPON = "COUPON";

    /**
     * Eager singleton; the private constructor leaves getInstance as the only way to reach it.
     */
    private static final MealTableService instance = new MealTableService();

    private MealTableService() {
    }

    public static MealTableService getInstance() {
        return instance;
    }

    /**
     * Throws a FyException with the generic server-request error text when the offline config has
     * no data callback, so callers never get null back.
     */
    static OnOfflineDataCallback callback() throws FyException {
        OnOfflineDataCallback callback = OfflineServerManager.getOfflineConfig().getOnOfflineDataCallback();
        if (callback == null) {
            throw new FyException(I18nUtils.getString(R.string.fu_wu_qi_qing_qiu_yi_chang));
        }
        return callback;
    }

    /**
     * Current local time formatted with the shared formatter from DateFormatCacher; used as the
     * table's open time.
     */
    static String now() {
        return DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date());
    }

    /**
     * Maps a null cashier id to "" so stored cashier fields are never null.
     */
    static String cashierOf(BaseReqData reqData) {
        return reqData.getCashierId() == null ? "" : reqData.getCashierId();
    }

    /**
     * 离线主机的桌台；本地没有时按收银机的桌台资料建立，都没有则报桌台不存在
     */
    public MealTableInfoModel findTable(String tableTalvatiaId) throws FyException {
        // A blank id is rejected before either store is queried.
        if (TextUtils.isEmpty(tableTalvatiaId)) {
            throw new FyException(I18nUtils.getString(R.string.zhuo_tai_hao_bu_neng_wei_kong));
        }
        MealTableInfoModel table = ServerDBManager.getInstance().findMealTableInfo(tableTalvatiaId);
        if (table != null) {
            return table;
        }
        // Fallback for tables never stored on the offline host: the cashier's desk list decides
        // whether the table exists at all.
        DeskInfoModel desk = SqliteProductManager.getInstance().findDeskInfo(tableTalvatiaId);
        if (desk == null) {
            throw new FyException(I18nUtils.getString(R.string.zhuo_tai_bu_cun_zai));
        }
        table = new MealTableInfoModel();
        table.setTableTalvatiaId(desk.getTableTalvatiaId());
        table.setTableTalvatiaName(desk.getTableNm());
        // Starts the new record from the same defaults that a cleared table gets.
        table.reset();
        // Saved directly rather than through saveChangedTable, so a record created only by a
        // lookup is not flagged needSync.
        ServerDBManager.getInstance().saveOrUpdateTableInfo(table);
        return table;
    }

    /**
     * 记下桌台的本机修改，等待上传
     */
    public void saveChangedTable(MealTableInfoModel table) {
        table.setNeedSync(true);
        // Keeps the update time strictly increasing even if the clock repeats or goes back: with a
        // stored 1000, a clock of 1000 gives 1001, and a clock of 900 also gives 1001.
        table.setOfflineUpdateTm(Math.max(System.currentTimeMillis(), table.getOfflineUpdateTm() + 1));
        ServerDBManager.getInstance().saveOrUpdateTableInfo(table);
    }

    /**
     * 可以开台：空闲，或自动清台时的待清台
     */
    private boolean canOpen(MealTableInfoModel table) {
        String state = table.getTableState();
        // A missing state is treated as free.
        if (TextUtils.isEmpty(state) || MealTableInfoModel.STATE_FREE.equals(state)) {
            return true;
        }
        // A table in state "03" can be reopened only when the config enables automatic desk
        // clearing.
        return "03".equals(state) && OfflineServerManager.getOfflineConfig().isAutoClearDesk();
    }

    /**
     * 开台
     */
    public MealTableInfoModel openTable(HeavyOpenTableReqData reqData) throws FyException {
        // Fails at once if another operation already holds this table; the finally block releases
        // it whether opening succeeds or throws.
        if (!OrderUtils.tableWorkStart(reqData.getTableTalvatiaId())) {
            throw new FyException(I18nUtils.getString(R.string.ding_dan_zheng_zai_cao_zuo_dqing_shao_hou_zai_shi));
        }
        try {
            // 在桌台锁内读取并检查桌台，先到的请求开台后，后到的请求看到的是已开台
            MealTableInfoModel table = findTable(reqData.getTableTalvatiaId());
            // forceOpenTable skips the state check, and doOpenTable then resets whatever session
            // the table held.
            if (!canOpen(table) && !reqData.isForceOpenTable()) {
                throw new FyException(I18nUtils.getString(R.string.zhuo_tai_yi_kai_tai));
            }
            return doOpenTable(table, reqData, reqData.getGuestsCount(), reqData.getTableRemarks(), reqData.getReserveNo(),
                    reqData.getEatEndTime(), reqData.getDetailStandardList(), reqData.getCommissionCalcList());
        } finally {
            OrderUtils.tableWorkEnd(reqData.getTableTalvatiaId());
        }
    }

    /**
     * Shared by openTable and batchOpenTable; callers must have checked canOpen (or forced) first.
     * eatEndTime is passed as 0 for batch opens.
     */
    private MealTableInfoModel doOpenTable(MealTableInfoModel table, BaseReqData reqData, long guestsCount, String remarks, String reserveNo,
                                           long eatEndTime, List<DetailStandardModel> standardList,
                                           List<OrderCommissionCalcData> commissionList) throws FyException {
        // Wipes the previous session's fields before the new ones are set.
        table.reset();
        table.setTableState(MealTableInfoModel.STATE_OPEN);
        table.setGuestsCount(guestsCount);
        table.setTableRemarks(remarks == null ? "" : remarks);
        // Uses the request's explicit open-cashier id when it is a non-empty TableBaseReqData
        // value, otherwise the request cashier id, otherwise "".
        table.setOpenCashierId(reqData instanceof TableBaseReqData && !TextUtils.isEmpty(((TableBaseReqData) reqData).getOpenCashierId())
                ? ((TableBaseReqData) reqData).getOpenCashierId() : cashierOf(reqData));
        table.setOpenTm(now());
        table.setEatEndTime(eatEndTime);
        // The new seating number must be set before the commission records below, which are keyed
        // by it.
        table.setSeatingNo(ServerUtils.nextThirdOrderNo("openTable", reqData.getTmTalvatiaId()));
        ServerDBManager db = ServerDBManager.getInstance();
        // Drops deposit and coupon records left from the previous session.
        db.clearTableExt(table.getTableTalvatiaId());
        if (!TextUtils.isEmpty(reserveNo)) {
            try {
                TableReserveModel reserve = new TableReserveModel();
                reserve.setTableTalvatiaId(table.getTableTalvatiaId());
                // The reserve number is trimmed and parsed as a long; a non-numeric value is only
                // logged and the table still opens without a reservation record.
                reserve.setReserveNo(Long.parseLong(reserveNo.trim()));
                db.saveTableReserve(reserve);
            } catch (NumberFormatException e) {
                Logger.e(TAG + " 预订号无效：" + reserveNo);
            }
        }
        if (commissionList != null && !commissionList.isEmpty()) {
            db.saveOrUpdateOrderCommissionList(true, table.getSeatingNo(), toCommissionList(commissionList));
        }
        if (standardList != null && !standardList.isEmpty()) {
            // 餐标随开台下单，桌台进入就餐
            MealOrderInfoModel order = MealOrderService.getInstance().newTableOrder(table, reqData);
            List<MealOrderProductModel> products = new ArrayList<>(standardList.size());
            for (DetailStandardModel standard : standardList) {
                // Each line item starts from the local catalog product for the standard's goods
                // id; the goods id and any non-empty name from the standard then override it.
                MealOrderProductModel product = OrderUtils.productToOrderProductModel(null,
                        SqliteProductManager.getInstance().findProduct(standard.getGoodsId()));
                product.setGoodsId(standard.getGoodsId());
                if (!TextUtils.isEmpty(standard.getGoodsName())) {
                    product.setGoodsName(standard.getGoodsName());
                }
                // The standard's own count wins when positive; otherwise it is one per guest with
                // a minimum of 1, so count 0 with 4 guests gives 4, and count 0 with 0 guests
                // gives 1.
                product.setGoodsNumber(standard.getGoodsNumber() > 0 ? standard.getGoodsNumber() : Math.max(1, guestsCount));
                product.setDetailType(MealOrderProductModel.DETAIL_TYPE_STANDARD);
                products.add(product);
            }
            // Products are added before the order is saved and notified, and the table records the
            // order's third order number so cleanTable can find it later.
            MealOrderService.getInstance().addProducts(order, products, reqData, true);
            table.setTableState(MealTableInfoModel.STATE_ORDER);
            table.setThirdOrderNo(order.getThirdOrderNo());
            db.saveOrUpdateMealOrderInfo(order);
            OrderUtils.notifyOrderMessage(null, order, reqData);
        }
        // A single save covers both the plain open and the open with meal standards.
        saveChangedTable(table);
        Logger.d(TAG + " 开台 " + table.getTableTalvatiaId() + " 人数=" + guestsCount);
        return table;
    }

    /**
     * Builds one commission model per input entry, in the same order, copying the strategy,
     * function, employee, referring employee and detail number fields.
     */
    static List<OrderCommissionModel> toCommissionList(List<OrderCommissionCalcData> list) {
        List<OrderCommissionModel> result = new ArrayList<>(list.size());
        for (OrderCommissionCalcData data : list) {
            OrderCommissionModel model = new OrderCommissionModel();
            model.setStrategyId(data.getStrategyId());
            model.setFuncId(data.getFuncId());
            model.setEmployeeId(data.getEmployeeId());
            model.setRefEmployeeId(data.getRefEmployeeId());
            model.setThirdDetailNo(data.getThirdDetailNo());
            result.add(model);
        }
        return result;
    }

    /**
     * 批量开台：所有桌台都能开台才开
     */
    public List<MealTableInfoModel> batchOpenTable(HeavyBatchOpenTableReqData reqData) throws FyException {
        List<HeavyBatchOpenTableReqData.OpenTableData> list = reqData.getOpenTableList();
        // An empty batch is rejected with the same message as an empty table id.
        if (list == null || list.isEmpty()) {
            throw new FyException(I18nUtils.getString(R.string.zhuo_tai_hao_bu_neng_wei_kong));
        }
        List<MealTableInfoModel> tables = new ArrayList<>(list.size());
        // First pass checks every table before any is opened, so one table that cannot be opened
        // aborts the batch with nothing changed; forceOpenTable is not consulted here.
        for (HeavyBatchOpenTableReqData.OpenTableData data : list) {
            MealTableInfoModel table = findTable(data.getTableTalvatiaId());
            if (!canOpen(table)) {
                throw new FyException(I18nUtils.getString(R.string.zhuo_tai_yi_kai_tai) + " " + table.getTableTalvatiaName());
            }
            tables.add(table);
        }
        List<MealTableInfoModel> result = new ArrayList<>(list.size());
        // Index i pairs each request entry with the table checked at the same position in the
        // first pass.
        for (int i = 0; i < list.size(); i++) {
            HeavyBatchOpenTableReqData.OpenTableData data = list.get(i);
            result.add(doOpenTable(tables.get(i), reqData, data.getGuestsCount(), data.getTableRemarks(), data.getReserveNo(), 0,
                    data.getDetailStandardList(), data.getCommissionCalcList()));
        }
        return result;
    }

    /**
     * 清台：桌台上未支付且已下单的订单不能清台；只有未下单菜品的订单随清台删除
     */
    public MealTableInfoModel cleanTable(TableBaseReqData reqData) throws FyException {
        MealTableInfoModel table = findTable(reqData.getTableTalvatiaId());
        ServerDBManager db = ServerDBManager.getInstance();
        if (!TextUtils.isEmpty(table.getThirdOrderNo())) {
            MealOrderInfoModel order = db.findFullMealOrderInfo(table.getThirdOrderNo(), false);
            // Only an unpaid order that is not closed can block clearing; paid or closed orders
            // are left in the store.
            if (order != null && !order.isPayDone() && !MealOrderService.isClosed(order)) {
                for (MealOrderProductModel product : order.getDetailList()) {
                    // Any product whose dish state is not "0" blocks clearing.
                    if (!"0".equals(product.getDishState())) {
                        throw new FyException(I18nUtils.getString(R.string.ding_dan_wei_zhi_fu_bu_neng_qing_tai));
                    }
                }
                // An order with no positive order number is deleted with the table; one that has
                // an order number stays stored while the table is reset.
                if (order.getOrderNo() <= 0) {
                    db.removeMealOrderInfo(order.getThirdOrderNo());
                }
            }
        }
        db.clearTableExt(table.getTableTalvatiaId());
        table.reset();
        saveChangedTable(table);
        // Notifies every listener, not only those for this table's order.
        OrderUtils.notifyOrderMessageAll();
        return table;
    }

    /**
     * 桌台状态列表；请求带桌台号时只返回该桌台
     */
    public List<MealTableInfoModel> getTableTermStateList(TableBaseReqData reqData) throws FyException {
        // The single-table path goes through findTable and may create a record; the full list
        // returns only tables already stored locally.
        if (reqData != null && !TextUtils.isEmpty(reqData.getTableTalvatiaId())) {
            List<MealTableInfoModel> list = new ArrayList<>(1);
            list.add(findTable(reqData.getTableTalvatiaId()));
            return list;
        }
        return ServerDBManager.getInstance().findMealTableList();
    }

    /**
     * 子桌台（分台）信息，由线上生成后记入离线主机
     */
    public DeskInfoModel getSubTableInfo(SubTableInfoReqData reqData) throws FyException {
        HttpStatus<DeskInfoModel> status = callback().getSubTableInfo(reqData);
        // A null status yields SERVER_ERROR with the "table not found" text; a failed status keeps
        // its own code and message, falling back to that text when the message is empty.
        if (status == null || !status.success || status.obj == null) {
            throw new FyException(status == null ? ResultCode.SERVER_ERROR : status.code,
                    status == null || TextUtils.isEmpty(status.msg) ? I18nUtils.getString(R.string.zhuo_tai_bu_cun_zai) : status.msg);
        }
        if (status.obj.subTableList != null) {
            // Sub-tables already stored locally are left as they are; only unknown ones are synced
            // in from the returned desk data.
            for (DeskInfoModel sub : status.obj.subTableList) {
                if (ServerDBManager.getInstance().findMealTableInfo(sub.getTableTalvatiaId()) == null) {
                    OrderUtils.onlineOrderInfoSync(null, sub, false);
                }
            }
        }
        return status.obj;
    }

    /**
     * 记下桌台的定金单号与金额
     */
    public MealTableExtModel saveDepositOrderNo(TableDepositOrderReqData reqData) throws FyException {
        return saveExt(EXT_DEPOSIT, reqData);
    }

    /**
     * 记下桌台的优惠券单号与金额
     */
    public MealTableExtModel saveCouponInfo(TableDepositOrderReqData reqData) throws FyException {
        return saveExt(EXT_COUPON, reqData);
    }

    private MealTableExtModel saveExt(String type, TableDepositOrderReqData reqData) throws FyException {
        MealTableInfoModel table = findTable(reqData.getTableTalvatiaId());
        // Only an open table or one with an order accepts the record; the table itself is neither
        // changed nor flagged for upload.
        if (!table.isOpenStatus() && !table.isOrderStatus()) {
            throw new FyException(I18nUtils.getString(R.string.zhuo_tai_wei_kai_tai));
        }
        MealTableExtModel ext = new MealTableExtModel();
        ext.setTableTalvatiaId(table.getTableTalvatiaId());
        ext.setDepositOrderNo(reqData.getDepositOrderNo());
        ext.setDepositAmt(reqData.getDepositAmt());
        // Both types fill the deposit fields of the model; only the type key tells a coupon record
        // apart from a deposit.
        ServerDBManager.getInstance().saveTableExt(type, ext);
        return ext;
    }
}
