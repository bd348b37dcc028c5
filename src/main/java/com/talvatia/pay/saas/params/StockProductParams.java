/*
 * Carries a stock order request, holding its type, state, shop and totals together with its
 * product lines. The no-argument constructor sets the order type to "01" and creates an empty line
 * list. clear() resets the per-order values but keeps orderType, orderState, tmName,
 * isManualConfirm and shopName, so one instance can be reused across orders. Each line is a
 * StockProduct, and its clone copies every field into a new object.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.login.LoginCtrl;

import java.util.ArrayList;
import java.util.List;

public class StockProductParams {

    //订单类型
    public String orderType;
    //单据状态（调拨 "07"、退货 "06"/"17"/"20"、订货 "12"、发货 "55"/"56" 等）
    public String orderState;
    public long mftId = 0;//入库单id
    //给他们的收货单号
    public String tmName;
    //门店id
    public long transShopId;
    public String shopId;
    //门店名称
    public String shopName = LoginCtrl.getInstance().getUserModel().getShopName();
    public long advancePayment;

    //下单时可不传，审核通过时传，可修改
    /**
     * null、"00"：不校验；
     * "01"：校验。
     */
    public String isManualConfirm;

    public String remarks;
    //商品数量
    public double orderCount = 0;
    //商品金额
    public long orderAmt;
    //商品详情
    public List<StockProduct> detailList;

    /**
     * orderCount and mftId already start at 0 from their initializers. The list is created here so
     * that detailList is non-null for any instance built this way, and clear relies on that.
     */
    public StockProductParams() {
        orderType = "01";
        orderCount = 0;
        mftId = 0;
        detailList = new ArrayList<>();
    }

    /**
     * 清除数据
     */
    public void clear() {
        // Empties the existing list in place rather than replacing it, so any other holder of the
        // same list reference also sees it emptied.
        detailList.clear();
        orderAmt = 0;
        orderCount = 0;
        advancePayment = 0;
        // remarks and shopId become empty strings, not null.
        remarks = "";
        mftId = 0;
        shopId = "";
        transShopId = 0;
    }


    /**
     * 商品
     */
    public static class StockProduct implements Cloneable{
        public long goodsSn;//数据主键
        public double goodsConvertScale;//转换系数
        public long goodsId;//商品ID
        public String goodsName;//商品名称
        public double incomePrice;//商品价格
        public double incomeCount;//进货数量
        public double goodsAmt;//商品总价
        public String stockUnit;//库存单位，大小单位名称，也是商品的单位名称
        public double giftcount;//赠送数量
        public String goodPurchaseType;//大小单位标识  null:无大小单位 01:大
        public String goodsPurchaseUnit;//商品大单位名称
        public String barCode;//商品条码
        public String isShelfLife;//是否支持效期管理   sf表示为支持（默认）  sh表示为不支持
        public double shelfLife;//效期管理需要的天数
        public String productDate;//生产日期
        public String batchSsn;//批次号
        //是否是组合不扣库存的单品
        public boolean isTypeFormulaNoStock = false;
        //sn 拆分之后的标识，对应结算中的拆分之后的goodsSn,对应于聚合商品拆分，进货
        public long tmpGoodsId;
        //对应于离线拆分后的聚合商品，扯单之后的数量
        public double tmpGoodsCount;
        //对应于商品的税率值
        public double taxRate=0;

        @Override
        public StockProduct clone() throws CloneNotSupportedException {
            // Builds the copy field by field instead of calling super.clone(). Every field is a
            // primitive or a String, so the copy shares no mutable state with the original. A
            // field added to the class must also be copied here, or the clone keeps that field's
            // default value.
            StockProduct stockProduct = new StockProduct();
            stockProduct.goodsSn = goodsSn;
            stockProduct.goodsConvertScale = goodsConvertScale;
            stockProduct.goodsId = goodsId;
            stockProduct.goodsName = goodsName;
            stockProduct.incomePrice = incomePrice;
            stockProduct.incomeCount = incomeCount;
            stockProduct.goodsAmt = goodsAmt;
            stockProduct.stockUnit = stockUnit;
            stockProduct.giftcount = giftcount;
            stockProduct.goodPurchaseType = goodPurchaseType;
            stockProduct.goodsPurchaseUnit = goodsPurchaseUnit;
            stockProduct.barCode = barCode;
            stockProduct.isShelfLife = isShelfLife;
            stockProduct.shelfLife = shelfLife;
            stockProduct.productDate = productDate;
            stockProduct.batchSsn = batchSsn;
            stockProduct.isTypeFormulaNoStock = isTypeFormulaNoStock;
            stockProduct.tmpGoodsId = tmpGoodsId;
            stockProduct.tmpGoodsCount = tmpGoodsCount;
            stockProduct.taxRate = taxRate;
            return stockProduct;
        }
    }
}
