package com.talvatia.pay.offline.request;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * @Description: 完单退款接口参数
 */
@Getter @Setter public class OrderRefundReqData
        extends QueryOrderInfoReqData {
    /**
     * 整单退款金额，分
     */
    private long refundAmt;
    /**
     * 退款原因
     */
    private String cancelReason;
    /**
     * 是否必须是退款操作
     */
    private boolean isOnlyRefund;
    /**
     * 是否退回库存，默认为false
     */
    private boolean canBackStock;
    /**
     * detailNo列表
     */
    private List<Long> detailNoList;
    /**
     * 三方单号列表
     */
    private List<String> thirdDetailNoList;
}
