package com.talvatia.pay.device.command;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.QrcodeBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.print.TicketBitmapCreator;
import com.talvatia.pay.saas.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 小票转 ESC/POS 字节，以及小票行的 JSON 存取（打印记录、补打）。
 */
public class ESCTicketHelps {
    private static final Gson GSON = new Gson();

    /**
     * 按 IP 发往网络打印机（非云打印）的小票
     */
    public static boolean isPointPrint(TicketPrintBean bean) {
        PrintDeviceModel device = bean == null ? null : bean.getPrintDevice();
        return device != null && !device.isCloud();
    }

    /**
     * 是否按位图打印：配置了位图打印，且网络打印机的型号支持位图
     */
    public static boolean isBitmapPrint(TicketPrintBean bean) {
        if (!bean.isConfiguredBitmapPrint()) {
            return false;
        }
        return !isPointPrint(bean) || DataConstants.TmModelType.BITMAP_PRINT_LIST.contains(bean.getPrintDevice().getTmModel());
    }

    /**
     * 逗号分隔的商品 id，空串或 null 得 null
     */
    public static List<String> ticketInfoStringToList(String infoIds) {
        if (TextUtils.isEmpty(infoIds)) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (String s : infoIds.split(",")) {
            if (!s.trim().isEmpty()) {
                list.add(s.trim());
            }
        }
        return list;
    }

    public static String ticketInfoListToString(List<String> infoIds) {
        return infoIds == null ? "" : TextUtils.join(",", infoIds);
    }

    /**
     * 纸宽对应的打印点数（8 点/mm 的可打印宽度）
     */
    public static int maxDots(int widthMm) {
        if (widthMm >= 80) {
            return 576;
        } else if (widthMm >= 76) {
            return 512;
        }
        return 384;
    }

    /**
     * 一张小票的 ESC/POS 字节（份数 printCount 份，每份走纸切纸）。bitmap 非 null 时整张按位图打印。
     */
    public static byte[] toBytes(TicketPrintBean bean, Bitmap bitmap) {
        EscCmd cmd = new EscCmd();
        int copies = Math.max(1, bean.getPrintCount());
        for (int c = 0; c < copies; c++) {
            cmd.init();
            if (bitmap != null) {
                cmd.align(TicketAlign.CENTER).raster(bitmap, maxDots(bean.getWidth()));
            } else {
                for (AbstractLineBean line : bean.getLineList()) {
                    appendLine(cmd, line, bean.getWidth());
                }
            }
            cmd.feed(4).cut();
        }
        return cmd.toBytes();
    }

    public static byte[] toBytes(TicketPrintBean bean) {
        return toBytes(bean, null);
    }

    private static void appendLine(EscCmd cmd, AbstractLineBean line, int widthMm) {
        if (line instanceof SimpleLineBean) {
            SimpleLineBean bean = (SimpleLineBean) line;
            if (bean.textSize == TicketTextSize.HIDE) {
                return;
            }
            // 印不出的文字（GBK 之外，如 ¥、₱）整行印成图片
            if (StringUtil.isPrintImage(bean.text)) {
                cmd.raster(TicketBitmapCreator.createLineBitmap(bean, widthMm), maxDots(widthMm), false);
                return;
            }
            boolean red = bean.isRedPrint || bean.isHignColor;
            cmd.align(bean.align).textSize(bean.textSize).bold(bean.textEmphasized).red(red);
            for (String text : TicketLayout.simpleLines(bean, widthMm)) {
                cmd.line(text);
            }
            reset(cmd, red);
        } else if (line instanceof ColumnLineBean) {
            ColumnLineBean bean = (ColumnLineBean) line;
            if (bean.textSize == TicketTextSize.HIDE) {
                return;
            }
            if (bean.texts != null && StringUtil.isPrintImage(TextUtils.join("", bean.texts))) {
                cmd.raster(TicketBitmapCreator.createLineBitmap(bean, widthMm), maxDots(widthMm), false);
                return;
            }
            boolean red = bean.isRedPrint || bean.isHignColor;
            cmd.align(TicketAlign.LEFT).textSize(bean.textSize).bold(bean.textEmphasized).red(red);
            for (String text : TicketLayout.columnLines(bean, widthMm)) {
                cmd.line(text);
            }
            reset(cmd, red);
        } else if (line instanceof BarCodeBean) {
            BarCodeBean bean = (BarCodeBean) line;
            if (!TextUtils.isEmpty(bean.content)) {
                cmd.align(bean.align).barcode128(bean.content, bean.barHeight, bean.barWidth).align(TicketAlign.LEFT);
            }
        } else if (line instanceof QrcodeBean) {
            QrcodeBean bean = (QrcodeBean) line;
            if (!TextUtils.isEmpty(bean.qrData)) {
                cmd.align(bean.align).qrCode(bean.qrData, bean.qrSize).align(TicketAlign.LEFT);
            }
        } else if (line instanceof TicketImageBean) {
            TicketImageBean bean = (TicketImageBean) line;
            Bitmap image = bean.image;
            if (image == null && !TextUtils.isEmpty(bean.url) && new File(bean.url).isFile()) {
                image = BitmapFactory.decodeFile(bean.url);
            }
            if (image != null) {
                cmd.align(bean.align).raster(image, maxDots(widthMm)).align(TicketAlign.LEFT);
            }
        }
    }

    private static void reset(EscCmd cmd, boolean red) {
        cmd.textSize(TicketTextSize.FONT_SIZE_NORMAL).bold(false);
        if (red) {
            cmd.red(false);
        }
        cmd.align(TicketAlign.LEFT);
    }

    /**
     * 小票行的 JSON 数组（图片只保存 url）
     */
    public static String lineListToJson(List<AbstractLineBean> lineList) {
        JsonArray array = new JsonArray();
        for (AbstractLineBean bean : lineList) {
            array.add(GSON.toJsonTree(bean));
        }
        return array.toString();
    }

    /**
     * 按字段判断行的类型并读回（与打印记录的预览用同样的规则）
     */
    public static List<AbstractLineBean> jsonToLineList(String json) {
        List<AbstractLineBean> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            JsonObject obj = element.getAsJsonObject();
            if (obj.has("aligns")) {
                list.add(GSON.fromJson(obj, ColumnLineBean.class));
            } else if (obj.has("originJson")) {
                int logoType = obj.has("logoType") ? obj.get("logoType").getAsInt() : 0;
                String origin = obj.get("originJson").getAsString();
                if (logoType == 3) {
                    list.add(GSON.fromJson(origin, ColumnLineBean.class));
                } else if (logoType == 4) {
                    list.add(GSON.fromJson(origin, SimpleLineBean.class));
                }
            } else if (obj.has("barHeight")) {
                list.add(GSON.fromJson(obj, BarCodeBean.class));
            } else if (obj.has("qrData")) {
                list.add(GSON.fromJson(obj, QrcodeBean.class));
            } else if (obj.has("url")) {
                list.add(GSON.fromJson(obj, TicketImageBean.class));
            } else {
                list.add(GSON.fromJson(obj, SimpleLineBean.class));
            }
        }
        return list;
    }

    /**
     * 纯文本的小票（预览、日志）：每行为排好的文字
     */
    public static List<String> toTextLines(TicketPrintBean bean) {
        List<String> lines = new ArrayList<>();
        int total = TicketLayout.lineChars(bean.getWidth());
        for (AbstractLineBean line : bean.getLineList()) {
            if (line instanceof SimpleLineBean) {
                SimpleLineBean s = (SimpleLineBean) line;
                if (s.textSize == TicketTextSize.HIDE) {
                    continue;
                }
                int width = TicketLayout.lineChars(bean.getWidth(), s.textSize);
                for (String text : TicketLayout.simpleLines(s, bean.getWidth())) {
                    lines.add(TicketLayout.pad(text, width, s.align));
                }
            } else if (line instanceof ColumnLineBean) {
                if (((ColumnLineBean) line).textSize == TicketTextSize.HIDE) {
                    continue;
                }
                lines.addAll(TicketLayout.columnLines((ColumnLineBean) line, bean.getWidth()));
            } else if (line instanceof BarCodeBean) {
                lines.add(TicketLayout.pad("||| " + ((BarCodeBean) line).content + " |||", total, TicketAlign.CENTER));
            } else if (line instanceof QrcodeBean) {
                lines.add(TicketLayout.pad("[QR " + ((QrcodeBean) line).qrData + "]", total, TicketAlign.CENTER));
            }
        }
        return lines;
    }

}
