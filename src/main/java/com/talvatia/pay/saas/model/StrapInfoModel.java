/*
 * Holds one goods line of a warehouse stock check, with counts and amounts before and after
 * adjustment; Lombok's @Data generates the plain field accessors. The extra Str getters turn raw
 * fields into display text, showing "--" where a text field is null or empty and passing
 * quantities through StringHelp.formatDoubleCount.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.utils.StringHelp;

import lombok.Data;

/**
 * <p>类名：StrapInfoModel</p>
 * <p>功能：仓库盘点明细</p>
 *
 */
@Data
public class StrapInfoModel extends BaseModel{
    /**
     * 商户号
     */
    private long shopId;
    /**
     * 商品号
     */
    private long goodsId;

    /**
     * 商品名
     */
    private String goodsName;

    /**
     * 调整前库存
     */
    private double beforeCount;

    /**
     * 调整后库存
     */
    private double afterCount;

    /**
     * 库存差异
     */
    private double stockDif;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 单位名
     */
    private String unitName;

    /**
     * 商品条码
     */
    private String barCode;

    /**
     * 差异金额(分)
     */
    private long priceDifAmt;

    /**
     * 商品分类
     */
    private String typeName;

    /**
     * 财务分类
     */
    private String financeType;

    /**
     * 是否组合商品	0：否 1：是
     */
    private String isFormulaGoods;

    /**
     * 商品序列号
     */
    private String reserve2;

    /**
     * 备注
     */
    private String remark;

    /**
     * 商品描述图片缩略图（绝对路径）
     */
    private String picUrl;

    /**
     * 组合商品配方
     */
    private String formulaSpec;

    /**
     * 库存类型    1：正常   2：盘点中
     */
    private String stockType;

    /**
     * 成本价
     */
    private double costPrice;

    /**
     * 调整前库存(最小商品数量*成本) 分
     */
    private long beforeAmt;

    /**
     * 调整后库存(最小商品数量*成本) 分
     */
    private long afterAmt;

    /**
     * 差异原因
     */
    private String reason;

    /**
     * 商品货号
     */
    private String articleNumber;

    /**
     * 折后价
     */
    private double discountPrice;

    /**
     * TextUtils.isEmpty is true for both null and "", so either case shows as "--"; the barcode
     * and unit getters below follow the same rule.
     */
    public String getGoodsNameStr(){
        return TextUtils.isEmpty(goodsName)?"--":goodsName;
    }

    public String getBarCodeStr(){
        return TextUtils.isEmpty(barCode)?"--":barCode;
    }

    public String getUnitNameStr(){
        return TextUtils.isEmpty(unitName)?"--":unitName;
    }

    /**
     * The three count getters pass the stored double straight to StringHelp.formatDoubleCount, so
     * they share its formatting; stockDif is read as stored, not recomputed from afterCount minus
     * beforeCount.
     */
    public String getBeforeCountStr(){
        return StringHelp.formatDoubleCount(beforeCount);
    }

    public String getAfterCountStr(){
        return StringHelp.formatDoubleCount(afterCount);
    }

    public String getStockDifStr(){
        return StringHelp.formatDoubleCount(stockDif);
    }

    /**
     * Prefers reason, then falls back to remark, then to "--": with reason null and remark
     * "damaged" the result is "damaged", and with both empty it is "--". A non-empty reason wins
     * even when remark is also set.
     */
    public String getReasonStr(){
        if(TextUtils.isEmpty(reason)){
            return TextUtils.isEmpty(remark)?"--":remark;
        }
        return reason;
    }
}
