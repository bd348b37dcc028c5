package com.talvatia.pay.saas.jarmodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * Senior citizen / PWD discount data of an order (Philippines): the number of diners and the
 * diners who claimed the discount.
 */
@Data
public class OldWeakInfoModel implements Serializable {
    private long guestCount;
    private List<OldWeakUserInfoModel> userInfoList = new ArrayList<>();
    /** The discount data is kept but not applied. */
    private boolean disable;

    public int getUserInfoCount() {
        return userInfoList == null ? 0 : userInfoList.size();
    }

    /**
     * One diner. dinerType "00" SC (senior citizen), "01" PWD, "02" SP (solo parent), "03" NA.
     */
    @Data
    public static class OldWeakUserInfoModel implements Serializable {
        private String dinerType;
        private String dinerName;
        private String idNumber;
        private String tinNumber;
        private String childName;
        private String childBirth;
        /**
         * The discount rate this diner gets.
         */
        private double disRate;
        /**
         * Selection in the edit list only.
         */
        private transient boolean selected;

        /**
         * The short name of dinerType: SC, PWD, SP or NA; "" for any other code.
         */
        public String getDinerTypeStr() {
            if ("00".equals(dinerType)) {
                return "SC";
            } else if ("01".equals(dinerType)) {
                return "PWD";
            } else if ("02".equals(dinerType)) {
                return "SP";
            } else if ("03".equals(dinerType)) {
                return "NA";
            }
            return "";
        }
    }
}
