/*
 * Saves a print record for an order and its items through SqliteProductManager. It finds the
 * order's record id or creates one and stops if neither works. It then builds an
 * OrderPrintItemModel linked to that id, with one GoodsPrintItemModel per printable item, and
 * saves it with the items attached through its goodsRecord relation.
 */
package com.talvatia.pay.offline.utils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.GoodsPrintItemModel;
import com.talvatia.pay.saas.model.OrderPrintItemModel;
import com.talvatia.pay.saas.model.OrderPrintItemModel_;
import com.talvatia.pay.server.model.MealOrderInfoModel;
import com.talvatia.pay.server.model.MealOrderProductModel;

import io.objectbox.relation.ToMany;

import java.util.ArrayList;
import java.util.List;

public class OfflinePrintUtil {
    /**
     * 保存副机重餐打印记录
     */
    public static void saveOfflinePrintRecord(MealOrderInfoModel orderInfo,
                                              List<MealOrderProductModel> products,
                                              String channel, String actionType) {
        // A null order is a no-op.
        if (orderInfo == null) {
            return;
        }

        //查询一下订单记录是否存在
        long recordId = SqliteProductManager.getInstance().findOrderPrintRecord(orderInfo);
        if (recordId == -1) {
            //没有找到就保存新记录
            recordId = SqliteProductManager.getInstance().saveOrUpdateOrderPrint(orderInfo);
        }

        // Still -1 after the save attempt means no record exists, so nothing further is saved.
        if (recordId == -1) {
            XLog.d("增加副机重餐打印记录失败 orderNo: " + orderInfo.getOrderNo() + " thirdNo: " + orderInfo.getThirdOrderNo());
            return;
        }
        OrderPrintItemModel printModel = new OrderPrintItemModel(orderInfo);
        printModel.setChannel(channel);
        printModel.setActionType(actionType);
        //设定订单id,刚才存的订单
        if (printModel.getOrder() != null) {
            printModel.getOrder().setTargetId(recordId);
        }

        List<GoodsPrintItemModel> printProductList = new ArrayList<>();

        //保存菜品打印记录
        for (MealOrderProductModel productModel : products) {
            //这类商品无打印，排除
            if (productModel.isMinFeeProduct()
                    || productModel.isDepositProduct()
                    || productModel.isTaxFeeProduct()
                    || productModel.isServiceFeeProduct()) {
                continue;
            }
            //组套菜
            if (productModel.isPackage()) {
                // For a package with sub-items, each sub-item is recorded and the package line is
                // not; a package with an empty list falls through and is recorded as one item.
                if (!productModel.getPackageDetailList().isEmpty()) {
                    for (MealOrderProductModel packageDetail : productModel.getPackageDetailList()) {
                        GoodsPrintItemModel printItem = new GoodsPrintItemModel(packageDetail);
                        printItem.getOrderItem().setTarget(printModel);
                        //初始打印状态
                        printItem.setPrinterState(11);
                        printProductList.add(printItem);
                    }
                    continue;
                }
            }

            GoodsPrintItemModel printItem = new GoodsPrintItemModel(productModel);
            printItem.getOrderItem().setTarget(printModel);
            //初始打印状态
            printItem.setPrinterState(11);
            printProductList.add(printItem);
        }

        // Creates the ToMany when the entity has none, bound to the goodsRecord relation, so the
        // addAll below has a target.
        if (printModel.getGoodsRecord() == null) {
            printModel.setGoodsRecord(new ToMany<>(printModel, OrderPrintItemModel_.goodsRecord));
        }
        printModel.getGoodsRecord().addAll(printProductList);
        // Saved only after all items are attached, so the record and its item links are stored
        // together.
        SqliteProductManager.getInstance().saveOrderPrintItemRecord(printModel);
        XLog.d("增加副机重餐打印记录 orderNo: " + orderInfo.getOrderNo() + " thirdNo: " + orderInfo.getThirdOrderNo());

    }
}
