package com.talvatia.pay.saas.calc;

import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.PayCouponListModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.ProductPromotionModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.saas.order.client.data.DisTimesCardInfo;
import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.data.GroupPayDetail;
import com.talvatia.saas.order.client.data.OrderMemberDisData;
import com.talvatia.saas.order.client.data.resp.BuyGiftRsp;
import com.talvatia.saas.order.client.data.resp.CheckPayTypeRsp;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.groupon.CheckGrouponDisResp;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.order.FullOrderDisData;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The order discount calculation contract: goods promotions, buy-gift offers, whole-order
 * discounts, member discounts, group payments and the wipe-zero mode.
 */
public interface AppCalcInterface {

    /**
     * Gives a maximum group count for a pay type and an order, based on a coupon list. The
     * overload below takes a discount item list instead.
     */
    int getMaxGroupCount(PayCouponListModel couponListModel, PayTypeModel payTypeModel, OrderModel orderModel);

    /**
     * Same result as the coupon-list overload, but computed from discount items.
     */
    int getMaxGroupCount(List<DiscountItemModel> discountItem, PayTypeModel payTypeModel, OrderModel orderModel);

    /**
     * 计算规则控件
     *
     * @param orderModel 缓存的订单信息
     * @param orderDis   当前要算的规则
     * @param discountAmt  当前规则要优免的金额
     */
    void checkedDiscountModel(OrderModel orderModel, FullOrderDisData orderDis, int discountAmt);

    /**
     * 能不能选择优惠规则
     *
     * @param orderModel 缓存的订单信息
     * @param orderDis   当前要算的规则
     * @param discountAmt  当前规则要优免的金额
     * @param isSelect   不能选择原因
     * @return
     */
    boolean isCanAddDiscountModel(OrderModel orderModel, FullOrderDisData orderDis, int discountAmt, int isSelect);



    /**
     * 清除所有优惠
     *
     * @param isClearSelect
     */
    void clearAllDiscount(boolean isClearSelect);

    /**
     * 按折扣计算整单优惠
     *
     * @param discount
     * @param remark
     */
    void calcOrderDisWithDiscount(double discount, String remark);
    /**
     * 按优惠金额计算整单优惠
     *
     * @param disAmt
     * @param remark
     */
    void calcOrderDisWithDisAmt(long disAmt, String remark);

    /**
     * 第一次缓存包含临时添加的会员券只用在首次计算规则时添加
     * 第一次计算包含会员信息，和上次订单支付方式
     *
     * @param isFirstQueryMember
     */
    void setFirstQueryMember(boolean isFirstQueryMember);

    /**
     * true 已包含选中的规则
     *
     * @return
     */
    boolean containsSelectDiscount(FullOrderDisData fullOrderDisData);

    /**
     * 获取已选中订单
     *
     * @return
     */
    List<FullOrderDisData> getShowDiscountList();

    /**
     * 获取下单数据，在计算规则后会填充，才能获取
     *
     * @return
     */
    OrderDisCalcRspData getOrderDisCalcRspData();

    /**
     * 获取购物车优惠计算数据
     *
     * @return
     */
    OrderDisCalcRspData getCartDisCalcRspData();

    /**
     * 计算买赠促销
     *
     * @return
     */
    BuyGiftRsp calcBuyGiftPromotion(StringBuffer lastPromotionIds, long payAmt, List<ItemDisDetailData> itemDiscountDetailList);


    /**
     * Takes the same promotion id buffer and item detail list as calcBuyGiftPromotion but returns
     * nothing. Any result is visible only through the arguments or the implementation's state.
     */
    void calcGoodsDis(StringBuffer lastPromotionIds,
                      List<ItemDisDetailData> itemDiscountDetailList);


    /**
     * 查询商品促销活动
     */
    void loadPromotionList(JSONObject promotionListObj);

    /**
     * 配置商品优惠模块数据
     *
     * @param isAmtChange
     * @param fromCombine
     */
    void loadDiscountItemList(boolean isAmtChange, boolean fromCombine, JSONArray itemDiscountDetailList);

    /**
     * 将上次默认的支付方式加入预支付
     * 二次会员查询
     */
    void loadLastPayType(PayTypeModel selectPayType, OrderModel cartModel);

    /**
     * 促销计算
     *
     * @param orderModel
     */
    void orderCalc(OrderModel orderModel);

    /**
     * 刷新整单优惠
     */
    @Deprecated
    void reFreshFullOrderDis(OrderModel cartModel);

    /**
     * 计算会员优惠
     */
    @Deprecated
    void calcMemberDis(MemberInfoModel memberInfoModel, OrderModel orderModel);

    /**
     * 获取某种规则id 的规则信息
     *
     * @param cartProductId
     */
    GoodsPromotionData findCartPromotionById(long cartProductId);

    /**
     * Looks up by promotion id, whereas findCartPromotionById looks up by cart product id.
     */
    ProductPromotionModel findPromotionById(long promotionId);

    /**
     * 计算 查询会员 计算规则，不会更新添加到的menu
     *
     * @param isVipCard
     * @param memberInfo
     * @param orderModel
     * @return
     */
    OrderMemberDisData queryMemberDis(boolean isVipCard, MemberInfoModel memberInfo, OrderModel orderModel);

    /**
     * 增加 查询会员 计算规则，不会更新添加到的menu
     *
     * @param memberInfoModel
     * @param orderModel
     * @param isFirstQueryMember
     */
    void orderCalc(MemberInfoModel memberInfoModel, OrderModel orderModel, boolean isFirstQueryMember);


    /**
     * @param isVipCard
     * @param memberInfoModel
     * @param couponsList
     * @param itemCounts
     * @param multiCardInfoMap
     * @param selectOrder
     * @return
     */
    OrderMemberDisData queryMemberDis(boolean isVipCard, MemberInfoModel memberInfoModel,
                                      List<String> couponsList, HashMap<Long, Long> itemCounts,
                                      HashMap<Long, DisTimesCardInfo> multiCardInfoMap, OrderModel selectOrder);


    /**
     * 移除组合支付
     *
     * @param detail
     */
    void removeGroupPay(GroupPayDetail detail);

    /**
     * 检查是否可以选择这个支付方式
     *
     * @param payTypeModel
     * @return
     */
    CheckPayTypeRsp checkPay(PayTypeModel payTypeModel);

    /**
     * 追加多种支付方式类似银联团购类，
     * 需要计算金额接口CheckPayTypeRspData
     *
     * @param selectPayType
     */
    void refreshGroupPayData(PayTypeModel selectPayType);


    /**
     * 设置抹零模式
     *
     * @param wipeZeroType
     */
    void setWipeZeroType(String wipeZeroType);

    /**
     * @param selectPayType
     * @param orderModel
     * @param discountItem
     * @return
     */
    CheckGrouponDisResp isCanNotGroupAdd(PayTypeModel selectPayType, OrderModel orderModel, DiscountItemModel discountItem);


    /**
     * 设置会员信息
     *
     * @param memberInfoModel
     */
    void setMemberInfoModel(MemberInfoModel memberInfoModel);

    /**
     * 获取会员信息
     *
     * @return
     */
    MemberInfoModel getMemberInfoModel();

    /**
     * 指定促销的买赠处理
     * @param lastPromotionIds
     * @param cartProductModel
     * @param promotionData
     * @param itemDiscountDetailList
     * @return
     */
    BuyGiftRsp appointPromotionBuyGiftProcess(StringBuffer lastPromotionIds, CartProductModel cartProductModel,
        GoodsPromotionData promotionData, List<ItemDisDetailData> itemDiscountDetailList);

}
