package com.talvatia.pay.saas.utils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.util.WipeZero;

import java.util.ArrayList;
import java.util.List;

/**
 * The wipe-zero choices of the pay panel for an amount: drop the fen ("03"), drop to half a yuan
 * ("08"), drop to the yuan ("00"), the shop's own method when it is another one, and a typed
 * amount ("09"). Each carries the amount it would wipe.
 */
public class WipeZeroOptionHelper {
    public static final String TYPE_CUSTOM = "09";

    private WipeZeroOptionHelper() {
    }

    public static List<Option> create(long baseAmt, String shopMethod) {
        List<Option> list = new ArrayList<>();
        String[] types = {"03", "08", "00"};
        for (String type : types) {
            list.add(new Option(type, baseAmt - WipeZero.wipe(type, baseAmt), baseAmt));
        }
        if (shopMethod != null && WipeZero.unit(shopMethod) > 0 && !"03".equals(shopMethod)
                && !"08".equals(shopMethod) && !"00".equals(shopMethod)) {
            list.add(new Option(shopMethod, baseAmt - WipeZero.wipe(shopMethod, baseAmt), baseAmt));
        }
        list.add(new Option(TYPE_CUSTOM, 0, baseAmt));
        return list;
    }

    /**
     * One choice: its method (type) and the amount it wipes (negative when it carries up).
     */
    public static class Option {
        public final String type;
        public final long amount;
        private final long baseAmt;

        Option(String type, long amount, long baseAmt) {
            this.type = type;
            this.amount = amount;
            this.baseAmt = baseAmt;
        }

        public boolean isCustom() {
            return TYPE_CUSTOM.equals(type);
        }

        /**
         * A typed amount needs something to wipe; a method needs to change the amount.
         */
        public boolean isEnabled() {
            return isCustom() ? baseAmt > 0 : baseAmt > 0 && amount != 0;
        }

        /**
         * The method's name and, when it wipes something, the amount: "抹零到元 -¥0.34".
         */
        public String getText() {
            if (isCustom() || amount == 0) {
                return getQuickText();
            }
            return getQuickText() + " " + (amount > 0 ? "-" : "+") + StringHelp.formatSymbolMoneyFen(Math.abs(amount));
        }

        public String getQuickText() {
            return I18nUtils.getString(nameRes(type));
        }
    }

    private static int nameRes(String type) {
        switch (type) {
            case "00":
                return R.string.mo_ling_dao_yuan;
            case "01":
                return R.string.si_she_wu_ru_dao_yuan;
            case "02":
                return R.string.jin_wei_dao_yuan;
            case "03":
                return R.string.mo_ling_dao_jiao;
            case "04":
                return R.string.jin_wei_dao_jiao;
            case "05":
                return R.string.si_she_wu_ru_dao_jiao;
            case "06":
                return R.string.bao_liu_dao_shi_yuan;
            case "08":
                return R.string.mo_ling_dao_wu_jiao;
            case "10":
                return R.string.mo_ling_dao_wu_fen;
            case "11":
                return R.string.si_she_wu_ru_dao_bai;
            case "12":
                return R.string.xiang_shang_jin_wei_dao_bai;
            case "13":
                return R.string.xiang_xia_she_wei_dao_bai;
            default:
                return R.string.zi_ding_yi_mo_ling;
        }
    }
}
