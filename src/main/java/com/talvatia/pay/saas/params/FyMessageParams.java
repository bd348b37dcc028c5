package com.talvatia.pay.saas.params;

import java.util.List;

import lombok.Data;

/**
 * 消息中心列表查询参数. Pages start at 1. readStatus empty queries all messages; "00" only unread
 * ones ("01" is a read message, see FyMessageModel).
 */
@Data
public class FyMessageParams {

    // 页码
    private int pageNum = 1;

    // 每页条数
    private int pageSize = 20;

    // 阅读状态：空 全部，00 未读
    private String readStatus = "";

    /**
     * 只查询未读消息
     */
    public void queryNotAllRead() {
        readStatus = "00";
    }

    /**
     * A full page means there may be another one; a null or shorter list ends the paging.
     */
    public boolean hasNextPage(List<?> list) {
        return list != null && list.size() >= pageSize;
    }
}
