/*
 * Represents one order line on the offline host. A line may be a plain dish, a set meal that holds
 * its items in packageDetailList, or a special line told apart by detailType. The unit price runs
 * from the original price through the member and promotion prices to the cashier price. The two
 * subtotal getters multiply a unit price by goodsNumber with half-up rounding. withTaxIfno turns a
 * line into a new-style tax line, and addVersion marks each change. The is-methods compare string
 * codes, so null or unknown codes give false.
 */
package com.talvatia.pay.server.model;

import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.model.BaseModel;
import com.talvatia.pay.saas.model.BillProductData;
import com.talvatia.pay.saas.model.OrderTaxInfoModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 离线主机保存的订单商品（菜品）。金额单位为分。
 * isPackageGoods："0" 普通商品（specList），"1" 套餐（packageDetailList），"2" 套餐内商品（pkgSpecList）。
 * detailType 标识特殊商品（最低消费、服务费、税费、押金...）。
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class MealOrderProductModel extends BaseModel {
    /**
     * Codes for special lines. The detailType checks below, except isSurchargeProduct, each
     * compare against one of these.
     */
    public static final String DETAIL_TYPE_MIN_COST = "CUS_MINCOST";
    public static final String DETAIL_TYPE_SERVICE_FEE = "CUS_SERFEE";
    public static final String DETAIL_TYPE_TAX_FEE = "CUS_TAXFEE";
    public static final String DETAIL_TYPE_NEW_TAX_FEE = "CUS_NEW_TAXFEE";
    public static final String DETAIL_TYPE_DEPOSIT = "CUS_DEPOSIT";
    public static final String DETAIL_TYPE_SERVICE_TIP = "GOODS_SERVICE_TIP";
    public static final String DETAIL_TYPE_STANDARD = "STANDARD_GOODS";

    /**
     * 数据库行号，还原备份时清零
     */
    private long tableId;
    private long detailNo;
    private String thirdDetailNo;
    private String thirdOrderNo;
    private long goodsId;
    private String goodsName;
    private String goodsUnit;
    private String stockZhUnit;
    private double goodsNumber;
    /**
     * 原价
     */
    private long goodsPrice;
    /**
     * 会员价
     */
    private long goodsMemberPrice;
    /**
     * 促销后单价
     */
    private long goodsDisPrice;
    /**
     * 收银优惠后单价
     */
    private long cashierDisPrice;
    /**
     * 收银折扣，100 为不打折
     */
    private double goodsCashierDiscount = 100;
    private long goodsPayAmt;
    private long promotionId;
    private String goodsPromotionWay;
    private String calcModel;
    private String detailType;
    private String detailModel;
    /**
     * 菜品状态："0" 未下单，"1" 已下单，"2" 已退菜
     */
    private String dishState;
    private String isDishConfirm;
    private String dishHasFinish;
    private String dishPayState;
    /**
     * 菜品打印状态："1" 已打印
     */
    private String dishPrintState;
    private String dishCashierId;
    private String dishCrtTm;
    private String dishUserMemo;
    private String dishCashierMemo;
    /**
     * Defaults to "0", so a line built without this field is a plain item and isPackage gives
     * false.
     */
    private String isPackageGoods = "0";
    private String isWeighGoods;
    /**
     * 打折不参与标识：0=打折；1=不打折
     */
    private String isFixedPriceGoods;
    private String printSerialNo;
    private long prePackageedAmt;
    /**
     * 税费商品关联的税种（新版税费）
     */
    private String involvedTaxRateStr;
    /**
     * 套餐内商品：每份套餐的数量、份数、加价
     */
    private double packageNumber;
    private double pkgGoodsCopies;
    private long pkgGoodsExtraPrice;
    private List<MealOrderSpecModel> specList;
    private List<MealOrderSpecModel> optionSpecList;
    private List<MealOrderSpecModel> pkgSpecList;
    /**
     * Starts empty rather than null, unlike pkgOptionGoodsList and the three spec lists.
     */
    private List<MealOrderProductModel> packageDetailList = new ArrayList<>();
    private List<MealOrderProductModel> pkgOptionGoodsList;
    /**
     * 分单信息
     */
    private List<BillProductData> billItemList;
    /**
     * 本条数据的修改版本与修改时间
     */
    private long version;
    private String recUpdTm;

    /**
     * 修改后版本加一，并记录修改时间。
     */
    public void addVersion(String updTm) {
        // The version grows by one on each call, and the time string is stored as passed.
        version++;
        recUpdTm = updTm;
    }

    /**
     * 收银优惠后小计：收银单价 x 数量
     */
    public long getTotalCashierAmt() {
        // The subtotal is cashier unit price times quantity; 1250 fen for 1.5 portions gives 1875.
        return lineAmt(cashierDisPrice, goodsNumber);
    }

    /**
     * 促销后（收银优惠前）小计：促销单价 x 数量
     */
    public long getTotalDisAmt() {
        return lineAmt(goodsDisPrice, goodsNumber);
    }

    /**
     * 单价 x 数量，四舍五入到分
     */
    private static long lineAmt(long price, double number) {
        // BigDecimal.valueOf takes the double's shortest decimal form, so quantities like 0.5
        // multiply without binary error. For example, 333 x 0.5 = 166.5 rounds half up to 167, and
        // -166.5 rounds to -167.
        return BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(number))
                .setScale(0, RoundingMode.HALF_UP).longValue();
    }

    /**
     * 用税费信息填写新版税费商品，税种编号记入 involvedTaxRateStr。
     */
    public void withTaxIfno(OrderTaxInfoModel tax) {
        // A null tax throws a NullPointerException at the first getter. Every price field takes
        // the tax amount and the quantity becomes 1, so both subtotal getters return that tax
        // amount.
        detailType = DETAIL_TYPE_NEW_TAX_FEE;
        involvedTaxRateStr = String.valueOf(tax.getTaxTypeId());
        goodsName = tax.getTaxTypeName();
        goodsNumber = 1;
        goodsPrice = tax.getTaxAmount();
        goodsMemberPrice = tax.getTaxAmount();
        goodsDisPrice = tax.getTaxAmount();
        cashierDisPrice = tax.getTaxAmount();
        goodsPayAmt = tax.getTaxAmount();
        // Restores the no-discount rate of 100, matching cashierDisPrice being equal to
        // goodsPrice.
        goodsCashierDiscount = 100;
    }

    /**
     * Only a returned dish ("2") counts. Not ordered ("0"), ordered ("1") and null all give false.
     */
    public boolean isDelete() {
        return "2".equals(dishState);
    }

    /**
     * Only "1" is a set meal. An item inside a set ("2") gives false here.
     */
    public boolean isPackage() {
        return "1".equals(isPackageGoods);
    }

    public boolean isMinFeeProduct() {
        return DETAIL_TYPE_MIN_COST.equals(detailType);
    }

    public boolean isServiceFeeProduct() {
        return DETAIL_TYPE_SERVICE_FEE.equals(detailType);
    }

    public boolean isTaxFeeProduct() {
        return DETAIL_TYPE_TAX_FEE.equals(detailType);
    }

    public boolean isTaxNewFeeProduct() {
        return DETAIL_TYPE_NEW_TAX_FEE.equals(detailType);
    }

    public boolean isDepositProduct() {
        return DETAIL_TYPE_DEPOSIT.equals(detailType);
    }

    public boolean isServiceTip() {
        return DETAIL_TYPE_SERVICE_TIP.equals(detailType);
    }

    /**
     * Unlike the other detailType checks, this one tests membership in an outside set, with a null
     * guard first.
     */
    public boolean isSurchargeProduct() {
        return detailType != null && ProductConst.ALL_PRODUCT_GOODS_SURCHARGE.contains(detailType);
    }

    /**
     * 桌位级商品（餐标），开台后按就餐时长限时
     */
    public boolean isTableLevel() {
        return DETAIL_TYPE_STANDARD.equals(detailType);
    }
}
