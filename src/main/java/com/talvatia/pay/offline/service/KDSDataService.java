/*
 * Serves kitchen display devices from the offline host: device registration and heartbeats, merged
 * order lists, dish finishing and undoing, order completion, weight changes and ticket printing.
 * Each order operation first resolves a KdsOrder wrapper, then expands it into dish rows with
 * dishesOf, which overlays the stored finish records. Updated records are saved back, and the
 * order is rebuilt from fresh records before it is returned. When a dish enters or leaves the
 * complete state, dishFinishChanged forwards the detail keys to MealOrderService for host orders,
 * or to the cashier callback otherwise. A single lazily created KdsDelegate carries connection
 * status and pushed messages.
 */
package com.talvatia.pay.offline.service;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.DeviceLogUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.kds.DishOperateModel;
import com.talvatia.pay.kds.KDSDeviceInfoModel;
import com.talvatia.pay.kds.KDSFinshDishModel;
import com.talvatia.pay.kds.KDSOrderModel;
import com.talvatia.pay.kds.KDSPrintModel;
import com.talvatia.pay.offline.OfflineServerManager;
import com.talvatia.pay.offline.R;
import com.talvatia.pay.offline.config.OfflineConfig;
import com.talvatia.pay.offline.db.ServerDBManager;
import com.talvatia.pay.offline.exception.FyException;
import com.talvatia.pay.offline.kds.KdsDelegate;
import com.talvatia.pay.offline.request.BaseReqData;
import com.talvatia.pay.offline.request.HeavyDishFinishReqData;
import com.talvatia.pay.offline.request.QueryOrderInfoReqData;
import com.talvatia.pay.offline.request.kds.BatchUpdateDishStateReqData;
import com.talvatia.pay.offline.request.kds.ChangeDishCountReqData;
import com.talvatia.pay.offline.request.kds.HandleMsgReqData;
import com.talvatia.pay.offline.request.kds.KDSCancelDishStausReqData;
import com.talvatia.pay.offline.request.kds.KDSDishStateReqData;
import com.talvatia.pay.offline.request.kds.KDSGetOrderListReqData;
import com.talvatia.pay.offline.request.kds.KDSInfoReqData;
import com.talvatia.pay.offline.request.kds.KDSNotifyReqData;
import com.talvatia.pay.offline.response.BaseResponse;
import com.talvatia.pay.offline.utils.KdsSendDCBUtils;
import com.talvatia.pay.offline.utils.Logger;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.kds.BaseMsg;
import com.talvatia.pay.saas.model.kds.KdsOrderMsg;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.server.model.MealOrderInfoModel;
import com.talvatia.pay.server.model.MealOrderProductModel;
import com.talvatia.pay.server.model.MealTableInfoModel;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 离线主机的 KDS（厨房显示）服务：KDS 登记与心跳、订单列表、划菜/取消划菜、完成订单、称重改量、划菜单打印，
 * 以及经 WebSocket（KdsDelegate，端口 9691）推送订单变化。
 * 订单来自离线主机的桌台订单（ServerDBManager）和收银机的轻餐订单（SqliteProductManager.findOrdersForKDS）；
 * 划菜数量记在 SqliteProductManager 的划菜记录里。
 */
public class KDSDataService {
    private static final String TAG = "KDSDataService";

    /**
     * Created eagerly; with the private constructor it stays the only instance.
     */
    private static final KDSDataService instance = new KDSDataService();

    /**
     * Touched only inside the synchronized delegate() and exit(), so creation and teardown never
     * interleave.
     */
    private KdsDelegate kdsDelegate;

    private KDSDataService() {
    }

    public static KDSDataService getInstance() {
        return instance;
    }

    /**
     * Builds the delegate on first use; after exit() clears it, the next call builds a fresh one.
     */
    private synchronized KdsDelegate delegate() {
        if (kdsDelegate == null) {
            kdsDelegate = new KdsDelegate();
        }
        return kdsDelegate;
    }

    //---------------------------------------------------WebSocket---------------------------------------------------

    /**
     * 延迟 delayTm 毫秒启动 KDS 的 WebSocket 服务
     */
    public void startWebSocket(int delayTm) {
        // Going through delegate() means a call made after exit() starts a new delegate.
        delegate().startWebSocket(delayTm);
    }

    public void sendMsgToKDS(BaseMsg msg) {
        // Null messages are dropped without creating a delegate.
        if (msg != null) {
            delegate().sendMsgToKDS(msg);
        }
    }

    /**
     * 停止 WebSocket 服务
     */
    public synchronized void exit() {
        // Does nothing when no delegate exists, so calling exit twice is harmless.
        if (kdsDelegate != null) {
            kdsDelegate.stopWebSocket();
            kdsDelegate = null;
        }
    }

    //---------------------------------------------------登记与心跳---------------------------------------------------

    /**
     * KDS 连上主机：登记（或更新）设备，返回主机与门店信息
     */
    public Map<String, Object> kdsServerInfo(KDSInfoReqData reqData) {
        String kdsSn = reqData.getAppSn();
        // A blank device serial skips registration and the heartbeat, but the host info below is
        // still returned.
        if (!TextUtils.isEmpty(kdsSn)) {
            KDSDeviceInfoModel device = SqliteProductManager.getInstance().findKDSDeviceInfo(kdsSn);
            // A new device gets its serial as its display name; an existing device keeps its
            // stored name.
            if (device == null) {
                device = new KDSDeviceInfoModel();
                device.setKdsSn(kdsSn);
                device.setName(kdsSn);
            }
            // An empty ip leaves the stored address as it is, while version and tmTalvatiaId are
            // overwritten every time, even with empty values.
            if (!TextUtils.isEmpty(reqData.ip)) {
                device.setIp(reqData.ip);
            }
            device.setVersion(reqData.getVersion());
            device.setTmTalvatiaId(reqData.getTmTalvatiaId());
            SqliteProductManager.getInstance().saveOrUpdateKdsIndo(device);
            // Registration also counts as a heartbeat stamped with the current time.
            delegate().syncKdsConnectStatus(true, kdsSn, System.currentTimeMillis());
        }
        OfflineConfig config = OfflineServerManager.getOfflineConfig();
        // LinkedHashMap keeps the keys in the order they are put here.
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("shopId", config.getShopId());
        info.put("mchntCd", config.getMchntCd());
        info.put("termId", config.getTermId());
        info.put("appSn", config.getAppSn());
        info.put("appVersion", config.getAppVersion());
        info.put("busiModel", config.getBusiModel());
        info.put("kdsWorkModels", config.getKdsWorkModels());
        info.put("canUseKDSReport", config.isCanUseKDSReport());
        info.put("serverUrl", OfflineServerManager.getInstance().getBaseUrl());
        // Host clock in epoch milliseconds at the time of the call.
        info.put("serverTime", System.currentTimeMillis());
        return info;
    }

    /**
     * KDS 回执：消息已收到，同时记作一次心跳
     */
    public void handleMsg(HandleMsgReqData reqData) {
        // An empty message id skips the removal, but a non-empty serial still records a heartbeat.
        if (!TextUtils.isEmpty(reqData.msgId)) {
            delegate().remove(reqData.msgId);
        }
        if (!TextUtils.isEmpty(reqData.getAppSn())) {
            delegate().syncKdsConnectStatus(true, reqData.getAppSn(), System.currentTimeMillis());
        }
    }

    //---------------------------------------------------商品资料---------------------------------------------------

    /**
     * 绑定到该 KDS 的商品（商品打印设置里含该 KDS 的设备号）
     */
    public List<ProductModel> getKdsBindProducts(BaseReqData reqData) {
        List<ProductModel> result = new ArrayList<>();
        String kdsSn = reqData.getAppSn();
        // Keeps a product only when its comma-separated print id list contains the serial as a
        // whole entry. For example, "A1,B2" matches serial "B2" but not "B". With an empty serial
        // every product is still loaded, but none is kept.
        for (ProductModel product : getALlProduct()) {
            if (!TextUtils.isEmpty(kdsSn) && !TextUtils.isEmpty(product.getPrintId())
                    && Arrays.asList(product.getPrintId().split(",")).contains(kdsSn)) {
                result.add(product);
            }
        }
        return result;
    }

    public List<?> getProductTypeData() {
        return SqliteProductManager.getInstance().findProductTypesBySearchText("", true);
    }

    public List<ProductModel> getALlProduct() {
        ProductQueryParams params = new ProductQueryParams();
        params.pageCount = 0;
        params.showSpec = true;
        return SqliteProductManager.getInstance().findProducts(params);
    }

    /**
     * 收银机当前语言
     */
    public Map<String, String> getLanguageData() {
        // The locale value is Locale.toString, for example "zh_CN".
        Map<String, String> map = new HashMap<>();
        map.put("language", I18nUtils.getLanguageStr());
        map.put("locale", I18nUtils.getCurrentLocale().toString());
        return map;
    }

    /**
     * 离线主机的桌台状态
     */
    public List<MealTableInfoModel.TableRespData> loadTableTermStateList() {
        // One entry per host table, in the order findMealTableList returns them.
        List<MealTableInfoModel.TableRespData> list = new ArrayList<>();
        for (MealTableInfoModel table : ServerDBManager.getInstance().findMealTableList()) {
            list.add(table.getResponse());
        }
        return list;
    }

    //---------------------------------------------------订单---------------------------------------------------

    /**
     * 一个 KDS 订单：订单号、桌台/取餐码与菜品
     */
    private static class KdsOrder {
        /**
         * The accessors use mealOrder when it is set and fall back to order, so order must be
         * non-null whenever mealOrder is null.
         */
        MealOrderInfoModel mealOrder;
        OrderModel order;

        long orderNo() {
            return mealOrder != null ? mealOrder.getOrderNo() : order.getOrderNo();
        }

        String thirdOrderNo() {
            return mealOrder != null ? mealOrder.getThirdOrderNo() : order.getThirdOrderNo();
        }

        String deskName() {
            if (mealOrder != null) {
                // Host orders show the desk name, or the table name when the desk name is empty;
                // cashier orders show the desk name if heavy and the meal code string otherwise.
                return !TextUtils.isEmpty(mealOrder.getDeskName()) ? mealOrder.getDeskName() : mealOrder.getTableTermName();
            }
            return order.isHeavyOrder() ? order.getDeskName() : order.getMealCodeStr();
        }
    }

    private List<KdsOrder> kdsOrders(KDSGetOrderListReqData reqData) {
        List<KdsOrder> list = new ArrayList<>();
        // Builds the list in two passes, host table orders first and then cashier orders, keeping
        // each source's own order.
        List<String> orderNos = reqData == null ? null : reqData.orderNos;
        // 不指定日期时为今天的订单
        String createDate = reqData == null || TextUtils.isEmpty(reqData.createDate)
                ? DateFormatCacher.getYYYY_MM_dd().format(new Date()) : reqData.createDate;
        // When order numbers are given, the date argument is blank, so the numbers alone select
        // the host orders; otherwise the orders of createDate are read.
        for (MealOrderInfoModel mealOrder : ServerDBManager.getInstance().findMealOrderList(
                orderNos == null || orderNos.isEmpty() ? createDate : "", "", orderNos)) {
            // Host orders that are not heavy, are closed or are already done are left out.
            if (!mealOrder.isHeavy() || MealOrderService.isClosed(mealOrder) || OrderModel.STATE_DONE.equals(mealOrder.getOrderState())) {
                continue;
            }
            KdsOrder kdsOrder = new KdsOrder();
            // Each list row is reloaded by its third order number to get the full order with its
            // detail lines.
            kdsOrder.mealOrder = ServerDBManager.getInstance().findFullMealOrderInfo(mealOrder.getThirdOrderNo(), false);
            list.add(kdsOrder);
        }
        for (OrderModel order : SqliteProductManager.getInstance().findOrdersForKDS()) {
            // Cashier orders qualify only when they are not heavy and are in one of the KDS push
            // states; no date filter is applied here.
            if (order.isHeavyOrder() || !DataConstants.OrderStatus.kdsPushStates.contains(order.getOrderState())) {
                continue;
            }
            // A requested number can match either the numeric order number as text or the third
            // order number; for example, ["1024"] keeps order 1024.
            if (orderNos != null && !orderNos.isEmpty() && !orderNos.contains("" + order.getOrderNo())
                    && !orderNos.contains(order.getThirdOrderNo())) {
                continue;
            }
            // Applied to every cashier order before it is wrapped, as findKdsOrder does as well.
            order.simpeParseWithJSONForKDS();
            KdsOrder kdsOrder = new KdsOrder();
            kdsOrder.order = order;
            list.add(kdsOrder);
        }
        return list;
    }

    private KdsOrder findKdsOrder(long orderNo, String thirdOrderNo) {
        // Tries, in turn: the host order by third number, the host order by numeric number, the
        // cashier order by numeric number (or by third number when the numeric one is 0 or less),
        // then the cashier order by third number. Unlike kdsOrders, no state filter applies, so
        // done or closed orders are still found. Returns null when every lookup misses.
        if (!TextUtils.isEmpty(thirdOrderNo)) {
            MealOrderInfoModel mealOrder = ServerDBManager.getInstance().findFullMealOrderInfo(thirdOrderNo, false);
            if (mealOrder != null) {
                KdsOrder kdsOrder = new KdsOrder();
                kdsOrder.mealOrder = mealOrder;
                return kdsOrder;
            }
        }
        if (orderNo > 0) {
            MealOrderInfoModel mealOrder = ServerDBManager.getInstance().findFullMealOrderInfo(orderNo);
            if (mealOrder != null) {
                KdsOrder kdsOrder = new KdsOrder();
                kdsOrder.mealOrder = mealOrder;
                return kdsOrder;
            }
        }
        OrderModel order = SqliteProductManager.getInstance().findOrder(orderNo > 0 ? "" + orderNo : thirdOrderNo);
        // A cashier lookup by numeric number that misses is retried with the third number.
        if (order == null && !TextUtils.isEmpty(thirdOrderNo)) {
            order = SqliteProductManager.getInstance().findOrder(thirdOrderNo);
        }
        if (order == null) {
            return null;
        }
        order.simpeParseWithJSONForKDS();
        KdsOrder kdsOrder = new KdsOrder();
        kdsOrder.order = order;
        return kdsOrder;
    }

    private KdsOrder requireKdsOrder(QueryOrderInfoReqData reqData) throws FyException {
        // Turns a miss into FyException with the order-not-exist code, so callers never receive
        // null.
        KdsOrder kdsOrder = findKdsOrder(reqData.getOrderNo(), reqData.getThirdOrderNo());
        if (kdsOrder == null) {
            throw new FyException(MealOrderService.CODE_ORDER_NOT_EXIST, I18nUtils.getString(R.string.ding_dan_bu_cun_zai));
        }
        return kdsOrder;
    }

    /**
     * 订单的菜品（未退的已下单菜品，套餐带出套餐内的菜），并带上已划数量
     */
    private List<KDSFinshDishModel> dishesOf(KdsOrder kdsOrder, List<KDSFinshDishModel> records) {
        List<KDSFinshDishModel> list = new ArrayList<>();
        if (kdsOrder.mealOrder != null) {
            for (MealOrderProductModel product : kdsOrder.mealOrder.getDetailList()) {
                // Host lines count only in dish state "1"; minimum-fee, service, tax, tip,
                // surcharge and deposit lines are left out.
                if (!"1".equals(product.getDishState()) || product.isMinFeeProduct() || product.isServiceFeeProduct()
                        || product.isTaxFeeProduct() || product.isTaxNewFeeProduct() || product.isServiceTip()
                        || product.isSurchargeProduct() || product.isDepositProduct()) {
                    continue;
                }
                // The parent keeps its own package flag. Its children follow right after it with
                // flag "2" and the parent's name, so a package fills consecutive entries.
                list.add(toDish(kdsOrder, product.getDetailNo(), product.getThirdDetailNo(), product.getGoodsName(),
                        product.getGoodsNumber(), product.getStockZhUnit(), product.getDishUserMemo(), product.getIsPackageGoods(), null, records));
                if (product.isPackage() && product.getPackageDetailList() != null) {
                    for (MealOrderProductModel child : product.getPackageDetailList()) {
                        list.add(toDish(kdsOrder, child.getDetailNo(), child.getThirdDetailNo(), child.getGoodsName(),
                                child.getGoodsNumber(), child.getStockZhUnit(), child.getDishUserMemo(), "2", product.getGoodsName(), records));
                    }
                }
            }
        } else if (kdsOrder.order.getDetailList() != null) {
            // Reached only when the cashier detail list is non-null; otherwise the dish list stays
            // empty.
            for (OrderProductModel product : kdsOrder.order.getDetailList()) {
                // Cashier lines are filtered only on the delete and fee flags. The parent flag
                // becomes "1" for a package and "0" otherwise.
                if (product.isDelete() || product.isFeeProduct()) {
                    continue;
                }
                list.add(toDish(kdsOrder, product.getDetailNo(), product.getThirdDetailNo(), product.getGoodsName(),
                        product.getGoodsNumber(), product.getStockZhUnit(), product.getDishUserMemo(), product.isPackage() ? "1" : "0", null, records));
                if (product.isPackage() && product.getPackageDetailList() != null) {
                    for (OrderProductModel child : product.getPackageDetailList()) {
                        list.add(toDish(kdsOrder, child.getDetailNo(), child.getThirdDetailNo(), child.getGoodsName(),
                                child.getGoodsNumber(), child.getStockZhUnit(), child.getDishUserMemo(), "2", product.getGoodsName(), records));
                    }
                }
            }
        }
        return list;
    }

    private KDSFinshDishModel toDish(KdsOrder kdsOrder, long detailNo, String thirdDetailNo, String goodsName, double goodsNumber,
                                     String unit, String memo, String isPackageGoods, String pkgName, List<KDSFinshDishModel> records) {
        KDSFinshDishModel dish = new KDSFinshDishModel();
        dish.setOrderNo(kdsOrder.orderNo());
        dish.setThirdOrderNo(kdsOrder.thirdOrderNo());
        dish.setDetailNo(detailNo);
        dish.setThirdDetailNo(thirdDetailNo);
        dish.goodsName = goodsName;
        dish.setGoodsNumber(goodsNumber);
        dish.stockZhUnit = unit;
        dish.deskName = kdsOrder.deskName();
        // A null flag becomes "0".
        dish.setIsPackageGoods(isPackageGoods == null ? "0" : isPackageGoods);
        dish.setPkgName(pkgName);
        // A package child stores its memo in the package memo field; every other dish uses the
        // dish memo field.
        if ("2".equals(dish.getIsPackageGoods())) {
            dish.setPckDishMeno(memo);
        } else {
            dish.setDishMeno(memo);
        }
        KDSFinshDishModel record = findRecord(records, dish);
        if (record != null) {
            // The finished count is capped at the current quantity. For example, a record of 3 on
            // a line now ordered as 2 shows 2 finished. Without a record, the finish fields keep
            // the model's defaults.
            dish.setFinishDishNum(Math.min(goodsNumber, record.getFinishDishNum()));
            dish.setKdsSn(record.getKdsSn());
            dish.setPrintType(record.getPrintType());
            dish.setFinishTm(record.getFinishTm());
        }
        return dish;
    }

    /**
     * 同一订单（流水号相同，或线上订单号相同）同一菜品（明细流水号相同，或明细号相同）的划菜记录
     */
    private static KDSFinshDishModel findRecord(List<KDSFinshDishModel> records, KDSFinshDishModel dish) {
        // A linear scan that returns the first match. Either key is enough on each side, so a
        // record saved with only a third detail number still matches a dish that also has a detail
        // number.
        for (KDSFinshDishModel record : records) {
            boolean sameOrder = (!TextUtils.isEmpty(dish.getThirdOrderNo()) && dish.getThirdOrderNo().equals(record.getThirdOrderNo()))
                    || (dish.getOrderNo() > 0 && dish.getOrderNo() == record.getOrderNo());
            boolean sameDish = (!TextUtils.isEmpty(dish.getThirdDetailNo()) && dish.getThirdDetailNo().equals(record.getThirdDetailNo()))
                    || (dish.getDetailNo() > 0 && dish.getDetailNo() == record.getDetailNo());
            if (sameOrder && sameDish) {
                return record;
            }
        }
        return null;
    }

    private KDSOrderModel toKdsOrderModel(KdsOrder kdsOrder, List<KDSFinshDishModel> records) {
        KDSOrderModel model = new KDSOrderModel();
        model.setOrderNo(kdsOrder.orderNo());
        model.setThirdOrderNo(kdsOrder.thirdOrderNo());
        model.setDeskName(kdsOrder.deskName());
        // Host orders are always flagged heavy; cashier orders take the flag from the order
        // itself.
        if (kdsOrder.mealOrder != null) {
            model.setOrderState(kdsOrder.mealOrder.getOrderState());
            model.setTableTalvatiaId(kdsOrder.mealOrder.getTableTalvatiaId());
            model.setMealCode(kdsOrder.mealOrder.getMealCode());
            model.setHeavy(true);
        } else {
            model.setOrderState(kdsOrder.order.getOrderState());
            model.setTableTalvatiaId(kdsOrder.order.getTableTalvatiaId());
            model.setMealCode(kdsOrder.order.getMealCodeStr());
            model.setHeavy(kdsOrder.order.isHeavyOrder());
        }
        // Dishes are built against the records snapshot that the caller passed in.
        model.setDishList(dishesOf(kdsOrder, records));
        return model;
    }

    private List<KDSFinshDishModel> records() {
        // A null result from the store becomes an empty list, so callers can loop over it without
        // a null check.
        List<KDSFinshDishModel> records = SqliteProductManager.getInstance().queryFinshDishModels();
        return records == null ? new ArrayList<KDSFinshDishModel>() : records;
    }

    /**
     * KDS 的订单列表（未完成的桌台订单与已支付的轻餐订单），logBuffer 不为空时记下每单的划菜情况
     */
    public List<KDSOrderModel> getKDSOrderListreqData(KDSGetOrderListReqData reqData, StringBuffer logBuffer) {
        // One records snapshot is shared by every order in the list, so the store is read once per
        // call.
        List<KDSFinshDishModel> records = records();
        List<KDSOrderModel> list = new ArrayList<>();
        for (KdsOrder kdsOrder : kdsOrders(reqData)) {
            KDSOrderModel model = toKdsOrderModel(kdsOrder, records);
            list.add(model);
            // One log entry per order: numbers, desk, state and dish count.
            if (logBuffer != null) {
                DeviceLogUtils.packageLog(logBuffer, model.getOrderNo() + "/" + model.getThirdOrderNo() + " " + model.getDeskName()
                        + " 状态=" + model.getOrderState() + " 菜品=" + model.getDishList().size());
            }
        }
        return list;
    }

    public Object getKDSOrderListResponse(KDSGetOrderListReqData reqData) {
        // Wraps the list in a success response stamped with the host app version. When the serial
        // is known, the request also counts as a heartbeat.
        BaseResponse<List<KDSOrderModel>> response = new BaseResponse<>();
        response.success(getKDSOrderListreqData(reqData, null));
        response.setVersion(OfflineServerManager.getOfflineConfig().getAppVersion());
        if (reqData != null && !TextUtils.isEmpty(reqData.getAppSn())) {
            delegate().syncKdsConnectStatus(true, reqData.getAppSn(), System.currentTimeMillis());
        }
        return response;
    }

    public KDSOrderModel queryOrderByNo(QueryOrderInfoReqData reqData) {
        // Returns null instead of throwing when the order is missing, and reads the records fresh
        // on each call.
        KdsOrder kdsOrder = findKdsOrder(reqData.getOrderNo(), reqData.getThirdOrderNo());
        return kdsOrder == null ? null : toKdsOrderModel(kdsOrder, records());
    }

    //---------------------------------------------------划菜---------------------------------------------------

    /**
     * 划菜：每道菜的已划数量加上本次数量（不超过菜品数量，数量为 0 时划完）；划完的菜记为已完成并按需打印划菜单
     *
     * @param finishAll 订单的全部菜品划完
     */
    public KDSOrderModel updateDishFinishState(KDSDishStateReqData reqData, boolean finishAll) throws FyException {
        KdsOrder kdsOrder = requireKdsOrder(reqData);
        List<KDSFinshDishModel> records = records();
        List<KDSFinshDishModel> dishes = dishesOf(kdsOrder, records);
        List<KDSFinshDishModel> operated = new ArrayList<>();
        // Finish-all takes every dish that still has an unfinished quantity. Already complete
        // dishes are skipped, so a fully finished order yields nothing to save.
        if (finishAll) {
            for (KDSFinshDishModel dish : dishes) {
                if (dish.getUnCompleteDishNum() > 0) {
                    dish.setCurrentHuaDishCount(dish.getUnCompleteDishNum());
                    operated.add(dish);
                }
            }
        } else {
            // A partial finish needs at least one operation. Every operation must name a dish of
            // this order, or requireDish throws before any record is saved.
            if (reqData.dishOperateList == null || reqData.dishOperateList.isEmpty()) {
                throw new FyException(I18nUtils.getString(R.string.cai_pin_bu_cun_zai));
            }
            for (DishOperateModel operate : reqData.dishOperateList) {
                KDSFinshDishModel dish = requireDish(dishes, operate);
                // The count is clamped to what remains. With 5 ordered and 2 finished, a request
                // of 4 finishes 3, and a request of 0 also finishes the remaining 3.
                double count = operate.getGoodsCount() > 0 ? Math.min(operate.getGoodsCount(), dish.getUnCompleteDishNum()) : dish.getUnCompleteDishNum();
                dish.setCurrentHuaDishCount(count);
                operated.add(dish);
            }
        }
        List<String> finished = new ArrayList<>();
        List<Long> finishedNos = new ArrayList<>();
        ArrayMap<String, KDSPrintModel> printMap = new ArrayMap<>();
        // Printing needs both the request's print permission and a non-empty scene type.
        boolean print = reqData.canPrintOrder() && !TextUtils.isEmpty(reqData.operateSceneType);
        for (KDSFinshDishModel dish : operated) {
            // BigDecimal addition keeps fractional quantities exact; for example, 0.1 + 0.2 gives
            // 0.3 rather than a binary rounding artefact.
            dish.setFinishDishNum(BigDecimal.valueOf(dish.getFinishDishNum()).add(BigDecimal.valueOf(dish.getCurrentHuaDishCount())).doubleValue());
            dish.setKdsSn(reqData.getAppSn());
            dish.setPrintType(reqData.printType);
            // The remaining count is read after the finished count is updated. The finish time is
            // stamped only when nothing remains.
            dish.currentChangeCount = dish.getCurrentHuaDishCount();
            dish.currentRemainingCount = dish.getUnCompleteDishNum();
            if (dish.getUnCompleteDishNum() <= 0) {
                dish.setFinishTm(System.currentTimeMillis());
            }
            // Each record is saved before the completion bookkeeping, the desk message and the
            // ticket for that dish.
            SqliteProductManager.getInstance().saveOrUpdateFinshDishModel(dish);
            // Dishes that became complete are gathered by key, so dishFinishChanged runs once
            // after the loop.
            if (dish.getUnCompleteDishNum() <= 0) {
                addDetail(dish, finished, finishedNos);
            }
            // A desk message goes out for every operated dish, with a flag showing whether it is
            // now complete.
            KdsSendDCBUtils.getInstance().sendMessageToDcb(dish.deskName, dish.getUnCompleteDishNum() <= 0, detailKey(dish));
            // A dish whose clamped count is 0 is still saved and messaged, but gets no ticket.
            if (print && dish.getCurrentHuaDishCount() > 0) {
                KdsSendDCBUtils.getInstance().generatePrintInfo(dish, reqData, printMap);
            }
        }
        if (!printMap.isEmpty()) {
            List<KDSPrintModel> printModels = new ArrayList<>(printMap.values());
            // When a batch call supplies a collector, the tickets are handed back instead of sent,
            // so the batch can print them all together.
            if (reqData.collectPrintModels != null) {
                reqData.collectPrintModels.addAll(printModels);
            } else {
                KdsSendDCBUtils.getInstance().sendPrintInfo(printModels);
            }
        }
        // The order-side dish state changes only when at least one dish became complete in this
        // call.
        if (!finished.isEmpty() || !finishedNos.isEmpty()) {
            dishFinishChanged(kdsOrder, reqData, finished, finishedNos, true);
        }
        Logger.d(TAG + " 划菜 " + kdsOrder.thirdOrderNo() + " KDS=" + reqData.getAppSn() + " 本次=" + operated.size() + " 划完=" + (finished.size() + finishedNos.size()));
        // The order is looked up again and rebuilt from fresh records, so the result shows the
        // saved counts and any state change made by dishFinishChanged.
        return toKdsOrderModel(requireKdsOrder(reqData), records());
    }

    private static String detailKey(KDSFinshDishModel dish) {
        // The key for the desk message is the third detail number, or the detail number as text
        // when that is empty.
        return TextUtils.isEmpty(dish.getThirdDetailNo()) ? "" + dish.getDetailNo() : dish.getThirdDetailNo();
    }

    private static void addDetail(KDSFinshDishModel dish, List<String> thirdDetailNos, List<Long> detailNos) {
        // A dish with neither a third detail number nor a positive detail number goes into neither
        // list.
        if (!TextUtils.isEmpty(dish.getThirdDetailNo())) {
            thirdDetailNos.add(dish.getThirdDetailNo());
        } else if (dish.getDetailNo() > 0) {
            detailNos.add(dish.getDetailNo());
        }
    }

    private static KDSFinshDishModel requireDish(List<KDSFinshDishModel> dishes, DishOperateModel operate) throws FyException {
        // Returns the first dish that matches on a non-empty third detail number or a positive
        // detail number; the error text names the requested key.
        for (KDSFinshDishModel dish : dishes) {
            if ((!TextUtils.isEmpty(operate.getThirdDetailNo()) && operate.getThirdDetailNo().equals(dish.getThirdDetailNo()))
                    || (operate.getDetailNo() > 0 && operate.getDetailNo() == dish.getDetailNo())) {
                return dish;
            }
        }
        throw new FyException(I18nUtils.getString(R.string.cai_pin_bu_cun_zai) + " "
                + (TextUtils.isEmpty(operate.getThirdDetailNo()) ? "" + operate.getDetailNo() : operate.getThirdDetailNo()));
    }

    /**
     * 菜品划完（或取消划完）：离线主机的桌台订单直接改菜品状态，收银机的订单交给收银机处理
     */
    private void dishFinishChanged(KdsOrder kdsOrder, QueryOrderInfoReqData reqData, List<String> thirdDetailNos, List<Long> detailNos, boolean finish) throws FyException {
        // Both key lists travel in one request.
        HeavyDishFinishReqData finishReq = new HeavyDishFinishReqData();
        finishReq.setOrderNo(kdsOrder.orderNo());
        finishReq.setThirdOrderNo(kdsOrder.thirdOrderNo());
        finishReq.setAppSn(reqData.getAppSn());
        finishReq.setCashierId(reqData.getCashierId());
        finishReq.setFinishThirdDetailList(thirdDetailNos);
        finishReq.setFinishDetailList(detailNos);
        // Host orders also carry the table id and are changed through MealOrderService.
        if (kdsOrder.mealOrder != null) {
            finishReq.setTableTalvatiaId(kdsOrder.mealOrder.getTableTalvatiaId());
            MealOrderService.getInstance().updateDishFinishState(finishReq, finish);
            return;
        }
        // Cashier orders go through the MealTableService callback. A failed status is only logged
        // and a null status is ignored; the finish records already saved stay as they are.
        HttpStatus<OrderModel> status = finish ? MealTableService.callback().finshDish(finishReq)
                : MealTableService.callback().cancelFinshDish(finishReq);
        if (status != null && !status.success) {
            XLog.w(TAG + " 收银机订单划菜状态更新失败 " + kdsOrder.thirdOrderNo() + " " + status.msg);
        }
    }

    /**
     * 批量划菜：逐单划菜，划菜单最后一起打印
     */
    public KDSOrderModel updateBatchKDSDishFinishState(BatchUpdateDishStateReqData reqData) throws FyException {
        List<KDSDishStateReqData> list = reqData.getFinshReqDataList();
        // An empty batch is rejected before any order is touched.
        if (list == null || list.isEmpty()) {
            throw new FyException(I18nUtils.getString(R.string.cai_pin_bu_cun_zai));
        }
        List<KDSPrintModel> printModels = new ArrayList<>();
        KDSOrderModel last = null;
        try {
            // Orders are processed in list order. An exception ends the loop, and the orders
            // finished before it stay saved.
            for (KDSDishStateReqData stateReqData : list) {
                // All items share one collector, so their tickets are gathered rather than sent
                // one order at a time.
                stateReqData.collectPrintModels = printModels;
                last = updateDishFinishState(stateReqData, false);
            }
        } finally {
            // Runs in finally, so tickets for orders already processed still print when a later
            // order fails.
            if (!printModels.isEmpty()) {
                KdsSendDCBUtils.getInstance().sendPrintInfo(printModels);
            }
        }
        // Only the model of the last processed order is returned.
        return last;
    }

    /**
     * 重打菜品的划菜单（按已划数量）
     */
    public KDSOrderModel reprintDishTicket(KDSDishStateReqData reqData) throws FyException {
        // A reprint changes no stored counts. Matching dishes get their full finished count as the
        // current count and are turned into tickets.
        KdsOrder kdsOrder = requireKdsOrder(reqData);
        List<KDSFinshDishModel> records = records();
        List<KDSFinshDishModel> dishes = dishesOf(kdsOrder, records);
        ArrayMap<String, KDSPrintModel> printMap = new ArrayMap<>();
        List<DishOperateModel> operates = reqData.dishOperateList;
        for (KDSFinshDishModel dish : dishes) {
            // A null or empty operation list reprints every dish whose finished count is above
            // zero.
            if (operates != null && !operates.isEmpty() && !contains(operates, dish)) {
                continue;
            }
            if (dish.getFinishDishNum() <= 0) {
                continue;
            }
            dish.setCurrentHuaDishCount(dish.getFinishDishNum());
            dish.setKdsSn(reqData.getAppSn());
            dish.setPrintType(reqData.printType);
            KdsSendDCBUtils.getInstance().generatePrintInfo(dish, reqData, printMap);
        }
        if (!printMap.isEmpty()) {
            KdsSendDCBUtils.getInstance().sendPrintInfo(new ArrayList<>(printMap.values()));
        }
        // The result uses the records read before printing, which this method does not change.
        return toKdsOrderModel(kdsOrder, records);
    }

    private static boolean contains(List<DishOperateModel> operates, KDSFinshDishModel dish) {
        // Uses the same matching rule as requireDish.
        for (DishOperateModel operate : operates) {
            if ((!TextUtils.isEmpty(operate.getThirdDetailNo()) && operate.getThirdDetailNo().equals(dish.getThirdDetailNo()))
                    || (operate.getDetailNo() > 0 && operate.getDetailNo() == dish.getDetailNo())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 取消划菜：已划数量减去本次数量（为 0 时全部取消）
     */
    public KDSOrderModel cancelDishState(KDSCancelDishStausReqData reqData) throws FyException {
        KdsOrder kdsOrder = requireKdsOrder(reqData);
        List<KDSFinshDishModel> dishes = dishesOf(kdsOrder, records());
        // The operation list is checked after the dishes are built but before any record is
        // written.
        if (reqData.dishOperateList == null || reqData.dishOperateList.isEmpty()) {
            throw new FyException(I18nUtils.getString(R.string.cai_pin_bu_cun_zai));
        }
        List<String> undone = new ArrayList<>();
        List<Long> undoneNos = new ArrayList<>();
        for (DishOperateModel operate : reqData.dishOperateList) {
            // Unlike finishing, each dish is saved inside this loop. A missing dish later in the
            // list therefore leaves earlier cancellations saved.
            KDSFinshDishModel dish = requireDish(dishes, operate);
            // Captured before the count drops, to tell whether this dish leaves the complete
            // state; a line with zero quantity never counts as done.
            boolean wasDone = dish.getUnCompleteDishNum() <= 0 && dish.getGoodsNumber() > 0;
            // The undo count is clamped to the finished count. With 3 finished, a request of 5 or
            // of 0 removes all 3, and a request of 1 leaves 2.
            double count = operate.getGoodsCount() > 0 ? Math.min(operate.getGoodsCount(), dish.getFinishDishNum()) : dish.getFinishDishNum();
            dish.setFinishDishNum(BigDecimal.valueOf(dish.getFinishDishNum()).subtract(BigDecimal.valueOf(count)).doubleValue());
            // A negative current count records the undo. The finish time is cleared even when some
            // quantity stays finished.
            dish.setCurrentHuaDishCount(-count);
            dish.setFinishTm(0);
            dish.setKdsSn(reqData.getAppSn());
            SqliteProductManager.getInstance().saveOrUpdateFinshDishModel(dish);
            // Only dishes that were complete and actually lost some count are reported back as no
            // longer finished.
            if (wasDone && count > 0) {
                addDetail(dish, undone, undoneNos);
            }
            // The desk is told the dish is not complete, whatever quantity remains.
            KdsSendDCBUtils.getInstance().sendMessageToDcb(dish.deskName, false, detailKey(dish));
        }
        if (!undone.isEmpty() || !undoneNos.isEmpty()) {
            dishFinishChanged(kdsOrder, reqData, undone, undoneNos, false);
        }
        return toKdsOrderModel(requireKdsOrder(reqData), records());
    }

    /**
     * 完成订单：全部菜品划完
     */
    public KDSOrderModel completeOrder(QueryOrderInfoReqData reqData) throws FyException {
        // Builds a finish-all request from the order keys, the device serial and the cashier id,
        // with no operations.
        KDSDishStateReqData stateReqData = new KDSDishStateReqData();
        stateReqData.setOrderNo(reqData.getOrderNo());
        stateReqData.setThirdOrderNo(reqData.getThirdOrderNo());
        stateReqData.setAppSn(reqData.getAppSn());
        stateReqData.setCashierId(reqData.getCashierId());
        // Passes canPrint "0" into the finish-all request.
        stateReqData.canPrint = "0";
        return updateDishFinishState(stateReqData, true);
    }

    /**
     * 改订单状态：收银机订单交给收银机（如出餐完成），桌台订单改为已完成时全部菜品划完
     */
    public KDSOrderModel changeOrderState(QueryOrderInfoReqData reqData) throws FyException {
        KdsOrder kdsOrder = requireKdsOrder(reqData);
        // Host orders react only to the done state, which finishes all dishes; any other state
        // returns the current view unchanged.
        if (kdsOrder.mealOrder != null) {
            if (OrderModel.STATE_DONE.equals(reqData.getOrderState())) {
                return completeOrder(reqData);
            }
            return toKdsOrderModel(kdsOrder, records());
        }
        // Cashier orders are addressed by numeric number when it is positive and by third number
        // otherwise, with "KDS" as the source.
        HttpStatus<OrderModel> status = MealTableService.callback().changeOrderState(
                kdsOrder.order.getOrderNo() > 0 ? "" + kdsOrder.order.getOrderNo() : kdsOrder.order.getThirdOrderNo(),
                reqData.getOrderState(), "KDS");
        // A failed or missing status yields null instead of an exception.
        if (status == null || !status.success) {
            return null;
        }
        // Re-queried by the request's numbers to return the updated order.
        return queryOrderByNo(reqData);
    }

    /**
     * 称重菜品改数量：桌台订单直接改菜品数量（并确认），收银机订单交给收银机
     */
    public BaseResponse changeWeightDishCount(ChangeDishCountReqData reqData) throws FyException {
        // Fields left empty at the top level are filled from the nested operation; non-empty
        // top-level values take priority.
        if (reqData.dishOperateModel != null) {
            if (reqData.detailNo <= 0) {
                reqData.detailNo = reqData.dishOperateModel.getDetailNo();
            }
            if (TextUtils.isEmpty(reqData.thirdDetailNo)) {
                reqData.thirdDetailNo = reqData.dishOperateModel.getThirdDetailNo();
            }
            if (reqData.goodsCount <= 0) {
                reqData.goodsCount = reqData.dishOperateModel.getGoodsCount();
            }
        }
        // The quantity must be positive after merging; for example, 0 or -1.5 is rejected before
        // the order is looked up.
        if (reqData.goodsCount <= 0) {
            throw new FyException(I18nUtils.getString(R.string.cai_pin_shu_liang_cuo_wu));
        }
        KdsOrder kdsOrder = requireKdsOrder(reqData);
        BaseResponse<KDSOrderModel> response = new BaseResponse<>();
        if (kdsOrder.mealOrder != null) {
            // Host orders are changed through MealOrderService by third order number.
            MealOrderService.getInstance().changeWeightDish(kdsOrder.mealOrder.getThirdOrderNo(), reqData.detailNo, reqData.thirdDetailNo, reqData.goodsCount, reqData);
        } else {
            HttpStatus<OrderModel> status = MealTableService.callback().changeWeightDishCount(kdsOrder.order.getOrderNo(), kdsOrder.order.getThirdOrderNo(),
                    reqData.detailNo, reqData.thirdDetailNo, reqData.goodsCount, "", "KDS");
            // Cashier failures come back as an error response rather than an exception; a null
            // status gets the generic request-error text.
            if (status == null || !status.success) {
                response.error(status == null ? I18nUtils.getString(R.string.fu_wu_qi_qing_qiu_yi_chang) : status.msg);
                return response;
            }
        }
        // The success response carries the re-queried order, which is null if that lookup misses.
        response.success(queryOrderByNo(reqData));
        return response;
    }

    /**
     * 订单变化时主动推给 KDS
     */
    public void notifyOrderModel(KDSNotifyReqData reqData) throws FyException {
        // A missing order throws. A found order is pushed as an update message built from its own
        // source, with null passed for the other source.
        KdsOrder kdsOrder = requireKdsOrder(reqData);
        sendMsgToKDS(kdsOrder.mealOrder != null ? KdsOrderMsg.getOrderUpdateMsg(null, kdsOrder.mealOrder)
                : KdsOrderMsg.getOrderUpdateMsg(kdsOrder.order, null));
    }
}
