/*
 * Stores and restores the discount and member cache for tables and pending orders through
 * SqliteProductManager, and loads pending light orders into ShopCartManager. The lookup methods
 * find a TableCacheModel and pass it to parseCacheModel. That method attaches member info, drops
 * the cache when the parsed data differs, and otherwise hands the discounts to AppCalcManager.
 * saveLightCache writes the pending order first and then stores its cache through
 * refreshCacheModel. The clear methods resolve a pending order and delete both its cache and its
 * pending row. The pending order stored under the lightTable key is the one hasAntiCheckOrder and
 * peedingOrder work on.
 */
package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.jarmodel.DBMemberModel;
import com.talvatia.pay.saas.jarmodel.DBOrderModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.TableCacheModel;
import com.talvatia.pay.saas.jarmodel.TableDiscountInfoModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class TableCacheManager {
    /**
     * Prefix for this class's log lines, so they carry this string rather than the class name.
     */
    private static final String TAG = "TableDataManager";
    /**
     * Created when the class loads, and the constructor is private, so this is the only instance.
     */
    private static TableCacheManager instance = new TableCacheManager();

    public static TableCacheManager getInstance() {
        return instance;
    }

    private TableCacheManager() {
    }

    /**
     * A null model is ignored. When data is empty the model itself is serialized to JSON, and the
     * record is stored under its openId and the given orderNo.
     */
    public void saveMemberInfo(MemberInfoModel model, long orderNo, String data) {
        if (model == null) {
            return;
        }
        if (TextUtils.isEmpty(data)) {
            data = ObjectJsonMapper.toJson(model);
        }
        DBMemberModel dbMemberModel = new DBMemberModel(model.getOpenId(), data, orderNo);
        SqliteProductManager.getInstance().saveOrUpdateMemberModel(dbMemberModel);
    }

    public MemberInfoModel getMemberInfoModel(String openId, long orderNo) {
        return SqliteProductManager.getInstance().findMemberInfo(openId, orderNo);
    }

    /**
     * 重新筛选后匹配数据
     */
    public TableDiscountInfoModel getCacheModel(DeskInfoModel deskInfoModel, OrderModel orderModel) {
        // Returns null only when both arguments are null. The order's numbers are tried first, and
        // the desk's term id and order numbers are used only if that finds nothing. Only
        // orderModel goes on to parsing, so the heavy-order flag and the member orderNo come from
        // it.
        if (deskInfoModel == null && orderModel == null) {
            return null;
        }
        TableCacheModel cacheModel = null;
        if (orderModel != null)
            cacheModel = SqliteProductManager.getInstance().findTableCacheModel(null, orderModel.getOrderNo(), orderModel.getThirdOrderNo());
        if (cacheModel == null && deskInfoModel != null) {
            cacheModel = SqliteProductManager.getInstance().findTableCacheModel(deskInfoModel.getTermId(), deskInfoModel.getOrderNo(), deskInfoModel.getThirdOrderNo());
        }
        return parseCacheModel(cacheModel, orderModel);
    }

    /**
     * 获取当前桌台的临时账单
     *
     * @param lightOrder
     * @return
     */
    public TableDiscountInfoModel getLightCacheModel(DBOrderModel lightOrder, boolean fromIsland) {
        // All discounts are cleared first, so afterwards only what the cache holds is applied.
        AppCalcManager.getInstance().clearAllDiscount();
        TableDiscountInfoModel tableDiscountInfoModel = null;
        if (lightOrder != null) {
            TableCacheModel cacheModel = SqliteProductManager.getInstance().findTableCacheModel(null, lightOrder.getId(), null);
            // The cache row is deleted right after it is read, so a second call for the same order
            // finds nothing and returns null.
            SqliteProductManager.getInstance().deleteTableCacheByOrderNo(lightOrder.getId());//删除账单数据
            tableDiscountInfoModel = parseCacheModel(cacheModel, null);
        }
        // Runs even when lightOrder is null, which leaves the cart emptied of its previous light
        // order.
        loadLightCache(lightOrder);
        return tableDiscountInfoModel;
    }

    /**
     * 根据挂单id获取优惠信息
     *
     * @param lightOrder
     * @return
     */
    public TableDiscountInfoModel getDBCacheModel(DBOrderModel lightOrder) {
        // Same lookup as getLightCacheModel, but the cache row is kept, discounts are not cleared
        // first, and the cart is not touched.
        if (lightOrder == null) {
            return null;
        }
        TableCacheModel cacheModel = SqliteProductManager.getInstance().findTableCacheModel(null, lightOrder.getId(), null);
        return parseCacheModel(cacheModel, null);
    }

    /**
     * 解析桌台优惠信息
     *
     * @return
     */

    public TableDiscountInfoModel parseCacheModel(TableCacheModel cacheModel, OrderModel orderModel) {
        if (cacheModel == null) {//是否存在桌台优惠
            return null;
        }
        TableDiscountInfoModel tableDiscountInfoModel = new TableDiscountInfoModel();
        // Without an order, the member is looked up with orderNo 0.
        long orderNo = orderModel != null ? orderModel.getOrderNo() : 0;
        tableDiscountInfoModel.setMemberInfoModel(getMemberInfoModel(cacheModel.getOpenId(), orderNo));
        /**
         * 解析别的设备优惠数据
         */
        try {
            // A parse failure is printed and null is returned, so nothing parsed is applied.
            tableDiscountInfoModel.parseData(cacheModel, orderModel);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // When the parsed data differs, that table's heavy cache is deleted and null is returned,
        // so those discounts are not applied.
        if (tableDiscountInfoModel.isDiff()) {
            clearHeavyCache(cacheModel.getTableTalvatiaId());
            return null;
        }
        // The JSON produced by parsing is written back onto the cache before AppCalcManager reads
        // it.
        cacheModel.setJsonObject(tableDiscountInfoModel.getJsonObject());
        boolean isHeavyOrder = orderModel != null && orderModel.isHeavyOrder();
        // The flag is true unless an order is given and it is a heavy order; with no order it is
        // true.
        AppCalcManager.getInstance().parseDiscount(cacheModel, !isHeavyOrder);
        return tableDiscountInfoModel;
    }

    /**
     * 存储优惠信息
     *
     * @param memberInfoModel
     */

    public void refreshCacheModel(DeskInfoModel deskInfoModel, OrderModel orderModel,
                                  MemberInfoModel memberInfoModel,
                                  DBOrderModel pedingModel) {
        // In desk mode the cache is built from the desk and the order. Otherwise a pending order
        // is required, its id becomes the cache orderNo, and heavy is set to false. Any exception
        // while packaging is logged and nothing is saved.
        TableDiscountInfoModel tableDiscountInfoModel = new TableDiscountInfoModel();
        TableCacheModel cacheModel = null;
        try {
            if (LMAppConfig.isDeskBusi) {
                cacheModel = tableDiscountInfoModel.packageData(deskInfoModel, orderModel);
            } else {
                if (pedingModel == null) {
                    return;
                }
                cacheModel = new TableCacheModel();
                cacheModel.setHeavy(false);
                cacheModel.setOrderNo(pedingModel.getId());
            }
            tableDiscountInfoModel.packageMemberInfo(cacheModel, memberInfoModel);
            AppCalcManager.getInstance().packageDiscount(cacheModel);
        } catch (Exception e) {
            XLog.d(TAG + " refreshCacheModel 失败", e);
            return;
        }
        if (cacheModel != null) {
            // updateJson runs before the save, so the stored JSON includes the packaged member and
            // discounts.
            cacheModel.updateJson();
            XLog.d(TAG + " 更新收银台优惠信息=" + cacheModel);

        }
        SqliteProductManager.getInstance().saveOrUpdateTableCacheModel(cacheModel);
    }

    /**
     * 清除会员数据
     */
    public void clearMember(String openId, long orderNo) {
        // An empty openId is ignored, so nothing is deleted.
        if (TextUtils.isEmpty(openId)) {
            return;
        }
        XLog.d(TAG + " 清除订单的会员信息：openId=" + openId + " orderNo" + orderNo);
        SqliteProductManager.getInstance().deleteMemberInfo(openId, orderNo);
    }

    /**
     * 挂单
     *
     * @param deskInfoModel 桌台
     * @param orderModel    账单数据
     */
    public void saveLightCache(boolean isPeeding, DBOrderModel dbOrderModel, DeskInfoModel deskInfoModel,
                               OrderModel orderModel, DeskInfoModel lightDesk, MemberInfoModel memberInfoModel) {
        DBOrderModel pedingOrderModel = CartHelps.cartListToDBModel(dbOrderModel, true);
        // isPeeding marks a cashier hold: type 0 with a blank table id. Otherwise the order is
        // kept for the desk: type 1 with the desk's light table id.
        if (isPeeding) {
            pedingOrderModel.setName(I18nUtils.getString(R.string.shou_yin_yuan_gua_dan));
            pedingOrderModel.setType(0);
            pedingOrderModel.setTableTermId("");
        } else {
            pedingOrderModel.setName(I18nUtils.getString(R.string.qing_can_wei_zhi_fu));
            pedingOrderModel.setTableTermId(CartHelps.getLightTableId(deskInfoModel));
            pedingOrderModel.setType(1);
        }
        if (orderModel != null) {
            pedingOrderModel.setOrderNo(orderModel.getOrderNo());
        } else {
            // orderNo 0 marks "no order"; loadLightCache looks an order up only when orderNo is
            // above 0.
            pedingOrderModel.setOrderNo(0L);
        }
        if (lightDesk != null) {
            pedingOrderModel.setLightTableName(lightDesk.getTableNm());
            pedingOrderModel.setLightTableId(lightDesk.getTermId());
        } else {
            pedingOrderModel.setLightTableName("");
            pedingOrderModel.setLightTableId("");
        }
        // The pending order is saved before refreshCacheModel runs, which outside desk mode keys
        // the cache by this model's id.
        SqliteProductManager.getInstance().saveOrUpdatePendingOrder(pedingOrderModel);
        refreshCacheModel(deskInfoModel, orderModel, memberInfoModel, pedingOrderModel);
        // The full model is logged only when calculation logging is on; otherwise its short form
        // is logged.
        if (AppCalcManager.getInstance().isEnableLog()) {
            XLog.d(TAG + " isPeeding=" + isPeeding + " 缓存轻餐信息 deskInfoModel=" + deskInfoModel + " orderModel=" + orderModel + " dbOrderModel=" + pedingOrderModel);
        } else {
            XLog.d(TAG + " isPeeding=" + isPeeding + " 缓存轻餐信息 deskInfoModel=" + deskInfoModel + " orderModel=" + orderModel + " dbOrderModel=" + pedingOrderModel.getSimpleString());
        }
    }

    public void loadLightCache(DBOrderModel dbOrderModel) {
        // Cart state is fully reset first, so products from a previous order do not remain.
        ShopCartManager.getInstance().clearLightOrderModel();
        ShopCartManager.getInstance().clearProducts(false);
        ShopCartManager.getInstance().setShowBuyActivity(false);
        ShopCartManager.getInstance().clearMoreCartList();
        if (dbOrderModel != null) {
            List<CartProductModel> list = CartHelps.getPeedingOrder(dbOrderModel, true);
            if (list != null && list.size() > 0) {
                for (CartProductModel carProduct : list) {
                    // Products are added with false, and a single notifyChange follows once
                    // loading ends.
                    ShopCartManager.getInstance().addProduct(carProduct, false);
                }
            }
            if (dbOrderModel.getOrderNo() > 0) {
                OrderModel orderModel = SqliteProductManager.getInstance().findOrder(dbOrderModel.getOrderNo() + "");
                // The order is attached only if it exists and isCanPay returns true.
                if (orderModel != null && orderModel.isCanPay()) {
                    ShopCartManager.getInstance().setLightOrderModel(orderModel);
                }
            }
        }
        ShopCartManager.getInstance().addOneProduct();
        ShopCartManager.getInstance().notifyChange();
    }

    public void clearLightCart(DeskInfoModel deskInfoModel) {
        // Removes the pending order by its light table id but keeps its table cache;
        // clearLightCache removes both.
        SqliteProductManager.getInstance().removePendingOrder(CartHelps.getLightTableId(deskInfoModel));
    }

    public void clearLightCache(DeskInfoModel deskInfoModel) {
        // Each of these overloads resolves a pending order by a different key and passes it to
        // clearLightCache(DBOrderModel).
        clearLightCache(CartHelps.getLightTableId(deskInfoModel));
    }

    public void clearLightCache(String lightTableId) {
        clearLightCache(SqliteProductManager.getInstance().getPendingOrderModel(lightTableId));
    }

    public void clearLightTableCache(String lightId) {
        clearLightCache(SqliteProductManager.getInstance().getPendingLightOrderModel(lightId));
    }

    public void clearLightCache(long orderNo, String tableId) {
        clearLightCache(SqliteProductManager.getInstance().getPendingOrderModel(orderNo, tableId));
    }

    public void clearLightCache(DBOrderModel pending) {
        // A null pending order, as when no row matches, is ignored. Otherwise the table cache is
        // deleted by the pending id, then the pending row itself.
        if (pending != null) {
            SqliteProductManager.getInstance().deleteTableCacheByOrderNo(pending.getId());
            SqliteProductManager.getInstance().removePendingOrder(pending.getId());
        }
    }

    /**
     * 清除桌台优惠信息
     */
    public void clearHeavyCache(String tableTalvatiaId) {
        XLog.d(TAG + " 清除重餐桌台优惠：" + "tableTalvatiaId=" + tableTalvatiaId);
        SqliteProductManager.getInstance().deleteTableCacheByTableId(tableTalvatiaId, true);
    }

    public boolean hasAntiCheckOrder(long orderNo) {
        DBOrderModel dbOrderModel = SqliteProductManager.getInstance().getPendingOrderModel("lightTable");
        if (dbOrderModel == null) {
            return false;
        }
        // Example: with a pending orderNo of 100, a call with 100 deletes the pending row and its
        // cache and returns false, while a call with 200 returns true if the pending order holds 2
        // products.
        if (orderNo == dbOrderModel.getOrderNo()) {
            SqliteProductManager.getInstance().removePendingOrder(dbOrderModel.getId());
            SqliteProductManager.getInstance().deleteTableCacheByOrderNo(dbOrderModel.getId());
            return false;
        }
        TableCacheModel tableCacheModel = SqliteProductManager.getInstance().findTableCacheModel(null, dbOrderModel.getId(), null);
        // Either cached external pay info or at least one product makes the held order count.
        if (tableCacheModel != null && tableCacheModel.hasExtPayInfo()) {
            return true;
        }
        if (dbOrderModel.getProductSize() > 0) {
            return true;
        }
        return false;
    }

    public void peedingOrder() {
        // Does nothing when no pending order is stored under this key.
        DBOrderModel dbOrderModel = SqliteProductManager.getInstance().getPendingOrderModel("lightTable");
        if (dbOrderModel != null) {
            peedingOrder(dbOrderModel);
        }
    }

    /**
     * dbOrderModel must be non-null. The order becomes a cashier hold of type 0, and its table id
     * is cleared only when it equals the lightTable key.
     */
    public void peedingOrder(DBOrderModel dbOrderModel) {
        dbOrderModel.setName(I18nUtils.getString(R.string.shou_yin_yuan_gua_dan));
        dbOrderModel.setType(0);
        if ("lightTable".equals(dbOrderModel.getTableTermId())) {
            dbOrderModel.setTableTermId("");
        }
        SqliteProductManager.getInstance().saveOrUpdatePendingOrder(dbOrderModel);
        XLog.d(TAG + " 【挂单】购物车轻餐订单进行挂单处理 dbOrderModel=" + dbOrderModel.getSimpleString());
    }
}
