/*
 * One goods line of a stock order: ids, price, several counts (ordered, delivered, confirmed,
 * pending, gifted, issued by the warehouse), tax, shelf-life and batch data. Counts are doubles,
 * so fractional quantities are kept. hasShelfLife is true only for the string "1", and a null flag
 * gives false.
 */
package com.talvatia.pay.saas.model;

public class LogistiscManageGoodsModel {
    //进货单详情表主键
    public long detailsNo;
    //进货单主键
    public long orderNo;
    //门店主键
    public int shopId;
    //商户号
    public String mchntCd;
    //商品ID
    public int goodsId;
    //商品名称
    public String goodsName;
    //进货单价
    public double incomePrice;

    //进货数量
    public double incomeCount;
    //配送数量
    public double wayGoodsCount;

    /**
     * The working count that LogisticsManageOrderModel.isHasChangeCount compares with zero,
     * issueGoodsCount or cfmOrderGoodsCount, depending on scan mode and order state.
     */
    public double tmpCfmOrderGoodsCount;
    //进货单位
    public String stockUnit;
    //已确认数量
    public double cfmOrderGoodsCount;
    //创建时间
    public String createTime;
    //最后修改时间
    public String updateTime;
    public String reserve1;
    public String reserve2;
    public String reserve3;
    // 赠送数量
    public double giftCount;
    //条码
    public String barCode;
    // 仓库已发货数量
    public double issueGoodsCount;
    /** 税率*/
    public String taxRate;
    // 是否启用保质期 1表示启用
    public String isShelfLife;
    // 保质期
    public double shelfLife;
    public String productDate;
    // 商品采购方式
    public String goodPurchaseType;
    // 商品批次号
    public String batchSsn;

    /**
     * 商品换算比例
     */
    public double goodsConvertScale;

    public boolean hasShelfLife() {
        return "1".equals(isShelfLife);
    }

    /**
     * Labels incomeCount as goodsCount and stockUnit as goodsUnit. It omits wayGoodsCount,
     * tmpCfmOrderGoodsCount and every field declared after giftCount.
     */
    @Override
    public String toString() {
        return "LogistiscManageGoodsModel{" +
                "detailsNo=" + detailsNo +
                ", orderNo=" + orderNo +
                ", shopId=" + shopId +
                ", mchntCd='" + mchntCd + '\'' +
                ", goodsId=" + goodsId +
                ", goodsName='" + goodsName + '\'' +
                ", incomePrice=" + incomePrice +
                ", goodsCount=" + incomeCount +
                ", goodsUnit='" + stockUnit + '\'' +
                ", cfmOrderGoodsCount=" + cfmOrderGoodsCount +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", reserve1='" + reserve1 + '\'' +
                ", reserve2='" + reserve2 + '\'' +
                ", reserve3='" + reserve3 + '\'' +
                ", giftCount=" + giftCount +
                '}';
    }
}
