package com.talvatia.pay.saas.constants;

import java.util.Arrays;
import java.util.List;

/**
 * App-wide codes that are not settings.
 */
public class AppConst {

    /**
     * Text printed under a group-buy (takeaway platform) meal code.
     */
    public static final String GROUP_PRINT_PROMOT = "*** Please show this code to pick up ***";

    /**
     * Cashier discount names of the Philippine senior citizen / PWD / NAAC discounts (they keep
     * their own names on receipts and readings).
     */
    public static final List<String> SC_DISCOUNT_LIST = Arrays.asList("SC DISCOUNT", "PWD DISCOUNT", "SP DISCOUNT", "NA DISCOUNT");

    /**
     * Business models (busiModel / busiModelType codes): "1" light meal (fast food), "2" table
     * service (Chinese dinner), "3" bar, "4" canteen, "5" retail, "6" gas station, "7" other light
     * meal, "8" beauty, "9" fresh food, "10" tea and drinks, "11" gas station (new).
     */
    public static class BusiModel {
        /**
         * Models served by the table-service screens.
         */
        public static final List<String> DESK_BUSI_LIST = Arrays.asList("2", "3");
        /**
         * Light-meal variants shown as "1" (light meal).
         */
        public static final List<String> OTHERLIGHT_BUSI_LIST = Arrays.asList("7");
        /**
         * Models the catering app offers.
         */
        public static final List<String> MXAI_SUPPORT_LIST = Arrays.asList("1", "2", "3", "4", "7", "10");
        /**
         * Models the retail app offers.
         */
        public static final List<String> RETAIL_SUPPORT_LIST = Arrays.asList("5", "6", "8", "9", "11");
    }

    /**
     * Action types of the cashier-select dialog.
     */
    public static class SelectCashierType {
        /**
         * Action types for which the chosen cashier must always enter a password (3: the cashier
         * takes over the shift).
         */
        public static final List<Integer> InputPwdList = Arrays.asList(3);
    }

    /**
     * Result codes of the app's own HTTP answers (the LAN server's ResultCode extends it).
     */
    public interface FyHttpCode {
    }

    /**
     * Marker of the label-print product screens.
     */
    public interface LabelPrintProperty {
    }

    /**
     * Marker of the cart fragments of the shop-cart scenes.
     */
    public interface ShopCartScenes {
    }

    /**
     * Marker of the adapters that show a product-type (group) layer.
     */
    public interface ProductTypeLayer {
    }
}
