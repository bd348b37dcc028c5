package com.talvatia.pay.saas.params;

/**
 * 功能： 签到信息查询参数
 */

public class AttendanceQueryParams extends PageParams {

    /**
     * 员工id：选填
     */
    public String employeeId;

    /**
     * 开始时间：必填
     */
    public String startTime;

    /**
     * 结束时间：必填
     */
    public String endTime;

}
