package com.talvatia.pay.kds;

import java.util.ArrayList;
import java.util.List;

/**
 * 一张 KDS 划菜单：一个订单在一台 KDS 上本次划过的菜。
 * operateSceneType："01" 划菜/传菜，"02" 配菜，"03" 制作。
 */
public class KDSPrintModel {
    public static final String SCENE_TRANSFER = "01";
    public static final String SCENE_PEI = "02";
    public static final String SCENE_MAKE = "03";

    /**
     * 发起划菜的 KDS 设备号
     */
    public String kdsSSn;
    /**
     * 绑定的打印机（id 或 IP），为空时不走收银机打印
     */
    public String printerId;
    /**
     * KDS 自带打印机可打印
     */
    public boolean canKDSPrint;
    public String orderNo;
    public String thridOrderNo;
    public String deskNmOrMealCode;
    public String operateSceneType;
    public int printCount = 1;
    public List<KDSFinshDishModel> kdsFinshDishModels = new ArrayList<>();

    /**
     * 配菜单
     */
    public boolean isPei() {
        return SCENE_PEI.equals(operateSceneType);
    }

    /**
     * 制作单
     */
    public boolean isMake() {
        return SCENE_MAKE.equals(operateSceneType);
    }
}
