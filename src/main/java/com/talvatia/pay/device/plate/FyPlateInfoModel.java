/*
 * Lombok @Data generates accessors, equals, hashCode and toString for the plate chip id and its
 * goods.
 */
package com.talvatia.pay.device.plate;

import lombok.Data;

/**
 * 智能餐盘：芯片 uuid 与写入的商品。
 */
@Data
public class FyPlateInfoModel {
    private String uuid;
    private long goodsId;
    private String goodsName;
}
