/*
 * Builds raw printer command bytes through EscCmd, a chainable builder that ends in toBytes.
 * getCodePageCmd maps a language code to a character-mode command, and buildSelfTestCmd assembles
 * a whole self-test receipt. Callers must treat a null return as "send nothing".
 */
package com.talvatia.pay.saas.print;

import com.talvatia.pay.device.command.EscCmd;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.utils.StringHelp;

/**
 * 打印机设置页的指令（ESC/POS）：自检页、字符页切换。指令集（ESC/POS、TSPL）的切换各厂商没有 ESC/POS 标准指令，
 * 不支持（返回 null）。厂商代码见 DataConstants.TmModelType（"05" Star 不是 ESC/POS 打印机）。
 */
public class PrintDeviceCmdHelps {
    /**
     * getModeName treats every value other than MODE_TSPL as ESC/POS, so an unknown value such as
     * 5 is shown as "ESC/POS".
     */
    public static final int MODE_ESC = 0;
    public static final int MODE_TSPL = 1;

    public static String getModeName(int mode) {
        return mode == MODE_TSPL ? "TSPL" : "ESC/POS";
    }

    public static byte[] getModeSwitchCmd(String company, int mode) {
        return null;
    }

    /**
     * 字符页：中文为 FS &amp;（汉字模式），其它语言先 FS .（退出汉字模式）再 ESC t n；不支持的语言或厂商为 null
     */
    public static byte[] getCodePageCmd(String company, String language) {
        // The company is checked first, so company "05" gets null even for "zh". The null check
        // also keeps the String switch below from throwing NullPointerException.
        if ("05".equals(company) || language == null) {
            return null;
        }
        EscCmd cmd = new EscCmd();
        switch (language) {
            case "zh":
                // Chinese gets only FS & and no ESC t.
                return cmd.add(0x1C, 0x26).toBytes();
            case "en":
                // Every other supported language sends FS . first and then ESC t with its page
                // number. For example, "ru" gives the bytes 1C 2E 1B 74 11, because 17 is 0x11.
                return cmd.add(0x1C, 0x2E, 0x1B, 0x74, 0).toBytes();
            case "ja":
                return cmd.add(0x1C, 0x2E, 0x1B, 0x74, 1).toBytes();
            case "es":
            case "fr":
            case "de":
            case "it":
            case "pt":
            case "id":
            case "ms":
                return cmd.add(0x1C, 0x2E, 0x1B, 0x74, 16).toBytes();
            case "ru":
                return cmd.add(0x1C, 0x2E, 0x1B, 0x74, 17).toBytes();
            default:
                return null;
        }
    }

    /**
     * 自检页：厂商、连接方式、指令模式、字符页、时间与一段对齐和字号的样例
     */
    public static byte[] buildSelfTestCmd(String companyName, String connectInfo, int mode, String codePageName) {
        // The buffer opens with init() so the sample settings below are applied from the start of
        // the page.
        EscCmd cmd = new EscCmd().init();
        cmd.align(TicketAlign.CENTER).textSize(TicketTextSize.FONT_SIZE_BIG).line("SELF TEST");
        cmd.textSize(TicketTextSize.FONT_SIZE_NORMAL).align(TicketAlign.LEFT);
        cmd.line("Printer: " + companyName);
        cmd.line("Connect: " + connectInfo);
        cmd.line("Mode: " + getModeName(mode));
        cmd.line("Code page: " + codePageName);
        cmd.line("Time: " + StringHelp.currentDateAndTime());
        cmd.line("------------------------------------------------");
        cmd.align(TicketAlign.LEFT).line("LEFT 0123456789");
        cmd.align(TicketAlign.CENTER).line("CENTER ABCDEFG");
        cmd.align(TicketAlign.RIGHT).line("RIGHT abcdefg");
        cmd.align(TicketAlign.LEFT).textSize(TicketTextSize.FONT_SIZE_HEIGHT_X1).line("Double height");
        // The size goes back to normal after the double-height sample, before the feed and cut.
        cmd.textSize(TicketTextSize.FONT_SIZE_NORMAL);
        // feed(4) comes before cut() so the last sample line is fed out before the paper is cut.
        return cmd.feed(4).cut().toBytes();
    }
}
