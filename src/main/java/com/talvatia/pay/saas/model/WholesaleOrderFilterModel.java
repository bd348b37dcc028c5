/*
 * Keeps the current filter choices for a wholesale order list: a date range, an audit state with
 * its list index, a customer, a cashier with its list index, a search keyword and the page number.
 * The constructor sets both dates to the moment of creation, strings and lists to empty,
 * selections to null, indices to -1 and the page to 1; only keyword is left null. Each selection
 * is stored both as an object and as an index, and setting one does not update the other.
 * indexOfCashierFilterData maps a cashier id back to its index.
 */
package com.talvatia.pay.saas.model;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WholesaleOrderFilterModel {
    private Date selectStartDate; //选中开始时间
    private Date selectStopDate; //选中结束时间

    private String selectAuditState; //选中审核状态

    private int selectAuditStateIndex = -1; //选中审核状态Index
    /**
     * No setter exists, so the list created in the constructor can change only through the
     * reference the getter returns.
     */
    private List<Pair<String, String>> auditFilterData; //审核状态筛选数据

    private WholesaleCustomerModel selectCustomer; //选中选客户

    private CashierInfoModel selectCashier; //选中收银员

    private int selectCashierIndex = -1; //选中收银员抽屉选中
    private int currentPageNum = 1; //选中收销售单据分页的页码

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    private String keyword; //搜索关键字

    private List<CashierInfoModel> cashierFilterData; //收银员筛选数据

    public List<CashierInfoModel> getCashierFilterData() {
        return cashierFilterData;
    }

    public int indexOfCashierFilterData(String cashierId) {
        // Returns -1 both when the list is null and when no entry matches, and otherwise the first
        // matching position, e.g. the id of the second cashier gives 1. Every entry must have a
        // non-null cashier id, since equals is called on it.
        if(cashierFilterData == null) return -1;
        for (int i = 0; i < cashierFilterData.size(); i++) {
            if (cashierFilterData.get(i).getCashierId().equals(cashierId))
                return i;
        }
        return -1;
    }

    public int getSelectCashierIndex() {
        return selectCashierIndex;
    }

    public void setSelectCashierIndex(int selectCashierIndex) {
        this.selectCashierIndex = selectCashierIndex;
    }

    public int getSelectAuditStateIndex() {
        return selectAuditStateIndex;
    }

    public void setSelectAuditStateIndex(int selectAuditStateIndex) {
        this.selectAuditStateIndex = selectAuditStateIndex;
    }

    public List<Pair<String, String>> getAuditFilterData() {
        return auditFilterData;
    }

    public CashierInfoModel getSelectCashier() {
        return selectCashier;
    }

    public void setSelectCashier(CashierInfoModel selectCashier) {
        this.selectCashier = selectCashier;
    }

    public Date getSelectStartDate() {
        return selectStartDate;
    }

    public void setSelectStartDate(Date selectStartDate) {
        this.selectStartDate = selectStartDate;
    }

    public Date getSelectStopDate() {
        return selectStopDate;
    }

    public void setSelectStopDate(Date selectStopDate) {
        this.selectStopDate = selectStopDate;
    }


    public WholesaleCustomerModel getSelectCustomer() {
        return selectCustomer;
    }

    public void setSelectCustomer(WholesaleCustomerModel selectCustomer) {
        this.selectCustomer = selectCustomer;
    }

    public String getSelectAuditState() {
        return selectAuditState;
    }

    public void setSelectAuditState(String selectAuditState) {
        this.selectAuditState = selectAuditState;
    }

    public int getCurrentPageNum() {
        return currentPageNum;
    }

    public void setCurrentPageNum(int currentPageNum) {
        this.currentPageNum = currentPageNum;
    }

    public WholesaleOrderFilterModel() {
        this.selectStartDate = new Date();
        this.selectStopDate = new Date();
        this.selectAuditState = "";
        this.selectAuditStateIndex = -1;
        this.auditFilterData = new ArrayList<>();
        this.selectCashier = null;
        this.selectCashierIndex = -1;
        this.cashierFilterData = new ArrayList<>();
        this.selectCustomer = null;
        this.currentPageNum = 1;
    }
}
