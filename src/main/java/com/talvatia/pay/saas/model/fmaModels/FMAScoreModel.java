/*
 * Sets how many of currentScore's points may be spent on a goods amount, and the amount they take
 * off, using the rate of reduceScore points per reduceAmount; if either rate field is zero,
 * initModel leaves both results unchanged.
 */
package com.talvatia.pay.saas.model.fmaModels;

import com.talvatia.pay.saas.model.BaseModel;

public class FMAScoreModel extends BaseModel {

    public FMAScoreModel() {
    }

    public long currentScore;// 用户当前积分

    public long canUseScore = 0l;//可用积分
    public long canDisAmt = 0l;//积分可以折扣的金额
    private long reduceAmount;// 积分优惠减少的金额
    private long reduceScore;// 积分优惠减少的积分

    public void initModel(long goodsAmount) {
        if(reduceAmount == 0 || reduceScore == 0){
            return;
        }

        canDisAmt = 0l;
        if(reduceScore > 0){
            canDisAmt = currentScore * reduceAmount / reduceScore;// 可以折扣的金额
        }

        if (canDisAmt > goodsAmount) {
            // Rounded up: goods of 15 at 3 points per 2 gives 22.5, so 23 points.
            canUseScore = (long) Math.ceil((double) (goodsAmount) * reduceScore / reduceAmount);// 可以抵扣的积分
            if (canUseScore > currentScore) {
                canUseScore = currentScore;
            }
            canDisAmt = goodsAmount;
        } else {
            canUseScore = currentScore;
        }
    }
}
