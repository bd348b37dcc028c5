/*
 * Builds a sample ticket from a print template's fields, filling lines with each field's demo
 * text, and sends it to the device ticket task under the action id "printTest". work() runs
 * printTicketField, which walks printFields by index and sends each field down one path: team
 * handling, printOtherField for images, QR codes and barcodes, the column branch for table-style
 * rows, or addDemoField for plain fields. Every path appends to one shared TicketPrintBean, and
 * team handling also reads back lines it just produced to fill child demoText. Spacing comes from
 * addBeanBefour and addBeanAfter, which, like template, are not declared here and so come from
 * PrintQueueTask.
 */
package com.talvatia.pay.saas.print.task;

import android.text.TextUtils;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.FieldKey;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.print.template.BaseTemplate;
import com.talvatia.pay.saas.print.template.PrintField;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class TestQueueTask extends PrintQueueTask {

    /**
     * Ordered fields to print; a team field's children are expected to sit directly after it,
     * because the team branch advances the index once per child.
     */
    private List<PrintField> printFields;

    /**
     * Prints every field of the template, in the template's own order.
     */
    public TestQueueTask(BaseTemplate baseTemplate) {
        template = baseTemplate;
        printFields = baseTemplate.getTemplateFields();
    }

    /**
     * Prints only the given fields, but still takes widths, sizes and lookups such as getField
     * from the template.
     */
    public TestQueueTask(List<PrintField> lineFields, BaseTemplate baseTemplate) {
        template = baseTemplate;
        printFields = lineFields;
    }

    @Override
    public void work() {
        printTicketField();
    }

    private void printTicketField() {
        TicketPrintBean ticketPrintBean = new TicketPrintBean();
        ticketPrintBean.setWidth(template.getTicketWidth());
        int position = 0;
        // The index is advanced by hand rather than by a for-each loop, because the team branch
        // moves it past its children as well as itself.
        while (position < printFields.size()) {
            ColumnLineBean columnLineBean = null;
            PrintField field = printFields.get(position);
            if (field.isTeamKey) {
                try {
                    List<PrintField> teamTextFields = field.teamChildList;
                    // Marks where the current child's output begins, so the lines it adds can be
                    // found and read back after printing.
                    int startPosition = ticketPrintBean.getLineList().size();
                    if (teamTextFields.isEmpty()) {
                        position++;
                        continue;
                    }
                    for (int i = 0; i < teamTextFields.size(); i++) {
                        PrintField teamTextField = teamTextFields.get(i);
                        // Moved once per child, hidden ones included, so the outer loop never
                        // prints a team child a second time as a standalone field.
                        position++;
                        if (!teamTextField.show) {
                            //下一个切换team
                            continue;
                        }
                        // A child that neither base printing nor printOtherField handles falls
                        // back to addDemoField, so a visible child always gets the chance to add
                        // lines.
                        if (isBasePrint(teamTextField, ticketPrintBean) || printOtherField(teamTextField, ticketPrintBean)) {
                            //打印完成
                        } else {
                            //打印非集合key
                            addDemoField(teamTextField, ticketPrintBean);
                        }

                        List<AbstractLineBean> beanList = ticketPrintBean.getLineList();
                        if (startPosition < beanList.size()) {
                            List<AbstractLineBean> lineBeanList = beanList.subList(startPosition, beanList.size());
                            for (int j = 0; j < lineBeanList.size(); j++) {
                                // Assumes each line the child produced is a SimpleLineBean; any
                                // other line type throws here and ends the whole team in the catch
                                // below.
                                SimpleLineBean simpleLineBean = (SimpleLineBean) lineBeanList.get(j);
                                // Separator rows and blank rows carry no field text, so the loop
                                // skips them and uses the first line that has real content.
                                if (simpleLineBean.text.startsWith("-----") || TextUtils.isEmpty(simpleLineBean.text.trim()) || TextUtils.isEmpty(simpleLineBean.text)) {
                                } else {
                                    if (field.isVerticalTeam() && !teamTextField.isTeamKey) {
                                        handleVerticalTeam(field, i, simpleLineBean);
                                    } else {
                                        // With titleAlign 1 the line holds title and value, so
                                        // "Table: A1" leaves demoText as "A1"; the split requires
                                        // ": " in the text, otherwise index 1 throws.
                                        if (1 == teamTextField.titleAlign) {
                                            teamTextField.demoText = simpleLineBean.text.split(": ")[1];
                                        } else {
                                            teamTextField.demoText = simpleLineBean.text;
                                        }
                                    }
                                    break;
                                }
                            }
                            if (!field.isVerticalTeam()) {
                                // For horizontal teams the child's own lines are removed; clearing
                                // the subList view empties that range of the backing list, and the
                                // children reappear later inside one combined column row.
                                lineBeanList.clear();
                            }
                        } else {
                            // The child added no lines, so its title and demo text fall back to
                            // the defaults of its FieldKey.
                            teamTextField.title = FieldKey.valueOf(teamTextField.key).title;
                            teamTextField.demoText = FieldKey.valueOf(teamTextField.key).demoText;
                        }
                        // Re-measured after any clear, so the next child's lines start from the
                        // list's current end.
                        startPosition = ticketPrintBean.getLineList().size();
                    }
                    if (!field.isVerticalTeam()) {
                        // The combined row is built while the children still hold the text read
                        // back above; only afterwards are they reset to their FieldKey defaults.
                        columnLineBean = getTeamPrintBean(field);
                        for (PrintField textField : field.teamChildList) {
                            Log.d("PrintQueueTask", "field: " + textField.demoText);
                            // Remark children keep the text they picked up; every other child is
                            // restored so a later test print starts from the defaults again.
                            if (!FieldKey.remark.key.equals(textField.key)) {
                                textField.title = FieldKey.valueOf(textField.key).title;
                                textField.demoText = FieldKey.valueOf(textField.key).demoText;
                                template.resetFieldData(textField);
                            }
                        }
                    }
                    if (columnLineBean != null) {
                        addBeanBefour(field, ticketPrintBean);
                        // A hidden team field still prints its row, but at normal size instead of
                        // its configured print size.
                        columnLineBean.textSize = field.show ? field.printTextSize : TicketTextSize.FONT_SIZE_NORMAL;
                        ticketPrintBean.addLineBean(columnLineBean);
                        addBeanAfter(field, ticketPrintBean);
                    }
                } catch (Exception e) {
                    // Any failure abandons the rest of this team; lines already added stay on the
                    // ticket and the loop moves on.
                    Log.d("printTeam", "printTeamError: " + e);
                }
                // position already advanced over the team's children; step past the last one
                position++;
                // Example: team at index 3 with children at 4 and 5; the child loop leaves
                // position at 5, the increment above makes it 6, and this continue skips the
                // shared increment at the bottom.
                continue;
            } else if (printOtherField(field, ticketPrintBean)) {
                //已打印
            } else if (field.isColumn() && field.show) {
                // Column fields print a title row, an optional separator and product-type line,
                // then sample data rows; goodsName adds its package rows as well.
                addBeanBefour(field, ticketPrintBean);
                columnLineBean = getColumnTitleNew(field, false);
                columnLineBean.textSize = field.printTextSize;
                template.getTextSize(FieldKey.productType.key);
                if (FieldKey.goodsName.key.equals(field.key)) {
                    // For goodsName the title row takes its size from titleTextSize, overriding
                    // the print size set just above.
                    columnLineBean.textSize = PrintUtils.getTextSize(field.titleTextSize);
                }
                ticketPrintBean.addLineBean(columnLineBean);
                // Any positive rowLineCount adds a single separator line; the count is not used as
                // a repeat number.
                if (field.rowLineCount > 0) {
                    ticketPrintBean.addLineStr();
                }
                PrintField productTypeField = template.getField(FieldKey.productType);
                if (!TextUtils.isEmpty(field.goodsTypeDemoTxt())) {
                    ticketPrintBean.addLineBean(getSimpleLineBean(productTypeField, ticketPrintBean.getLineStr(field.goodsTypeDemoTxt(), field.printTextSize)));
                }

                // Two separate data-row beans are built because texts[0] is rewritten for each
                // one; the first is later used as the package row.
                columnLineBean = getColumnTitleNew(field, true);
                columnLineBean.textSize = PrintUtils.getTextSize(field.textSize);
                ColumnLineBean columnLineBeanFirst = getColumnTitleNew(field, true);
                columnLineBeanFirst.textSize = PrintUtils.getTextSize(field.textSize);

                if (FieldKey.goodsName.key.equals(field.key)) {
                    TicketTextSize statisticsSize = PrintUtils.getTextSize(field.childTextSize);
                    TicketTextSize packageTitleSize = PrintUtils.getTextSize(field.pkgTitleTextSize);
                    TicketTextSize packageDemoSize = PrintUtils.getTextSize(field.pkgTextSize);
                    TicketTextSize packageOtherTitleSize = PrintUtils.getTextSize(field.pkgChildTitleTextSize);
                    TicketTextSize packageOtherDemoSize = PrintUtils.getTextSize(field.pkgChildTextSize);
                    // goodsName prints three kinds of rows: the plain product, a package, and the
                    // package's other children, each with its own text size.
                    columnLineBeanFirst.textSize = packageDemoSize;
                    ColumnLineBean columnLineBeanOther = getColumnTitleNew(field, true);
                    columnLineBeanOther.textSize = packageOtherDemoSize;
                    //判断是否换行
                    boolean isOwnLine = false;
                    // The goodsBreak child's visibility decides whether the name gets its own line
                    // above the numeric columns.
                    for (PrintField childTemplate : field.childList) {
                        if (FieldKey.goodsBreak.key.equals(childTemplate.key)) {
                            isOwnLine = childTemplate.show;
                            break;
                        }
                    }
                    String[] texts = columnLineBean.texts;
                    if (texts.length > 0) {
                        PrintField attrField = template.getField(FieldKey.attrs);
                        PrintField goodsDescField = template.getField(FieldKey.goodsDesc);
                        PrintField discountRefuse = template.getField(FieldKey.discountReason);
                        PrintField orderGoodsCashierMemo = template.getField(FieldKey.dishCashierMemo);
                        PrintField orderGoodsQty = template.getField(FieldKey.dishCancelReason);
                        if (attrField != null && !attrField.show) {
                            // When attributes are hidden as a separate line they are appended to
                            // the name, so a demo name "Cola" with attribute "Large" becomes
                            // "Cola/Large".
                            texts[0] = texts[0] + "/" + attrField.demoText;
                        }
                        if (field.hasEnDemo()) {
                            ticketPrintBean.addLineBean(getSimpleLineBean(field, PrintUtils.getTextSize(field.textSize), TicketAlign.LEFT, field.demoTextEn));
                        }
                        //换行打印子商品
                        if (isOwnLine) {
                            //拆开统计名称和统计名称的文字，折叠打印
                            String text = texts[0];
                            // The name is printed alone first and its column cell is set to a
                            // single space, so the row keeps its column count without repeating
                            // the name.
                            texts[0] = " ";
                            ticketPrintBean.addLineBean(getSimpleLineBean(field, PrintUtils.getTextSize(field.textSize), TicketAlign.LEFT, text));
                            columnLineBean.textSize = statisticsSize;
                        }
                        ticketPrintBean.addLineBean(columnLineBean);
                        if (attrField != null && attrField.show) {
                            if (attrField.hasEnDemo()) {
                                ticketPrintBean.addLineBean(getSimpleLineBean(attrField, PrintUtils.getTextSize(attrField.textSize), TicketAlign.LEFT, attrField.demoTextEn));
                            }
                            ticketPrintBean.addLineBean(getSimpleLineBean(attrField, attrField.demoText));
                        }
                        if (goodsDescField != null && goodsDescField.show) {
                            ticketPrintBean.addLineBean(getSimpleLineBean(goodsDescField, goodsDescField.demoText));
                        }
                        if (discountRefuse != null && discountRefuse.show) {
                            ticketPrintBean.addLineBean(getSimpleLineBean(discountRefuse, discountRefuse.demoText));
                        }
                        if (orderGoodsCashierMemo != null && orderGoodsCashierMemo.show) {
                            ticketPrintBean.addLineBean(getSimpleLineBean(orderGoodsCashierMemo, orderGoodsCashierMemo.demoText));
                        }
                        if (orderGoodsQty != null && orderGoodsQty.show) {
                            ticketPrintBean.addLineBean(getSimpleLineBean(orderGoodsQty, orderGoodsQty.demoText));
                        }
                        if (field.rowBottomLineCount > 0) {
                            ticketPrintBean.addLineStr();
                        }
                        if (!TextUtils.isEmpty(field.goodsTypeDemoTxt())) {
                            // Same product-type line as above, with the localized word for product
                            // replaced by the package word to label the package section.
                            ticketPrintBean.addLineBean(getSimpleLineBean(productTypeField, ticketPrintBean.getLineStr(field.goodsTypeDemoTxt().replace(I18nUtils.getString(R.string.product), I18nUtils.getString(R.string.tao_can_2)), field.printTextSize)));
                        }

                        //打印子商品
                        columnLineBean = columnLineBeanFirst;
                        texts = columnLineBean.texts;

                        // Example: "1、Cola" splits to "Cola", the goodsName demo text in it is
                        // replaced by the localized package name, and the cell becomes "2、" plus
                        // the result; text without "、" is left unchanged.
                        if (texts[0].contains("、")) {
                            String[] texts1 = texts[0].split("、");
                            if (texts1.length > 1) {
                                texts[0] = "2、" + texts1[1].replace(FieldKey.goodsName.demoText, I18nUtils.getString(R.string.duo_ren_tao_can, template.getMainLocale()));
                            }
                        }

                        if (attrField != null && !attrField.show) {
                            texts[0] = texts[0] + "/" + attrField.demoText;
                        }

                        if (field.hasEnDemo()) {
                            ticketPrintBean.addLineBean(getSimpleLineBean(field, packageTitleSize, TicketAlign.LEFT, I18nUtils.getUniString(R.string.duo_ren_tao_can, template.getSecondLocale())));
                        }
                        //换行打印子商品
                        if (isOwnLine) {
                            //拆开统计名称和统计名称的文字，折叠打印
                            String text = texts[0];
                            texts[0] = " ";
                            ticketPrintBean.addLineBean(getSimpleLineBean(field, packageTitleSize, TicketAlign.LEFT, text));
                        }
                        ticketPrintBean.addLineBean(columnLineBean);

                        //打印其他套餐子商品信息
                        columnLineBean = columnLineBeanOther;
                        String tao = "";
                        // When the showPackagePre field is shown, the localized package prefix is
                        // put in front of the child-product label.
                        PrintField showPrePackage = template.getField(FieldKey.showPackagePre.key);
                        if (showPrePackage != null && showPrePackage.show) {
                            tao = I18nUtils.getString(R.string.tao, template.getMainLocale());
                        }
                        texts = columnLineBean.texts;
                        texts[0] = tao + I18nUtils.getString(R.string.ftao_can_zi_shang_pin, template.getMainLocale());
                        if (field.hasEnDemo()) {
                            ticketPrintBean.addLineBean(getSimpleLineBean(field, packageOtherTitleSize, TicketAlign.LEFT, I18nUtils.getUniString(R.string.ftao_can_zi_shang_pin, template.getSecondLocale())));
                        }
                        //换行打印子商品
                        if (isOwnLine) {
                            //拆开统计名称和统计名称的文字，折叠打印
                            String text = texts[0];
                            texts[0] = " ";
                            ticketPrintBean.addLineBean(getSimpleLineBean(field, packageOtherTitleSize, TicketAlign.LEFT, text));
                        }
                        ticketPrintBean.addLineBean(columnLineBean);

                        // The package-child row repeats the attribute, description, memo and
                        // cancel-reason lines, but not the discount-reason line printed under the
                        // plain product.
                        if (attrField != null && attrField.show) {
                            if (attrField.hasEnDemo()) {
                                ticketPrintBean.addLineBean(getSimpleLineBean(attrField, PrintUtils.getTextSize(attrField.textSize), TicketAlign.LEFT, attrField.demoTextEn));
                            }
                            ticketPrintBean.addLineBean(getSimpleLineBean(attrField, attrField.demoText));
                        }

                        if (goodsDescField != null && goodsDescField.show) {
                            ticketPrintBean.addLineBean(getSimpleLineBean(goodsDescField, goodsDescField.demoText));
                        }
                        if (orderGoodsCashierMemo != null && orderGoodsCashierMemo.show) {
                            ticketPrintBean.addLineBean(getSimpleLineBean(orderGoodsCashierMemo, orderGoodsCashierMemo.demoText));
                        }
                        if (orderGoodsQty != null && orderGoodsQty.show) {
                            ticketPrintBean.addLineBean(getSimpleLineBean(orderGoodsQty, orderGoodsQty.demoText));
                        }
                    }
                } else {
                    //其他字段
                    ticketPrintBean.addLineBean(columnLineBean);
                }
                // Remark, trailing spacing and end line run for every visible column field,
                // goodsName or not.
                printRemark(field, ticketPrintBean);
                addBeanAfter(field, ticketPrintBean);
                addEndLine(field, ticketPrintBean);
            } else if (field.parentId == null) {
                // fieldId holds a FieldKey, so a top-level remark prints its stored remark text
                // instead of demo text.
                if (field.fieldId.equals(FieldKey.remark)) {
                    addBeanBefour(field, ticketPrintBean);
                    ticketPrintBean.addLineBean(getSimpleLineBean(field, field.remark));
                    addBeanAfter(field, ticketPrintBean);
                } else {
                    //没有子类
                    addDemoField(field, ticketPrintBean);
                }
            }
            // Reached by every non-team field, including ones printOtherField skipped and child
            // fields with a parent that matched no branch.
            position++;
        }

        // The whole ticket is queued in one call only after all fields have been turned into
        // lines.
        ticketPrintBean.setActionId("printTest");
        SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);
    }

    /**
     * 打印其他字段
     *
     * @return true表示已通过
     */
    private boolean printOtherField(PrintField printField, TicketPrintBean ticketPrintBean) {
        // Hidden fields count as handled, so the caller prints nothing for them and moves on.
        if (!printField.show) {
            return true;
        }
        switch (printField.fieldId) {
            case shopLogo:
            case mchntLogo:
            case custImage:
                addBeanBefour(printField, ticketPrintBean);
                TicketImageBean imageBean = new TicketImageBean();
                imageBean.align = printField.align;
                imageBean.logoType = 1;
                // The logo image is requested at a scale of 1 and a size of 200 by 200; if none is
                // returned, only the spacing lines are added.
                imageBean.image = PrintUtils.getLogoImage(1f, 200, 200, CustomApplicaiton.applicaiton, printField);
                if (imageBean.image != null) {
                    imageBean.url = printField.picUrl;
                    ticketPrintBean.addLineBean(imageBean);
                }
                addBeanAfter(printField, ticketPrintBean);
                return true;
            case payQRCode:
            case billQRCode:
                // billQRCode is skipped entirely when SettingConst.isJpApp is set; otherwise both
                // QR keys fall through to the shared QR handling below.
                if(SettingConst.isJpApp && FieldKey.billQRCode.equals(printField.fieldId)){
                    return true;
                }
            case mchntQRCode:
            case integralQrCode:
            case tableQrCodeUrl:
                addBeanBefour(printField, ticketPrintBean);
                // The QR content is the field's demo text, sized to the ticket width; the remark
                // line below is added even when no QR bean is created.
                TicketImageBean qrBean = PrintUtils.createTicketQrBean(printField, printField.demoText, ticketPrintBean.getWidth());
                if (qrBean != null) {
                    ticketPrintBean.addLineBean(qrBean);
                }
                ticketPrintBean.addLineBean(getSimpleLineBean(printField, PrintUtils.getFieldRemark(printField, template)));
                addBeanAfter(printField, ticketPrintBean);
                return true;
            case kdsMealBarCode:
            case orderBarCode:
                addBeanBefour(printField, ticketPrintBean);
                // Barcodes encode the field's demo text directly.
                ticketPrintBean.addLineBean(new BarCodeBean(printField.demoText));
                addBeanAfter(printField, ticketPrintBean);
                return true;
            case dishCashierMemo:
            case dishCancelReason:
            case attrs:
                // These are reported as handled so they never print alone; the goodsName column
                // branch prints them beneath the product rows.
                return true;
            default:
                if (isBasePrint(printField, ticketPrintBean)) {
                    return true;
                }
                break;
        }

        // False sends the field on to the caller's column or demo-text handling.
        return false;
    }

    private void printProductInfo() {
        PrintField attrField = template.getField(FieldKey.attrs);
        if (attrField.show) {
            getSimpleLineBean(attrField, "-" + attrField.demoText);
        }
        PrintField goodsNameField = template.getField(FieldKey.goodsName);

        String goodsName = goodsNameField.demoText + (!SSAppConfig.getTicketConfig().isPrintPackageDetail() ? I18nUtils.getString(R.string.tao) : "");
    }
}
