package com.talvatia.pay.device.cloud;

import com.talvatia.pay.device.bean.AbstractLineBean;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 云打印/KDS 打印的数据：小票的行与打印参数。terim 为上传小票的终端号。
 */
@Data
public class PrintDataInfoModel {
    private int width;
    private int printCount = 1;
    private String printType;
    private String ticketType;
    private long orderNo;
    private String fromAppSn;
    private String terim;
    private List<AbstractLineBean> lineList = new ArrayList<>();

    /**
     * 补充终端号
     */
    public void addTerim(String terim) {
        this.terim = terim;
    }
}
