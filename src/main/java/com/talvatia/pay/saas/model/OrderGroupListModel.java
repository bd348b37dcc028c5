/*
 * Flattens group payment discount info into display rows: one header row per group pay type, each
 * followed by one row per detail. Header rows collect their details, the summed discount, the
 * coupon count and an icon; detail rows carry only payDetail, so a row's kind is told by whether
 * payDetail is set. The pay-type names come from DataManager's pay type map when it has an entry.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.utils.AppResourceUtils;
import com.talvatia.saas.order.client.data.GroupPayDetail;
import com.talvatia.saas.order.client.data.GroupPayDisInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class OrderGroupListModel extends BaseModel {

    public String payType;
    public String payName;
    public long totalDisAmt = 0;

    public int couponCount = 0;
    public int icon = 0;
    public List<GroupPayDetail> list = new ArrayList<>();

    public GroupPayDetail payDetail;

    public static void parseData(List<GroupPayDisInfo> groupPayDisInfoList,
                                 List<OrderGroupListModel> rows){
        // The rows list is cleared first, so the output replaces earlier contents even when the
        // input is null or empty.
        rows.clear();
        if(groupPayDisInfoList == null || groupPayDisInfoList.isEmpty()){
            return;
        }
        LinkedHashMap<String, OrderGroupListModel> groupMap = new LinkedHashMap<>(groupPayDisInfoList.size());
        for(GroupPayDisInfo groupPayDisInfo : groupPayDisInfoList){
            // Entries sharing a group pay type merge into one header, kept in order of first
            // appearance.
            OrderGroupListModel model = groupMap.get(groupPayDisInfo.getGroupPayType());
            if(model == null){
                model = new OrderGroupListModel();
                model.payType = groupPayDisInfo.getGroupPayType();
                model.payName = groupPayDisInfo.getGroupPayName();
                // A configured pay type name overrides the name from the discount info.
                PayTypeModel payTypeModel = DataManager.getInstance().getPayTypeModelMap().get(groupPayDisInfo.getGroupPayType());
                if(payTypeModel != null){
                    model.payName = payTypeModel.getPayName();
                }
                groupMap.put(groupPayDisInfo.getGroupPayType(), model);
            }
            model.list.addAll(groupPayDisInfo.getGroupPayDetailList());
            model.totalDisAmt+= groupPayDisInfo.getTotalDisAmt();
        }

        for(OrderGroupListModel model :groupMap.values()){
            rows.add(model);
            for(GroupPayDetail groupPayDetail: model.list){
                // The icon is looked up detail by detail until one lookup returns nonzero.
                if(model.icon == 0){
                    model.icon = AppResourceUtils.getCouponIcon(groupPayDetail.getGroupPayChannel());
                }
                model.couponCount += groupPayDetail.getCashierDiscountNum();
                // Face value is added to the header total only for details with dish group type
                // "2", a positive goodsId, couponNo <= 0 and cashier discount amount <= 0.
                if("2".equals(groupPayDetail.getDishGroupType())
                        && groupPayDetail.getGoodsId() > 0
                        && groupPayDetail.getCouponNo() <= 0
                        && groupPayDetail.getCashierDiscountAmt() <=0 ){
                    model.totalDisAmt += groupPayDetail.getFaceValue();
                }
                OrderGroupListModel detailModel = new OrderGroupListModel();
                detailModel.payDetail = groupPayDetail;
                rows.add(detailModel);
            }
        }

    }
}
