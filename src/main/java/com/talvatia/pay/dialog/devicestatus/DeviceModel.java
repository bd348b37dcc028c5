package com.talvatia.pay.dialog.devicestatus;

import lombok.Data;

/**
 * 设备状态弹框的一行：key 区分可点击的行（1 离线主机，2 网络检测，0 其它），
 * description 为状态文字，actionText 非空时显示操作按钮
 */
@Data
public class DeviceModel {
    private int key;
    private CharSequence description;
    private String actionText;
    private boolean connected;
    private int image;
    private int background;

    public DeviceModel() {
    }

    public DeviceModel(int key) {
        this.key = key;
    }
}
