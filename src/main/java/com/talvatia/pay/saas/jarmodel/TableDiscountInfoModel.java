package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.manager.TableCacheManager;
import com.talvatia.pay.saas.model.DeskInfoModel;

import org.json.JSONObject;

import lombok.Data;

/**
 * The discounts of a table read back from (or packed into) a TableCacheModel, with the member the
 * cache names.
 */
@Data
public class TableDiscountInfoModel {
    private MemberInfoModel memberInfoModel;
    private JSONObject jsonObject;
    /**
     * Set by parseData when the cache belongs to another order than the one given.
     */
    private boolean diff;

    /**
     * A new heavy-order cache keyed by the order (or, without one, by the desk's order) and by the
     * desk's table id.
     */
    public TableCacheModel packageData(DeskInfoModel deskInfoModel, OrderModel orderModel) {
        TableCacheModel cacheModel = new TableCacheModel();
        cacheModel.setHeavy(true);
        if (orderModel != null) {
            cacheModel.setOrderNo(orderModel.getOrderNo());
            cacheModel.setThirdOrderNo(orderModel.getThirdOrderNo());
            cacheModel.setTableTalvatiaId(orderModel.getTableTalvatiaId());
        } else if (deskInfoModel != null) {
            cacheModel.setOrderNo(deskInfoModel.getOrderNo());
            cacheModel.setThirdOrderNo(deskInfoModel.getThirdOrderNo());
        }
        if (deskInfoModel != null) {
            cacheModel.setTableTalvatiaId(deskInfoModel.getTermId());
        }
        return cacheModel;
    }

    /**
     * Names the member in the cache (openId, "" without a member) and saves the member for the
     * cache's order, so that it can be read back with the cache.
     */
    public void packageMemberInfo(TableCacheModel cacheModel, MemberInfoModel memberInfoModel) {
        this.memberInfoModel = memberInfoModel;
        if (cacheModel == null) {
            return;
        }
        cacheModel.setOpenId(memberInfoModel == null ? "" : memberInfoModel.getOpenId());
        if (memberInfoModel != null) {
            TableCacheManager.getInstance().saveMemberInfo(memberInfoModel, cacheModel.getOrderNo(), null);
        }
    }

    /**
     * Reads the cached discount data. For a heavy cache and an order, diff is set when both carry
     * an order number (above 0) or a third order number and these differ.
     */
    public void parseData(TableCacheModel cacheModel, OrderModel orderModel) {
        diff = false;
        if (cacheModel == null) {
            return;
        }
        if (orderModel != null && cacheModel.isHeavy()) {
            if (cacheModel.getOrderNo() > 0 && orderModel.getOrderNo() > 0
                    && cacheModel.getOrderNo() != orderModel.getOrderNo()) {
                diff = true;
            } else if (!TextUtils.isEmpty(cacheModel.getThirdOrderNo()) && !TextUtils.isEmpty(orderModel.getThirdOrderNo())
                    && !cacheModel.getThirdOrderNo().equals(orderModel.getThirdOrderNo())) {
                diff = true;
            }
        }
        jsonObject = cacheModel.getJsonObject();
    }
}
