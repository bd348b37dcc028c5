package com.talvatia.saas.order.client.itemDis;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * One goods line as the discount engine sees it: the inputs loaded from the cart (prices, flags,
 * types) and the promotion results written back. Prices are in fen; a cashier discount of 100
 * means no discount. discountType 4 marks a cashier-discounted line.
 */
@Data
public class ItemDisDetailData {

    // 商品ID
    private long goodsId;
    // 关联（规格）商品ID
    private long relateGoodsId;
    // 商品名称
    private String goodsName;
    // 商品类型
    private String goodsType;
    // 商品分类ID列表
    private List<Long> goodsTypeList = new ArrayList<>();
    // 特殊商品类型
    private String specialGoodsType;
    // 计价模式
    private String calcModel;

    // 商品单价
    private long goodsPrice;
    // 优惠后单价
    private long goodsDisPrice;
    // 活动价
    private long itemActivityPrice;
    // 规格加价
    private long specExtraPrice;
    // 规格原价
    private long originalSpecPrice;
    // 附加价、附加优惠价
    private long goodsExtraPrice;
    private long goodsExtraDisPrice;
    // 套餐价、套餐优惠价
    private long prePackageedAmt;
    private long preDisPackageedAmt;
    // 会员价、会员积分
    private long goodsMemberPrice;
    private long goodsMemberPoints;
    // 当前商品应付金额
    private long currentGoodsPayAmt;
    // 收银折扣，100为不打折
    private double goodsCashierDiscount = 100;

    // 是否套餐、临时商品、改价商品 1：是
    private String isPackageGoods;
    private String isTempGoods;
    private String isChangePrice;
    // 是否换购商品
    private Boolean isExchangeBuyGoods = false;
    // 是否赠品
    private boolean giftedGoods;
    // 是否固定价
    private boolean fixedPriceGoods;
    // 是否可用券
    private boolean useCoupon;
    // 不参与促销
    private boolean notJoinPromotion;
    // 不计算商品优惠
    private boolean notCalcGoodsDis;

    // 促销活动
    private long promotionId;
    private long giftPromotionId;
    private String promotionName;
    private String promotionType;
    // 优惠类型
    private int discountType;
    // 是否打折、是否部分打折
    private boolean discounted;
    private boolean partDiscount;
    // 是否可切换促销
    private boolean canChangePromotion;
    // collision promotion: flag, goods id and name
    private boolean joinCollision;
    private long collisionGoodsId;
    private String collisionGoodsName;

    // 商品数量
    private double goodsNumber;
    // 订单明细号 / 第三方明细号（税明细用）
    private long detailNo;
    private String thirdDetailNo;
    // 收银员指定的促销：null 自动选择，0 不参与促销
    private Long appointPromotionId;
}
