/*
 * Keeps an order's discount cache and its member details on the offline host. copyModel fills the
 * order, table, member id and discount JSON from a table cache, and copyMemberInfo adds the
 * member's contact and level. Calling copyMemberInfo after copyModel lets a non-empty member
 * openId replace the cached one. Neither method sets tableId or memberPhone-style fields from the
 * other source.
 */
package com.talvatia.pay.server.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.jarmodel.TableCacheModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.BaseModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 离线主机保存的订单优惠缓存（来自桌台缓存 TableCacheModel）及订单会员信息。
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class MealOrderDisModel extends BaseModel {
    private long tableId;
    private long orderNo;
    private String thirdOrderNo;
    private String tableTalvatiaId;
    /**
     * 会员openId，为空表示订单无会员
     */
    private String openId;
    /**
     * 桌台缓存的优惠JSON
     */
    private String json;
    private String memberPhone;
    private String memberName;
    private String memberCardNo;
    private String memberLevelName;

    /**
     * 从桌台缓存复制订单、桌台、会员标识和优惠JSON。
     */
    public void copyModel(TableCacheModel cacheModel) {
        // A null cache leaves every field as it was, as a null member does below.
        if (cacheModel == null) {
            return;
        }
        this.orderNo = cacheModel.getOrderNo();
        this.thirdOrderNo = cacheModel.getThirdOrderNo();
        this.tableTalvatiaId = cacheModel.getTableTalvatiaId();
        this.openId = cacheModel.getOpenId();
        this.json = cacheModel.getJson();
    }

    /**
     * 复制会员信息；会员的openId不为空时覆盖本记录的openId。
     */
    public void copyMemberInfo(MemberInfoModel memberInfo) {
        if (memberInfo == null) {
            return;
        }
        // An empty member openId keeps the cached one, so a cached member is not lost; a cached
        // "abc" with an empty member openId stays "abc".
        if (!TextUtils.isEmpty(memberInfo.getOpenId())) {
            this.openId = memberInfo.getOpenId();
        }
        // These member fields are copied even when null or empty, overwriting any earlier values.
        this.memberPhone = memberInfo.getPhone();
        this.memberName = memberInfo.getShowName();
        this.memberCardNo = memberInfo.getCardNum();
        this.memberLevelName = memberInfo.getLevelName();
    }
}
