package com.talvatia.pay.dialog.customkeyboard;

/**
 * 键盘弹出方式：POP 居中弹框（带标题区），POP_BUBBLE 贴着输入框的气泡
 */
public enum KeyBoardDialogType {
    POP, POP_BUBBLE
}
