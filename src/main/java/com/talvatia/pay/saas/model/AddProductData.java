package com.talvatia.pay.saas.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 新增商品 上传的数据
 */

public class AddProductData implements Serializable {


    public Integer counterId;//档口id
    public String isOwnPurchase;//是否支持采购端   0：不支持1：支持
    public GoodsInfo goodsInfo;//商品信息对象
    public CashierInfo cashierInfo;//收银端信息对象
    public List<Long> stallIdList;//档口id集合

    public GoodsUnitConversion goodsUnitConversion;//商品单位转换对象
    public String goodsCount;//同一批次的商品数量
    public String markPrint;// 是否自动打印标签 (0 否, 1是)
    public String goodsNameFullEn;//商品名称(英文)
    public String isChangePrice;// 是否改价 0.否, 1.是
    public String isWeighGoods;//是否称重商品  0.否  1.是
    public String supportOrdering;	//是否支持点餐 0:否 1:是
    public String isFixedPriceGoods; //是否限价商品 0.否,1.是
    public List<String> barCodeList;//商品条码串
    public String stockType;     //入库类型(0:批量入库 1:单个入库)

    public String multiBarCode;//多个条码条码串

    public String barCode;//普通收银端使用
    public String sellMethod;//计价方式     1： 按数量   2：按重量
    public String sellState;
    public String goodsName;//商品简称
    public String goodsPluCode;//商品PLU编码
    public BigDecimal salesCommission;//固定金额
    public String code;//商品货品码

    public String commissionType;// 佣金类型: 1.按固定金额 2.按百分比
    public BigDecimal costPrice;//成本价（最多 8 位整数、4位小数）
    public String overSold;//超卖标记   0:不允许超卖   1:允许超卖  2:卖完即停

    public String multiMemberPoints;//会员积分
    public String memberPrices;//会员专享价
    public String goodsNameEn;//商品名称(英文)
    public int goodsSn;//商品排序号
    public String goodsPurchaseUnit;//入库采购单位

    // 商品专属参数 start
    public String wholesalePrices;//批发价格
    public String isShelfLife;//是否存在保质期  1.是，0，否
    public String inTaxRate;//进项税率
    public String stockUnit;//进货单位
    public String goodsTaxRate;//销项税率
    public long goodsId;
    public
    //商品专属参数 end
    BigDecimal purchasePrice;//进货参考价格
    public String suppliers;//供应商 全字段
    public String financeTypeId;//分账类目
    public String unionPayCouponId;//优惠券券码

    public List<String> printerList;
    public List<String> goodsDetailPics;
    public String formulaSpec;
    public long price;
    public long menuId;
    public long discountPrice;
    public BigDecimal lyRebate;
    public BigDecimal lunchBoxFee;
    public BigDecimal grossRate;
    public BigDecimal initStockNum;
    public BigDecimal shelfLife;//保质期
    public String supportCashier;	//是否支持收银台 0:否 1:是
    public String shopId;
    public String termFlag;
    public String mchntCd;

    public String typeId;

    // zt参数
    public BigDecimal warehouseGrossRate;// 仓库毛利率
    public String articleNumber;// 货号
    public String producer;// 生产商
    public String goodsDesc;// 商品描述
    public String goodsLogoList;// 商品图片列表 以逗号分割
    public String goodsBrand;// 商品品牌
    public String goodsType;// 商品属性 0：普通商品（默认） 1:加工商品  2:配方商品

    /**
     * Static nested, so it can be built and serialized without an AddProductData instance.
     */
    public static class GoodsUnitConversion implements Serializable{
        public long goodsId;	// 商品ID
        public String mchntCd;	// 商户号
        public BigDecimal inventoryCount;	// 期初数量
        public BigDecimal shopPurPrice;	// 门店成本价
        public String inventoryUnit;	// 期初库存单位
        public BigDecimal inventoryConvertCount;	// 期初数量转换为货品单位数量
        public BigDecimal warehousePurPrice;	// 仓库成本价
        public BigDecimal purchaseCount;	// 货品库存
        public String purchaseUnit;	// 货品库存单位
        public BigDecimal purchaseConvertCount;	// 库存数量转换为货品单位数量
        public BigDecimal formulaCount;	// 配方系数
        public BigDecimal formulaConvertCount;	// 配方系数转换为货品单位数量
        public String formulaUnit;	// 配方系数单位
        public String orderingUnit;	// 订单单位
        public String costUnit;	// 成本单位
        public String stockUnit;// 门店货品库存单位

    }

    /**
     * Only the exact string "1" counts as support; null or any other value returns false.
     */
    public boolean isSupportOrder(){
        return "1".equals(supportOrdering);
    }

    /**
     * A null cashierInfo or goodsInfo is skipped, so the picture lands only on the objects
     * present.
     */
    public void updatePic(String pic) {
        if (cashierInfo != null) {
            cashierInfo.goodsPicTiny = pic;
        }
        if (goodsInfo != null) {
            goodsInfo.goodsLogo = pic;
            // Set after goodsLogo, so the picture is rebuilt with the new logo already in place.
            goodsInfo.goodsPicture = goodsInfo.getRealGoodsPicture();
        }
    }

    // 过滤一些脏数据 规格
    public void reqBefourData() {
        if (goodsInfo != null) {
            handleData(goodsInfo.specInfoList);
        }
        if (cashierInfo != null) {
            handleData(cashierInfo.specInfoList);
        }
    }

    // 过滤一些脏数据 规格
    private void handleData(List<ShopSpecModel> list) {
        if (list != null && !list.isEmpty()) {
            for (ShopSpecModel specModel : list) {
                // Drops the template link so the spec is stored as its own copy. The details' sell
                // state and sell-out flag are cleared to null.
                specModel.setRelateSpecTempId(0L);
                if (specModel.getDetailList() != null && !specModel.getDetailList().isEmpty() ){
                    for (ShopSpecItemModel detail : specModel.getDetailList()) {
                        detail.setRelateDetailTempId(0L);
                        detail.setSellState(null);
                        detail.setIsSellOut(null);
                    }
                }
            }
        }
    }
}
