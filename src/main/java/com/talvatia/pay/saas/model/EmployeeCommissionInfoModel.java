/*
 * Holds one employee's commission setup: identity, shop and group, the assigned function, the
 * chain of superiors as employee/superior id pairs, and commission strategies split into order,
 * goods and whole-order lists. Lombok generates the accessors. The tab and selection lists start
 * empty, so callers can add to them without a null check. The three strategy lists and the
 * superior list stay null until set.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * The generated equals and hashCode compare only fields declared here, not those of BaseModel.
 */
@Data
public class EmployeeCommissionInfoModel extends BaseModel {


    /**
     * 收银员id
     * */
    private long employeeId;

    /**
     * 上级员工列表
     * */
    private List<EmployeeLevelModel> superEmployeeList;

    /**
     * 商户号
     * */
    private String mchntCd;

    /**
     * 门店id
     * */
    private long shopId;

    /**
     * 员工编号
     * */
    private String employeeNo;

    /**
     * 员工名称
     * */
    private String employeeName;

    /**
     * 员工头像
     * */
    private String headPic;

    /**
     * 员工手机号
     * */
    private String phone;

    /**
     * 性别
     * */
    private String gender;

    /**
     * 说明
     * */
    private String remark;


    /**
     * 组织id
     * */
    private long groupId;

    /**
     * 组织名称
     * */
    private String groupName;

    /**
     * 负责功能
     * */
    private long funcId;

    /**
     * 功能编号
     * */
    private String funcCode;

    /**
     * 功能名称
     * */
    private String funcName;

    /**
     * 功能点缀颜色
     * */
    private String funcColor;

    /**
     * 功能点type
     * 01-订单
     * */
    private String funcType;

    /**
     * 0开台使用
     * */
    private String useTo;

    /**
     * 订单方案
     * */
    private List<CommissionStrategyInfoModel> orderStrategyList;

    /**
     * 商品方案
     * */
    private List<CommissionStrategyInfoModel> goodsStrategyList;

    /**
     * 整单方案
     * */
    private List<CommissionStrategyInfoModel> personStrategyList;

    /**
     * 选项卡
     * */
    public List<CommissionStrategyInfoModel> showStrategyList = new ArrayList<>(5);

    /**
     * 选择列表选中的实体类
     * */
    public List<CommissionStrategyInfoModel> selectStrategyList = new ArrayList<>(3);


    /**
     * Each entry links one employee id to its superior's id, with 0 when unset.
     */
    @Data
    public static class EmployeeLevelModel extends BaseModel{

        /**
         * 员工id
         * */
        private long employeeId = 0L;

        /**
         * 上级员工id
         * */
        private long superEmployeeId =0L;

    }

    /**
     * 是否开台
     */
    public boolean isOpenCashier() {
        // Only the exact value "0" counts, so a null or empty useTo gives false.
        return "0".equals(useTo);
    }

}
