/*
 * Builds and sends one goods-sales ticket for a shift change, laid out by template "13". work
 * walks copies of the template's fields in order, skips any field for which isBasePrint returns
 * true, and wraps each remaining field's lines between addBeanBefour and addBeanAfter. The cashier
 * and the two shift times become single lines. totalCal adds a title row and one totals row.
 * salesName adds a title row and one row per goods line. The finished bean goes to the device's
 * ticket task.
 */
package com.talvatia.pay.saas.print.task;

import android.text.TextUtils;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.SalesGoodsSpacModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.print.template.PrintField;
import com.talvatia.pay.saas.print.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * Prints one copy of the shift's goods-sales ticket (the lines given, with their totals), laid out by template "13".
 */
public class ShiftChangeGoodsTask extends PrintQueueTask {

	/**
	 * Source of the shift login and logout time strings.
	 */
	SalesGoodsStatisModel salesGoodsStatisModel;
	/**
	 * Goods lines; each one becomes a row under the salesName field.
	 */
	List<SalesGoodsSpacModel> list;
	double totalNumber;
	/**
	 * Formatted with formatPrintMoneyFen in the totals row.
	 */
	long totalSaleAmt;

	public ShiftChangeGoodsTask(SalesGoodsStatisModel salesGoodsStatisModel, List<SalesGoodsSpacModel> list, double totalNumber, long totalSaleAmt) {
		this.salesGoodsStatisModel = salesGoodsStatisModel;
		this.list = list;
		this.totalNumber = totalNumber;
		this.totalSaleAmt = totalSaleAmt;
	}

	@Override
	public void work() {
		printLog("交接班打印商品销售统计");
		template = PrintTemplateManager.getTemplast().getTemplate("13");
		TicketPrintBean printBean = new TicketPrintBean();
		printBean.setPrintCount(1);
		// getNewTemplateFields hands out copies, so anything changed while printing leaves the
		// loaded template untouched.
		for (PrintField field : template.getNewTemplateFields()) {
			if (isBasePrint(field, printBean)) {
				continue;
			}
			addBeanBefour(field, printBean);
			switch (field.fieldId) {
				case cashierId:
					printBean.addLineBean(new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + PrintUtils.getCurrentCashierName()));
					break;
				case startTime:
					printBean.addLineBean(new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + salesGoodsStatisModel.loginTimeStr));
					break;
				case endTime:
					printBean.addLineBean(new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + salesGoodsStatisModel.logoutTimeStr));
					break;
				case totalCal:
					ColumnLineBean columnTitle = getColumnTitle(field);
					addTitleColumn(columnTitle, field, printBean);
					// The totals row has the label, the count, an empty third column and the
					// amount. The empty string keeps the sale amount in the fourth column, where
					// each goods row puts totalGoodsPrice.
					addColumnValue(field, new String[]{I18nUtils.getString(R.string.stock_total_c), StringHelp.formatDoubleCount(totalNumber), "",
							StringHelp.formatPrintMoneyFen(totalSaleAmt)}, columnTitle, printBean);
					break;
				case salesName:
					columnTitle = getColumnTitle(field);
					addTitleColumn(columnTitle, field, printBean);
					for (SalesGoodsSpacModel model : list) {
						String spec = model.getSpecDescList();
						// For example, goodsName "Tea" with spec "large" gives "Tea(large)". A
						// null or empty spec gives plain "Tea".
						String name = TextUtils.isEmpty(spec) ? model.goodsName : model.goodsName + "(" + spec + ")";
						// The columns are name, count, tax amount and goods price. Both amounts
						// are cast to long before formatting, so any fractional part is dropped.
						addColumnValue(field, new String[]{name, StringHelp.formatDoubleCount(model.goodsNumber),
								StringHelp.formatPrintMoneyFen((long) model.totalTaxAmount), StringHelp.formatPrintMoneyFen((long) model.totalGoodsPrice)}, columnTitle, printBean);
					}
					break;
			}
			addBeanAfter(field, printBean);
		}
		SSDeviceManager.getInstance().getTicketTask().execute(printBean);
	}
}
