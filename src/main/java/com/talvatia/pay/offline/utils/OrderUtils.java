/*
 * Static helpers for the offline host's order data, all working through ServerDBManager and some
 * shared static state. Meal codes and per-MIN ticket numbers are assigned under the class lock and
 * recorded per order in the database, so repeated requests for the same order get the same value.
 * Orders and tables from the cloud are written locally only when no unsynced local change exists,
 * and local print and finish marks on dishes are carried over onto the incoming copy. Each order
 * change is appended to a bounded in-memory queue stamped with strictly increasing times, which
 * LAN terminals poll by timestamp; changes not caused by a sync also ask the data callback for an
 * upload. A per-table map marks tables whose LAN request is in progress, taken by tableWorkStart
 * and released by tableWorkEnd.
 */
package com.talvatia.pay.offline.utils;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.offline.OfflineServerManager;
import com.talvatia.pay.offline.config.OnOfflineDataCallback;
import com.talvatia.pay.offline.db.ServerDBManager;
import com.talvatia.pay.offline.request.BaseReqData;
import com.talvatia.pay.offline.request.OrderCreateReqData;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.manager.PhilippinesTransactionNumberManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.OrderTaxInfoModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.kds.KDSNoticeParams;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.server.model.MealOrderInfoModel;
import com.talvatia.pay.server.model.MealOrderProductModel;
import com.talvatia.pay.server.model.MealTableInfoModel;
import com.talvatia.pay.server.model.OrderMealCodeModel;
import com.talvatia.pay.translate.I18nUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 离线主机的订单工具：线上/本地订单互转与同步、取餐码和票据序号、订单变化消息、桌台业务锁。
 */
public class OrderUtils {
    private static final String TAG = "OrderUtils";

    /**
     * 订单变化消息最多保留条数，副机按时间戳轮询（offlineNotifyMessage）
     */
    private static final int MAX_NOTIFY_MESSAGE = 500;
    /**
     * Oldest message first; appended, trimmed and read only inside synchronized (notifyMessages),
     * which also guards lastNotifyTime.
     */
    private static final LinkedList<NotifyMessage> notifyMessages = new LinkedList<>();
    /**
     * Time stamp of the last queued message; each new message gets at least this plus one, so
     * stamps never repeat even within one millisecond.
     */
    private static long lastNotifyTime;

    /**
     * 正在处理局域网请求的桌台
     */
    private static final Map<String, Integer> tableWorkMap = new ConcurrentHashMap<>();

    private static final String CODE_TYPE_MEAL = "MEAL";
    /**
     * The ticket type gets the MIN appended before use, so each MIN keeps its own ticket record
     * per order.
     */
    private static final String CODE_TYPE_TICKET = "SI:";

    //-------------------------------------------取餐码与票据序号-------------------------------------------

    /**
     * 订单的取餐码：今天已领过的原样返回；请求带来的码未被别的订单用过则沿用；否则取下一个
     */
    public static synchronized String getNextMealCode(OrderMealCodeModel model) {
        ServerDBManager db = ServerDBManager.getInstance();
        // The lookup uses both order numbers; a hit means this order already holds today's code,
        // so retries and reprints return the same value without consuming a new one.
        String used = db.findTodayOrderCode(CODE_TYPE_MEAL, model.getThirdOrderNo(), model.getOrderNo());
        if (!TextUtils.isEmpty(used)) {
            return used;
        }
        String mealCode = model.getMealCode();
        // The requested code is kept only if no order has used it today; for example, a request
        // carrying 005 while 005 belongs to another order falls through to the next counter value.
        if (TextUtils.isEmpty(mealCode) || db.isOrderCodeUsedToday(CODE_TYPE_MEAL, mealCode)) {
            mealCode = ServerUtils.getNextMealCode();
        }
        // Recording before returning makes the next call for this order hit the first lookup; the
        // class-level lock keeps two orders from taking the same code between the check and the
        // save.
        db.saveOrderCode(CODE_TYPE_MEAL, model.getThirdOrderNo(), model.getOrderNo(), mealCode);
        return mealCode;
    }

    /**
     * 订单使用指定的取餐码（已是该单的码也算成功）；今天已被别的订单用了返回 false
     */
    public static synchronized boolean useMealCode(OrderMealCodeModel model) {
        ServerDBManager db = ServerDBManager.getInstance();
        // If the requested code is already the one saved for this order, the call succeeds without
        // writing again.
        if (TextUtils.equals(model.getMealCode(), db.findTodayOrderCode(CODE_TYPE_MEAL, model.getThirdOrderNo(), model.getOrderNo()))) {
            return true;
        }
        // A code that another order used today is refused, and the caller keeps its current code.
        if (db.isOrderCodeUsedToday(CODE_TYPE_MEAL, model.getMealCode())) {
            return false;
        }
        db.saveOrderCode(CODE_TYPE_MEAL, model.getThirdOrderNo(), model.getOrderNo(), model.getMealCode());
        return true;
    }

    /**
     * 订单在该 MIN 下的票据序号（SI）：已分配过的原样返回，否则取下一个并记下
     */
    public static synchronized String getNextOrderTicketId(OrderMealCodeModel model, String min) {
        ServerDBManager db = ServerDBManager.getInstance();
        // The type is the SI prefix plus the MIN, so the same order gets separate ticket numbers
        // under different MINs.
        String type = CODE_TYPE_TICKET + min;
        String used = db.findTodayOrderCode(type, model.getThirdOrderNo(), model.getOrderNo());
        if (!TextUtils.isEmpty(used)) {
            return used;
        }
        // A counter value is consumed only when this order has none yet under this MIN; the saved
        // record stops later calls from consuming another one.
        String serNo = ServerUtils.getNextPHTicketNo(min);
        db.saveOrderCode(type, model.getThirdOrderNo(), model.getOrderNo(), serNo);
        return serNo;
    }

    /**
     * 订单创建前预留的票据序号，确认后记为该订单所用
     */
    public static synchronized void bindReservedOrderTicketId(OrderMealCodeModel model, String serNo) {
        // There is nothing to bind without an order or a number; the number was taken earlier, so
        // this only records it and never advances the counter.
        if (model == null || TextUtils.isEmpty(serNo)) {
            return;
        }
        // The MIN is read from the device here rather than passed in, so it must be the MIN the
        // number was reserved under for later getNextOrderTicketId calls to find the record.
        String min = PhilippinesTransactionNumberManager.getCurrentDeviceMin();
        ServerDBManager.getInstance().saveOrderCode(CODE_TYPE_TICKET + min, model.getThirdOrderNo(), model.getOrderNo(), serNo);
    }

    //-------------------------------------------订单转换-------------------------------------------

    /**
     * 离线主机订单转为收银机订单模型（字段名与线上 JSON 一致）
     */
    public static OrderModel copyOrderModel(MealOrderInfoModel mealOrder) {
        if (mealOrder == null) {
            return null;
        }
        try {
            OrderModel orderModel = new OrderModel();
            // The whole offline order is serialized to JSON and carried as the OrderModel's json;
            // the flags set after this are set explicitly on top of it.
            orderModel.setJson(ObjectJsonMapper.toJson(mealOrder));
            orderModel.setHeavy(mealOrder.isHeavy());
            // isMealOrder is a string on the offline order; only the exact value "1" becomes true,
            // so null or any other value reads as false.
            orderModel.setMealOrder("1".equals(mealOrder.getIsMealOrder()));
            // 离线主机订单只记开台（建单）时间，即订单时间
            orderModel.setCrtTmStr(mealOrder.getOpenTableTmStr());
            return orderModel;
        } catch (Exception e) {
            XLog.e(TAG + " copyOrderModel 异常 " + mealOrder.getThirdOrderNo(), e);
            return null;
        }
    }

    /**
     * 商品资料（及下单参数）生成订单明细；param 为空时按商品资料原价一份
     */
    public static MealOrderProductModel productToOrderProductModel(OrderCreateReqData.ProductParam param, ProductModel product) {
        // Product data fill the defaults first, then non-empty or positive request values override
        // them, and the pay amount is set last from the final fields.
        MealOrderProductModel model = new MealOrderProductModel();
        if (product != null) {
            model.setGoodsId(product.getGoodsId());
            model.setGoodsName(product.getGoodsName());
            model.setGoodsUnit(product.getStockUnit());
            model.setStockZhUnit(product.getStockZhUnit());
            model.setGoodsPrice(product.getPrice());
            // A member price of zero or less means none is set, so it falls back to the normal
            // price; for example, price 1000 with member price 0 gives a member price of 1000.
            model.setGoodsMemberPrice(product.getMemberPrice() > 0 ? product.getMemberPrice() : product.getPrice());
            model.setGoodsDisPrice(product.getPrice());
            model.setCashierDisPrice(product.getPrice());
            // An empty weighing flag is stored as "0" so the line never carries an empty flag from
            // the product.
            model.setIsWeighGoods(TextUtils.isEmpty(product.getIsWeighGoods()) ? "0" : product.getIsWeighGoods());
            model.setIsFixedPriceGoods(product.getIsFixedPriceGoods());
            model.setDetailType(product.getDetailType());
            model.setCalcModel(product.getCalcModel());
            model.setPromotionId(product.getPromotionId());
            model.setGoodsPromotionWay(product.getGoodsPromotionWay());
        }
        // Quantity defaults to one when there is no request or the request's quantity is not
        // positive.
        model.setGoodsNumber(1);
        if (param != null) {
            if (param.getGoodsId() > 0) {
                model.setGoodsId(param.getGoodsId());
            }
            if (!TextUtils.isEmpty(param.getGoodsName())) {
                model.setGoodsName(param.getGoodsName());
            }
            if (!TextUtils.isEmpty(param.getGoodsUnit())) {
                model.setGoodsUnit(param.getGoodsUnit());
            }
            if (!TextUtils.isEmpty(param.getStockZhUnit())) {
                model.setStockZhUnit(param.getStockZhUnit());
            }
            // Without product data the request price is taken even when it is zero, so the line
            // always gets a price; with product data, a zero request price keeps the catalogue
            // price.
            if (param.getGoodsPrice() > 0 || product == null) {
                model.setGoodsPrice(param.getGoodsPrice());
                model.setGoodsDisPrice(param.getGoodsPrice());
                // A positive member price from the product is kept; otherwise the member price
                // follows the request price.
                if (product == null || product.getMemberPrice() <= 0) {
                    model.setGoodsMemberPrice(param.getGoodsPrice());
                }
            }
            // The discount is a percentage, and any value that is not positive means no discount,
            // 100.
            double discount = param.getGoodsCashierDiscount() > 0 ? param.getGoodsCashierDiscount() : 100;
            model.setGoodsCashierDiscount(discount);
            // An explicit positive cashier price wins; otherwise it is the discounted price times
            // the percentage, rounded, so price 1999 at 85 gives round(1699.15) = 1699.
            model.setCashierDisPrice(param.getCashierDisPrice() > 0 ? param.getCashierDisPrice()
                    : Math.round(model.getGoodsDisPrice() * discount / 100d));
            model.setGoodsNumber(param.getGoodsNumber() > 0 ? param.getGoodsNumber() : 1);
            model.setThirdDetailNo(param.getThirdDetailNo());
            if (!TextUtils.isEmpty(param.getIsWeighGoods())) {
                model.setIsWeighGoods(param.getIsWeighGoods());
            }
            model.setPrintSerialNo(param.getPrintSerialNo());
            model.setPrePackageedAmt(param.getPrePackageedAmt());
            model.setDishUserMemo(param.getDishUserMemo());
            model.setDishCashierMemo(param.getDishCashierMemo());
            if (!TextUtils.isEmpty(param.getPromotionId())) {
                // A promotion id that is not numeric is logged and ignored, leaving the product's
                // id in place.
                try {
                    model.setPromotionId(Long.parseLong(param.getPromotionId()));
                } catch (NumberFormatException e) {
                    XLog.w(TAG + " 促销id无效：" + param.getPromotionId());
                }
            }
            if (!TextUtils.isEmpty(param.getGoodsPromotionWay())) {
                model.setGoodsPromotionWay(param.getGoodsPromotionWay());
            }
            if (!TextUtils.isEmpty(param.getCalcModel())) {
                model.setCalcModel(param.getCalcModel());
            }
        }
        // The pay amount is copied from the model's total cashier amount only after every override
        // above has been applied.
        model.setGoodsPayAmt(model.getTotalCashierAmt());
        return model;
    }

    /**
     * 税费信息生成新版税费明细
     */
    public static MealOrderProductModel productWithTaxInfo(OrderTaxInfoModel tax) {
        MealOrderProductModel model = new MealOrderProductModel();
        // withTaxIfno copies the tax data; the three dish state fields are then set to the same
        // fixed values for every tax line.
        model.withTaxIfno(tax);
        model.setDishState("1");
        model.setIsDishConfirm("1");
        model.setDishHasFinish("0");
        return model;
    }

    /**
     * 合台各桌台的桌台号
     */
    public static List<String> getTableTermList(List<MealTableInfoModel> tables) {
        List<String> list = new ArrayList<>();
        // A null list gives an empty list, never null; order follows the input and duplicates are
        // kept.
        if (tables != null) {
            for (MealTableInfoModel table : tables) {
                list.add(table.getTableTalvatiaId());
            }
        }
        return list;
    }

    /**
     * 打印上的时间行：外卖/手机订单为送达时间，其它为取餐时间；没有时间时为 null
     *
     * @return {标题, 时间}
     */
    public static String[] getMealTm(OrderModel orderModel, Locale locale) {
        if (orderModel == null || TextUtils.isEmpty(orderModel.getDeliverTm())) {
            return null;
        }
        // isCellOrder picks the delivery-time title and other orders get the pickup-time title;
        // the time string is deliverTm in both cases.
        int titleRes = orderModel.isCellOrder() ? R.string.song_da_shi_jian : R.string.qu_can_shi_jian;
        // With no locale, I18nUtils.getString is used instead of getUniString.
        String title = locale == null ? I18nUtils.getString(titleRes) : I18nUtils.getUniString(titleRes, locale);
        return new String[]{title, orderModel.getDeliverTm()};
    }

    //-------------------------------------------订单比较-------------------------------------------

    /**
     * 结算时关心的内容（金额、人数、菜品及数量/状态/单价）是否变化
     */
    public static boolean isOrderConfirmChange(OrderModel oldOrder, OrderModel newOrder) {
        if (oldOrder == null || newOrder == null) {
            // One side null counts as a change, and both null as none.
            return oldOrder != newOrder;
        }
        // Header fields are compared before the detail signatures are built.
        if (oldOrder.getOrderAmt() != newOrder.getOrderAmt() || oldOrder.getGuestsCount() != newOrder.getGuestsCount()) {
            return true;
        }
        // Signatures are sorted strings, so the same lines in a different order are not a change,
        // but any line's quantity, state or cashier price differing is.
        return !detailSignature(oldOrder).equals(detailSignature(newOrder));
    }

    /**
     * 是否是另一个订单，或订单状态、支付、结算内容有变化
     */
    public static boolean isOrderChange(OrderModel oldOrder, OrderModel newOrder) {
        if (oldOrder == null || newOrder == null) {
            return oldOrder != newOrder;
        }
        // A different actionId or order number means another order entirely, which is reported
        // before any content is compared.
        if (!TextUtils.equals(oldOrder.getActionId(), newOrder.getActionId()) || oldOrder.getOrderNo() != newOrder.getOrderNo()) {
            return true;
        }
        if (!TextUtils.equals(oldOrder.getOrderState(), newOrder.getOrderState())
                || oldOrder.getPayAmt() != newOrder.getPayAmt()
                || !TextUtils.equals(oldOrder.getPaySsn(), newOrder.getPaySsn())) {
            return true;
        }
        return isOrderConfirmChange(oldOrder, newOrder);
    }

    /**
     * Builds one key|quantity|state|cashierPrice string per line, keyed by thirdDetailNo or by
     * detailNo when that is empty; for example, detailNo 7, 2 items, state 1 and price 500 give
     * 7|2|1|500. Sorting makes the result independent of list order, and a null list gives [].
     */
    private static String detailSignature(OrderModel order) {
        List<String> list = new ArrayList<>();
        if (order.getDetailList() != null) {
            for (OrderProductModel product : order.getDetailList()) {
                list.add((TextUtils.isEmpty(product.getThirdDetailNo()) ? "" + product.getDetailNo() : product.getThirdDetailNo())
                        + "|" + product.getGoodsNumber() + "|" + product.getDishState() + "|" + product.getCashierDisPrice());
            }
        }
        java.util.Collections.sort(list);
        return list.toString();
    }

    //-------------------------------------------线上订单同步到离线主机-------------------------------------------

    /**
     * 线上的订单和桌台写入离线主机数据库。桌台有未同步的本地修改时，不覆盖该桌台和它的订单。
     *
     * @param isNotify 写入后发出订单变化消息
     */
    public static void onlineOrderInfoSync(MealOrderInfoModel orderInfo, DeskInfoModel deskInfo, boolean isNotify) {
        ServerDBManager db = ServerDBManager.getInstance();
        // The table id comes from the desk first and from the order otherwise; with neither, no
        // table is looked up and nothing blocks the write.
        String tableId = deskInfo != null ? deskInfo.getTableTalvatiaId()
                : (orderInfo != null ? orderInfo.getTableTalvatiaId() : null);
        MealTableInfoModel table = TextUtils.isEmpty(tableId) ? null : db.findMealTableInfo(tableId);
        // A table still waiting to upload a local change blocks the whole sync, its order
        // included, so the cloud copy cannot overwrite edits not yet sent.
        if (table != null && table.isNeedSync()) {
            Logger.d(TAG + " 桌台有未同步的本地修改，不覆盖：" + tableId);
            return;
        }
        if (orderInfo != null) {
            // Orders known only by their cloud number are keyed by that number as text, so orderNo
            // 12345 becomes thirdOrderNo "12345"; an order with neither number is not saved but is
            // still used for the table copy and the message below.
            if (TextUtils.isEmpty(orderInfo.getThirdOrderNo()) && orderInfo.getOrderNo() > 0) {
                orderInfo.setThirdOrderNo("" + orderInfo.getOrderNo());
            }
            if (!TextUtils.isEmpty(orderInfo.getThirdOrderNo())) {
                saveServerOrder(orderInfo);
            }
        }
        if (deskInfo != null) {
            // An unknown table is created from the desk; an existing one is updated in place, so
            // fields copyDeskToTable does not set keep their local values unless the desk is free.
            if (table == null) {
                table = new MealTableInfoModel();
                table.setTableTalvatiaId(deskInfo.getTableTalvatiaId());
            }
            copyDeskToTable(deskInfo, orderInfo, table);
            // The table is marked as synced because its content now comes from the cloud.
            table.setNeedSync(false);
            db.saveOrUpdateTableInfo(table);
        }
        // It is sent as fromSync, so the message reaches LAN terminals without requesting an
        // upload of data that just came down.
        if (isNotify && orderInfo != null) {
            notifyOrderMessage(null, orderInfo, null, true);
        }
    }

    /**
     * 上传桌台后用服务器返回的订单更新本地：本地版本在上传期间又变化时只取服务器的订单号和状态
     *
     * @param saveProducts 是否用返回的菜品替换本地菜品
     * @param table        上传的桌台（已由调用方保存）
     */
    public static void syncServerOrder(MealOrderInfoModel uploadOrder, boolean saveProducts, MealOrderInfoModel rspOrder, MealTableInfoModel table) {
        if (rspOrder == null) {
            return;
        }
        ServerDBManager db = ServerDBManager.getInstance();
        // The uploaded order's local number wins, so the response is stored under the same key
        // even if the server returns a different or empty one.
        String thirdOrderNo = uploadOrder != null && !TextUtils.isEmpty(uploadOrder.getThirdOrderNo())
                ? uploadOrder.getThirdOrderNo() : rspOrder.getThirdOrderNo();
        if (TextUtils.isEmpty(thirdOrderNo)) {
            return;
        }
        rspOrder.setThirdOrderNo(thirdOrderNo);
        MealOrderInfoModel local = db.findMealOrderInfo(thirdOrderNo);
        // A higher local offlineVersion means the order was edited after the upload began; for
        // example, uploaded at version 3, local now 4, response 3: only the server order number
        // and update time are taken, and the local content waits for the next upload.
        if (local != null && local.getOfflineVersion() > rspOrder.getOfflineVersion()) {
            local.setOrderNo(rspOrder.getOrderNo());
            if (!TextUtils.isEmpty(rspOrder.getRecUpdTm())) {
                local.setRecUpdTm(rspOrder.getRecUpdTm());
            }
            db.saveOrUpdateMealOrderInfo(local, true);
            Logger.d(TAG + " 上传期间订单有新修改，只更新订单号：" + thirdOrderNo);
            return;
        }
        if (local != null) {
            // Sync state and version are carried over from the local order so this write neither
            // marks it uploaded nor resets its version; an order not stored locally is marked
            // done.
            rspOrder.setOfflineSyncState(local.getOfflineSyncState());
            rspOrder.setOfflineVersion(local.getOfflineVersion());
            if (TextUtils.isEmpty(rspOrder.getTableTalvatiaId())) {
                rspOrder.setTableTalvatiaId(local.getTableTalvatiaId());
            }
        } else {
            rspOrder.setOfflineSyncState(ServerDBManager.SYNC_STATE_DONE);
        }
        if (saveProducts) {
            replaceProducts(rspOrder);
        }
        db.saveOrUpdateMealOrderInfo(rspOrder, true);
    }

    /**
     * Writes a cloud order with its lines, discounts and commissions, keeping the local version
     * number instead of the cloud copy's.
     */
    private static void saveServerOrder(MealOrderInfoModel orderInfo) {
        ServerDBManager db = ServerDBManager.getInstance();
        MealOrderInfoModel local = db.findMealOrderInfo(orderInfo.getThirdOrderNo());
        if (local != null && local.getOfflineSyncState() < ServerDBManager.SYNC_STATE_DONE) {
            // 本地还有未上传的支付/退款，保留本地
            Logger.d(TAG + " 本地订单未上传，不覆盖：" + orderInfo.getThirdOrderNo());
            return;
        }
        orderInfo.setOfflineSyncState(ServerDBManager.SYNC_STATE_DONE);
        if (local != null) {
            orderInfo.setOfflineVersion(local.getOfflineVersion());
        }
        replaceProducts(orderInfo);
        // Discounts are written unconditionally, while commissions are written only when the list
        // is non-null, so an absent commission list leaves the stored ones untouched.
        db.saveOrUpdateMealOrderDiscountList(orderInfo.getThirdOrderNo(), orderInfo.getCashierDisList());
        if (orderInfo.getCommissionCalcList() != null) {
            db.saveOrUpdateOrderCommissionList(true, orderInfo.getThirdOrderNo(), orderInfo.getCommissionCalcList());
        }
        // The order header is saved last, after its child records.
        db.saveOrUpdateMealOrderInfo(orderInfo, true);
    }

    private static void replaceProducts(MealOrderInfoModel order) {
        ServerDBManager db = ServerDBManager.getInstance();
        // The stored lines are read before deletion so their local marks can be copied onto the
        // incoming lines.
        List<MealOrderProductModel> held = db.findMealOrderProductList(order.getThirdOrderNo(), true);
        // Old lines are removed even when the new list is null, which leaves the order with no
        // stored lines.
        db.removeOrderProductList(held);
        if (order.getDetailList() == null) {
            return;
        }
        for (MealOrderProductModel product : order.getDetailList()) {
            // Each line is re-keyed to this order's thirdOrderNo, so lines from a response that
            // lacks it still attach to the order.
            product.setThirdOrderNo(order.getThirdOrderNo());
            product.setTableId(0);
            // a dish this host printed keeps its mark (dishPrintState "1"), and one its KDS served (dishHasFinish "1"),
            // which the cloud's copy lacks
            for (MealOrderProductModel old : held) {
                // Matching is by thirdDetailNo only, and two lines whose numbers are both null
                // also match under TextUtils.equals.
                if (!TextUtils.equals(old.getThirdDetailNo(), product.getThirdDetailNo())) {
                    continue;
                }
                if ("1".equals(old.getDishPrintState())) {
                    product.setDishPrintState("1");
                }
                if ("1".equals(old.getDishHasFinish())) {
                    product.setDishHasFinish("1");
                }
            }
        }
        db.saveOrUpdateMealOrderProductList(order.getDetailList());
    }

    private static void copyDeskToTable(DeskInfoModel desk, MealOrderInfoModel order, MealTableInfoModel table) {
        table.setTableTalvatiaName(desk.getTableNm());
        // An empty desk state is stored as "00".
        String state = TextUtils.isEmpty(desk.getTableState()) ? "00" : desk.getTableState();
        table.setTableState(state);
        // A free desk resets the table after the name and state are set, then returns before any
        // order fields are copied.
        if (desk.isFreeStatus()) {
            table.reset();
            return;
        }
        // The order number is taken from the desk thirdOrderNo, then the order's thirdOrderNo even
        // if that is empty, then the desk orderNo as text, otherwise empty; for example, with no
        // desk thirdOrderNo, no order and orderNo 88, the result is "88".
        String thirdOrderNo = !TextUtils.isEmpty(desk.getThirdOrderNo()) ? desk.getThirdOrderNo()
                : (order != null ? order.getThirdOrderNo() : (desk.getOrderNo() > 0 ? "" + desk.getOrderNo() : ""));
        table.setThirdOrderNo(thirdOrderNo);
        // A positive guest count on the order is preferred over the desk's current seat count.
        table.setGuestsCount(order != null && order.getGuestsCount() > 0 ? order.getGuestsCount() : desk.getCurSeatNum());
        table.setOpenCashierId(desk.getOpenCashierId());
        table.setOpenTm(desk.getOpenTm());
        table.setEatEndTime(desk.getEatEndTime());
        table.setHasUnion(TextUtils.isEmpty(desk.getHasUnion()) ? "0" : desk.getHasUnion());
        if (order != null) {
            table.setIsOrderLocked(order.getIsOrderLocked());
            table.setIsPrintSettleList(order.getIsPrintSettleList());
        }
    }

    //-------------------------------------------订单变化消息-------------------------------------------

    /**
     * 收银机订单变化
     */
    public static void notifyOrderMessage(OrderModel order) {
        if (order == null) {
            return;
        }
        // Missing strings are sent as empty so pollers always find each key; a failed put is
        // logged and the partly filled message is still queued.
        JSONObject json = new JSONObject();
        try {
            json.put("orderNo", order.getOrderNo());
            json.put("thirdOrderNo", order.getThirdOrderNo() == null ? "" : order.getThirdOrderNo());
            json.put("orderState", order.getOrderState() == null ? "" : order.getOrderState());
            json.put("tableTalvatiaId", order.getTableTalvatiaId() == null ? "" : order.getTableTalvatiaId());
            json.put("paySsn", order.getPaySsn() == null ? "" : order.getPaySsn());
            json.put("isMealOrder", order.isHeavyOrder() ? "1" : "0");
        } catch (Exception e) {
            XLog.e(TAG + " notifyOrderMessage 异常", e);
        }
        addNotifyMessage(json, null);
    }

    /**
     * The change is treated as local, so it also requests an upload.
     */
    public static void notifyOrderMessage(OrderModel order, MealOrderInfoModel mealOrder, BaseReqData reqData) {
        notifyOrderMessage(order, mealOrder, reqData, false);
    }

    /**
     * 订单变化：记入变化消息供局域网各终端轮询；不是同步引起的变化还要尽快同步到线上
     *
     * @param reqData  发起修改的请求（记下发起终端），可为空
     * @param fromSync 变化来自与线上的同步
     */
    public static void notifyOrderMessage(OrderModel order, MealOrderInfoModel mealOrder, BaseReqData reqData, boolean fromSync) {
        // Both models may be given; each becomes its own message, and only the offline one carries
        // offlineVersion and the requesting terminal.
        if (order != null) {
            notifyOrderMessage(order);
        }
        if (mealOrder != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("orderNo", mealOrder.getOrderNo());
                json.put("thirdOrderNo", mealOrder.getThirdOrderNo() == null ? "" : mealOrder.getThirdOrderNo());
                json.put("orderState", mealOrder.getOrderState() == null ? "" : mealOrder.getOrderState());
                json.put("tableTalvatiaId", mealOrder.getTableTalvatiaId() == null ? "" : mealOrder.getTableTalvatiaId());
                json.put("isMealOrder", mealOrder.isHeavy() ? "1" : "0");
                json.put("offlineVersion", mealOrder.getOfflineVersion());
            } catch (Exception e) {
                XLog.e(TAG + " notifyOrderMessage 异常", e);
            }
            addNotifyMessage(json, reqData);
        }
        // The upload is requested once per call, even when both models are null.
        if (!fromSync) {
            OnOfflineDataCallback callback = OfflineServerManager.getOfflineConfig().getOnOfflineDataCallback();
            if (callback != null) {
                callback.notifySyncOrder(true);
            }
        }
    }

    /**
     * 所有桌台上的订单都发一次变化消息
     */
    public static void notifyOrderMessageAll() {
        // Only tables holding an order number whose order exists locally produce a message, and
        // each is sent as fromSync, so no upload is requested.
        for (MealTableInfoModel table : ServerDBManager.getInstance().findMealTableList()) {
            if (TextUtils.isEmpty(table.getThirdOrderNo())) {
                continue;
            }
            MealOrderInfoModel order = ServerDBManager.getInstance().findMealOrderInfo(table.getThirdOrderNo());
            if (order != null) {
                notifyOrderMessage(null, order, null, true);
            }
        }
    }

    /**
     * KDS 的上菜提醒，作为一条消息（toObject "kdsNotice"）供点菜宝等终端轮询
     */
    public static void notifyKdsNotice(KDSNoticeParams noticeParams) {
        JSONObject json = new JSONObject();
        try {
            json.put("isNotice", noticeParams.isNotice);
            json.put("noticeContent", noticeParams.noticeContent == null ? "" : noticeParams.noticeContent);
            // The list is serialized and parsed back so it nests as a JSON array rather than a
            // quoted string; if that fails, the notice is still queued without it.
            json.put("kdsNoticeModels", new JSONArray(ObjectJsonMapper.toJson(noticeParams.kdsNoticeModels)));
        } catch (Exception e) {
            XLog.e(TAG + " notifyKdsNotice 异常", e);
        }
        addNotifyMessage(json, null, "kdsNotice");
    }

    private static void addNotifyMessage(JSONObject json, BaseReqData reqData) {
        // Order messages are sent with toObject "00".
        addNotifyMessage(json, reqData, "00");
    }

    private static void addNotifyMessage(JSONObject json, BaseReqData reqData, String toObject) {
        synchronized (notifyMessages) {
            // Uses the clock time, or one past the last stamp if the clock has not moved or went
            // back; for example, last 1000 and now 1000 give 1001, so a poller that passes 1000
            // still sees it.
            long time = Math.max(System.currentTimeMillis(), lastNotifyTime + 1);
            lastNotifyTime = time;
            try {
                json.put("toObject", toObject);
                json.put("notifyTime", time);
                if (reqData != null) {
                    json.put("appSn", reqData.getAppSn() == null ? "" : reqData.getAppSn());
                    json.put("padAppSn", reqData.getPadAppSn() == null ? "" : reqData.getPadAppSn());
                }
            } catch (Exception e) {
                XLog.e(TAG + " addNotifyMessage 异常", e);
            }
            // The message is stored as text, so later changes to the JSONObject do not alter what
            // is queued.
            notifyMessages.add(new NotifyMessage(time, json.toString()));
            // The oldest messages are dropped beyond 500, so a poller whose timestamp is older
            // than the oldest remaining message misses the dropped ones.
            while (notifyMessages.size() > MAX_NOTIFY_MESSAGE) {
                notifyMessages.removeFirst();
            }
        }
    }

    /**
     * reqTimeStamp 之后的订单变化消息
     */
    public static List<String> getNotifyMessageList(long reqTimeStamp) {
        List<String> list = new ArrayList<>();
        synchronized (notifyMessages) {
            for (NotifyMessage message : notifyMessages) {
                // The comparison is strictly greater, so passing the last returned notifyTime
                // yields only newer messages; the result is a new list in queue order.
                if (message.time > reqTimeStamp) {
                    list.add(message.json);
                }
            }
        }
        return list;
    }

    /**
     * 最新一条消息的时间戳；没有消息时为 reqTimeStamp
     */
    public static long getLastNotifyTime(long reqTimeStamp) {
        synchronized (notifyMessages) {
            // The result is never lower than the caller's timestamp, so a poller's cursor does not
            // move backwards.
            return Math.max(lastNotifyTime, reqTimeStamp);
        }
    }

    /**
     * Immutable pair of the notify time and the serialized message.
     */
    private static class NotifyMessage {
        final long time;
        final String json;

        NotifyMessage(long time, String json) {
            this.time = time;
            this.json = json;
        }
    }

    //-------------------------------------------桌台业务锁-------------------------------------------

    /**
     * 桌台正在处理局域网业务请求时，不上传该桌台
     */
    public static boolean isTableWorkHttp(String tableTalvatiaId) {
        // This reads without the class lock; the ConcurrentHashMap allows the lookup while the
        // synchronized methods change it.
        return !TextUtils.isEmpty(tableTalvatiaId) && tableWorkMap.containsKey(tableTalvatiaId);
    }

    /**
     * 开始处理某桌台的请求；同一桌台已有请求在处理时返回 false
     */
    public static synchronized boolean tableWorkStart(String tableTalvatiaId) {
        if (TextUtils.isEmpty(tableTalvatiaId)) {
            // An empty id is never locked, so requests without a table always proceed, and
            // tableWorkEnd ignores them as well.
            return true;
        }
        if (tableWorkMap.containsKey(tableTalvatiaId)) {
            return false;
        }
        // Each successful start must be paired with tableWorkEnd for the same id, or the table
        // stays locked and isTableWorkHttp keeps blocking its upload.
        tableWorkMap.put(tableTalvatiaId, 1);
        return true;
    }

    public static synchronized void tableWorkEnd(String tableTalvatiaId) {
        if (!TextUtils.isEmpty(tableTalvatiaId)) {
            tableWorkMap.remove(tableTalvatiaId);
        }
    }
}
