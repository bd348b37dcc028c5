/*
 * Describes one line of a shift report view or printout: its text and styling, spacing, optional
 * checkbox, notice and click target, and nested child lines. All state is in public fields that
 * rendering code reads and writes directly. The private constructor fills in defaults, and the
 * public one chains to it before applying the caller's text, size, color, alignment, child flag
 * and bold flag.
 */
package com.talvatia.pay.saas.model;

import android.graphics.Color;
import android.graphics.Rect;

import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.print.template.PrintFieldParam;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;

public class ShiftSingleItemViewModel {
    public boolean isFirstLine;
    public int gapLineStyle;
    public boolean isGapLine;
    public String showText;
    public int showTextColor;
    public TicketAlign alignType;
    public boolean isBold;
    public Float showTextSize;
    public int textDecoration;
    public ShiftSingleItemViewModel extraChild;

    public boolean hasChild;
    public ArrayList<ShiftSingleItemViewModel> childList;
    public ShiftSingleItemViewModel noticeChild;
    public Rect clickRect;

    public boolean isAddGap;//排版特殊，点击事件需要多加2个偏移量  一个是标题多了间距  一个double的标题整体往下偏移
    public int lineCount;//内容行数
    public float doubleHeight;//double前面一大正方形的高度
    public boolean isSub;//二级文字
    public boolean isDoubleLine;//是否双行布局
    public boolean isDrawBg;//画背景
    public int drawBgColor;//背景色
    public boolean isProportion;
    public boolean isFoot;
    public boolean isAddEmpty;
    public boolean isAddBox;//是否需要加checkbox
    public boolean isBoxChecked;//是否选中多选框
    public boolean isAddNotice;//是否需要加注释文字
    public boolean isBottomNotice;//是否是条目底部备注
    public float marginStart;
    public float marginEnd;
    public float marginTop;
    public float marginBottom;
    public float paddingTop;
    public float paddingBottom;
    public float paddingStart;
    public float paddingEnd;
    public int subCount;
    public float defaultPrintY;
    public boolean isShowArrow;
    public String payType;
    public boolean hasExtra;
    public PrintFieldParam printFieldParam;

    public boolean hasClick;
    public String clickStr;

    /**
     * Sets the defaults: localized title and click text are looked up once here, size is 18, text
     * is black on white, alignment is left, every flag is false and every offset is 0. extraChild,
     * noticeChild and clickRect stay null.
     */
    private ShiftSingleItemViewModel() {
        this.showText = I18nUtils.getString(R.string.biao_ti);
        this.showTextSize = 18f;
        this.showTextColor = Color.BLACK;
        this.alignType = TicketAlign.LEFT;
        this.textDecoration = 0;
        this.isGapLine = false;
        this.gapLineStyle = 0;
        this.hasChild = false;
        // childList starts empty rather than null, so loops over it work for lines without
        // children.
        this.childList = new ArrayList<>();
        this.isBold = false;
        this.isAddGap = false;
        this.isFirstLine = false;
        this.isDrawBg = false;
        this.drawBgColor = Color.WHITE;
        this.isProportion = false;
        this.isDoubleLine = false;
        this.lineCount = 0;
        this.doubleHeight = 0;
        this.isSub = false;
        this.isFoot = false;
        this.marginStart = 0;
        this.marginEnd = 0;
        this.marginTop = 0;
        this.marginBottom = 0;
        this.defaultPrintY = 0;
        this.paddingTop = 0;
        this.paddingBottom = 0;
        this.paddingStart = 0;
        this.paddingEnd = 0;
        this.subCount = 0;
        this.isShowArrow = false;
        this.payType = "";
        this.hasExtra = false;
        this.isAddBox = false;
        this.isBoxChecked = false;
        this.isAddNotice = false;
        this.isBottomNotice = false;
        this.clickStr = I18nUtils.getString(R.string.cha_kan);
        this.hasClick = false;
        this.isAddEmpty = false;
        this.printFieldParam = new PrintFieldParam();
    }

    public ShiftSingleItemViewModel(String showText, Float showTextSize, int showTextColor, TicketAlign alignType, boolean hasChild, boolean showBold) {
        this();
        this.showText = showText;
        // Adds 4 to the given size, so 14f becomes 18f. A null showTextSize throws
        // NullPointerException when it is unboxed.
        this.showTextSize = showTextSize + 4;
        this.showTextColor = showTextColor;
        this.alignType = alignType;
        this.hasChild = hasChild;
        isBold = showBold;
    }

    /**
     * Replaces the list only. hasChild is a separate flag and keeps its value, so callers must
     * update it themselves.
     */
    public void setChildList(ArrayList<ShiftSingleItemViewModel> childList) {
        this.childList = childList;
    }

    public void setPrintFieldParam(PrintFieldParam printFieldParam) {
        this.printFieldParam = printFieldParam;
    }
}
