package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A stored ticket print job, kept until it prints so it can be printed again (补打). Rows of one
 * job share ticketUuid; actionId is the order it belongs to and infoIds the order products it
 * prints. fromId / fromAppSn name the secondary till that sent it (fromId 0: this till), and
 * rspState 1 means the print state was answered to that till.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class DBTicketModel extends BaseModel {
    private long id;
    private String ticketUuid;
    // 票据类型
    private String dbType;
    private String actionId;
    private long fromId;
    private String fromAppSn;
    // 商品ID列表
    private String infoIds;
    // 打印状态
    private int state;
    // 响应状态 1：已响应
    private int rspState;
    // 发起打印时间（毫秒）
    private long systemTime;
    // 票据内容
    private String ticketJson;
}
