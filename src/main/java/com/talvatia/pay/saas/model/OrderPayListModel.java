/*
 * Builds payment display rows from payments or group payments, using a copy of DataManager's pay
 * type map. Entries whose configured pay type has a discount are merged into one coupon row per
 * type that sums their amounts; other entries get a row of their own. Rows come out in order of
 * first appearance.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A display row: either a merged coupon row holding its payments in payList or groupPayList, or a
 * single payment held in mainPayModel.
 */
public class OrderPayListModel {
    // 支付类型
    public String payType;
    // 支付名称
    public String payName;
    // 是否是券列表
    public boolean isCoupon;
    // 显示使用数量的总金额
    public long totalAmt = 0;
    // 券列表中的支付数据
    public List<OrderPayModel> payList = new ArrayList<>(5);

    public OrderPayModel mainPayModel;

    public List<GroupPayModel> groupPayList = new ArrayList<>(5);

    /**
     * Always marks the row as a coupon and takes its name from the cashier discount name, which
     * discount rows then replace with the configured name.
     */
    public OrderPayListModel(GroupPayModel groupPayModel){
        isCoupon = true;
        payType = groupPayModel.getGroupPayType();
        payName = groupPayModel.getCashierDiscountName();
    }

    /**
     * Keeps the given payment as mainPayModel; payList and totalAmt are filled only by
     * parsePayListData for discount types.
     */
    public OrderPayListModel(boolean isCoupon, OrderPayModel orderPayModel){
        this.isCoupon = isCoupon;
        this.mainPayModel = orderPayModel;
        payType = orderPayModel.getPayType();
        this.payName = orderPayModel.getPayName();
    }

    public static List<OrderPayListModel> parsePayListData(Collection<OrderPayModel> orderPayList){
        Map<String, PayTypeModel> payTypeModelMap = new HashMap<>(DataManager.getInstance().getPayTypeModelMap());

        LinkedHashMap<String, OrderPayListModel> orderPayListModelLinkedHashMap = new LinkedHashMap<>(orderPayList.size());
        // 处理原始数据
        for(OrderPayModel orderPayModel : orderPayList){
            PayTypeModel payTypeModel = payTypeModelMap.get(orderPayModel.getPayType());
            boolean payListType = false;
            if(payTypeModel != null && payTypeModel.hasDiscount()){
                payListType = true;
            }
            if(payListType){
                // Discount rows are keyed by pay type, so every payment of that type joins the
                // first row created for it; that row's mainPayModel is the first such payment.
                OrderPayListModel orderPayListModel = orderPayListModelLinkedHashMap.get(orderPayModel.getPayType());
                if(orderPayListModel == null){
                    orderPayListModel = new OrderPayListModel(true, orderPayModel);
                    orderPayListModelLinkedHashMap.put(orderPayModel.getPayType(), orderPayListModel);
                    orderPayListModel.payName = payTypeModel.getPayName();
                }
                orderPayListModel.payList.add(orderPayModel);
                orderPayListModel.totalAmt += orderPayModel.getPayAmt();
            }else {
                // Keyed by paySsn, so each payment gets its own row with an empty payList and
                // totalAmt 0; a later payment with the same paySsn replaces the earlier row.
                orderPayListModelLinkedHashMap.put(orderPayModel.getPaySsn(), new OrderPayListModel(false, orderPayModel));
            }
        }
        return new ArrayList<>(orderPayListModelLinkedHashMap.values());
    }

    public static List<OrderPayListModel> parseGroupListData(Collection<GroupPayModel> groupPayList){
        Map<String, PayTypeModel> payTypeModelMap = new HashMap<>(DataManager.getInstance().getPayTypeModelMap());

        LinkedHashMap<String, OrderPayListModel> orderPayListModelLinkedHashMap = new LinkedHashMap<>(groupPayList.size());
        // 处理原始数据
        for(GroupPayModel groupPayModel : groupPayList){
            PayTypeModel payTypeModel = payTypeModelMap.get(groupPayModel.getGroupPayType());
            boolean payListType = false;
            if(payTypeModel != null && payTypeModel.hasDiscount()){
                payListType = true;
            }
            if(payListType){
                // Example: two group payments of a discount type worth 300 and 200 become one row
                // with totalAmt 500 and both entries in groupPayList.
                OrderPayListModel orderPayListModel = orderPayListModelLinkedHashMap.get(payTypeModel.getPayType());
                if(orderPayListModel == null){
                    orderPayListModel = new OrderPayListModel(groupPayModel);
                    orderPayListModel.payName = payTypeModel.getPayName();
                    orderPayListModelLinkedHashMap.put(payTypeModel.getPayType(), orderPayListModel);
                }
                orderPayListModel.groupPayList.add(groupPayModel);
                orderPayListModel.totalAmt += groupPayModel.getCashierDiscountAmt();
            }else {
                // Keyed by group pay type, so a later group payment of the same type replaces this
                // row instead of adding to it.
                OrderPayListModel orderPayListModel = new OrderPayListModel(groupPayModel);
                orderPayListModel.groupPayList.add(groupPayModel);
                orderPayListModel.totalAmt += groupPayModel.getCashierDiscountAmt();
                orderPayListModelLinkedHashMap.put(groupPayModel.getGroupPayType(), orderPayListModel);
            }
        }
        return new ArrayList<>(orderPayListModelLinkedHashMap.values());
    }
}
