package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 功能：查询预定列表 参数。Times are "yyyy-MM-dd HH:mm:ss" strings.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class DeskReserveListParams extends BaseModel {

    /**
     * 开始时间
     */
    private String beginTime;

    /**
     * 结束时间
     */
    private String endTime;

    /**
     * 预定状态列表
     */
    private List<String> reserveStateList = new ArrayList<>();
}
