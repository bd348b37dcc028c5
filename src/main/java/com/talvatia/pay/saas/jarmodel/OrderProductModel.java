package com.talvatia.pay.saas.jarmodel;

import com.talvatia.pay.saas.model.LanguageInfoModel;
import com.talvatia.pay.saas.model.OrderSpecModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.server.model.OrderUnionDetailModel;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * One line (dish) of an order. Prices and amounts are in fen: goodsPrice is the unit price,
 * cashierDisPrice the unit price after the cashier's discount (cashierDiscount, a percentage),
 * totalAmt = goodsPrice x goodsNumber, totalDisAmt = cashierDisPrice x goodsNumber and
 * goodsPayAmt what the customer pays for the line after order discounts.
 * <p>
 * dishState "0" is a returned (deleted) dish, "1" a normal one; dishHasFinish "1" a dish the
 * kitchen has finished; dishHasPackage "1" a dish packed to take away. dishWaitTime "" means
 * served at once, "0" waits to be called up by hand (起), other values are minutes to wait (等).
 * detailType marks special lines (fees, deposit, tip, meal standard...), "" for goods. Names
 * have a text per language (…Language maps, see LanguageInfoModel).
 */
@Data
@NoArgsConstructor
public class OrderProductModel implements Serializable, Comparable<OrderProductModel> {
    public static final String DETAIL_TYPE_DEPOSIT = "CUS_DEPOSIT";
    public static final String DETAIL_TYPE_SURCHARGE = "CUS_SURCHARGE";
    public static final String DETAIL_TYPE_SERVICE_FEE = "CUS_SERFEE";
    public static final String DETAIL_TYPE_SERVICE_CHARGE = "CUS_SERVICE_FEE";
    public static final String DETAIL_TYPE_MIN_COST = "CUS_MINCOST";
    public static final String DETAIL_TYPE_TAX_FEE = "CUS_TAXFEE";
    public static final String DETAIL_TYPE_NEW_TAX_FEE = "CUS_NEW_TAXFEE";
    public static final String DETAIL_TYPE_LUNCH_BOX_FEE = "CUS_PACKFEE";
    public static final String DETAIL_TYPE_PACKING_FEE = "CUS_PACKING_FEE";
    public static final String DETAIL_TYPE_PLATFORM_FEE = "CUS_PLATFORM";
    public static final String DETAIL_TYPE_SERVICE_TIP = "GOODS_SERVICE_TIP";
    public static final String DETAIL_TYPE_STANDARD = "STANDARD_GOODS";

    private long detailNo;
    private String thirdDetailNo;
    /** The line's key in print records. */
    private String actionId;
    private long goodsId;
    private String goodsName;
    private Map<String, String> goodsNameLanguage = new HashMap<>();
    private String goodsBarCode;
    private String detailType = "";
    private List<OrderSpecModel> specList = new ArrayList<>();
    private Long specExtraPrice;
    private long goodsExtraPrice;
    private long goodsPrice;
    private long cashierDisPrice;
    private int cashierDiscount = 100;
    private int totalDiscount = 100;
    /** The goods promotion the line was ordered at (0: none); cashierDisPrice holds it. */
    private long promotionId;
    private long goodsMemberPrice;
    private double goodsNumber;
    private long totalAmt;
    private long totalDisAmt;
    private long goodsPayAmt;
    /** What has been refunded of the line (deposit lines: of the deposit). */
    private long goodsTotalRefundAmt;
    private String stockZhUnit;
    private Map<String, String> stockZhUnitLanguage = new HashMap<>();
    private String dishState = "1";
    private String dishHasFinish = "0";
    private String dishHasPackage = "0";
    private String dishPrintState;
    private String dishWaitTime = "";
    private String dishCashierId;
    private String dishCashierMemo = "";
    private String dishUserMemo;
    private String packageDishMemo;
    private String dishCancelReason;
    private String disDiscountReason;
    /** The channel the dish was added from (order channel codes). */
    private String addDishChannel;
    /** "0": the customer has not taken the goods basket yet. */
    private String goodsBasket;
    private boolean isPackage;
    private List<OrderProductModel> packageDetailList = new ArrayList<>();
    private List<OrderUnionDetailModel> unionDetailList = new ArrayList<>();
    private boolean labelPrint;
    /** "1": weighed goods. */
    private String isWeighGoods = "0";
    private boolean weighConfirm = true;
    /** "1": fixed-price goods (no member or order discount). */
    private String isFixedPriceGoods = "0";
    private boolean memberPrice;
    private boolean onlyProductDis;
    private boolean preAmt;
    /** A pre-packaged goods whose packaged amount was discounted. */
    private boolean preDiscountAmt;
    /** The packaged amount of a pre-packaged goods (fen). */
    private long prePackageedAmt;
    /** The tax added on top of the line (fen) and the tax the line is freed of (fen). */
    private long excludedTaxAmount;
    private long freeInTaxAmount;
    /** The pay record (paySsn) that paid this line. */
    private String detailPaySsn;
    private boolean oprByPad;
    /** The dish has to be paid before it is made (pay-first). */
    private boolean befourPay;
    /** The dish is paid. */
    private boolean payDone;

    /** The package this line belongs to, for a dish inside a package. */
    @ToString.Exclude
    public transient OrderProductModel packageProductModel;
    @ToString.Exclude
    public transient ProductModel productModell;
    /** UI selection. */
    public transient boolean select;
    /** Why the line was (not) sent to a label printer. */
    public transient int unBindReason;

    public OrderProductModel(long detailNo, String goodsName) {
        this.detailNo = detailNo;
        this.goodsName = goodsName;
    }

    public boolean isWeighGoods() {
        return "1".equals(isWeighGoods);
    }

    public boolean isFixedPriceGoods() {
        return "1".equals(isFixedPriceGoods);
    }

    public boolean isDelete() {
        return "0".equals(dishState);
    }

    public boolean isPackage() {
        return isPackage;
    }

    /**
     * A dish inside a package.
     */
    public boolean isPckProduct() {
        return packageProductModel != null;
    }

    public boolean isDepositProduct() {
        return DETAIL_TYPE_DEPOSIT.equals(detailType);
    }

    public boolean isSurchargeProduct() {
        return DETAIL_TYPE_SURCHARGE.equals(detailType);
    }

    public boolean isServiceFeeProduct() {
        return DETAIL_TYPE_SERVICE_FEE.equals(detailType) || DETAIL_TYPE_SERVICE_CHARGE.equals(detailType);
    }

    public boolean isLunchBoxFeeProduct() {
        return DETAIL_TYPE_LUNCH_BOX_FEE.equals(detailType) || DETAIL_TYPE_PACKING_FEE.equals(detailType);
    }

    public boolean isStandardProduct() {
        return DETAIL_TYPE_STANDARD.equals(detailType);
    }

    /**
     * A line that is not goods: a fee, a deposit, a tip or the minimum-cost make-up.
     */
    public boolean isFeeProduct() {
        return isDepositProduct() || isSurchargeProduct() || isServiceFeeProduct() || isLunchBoxFeeProduct()
                || DETAIL_TYPE_MIN_COST.equals(detailType) || DETAIL_TYPE_TAX_FEE.equals(detailType)
                || DETAIL_TYPE_NEW_TAX_FEE.equals(detailType) || DETAIL_TYPE_PLATFORM_FEE.equals(detailType)
                || DETAIL_TYPE_SERVICE_TIP.equals(detailType);
    }

    public boolean isFinshStateDish() {
        return "1".equals(dishHasFinish);
    }

    public boolean isDishPackage() {
        return "1".equals(dishHasPackage);
    }

    /**
     * Waits a set time before it is made (printed as 等).
     */
    public boolean isDishWaitTime() {
        return dishWaitTime != null && !dishWaitTime.isEmpty() && !"0".equals(dishWaitTime);
    }

    /**
     * Waits until it is called up by hand (printed as 起).
     */
    public boolean isDisMakeUp() {
        return "0".equals(dishWaitTime);
    }

    /**
     * A weighed line whose weight is not confirmed yet.
     */
    public boolean isWeighNoConfirm() {
        return isWeighGoods() && !weighConfirm;
    }

    /**
     * The cashier gave the line a discount below 100%.
     */
    public boolean isGoodsDiscount() {
        return cashierDiscount > 0 && cashierDiscount < 100;
    }

    /**
     * The count can be changed one by one: not for weighed or amount-priced goods.
     */
    public boolean isCanSelectCount() {
        return !isWeighGoods() && !preAmt;
    }

    /**
     * A goods line with something to make: not returned, a count above 0, and not a fee line.
     */
    public boolean isCanPrint() {
        return !isDelete() && goodsNumber > 0 && !isFeeProduct();
    }

    /**
     * One label per piece (2.5 gives 3); a weighed line gets one label.
     */
    public int getLabelCount() {
        return isWeighGoods() ? 1 : (int) Math.ceil(goodsNumber);
    }

    /**
     * What can still be refunded of the line: goodsPayAmt less what was refunded.
     */
    public long getCanRefundAmt() {
        return goodsPayAmt - goodsTotalRefundAmt;
    }

    /**
     * Recomputes the line totals from the unit prices and the count, rounding half up to the fen:
     * price 1250 x 2.5 gives 3125. goodsPayAmt follows totalDisAmt.
     */
    public void caleTotalGoodsAmt() {
        BigDecimal count = BigDecimal.valueOf(goodsNumber);
        totalAmt = BigDecimal.valueOf(goodsPrice).multiply(count).setScale(0, RoundingMode.HALF_UP).longValue();
        totalDisAmt = BigDecimal.valueOf(cashierDisPrice).multiply(count).setScale(0, RoundingMode.HALF_UP).longValue();
        goodsPayAmt = totalDisAmt;
    }

    /**
     * After a hand edit for a custom ticket: the name shown in the app's language becomes the
     * line's name in every language, so the ticket prints the edited name in any language.
     */
    public void customPrintChangeJson() {
        String name = getGoodsNameMainLanguage();
        goodsName = name;
        if (goodsNameLanguage != null) {
            for (Map.Entry<String, String> entry : goodsNameLanguage.entrySet()) {
                entry.setValue(name);
            }
        }
    }

    public String getGoodsName(Locale locale) {
        return LanguageInfoModel.getText(goodsNameLanguage, locale, goodsName);
    }

    public String getGoodsNameMainLanguage() {
        return LanguageInfoModel.getMainText(goodsNameLanguage, goodsName);
    }

    /**
     * Sets the name for the app's current language.
     */
    public void setGoodsNameMainLanguage(String name) {
        Locale locale = I18nUtils.getCurrentLocale();
        if (locale == null) {
            goodsName = name;
            return;
        }
        if (goodsNameLanguage == null) {
            goodsNameLanguage = new HashMap<>();
        }
        goodsNameLanguage.put(locale.toString(), name);
    }

    /**
     * The name printed on its own line, the specs being printed apart.
     */
    public String getPrintProductName(Locale locale) {
        return getGoodsName(locale);
    }

    /**
     * The name with the specs in brackets, e.g. "Tea(Large,Less ice)"; the name alone without specs.
     */
    public String getProductSpecName(Locale locale) {
        String specNames = getSpecNames(locale);
        String name = getGoodsName(locale);
        if (specNames.isEmpty()) {
            return name;
        }
        return name + "(" + specNames + ")";
    }

    public String getProductSpecNameMainLanguage() {
        return getProductSpecName(I18nUtils.getCurrentLocale());
    }

    /**
     * The specs chosen, merged by detail (see getCountSpecList), joined with ","; a count above 1
     * is written "*n": "Less ice,Pearl*2".
     */
    public String getSpecNames(Locale locale) {
        StringBuilder builder = new StringBuilder();
        for (OrderSpecModel specModel : getCountSpecList()) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(specModel.getSpecDetailDesc(locale));
            if (specModel.count > 1) {
                builder.append("*").append(StringHelp.formatDoubleCount(specModel.count));
            }
        }
        return builder.toString();
    }

    public String getSpecNamesMainLanguage() {
        return getSpecNames(I18nUtils.getCurrentLocale());
    }

    /**
     * specList with repeated details (same spec and detail id) merged into one entry whose count
     * is the sum; entries keep the order of their first appearance. The merged entries are
     * copies, specList is not changed.
     */
    public List<OrderSpecModel> getCountSpecList() {
        LinkedHashMap<String, OrderSpecModel> map = new LinkedHashMap<>();
        if (specList != null) {
            for (OrderSpecModel specModel : specList) {
                String key = specModel.getSpecId() + "_" + specModel.getSpecDetailId();
                OrderSpecModel merged = map.get(key);
                if (merged == null) {
                    merged = new OrderSpecModel();
                    merged.setSpecId(specModel.getSpecId());
                    merged.setSpecName(specModel.getSpecName());
                    merged.setSpecNameLanguage(specModel.getSpecNameLanguage());
                    merged.setSpecDetailId(specModel.getSpecDetailId());
                    merged.setSpecDetailDesc(specModel.getSpecDetailDesc());
                    merged.setSpecDetailDescLanguage(specModel.getSpecDetailDescLanguage());
                    merged.setDetailExtraPrice(specModel.getDetailExtraPrice());
                    merged.setOneSpecPrice(specModel.isOneSpecPrice());
                    merged.count = specModel.count;
                    map.put(key, merged);
                } else {
                    merged.count = merged.count + specModel.count;
                }
            }
        }
        return new ArrayList<>(map.values());
    }

    public String getStockUnitByLocale(Locale locale) {
        return LanguageInfoModel.getText(stockZhUnitLanguage, locale, stockZhUnit);
    }

    public String getStockZhUnitMainLanguage() {
        return LanguageInfoModel.getMainText(stockZhUnitLanguage, stockZhUnit);
    }

    /**
     * Fills the discount engine's item data from this line, as CalcProductModel does from a
     * product: the price before specs is the cashier price less the spec extra price; a line
     * ordered at a goods promotion keeps it and takes none again.
     */
    public void loadItemDisData(ItemDisDetailData itemDisDetailData) {
        if (itemDisDetailData == null) {
            return;
        }
        long specAmt = specExtraPrice == null ? 0 : specExtraPrice;
        itemDisDetailData.setGoodsId(goodsId);
        itemDisDetailData.setGoodsName(goodsName);
        itemDisDetailData.setGoodsPrice(goodsPrice);
        itemDisDetailData.setGoodsMemberPrice(goodsMemberPrice);
        itemDisDetailData.setFixedPriceGoods(isFixedPriceGoods());
        itemDisDetailData.setGoodsType(detailType);
        itemDisDetailData.setItemActivityPrice(cashierDisPrice - specAmt);
        itemDisDetailData.setGoodsDisPrice(cashierDisPrice - specAmt);
        itemDisDetailData.setSpecExtraPrice(specAmt);
        itemDisDetailData.setOriginalSpecPrice(specAmt);
        itemDisDetailData.setGoodsExtraPrice(goodsExtraPrice);
        itemDisDetailData.setPromotionId(promotionId);
        itemDisDetailData.setNotJoinPromotion(promotionId > 0);
        if (isGoodsDiscount()) {
            itemDisDetailData.setDiscounted(true);
            itemDisDetailData.setGoodsCashierDiscount(cashierDiscount);
        }
    }

    /**
     * Lines sort by detailNo, then by thirdDetailNo (a missing one first).
     */
    @Override
    public int compareTo(OrderProductModel other) {
        int result = Long.compare(detailNo, other.detailNo);
        if (result != 0) {
            return result;
        }
        String a = thirdDetailNo == null ? "" : thirdDetailNo;
        String b = other.thirdDetailNo == null ? "" : other.thirdDetailNo;
        return a.compareTo(b);
    }
}
