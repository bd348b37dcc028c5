package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.model.BaseModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 功能：修改预定状态 参数
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class DeskReserveStatusParams extends BaseModel {

    /**
     * 预定号
     */
    private String reserveNo;

    /**
     * 预定状态：01 确认，02 拒绝/取消，03 到店开台
     */
    private String reserveState;

    /**
     * 取消（拒绝）原因
     */
    private String cancelReason;

    /**
     * 桌号
     */
    private String tableId;
}
