/*
 * Serves the offline-data callback interface by routing each request to app singletons (order,
 * data, sync, print, coupon and desk-state managers) or to the kdsDelegate field. Most methods
 * forward their arguments and return the result unchanged. The main local logic is
 * onRefreshServiceFree: it sorts a heavy order's detail rows, rebuilds the minimum-spend row with
 * refreshMinFeeModel, then rebuilds the service-fee row with refreshServiceFeeModel.
 * updateProductList merges their add and delete lists, and the merged changes are applied to the
 * order and to ServerDBManager. setKdsDelegate must run before any delegate-forwarding method is
 * called.
 */
package com.talvatia.pay.saas.impl;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.kds.KDSPrintModel;
import com.talvatia.pay.offline.config.OnOfflineDataCallback;
import com.talvatia.pay.offline.db.ServerDBManager;
import com.talvatia.pay.offline.exception.FyException;
import com.talvatia.pay.offline.request.CouponSyncReqData;
import com.talvatia.pay.offline.request.GroupCouponCodeReqData;
import com.talvatia.pay.offline.request.GroupRefundCouponReqData;
import com.talvatia.pay.offline.request.HeavyConfirmPrintReqData;
import com.talvatia.pay.offline.request.HeavyDishFinishReqData;
import com.talvatia.pay.offline.request.HeavyUnionTableReqData;
import com.talvatia.pay.offline.request.OrderConfirmVerityReqData;
import com.talvatia.pay.offline.request.OrderCreateReqData;
import com.talvatia.pay.offline.request.OrderMemberChangeReqData;
import com.talvatia.pay.offline.request.OrderPayChangeDepositReqData;
import com.talvatia.pay.offline.request.PushOrderInfoReqData;
import com.talvatia.pay.offline.request.QueryOrderInfoReqData;
import com.talvatia.pay.offline.request.SubTableInfoReqData;
import com.talvatia.pay.offline.request.TableBaseReqData;
import com.talvatia.pay.offline.utils.OrderUtils;
import com.talvatia.pay.offline.utils.ServerUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OldWeakInfoModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.TableCacheModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.AppCouponManager;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.HandleKDSDelegate;
import com.talvatia.pay.saas.manager.OfflineSyncManager;
import com.talvatia.pay.saas.manager.OrderCouponDisWork;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.manager.OrderMemberChangeWork;
import com.talvatia.pay.saas.manager.OrderTaxCheckWork;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskStateModel;
import com.talvatia.pay.saas.model.MqttOrderModel;
import com.talvatia.pay.saas.model.OrderDisModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ServiceChargeModel;
import com.talvatia.pay.saas.model.kds.KDSNoticeParams;
import com.talvatia.pay.saas.mqtt.MQTTManager;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.PromotionHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.server.model.MealGroupProductModel;
import com.talvatia.pay.server.model.MealOrderDisModel;
import com.talvatia.pay.server.model.MealOrderInfoModel;
import com.talvatia.pay.server.model.MealOrderProductModel;
import com.talvatia.pay.server.model.MealTableInfoModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 离线业务数据接口处理类
 */
public class OfflineDataImpl implements OnOfflineDataCallback {
    private static final String TAG = "OfflineDataImpl";
    /**
     * Target of every delegate-forwarding method at the end of the class. It stays null until
     * setKdsDelegate is called, and those methods dereference it without a check.
     */
    HandleKDSDelegate kdsDelegate;

    public void setKdsDelegate(HandleKDSDelegate kdsDelegate) {
        this.kdsDelegate = kdsDelegate;
    }

    @Override
    public void onOrderQueryList(List<String> list) {
        // Hands the whole list of order numbers to OrderManager in one call.
        OrderManager.getInstance().insertOrderNos(list);
    }

    @Override
    public void notifySyncOrder(boolean sendFast) {
        // The only difference between the paths is the value passed to sendSyncOfflineOrders: 50
        // when sendFast is true, 1000 otherwise.
        if (sendFast) {
            OfflineSyncManager.getInstance().sendSyncOfflineOrders(50);
        } else {
            OfflineSyncManager.getInstance().sendSyncOfflineOrders(1000);
        }
    }

    @Override
    public void onMqttOrderChange(String json) {
        XLog.i(TAG + " 【接收消息】 onMqttOrderChange json=" + json);
        // The raw JSON is logged first, so the payload is on record even if the handler throws.
        MQTTManager.getInstance().getDefaultHandler().handleJSON(json);
    }

    /**
     * Resolves the order in two ways: first by parsing the request JSON, then, if that gives
     * nothing, by fetching it from the server with the order number. Server failures are rethrown
     * as FyException with the server's code and message. If no order is found, it throws "300006".
     * The order is saved locally before any printing, and each of the three print flags is checked
     * on its own, so anywhere from zero to three prints run.
     */
    @Override
    public void pushOrderInfo(PushOrderInfoReqData reqData) throws FyException {
        XLog.d(TAG + " 【接收订单信息】 pushOrderInfo reqData=" + reqData);
        // Only whether the action type is empty is checked here; its value plays no other part in
        // this method.
        if (TextUtils.isEmpty(reqData.getActionType())) {
            return;
        }


        OrderModel orderModel = null;
        if (!TextUtils.isEmpty(reqData.getJson())) {
            orderModel = ObjectJsonMapper.parseJsonObject(reqData.getJson(), OrderModel.class);
            if (orderModel != null) {
                // Keeps the original JSON text on the parsed model alongside the mapped fields.
                orderModel.setJson(reqData.getJson());
            }
        }
        // The server fetch is tried only when the JSON was absent or failed to parse and the order
        // number is positive. An order number of 0 with no usable JSON falls through to the
        // "300006" error.
        if (orderModel == null && reqData.getOrderNo() > 0) {
            MqttOrderModel orderMqtt = new MqttOrderModel(reqData.getOrderNo() + "", "");
            orderMqtt.fromType = 1;
            orderMqtt.isUpdateMealCode = false;
            orderMqtt.saveNoCheck = true;
            HttpStatus<OrderModel> status = DataManager.getInstance().getOrderInfo(orderMqtt);
            if (status.success) {
                orderModel = status.obj;
            } else {
                throw new FyException(status.code, status.msg);
            }
        }
        XLog.d(TAG + " 处理订单的信息 orderModel=" + orderModel);
        if (orderModel == null) {
            throw new FyException("300006", I18nUtils.getString(R.string.ding_dan_xin_xi_bu_cun_zai));
        }
        // The save happens whether or not any print flag is set.
        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
        if (reqData.isPrintTicket()) {
            PrintManager.getInstance().printTicket(orderModel, 1, false);
        }
        if (reqData.isPrintLabel()) {
            PrintManager.getInstance().printLabel(orderModel, false);
        }
        if (reqData.isPrintBack()) {
            PrintManager.getInstance().printHeavyOrder(orderModel, true, false);
        }
    }

    /**
     * Works only on heavy orders and returns true when at least one row was added, updated or
     * removed. Rows are sorted into three groups: service-fee rows, minimum-spend rows, and
     * ordinary confirmed rows, whose cashier amounts are summed. The minimum-spend row is
     * refreshed first, so that its amount can join the service-fee base. Every change is collected
     * into addList and removeList, then applied to the in-memory detail list and to
     * ServerDBManager.
     */
    @Override
    public boolean onRefreshServiceFree(MealOrderInfoModel orderModel) {
        if (orderModel == null || !orderModel.isHeavy()) {
            return false;
        }
        boolean isUpdate = false;

        List<MealOrderProductModel> addList = new ArrayList<>();
        List<MealOrderProductModel> removeList = new ArrayList<>();

        // Rows whose goods id equals this template product's id are treated as service-fee rows.
        ProductModel deskServiceModel = SqliteProductManager.getInstance().getDeskServiceModel();

        // Holds the detail number of every row that existed before the refresh, including
        // service-fee and unconfirmed rows. A new row's generated number is never a key here.
        HashMap<String, MealOrderProductModel> detaiMaps = new HashMap<>();
        List<MealOrderProductModel> productModelList = new ArrayList<>(orderModel.getDetailList().size());
        long productTotalAmt = 0;
        MealOrderProductModel serviceTax = null;
        MealOrderProductModel minFeeProduct = null;
        for (MealOrderProductModel detailModel : orderModel.getDetailList()) {
            detaiMaps.put(detailModel.getThirdDetailNo(), detailModel);
            // Service-fee rows never count toward the product total. Tax-fee and new-tax-fee
            // variants are left untouched. The first plain fee row is kept as serviceTax, and any
            // further ones are queued for removal.
            if (deskServiceModel != null && detailModel.getGoodsId() == deskServiceModel.getGoodsId()) {
                if (!detailModel.isTaxFeeProduct() && !detailModel.isTaxNewFeeProduct()) {
                    if (serviceTax != null) {
                        removeList.add(detailModel);
                    } else {
                        serviceTax = detailModel;
                    }
                }
                continue;
            }
            // Rows with dish state "0" or confirmation "0" are ignored completely. They add
            // nothing to the total and are not checked as minimum-spend duplicates.
            if ("0".equals(detailModel.getDishState()) || "0".equals(detailModel.getIsDishConfirm())) {
                continue;
            }
            // Only the first minimum-spend row is kept; later ones are queued for removal.
            // Example: two such rows means the second one lands in removeList.
            if (detailModel.isMinFeeProduct()) {
                if (minFeeProduct != null) {
                    removeList.add(detailModel);
                } else {
                    minFeeProduct = detailModel;
                }
            } else {
                productTotalAmt += detailModel.getTotalCashierAmt();
                productModelList.add(detailModel);
            }
        }
        // The minimum-spend refresh must run before the service fee, because its row is added to
        // productModelList below and so becomes part of the fee base.
        MealGroupProductModel groupModel = refreshMinFeeModel(orderModel, productTotalAmt, minFeeProduct);
        updateProductList(groupModel, addList, removeList);
        // When there was no minimum-spend row before, the row just created (the first entry of the
        // add list) is used, so the new shortfall amount still reaches the fee calculation.
        if (minFeeProduct == null) {
            if (!groupModel.addProductList.isEmpty()) {
                minFeeProduct = groupModel.addProductList.get(0);
            }
        }
        if (minFeeProduct != null) {
            productModelList.add(minFeeProduct);
        }

        /**
         * 计算新的服务费
         */
        groupModel = refreshServiceFeeModel("01", orderModel, productModelList, serviceTax);
        // addList can now hold both the minimum-spend row and the service-fee row. Each may be an
        // existing row updated in place or a new one.
        updateProductList(groupModel, addList, removeList);

        if (!addList.isEmpty()) {
            isUpdate = true;
            for (MealOrderProductModel mealOrderProductModel : addList) {
                // The map keys are the detail numbers present before the refresh. Add-list rows
                // whose number is among them, or that the refresh already appended, are not
                // appended again.
                if (!detaiMaps.containsKey(mealOrderProductModel.getThirdDetailNo()) && !orderModel.getDetailList().contains(mealOrderProductModel)) {
                    orderModel.getDetailList().add(mealOrderProductModel);
                }
            }
            // The whole add list is persisted, including existing rows whose price fields were
            // changed in place.
            ServerDBManager.getInstance().saveOrUpdateMealOrderProductList(addList);
        }
        if (!removeList.isEmpty()) {
            isUpdate = true;
            // The same rows are taken out of the in-memory list and deleted from storage, so the
            // two stay in step.
            orderModel.getDetailList().removeAll(removeList);
            ServerDBManager.getInstance().removeOrderProductList(removeList);
        }
        return isUpdate;
    }

    /**
     * Appends the group's add and delete lists to the shared accumulators. Both group lists are
     * read without a null check.
     */
    private void updateProductList(MealGroupProductModel newGroup, List<MealOrderProductModel> addList, List<MealOrderProductModel> removeList) {
        if (!newGroup.addProductList.isEmpty()) {
            addList.addAll(newGroup.addProductList);
        }
        if (!newGroup.deleteProductList.isEmpty()) {
            removeList.addAll(newGroup.deleteProductList);
        }
    }

    /**
     * Passes the order straight to DataManager and returns its status unchanged.
     */
    @Override
    public HttpStatus heavyOfflineSyncData(MealOrderInfoModel orderInfoModel) {
        return DataManager.getInstance().heavyOfflineSyncData(orderInfoModel);
    }

    /**
     * 刷新最低消费
     *
     * @param orderModel      订单
     * @param minFeeProduct   当前数据库的最低消费项
     * @param productTotalAmt 除最低消费以外的商品
     * @return MealGroupProductModel
     */
    private MealGroupProductModel refreshMinFeeModel(
            MealOrderInfoModel orderModel, long productTotalAmt,
            MealOrderProductModel minFeeProduct) {
        // Collects the rows to add or update and the rows to delete. The caller merges them.
        MealGroupProductModel newMealGroupProductModel = new MealGroupProductModel(1);
        // This is the amount logged as the shortfall. Zero or less means there is no minimum-spend
        // gap to fill.
        long minPayAmt = DeskStateManager.getInstance().getMinPayDetailInfo(orderModel);

        DeskAreaModel deskAreaModel = DeskStateManager.getInstance().getAreaModel(orderModel.getTableTalvatiaId());

        XLog.d(orderModel + " 商品总金额=" + productTotalAmt + " 不足部分=" + minPayAmt);
        // The existing row is queued for deletion at first. The only case that deletes it is when
        // there is no shortfall and its discounted price is already 0.
        if (minFeeProduct != null) {
            newMealGroupProductModel.deleteProductList.add(minFeeProduct);
        }

        // With no shortfall, a row that still carries a price is reset instead of deleted.
        // Example: minPayAmt 0 and a row at 500 gives price 0, discount price 0 and count 1, with
        // a new version, and the row is returned for update. A row already at 0 stays in the
        // delete list.
        if (minPayAmt <= 0) {
            if (minFeeProduct != null && minFeeProduct.getCashierDisPrice() != 0.0) {
                newMealGroupProductModel.deleteProductList.clear();
                minFeeProduct.setGoodsPrice(0);
                minFeeProduct.setCashierDisPrice(0);
                minFeeProduct.setGoodsNumber(1);
                minFeeProduct.addVersion(orderModel.getRecUpdTm());
                newMealGroupProductModel.addProductList.add(minFeeProduct);
            }
            return newMealGroupProductModel;
        }
        // From here on the shortfall is positive, so the existing row is never deleted.
        newMealGroupProductModel.deleteProductList.clear();
        // If the amount is unchanged, both lists come back empty and nothing is written. Example:
        // shortfall 3000 and a row already at 3000.
        if (minFeeProduct != null && minFeeProduct.getCashierDisPrice() == minPayAmt) {
            return newMealGroupProductModel;
        }
        //需要新增菜品
        if (minFeeProduct == null) {
            // A goods id of zero or less means there is no template product, so no row is created
            // even though a shortfall exists.
            long tempMinFeeGoodsId = SqliteProductManager.getInstance().getTempGoodsId();
            if (tempMinFeeGoodsId <= 0) {
                //未找到最低消费模版商品
                return newMealGroupProductModel;
            }
            minFeeProduct = new MealOrderProductModel();
            minFeeProduct.setGoodsId(tempMinFeeGoodsId);
            minFeeProduct.setGoodsName(SettingConst.ProductConstName.PRODUCT_MIN_FEE_NAME);
            minFeeProduct.setThirdDetailNo(ServerUtils.nextThirdDetailNo(SettingConst.ProductConstName.PRODUCT_MIN_FEE_NAME, LoginCtrl.getInstance().getUserModel().getTermId()));
            minFeeProduct.setGoodsNumber(1);
            minFeeProduct.setDishCashierId(orderModel.getCashierId());
            minFeeProduct.setDishHasFinish("0");
            minFeeProduct.setDishState("1");
            minFeeProduct.setDishCrtTm(orderModel.getRecUpdTm());
            minFeeProduct.setDetailType("CUS_MINCOST");
            // The new row goes straight into the order's detail list. Its generated number is not
            // in the caller's pre-refresh map, which is why the caller also checks contains before
            // appending.
            orderModel.getDetailList().add(minFeeProduct);
        }
        if (deskAreaModel != null) {
            // An area with isJoinDiscount "1" makes the row discountable ("0"); any other value
            // makes it fixed price ("1"). With no area found, the existing flag is left as it is.
            minFeeProduct.setIsFixedPriceGoods("1".equals(deskAreaModel.getIsJoinDiscount()) ? "0" : "1");
        }
        minFeeProduct.setDishPayState("1");
        minFeeProduct.setDetailModel("1");
        minFeeProduct.setThirdOrderNo(orderModel.getThirdOrderNo());
        // All price fields are set to the shortfall, with a cashier discount of 100. Example: a
        // shortfall of 2500 sets member price, pay amount, price and discounted price all to 2500.
        minFeeProduct.setGoodsMemberPrice(minPayAmt);
        minFeeProduct.setGoodsPayAmt(minPayAmt);
        minFeeProduct.setGoodsPrice(minPayAmt);
        minFeeProduct.setCashierDisPrice(minPayAmt);
        minFeeProduct.setGoodsCashierDiscount(100);
        minFeeProduct.addVersion(orderModel.getRecUpdTm());
        newMealGroupProductModel.addProductList.add(minFeeProduct);
        return newMealGroupProductModel;
    }

    /**
     * 刷新服务费
     *
     * @param feeType           服务费类型
     * @param orderModel        订单
     * @param productModels     除服务费以外的商品
     * @param serviceFeeProduct 当前的服务费项
     * @return MealGroupProductModel
     */
    private MealGroupProductModel refreshServiceFeeModel(String feeType, MealOrderInfoModel orderModel, List<MealOrderProductModel> productModels,
                                                         MealOrderProductModel serviceFeeProduct) {
        // Holds the fee row to add or update, or the old row to delete. The caller merges the
        // result.
        MealGroupProductModel newMealGroupProductModel = new MealGroupProductModel(1);
        // The current fee row is queued for deletion by default. Every early return before the
        // service-charge list is read leaves it queued. That covers new-style surcharge being
        // enabled, no service template, no product rows, an unknown desk, or a child desk whose
        // parent is missing.
        if (serviceFeeProduct != null) {
            newMealGroupProductModel.deleteProductList.add(serviceFeeProduct);
        }
        //如果能配置新型附加费并且如果存在，那么直接不参与直接返回空需要删除的列表
        if ("01".equals(feeType) && AppCalcManager.getInstance().hasNewSurchargeServiceFee()) {
            return newMealGroupProductModel;
        }
        ProductModel deskServiceModel = SqliteProductManager.getInstance().getDeskServiceModel();
        if (deskServiceModel == null || productModels == null || productModels.isEmpty()) {
            return newMealGroupProductModel;
        }

        /**
         * 处理服务费
         */
        DeskInfoModel deskModel = DeskStateManager.getInstance().getDeskInfoModel(orderModel.getTableTalvatiaId());
        if (deskModel == null) {
            return newMealGroupProductModel;
        }
        // A child desk takes its charge rules from its parent desk.
        if (deskModel.isChildDeskModel()) {
            DeskInfoModel parentInfoModel = DeskStateManager.getInstance().getDeskInfoModel(deskModel.getParentTermId());
            if (parentInfoModel != null) {
                deskModel = parentInfoModel;
            } else {
                return newMealGroupProductModel;
            }
        }
        List<ServiceChargeModel> serviceChargeModels = deskModel.getServiceChargeList();
        // When the desk has no charge rules, the existing fee row is kept exactly as it is, not
        // deleted.
        if (serviceFeeProduct != null && (serviceChargeModels == null || serviceChargeModels.isEmpty())) {
            newMealGroupProductModel.deleteProductList.clear();
            return newMealGroupProductModel;
        }
        if (serviceChargeModels == null || serviceChargeModels.isEmpty() || productModels.isEmpty()) {
            return newMealGroupProductModel;
        }

        List<String> holidays = LoginCtrl.getInstance().getUserModel().getHolidays();
        ServiceChargeModel chargeModel = null;
        // Every supported charge of the requested type replaces the previous match, so if several
        // match, the last one in the list wins.
        for (ServiceChargeModel serviceChargeModel : serviceChargeModels) {
            if (PromotionHelp.isServiceChargeSupport(serviceChargeModel, holidays) && feeType.equals(serviceChargeModel.getFeeType())) {
                chargeModel = serviceChargeModel;
            }
        }
        // When no rule applies, for example because of the date or holiday checks, the existing
        // fee row is kept unchanged.
        if (chargeModel == null) {
            newMealGroupProductModel.deleteProductList.clear();
            return newMealGroupProductModel;
        }

        List<MealOrderProductModel> serviceFeeGoodsList = new ArrayList<>(productModels.size());


        /**
         * 刷新最新折扣计费项
         */
        long productTotalAmt = 0;
        long productTotalDisAmt = 0;
        long productTotalAmtAllGoods = 0;
        // productTotalAmtAllGoods adds up every row that is not a fee, tax, tip or surcharge row,
        // including the minimum-spend row. The scoped totals include only goods the charge covers.
        for (MealOrderProductModel orderProductModel : productModels) {
            //不参与计算的商品
            if (deskServiceModel.getGoodsId() == orderProductModel.getGoodsId() || orderProductModel.isTaxFeeProduct() || orderProductModel.isTaxNewFeeProduct() || orderProductModel.isServiceTip() || orderProductModel.isSurchargeProduct()) {
                continue;
            }
            productTotalAmtAllGoods += orderProductModel.getTotalCashierAmt();
            //判断该商品是否包含在服务费维护的范围内
            if (!ProductUtils.isUseProductList(chargeModel, orderProductModel.getGoodsId())) {
                continue;
            }
            productTotalAmt += orderProductModel.getTotalCashierAmt();
            productTotalDisAmt += orderProductModel.getTotalDisAmt();
            serviceFeeGoodsList.add(orderProductModel);
        }
        // This flag switches the base from the summed cashier amounts to the summed getTotalDisAmt
        // values.
        if (chargeModel.isBefourAmt()) {
            productTotalAmt = productTotalDisAmt;
        }
        long newServiceFee;
        long lastServiceFee = serviceFeeProduct != null ? serviceFeeProduct.getGoodsPrice() : 0;
        long minPayAmt = DeskStateManager.getInstance().getMinPayAmt(orderModel.getTableTalvatiaId());

        // 如果商品的削减后金额小于最低消费金额，需要按照最低消费金额生成服务费
        if ((productTotalAmtAllGoods < minPayAmt) && !"01".equals(chargeModel.getGoodsScope())) {
            productTotalAmt = minPayAmt;
        }

        // From this point the old row is never deleted; it is either left as it is or updated.
        newMealGroupProductModel.deleteProductList.clear();
        newServiceFee = AmtHelps.preAmt(productTotalAmt, chargeModel.getChargeScale(), chargeModel.getZeroWipingMethod(), chargeModel.getDecimalNum()).longValue();
        // No change means an empty result. With no existing row the previous fee counts as 0, so a
        // computed fee of 0 creates no row.
        if (newServiceFee == lastServiceFee) {
            return newMealGroupProductModel;
        }

        String isFixedGoods = "0";
        //打折不参与标识：0=打折；1=不打折
        if ("00".equals(chargeModel.getAllowDiscount())) {
            isFixedGoods = "1";
        }
        String newProductName = SettingConst.ProductConstName.PRODUCT_SERVER_FEE;
        String serviceFeeType = "CUS_SERFEE";
        // Type "01" gives the service-fee name and CUS_SERFEE, and "02" gives the tax-fee name and
        // CUS_TAXFEE. Any other type keeps the service-fee defaults set above.
        switch (chargeModel.getFeeType()) {
            case "01":
                //商品名称
                newProductName = SettingConst.ProductConstName.PRODUCT_SERVER_FEE;
                serviceFeeType = "CUS_SERFEE";
                break;
            case "02":
                //商品名称
                newProductName = SettingConst.ProductConstName.PRODUCT_TAX_FEE;
                serviceFeeType = "CUS_TAXFEE";
                break;
            default:
                break;
        }
        // The charge scale is appended to the row name as a percentage in parentheses.
        String newGoodsName = newProductName + "(" + StringHelp.formatDoubleCount(chargeModel.getChargeScale()) + "%)";

        XLog.d("【计算服务费】" + chargeModel.getServiceChargeName() + " serviceId=" + chargeModel.getServiceId() + " feeType=" + chargeModel.getFeeType() + " goodsName=" + newGoodsName
                + " productTotalAmt=" + productTotalDisAmt + " productTotalDisAmt=" + productTotalDisAmt + " 离线重新计算新的服务费=" + newServiceFee + " totalAmt=" + productTotalAmt + "服务费可用商品列表=" + serviceFeeGoodsList);

        // A new fee row is built from the desk service template and appended to the order list
        // straight away, just like a new minimum-spend row.
        if (serviceFeeProduct == null) {
            //此时需要修改的服务费项
            serviceFeeProduct = OrderUtils.productToOrderProductModel(null, deskServiceModel);
            serviceFeeProduct.setThirdDetailNo(ServerUtils.nextThirdDetailNo(newGoodsName, LoginCtrl.getInstance().getUserModel().getTermId()));
            serviceFeeProduct.setGoodsNumber(1);
            serviceFeeProduct.setDetailType(serviceFeeType);
            serviceFeeProduct.setDishCashierId(orderModel.getCashierId());
            serviceFeeProduct.setDishHasFinish("0");
            serviceFeeProduct.setDishState("1");
            serviceFeeProduct.setDishCrtTm(orderModel.getRecUpdTm());
            orderModel.getDetailList().add(serviceFeeProduct);
        }

        //服务费支持选择是否参与商品折扣
        serviceFeeProduct.setGoodsName(newGoodsName);
        serviceFeeProduct.setDishPayState("1");
        serviceFeeProduct.setDetailModel("1");
        serviceFeeProduct.setIsFixedPriceGoods(isFixedGoods);
        serviceFeeProduct.setThirdOrderNo(orderModel.getThirdOrderNo());
        // Every price field is set to the new fee and the cashier discount to 100. The version is
        // bumped so the caller persists the update.
        serviceFeeProduct.setGoodsMemberPrice(newServiceFee);
        serviceFeeProduct.setGoodsPayAmt(newServiceFee);
        serviceFeeProduct.setGoodsPrice(newServiceFee);
        serviceFeeProduct.setCashierDisPrice(newServiceFee);
        serviceFeeProduct.setGoodsCashierDiscount(100);
        serviceFeeProduct.addVersion(orderModel.getRecUpdTm());
        newMealGroupProductModel.addProductList.add(serviceFeeProduct);
        return newMealGroupProductModel;
    }

    /**
     * Reads the desk from SqliteProductManager and returns CartHelps' map of goods id to default
     * count. A desk that is not found is passed on as it is.
     */
    @Override
    public HashMap<Long, Double> getTableDefProductCountMap(String tableTalvatiaId) {
        DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(tableTalvatiaId);
        return CartHelps.getDefProductMap(false, deskInfoModel);
    }

    /**
     * The order's discount info is fetched first; if that fails, its status is returned and no
     * anti-checkout is attempted. After a successful anti-checkout, the method rebuilds and stores
     * the table cache and discount model, adds member and commission data when present, and sends
     * order notifications. The anti-checkout status is returned either way.
     */
    @Override
    public HttpStatus onAntiCheckouted(TableBaseReqData reqData) {
        HttpStatus<OrderDisModel> promotionsOrderDisModelHttpStatus = DataManager.getInstance().queryOrderDis(reqData.getOrderNo());
        if (!promotionsOrderDisModelHttpStatus.success) {
            return promotionsOrderDisModelHttpStatus;
        }
        HttpStatus status = DataManager.getInstance().antiCheckoutWithHeavy(reqData.getOrderNo());
        if (status.success) {
            MealOrderInfoModel orderInfoModel = (MealOrderInfoModel) status.obj;
            OrderDisModel orderDisModel = promotionsOrderDisModelHttpStatus.obj;
            /**
             * 处理老弱信息
             */
            if (orderInfoModel != null && orderInfoModel.getDinerList() != null) {
                OldWeakInfoModel oldWeakInfoModel = new OldWeakInfoModel();
                oldWeakInfoModel.setGuestCount(orderInfoModel.getGuestsCount());
                oldWeakInfoModel.setUserInfoList(orderInfoModel.getDinerList());
                orderDisModel.setOldWeakInfoModel(oldWeakInfoModel);
            }

            TableCacheModel tableCacheModel = new TableCacheModel();
            tableCacheModel.setOrderNo(reqData.getOrderNo());
            tableCacheModel.setOpenId(orderDisModel.getMemberOpenId());
            tableCacheModel.setTableTalvatiaId(reqData.getTableTalvatiaId());
            tableCacheModel.setThirdOrderNo(reqData.getThirdOrderNo());
            // A failure to copy the discount data is only printed. The JSON is still rebuilt and
            // the cache is saved with whatever fields were set.
            try {
                tableCacheModel.updateData(orderDisModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tableCacheModel.updateJson();
            XLog.d(TAG + " 保存来自反结账的优惠信息：" + tableCacheModel);
            SqliteProductManager.getInstance().saveOrUpdateTableCacheModel(tableCacheModel);

            MealOrderDisModel disModel = new MealOrderDisModel();
            disModel.copyModel(tableCacheModel);
            //有会员时查询会员信息
            if (!TextUtils.isEmpty(disModel.getOpenId())) {
                HttpStatus<MemberInfoModel> memberStatus = DataManager.getInstance().queryMemberInfo(orderInfoModel, orderDisModel);
                if (memberStatus.success) {
                    disModel.copyMemberInfo(memberStatus.obj);
                }
            }
            ServerDBManager.getInstance().saveOrUpdateOrderDisModel(disModel);

            /**
             * 保存返回的佣金信息
             */
            if (orderInfoModel != null && orderInfoModel.getCommissionCalcList() != null && !orderInfoModel.getCommissionCalcList().isEmpty()) {
                ServerDBManager.getInstance().saveOrUpdateOrderCommissionList(true, orderInfoModel.getThirdOrderNo(), orderInfoModel.getCommissionCalcList());
            }
            // Order notifications go out only after all local saves above have finished.
            OrderUtils.notifyOrderMessage(null, (MealOrderInfoModel) status.obj, reqData);
            OrderUtils.notifyOrderMessageAll();
        }
        return status;
    }

    /**
     * Passes the order number, payment serial and deposit flag to DataManager and returns its
     * status.
     */
    @Override
    public HttpStatus onUpdatePaySupportDeposit(OrderPayChangeDepositReqData reqData) {
        return DataManager.getInstance().orderUpdateDeposit(reqData.getOrderNo(), reqData.getPaySsn(), reqData.isSupportDeposit());
    }

    /**
     * A table marked as needing sync goes through the full sync. Otherwise a local success status
     * is built, the request's lock and print-settle flags are copied onto the table and order
     * records, and those are saved. In both paths, a success that carries no order is turned into
     * a failure. Example: an unknown table gives a null order and therefore a failure.
     */
    @Override
    public HttpStatus<MealOrderInfoModel> onSyncTableOrder(OrderCreateReqData reqData) {
        HttpStatus status;

        MealTableInfoModel tableInfoModel = ServerDBManager.getInstance().findMealTableInfo(reqData.getTableTalvatiaId());
        if (tableInfoModel != null && tableInfoModel.isNeedSync()) {
            status = OfflineSyncManager.getInstance().syncTableInfo(tableInfoModel, null, reqData);
        } else {
            status = new HttpStatus<MealOrderInfoModel>(HttpStatus.SUCCESS, I18nUtils.getString(R.string.success));
            status.success = true;
            MealOrderInfoModel newOrder = tableInfoModel != null ? ServerDBManager.getInstance().findMealOrderInfo(tableInfoModel.getThirdOrderNo()) : null;
            // A null request skips the flag copy, but the stored order is still returned.
            if (reqData != null) {
                if (tableInfoModel != null) {
                    tableInfoModel.setIsOrderLocked(reqData.getIsOrderLocked());
                    tableInfoModel.setIsPrintSettleList(reqData.getIsPrintSettleList());
                    ServerDBManager.getInstance().saveOrUpdateTableInfo(tableInfoModel);
                }
                if (newOrder != null) {
                    newOrder.setIsOrderLocked(reqData.getIsOrderLocked());
                    newOrder.setIsPrintSettleList(reqData.getIsPrintSettleList());
                    ServerDBManager.getInstance().saveOrUpdateMealOrderInfo(newOrder);
                }
            }
            status.obj = newOrder;
        }
        if (status.success && status.obj == null) {
            status.success = false;
            status.msg = I18nUtils.getString(R.string.ding_dan_zhuang_tai_fa_sheng_gai_bian_dqing_tong_bu_zhuo_tai_zai_shi);
        }
        return status;
    }

    /**
     * Runs the full table sync with no extra request data.
     */
    @Override
    public HttpStatus<MealOrderInfoModel> onSyncTableOrder(MealTableInfoModel tableInfoModel) {
        return OfflineSyncManager.getInstance().syncTableInfo(tableInfoModel, null, null);
    }

    /**
     * Turns the work's FyException into a failed status carrying its code and message. Any other
     * exception propagates to the caller.
     */
    @Override
    public HttpStatus<MealOrderInfoModel> orderTaxCheckWork(MealOrderInfoModel orderInfoModel, OrderConfirmVerityReqData reqData) {
        OrderTaxCheckWork orderTaxCheckWork = new OrderTaxCheckWork(orderInfoModel, reqData);
        HttpStatus status;
        try {
            MealOrderInfoModel orderModel = orderTaxCheckWork.onWork();
            status = new HttpStatus<>(HttpStatus.SUCCESS, BaseLanguage.success);
            status.obj = orderModel;
            status.success = true;
        } catch (FyException e) {
            status = new HttpStatus(e.getCode(), e.getMessage());
        }
        return status;
    }

    /**
     * The work object builds its own status, so it is returned unchanged.
     */
    @Override
    public HttpStatus<MealOrderInfoModel> orderMemberChangeWork(OrderMemberChangeReqData reqData) {
        OrderMemberChangeWork memberChangeWork = new OrderMemberChangeWork(reqData);
        return memberChangeWork.onWork();
    }

    /**
     * The full local order is loaded and its prices are recalculated before it is uploaded, so the
     * server receives the refreshed amounts. Only on success with a body is the server's order
     * number written back and saved locally.
     */
    @Override
    public HttpStatus<MealOrderInfoModel> onSaveOrderInfo(QueryOrderInfoReqData reqData) {

        MealOrderInfoModel serverOrderModel = ServerDBManager.getInstance().findFullMealOrderInfo(reqData.getThirdOrderNo(), true);
        /**
         * 计算价格
         */
        OfflineSyncManager.getInstance().saveOrderPriceHandler(serverOrderModel);
        HttpStatus<MealOrderInfoModel> status = DataManager.getInstance().saveOfflineOrder(serverOrderModel);
        if (status.success && status.obj != null) {
            serverOrderModel.setOrderNo(status.obj.getOrderNo());
            ServerDBManager.getInstance().saveOrUpdateMealOrderInfo(serverOrderModel);
        }
        return status;
    }

    /**
     * Looks up the desk's online state. A positive desk order number that differs from
     * thirdOrderNo is remembered, and a missing desk turns success into failure. Both numbers, if
     * above 1, are then queued in OrderManager with state "-99". Example: local 1001 and online
     * 2002 queues both, while matching numbers queue only 1001. The local number is queued even
     * when the lookup failed.
     */
    @Override
    public HttpStatus<DeskInfoModel> onOnlineTableState(String tableTalvatiaId, long thirdOrderNo) {
        HttpStatus<DeskInfoModel> status = DataManager.getInstance().saasDeskState(false, tableTalvatiaId);
        DeskInfoModel deskInfoModel = status.obj;
        long onlineTableTalvatiaOrderNo = 0;
        if (status.success) {
            if (deskInfoModel != null) {
                if (deskInfoModel.getOrderNo() > 0 && thirdOrderNo != deskInfoModel.getOrderNo()) {
                    onlineTableTalvatiaOrderNo = deskInfoModel.getOrderNo();
                }
            } else {
                status.success = false;
                status.msg = I18nUtils.getString(R.string.zhuo_tai_bu_cun_zai_dqing_dian_ji_men_dian_tong_bu_i);
            }
        }

        if (thirdOrderNo > 1) {
            OrderManager.getInstance().insertOrderNo(thirdOrderNo + "", "-99", "");
        }
        if (onlineTableTalvatiaOrderNo > 1) {
            OrderManager.getInstance().insertOrderNo(deskInfoModel.getOrderNo() + "", "-99", "");
        }
        return status;
    }

    /**
     * Passes the request to DataManager and returns its status.
     */
    @Override
    public HttpStatus<DeskInfoModel> getSubTableInfo(SubTableInfoReqData reqData) {
        return DataManager.getInstance().getSubTableListOrAdd(reqData);
    }

    /**
     * Passes the request to DataManager and returns its status.
     */
    @Override
    public HttpStatus unionTableAction(HeavyUnionTableReqData reqData) {
        return DataManager.getInstance().unionTableAction(reqData);
    }

    /**
     * The local order must exist and still belong to the requested table; otherwise FyException is
     * thrown before any online call. A failed online confirmation is returned as it is. On
     * success, the response text is parsed and synced locally, and notifications use the locally
     * loaded order. Any exception in that stage becomes a generic FyException.
     */
    @Override
    public HttpStatus<MealOrderInfoModel> confirmOrderPrint(HeavyConfirmPrintReqData reqData) throws FyException {

        MealOrderInfoModel saasOrder = ServerDBManager.getInstance().findMealOrderInfo(reqData.getThirdOrderNo());
        if (saasOrder == null) {
            throw new FyException("300006", I18nUtils.getString(R.string.ding_dan_hao_bu_cun_zai));
        }
        if (!saasOrder.getTableTalvatiaId().equals(reqData.getTableTalvatiaId())) {
            throw new FyException(I18nUtils.getString(R.string.zhuo_tai_yi_fa_sheng_huan_zhuo_dqing_zhong_shi_i));
        }
        HttpStatus status = DataManager.getInstance().orderOnlineConfirmPrint(saasOrder, reqData.getThirdDetailList());
        if (!status.success) {
            return status;
        }
        MealOrderInfoModel orderModel = null;
        try {
            orderModel = ObjectJsonMapper.parseJsonObject(status.obj.toString(), MealOrderInfoModel.class);
            OrderUtils.onlineOrderInfoSync(orderModel, null, false);
            OrderUtils.notifyOrderMessage(null, saasOrder, reqData, false);
            status.obj = orderModel;
        } catch (Exception e) {
            throw new FyException(I18nUtils.getString(R.string.chu_li_ding_dan_dda_yin_yi_chang_i));
        }
        return status;
    }

    /**
     * Only queues the order number with its state and returns success at once. The success message
     * states that the detail request has been issued; no result is awaited.
     */
    @Override
    public HttpStatus<MealOrderInfoModel> offlineSendOnlineOrderInfo(QueryOrderInfoReqData reqData) {
        OrderManager.getInstance().insertOrderNo(reqData.getOrderNo() + "", "", reqData.getOrderState());
        HttpStatus<MealOrderInfoModel> status = new HttpStatus(HttpStatus.SUCCESS, I18nUtils.getString(R.string.yi_jing_fa_qi_ding_dan_xiang_qing_qing_qiu));
        status.success = true;
        return status;
    }

    /**
     * Wraps the single coupon request in a scan request and uses the same path as the overload
     * below.
     */
    @Override
    public HttpStatus<List<GroupPayModel>> couponConsume(GroupCouponCodeReqData.GroupCouponInfoReq reqModel) {
        GroupCouponCodeReqData scanReqModel = new GroupCouponCodeReqData(reqModel);
        return AppCouponManager.getInstance().payCouponParams(scanReqModel);
    }

    @Override
    public HttpStatus<List<GroupPayModel>> couponConsume(GroupCouponCodeReqData scanReqModel) {
        return AppCouponManager.getInstance().payCouponParams(scanReqModel);
    }

    /**
     * Passes the refund request to AppCouponManager and returns its status.
     */
    @Override
    public HttpStatus<MealOrderInfoModel> couponRefund(GroupRefundCouponReqData refundReqModel) {
        return AppCouponManager.getInstance().orderCouponRefund(refundReqModel);
    }

    /**
     * Same conversion as the tax check: a FyException becomes a failed status, and other
     * exceptions propagate.
     */
    @Override
    public HttpStatus<MealOrderInfoModel> syncGroupCoupon(CouponSyncReqData couponSyncReqData) {
        OrderCouponDisWork orderCouponDisWork = new OrderCouponDisWork(couponSyncReqData);
        HttpStatus status;
        try {
            MealOrderInfoModel orderModel = orderCouponDisWork.onWork();
            status = new HttpStatus<>(HttpStatus.SUCCESS, BaseLanguage.success);
            status.obj = orderModel;
            status.success = true;
        } catch (FyException e) {
            status = new HttpStatus(e.getCode(), e.getMessage());
        }
        return status;
    }

    /**
     * Defaults isSaveJson to false.
     */
    @Override
    public HttpStatus<MealOrderInfoModel> syncGroupCoupon(String openId, MealOrderInfoModel orderInfoModel, boolean isComputing) {
        return syncGroupCoupon(openId, orderInfoModel, isComputing, false);
    }

    /**
     * Like the request-based overload, except the exception is also printed before it is turned
     * into a failed status.
     */
    @Override
    public HttpStatus<MealOrderInfoModel> syncGroupCoupon(String openId, MealOrderInfoModel orderInfoModel, boolean isComputing, boolean isSaveJson) {
        OrderCouponDisWork orderCouponDisWork = new OrderCouponDisWork(openId, orderInfoModel, isComputing, isSaveJson);
        HttpStatus status;
        try {
            MealOrderInfoModel orderModel = orderCouponDisWork.onWork();
            status = new HttpStatus<>(HttpStatus.SUCCESS, BaseLanguage.success);
            status.obj = orderModel;
            status.success = true;
        } catch (FyException e) {
            e.printStackTrace();
            status = new HttpStatus(e.getCode(), e.getMessage());
        }
        return status;
    }

    /**
     * Passes the payment serial, order and refund rows to DataManager and returns its status.
     */
    @Override
    public HttpStatus<MealOrderInfoModel> onRefundOrderDepositAmt(String paySsn, MealOrderInfoModel orderModel, List<MealOrderProductModel> refundList) {
        return DataManager.getInstance().orderProductRefundAmt(paySsn, orderModel, refundList);
    }

    @Override
    public void orderHandle(String orderId, String fromType) {
        // This and the methods below forward to kdsDelegate and let any exception reach the
        // caller. playVoice is the one exception to that.
        kdsDelegate.orderHandle(orderId, fromType);
    }

    @Override
    public void kdsDeviceConnectStatus(boolean isOnline, boolean isAdd, String ip, long userType) {
        kdsDelegate.kdsDeviceConnectStatus(isOnline, isAdd, ip, userType);
    }

    @Override
    public HttpStatus<OrderModel> changeOrderState(String paySsn, String fromType, String handleType) {
        return kdsDelegate.changeOrderState(paySsn, fromType, handleType);
    }

    /**
     * KDS播放语音
     *
     * @param play      路径
     * @param orderInfo 当前订单信息
     */
    @Override
    public void playVoice(String play, OrderModel orderInfo) {
        // Any failure while playing the voice is swallowed here, so audio problems never reach the
        // caller.
        try {
            kdsDelegate.playVoice(play, orderInfo);
        } catch (Exception e) {
            e.getMessage();
        }

    }

    @Override
    public Map<String, DeskStateModel> getReserveModelMap() {
        return kdsDelegate.getReserveModelMap();
    }

    @Override
    public HttpStatus<OrderModel> finshDish(HeavyDishFinishReqData req) {
        return kdsDelegate.finshDish(req);
    }

    @Override
    public HttpStatus<OrderModel> cancelFinshDish(HeavyDishFinishReqData req) {
        return kdsDelegate.cancelFinshDish(req);
    }

    /**
     * 获取店铺信息
     */
    @Override
    public HttpParams getSpParams(boolean isRefresh) {
        // Returns the delegate's parameters as they are; isRefresh is passed through without being
        // checked here.
        return kdsDelegate.getSpParams(isRefresh);
    }

    @Override
    public void sendMessageToDCB(KDSNoticeParams message) {
        kdsDelegate.sendMessageToDCB(message);
    }

    @Override
    public void sendPrintInfo(List<KDSPrintModel> printInfos) {
        kdsDelegate.sendPrintInfo(printInfos);
    }

    @Override
    public String buildDishPrintJson(List<KDSPrintModel> printModels) {
        return kdsDelegate.buildDishPrintJson(printModels);
    }

    @Override
    public HttpStatus<OrderModel> changeWeightDishCount(long goodsId, String specialCode, long termId, String dishNo, double weight, String tableNo, String oldLabelUrl) {
        // Passes every argument to the delegate unchanged, including the weight and the old label
        // URL.
        return kdsDelegate.changeWeightDishCount(goodsId, specialCode, termId, dishNo, weight, tableNo, oldLabelUrl);
    }
}
