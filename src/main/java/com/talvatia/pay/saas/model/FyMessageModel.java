/*
 * Holds one message-centre entry. isRead compares readStatus exactly, so null, empty or any other
 * code counts as unread.
 */
package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A message-centre message. readStatus "01" means read.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class FyMessageModel extends BaseModel {
    private long rowId;
    private String title;
    // 内容（html）
    private String content;
    private String updateTime;
    // 阅读状态 01：已读
    private String readStatus;

    public boolean isRead() {
        return "01".equals(readStatus);
    }
}
