/*
 * One page of proxy receipt records with its total count, page count, page number and page size.
 */
package com.talvatia.pay.saas.model;

import java.util.List;

import lombok.Data;

@Data
public class CashierProxyReceiptListModel extends BaseModel {

    private Long totalCount;
    private Integer totalPages;
    private Integer pageNo;
    private Integer pageSize;
    private List<CashierProxyReceiptModel> recordList;
}
