/*
 * Holds one meal reservation as a serializable Lombok bean with generated accessors. It adds
 * display helpers that turn coded fields into localized text through I18nUtils, and one that joins
 * the address parts into a single line.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class MealAssistReserveInfo implements Serializable {

    private String orderNo;
    private String name;
    private String idCard;
    private String period;
    private String mealType;
    private String county;
    private String street;
    private String community;
    private long amt;
    private long subsidyAmt;
    private long orgLetAmt;
    private long deliveryAmt;
    private long realPayAmt;
    private String phone;
    private String orgId;
    private String orgName;
    private String address;
    private String mealDate;

    private List<MealAssistReserveGoodsInfo> goodsList;

    /**
     * Only the codes "01" and "03" get their own strings; any other value, null included, since
     * equals is called on the literal, falls through to the wu_can string.
     */
    public String getPeriodStr(){
        if("01".equals(period)){
            return I18nUtils.getString(R.string.zao_can);
        }else if("03".equals(period)){
            return I18nUtils.getString(R.string.wan_can);
        }else {
            return I18nUtils.getString(R.string.wu_can);
        }
    }

    /**
     * Only "1" and "3" are matched explicitly, so an unknown or null mealType shows the tang_shi
     * string.
     */
    public String getMealTypeStr(){
        if("1".equals(mealType)){
            return I18nUtils.getString(R.string.song_can);
        }else if("3".equals(mealType)){
            return I18nUtils.getString(R.string.zi_ti);
        }else{
            return I18nUtils.getString(R.string.tang_shi);
        }
    }

    /**
     * Joins county, street, community and address in that order with no separator, skipping null
     * or empty parts; for example county "A", a null street and address "B" give "AB".
     */
    public String getAllAddress(){
        StringBuilder builder = new StringBuilder();
        if(!TextUtils.isEmpty(county)){
            builder.append(county);
        }
        if(!TextUtils.isEmpty(street)){
            builder.append(street);
        }
        if(!TextUtils.isEmpty(community)){
            builder.append(community);
        }
        if(!TextUtils.isEmpty(address)){
            builder.append(address);
        }
        // When every part was empty, "--" is returned instead of an empty string.
        if(TextUtils.isEmpty(builder)){
            return "--";
        }
        return builder.toString();
    }

    @Data
    public static class MealAssistReserveGoodsInfo {
        private String type;
        private String name;
        private long price;
        private String num;
        private long subtotal;

        /**
         * Only type "2" maps to tao_can_2; every other value, null included, maps to cai_pin.
         */
        public String getTypeStr(){
            if("2".equals(type)){
                return I18nUtils.getString(R.string.tao_can_2);
            }else {
                return I18nUtils.getString(R.string.cai_pin);
            }
        }
    }
}
