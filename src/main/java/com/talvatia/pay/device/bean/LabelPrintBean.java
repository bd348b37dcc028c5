/*
 * A ticket built from a label command and a template type, both set through the inherited setters.
 */
package com.talvatia.pay.device.bean;

import com.talvatia.pay.device.command.LabelCmd;

/**
 * 一张标签：标签指令与模板类型。
 */
public class LabelPrintBean extends TicketPrintBean {

    public LabelPrintBean(LabelCmd labelCmd, String printType) {
        setLabelCmd(labelCmd);
        setPrintType(printType);
    }
}
