/*
 * Builds a discount-detail record (`ItemDisDetailData`) for one cart line from a `ProductModel`,
 * or hands the job to an `OrderProductModel` when one is set, and can write a computed record back
 * into the product. The class extends `ItemDisDetailData` but reads and writes its own
 * `itemDisDetailData` instance rather than its inherited fields. `loadItemDisData` resets the
 * promotion fields, then copies flags, ids, prices and amounts from the product into the record.
 * `setItemDisData` goes the other way, pushing promotion, discount and collision results into the
 * product. Set the product or order product before loading, since the product branch dereferences
 * `productModel` without a null check.
 */
package com.talvatia.pay.saas.model;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;

import java.util.ArrayList;

public class CalcProductModel extends ItemDisDetailData {
    private OrderProductModel orderProductModel;
    private ProductModel productModel;

    /**
     * The record every method here reads and writes. `setItemDisDetailData` and
     * `updateProductDisData` swap in a new instance, so a reference taken earlier from
     * `getItemDisDetailData` keeps pointing at the old object.
     */
    private ItemDisDetailData itemDisDetailData = new ItemDisDetailData();


    public void setProductModel(ProductModel productModel) {
        this.productModel = productModel;
    }

    public void setOrderProductModel(OrderProductModel orderProductModel) {
        this.orderProductModel = orderProductModel;
    }


    public ItemDisDetailData getItemDisDetailData() {
        return itemDisDetailData;
    }

    public void setItemDisDetailData(ItemDisDetailData itemDisDetailData) {
        this.itemDisDetailData = itemDisDetailData;
    }

    /**
     * Starts from reset promotion fields. When no order product is set, `productModel` must be
     * non-null, because the else branch uses it on its first line.
     */
    public void loadItemDisData() {
        resetPromotion();

        if (this.orderProductModel != null) {
            loadOrderItemDisData();
        } else {

            // Cleared on every load; `setItemDisData` sets it again only for collision lines.
            productModel.isTempFixedPrice = false;

            boolean isPreAmt = productModel.isPreAmt();

            itemDisDetailData.setCurrentGoodsPayAmt(0);

            itemDisDetailData.setGiftedGoods(productModel.isGiftedGoods());

            itemDisDetailData.setIsExchangeBuyGoods(productModel.isExchangeBuyGoods());

            itemDisDetailData.setNotJoinPromotion(productModel.isNotJoinPromotion());

            // Only gifted goods take the product's promotion id. Other lines keep the 0 written by
            // `resetPromotion`, except gas products, whose reset is skipped.
            if (itemDisDetailData.isGiftedGoods()) {
                itemDisDetailData.setPromotionId(productModel.getPromotionId());
            }

            // `&&` binds tighter than `||`, so this is (cashier amount and cashier discount) or
            // pre-amount or gas product. `loadDiscountData` sets the discounted flag that the
            // branch below reads.
            if (productModel.isCashierAmt() && productModel.isCashierDiscount() || isPreAmt || productModel.isGasProduct()) {
                loadDiscountData();
            }

            ProductModel childProductModel = productModel.getSelectChindModel();

            if (productModel.isParentProduct()) {//子规格商品

                // Returning here leaves the record half filled: the flags above are set, but the
                // goods id, prices and type list keep whatever they held before.
                if (childProductModel == null) {
                    XLog.d("异常了，子规格商品的信息为空了");
                    return;
                }

                itemDisDetailData.setGoodsId(childProductModel.getGoodsId());

                itemDisDetailData.setRelateGoodsId(childProductModel.getRelateGoodsId());

                itemDisDetailData.setGoodsMemberPrice(childProductModel.getMemberPrice());

                itemDisDetailData.setGoodsMemberPoints(childProductModel.getMemberPoints());

            } else {
                itemDisDetailData.setGoodsId(productModel.cartGoodsId());

                itemDisDetailData.setRelateGoodsId(productModel.getRelateGoodsId());

                itemDisDetailData.setGoodsMemberPrice(productModel.getMemberPrice());

                itemDisDetailData.setGoodsMemberPoints(productModel.getMemberPoints());

            }

            itemDisDetailData.setUseCoupon(productModel.isUseCoupon());

            itemDisDetailData.setFixedPriceGoods(productModel.isDefaultFixed());

            itemDisDetailData.setGoodsName(productModel.getGoodsName());

            itemDisDetailData.setGoodsPrice(productModel.getDiscountPrice());

            // The activity price is the cashier discount amount minus the spec part, so the two
            // add back up to that amount, as `setItemDisData` later does. For example, a cashier
            // discount amount of 900 with `specAmt` 200 gives an activity price of 700 and a spec
            // price of 200.
            if (itemDisDetailData.isDiscounted()) {
                //设置了折扣的标识
                long specAmt = AmtHelps.preAmt(productModel.getTotalItemAmt(), productModel.getCashierDiscount()).longValue();
                itemDisDetailData.setItemActivityPrice(productModel.getCashierDisAmt() - specAmt);
                itemDisDetailData.setSpecExtraPrice(specAmt);
            } else {
                // Without a discount, the activity price is the product's discount price and the
                // spec price is its full item amount.
                itemDisDetailData.setItemActivityPrice(productModel.getDiscountPrice());
                itemDisDetailData.setSpecExtraPrice(productModel.getTotalItemAmt());
            }

            itemDisDetailData.setGoodsDisPrice(itemDisDetailData.getItemActivityPrice());
            itemDisDetailData.setOriginalSpecPrice(productModel.getTotalItemAmt());
            itemDisDetailData.setIsPackageGoods(productModel.getIsPackageGoods());
            itemDisDetailData.setCalcModel(productModel.getCalcModel());
            itemDisDetailData.setPrePackageedAmt(productModel.getPreTotalAmt());
            itemDisDetailData.setPreDisPackageedAmt(productModel.getPreTotalDisAmt());
            itemDisDetailData.setGoodsExtraPrice(productModel.getGoodsExtraPrice());
            itemDisDetailData.setGoodsExtraDisPrice(productModel.getGoodsExtraDisPrice());
            itemDisDetailData.setIsTempGoods(productModel.getTempGoods());
            itemDisDetailData.setIsChangePrice(productModel.getIsChangePrice());
            itemDisDetailData.setSpecialGoodsType(productModel.getSpecialGoodsType());

            itemDisDetailData.setGoodsType(productModel.getDetailType());

            long[] typeIds = productModel.getTypeIdArray();
            // A null type array becomes an empty list, so the record never holds a null list.
            itemDisDetailData.setGoodsTypeList(typeIds == null ? new ArrayList<>() : ArrayUtils.arrayToList(typeIds));

            // Keeps the goods price from falling below the discounted price. With a price of 500
            // and a discounted price of 600, the price and member price both become 600 and the
            // cashier discount goes back to 100.
            if (itemDisDetailData.getGoodsDisPrice() > itemDisDetailData.getGoodsPrice()) {
                itemDisDetailData.setGoodsPrice(itemDisDetailData.getGoodsDisPrice());
                itemDisDetailData.setGoodsCashierDiscount(100);
                itemDisDetailData.setGoodsMemberPrice(itemDisDetailData.getGoodsDisPrice());
            }
        }
    }

    /**
     * Gas products skip the reset, so their promotion data carries over between loads. For every
     * other product the record returns to neutral values, with a cashier discount of 100 and a
     * discount type of 0.
     */
    public void resetPromotion() {
        if (productModel != null && productModel.isGasProduct()) return;

        itemDisDetailData.setPromotionId(0);
        itemDisDetailData.setGiftPromotionId(0);
        itemDisDetailData.setPromotionName("");
        itemDisDetailData.setPromotionType("");
        itemDisDetailData.setPartDiscount(false);
        itemDisDetailData.setDiscounted(false);
        itemDisDetailData.setCanChangePromotion(false);
        itemDisDetailData.setGoodsCashierDiscount(100);

        itemDisDetailData.setDiscountType(0);
        itemDisDetailData.setJoinCollision(false);
        itemDisDetailData.setCollisionGoodsId(0);
        itemDisDetailData.setCollisionGoodsName("");

        itemDisDetailData.setNotCalcGoodsDis(false);
    }

    /**
     * Marks the line with discount type 4. `setItemDisData` checks for that value and then leaves
     * a non-pre-amount product untouched.
     */
    private void loadDiscountData() {
        itemDisDetailData.setPartDiscount(true);
        itemDisDetailData.setDiscounted(true);
        itemDisDetailData.setDiscountType(4);
        itemDisDetailData.setGoodsCashierDiscount(productModel.getCashierDiscount());
    }

    /**
     * Writes straight into the record. The next `loadItemDisData` overwrites these values with the
     * product's own member price and points.
     */
    public void updateMemberData(long memberPrice, long memberPoints) {
        itemDisDetailData.setGoodsMemberPrice(memberPrice);
        itemDisDetailData.setGoodsMemberPoints(memberPoints);
    }

    /**
     * Uses `isFixedPriceGoods`, whereas a load uses `isDefaultFixed`, so the two calls can leave
     * different values in the same field.
     */
    public void updateCouponData() {
        if (productModel == null) return;

        itemDisDetailData.setFixedPriceGoods(productModel.isFixedPriceGoods());
    }

    /**
     * Needs `orderProductModel` to be non-null; `loadItemDisData` checks this before calling, but
     * a direct call does not.
     */
    public void loadOrderItemDisData() {
        orderProductModel.loadItemDisData(itemDisDetailData);
    }

    /**
     * Replaces the shared record, then writes it back into the product.
     */
    public void updateProductDisData(ItemDisDetailData itemDisDetailData) {
        this.itemDisDetailData = itemDisDetailData;

        setItemDisData();
    }

    /**
     * Does nothing for a null product or a gas product. A pre-amount product only gets promotion
     * way "2". Any other product with discount type 4 keeps its current values.
     */
    public void setItemDisData() {
        if (productModel == null) return;
        if (productModel.isGasProduct()) return;

        if (productModel.isPreAmt()) {
            productModel.setGoodsPromotionWay("2");
        } else {
            if (itemDisDetailData.getDiscountType() == 4)
                return;

            productModel.setGoodsDisName("");
            productModel.setGoodsPromotionWay("");
            // Joins the two parts that `loadItemDisData` split, for example 700 + 200 = 900.
            productModel.setCashierDisAmt(itemDisDetailData.getItemActivityPrice() + itemDisDetailData.getSpecExtraPrice());
            productModel.setCashierDiscount(itemDisDetailData.getGoodsCashierDiscount());

            productModel.setPromotionId(itemDisDetailData.getPromotionId());
            // The promotion model is looked up only for a positive id. The way is "2" when the
            // record is discounted and "1" otherwise.
            if (productModel.getPromotionId() > 0) {
                productModel.setPromotionModel(AppCalcManager.getInstance().findCartPromotionById(productModel.getPromotionId()));
                productModel.setGoodsPromotionWay(itemDisDetailData.isDiscounted() ? "2" : "1");
            } else {
                productModel.setPromotionModel(null);
            }

            productModel.setCanChangePromotion(itemDisDetailData.isCanChangePromotion());
            productModel.setNotJoinPromotion(itemDisDetailData.isNotJoinPromotion());
            productModel.setJoinCollision(itemDisDetailData.isJoinCollision());
            // For collision lines the promotion id is replaced by the collision goods id after the
            // lookup above, so `promotionModel` still matches the earlier id.
            if (productModel.isJoinCollision()) {
                productModel.setPromotionId(itemDisDetailData.getCollisionGoodsId());
                productModel.setGoodsDisName(itemDisDetailData.getCollisionGoodsName());
                productModel.setGoodsPromotionWay("9");

                productModel.isTempFixedPrice = itemDisDetailData.isFixedPriceGoods();
            }
        }
    }
}
