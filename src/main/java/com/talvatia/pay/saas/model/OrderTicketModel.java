/*
 * Groups an order's print ticket records and builds a text summary for each record. infoStr builds
 * the summary once and caches it: print time, the sending cashier when fromId is positive, then a
 * separator and one line per product. Each product line carries localized marks for deleted and
 * package items, the product name and "X" with its count.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderTicketModel {
    public String orderNo;
    public String thirdOrderNo;
    public OrderModel orderModel;
    public List<OrderTicketInfoModel> list = new ArrayList<>();

    public static class OrderTicketInfoModel {
        public DBTicketModel dbTicketModel;
        public List<OrderProductModel> orderProductList;
        /**
         * Null means not yet built; once built, the text is not rebuilt if dbTicketModel or
         * orderProductList change afterwards.
         */
        private String infoStr = null;
        public boolean actionPrint = false;

        public String infoStr(){
            if(infoStr == null){
                StringBuffer buffer = new StringBuffer();
                // dbTicketModel must be set before the first call, since its system time starts
                // the text.
                buffer.append(I18nUtils.getString(R.string.fa_qi_da_yin_shi_jian_b) + StringHelp.formatDateSDF10(dbTicketModel.getSystemTime()));
                if(dbTicketModel.getFromId()>0){
                    buffer.append(I18nUtils.getString(R.string.nfa_qi_fang_shou_yin_ji_b) + dbTicketModel.getFromAppSn());
                }
                if(orderProductList != null && !orderProductList.isEmpty()){
                    buffer.append("\n---------------------\n");
                    int i=0;
                    for(OrderProductModel orderProductModel : orderProductList){
                        buffer.append((orderProductModel.isDelete()?I18nUtils.getString(R.string.tui_4):"")
                                // 套餐商品
                                +(orderProductModel.isPckProduct() ? I18nUtils.getString(R.string.tao):"")
                                +orderProductModel.getProductSpecNameMainLanguage()).append("     ")
                                .append("X" + StringHelp.formatDoubleCount(orderProductModel.getGoodsNumber()));
                        // A newline goes between product lines but not after the last one.
                        if(++i < orderProductList.size()){
                            buffer.append("\n");
                        }
                    }
                }else {
                    buffer.append("");
                }
                infoStr = buffer.toString();
            }
            return infoStr;
        }
    }
}
