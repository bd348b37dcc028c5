/*
 * Data for a printed wine-storage ticket: the ticket header, operator, customer, time and count
 * fields, plus a list of Wine lines, each with a product name, taken and remaining counts, and a
 * unit. Counts and times are kept as display strings. Every string field defaults to "" and the
 * list starts empty, so a field left unset prints as empty text.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 取酒小票
 **/
public class PrintTakeWineModel extends BaseModel {

    public String ticketName = "";
    public String opertarName = "";
    public String loginId = "";
    public String keepPosition = "";
    public String phone = "";
    public String countryCode = "";//手机区号
    public String keepTime = "";
    public String takeTime = "";
    public String overTime = "";
    public String printerTime = "";
    public String totalCount = "";
    public String shopName = "";
    public String customerName = "";
    public String remark = "";//备注
    public boolean isLatePlay = false;//是否是迟到
    public boolean isKeepWine = true;//是否是存酒

    public List<Wine> list = new ArrayList<>();

    /**
     * Logs only a few key fields and the number of wine lines, not the lines themselves.
     */
    @Override
    public String toString() {
        return "PrintTakeWineModel{" +
                "ticketName='" + ticketName + '\'' +
                ", loginId='" + loginId + '\'' +
                ", phone='" + phone + '\'' +
                ", totalCount='" + totalCount + '\'' +
                ", list.size=" + list.size() +
                '}';
    }

    public static class Wine {
        public String productName = "";//商品名称
        public String takeCount = "";//取酒数量
        public String residueCount = "";//剩余数量
        public String unint = "";//单位
        public long goodsId;

        /**
         * Prints as goodsId=productName, for example 12=Red.
         */
        @Override
        public String toString() {
            return goodsId + "=" + productName;
        }
    }


}
