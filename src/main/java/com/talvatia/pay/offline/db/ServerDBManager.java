package com.talvatia.pay.offline.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talvatia.pay.offline.utils.Logger;
import com.talvatia.pay.saas.jarmodel.OrderCommissionModel;
import com.talvatia.pay.saas.manager.OnDatabaseListener;
import com.talvatia.pay.saas.model.TableReserveModel;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.server.model.MealOrderDisModel;
import com.talvatia.pay.server.model.MealOrderDiscountModel;
import com.talvatia.pay.server.model.MealOrderInfoModel;
import com.talvatia.pay.server.model.MealOrderPayModel;
import com.talvatia.pay.server.model.MealOrderProductModel;
import com.talvatia.pay.server.model.MealOrderSpecModel;
import com.talvatia.pay.server.model.MealTableExtModel;
import com.talvatia.pay.server.model.MealTableInfoModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 离线主机（局域网服务）自己的数据库：订单、订单商品/规格/优惠/支付、桌台及其扩展信息、预订、佣金、取餐码。
 * 每行保存模型的 JSON，查询用到的字段另存为列；模型的 tableId 是行号。
 * 订单 offlineSyncState：0 起为待上传（每失败一次加一），21 为无需上传。
 */
public class ServerDBManager {
    private static final String TAG = "ServerDBManager";
    private static final String DB_NAME = "offline_server.db";
    private static final int DB_VERSION = 1;

    /**
     * 订单上传完成或无需上传
     */
    public static final int SYNC_STATE_DONE = 21;

    /**
     * findSyncMealOrderList 的订单类别：1 支付（或未支付）订单，2 撤销/退款订单，3 多次支付订单
     */
    public static final int SYNC_KIND_PAY = 1;
    public static final int SYNC_KIND_REFUND = 2;
    public static final int SYNC_KIND_MULTI_PAY = 3;

    private static final String T_ORDER = "meal_order";
    private static final String T_PRODUCT = "meal_order_product";
    private static final String T_SPEC = "meal_order_spec";
    private static final String T_DISCOUNT = "meal_order_discount";
    private static final String T_PAY = "meal_order_pay";
    private static final String T_DIS = "meal_order_dis";
    private static final String T_COMMISSION = "order_commission";
    private static final String T_TABLE = "meal_table";
    private static final String T_RESERVE = "table_reserve";
    private static final String T_MEAL_CODE = "order_meal_code";
    private static final String T_TABLE_EXT = "meal_table_ext";

    private static final ServerDBManager instance = new ServerDBManager();

    private DBHelper helper;
    private SQLiteDatabase db;
    private OnDatabaseListener onDatabaseListener;

    private ServerDBManager() {
    }

    public static ServerDBManager getInstance() {
        return instance;
    }

    /**
     * 打开数据库；isDebug 决定离线服务日志是否输出
     */
    public synchronized void init(Context context, boolean isDebug) {
        Logger.debug = isDebug;
        Logger.init();
        if (db != null) {
            return;
        }
        helper = new DBHelper(context.getApplicationContext());
        db = helper.getWritableDatabase();
        Logger.d(TAG + " 离线主机数据库已打开");
    }

    public boolean isInit() {
        return db != null;
    }

    public void setOnDatabaseListener(OnDatabaseListener onDatabaseListener) {
        this.onDatabaseListener = onDatabaseListener;
    }

    private Gson gson() {
        return ObjectJsonMapper.getGson();
    }

    private static String now() {
        return DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date());
    }

    private static String nvl(String s) {
        return s == null ? "" : s;
    }

    //------------------------------------------------订单------------------------------------------------

    public void saveOrUpdateMealOrderInfo(MealOrderInfoModel model) {
        saveOrUpdateMealOrderInfo(model, false);
    }

    /**
     * 保存订单基本信息（商品、优惠等另存）。
     *
     * @param keepVersion true 原样保存（来自线上、备份或同步结果）；false 为本机修改，版本加一并记录修改时间
     */
    public synchronized void saveOrUpdateMealOrderInfo(MealOrderInfoModel model, boolean keepVersion) {
        if (model == null || TextUtils.isEmpty(model.getThirdOrderNo()) || db == null) {
            return;
        }
        if (!keepVersion) {
            model.setOfflineVersion(model.getOfflineVersion() + 1);
            model.setRecUpdTm(now());
        }
        long id = findId(T_ORDER, "third_order_no=?", model.getThirdOrderNo());
        if (id <= 0) {
            ContentValues row = new ContentValues();
            row.put("third_order_no", model.getThirdOrderNo());
            row.put("crt_tm", System.currentTimeMillis());
            id = db.insert(T_ORDER, null, row);
        }
        model.setTableId(id);
        JsonObject json = gson().toJsonTree(model).getAsJsonObject();
        json.remove("detailList");
        json.remove("cashierDisList");
        json.remove("groupPayReqData");
        json.remove("commissionCalcList");
        ContentValues values = new ContentValues();
        values.put("order_no", model.getOrderNo());
        values.put("table_talvatia_id", nvl(model.getTableTalvatiaId()));
        values.put("order_state", nvl(model.getOrderState()));
        values.put("sync_state", model.getOfflineSyncState());
        values.put("json", json.toString());
        db.update(T_ORDER, values, "id=?", new String[]{"" + id});
        if (onDatabaseListener != null) {
            try {
                onDatabaseListener.onOrderUpdate(model);
            } catch (Exception e) {
                XLog.e(TAG + " 订单变化通知异常", e);
            }
        }
    }

    /**
     * 订单基本信息，不含商品
     */
    public MealOrderInfoModel findMealOrderInfo(String thirdOrderNo) {
        if (TextUtils.isEmpty(thirdOrderNo)) {
            return null;
        }
        return readOrder(queryOne(T_ORDER, "third_order_no=?", thirdOrderNo));
    }

    public MealOrderInfoModel findFullMealOrderInfo(String thirdOrderNo) {
        return findFullMealOrderInfo(thirdOrderNo, false);
    }

    /**
     * 订单及其商品（含规格）、整单优惠和佣金
     *
     * @param containDelete 是否包含已退的菜品
     */
    public MealOrderInfoModel findFullMealOrderInfo(String thirdOrderNo, boolean containDelete) {
        MealOrderInfoModel order = findMealOrderInfo(thirdOrderNo);
        if (order == null) {
            return null;
        }
        order.setDetailList(findMealOrderProductList(thirdOrderNo, containDelete));
        List<MealOrderDiscountModel> disList = findMealOrderDiscountList(thirdOrderNo);
        order.setCashierDisList(disList.isEmpty() ? null : disList);
        List<OrderCommissionModel> commList = findOrderCommissionList(thirdOrderNo);
        order.setCommissionCalcList(commList.isEmpty() ? null : commList);
        return order;
    }

    /**
     * 按线上订单号查找
     */
    public MealOrderInfoModel findFullMealOrderInfo(long orderNo) {
        if (orderNo <= 0) {
            return null;
        }
        MealOrderInfoModel order = readOrder(queryOne(T_ORDER, "order_no=?", "" + orderNo));
        return order == null ? null : findFullMealOrderInfo(order.getThirdOrderNo(), false);
    }

    /**
     * 删除订单及其商品、规格、优惠、支付、佣金数据
     */
    public synchronized void removeMealOrderInfo(String thirdOrderNo) {
        if (TextUtils.isEmpty(thirdOrderNo) || db == null) {
            return;
        }
        String[] args = {thirdOrderNo};
        db.delete(T_ORDER, "third_order_no=?", args);
        db.delete(T_PRODUCT, "third_order_no=?", args);
        db.delete(T_SPEC, "third_order_no=?", args);
        db.delete(T_DISCOUNT, "third_order_no=?", args);
        db.delete(T_PAY, "third_order_no=?", args);
        db.delete(T_DIS, "third_order_no=?", args);
        db.delete(T_COMMISSION, "third_order_no=?", args);
    }

    /**
     * 按日期（yyyy-MM-dd，空为不限）、状态（空为不限）和订单号（线上号或流水号）查询订单基本信息，新单在前
     */
    public List<MealOrderInfoModel> findMealOrderList(String createDate, String orderState, List<String> orderNos) {
        StringBuilder where = new StringBuilder("1=1");
        List<String> args = new ArrayList<>();
        if (!TextUtils.isEmpty(createDate)) {
            long[] range = dayRange(createDate);
            if (range != null) {
                where.append(" AND crt_tm>=? AND crt_tm<?");
                args.add("" + range[0]);
                args.add("" + range[1]);
            }
        }
        if (!TextUtils.isEmpty(orderState)) {
            where.append(" AND order_state=?");
            args.add(orderState);
        }
        if (orderNos != null && !orderNos.isEmpty()) {
            where.append(" AND (");
            for (int i = 0; i < orderNos.size(); i++) {
                if (i > 0) {
                    where.append(" OR ");
                }
                where.append("third_order_no=? OR order_no=?");
                args.add(nvl(orderNos.get(i)));
                args.add(nvl(orderNos.get(i)));
            }
            where.append(")");
        }
        return readOrders(query(T_ORDER, where.toString(), args.toArray(new String[0]), "id DESC"));
    }

    /**
     * 需要上传的订单
     *
     * @param desc 新单在前
     * @param kind SYNC_KIND_PAY、SYNC_KIND_REFUND 或 SYNC_KIND_MULTI_PAY
     */
    public List<MealOrderInfoModel> findSyncMealOrderList(boolean desc, int kind) {
        List<MealOrderInfoModel> list = readOrders(query(T_ORDER, "sync_state<?", new String[]{"" + SYNC_STATE_DONE}, desc ? "id DESC" : "id ASC"));
        List<MealOrderInfoModel> result = new ArrayList<>(list.size());
        for (MealOrderInfoModel order : list) {
            if (syncKind(order) == kind) {
                result.add(findFullMealOrderInfo(order.getThirdOrderNo(), true));
            }
        }
        return result;
    }

    private int syncKind(MealOrderInfoModel order) {
        if (countRows(T_PAY, "third_order_no=?", order.getThirdOrderNo()) > 1) {
            return SYNC_KIND_MULTI_PAY;
        }
        if ("06".equals(order.getOrderState()) || "07".equals(order.getOrderState())) {
            return SYNC_KIND_REFUND;
        }
        return SYNC_KIND_PAY;
    }

    /**
     * 桌台下已支付的订单
     *
     * @param onlyNeedSync 只要还未上传的
     */
    public List<MealOrderInfoModel> findTablePayOrderList(String tableTalvatiaId, boolean onlyNeedSync) {
        List<MealOrderInfoModel> result = new ArrayList<>();
        if (TextUtils.isEmpty(tableTalvatiaId)) {
            return result;
        }
        for (MealOrderInfoModel order : readOrders(query(T_ORDER, "table_talvatia_id=?", new String[]{tableTalvatiaId}, "id ASC"))) {
            if (!order.isPayDone()) {
                continue;
            }
            if (onlyNeedSync && order.getOfflineSyncState() >= SYNC_STATE_DONE) {
                continue;
            }
            result.add(order);
        }
        return result;
    }

    /**
     * 订单是否存有商品
     */
    public boolean isExistsProduct(String thirdOrderNo) {
        return !TextUtils.isEmpty(thirdOrderNo) && countRows(T_PRODUCT, "third_order_no=? AND pkg_sub=0", thirdOrderNo) > 0;
    }

    private MealOrderInfoModel readOrder(String json) {
        MealOrderInfoModel order = ObjectJsonMapper.parseJsonObject(json, MealOrderInfoModel.class);
        if (order != null && order.getDetailList() == null) {
            order.setDetailList(new ArrayList<MealOrderProductModel>());
        }
        return order;
    }

    private List<MealOrderInfoModel> readOrders(List<String> jsonList) {
        List<MealOrderInfoModel> list = new ArrayList<>(jsonList.size());
        for (String json : jsonList) {
            MealOrderInfoModel order = readOrder(json);
            if (order != null) {
                list.add(order);
            }
        }
        return list;
    }

    //------------------------------------------------订单商品------------------------------------------------

    private static String detailKey(MealOrderProductModel product) {
        if (!TextUtils.isEmpty(product.getThirdDetailNo())) {
            return product.getThirdDetailNo();
        }
        return "D" + product.getDetailNo();
    }

    /**
     * 保存或更新订单商品；套餐内的商品（isPackageGoods "2"）单独成行但不作为订单明细读出
     */
    public synchronized void saveOrUpdateMealOrderProductList(List<MealOrderProductModel> list) {
        if (list == null || list.isEmpty() || db == null) {
            return;
        }
        db.beginTransaction();
        try {
            for (MealOrderProductModel product : list) {
                if (product == null || TextUtils.isEmpty(product.getThirdOrderNo())) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("third_order_no", product.getThirdOrderNo());
                values.put("detail_key", detailKey(product));
                values.put("pkg_sub", "2".equals(product.getIsPackageGoods()) ? 1 : 0);
                long id = product.getTableId() > 0 && findId(T_PRODUCT, "id=?", "" + product.getTableId()) > 0
                        ? product.getTableId()
                        : findId(T_PRODUCT, "third_order_no=? AND detail_key=?", product.getThirdOrderNo(), detailKey(product));
                if (id > 0) {
                    product.setTableId(id);
                    values.put("json", gson().toJson(product));
                    db.update(T_PRODUCT, values, "id=?", new String[]{"" + id});
                } else {
                    product.setTableId(0);
                    id = db.insert(T_PRODUCT, null, values);
                    product.setTableId(id);
                    ContentValues json = new ContentValues();
                    json.put("json", gson().toJson(product));
                    db.update(T_PRODUCT, json, "id=?", new String[]{"" + id});
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public synchronized void removeOrderProductList(List<MealOrderProductModel> list) {
        if (list == null || list.isEmpty() || db == null) {
            return;
        }
        for (MealOrderProductModel product : list) {
            if (product.getTableId() > 0) {
                db.delete(T_PRODUCT, "id=?", new String[]{"" + product.getTableId()});
            } else if (!TextUtils.isEmpty(product.getThirdOrderNo())) {
                db.delete(T_PRODUCT, "third_order_no=? AND detail_key=?", new String[]{product.getThirdOrderNo(), detailKey(product)});
            }
        }
    }

    /**
     * 订单的明细（不含套餐内商品行），无规格的明细补上另存的规格
     */
    public List<MealOrderProductModel> findMealOrderProductList(String thirdOrderNo, boolean containDelete) {
        List<MealOrderProductModel> list = new ArrayList<>();
        if (TextUtils.isEmpty(thirdOrderNo)) {
            return list;
        }
        for (String json : query(T_PRODUCT, "third_order_no=? AND pkg_sub=0", new String[]{thirdOrderNo}, "id ASC")) {
            MealOrderProductModel product = ObjectJsonMapper.parseJsonObject(json, MealOrderProductModel.class);
            if (product == null || (!containDelete && product.isDelete())) {
                continue;
            }
            if ((product.getSpecList() == null || product.getSpecList().isEmpty()) && !product.isPackage()) {
                List<MealOrderSpecModel> specs = findSpecList(thirdOrderNo, nvl(product.getThirdDetailNo()));
                if (!specs.isEmpty()) {
                    product.setSpecList(specs);
                }
            }
            list.add(product);
        }
        return list;
    }

    //------------------------------------------------规格、优惠、支付、佣金------------------------------------------------

    public synchronized void saveOrUpdateMealOrderSpecList(List<MealOrderSpecModel> list) {
        if (list == null || db == null) {
            return;
        }
        for (MealOrderSpecModel spec : list) {
            if (spec == null || TextUtils.isEmpty(spec.getThirdOrderNo())) {
                continue;
            }
            ContentValues values = new ContentValues();
            values.put("third_order_no", spec.getThirdOrderNo());
            values.put("detail_key", nvl(spec.getThirdDetailNo()));
            values.put("spec_id", spec.getSpecId());
            long id = findId(T_SPEC, "third_order_no=? AND detail_key=? AND spec_id=?", spec.getThirdOrderNo(), nvl(spec.getThirdDetailNo()), "" + spec.getSpecId());
            if (id <= 0) {
                id = db.insert(T_SPEC, null, values);
            }
            spec.setTableId(id);
            values.put("json", gson().toJson(spec));
            db.update(T_SPEC, values, "id=?", new String[]{"" + id});
        }
    }

    private List<MealOrderSpecModel> findSpecList(String thirdOrderNo, String detailKey) {
        List<MealOrderSpecModel> list = new ArrayList<>();
        for (String json : query(T_SPEC, "third_order_no=? AND detail_key=?", new String[]{thirdOrderNo, detailKey}, "id ASC")) {
            MealOrderSpecModel spec = ObjectJsonMapper.parseJsonObject(json, MealOrderSpecModel.class);
            if (spec != null) {
                list.add(spec);
            }
        }
        return list;
    }

    /**
     * 替换订单的整单优惠
     */
    public synchronized void saveOrUpdateMealOrderDiscountList(String thirdOrderNo, List<MealOrderDiscountModel> list) {
        if (TextUtils.isEmpty(thirdOrderNo) || db == null) {
            return;
        }
        db.delete(T_DISCOUNT, "third_order_no=?", new String[]{thirdOrderNo});
        if (list == null) {
            return;
        }
        for (MealOrderDiscountModel discount : list) {
            discount.setThirdOrderNo(thirdOrderNo);
            discount.setTableId(0);
            discount.setTableId(insertJson(T_DISCOUNT, thirdOrderNo, null, discount));
        }
    }

    public List<MealOrderDiscountModel> findMealOrderDiscountList(String thirdOrderNo) {
        List<MealOrderDiscountModel> list = new ArrayList<>();
        for (String json : query(T_DISCOUNT, "third_order_no=?", new String[]{nvl(thirdOrderNo)}, "id ASC")) {
            MealOrderDiscountModel model = ObjectJsonMapper.parseJsonObject(json, MealOrderDiscountModel.class);
            if (model != null) {
                list.add(model);
            }
        }
        return list;
    }

    /**
     * 替换订单的支付记录
     */
    public synchronized void saveOrUpdateMealOrderPayList(String thirdOrderNo, List<MealOrderPayModel> list) {
        if (TextUtils.isEmpty(thirdOrderNo) || db == null) {
            return;
        }
        db.delete(T_PAY, "third_order_no=?", new String[]{thirdOrderNo});
        if (list == null) {
            return;
        }
        for (MealOrderPayModel pay : list) {
            pay.setThirdOrderNo(thirdOrderNo);
            pay.setTableId(0);
            pay.setTableId(insertJson(T_PAY, thirdOrderNo, pay.getPaySsn(), pay));
        }
    }

    public List<MealOrderPayModel> findMealOrderPayList(String thirdOrderNo) {
        List<MealOrderPayModel> list = new ArrayList<>();
        for (String json : query(T_PAY, "third_order_no=?", new String[]{nvl(thirdOrderNo)}, "id ASC")) {
            MealOrderPayModel model = ObjectJsonMapper.parseJsonObject(json, MealOrderPayModel.class);
            if (model != null) {
                list.add(model);
            }
        }
        return list;
    }

    /**
     * 订单的优惠缓存与会员信息，一单一条
     */
    public synchronized void saveOrUpdateOrderDisModel(MealOrderDisModel model) {
        if (model == null || TextUtils.isEmpty(model.getThirdOrderNo()) || db == null) {
            return;
        }
        db.delete(T_DIS, "third_order_no=?", new String[]{model.getThirdOrderNo()});
        model.setTableId(0);
        model.setTableId(insertJson(T_DIS, model.getThirdOrderNo(), null, model));
    }

    public MealOrderDisModel findOrderDisModel(String thirdOrderNo) {
        return ObjectJsonMapper.parseJsonObject(queryOne(T_DIS, "third_order_no=?", nvl(thirdOrderNo)), MealOrderDisModel.class);
    }

    /**
     * @param clearOld 先删除该单已有的佣金
     */
    public synchronized void saveOrUpdateOrderCommissionList(boolean clearOld, String thirdOrderNo, List<OrderCommissionModel> list) {
        if (TextUtils.isEmpty(thirdOrderNo) || db == null) {
            return;
        }
        if (clearOld) {
            db.delete(T_COMMISSION, "third_order_no=?", new String[]{thirdOrderNo});
        }
        if (list == null) {
            return;
        }
        for (OrderCommissionModel model : list) {
            insertJson(T_COMMISSION, thirdOrderNo, null, model);
        }
    }

    public List<OrderCommissionModel> findOrderCommissionList(String thirdOrderNo) {
        List<OrderCommissionModel> list = new ArrayList<>();
        for (String json : query(T_COMMISSION, "third_order_no=?", new String[]{nvl(thirdOrderNo)}, "id ASC")) {
            OrderCommissionModel model = ObjectJsonMapper.parseJsonObject(json, OrderCommissionModel.class);
            if (model != null) {
                list.add(model);
            }
        }
        return list;
    }

    //------------------------------------------------桌台------------------------------------------------

    public synchronized void saveOrUpdateTableInfo(MealTableInfoModel table) {
        if (table == null || TextUtils.isEmpty(table.getTableTalvatiaId()) || db == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("table_talvatia_id", table.getTableTalvatiaId());
        long id = findId(T_TABLE, "table_talvatia_id=?", table.getTableTalvatiaId());
        if (id <= 0) {
            id = db.insert(T_TABLE, null, values);
        }
        table.setTableId(id);
        values.put("json", gson().toJson(table));
        db.update(T_TABLE, values, "id=?", new String[]{"" + id});
    }

    public MealTableInfoModel findMealTableInfo(String tableTalvatiaId) {
        if (TextUtils.isEmpty(tableTalvatiaId)) {
            return null;
        }
        return ObjectJsonMapper.parseJsonObject(queryOne(T_TABLE, "table_talvatia_id=?", tableTalvatiaId), MealTableInfoModel.class);
    }

    public MealTableInfoModel findMealTableInfo(long id) {
        return ObjectJsonMapper.parseJsonObject(queryOne(T_TABLE, "id=?", "" + id), MealTableInfoModel.class);
    }

    public long[] findMealTableIds() {
        List<Long> ids = new ArrayList<>();
        if (db != null) {
            Cursor cursor = db.query(T_TABLE, new String[]{"id"}, null, null, null, null, "id ASC");
            try {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getLong(0));
                }
            } finally {
                cursor.close();
            }
        }
        long[] result = new long[ids.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ids.get(i);
        }
        return result;
    }

    public List<MealTableInfoModel> findMealTableList() {
        List<MealTableInfoModel> list = new ArrayList<>();
        for (String json : query(T_TABLE, null, null, "id ASC")) {
            MealTableInfoModel table = ObjectJsonMapper.parseJsonObject(json, MealTableInfoModel.class);
            if (table != null) {
                list.add(table);
            }
        }
        return list;
    }

    /**
     * 合台的一组桌台（主桌和副桌），以共用的订单流水号（无订单时用就餐号）认组，主桌在前
     */
    public List<MealTableInfoModel> getTableUnionList(String tableTalvatiaId) {
        List<MealTableInfoModel> result = new ArrayList<>();
        MealTableInfoModel main = findMealTableInfo(tableTalvatiaId);
        if (main == null || !main.isUnionTable()) {
            return result;
        }
        String key = TextUtils.isEmpty(main.getThirdOrderNo()) ? main.getSeatingNo() : main.getThirdOrderNo();
        for (MealTableInfoModel table : findMealTableList()) {
            if (!table.isUnionTable()) {
                continue;
            }
            String tableKey = TextUtils.isEmpty(table.getThirdOrderNo()) ? table.getSeatingNo() : table.getThirdOrderNo();
            if (!TextUtils.isEmpty(key) && key.equals(tableKey)) {
                if (table.isMainUnionTable()) {
                    result.add(0, table);
                } else {
                    result.add(table);
                }
            }
        }
        return result;
    }

    /**
     * 订单不存在或已支付的桌台清台，并标记待同步
     */
    public synchronized void resetTableOrderList() {
        for (MealTableInfoModel table : findMealTableList()) {
            if (!table.isOrderStatus() || TextUtils.isEmpty(table.getThirdOrderNo())) {
                continue;
            }
            MealOrderInfoModel order = findMealOrderInfo(table.getThirdOrderNo());
            if (order == null || order.isPayDone()) {
                Logger.d(TAG + " 桌台订单已失效，清台：" + table.getTableTalvatiaId() + " " + table.getThirdOrderNo());
                table.reset();
                table.setNeedSync(true);
                table.setOfflineUpdateTm(Math.max(System.currentTimeMillis(), table.getOfflineUpdateTm() + 1));
                saveOrUpdateTableInfo(table);
            }
        }
    }

    //------------------------------------------------预订------------------------------------------------

    public synchronized void saveTableReserve(TableReserveModel reserve) {
        if (reserve == null || TextUtils.isEmpty(reserve.getTableTalvatiaId()) || db == null) {
            return;
        }
        db.delete(T_RESERVE, "third_order_no=?", new String[]{reserve.getTableTalvatiaId()});
        insertJson(T_RESERVE, reserve.getTableTalvatiaId(), "" + reserve.getReserveNo(), reserve);
    }

    public TableReserveModel findTableReserve(String tableTalvatiaId) {
        return ObjectJsonMapper.parseJsonObject(queryOne(T_RESERVE, "third_order_no=?", nvl(tableTalvatiaId)), TableReserveModel.class);
    }

    public synchronized void clearTableReserve(TableReserveModel reserve) {
        if (reserve == null || db == null) {
            return;
        }
        db.delete(T_RESERVE, "third_order_no=? AND ext_key=?", new String[]{nvl(reserve.getTableTalvatiaId()), "" + reserve.getReserveNo()});
    }

    //------------------------------------------------桌台扩展信息------------------------------------------------

    /**
     * 桌台的扩展信息（定金单、优惠券单），每桌每种一条
     *
     * @param extType 信息种类
     */
    public synchronized void saveTableExt(String extType, MealTableExtModel model) {
        if (model == null || TextUtils.isEmpty(model.getTableTalvatiaId()) || db == null) {
            return;
        }
        db.delete(T_TABLE_EXT, "third_order_no=? AND ext_key=?", new String[]{model.getTableTalvatiaId(), extType});
        insertJson(T_TABLE_EXT, model.getTableTalvatiaId(), extType, model);
    }

    public MealTableExtModel findTableExt(String extType, String tableTalvatiaId) {
        return ObjectJsonMapper.parseJsonObject(queryOne(T_TABLE_EXT, "third_order_no=? AND ext_key=?", nvl(tableTalvatiaId), extType), MealTableExtModel.class);
    }

    public synchronized void clearTableExt(String tableTalvatiaId) {
        if (db != null && !TextUtils.isEmpty(tableTalvatiaId)) {
            db.delete(T_TABLE_EXT, "third_order_no=?", new String[]{tableTalvatiaId});
        }
    }

    //------------------------------------------------取餐码------------------------------------------------

    /**
     * 记下订单领到的码
     *
     * @param codeType 码的种类（取餐码、某 MIN 的票据序号）
     */
    public synchronized void saveOrderCode(String codeType, String thirdOrderNo, long orderNo, String code) {
        if (db == null || TextUtils.isEmpty(code)) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("code_type", codeType);
        values.put("third_order_no", nvl(thirdOrderNo));
        values.put("order_no", orderNo);
        values.put("meal_code", code);
        values.put("crt_tm", System.currentTimeMillis());
        db.insert(T_MEAL_CODE, null, values);
    }

    /**
     * 订单今天已领到的码，没有时为 null
     */
    public String findTodayOrderCode(String codeType, String thirdOrderNo, long orderNo) {
        if (db == null || (TextUtils.isEmpty(thirdOrderNo) && orderNo <= 0)) {
            return null;
        }
        Cursor cursor = db.query(T_MEAL_CODE, new String[]{"meal_code"},
                "code_type=? AND crt_tm>=? AND ((third_order_no<>'' AND third_order_no=?) OR (order_no>0 AND order_no=?))",
                new String[]{codeType, "" + todayStart(), nvl(thirdOrderNo), "" + orderNo}, null, null, "id DESC", "1");
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * 今天是否已有订单用了这个码
     */
    public boolean isOrderCodeUsedToday(String codeType, String code) {
        return countRows(T_MEAL_CODE, "code_type=? AND meal_code=? AND crt_tm>=?", codeType, nvl(code), "" + todayStart()) > 0;
    }

    /**
     * 删除今天以前的取餐码记录
     */
    public synchronized void deleteMealcodeInvalidData() {
        if (db == null) {
            return;
        }
        int count = db.delete(T_MEAL_CODE, "crt_tm<?", new String[]{"" + todayStart()});
        Logger.d(TAG + " 删除过期取餐码记录：" + count);
    }

    //------------------------------------------------清理------------------------------------------------

    /**
     * 清除无需再用的缓存：已上传且不在桌台上的往日订单、过期取餐码
     */
    public synchronized void clearCache() {
        if (db == null) {
            return;
        }
        Map<String, Boolean> tableOrders = new HashMap<>();
        for (MealTableInfoModel table : findMealTableList()) {
            if (!TextUtils.isEmpty(table.getThirdOrderNo())) {
                tableOrders.put(table.getThirdOrderNo(), true);
            }
        }
        long today = todayStart();
        int count = 0;
        Cursor cursor = db.query(T_ORDER, new String[]{"third_order_no"}, "sync_state>=? AND crt_tm<?",
                new String[]{"" + SYNC_STATE_DONE, "" + today}, null, null, null);
        List<String> removeList = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                removeList.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        for (String thirdOrderNo : removeList) {
            if (!tableOrders.containsKey(thirdOrderNo)) {
                removeMealOrderInfo(thirdOrderNo);
                count++;
            }
        }
        deleteMealcodeInvalidData();
        Logger.d(TAG + " 清除离线主机缓存订单：" + count);
    }

    /**
     * 清空全部订单数据（桌台保留）
     */
    public synchronized void clearOrderData() {
        if (db == null) {
            return;
        }
        for (String table : new String[]{T_ORDER, T_PRODUCT, T_SPEC, T_DISCOUNT, T_PAY, T_DIS, T_COMMISSION, T_MEAL_CODE}) {
            db.delete(table, null, null);
        }
        Logger.d(TAG + " 已清空离线订单数据");
    }

    //------------------------------------------------工具------------------------------------------------

    private static long todayStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static long[] dayRange(String date) {
        try {
            long start = DateFormatCacher.getYYYY_MM_dd().parse(date).getTime();
            return new long[]{start, start + 24 * 3600 * 1000L};
        } catch (Exception e) {
            return null;
        }
    }

    private long insertJson(String table, String thirdOrderNo, String extKey, Object model) {
        ContentValues values = new ContentValues();
        values.put("third_order_no", nvl(thirdOrderNo));
        values.put("ext_key", nvl(extKey));
        values.put("crt_tm", System.currentTimeMillis());
        values.put("json", gson().toJson(model));
        return db.insert(table, null, values);
    }

    private long findId(String table, String where, String... args) {
        if (db == null) {
            return 0;
        }
        Cursor cursor = db.query(table, new String[]{"id"}, where, args, null, null, null, "1");
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    private int countRows(String table, String where, String... args) {
        if (db == null) {
            return 0;
        }
        Cursor cursor = db.query(table, new String[]{"COUNT(*)"}, where, args, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    private String queryOne(String table, String where, String... args) {
        List<String> list = query(table, where, args, "id DESC");
        return list.isEmpty() ? null : list.get(0);
    }

    private List<String> query(String table, String where, String[] args, String orderBy) {
        List<String> list = new ArrayList<>();
        if (db == null) {
            return list;
        }
        Cursor cursor = db.query(table, new String[]{"json"}, where, args, null, null, orderBy);
        try {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private static class DBHelper extends SQLiteOpenHelper {

        DBHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + T_ORDER + " (id INTEGER PRIMARY KEY AUTOINCREMENT, third_order_no TEXT NOT NULL UNIQUE,"
                    + " order_no INTEGER, table_talvatia_id TEXT, order_state TEXT, sync_state INTEGER, crt_tm INTEGER, json TEXT)");
            db.execSQL("CREATE TABLE " + T_PRODUCT + " (id INTEGER PRIMARY KEY AUTOINCREMENT, third_order_no TEXT, detail_key TEXT,"
                    + " pkg_sub INTEGER, json TEXT)");
            db.execSQL("CREATE INDEX idx_product_order ON " + T_PRODUCT + " (third_order_no, detail_key)");
            db.execSQL("CREATE TABLE " + T_SPEC + " (id INTEGER PRIMARY KEY AUTOINCREMENT, third_order_no TEXT, detail_key TEXT,"
                    + " spec_id INTEGER, json TEXT)");
            db.execSQL("CREATE TABLE " + T_TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, table_talvatia_id TEXT NOT NULL UNIQUE, json TEXT)");
            db.execSQL("CREATE TABLE " + T_MEAL_CODE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, code_type TEXT, third_order_no TEXT,"
                    + " order_no INTEGER, meal_code TEXT, crt_tm INTEGER)");
            for (String table : new String[]{T_DISCOUNT, T_PAY, T_DIS, T_COMMISSION, T_RESERVE, T_TABLE_EXT}) {
                db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, third_order_no TEXT, ext_key TEXT,"
                        + " crt_tm INTEGER, json TEXT)");
                db.execSQL("CREATE INDEX idx_" + table + " ON " + table + " (third_order_no)");
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
