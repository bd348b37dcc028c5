package com.talvatia.pay.device.cloud;

import lombok.Data;

/**
 * 旧厂商型号的云打印机信息（云打印参数 extModelList）。
 */
@Data
public class OldCompanyModel {
    private String uuid;
    private String tmModel;
    private String tmProducer;
    private String tmProducerName;
}
