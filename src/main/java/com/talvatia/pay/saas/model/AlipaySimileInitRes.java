package com.talvatia.pay.saas.model;

/**
 * Answer of the face-pay (Alipay smile) init call: the ZIM session id and the data the client SDK
 * needs to start verification.
 */
public class AlipaySimileInitRes extends BaseModel {
    public String zimId;
    public String zimInitClientData;
}
