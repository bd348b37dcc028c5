/*
 * Request to move an order from a table: an optional order number or third-party order number, the
 * source table id and name, and a list of further table entries, each with its own id and name.
 * The private fields start as 0 or "", so unset values read back as 0 or "" rather than null.
 */
package com.talvatia.pay.saas.params;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：桌台迁移接口 -- 请求类
 */

public class DeskCloneParams extends BaseParams{

    // 非必填 订单编号，必须是餐饮模式
    private long orderNo = 0;

    // 非必填 第三方订单编号，必须是餐饮模式
    private String thirdOrderNo = "";

    // 必填 待迁移桌台fuiou_id
    private String tableTalvatiaId = "";

    // 必填 待迁移桌台名称
    private String tableTermName = "";

    // 桌位信息
    public List<DeskInfoParam> tableInfoList = new ArrayList<>();
    // 桌位部分克隆信息
    public static class DeskInfoParam extends BaseParams {
        // 必填 待迁移桌台fuiou_id
        private String tableTalvatiaId = "";

        // 必填 待迁移桌台名称
        private String tableTermName = "";

        public String getTableTalvatiaId() {
            return tableTalvatiaId;
        }

        public void setTableTalvatiaId(String tableTalvatiaId) {
            this.tableTalvatiaId = tableTalvatiaId;
        }

        public String getTableTermName() {
            return tableTermName;
        }

        public void setTableTermName(String tableTermName) {
            this.tableTermName = tableTermName;
        }
    }



    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public String getTableTalvatiaId() {
        return tableTalvatiaId;
    }

    public void setTableTalvatiaId(String tableTalvatiaId) {
        this.tableTalvatiaId = tableTalvatiaId;
    }

    public String getTableTermName() {
        return tableTermName;
    }

    public void setTableTermName(String tableTermName) {
        this.tableTermName = tableTermName;
    }

    /**
     * The list is also public, so it can be filled directly or through this getter; both reach the
     * same instance, not a copy.
     */
    public List<DeskInfoParam> getTableInfoList() {
        return tableInfoList;
    }

    /**
     * Replaces the whole list, including the empty default; a null argument is stored as null.
     */
    public void setTableInfoList(List<DeskInfoParam> tableInfoList) {
        this.tableInfoList = tableInfoList;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }
}
