package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Settings of a third-party payment terminal / gateway (one per third-party pay id): how it is
 * reached (payMethod: ThirdPayMethod.method; ip and port, or serial path and baud rate), the
 * credentials, and channel-specific settings as a JSON string (otherParams).
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PosSettingModel extends BaseModel {
    public String thirdPayId;
    public int payMethod;
    public String ip;
    public int port;
    public String serialPath;
    public String baudRate;
    public String account;
    public String password;
    public String apiKey;
    public String otherParams;
}
