/*
 * Holds one product line of a wholesale order as plain fields with accessors, and derives a few
 * values from them. The unitType flag decides which pair of fields is in use: wholesaleUnit with
 * purchaseWholesalePrice, or stockUnit with wholesalePrice. The gross profit and margin methods
 * compare that chosen price with costPrice. setRealWholesalePrice keeps both price fields in step,
 * so unitType and unitConvertScale should be set before calling it. Five count getters return zero
 * in place of null, while the other BigDecimal getters may return null.
 */
package com.talvatia.pay.saas.model;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 商品明细Model
 */
public class WholesaleOrderProductModel {
    /**
     * String fields start as empty strings, so their getters return "" rather than null until a
     * setter stores null; detailsNo and every BigDecimal field have no initializer and start null.
     */
    private String barCode="";              //商品条码
    private String orderNo="";              //订单号
    private String producer="";             //商品产地
    private String articleNumber="";        //货号
    private String remark="";               //商品描述
    private long goodsId;                   //商品id
    private String detailsNo;               //详单号
    private String goodsName="";            //商品名称
    /**
     * Of the BigDecimal fields, only cfmCount, cfmGiftCount, completeCount, completeGiftCount and
     * sourceCount have getters that turn null into zero.
     */
    private BigDecimal goodsCount;          //整单数量
    private BigDecimal cfmCount;            //已确认数量
    private BigDecimal costPrice;           //成本价
    private BigDecimal sellPrice;           //原零售
    private BigDecimal sellPriceTotal;      //总零售
    private BigDecimal wholesalePrice;      //现批发价
    private BigDecimal guidePrice;          //指导价
    private BigDecimal guidePriceTotal;     //指导金额
    private BigDecimal discountRate;        //折扣率
    private String memberPrices="";         //会员价
    private String wholesaleUnit="";        //批次单位
    private BigDecimal cfmGiftCount;        //确认赠送数
    /**
     * Divisor that setRealWholesalePrice uses, in unit type "02", to derive wholesalePrice from
     * the price it is given; it must be non-null and non-zero there.
     */
    private BigDecimal unitConvertScale;    //换算比例
    private BigDecimal purchaseWholesalePrice; //计量批发价
    private String giftProductDate="";      //赠品生产日期
    private BigDecimal shelfLife;           //保质期
    private BigDecimal completeGiftCount;   //已配赠货数量
    private BigDecimal sourceDifferenceAmt; //原差价
    /**
     * Compared against "02" by getRealUnit, getRealWholesalePrice and setRealWholesalePrice; any
     * other value, including the default "" or null, selects the stockUnit and wholesalePrice
     * pair.
     */
    private String unitType="";             //批次计量方式
    private BigDecimal goodsAmt;            //商品金额
    private String productDate="";          //生产日期
    private BigDecimal costPriceTotal;      //总成本金额
    private String isShelfLife="";          //是否有保质期
    private String stockUnit="";            //标准单位
    private BigDecimal noRateGoodsAmt;      //未税金额
    private String batchSsn="";             //商品批号
    private String stockUnitName="";        //标准单位名称
    private BigDecimal sourceCount;         //原进货
    private BigDecimal completeCount;       //已配货数量
    private BigDecimal taxRate;             //税率
    private String giftBatchSsn="";         //赠品批号
    private BigDecimal purchaseSalesDifAmt; //采销差价
    private BigDecimal sourceDifferenceCnt; //原差价1
    private BigDecimal sourceGiftCount;     //原赠送数

    /**
     * Returns wholesaleUnit when unitType is "02", otherwise stockUnit; getRealWholesalePrice
     * switches on the same test, so a unit and a price read together belong to the same mode.
     */
    public String getRealUnit(){
        if ("02".equals(unitType)){
            return getWholesaleUnit();
        }else {
            return getStockUnit();
        }
    }

    //获取真实的批发价
    public BigDecimal getRealWholesalePrice(){
        // The result can be null when the selected field has not been set; the profit methods
        // below treat that as zero.
        if ("02".equals(unitType)){
            return getPurchaseWholesalePrice();
        }else {
            return getWholesalePrice();
        }
    }

    //设置真实的批发价
    public void setRealWholesalePrice(BigDecimal realWholesalePrice){
        // In "02" mode both prices are written: purchaseWholesalePrice takes the value as given,
        // and wholesalePrice gets it divided by unitConvertScale and floored to 6 decimals, e.g.
        // 10 with a scale of 3 stores 3.333333. In any other mode only wholesalePrice changes, and
        // purchaseWholesalePrice keeps its old value.
        if ("02".equals(unitType)){
            this.purchaseWholesalePrice=realWholesalePrice;
            // The division throws ArithmeticException when unitConvertScale is zero and
            // NullPointerException when it or the argument is null; by then purchaseWholesalePrice
            // has already been assigned.
            this.setWholesalePrice(realWholesalePrice.divide(getUnitConvertScale(),6, RoundingMode.FLOOR));
        }else {
            this.wholesalePrice=realWholesalePrice;
        }
    }


    //毛利率
    public BigDecimal getGrossProfitRate(){
        // Returns a percentage: (price − cost) / price, floored to 8 decimals and then multiplied
        // by 100, with a null costPrice counted as 0. For price 10 and cost 7.5 this gives
        // 0.25000000 × 100 = 25.00000000. For price 3 and cost 1, 2/3 floors to 0.66666666, giving
        // 66.66666600. A cost above the price gives a negative rate.
        BigDecimal wp = getRealWholesalePrice();
        // A missing price becomes zero, and the next check turns that into a zero rate.
        if (wp==null){
            wp=new BigDecimal(0);
        }
        //价格小于等于0，则返回0
        if (wp.doubleValue()<=0){
            return BigDecimal.valueOf(0);
        }
        //毛利率=（批发单价-成本价)/批发单价
        return wp.subtract( costPrice==null?BigDecimal.valueOf(0):costPrice).divide( wp,8,BigDecimal.ROUND_FLOOR)
                .multiply(BigDecimal.valueOf(100));
    }

    //毛利
    public BigDecimal getGrossProfit(){
        // Returns per-unit profit as the chosen price minus costPrice, with no rounding and with
        // null on either side read as zero. For example, price 12.50 and cost 8 give 4.50, and a
        // missing price gives the cost negated.
        BigDecimal wp = getRealWholesalePrice();
        if (wp==null){
            wp=new BigDecimal(0);
        }
        //毛利=批发单价-成本价
        return  wp.subtract( costPrice==null?BigDecimal.valueOf(0):costPrice);
    }

    public String getArticleNumber() {
        return articleNumber;
    }

    public void setArticleNumber(String articleNumber) {
        this.articleNumber = articleNumber;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getBatchSsn() {
        return batchSsn;
    }

    public void setBatchSsn(String batchSsn) {
        this.batchSsn = batchSsn;
    }

    /**
     * Returns zero instead of null, but the zero is not stored, so the field itself stays null
     * until it is set.
     */
    public BigDecimal getCfmCount() {
        return cfmCount==null?BigDecimal.valueOf(0):cfmCount;
    }

    public void setCfmCount(BigDecimal cfmCount) {
        this.cfmCount = cfmCount;
    }

    public BigDecimal getCfmGiftCount() {
        return cfmGiftCount==null? BigDecimal.valueOf(0):cfmGiftCount;
    }

    public void setCfmGiftCount(BigDecimal cfmGiftCount) {
        this.cfmGiftCount = cfmGiftCount;
    }

    public BigDecimal getCompleteCount() {
        return completeCount==null?BigDecimal.valueOf(0):completeCount;
    }

    public void setCompleteCount(BigDecimal completeCount) {
        this.completeCount = completeCount;
    }

    public BigDecimal getCompleteGiftCount() {
        return completeGiftCount==null? BigDecimal.valueOf(0):completeGiftCount;
    }

    public void setCompleteGiftCount(BigDecimal completeGiftCount) {
        this.completeGiftCount = completeGiftCount;
    }

    /**
     * Returns the raw field, possibly null; the profit methods apply their own null-to-zero rule
     * to it.
     */
    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public BigDecimal getCostPriceTotal() {
        return costPriceTotal;
    }

    public void setCostPriceTotal(BigDecimal costPriceTotal) {
        this.costPriceTotal = costPriceTotal;
    }

    public String getDetailsNo() {
        return detailsNo;
    }

    public void setDetailsNo(String detailsNo) {
        this.detailsNo = detailsNo;
    }

    public BigDecimal getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(BigDecimal discountRate) {
        this.discountRate = discountRate;
    }

    public String getGiftBatchSsn() {
        return giftBatchSsn;
    }

    public void setGiftBatchSsn(String giftBatchSsn) {
        this.giftBatchSsn = giftBatchSsn;
    }

    public String getGiftProductDate() {
        return giftProductDate;
    }

    public void setGiftProductDate(String giftProductDate) {
        this.giftProductDate = giftProductDate;
    }

    public BigDecimal getGoodsAmt() {
        return goodsAmt;
    }

    public void setGoodsAmt(BigDecimal goodsAmt) {
        this.goodsAmt = goodsAmt;
    }

    public BigDecimal getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(BigDecimal goodsCount) {
        this.goodsCount = goodsCount;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public BigDecimal getGuidePrice() {
        return guidePrice;
    }

    public void setGuidePrice(BigDecimal guidePrice) {
        this.guidePrice = guidePrice;
    }

    public BigDecimal getGuidePriceTotal() {
        return guidePriceTotal;
    }

    public void setGuidePriceTotal(BigDecimal guidePriceTotal) {
        this.guidePriceTotal = guidePriceTotal;
    }

    public String getIsShelfLife() {
        return isShelfLife;
    }

    public void setIsShelfLife(String isShelfLife) {
        this.isShelfLife = isShelfLife;
    }

    public String getMemberPrices() {
        return memberPrices;
    }

    public void setMemberPrices(String memberPrices) {
        this.memberPrices = memberPrices;
    }

    public BigDecimal getNoRateGoodsAmt() {
        return noRateGoodsAmt;
    }

    public void setNoRateGoodsAmt(BigDecimal noRateGoodsAmt) {
        this.noRateGoodsAmt = noRateGoodsAmt;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public String getProductDate() {
        return productDate;
    }

    public void setProductDate(String productDate) {
        this.productDate = productDate;
    }

    public BigDecimal getPurchaseSalesDifAmt() {
        return purchaseSalesDifAmt;
    }

    public void setPurchaseSalesDifAmt(BigDecimal purchaseSalesDifAmt) {
        this.purchaseSalesDifAmt = purchaseSalesDifAmt;
    }

    /**
     * Read by getRealWholesalePrice in "02" mode; setting it here, unlike setRealWholesalePrice,
     * leaves wholesalePrice unchanged.
     */
    public BigDecimal getPurchaseWholesalePrice() {
        return purchaseWholesalePrice;
    }

    public void setPurchaseWholesalePrice(BigDecimal purchaseWholesalePrice) {
        this.purchaseWholesalePrice = purchaseWholesalePrice;
    }

    public BigDecimal getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(BigDecimal sellPrice) {
        this.sellPrice = sellPrice;
    }

    public BigDecimal getSellPriceTotal() {
        return sellPriceTotal;
    }

    public void setSellPriceTotal(BigDecimal sellPriceTotal) {
        this.sellPriceTotal = sellPriceTotal;
    }

    public BigDecimal getShelfLife() {
        return shelfLife;
    }

    public void setShelfLife(BigDecimal shelfLife) {
        this.shelfLife = shelfLife;
    }

    /**
     * Null-safe like getCfmCount, unlike the neighbouring sourceGiftCount and sourceDifferenceCnt
     * getters, which may return null.
     */
    public BigDecimal getSourceCount() {
        return sourceCount==null?BigDecimal.valueOf(0):sourceCount;
    }

    public void setSourceCount(BigDecimal sourceCount) {
        this.sourceCount = sourceCount;
    }

    public BigDecimal getSourceDifferenceAmt() {
        return sourceDifferenceAmt;
    }

    public void setSourceDifferenceAmt(BigDecimal sourceDifferenceAmt) {
        this.sourceDifferenceAmt = sourceDifferenceAmt;
    }

    public BigDecimal getSourceDifferenceCnt() {
        return sourceDifferenceCnt;
    }

    public void setSourceDifferenceCnt(BigDecimal sourceDifferenceCnt) {
        this.sourceDifferenceCnt = sourceDifferenceCnt;
    }

    public BigDecimal getSourceGiftCount() {
        return sourceGiftCount;
    }

    public void setSourceGiftCount(BigDecimal sourceGiftCount) {
        this.sourceGiftCount = sourceGiftCount;
    }

    public String getStockUnit() {
        return stockUnit;
    }

    public void setStockUnit(String stockUnit) {
        this.stockUnit = stockUnit;
    }

    public String getStockUnitName() {
        return stockUnitName;
    }

    public void setStockUnitName(String stockUnitName) {
        this.stockUnitName = stockUnitName;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getUnitConvertScale() {
        return unitConvertScale;
    }

    public void setUnitConvertScale(BigDecimal unitConvertScale) {
        this.unitConvertScale = unitConvertScale;
    }

    public String getUnitType() {
        return unitType;
    }

    /**
     * Changing unitType after prices are set switches which stored price getRealWholesalePrice and
     * the profit methods read, without converting either value.
     */
    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public BigDecimal getWholesalePrice() {
        return wholesalePrice;
    }

    /**
     * Plain assignment; setRealWholesalePrice calls it in "02" mode to store the derived price.
     */
    public void setWholesalePrice(BigDecimal wholesalePrice) {
        this.wholesalePrice = wholesalePrice;
    }

    public String getWholesaleUnit() {
        return wholesaleUnit;
    }

    public void setWholesaleUnit(String wholesaleUnit) {
        this.wholesaleUnit = wholesaleUnit;
    }


    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ProductModel getProductModel() {
        return productModel;
    }

    public void setProductModel(ProductModel productModel) {
        this.productModel = productModel;
    }

    /**
     * Held by reference; it starts null and is written only through setProductModel.
     */
    private ProductModel productModel;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
