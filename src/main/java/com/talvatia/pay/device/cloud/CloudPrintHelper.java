package com.talvatia.pay.device.cloud;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.saas.LMAppConfig;

/**
 * 小票与云打印/KDS 打印数据（PrintDataInfoModel 的 JSON）互转。
 */
public class CloudPrintHelper {

    public static PrintDataInfoModel convertEscToCloud(TicketPrintBean bean) {
        PrintDataInfoModel model = new PrintDataInfoModel();
        model.setWidth(bean.getWidth());
        model.setPrintCount(bean.getPrintCount());
        model.setPrintType(bean.getPrintType());
        model.setTicketType(bean.getTicketType());
        model.setOrderNo(bean.orderNo);
        model.setFromAppSn(TextUtils.isEmpty(bean.fromAppSn) ? LMAppConfig.appSn : bean.fromAppSn);
        model.addTerim(LMAppConfig.appSn);
        model.getLineList().addAll(bean.getLineList());
        return model;
    }

    /**
     * 从 PrintDataInfoModel 的 JSON 读回小票；空文本得 null
     */
    public static TicketPrintBean convertCloudToEsc(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        JsonObject obj = JsonParser.parseString(json).getAsJsonObject();
        TicketPrintBean bean = new TicketPrintBean();
        if (obj.has("width")) {
            bean.setWidth(obj.get("width").getAsInt());
        }
        if (obj.has("printCount")) {
            bean.setPrintCount(obj.get("printCount").getAsInt());
        }
        bean.setPrintType(string(obj.get("printType")));
        bean.setTicketType(string(obj.get("ticketType")));
        if (obj.has("orderNo")) {
            bean.orderNo = obj.get("orderNo").getAsLong();
        }
        bean.fromAppSn = string(obj.get("fromAppSn"));
        if (obj.has("lineList")) {
            bean.addLineBeanList(ESCTicketHelps.jsonToLineList(obj.get("lineList").toString()));
        }
        return bean;
    }

    private static String string(JsonElement element) {
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
