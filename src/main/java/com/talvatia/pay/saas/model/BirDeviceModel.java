/*
 * Lombok data holder for one device's serial, permit and validity strings, each starting empty
 * rather than null.
 */
package com.talvatia.pay.saas.model;

import lombok.Data;

@Data
public class BirDeviceModel {
    private String serialNumber = "";
    private String ptuNumber = "";
    private String ptuValidityStart = "";
    private String ptuValidityEnd = "";
    private String min = "";
    private String tmSerialNo = "";
}
