package com.talvatia.saas.order.client.data.req;

import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * The discount calculation request of an order: its goods lines.
 */
@Data
public class OrderDisReqData {

    // 商品明细
    private List<ItemDisDetailData> detailDataList = new ArrayList<>();
}
