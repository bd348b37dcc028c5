/*
 * Builds a ticket as an ordered list of line beans plus print settings and order details. Lines
 * are added one at a time or from a list, and the separator helpers build centered lines whose
 * length comes from the paper width and the title's display width, where wide characters take two
 * columns. findBeanWithInfoId reads text lines back by id, and copy clones another ticket's lines
 * and settings into this one.
 */
package com.talvatia.pay.device.bean;

import android.text.TextUtils;

import com.talvatia.pay.device.command.LabelCmd;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.model.DBTicketModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

/**
 * 一张小票：按顺序排列的行，加上打印参数（纸宽 mm、份数、模板类型）和来源订单信息。
 * 分隔线的字符数由纸宽决定：80mm 48 个，76mm 42 个，更窄 32 个；倍宽字号减半。
 */
@Getter
@Setter
public class TicketPrintBean {
    public static final String LINE_CHAR = "-";

    private List<AbstractLineBean> lineList = new ArrayList<>();
    /**
     * 纸宽（mm）
     */
    private int width = 80;
    private int printCount = 1;
    /**
     * 模板类型，例如 "23" KDS 划菜单
     */
    private String printType;
    /**
     * "_ticket" / "_cellTicket"
     */
    private String ticketType;
    private String actionId;
    /**
     * 32 hex characters from a random UUID, new for every instance; copy does not overwrite it, so
     * each copy keeps its own id.
     */
    private String beanId = UUID.randomUUID().toString().replace("-", "");
    private boolean cloud;
    /**
     * 按位图方式打印
     */
    private boolean configuredBitmapPrint;
    private PrintDeviceModel printDevice;
    private DBTicketModel dbTicketModel;
    private LabelCmd labelCmd;

    public long orderNo;
    public String mealCode;
    public String tableName;
    /**
     * 目标网络打印机 id
     */
    public String printId;
    /**
     * 发起打印的设备号
     */
    public String fromAppSn;
    /**
     * KDS 自带打印机打印
     */
    public boolean kdsUsbPrintter;
    public boolean needSavePrintRecord = true;

    /**
     * Dropping null keeps the line list free of null entries, which copy relies on when it calls
     * copyBean on each line.
     */
    public void addLineBean(AbstractLineBean bean) {
        if (bean != null) {
            lineList.add(bean);
        }
    }

    /**
     * 加入列表中的行，不是 AbstractLineBean 的元素略过
     */
    public void addLineBeanList(List<?> list) {
        if (list == null) {
            return;
        }
        // A null element fails the instanceof test too, so nulls are skipped like any other
        // element that is not a line.
        for (Object o : list) {
            if (o instanceof AbstractLineBean) {
                lineList.add((AbstractLineBean) o);
            }
        }
    }

    /**
     * 空行
     */
    public void addEmptyLine() {
        lineList.add(new SimpleLineBean(TicketAlign.LEFT, ""));
    }

    /**
     * 分隔线 "------"
     */
    public void addLineStr() {
        addLineStr("");
    }

    /**
     * 中间带文字的分隔线 "---文字---"
     */
    public void addLineStr(String title) {
        lineList.add(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, getLineStr(title)));
    }

    /**
     * 中间带文字的分隔线行
     */
    public SimpleLineBean getLineBean(String title) {
        return new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, getLineStr(title));
    }

    public String getLineStr(String title) {
        return getLineStr(title, LINE_CHAR, TicketTextSize.FONT_SIZE_NORMAL);
    }

    /**
     * 用 fill 填满一行，title 居中；例如 getLineStr("_", "_") 为整行下划线
     */
    public String getLineStr(String title, String fill) {
        return getLineStr(title, fill, TicketTextSize.FONT_SIZE_NORMAL);
    }

    public String getLineStr(String title, TicketTextSize textSize) {
        return getLineStr(title, LINE_CHAR, textSize);
    }

    /**
     * Centers title in a line of fill. On 80mm paper at normal size the line is 48 columns; the
     * title "Total" (5 columns) leaves 43, so 21 fills go left and 22 right. A wider size divides
     * the column count by its width scale, and a null size counts as scale 1. A title as wide as
     * the line or wider is returned alone.
     */
    private String getLineStr(String title, String fill, TicketTextSize textSize) {
        // An empty fill would add nothing in repeat, so it falls back to "-".
        if (TextUtils.isEmpty(fill)) {
            fill = LINE_CHAR;
        }
        if (title == null) {
            title = "";
        }
        int scale = textSize == null ? 1 : textSize.getWidthScale();
        int lineCount = getLineCharCount() / scale;
        int rest = lineCount - displayWidth(title);
        if (rest <= 0) {
            return title;
        }
        // The odd column goes to the right. A fill two columns wide is appended count/2 times per
        // side, so an odd side count ends one column short.
        int left = rest / 2;
        StringBuilder builder = new StringBuilder(lineCount);
        repeat(builder, fill, left);
        builder.append(title);
        repeat(builder, fill, rest - left);
        return builder.toString();
    }

    /**
     * 标准字号下一行的字符数（半角）
     */
    private int getLineCharCount() {
        // Any width of 80 or more counts as 80mm, and anything below 76 gets 32 columns.
        if (width >= 80) {
            return 48;
        } else if (width >= 76) {
            return 42;
        }
        return 32;
    }

    private static void repeat(StringBuilder builder, String fill, int count) {
        // The minimum of 1 keeps the division defined.
        int fillWidth = Math.max(1, displayWidth(fill));
        for (int i = 0; i < count / fillWidth; i++) {
            builder.append(fill);
        }
    }

    /**
     * 打印宽度：全角（中日韩等）字符占 2，其它占 1
     */
    private static int displayWidth(String text) {
        int count = 0;
        // Steps by code point, so a character stored as a surrogate pair counts once, not twice.
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            count += isWide(cp) ? 2 : 1;
            i += Character.charCount(cp);
        }
        return count;
    }

    /**
     * Code points in these ranges count as two printed columns; everything outside them counts as
     * one.
     */
    private static boolean isWide(int cp) {
        return (cp >= 0x1100 && cp <= 0x115F)
                || (cp >= 0x2E80 && cp <= 0xA4CF)
                || (cp >= 0xAC00 && cp <= 0xD7A3)
                || (cp >= 0xF900 && cp <= 0xFAFF)
                || (cp >= 0xFE30 && cp <= 0xFE4F)
                || (cp >= 0xFF00 && cp <= 0xFF60)
                || (cp >= 0xFFE0 && cp <= 0xFFE6)
                || (cp >= 0x20000 && cp <= 0x3FFFD);
    }

    /**
     * 第一个 infoId 相同的文本行，没有时为 null
     */
    public AbstractLineBean findBeanWithInfoId(String infoId) {
        if (infoId == null) {
            return null;
        }
        // Only text lines are searched, in list order, so the first match wins and image or QR
        // lines are never returned.
        for (AbstractLineBean bean : lineList) {
            if (bean instanceof SimpleLineBean && infoId.equals(((SimpleLineBean) bean).infoId)) {
                return bean;
            }
        }
        return null;
    }

    public boolean isLabelCmd() {
        return labelCmd != null;
    }

    /**
     * 复制另一张小票的行（逐行复制，可单独修改）和打印参数。beanId、目标打印机 printId 与打印设备不复制。
     */
    public void copy(TicketPrintBean other) {
        if (other == null) {
            return;
        }
        // A fresh list of per-line copies replaces this ticket's lines, so editing them leaves the
        // source untouched. labelCmd below is assigned by reference, so both tickets share that
        // object, and dbTicketModel is not copied and keeps this ticket's value.
        lineList = new ArrayList<>(other.lineList.size());
        for (AbstractLineBean bean : other.lineList) {
            lineList.add(bean.copyBean());
        }
        width = other.width;
        printCount = other.printCount;
        printType = other.printType;
        ticketType = other.ticketType;
        actionId = other.actionId;
        cloud = other.cloud;
        configuredBitmapPrint = other.configuredBitmapPrint;
        labelCmd = other.labelCmd;
        orderNo = other.orderNo;
        mealCode = other.mealCode;
        tableName = other.tableName;
        fromAppSn = other.fromAppSn;
        kdsUsbPrintter = other.kdsUsbPrintter;
        needSavePrintRecord = other.needSavePrintRecord;
    }
}
