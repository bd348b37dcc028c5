package com.talvatia.pay.saas.utils;

import android.graphics.Color;
import android.text.TextUtils;

import com.talvatia.pay.baselibrary.LanguageUtils;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.ShiftItemDataModel;
import com.talvatia.pay.saas.model.ShiftSingleItemViewModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the rows of the shift overview cards (drawn by ShiftChangeItemOverview). A card is a list
 * of rows: a centred title with rules on both sides, a large amount, gap lines, section rows
 * (label and total), a grey header row and one row per ShiftItemDataModel (name, count, amount;
 * name and amount when it has no count). A data row with an arrow is followed by its subCount sub
 * rows, hidden until the arrow is tapped. Checkbox and notice texts hang off the row they follow.
 */
public class ShiftSingleItemHelper {

    private static final float TITLE_SIZE = 14f;
    private static final float AMOUNT_SIZE = 22f;
    private static final float TEXT_SIZE = 12f;
    private static final float SMALL_SIZE = 10f;

    private static final ShiftSingleItemHelper INSTANCE = new ShiftSingleItemHelper();

    private ShiftSingleItemHelper() {
    }

    public static ShiftSingleItemHelper getInstance() {
        return INSTANCE;
    }

    // ------------------------------------------------------------------ cards

    /**
     * Income card: platform pay total and its pay types, other pay total and its pay types (with
     * their sub types), the deposits taken, the "count credit as income" checkbox (only when credit
     * payments exist) and a notice of repeated payments.
     */
    public ArrayList<ShiftSingleItemViewModel> createIncomeDetailItem(String talvatiaPayAmt, ArrayList<ShiftItemDataModel> electronicItemList,
                                                                      String extraPayAmt, ArrayList<ShiftItemDataModel> extraPayItemList,
                                                                      boolean isShowOffPay, boolean creditFlag, long cashPledgeAmt, long repeatAmt) {
        ArrayList<ShiftSingleItemViewModel> list = new ArrayList<>();
        list.add(title(I18nUtils.getString(R.string.shou_ru_tong_ji)));
        list.add(section(I18nUtils.getString(R.string.ping_tai_shou_kuan), talvatiaPayAmt));
        addTable(list, electronicItemList);
        list.add(gapLine());
        list.add(section(I18nUtils.getString(R.string.qi_ta_shou_kuan), extraPayAmt));
        addTable(list, extraPayItemList);
        if (cashPledgeAmt != 0) {
            list.add(row(new ShiftItemDataModel(I18nUtils.getString(R.string.ya_jin), StringHelp.formatMoneyFen(cashPledgeAmt))));
        }
        ShiftSingleItemViewModel last = list.get(list.size() - 1);
        if (isShowOffPay) {
            ShiftSingleItemViewModel box = text(I18nUtils.getString(R.string.gua_zhang_ji_ru_shou_ru), TEXT_SIZE, Color.BLACK, TicketAlign.LEFT, false);
            box.isBoxChecked = creditFlag;
            last.isAddBox = true;
            last.extraChild = box;
        }
        if (repeatAmt > 0) {
            ShiftSingleItemViewModel notice = text(I18nUtils.getString(R.string.chong_fu_zhi_fu) + " " + StringHelp.formatSymbolMoneyFen(repeatAmt),
                    TEXT_SIZE, Color.RED, TicketAlign.LEFT, false);
            notice.hasClick = true;
            last.isAddNotice = true;
            last.noticeChild = notice;
        }
        return list;
    }

    /**
     * Write-off card: one row per write-off pay type and the balance discount of write-offs.
     */
    public ArrayList<ShiftSingleItemViewModel> createChargeOffPayItem(ArrayList<ShiftItemDataModel> itemList, long balDisAmt) {
        ArrayList<ShiftSingleItemViewModel> list = new ArrayList<>();
        list.add(title(I18nUtils.getString(R.string.tuan_gou_quan_he_xiao)));
        addTable(list, itemList);
        if (balDisAmt != 0) {
            list.add(row(new ShiftItemDataModel(I18nUtils.getString(R.string.you_hui_jin_e), StringHelp.formatMoneyFen(balDisAmt))));
        }
        return list;
    }

    /**
     * Goods discount card: one row per discount.
     */
    public ArrayList<ShiftSingleItemViewModel> createDiscountItem(List<ShiftItemDataModel> itemList) {
        ArrayList<ShiftSingleItemViewModel> list = new ArrayList<>();
        list.add(title(I18nUtils.getString(R.string.cai_pin_you_hui)));
        addTable(list, itemList);
        return list;
    }

    /**
     * Member recharge card: the totals (rechargeItem: amount, count, gift amount), one row per pay
     * method and the card deposits taken.
     */
    public ArrayList<ShiftSingleItemViewModel> createMemberRechargeItem(ShiftItemDataModel rechargeItem, ArrayList<ShiftItemDataModel> itemList, long cashPledge) {
        ArrayList<ShiftSingleItemViewModel> list = new ArrayList<>();
        list.add(title(I18nUtils.getString(R.string.hui_yuan_chong_zhi)));
        list.add(header(new String[]{I18nUtils.getString(R.string.chong_zhi_jin_e), I18nUtils.getString(R.string.bi_shu),
                I18nUtils.getString(R.string.zeng_song)}));
        if (rechargeItem != null) {
            list.add(row(rechargeItem));
        }
        list.add(gapLine());
        addTable(list, itemList);
        if (cashPledge != 0) {
            list.add(row(new ShiftItemDataModel(I18nUtils.getString(R.string.ya_jin), StringHelp.formatMoneyFen(cashPledge))));
        }
        return list;
    }

    /**
     * Times card card: times-card use, times cards sold and the pay methods they were paid with.
     */
    public ArrayList<ShiftSingleItemViewModel> createMemberPayItem(ArrayList<ShiftItemDataModel> consumerItemList, ArrayList<ShiftItemDataModel> payItemList,
                                                                   ArrayList<ShiftItemDataModel> chargeItemList) {
        ArrayList<ShiftSingleItemViewModel> list = new ArrayList<>();
        list.add(title(I18nUtils.getString(R.string.ci_ka_xiao_fei)));
        addTable(list, consumerItemList);
        list.add(gapLine());
        list.add(title(I18nUtils.getString(R.string.ci_ka_gou_mai)));
        addTable(list, payItemList);
        list.add(gapLine());
        list.add(title(I18nUtils.getString(R.string.gou_ka_zhi_fu_fang_shi)));
        addTable(list, chargeItemList);
        return list;
    }

    /**
     * A card of a title, a header row of the given columns and one row per item.
     */
    public ArrayList<ShiftSingleItemViewModel> createCommonItemWithTitle(String title, String[] headers, ArrayList<ShiftItemDataModel> itemList) {
        ArrayList<ShiftSingleItemViewModel> list = new ArrayList<>();
        list.add(title(title));
        list.add(header(headers));
        if (itemList != null) {
            for (ShiftItemDataModel item : itemList) {
                list.add(row(item));
            }
        }
        return list;
    }

    /**
     * Total trade card: the total, the total without member payments, settled and unsettled amounts
     * with their pay types, and a bottom notice of the refunds of earlier days (refundMoney, none
     * when empty).
     */
    public ArrayList<ShiftSingleItemViewModel> createTotalRealAmtItem(String totalAmt, long totalAmtWithoutMember, String refundMoney,
                                                                      String settleAmt, ArrayList<ShiftItemDataModel> settleDetails,
                                                                      String notSettleAmt, ArrayList<ShiftItemDataModel> notSettleDetails) {
        ArrayList<ShiftSingleItemViewModel> list = new ArrayList<>();
        list.add(title(I18nUtils.getString(R.string.zong_jiao_yi_jin_e)));
        list.add(amount(totalAmt));
        list.add(text(I18nUtils.getString(R.string.bu_ji_hui_yuan) + " " + StringHelp.formatSymbolMoneyFen(totalAmtWithoutMember),
                SMALL_SIZE, grey(), TicketAlign.CENTER, false));
        list.add(gapLine());
        list.add(section(I18nUtils.getString(R.string.jie_suan_jin_e), settleAmt));
        addRows(list, settleDetails);
        list.add(gapLine());
        list.add(section(I18nUtils.getString(R.string.dai_jie_suan_jin_e), notSettleAmt));
        addRows(list, notSettleDetails);
        addRefundNotice(list, refundMoney);
        return list;
    }

    /**
     * Business income card: the income, without stored value, stored value paid, income per pay
     * type, write-offs per pay type and the refunds of earlier days (refundMoney, none when empty).
     */
    public ArrayList<ShiftSingleItemViewModel> createBusinessIncomeItem(String totalAmt, String refundMoney, String amtWithoutMember,
                                                                        String memberIncomeAmt, ArrayList<ShiftItemDataModel> orderIncome,
                                                                        ArrayList<ShiftItemDataModel> receivableAmount) {
        ArrayList<ShiftSingleItemViewModel> list = new ArrayList<>();
        list.add(title(I18nUtils.getString(R.string.ying_ye_shou_kuan)));
        list.add(amount(totalAmt));
        list.add(row(new ShiftItemDataModel(I18nUtils.getString(R.string.bu_ji_chu_zhi), amtWithoutMember)));
        list.add(row(new ShiftItemDataModel(I18nUtils.getString(R.string.hui_yuan_chu_zhi), memberIncomeAmt)));
        list.add(gapLine());
        addRows(list, orderIncome);
        if (receivableAmount != null && !receivableAmount.isEmpty()) {
            list.add(gapLine());
            list.add(section(I18nUtils.getString(R.string.ying_shou_kuan_he_xiao), ""));
            addRows(list, receivableAmount);
        }
        addRefundNotice(list, refundMoney);
        return list;
    }

    /**
     * Recharge card: the recharge income, the recharge remark, income, member stored-value income,
     * amount given, and income per pay type.
     */
    public ArrayList<ShiftSingleItemViewModel> createChargeIncomeAmtItem(String rechargeMoney, String remark, String chargeIncomeAmt,
                                                                         String memberChargeIncomeAmt, String chargeGivenAmt,
                                                                         ArrayList<ShiftItemDataModel> chargeIncome) {
        ArrayList<ShiftSingleItemViewModel> list = new ArrayList<>();
        list.add(title(I18nUtils.getString(R.string.chong_zhi_shou_kuan)));
        list.add(amount(rechargeMoney));
        if (!TextUtils.isEmpty(remark)) {
            list.add(text(remark, SMALL_SIZE, grey(), TicketAlign.CENTER, false));
        }
        list.add(row(new ShiftItemDataModel(I18nUtils.getString(R.string.chong_zhi_shou_ru), chargeIncomeAmt)));
        list.add(row(new ShiftItemDataModel(I18nUtils.getString(R.string.hui_yuan_chu_zhi_shou_ru), memberChargeIncomeAmt)));
        list.add(row(new ShiftItemDataModel(I18nUtils.getString(R.string.zeng_song), chargeGivenAmt)));
        list.add(gapLine());
        addRows(list, chargeIncome);
        return list;
    }

    // ------------------------------------------------------------------ rows

    private static int grey() {
        return LanguageUtils.getColor(R.color.gray_60);
    }

    private static ShiftSingleItemViewModel text(String text, float size, int color, TicketAlign align, boolean bold) {
        return new ShiftSingleItemViewModel(text == null ? "" : text, size, color, align, false, bold);
    }

    /**
     * A centred bold title with a rule on each side.
     */
    private static ShiftSingleItemViewModel title(String title) {
        ShiftSingleItemViewModel model = text(title, TITLE_SIZE, Color.BLACK, TicketAlign.CENTER, true);
        model.textDecoration = 1;
        model.isFirstLine = true;
        return model;
    }

    private static ShiftSingleItemViewModel amount(String amount) {
        return text(amount, AMOUNT_SIZE, Color.BLACK, TicketAlign.CENTER, true);
    }

    private static ShiftSingleItemViewModel gapLine() {
        ShiftSingleItemViewModel model = text("", SMALL_SIZE, LanguageUtils.getColor(R.color.gray_10), TicketAlign.LEFT, false);
        model.isGapLine = true;
        return model;
    }

    /**
     * A bold row of a label and its total, on a grey background.
     */
    private static ShiftSingleItemViewModel section(String label, String total) {
        ShiftSingleItemViewModel parent = new ShiftSingleItemViewModel(label, TEXT_SIZE, Color.BLACK, TicketAlign.LEFT, true, true);
        ArrayList<ShiftSingleItemViewModel> children = new ArrayList<>();
        children.add(text(label, TEXT_SIZE, Color.BLACK, TicketAlign.LEFT, true));
        children.add(text(total, TEXT_SIZE, Color.BLACK, TicketAlign.RIGHT, true));
        parent.setChildList(children);
        parent.isDrawBg = true;
        parent.drawBgColor = LanguageUtils.getColor(R.color.gray_5);
        return parent;
    }

    private static ShiftSingleItemViewModel header(String[] columns) {
        ShiftSingleItemViewModel parent = new ShiftSingleItemViewModel("", SMALL_SIZE, grey(), TicketAlign.LEFT, true, false);
        ArrayList<ShiftSingleItemViewModel> children = new ArrayList<>();
        if (columns != null) {
            for (String column : columns) {
                children.add(text(column, SMALL_SIZE, grey(), TicketAlign.LEFT, false));
            }
        }
        parent.setChildList(children);
        return parent;
    }

    /**
     * A data row: name, count (left out when empty) and amount. Sub rows are indented grey and
     * start hidden; a row with an arrow carries its payType and subCount for the tap.
     */
    private static ShiftSingleItemViewModel row(ShiftItemDataModel data) {
        int color = data.isSubItem ? grey() : Color.BLACK;
        ShiftSingleItemViewModel parent = new ShiftSingleItemViewModel(data.startTitle, TEXT_SIZE, color, TicketAlign.LEFT, true, false);
        ArrayList<ShiftSingleItemViewModel> children = new ArrayList<>();
        children.add(text(data.startTitle, TEXT_SIZE, color, TicketAlign.LEFT, false));
        if (!TextUtils.isEmpty(data.centerTitle)) {
            children.add(text(data.centerTitle, TEXT_SIZE, color, TicketAlign.CENTER, false));
        }
        children.add(text(data.endTitle, TEXT_SIZE, color, TicketAlign.RIGHT, false));
        for (ShiftSingleItemViewModel child : children) {
            child.isSub = data.isSubItem;
        }
        parent.setChildList(children);
        parent.isSub = data.isSubItem;
        if (data.isSubItem) {
            parent.printFieldParam.enable = false;
        }
        if (data.isShowArrow) {
            parent.isShowArrow = true;
            parent.payType = data.payType;
            parent.subCount = data.subCount;
            ShiftSingleItemViewModel first = children.get(0);
            first.isShowArrow = true;
            first.payType = data.payType;
        }
        return parent;
    }

    /**
     * A header (name, count, amount) and the rows, when there are any.
     */
    private static void addTable(List<ShiftSingleItemViewModel> list, List<ShiftItemDataModel> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        list.add(header(new String[]{I18nUtils.getString(R.string.ming_cheng), I18nUtils.getString(R.string.bi_shu),
                I18nUtils.getString(R.string.amount)}));
        addRows(list, items);
    }

    private static void addRows(List<ShiftSingleItemViewModel> list, List<ShiftItemDataModel> items) {
        if (items == null) {
            return;
        }
        for (ShiftItemDataModel item : items) {
            list.add(row(item));
        }
    }

    private static void addRefundNotice(List<ShiftSingleItemViewModel> list, String refundMoney) {
        if (TextUtils.isEmpty(refundMoney)) {
            return;
        }
        ShiftSingleItemViewModel notice = text(I18nUtils.getString(R.string.li_shi_tui_kuan) + " " + refundMoney,
                SMALL_SIZE, Color.RED, TicketAlign.CENTER, false);
        notice.isBottomNotice = true;
        notice.hasClick = true;
        notice.isDrawBg = true;
        notice.drawBgColor = LanguageUtils.getColor(R.color.gray_10);
        list.add(notice);
    }
}
