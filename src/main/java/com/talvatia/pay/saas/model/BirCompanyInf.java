/*
 * Company record that owns a device list; a device is found by matching an application serial
 * number against each device's terminal serial number.
 */
package com.talvatia.pay.saas.model;

import java.util.List;

import lombok.Data;

@Data
public class BirCompanyInf {
    private String companyName;
    private String companyAddress;
    private String tin;
    private String vatRegistered;
    private List<BirDeviceModel> deviceList;

    /**
     * Returns null for a null or empty serial or a null list; null entries are skipped and the
     * first match wins.
     */
    public BirDeviceModel findDeviceByAppSn(String appSn) {
        if(appSn == null || appSn.length() == 0 || deviceList == null) {
            return null;
        }
        for(BirDeviceModel device:deviceList) {
            if(device != null && appSn.equals(device.getTmSerialNo())) {
                return device;
            }
        }
        return null;
    }

    /**
     * True only for the exact string "01"; null or any other value gives false.
     */
    public boolean isRegistVat() {
        return "01".equals(vatRegistered);
    }
}
