/*
 * The base for queued print jobs. Subclasses implement work and use the helpers here to turn
 * template fields into lines on a TicketPrintBean. Spacing around a field comes from addBeanBefour
 * and addBeanAfter. Multi-column fields go through getColumnTitle, addTitleColumn, the
 * addColumnValue or addColumnBitmapBean rows and addEndLine. Shared fields go through isBasePrint,
 * which a subclass can pre-empt with isIntercptor. Text that StringUtil.isPrintImage flags is
 * drawn into a bitmap line unless the bean is for cloud printing. nextRetry and getMaxRetry limit
 * how often a failed task may run again.
 */
package com.talvatia.pay.saas.print.task;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.FieldKey;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.print.TicketBitmapCreator;
import com.talvatia.pay.saas.print.template.BaseTemplate;
import com.talvatia.pay.saas.print.template.PrintField;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 一次打印工作（PrintManager 的队列按顺序在后台执行 work）。模板字段转成小票行的通用规则：
 * <ul>
 * <li>字段前：emptyLineCount 个空行；非多列字段再加 rowLineCount 条分隔线。字段后：非多列字段 rowBottomLineCount
 * 条分隔线，再加 emptyBottomLineCount 个空行。多列字段的分隔线在列头之下（rowLineCount）和数据之后（rowBottomLineCount）。</li>
 * <li>多列字段的列为显示的取值子字段：列头为各列标题（titleTextSize），第一列左对齐，其余右对齐，宽度比例为子字段的 columnWeight。</li>
 * <li>打印机字库印不出的文字（GBK 之外）转成图片行。</li>
 * <li>隐藏的字段算作已处理（isBasePrint 返回 true），不打印。</li>
 * </ul>
 */
public abstract class PrintQueueTask {
    protected BaseTemplate template;
    protected int[] doubleWeight = {60, 40};
    protected DeskInfoModel printDeskInfoModel;
    /**
     * 失败后已重试的次数
     */
    private int retryCount;
    protected StringBuffer logInfo = new StringBuffer();

    public abstract void work();

    /**
     * 出错后最多再执行的次数；打印数据已发往设备的任务不重试
     */
    protected int getMaxRetry() {
        // The default of 0 means no retries unless a subclass overrides it.
        return 0;
    }

    /**
     * 出错后是否再执行一次（计入重试次数）
     */
    public boolean nextRetry() {
        // With getMaxRetry of 2, successive calls return true, true and then false, and retryCount
        // stops at 2.
        if (retryCount >= getMaxRetry()) {
            return false;
        }
        retryCount++;
        return true;
    }

    public int getRetryCount() {
        return retryCount;
    }

    protected void printLog(String msg) {
        // The log tag carries the subclass name, so entries from different tasks can be told
        // apart.
        XLog.i("PrintQueueTask " + getClass().getSimpleName() + " " + msg);
    }

    protected void printEnd() {
        printLog("end");
    }

    protected String getString(int resId) {
        return I18nUtils.getString(resId);
    }

    protected String getString(int resId, Locale locale) {
        // A null locale uses the current app language; otherwise the string is looked up in the
        // given locale.
        return locale == null ? I18nUtils.getString(resId) : I18nUtils.getUniString(resId, locale);
    }

    /**
     * 票据名称：模板类型的名称
     */
    protected String getInvoiceName() {
        // The template type maps to a string resource id. No template, or a type missing from the
        // map, gives "".
        Integer res = template == null ? null : DataConstants.TicketTemplateType.templateTypeMap.get(template.getType());
        return res == null ? "" : I18nUtils.getString(res);
    }

    /**
     * 时间类字段不印标题（美国、日本点菜单）
     */
    protected boolean hideTitle() {
        // With no template this returns false, so titles are printed.
        return template != null && ("201".equals(template.getType()) || "202".equals(template.getType()));
    }

    // ---- 行 ----

    protected SimpleLineBean getSimpleLineBean(PrintField field, String text) {
        return getSimpleLineBean(field, field.printTextSize, field.align, text);
    }

    protected SimpleLineBean getSimpleLineBean(PrintField field, TicketAlign align, String text) {
        return getSimpleLineBean(field, field.printTextSize, align, text);
    }

    protected SimpleLineBean getSimpleLineBean(PrintField field, TicketTextSize textSize, TicketAlign align, String text) {
        // Null text becomes "" in every builder here. Bold and red come from the field, and the
        // high-colour flag is copied after construction.
        SimpleLineBean bean = new SimpleLineBean(textSize, align, text == null ? "" : text, field.isBold, field.isRedPrint);
        bean.isHignColor = field.isHignColor;
        return bean;
    }

    /**
     * This variant lets the caller override the field's bold and red settings.
     */
    protected SimpleLineBean getSimpleLineBean(PrintField field, String text, boolean textEmphasized, boolean isRedPrint) {
        SimpleLineBean bean = new SimpleLineBean(field.printTextSize, field.align, text == null ? "" : text, textEmphasized, isRedPrint);
        bean.isHignColor = field.isHignColor;
        return bean;
    }

    protected SimpleLineBean getSimpleLineBean(TicketTextSize textSize, TicketAlign align, String text) {
        return new SimpleLineBean(textSize, align, text == null ? "" : text);
    }

    // ---- 字段前后的空行与分隔线 ----

    protected void addBeanBefour(PrintField field, TicketPrintBean bean) {
        // For example, emptyLineCount 1 and rowLineCount 2 on a single-line field give a blank
        // line and two separators. Column fields get their rowLineCount separators from
        // addTitleColumn, under the header, instead.
        for (int i = 0; i < field.emptyLineCount; i++) {
            bean.addEmptyLine();
        }
        if (!field.isColumn()) {
            for (int i = 0; i < field.rowLineCount; i++) {
                bean.addLineStr();
            }
        }
    }

    protected void addBeanAfter(PrintField field, TicketPrintBean bean) {
        // Separators come before the blank lines, the reverse of the order at the top of the
        // field.
        if (!field.isColumn()) {
            for (int i = 0; i < field.rowBottomLineCount; i++) {
                bean.addLineStr();
            }
        }
        for (int i = 0; i < field.emptyBottomLineCount; i++) {
            bean.addEmptyLine();
        }
    }

    /**
     * 多列字段数据之后的分隔线
     */
    protected void addEndLine(PrintField field, TicketPrintBean bean) {
        // No column check is made here; this supplies the bottom separators that addBeanAfter
        // leaves out for column fields.
        for (int i = 0; i < field.rowBottomLineCount; i++) {
            bean.addLineStr();
        }
    }

    /**
     * 字段的备注（自定义文字）另起一行
     */
    protected void printRemark(PrintField field, TicketPrintBean bean) {
        // The remark field itself is excluded because isBasePrint already prints its remark as the
        // main text.
        if (field == null || !field.show || TextUtils.isEmpty(field.remark) || field.fieldId == FieldKey.remark) {
            return;
        }
        // The remark always uses the normal font size, whatever the field's own size is.
        bean.addLineBean(getSimpleLineBean(field, TicketTextSize.FONT_SIZE_NORMAL, field.align, field.remark));
    }

    // ---- 多列 ----

    /**
     * 显示的取值子字段（多列字段的各列）
     */
    protected List<PrintField> getColumnFields(PrintField field) {
        List<PrintField> columns = new ArrayList<>();
        for (PrintField child : field.childList) {
            // Only shown children that PrintUtils.isGoodsColumnValueField accepts become columns,
            // in childList order.
            if (child.show && PrintUtils.isGoodsColumnValueField(child)) {
                columns.add(child);
            }
        }
        return columns;
    }

    protected ColumnLineBean getColumnTitle(PrintField field) {
        return getColumnTitleNew(field, false);
    }

    /**
     * 列头（isDemo 为 false）或一行示例值（isDemo 为 true）
     */
    protected ColumnLineBean getColumnTitleNew(PrintField field, boolean isDemo) {
        List<PrintField> columns = getColumnFields(field);
        int n = columns.size();
        String[] texts = new String[n];
        int[] widths = new int[n];
        TicketAlign[] aligns = new TicketAlign[n];
        PrintField indexField = field.getChild(FieldKey.dishIndex);
        for (int i = 0; i < n; i++) {
            PrintField column = columns.get(i);
            String text = isDemo ? column.demoText : column.getShowName();
            // In demo mode the first column gets a "1、" prefix when the dishIndex child is shown,
            // like a numbered line.
            if (isDemo && i == 0 && indexField != null && indexField.show) {
                text = "1、" + text;
            }
            texts[i] = text == null ? "" : text;
            // Weights below 1 are raised to 1, so 0, 2, 1 becomes 1, 2, 1.
            widths[i] = Math.max(1, column.columnWeight);
            aligns[i] = i == 0 ? TicketAlign.LEFT : TicketAlign.RIGHT;
        }
        // The header uses titleTextSize converted by PrintUtils.getTextSize; the demo row uses the
        // field's print size.
        ColumnLineBean bean = new ColumnLineBean(isDemo ? field.printTextSize : PrintUtils.getTextSize(field.titleTextSize), texts, aligns, widths);
        bean.textEmphasized = field.isBold;
        bean.fieldKey = field.key;
        return bean;
    }

    /**
     * 列头行（列头字号为"不打印"时只加分隔线）
     */
    protected void addTitleColumn(ColumnLineBean columnTitle, PrintField field, TicketPrintBean bean) {
        // The header line is left out when its size is HIDE or it has no columns, but the
        // rowLineCount separators are still added.
        if (columnTitle != null && columnTitle.textSize != TicketTextSize.HIDE && columnTitle.texts != null && columnTitle.texts.length > 0) {
            bean.addLineBean(columnTitle);
        }
        for (int i = 0; i < field.rowLineCount; i++) {
            bean.addLineStr();
        }
    }

    private ColumnLineBean valueBean(PrintField field, String[] values, ColumnLineBean columnTitle) {
        // Value rows reuse the header's aligns and widths, so the values line up under the titles.
        ColumnLineBean bean = new ColumnLineBean(field.printTextSize, values, columnTitle.aligns, columnTitle.widths);
        bean.textEmphasized = field.isBold;
        bean.isRedPrint = field.isRedPrint;
        bean.isHignColor = field.isHignColor;
        bean.fieldKey = field.key;
        return bean;
    }

    /**
     * Pads with "" or truncates to n cells; for example, [a, null] with n 3 gives [a, "", ""].
     */
    private static String[] fit(List<String> values, int n) {
        String[] texts = new String[n];
        for (int i = 0; i < n; i++) {
            texts[i] = i < values.size() && values.get(i) != null ? values.get(i) : "";
        }
        return texts;
    }

    protected void addColumnValue(PrintField field, String[] values, ColumnLineBean columnTitle, TicketPrintBean bean) {
        List<String> list = new ArrayList<>();
        for (String v : values) {
            list.add(v);
        }
        addColumnValue(field, list, columnTitle, bean);
    }

    protected void addColumnValue(PrintField field, List<String> values, ColumnLineBean columnTitle, TicketPrintBean bean) {
        ColumnLineBean title = titleOrDefault(field, values.size(), columnTitle);
        bean.addLineBean(valueBean(field, fit(values, title.texts == null ? values.size() : title.texts.length), title));
    }

    /**
     * 值行按列标题排版；没有标题（或标题没有列）时第一列靠左、其余靠右，宽度按模板的列数分
     */
    private ColumnLineBean titleOrDefault(PrintField field, int count, ColumnLineBean columnTitle) {
        // The given title is returned whenever it is non-null and either its texts is null (n
        // equals count) or it has at least one column. A default is built only when the title is
        // null, or when it has zero columns while count is above 0.
        int n = columnTitle == null || columnTitle.texts == null ? count : columnTitle.texts.length;
        if (columnTitle != null && (n == count || n != 0)) {
            return columnTitle;
        }
        // Widths come from the template's split for count columns, or {1} without a template.
        int[] widths = template == null ? new int[]{1} : template.getColumnPerByCount(count);
        TicketAlign[] aligns = new TicketAlign[count];
        for (int i = 0; i < aligns.length; i++) {
            aligns[i] = i == 0 ? TicketAlign.LEFT : TicketAlign.RIGHT;
        }
        // The default's texts stay null because only its aligns and widths are used, through
        // valueBean.
        return new ColumnLineBean(field.printTextSize, new String[count], aligns, widths);
    }

    /**
     * 多列的一行；文字印不出（GBK 之外）且不是云打印时整行转成图片
     */
    protected void addColumnBitmapBean(PrintField field, String[] values, ColumnLineBean columnTitle, TicketPrintBean bean) {
        List<String> list = new ArrayList<>();
        for (String v : values) {
            list.add(v);
        }
        addColumnBitmapBean(field, list, columnTitle, bean);
    }

    protected void addColumnBitmapBean(PrintField field, List<String> values, ColumnLineBean columnTitle, TicketPrintBean bean) {
        boolean needImage = false;
        for (String v : values) {
            // One unprintable value is enough to turn the whole row into an image.
            if (StringUtil.isPrintImage(v)) {
                needImage = true;
                break;
            }
        }
        if (!needImage || bean.isCloud()) {
            addColumnValue(field, values, columnTitle, bean);
            return;
        }
        ColumnLineBean title = titleOrDefault(field, values.size(), columnTitle);
        ColumnLineBean line = valueBean(field, fit(values, title.texts == null ? values.size() : title.texts.length), title);
        // The row is drawn at the ticket width. logoType is 3 for column-row images, 4 for
        // single-line images and 1 for logos. originJson keeps the line the bitmap was drawn from.
        TicketImageBean image = new TicketImageBean(TicketAlign.LEFT, TicketBitmapCreator.createLineBitmap(line, bean.getWidth()));
        image.logoType = 3;
        image.fieldKey = field.key;
        image.originJson = ObjectJsonMapper.toJson(line);
        bean.addLineBean(image);
    }

    /**
     * 文字印不出时的图片（印得出时为 null）
     */
    protected Bitmap getTextBitmap(PrintField field, String text, TicketPrintBean bean) {
        if (bean.isCloud() || !StringUtil.isPrintImage(text)) {
            return null;
        }
        return TicketBitmapCreator.createLineBitmap(getSimpleLineBean(field, text), bean.getWidth());
    }

    /**
     * 一行文字；印不出（GBK 之外）且不是云打印时为图片行
     */
    protected AbstractLineBean checkTextBitmapBean(TicketTextSize textSize, String text, PrintField field, TicketPrintBean bean) {
        // This returns either the text line or an image of that same line, so callers can add the
        // result without checking which it is.
        SimpleLineBean line = getSimpleLineBean(field, textSize, field.align, text);
        if (bean.isCloud() || !StringUtil.isPrintImage(text)) {
            return line;
        }
        TicketImageBean image = new TicketImageBean(field.align, TicketBitmapCreator.createLineBitmap(line, bean.getWidth()));
        image.logoType = 4;
        image.fieldKey = field.key;
        image.originJson = ObjectJsonMapper.toJson(line);
        return image;
    }

    protected void checkAddTextBitmapBean(TicketTextSize textSize, String text, PrintField field, TicketPrintBean bean) {
        bean.addLineBean(checkTextBitmapBean(textSize, text, field, bean));
    }

    /**
     * 按设置把文字印成图片（设置了商品名按位图打印且不是云打印时）
     */
    protected void addTextBitmapBean(String text, PrintField field, TicketPrintBean bean) {
        SimpleLineBean line = getSimpleLineBean(field, text);
        // The line stays text when the bean is for cloud, or when the bitmap setting is off and
        // the text is printable. For example, with the setting on, printable text and no cloud,
        // the line becomes an image.
        if (bean.isCloud() || !SSAppConfig.getTicketConfig().isPrintGoodsNameBitmap() && !StringUtil.isPrintImage(text)) {
            bean.addLineBean(line);
            return;
        }
        TicketImageBean image = new TicketImageBean(field.align, TicketBitmapCreator.createLineBitmap(line, bean.getWidth()));
        image.logoType = 4;
        image.fieldKey = field.key;
        image.originJson = ObjectJsonMapper.toJson(line);
        bean.addLineBean(image);
    }

    /**
     * 零售条码替换商品名称列后的列头：名称列去掉，条码列加在最后
     */
    protected ColumnLineBean getRetailGoodsColumnTitle(ColumnLineBean columnTitle, List<String> values) {
        int n = columnTitle.texts.length;
        // The title is left unchanged unless the value count equals its column count and is
        // non-zero.
        if (n == 0 || values.size() != n) {
            return columnTitle;
        }
        String[] texts = new String[n];
        int[] widths = new int[n];
        TicketAlign[] aligns = new TicketAlign[n];
        // Example: titles [Name, Qty, Amt] with widths [50, 20, 30] become [Qty, Amt, barcode
        // title] with widths [20, 30, 50]. The new first column is left-aligned and the rest
        // right-aligned.
        for (int i = 1; i < n; i++) {
            texts[i - 1] = columnTitle.texts[i];
            widths[i - 1] = columnTitle.widths[i];
            aligns[i - 1] = i == 1 ? TicketAlign.LEFT : TicketAlign.RIGHT;
        }
        texts[n - 1] = FieldKey.goodsBarNum.title;
        widths[n - 1] = columnTitle.widths[0];
        aligns[n - 1] = TicketAlign.RIGHT;
        ColumnLineBean bean = new ColumnLineBean(columnTitle.textSize, texts, aligns, widths);
        bean.fieldKey = columnTitle.fieldKey;
        return bean;
    }

    // ---- 组合字段 ----

    /**
     * 横排的组合字段：各成员的文字（demoText）排成一行多列
     */
    protected ColumnLineBean getTeamPrintBean(PrintField team) {
        List<PrintField> members = new ArrayList<>();
        for (PrintField member : team.teamChildList) {
            // Members that are hidden or have empty demoText are dropped. If none remain, the
            // result is null.
            if (member.show && !TextUtils.isEmpty(member.demoText)) {
                members.add(member);
            }
        }
        if (members.isEmpty()) {
            return null;
        }
        int n = members.size();
        String[] texts = new String[n];
        int[] widths = new int[n];
        TicketAlign[] aligns = new TicketAlign[n];
        for (int i = 0; i < n; i++) {
            texts[i] = members.get(i).demoText;
            widths[i] = Math.max(1, members.get(i).columnWeight);
            // A single member takes the team's alignment. Otherwise the first is left, the last
            // right and any middle ones centered; three members give L, C, R.
            aligns[i] = n == 1 ? team.align : (i == 0 ? TicketAlign.LEFT : (i == n - 1 ? TicketAlign.RIGHT : TicketAlign.CENTER));
        }
        ColumnLineBean bean = new ColumnLineBean(team.printTextSize, texts, aligns, widths);
        bean.textEmphasized = team.isBold;
        bean.fieldKey = team.key;
        return bean;
    }

    /**
     * 竖排的组合字段：成员的行用组合字段的字号与对齐
     */
    protected void handleVerticalTeam(PrintField team, int index, SimpleLineBean lineBean) {
        // The size is applied only when the team is shown. The alignment is always applied, and
        // bold is OR'd with the line's own.
        if (team.show) {
            lineBean.textSize = team.printTextSize;
        }
        lineBean.align = team.align;
        lineBean.textEmphasized = lineBean.textEmphasized || team.isBold;
    }

    // ---- 通用字段 ----

    protected UserModel getUserModel() {
        return LoginCtrl.getInstance().getUserModel();
    }

    /**
     * 各类票据共有的字段（店名、logo、打印时间、备注、二维码等）。已处理（包括隐藏的字段）返回 true。
     */
    protected boolean isBasePrint(PrintField field, TicketPrintBean bean) {
        // Null and hidden fields count as handled, so callers skip them without printing.
        if (field == null || !field.show) {
            return true;
        }
        if (field.fieldId == null) {
            return true;
        }
        // A subclass interception happens before any shared handling.
        if (isIntercptor(field, bean)) {
            return true;
        }
        UserModel user = getUserModel();
        switch (field.fieldId) {
            case shopName:
                addBeanBefour(field, bean);
                // The shop-name line is printed even without a logged-in user, as an empty line.
                bean.addLineBean(getSimpleLineBean(field, user == null ? "" : user.getShopName()));
                addBeanAfter(field, bean);
                return true;
            case shopAddr:
                // Address and phone are printed, with the field title as prefix, only when
                // present. Otherwise the field is still reported as handled.
                if (user != null && !TextUtils.isEmpty(user.getAddress())) {
                    addBeanBefour(field, bean);
                    bean.addLineBean(getSimpleLineBean(field, field.title + ": " + user.getAddress()));
                    addBeanAfter(field, bean);
                }
                return true;
            case shopPhone:
                if (user != null && !TextUtils.isEmpty(user.getPhone())) {
                    addBeanBefour(field, bean);
                    bean.addLineBean(getSimpleLineBean(field, field.title + ": " + user.getPhone()));
                    addBeanAfter(field, bean);
                }
                return true;
            case printTime:
                addBeanBefour(field, bean);
                // Templates where hideTitle is true print the time without its title.
                bean.addLineBean(getSimpleLineBean(field, hideTitle() ? StringHelp.currentDateAndTime()
                        : field.title + ": " + StringHelp.currentDateAndTime()));
                addBeanAfter(field, bean);
                return true;
            case topRemark:
            case otherRemark:
            case remark:
                // When the remark is empty, the demo text is printed instead.
                String text = TextUtils.isEmpty(field.remark) ? field.demoText : field.remark;
                if (!TextUtils.isEmpty(text)) {
                    addBeanBefour(field, bean);
                    bean.addLineBean(getSimpleLineBean(field, text));
                    addBeanAfter(field, bean);
                }
                return true;
            case mchntLogo:
            case shopLogo:
            case custImage:
                Bitmap logo = PrintUtils.getLogoImage(1f, 200, 200, CustomApplicaiton.applicaiton, field);
                // When no image is available, nothing is added for the field, not even its
                // spacing.
                if (logo != null) {
                    addBeanBefour(field, bean);
                    TicketImageBean image = new TicketImageBean(field.align, logo);
                    image.logoType = 1;
                    image.fieldKey = field.key;
                    image.url = field.picUrl == null ? "" : field.picUrl;
                    bean.addLineBean(image);
                    addBeanAfter(field, bean);
                }
                return true;
            case mchntQRCode:
            case tableQrCodeUrl:
            case makeQRCode:
                // 二维码内容为模板中设置的备注（链接）
                String qr = TextUtils.isEmpty(field.remark) ? "" : field.remark;
                TicketImageBean qrBean = TextUtils.isEmpty(qr) ? null : PrintUtils.createTicketQrBean(field, qr, bean.getWidth());
                if (qrBean != null) {
                    addBeanBefour(field, bean);
                    bean.addLineBean(qrBean);
                    // A centered caption from PrintUtils.getFieldRemark is printed in normal size
                    // below the code.
                    bean.addLineBean(getSimpleLineBean(field, TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, PrintUtils.getFieldRemark(field, template)));
                    addBeanAfter(field, bean);
                }
                return true;
            default:
                // Returning false lets the caller try its own handlers for this field.
                return false;
        }
    }

    /**
     * 子类在通用处理之前接管某些字段（已处理返回 true，后续不再处理该字段）
     */
    protected boolean isIntercptor(PrintField field, TicketPrintBean bean) {
        // The default takes no fields, so every field reaches the shared handling.
        return false;
    }

    /**
     * 测试打印：字段印成 "标题: 示例值"（没有标题时只印示例值）
     */
    protected void addDemoField(PrintField field, TicketPrintBean bean) {
        if (!field.show) {
            return;
        }
        addBeanBefour(field, bean);
        // The English demo line, with the English title as prefix when there is one, comes before
        // the main line.
        if (field.hasEnDemo()) {
            bean.addLineBean(getSimpleLineBean(field, (field.hasEnTitle() ? field.titleEn + ": " : "") + field.demoTextEn));
        }
        // Title "Table" with demo "A1" prints "Table: A1"; with no title it prints only "A1".
        String text = TextUtils.isEmpty(field.title) ? field.demoText : field.title + ": " + field.demoText;
        bean.addLineBean(getSimpleLineBean(field, text));
        printRemark(field, bean);
        addBeanAfter(field, bean);
    }

    /**
     * 没有专门处理的字段：有备注时印备注
     */
    protected boolean addOtherField(PrintField field, TicketPrintBean bean) {
        // Hidden fields and fields without a remark add nothing and return false.
        if (!field.show || TextUtils.isEmpty(field.remark)) {
            return false;
        }
        addBeanBefour(field, bean);
        bean.addLineBean(getSimpleLineBean(field, field.remark));
        addBeanAfter(field, bean);
        return true;
    }
}
