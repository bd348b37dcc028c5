/*
 * Makes copies and conversions between pay, coupon, commission, order-line and wholesale models,
 * all as static methods with no shared state. Generic copies go through deepCopy, which writes the
 * source to JSON and reads it back as a new object. Several callers then set chosen fields again
 * straight from the source, so those fields hold the source's values whatever the JSON mapping
 * keeps. The other methods build a new target object field by field. Commission lines come from
 * copyOrderCommission, which builds each OrderCommissionModel through the commission helper.
 */
package com.talvatia.pay.saas.calc;

import com.talvatia.pay.offline.request.GroupCouponCodeReqData;
import com.talvatia.pay.offline.request.OrderCommissionCalcData;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OldWeakInfoModel;
import com.talvatia.pay.saas.jarmodel.OrderCommissionModel;
import com.talvatia.pay.saas.jarmodel.PayCouponListModel;
import com.talvatia.pay.saas.jarmodel.PayCouponModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.model.CommissionStrategyInfoModel;
import com.talvatia.pay.saas.model.EmployeeCommissionInfoModel;
import com.talvatia.pay.saas.model.EmployeeFuncInfoModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.TipConfigModel;
import com.talvatia.pay.saas.model.WholesaleOrderProductModel;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.server.model.OrderUnionDetailModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Copies between the models of the pay panel, coupons, commissions and wholesale, so an edit of
 * the copy leaves the original alone.
 */
public class CopyBeanUtils {

    private CopyBeanUtils() {
    }

    /**
     * The copy holds exactly what ObjectJsonMapper writes and reads back for clazz; a null source
     * gives null without touching the mapper.
     */
    private static <T> T deepCopy(T source, Class<T> clazz) {
        if (source == null) {
            return null;
        }
        return ObjectJsonMapper.parseJsonObject(ObjectJsonMapper.toJson(source), clazz);
    }

    public static TipConfigModel copyTipConfigModel(TipConfigModel model) {
        return deepCopy(model, TipConfigModel.class);
    }

    /**
     * A copy of a pay type with its own coupon lists (the coupons themselves are shared).
     */
    public static PayTypeModel copyPayType(PayTypeModel model) {
        if (model == null) {
            return null;
        }
        // Scalar fields and the icon, desc and flag fields are copied one by one, so a field added
        // to PayTypeModel is not copied unless it is set here too.
        PayTypeModel copy = new PayTypeModel();
        copy.setPayId(model.getPayId());
        copy.setPayName(model.getPayName());
        copy.setPayType(model.getPayType());
        copy.setPayChannel(model.getPayChannel());
        copy.setPicUrl(model.getPicUrl());
        copy.setSrcThirdPay(model.getSrcThirdPay());
        // Both lists are new ArrayLists over the same elements, so adding or removing coupons on
        // the copy leaves the source's lists as they were.
        copy.setDiscountList(new ArrayList<>(model.getDiscountList()));
        copy.setSelectDiscountList(new ArrayList<>(model.getSelectDiscountList()));
        // The coupon model is the same object as the source's, not a copy.
        copy.setCouponModel(model.getCouponModel());
        copy.check = model.check;
        copy.disable = model.disable;
        copy.desc = model.desc;
        copy.icon = model.icon;
        copy.isInputAmt = model.isInputAmt;
        return copy;
    }

    public static DiscountItemModel copyDiscountBean(DiscountItemModel model) {
        // A non-null copy means model was non-null, so the reads below cannot hit a null model.
        DiscountItemModel copy = deepCopy(model, DiscountItemModel.class);
        if (copy != null) {
            // These six fields are set again from the source after the round trip, so they match
            // the source even if the JSON mapping drops or changes them.
            copy.maxCount = model.maxCount;
            copy.couponCode = model.couponCode;
            copy.cashierDiscountType = model.cashierDiscountType;
            copy.isCancel = model.isCancel;
            copy.isTimeCard = model.isTimeCard;
            copy.groupId = model.groupId;
        }
        return copy;
    }

    /**
     * A consumed group-buy coupon as a coupon item of its pay type (one item for all its pieces).
     */
    public static DiscountItemModel copyDiscountBean(GroupPayModel model) {
        // A count of zero or below is divided as 1, so the division never is by zero. For example,
        // an amount of 3000 over 3 pieces gives 1000 per piece, while the raw count, not the
        // clamped one, still goes into the item.
        int num = Math.max(1, model.getCashierDiscountNum());
        DiscountItemModel item = new DiscountItemModel(model.getCashierDiscountId(), model.getCashierDiscountName(),
                model.getCashierCouponId(), model.getCashierDiscountAmt() / num, model.getCashierDiscountNum());
        item.setCouponName(model.getCashierDiscountName());
        item.setFaceValue(model.getFaceValue());
        // The actual receipts are split per piece by the same num as the amount.
        item.setActualReceipts(model.getActualReceipts() / num);
        item.setDisType(model.getGroupPayType());
        // Only a positive goods id goes into the item's goods id list; otherwise that list stays
        // as the constructor left it.
        if (model.getGoodsId() > 0) {
            item.getUnDiscountGoodsIdList().add(model.getGoodsId());
        }
        // A dish group type of exactly "2" makes the item a goods coupon; any other value, null
        // included, keeps the constructor's type.
        if ("2".equals(model.getDishGroupType())) {
            item.cashierDiscountType = DiscountItemModel.TYPE_GOODS_COUPON;
        }
        return item;
    }

    /**
     * The voucher query result and one of its vouchers as the consume request's coupon.
     */
    public static void copyBean(PayCouponListModel listModel, PayCouponModel item, GroupCouponCodeReqData.GroupCouponInfoReq info) {
        // With no target nothing is written; each non-null source fills only its own fields, so a
        // null listModel leaves the deal fields as they were.
        if (info == null) {
            return;
        }
        if (listModel != null) {
            info.dealTitle = listModel.getDealTitle();
            info.dealValue = listModel.getDealValue();
            info.counts = listModel.getCount();
        }
        if (item != null) {
            info.couponCode = item.getCouponCode();
            info.thirdProductId = item.getThirdProductId();
        }
    }

    public static OldWeakInfoModel.OldWeakUserInfoModel copyOldWeakUserInfoModel(OldWeakInfoModel.OldWeakUserInfoModel model) {
        return deepCopy(model, OldWeakInfoModel.OldWeakUserInfoModel.class);
    }

    /**
     * Always returns a new, non-null list, empty for a null input.
     */
    public static List<OrderUnionDetailModel> copyUnionDetailList(List<OrderUnionDetailModel> list) {
        List<OrderUnionDetailModel> copy = new ArrayList<>();
        if (list != null) {
            for (OrderUnionDetailModel model : list) {
                OrderUnionDetailModel one = deepCopy(model, OrderUnionDetailModel.class);
                // An entry that deepCopy returns as null is left out, so the result can be shorter
                // than the input; maxCount is then set again from the source entry.
                if (one != null) {
                    one.maxCount = model.maxCount;
                    copy.add(one);
                }
            }
        }
        return copy;
    }

    /**
     * Order commissions as the commission lines of a request.
     */
    public static List<OrderCommissionCalcData> copyCommionCalcListWithList(List<OrderCommissionModel> list) {
        // Only the strategy, function, employee, referring employee and detail number are carried;
        // a null list gives an empty result.
        List<OrderCommissionCalcData> result = new ArrayList<>();
        if (list != null) {
            for (OrderCommissionModel model : list) {
                OrderCommissionCalcData data = new OrderCommissionCalcData();
                data.setStrategyId(model.getStrategyId());
                data.setFuncId(model.getFuncId());
                data.setEmployeeId(model.getEmployeeId());
                data.setRefEmployeeId(model.getRefEmployeeId());
                data.setThirdDetailNo(model.getThirdDetailNo());
                result.add(data);
            }
        }
        return result;
    }

    /**
     * The commissions of an employee chosen for a function: one per strategy picked for the
     * employee (selectStrategyList; one without a strategy when none is), refEmployeeId the
     * employee referred by.
     */
    public static List<OrderCommissionModel> copyOrderCommission(long refEmployeeId, EmployeeFuncInfoModel funcModel,
                                                                 EmployeeCommissionInfoModel employee) {
        // A null employee gives an empty list and no commission at all.
        List<OrderCommissionModel> list = new ArrayList<>();
        if (employee == null) {
            return list;
        }
        // The function id comes from funcModel when one is given, else from the employee's own.
        long funcId = funcModel != null ? funcModel.getFuncId() : employee.getFuncId();
        List<CommissionStrategyInfoModel> strategies = employee.selectStrategyList;
        // A null or empty strategy list still yields exactly one commission, with strategy id 0.
        // Three strategies yield three commissions that share the function, employee and referring
        // employee.
        if (strategies == null || strategies.isEmpty()) {
            list.add(commission(0, funcId, employee.getEmployeeId(), refEmployeeId));
        } else {
            for (CommissionStrategyInfoModel strategy : strategies) {
                list.add(commission(strategy.getRowId(), funcId, employee.getEmployeeId(), refEmployeeId));
            }
        }
        return list;
    }

    private static OrderCommissionModel commission(long strategyId, long funcId, long employeeId, long refEmployeeId) {
        OrderCommissionModel model = new OrderCommissionModel();
        model.setStrategyId(strategyId);
        model.setFuncId(funcId);
        model.setEmployeeId(employeeId);
        model.setRefEmployeeId(refEmployeeId);
        return model;
    }

    /**
     * A goods as a new line of a wholesale order: one piece at its wholesale price, with its
     * units, shelf life and tax rate.
     */
    public static WholesaleOrderProductModel copyWholesaleOrderProductModelByProduct(ProductModel productModel) {
        // productModel is read without a null check, so it must not be null.
        WholesaleOrderProductModel model = new WholesaleOrderProductModel();
        model.setProductModel(productModel);
        model.setGoodsId(productModel.getGoodsId());
        model.setGoodsName(productModel.getGoodsName());
        model.setBarCode(productModel.getBarCode());
        // Null text fields from the product become "", so the line never carries null for the
        // producer, remark, member prices, units or shelf-life flag.
        model.setProducer(productModel.getProducer() == null ? "" : productModel.getProducer());
        model.setRemark(productModel.getGoodsDesc() == null ? "" : productModel.getGoodsDesc());
        model.setMemberPrices(productModel.getMemberPrices() == null ? "" : productModel.getMemberPrices());
        // BigDecimal.valueOf(double) goes through Double.toString, so a price of 0.1 becomes
        // exactly 0.1, not its binary expansion.
        model.setCostPrice(BigDecimal.valueOf(productModel.getCostPrice()));
        model.setSellPrice(BigDecimal.valueOf(productModel.getPrice()));
        model.setWholesalePrice(BigDecimal.valueOf(productModel.getWholesalePrice()));
        // A new line starts at one piece, so the sell total equals the single price.
        model.setGoodsCount(BigDecimal.ONE);
        model.setSellPriceTotal(BigDecimal.valueOf(productModel.getPrice()));
        model.setStockUnit(productModel.getStockUnit() == null ? "" : productModel.getStockUnit());
        model.setStockUnitName(productModel.getStockUnitMainLanguage());
        model.setWholesaleUnit(productModel.getGoodsPurchaseUnit() == null ? "" : productModel.getGoodsPurchaseUnit());
        // The scale between the stock unit and the purchase unit is copied as it is from the
        // goods.
        model.setUnitConvertScale(BigDecimal.valueOf(productModel.getGoodsConvertScale()));
        model.setIsShelfLife(productModel.getIsShelfLife() == null ? "" : productModel.getIsShelfLife());
        model.setShelfLife(BigDecimal.valueOf(productModel.getShelfLife()));
        model.setTaxRate(BigDecimal.valueOf(productModel.getTaxRate()));
        return model;
    }
}
