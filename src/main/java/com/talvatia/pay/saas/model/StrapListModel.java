/*
 * Holds the header of one stock check document, such as its id, shop, check type, state and goods
 * count, with accessors generated by Lombok's @Data. The Str getters give display text, using "--"
 * for null or empty strings and formatting the goods count through the same StringHelp routine the
 * detail lines use for quantities.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.utils.StringHelp;

import lombok.Data;

/**
 * <p>类名：StrapListModel</p>
 * <p>功能：仓库盘点</p>
 *
 */
@Data
public class StrapListModel extends BaseModel{
    /**
     * 单据号
     */
    private long checkId;
    /**
     * 商户号
     */
    private long shopId;
    /**
     * 备注
     */
    private String remark;

    /**
     * 商品数
     */
    private long checkCount;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 完成时间
     */
    private String updateTime;

    /**
     * 商户名
     */
    private String shopName;

    /**
     * 操作人(操作员ID)
     */
    private String operationId;

    /**
     * 0=手工盘点,1=暗查,2=周期性盘点
     */
    private String checkType;

    /**
     * 盘点状态(0进行中，1完成，2作废)
     */
    private String checkState;

    /**
     * 操作设备
     */
    private String acceptId;

    /**
     * 请求系统来源
     */
    private String reqSys;

    /**
     * 盘点原因（手机采集器用）
     */
    private String reason;

    /**
     * 证据图片
     */
    private String evidPic;

    /**
     * 商户类型
     */
    private String shopType;

    /**
     * 盘点周期
     */
    private String checkCycleType;

    /**
     * 单据类型
     */
    private String orderType;

    /**
     * 是否组合商品
     */
    private String isFormulaGoods;

    /**
     * 组合商品配方
     */
    private String formulaSpec;


    /**
     * checkCount is a long, so it is widened to double before formatting; a count of 12 goes in as
     * 12.0.
     */
    public String getCheckCountStr(){
        return StringHelp.formatDoubleCount(Double.valueOf(checkCount));
    }

    /**
     * Each of these getters returns the field unchanged when it has text and "--" when it is null
     * or empty.
     */
    public String getOperationIdStr(){
        return TextUtils.isEmpty(operationId)?"--":operationId;
    }

    public String getCreateTimeStr(){
        return TextUtils.isEmpty(createTime)?"--":createTime;
    }

    public String getRemarkStr(){
        return TextUtils.isEmpty(remark)?"--":remark;
    }

    public String getShopNameStr(){
        return TextUtils.isEmpty(shopName)?"--":shopName;
    }
}
