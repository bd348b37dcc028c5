/*
 * Describes one function point an employee can hold, with the commission entries chosen for it and
 * the count of goods it covers. Strings default to empty and numbers to zero, so the checks below
 * give false on a new object.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.jarmodel.OrderCommissionModel;

import java.util.List;

import lombok.Data;

@Data
public class EmployeeFuncInfoModel extends BaseModel {

    /**
     * 功能点id
     * */
    private long funcId = 0L;
    /**
     * 功能编号
     * */
    private String funcCode = "";

    /**
     * 功能点名称
     * */
    private String funcName = "";

    /**
     * 功能点缀颜色
     * */
    private String funcColor = "";

    /**
     * 功能点type
     * 01-订单
     * */
    private String funcType = "";

    /**
     * 0开台使用
     * */
    private String useTo = "";

    /**
     * 提成信息
     * */
    public List<OrderCommissionModel> selectOrderCommissionList;


    /**
     * 该功能点对应商品数量
     */
    public int itemCount = 0;

    /**
     * True only for the order type code "01".
     */
    public boolean isTypeOrder(){
        return "01".equals(funcType);
    }

    /**
     * 是否开台功能点
     */
    public boolean isFuncOpenTable() {
        // Only the exact value "0" counts, so an empty useTo gives false.
        return "0".equals(useTo);
    }
}
