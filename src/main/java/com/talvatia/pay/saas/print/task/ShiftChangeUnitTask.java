/*
 * Builds and sends one shift-change ticket that summarises sales by unit. work logs the job and
 * calls printUnitTicket, which loads template "11" and walks its fields in template order. Each
 * field adds lines to a single TicketPrintBean: the cashier, the shift start and end times, an
 * overall total row, and one row per unit. The finished bean goes to the device ticket task. The
 * model, list and totals are set once in the constructor and only read while printing.
 */
package com.talvatia.pay.saas.print.task;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.saas.model.UnitStaticsModel;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.print.template.PrintField;
import com.talvatia.pay.saas.print.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class ShiftChangeUnitTask extends PrintQueueTask {

	SalesGoodsStatisModel salesGoodsStatisModel;
	List<UnitStaticsModel> list;
	double totalNumber;
	long totalSaleAmt;

	public ShiftChangeUnitTask(SalesGoodsStatisModel salesGoodsStatisModel, List<UnitStaticsModel> list, double totalNumber, long totalSaleAmt) {
		this.salesGoodsStatisModel = salesGoodsStatisModel;
		this.list = list;
		this.totalNumber = totalNumber;
		this.totalSaleAmt = totalSaleAmt;
	}

	@Override
	public void work() {
		printLog("交接班打印单位统计");
		printUnitTicket();
	}

	public void printUnitTicket(){
		template = PrintTemplateManager.getTemplast().getTemplate("11");
		TicketPrintBean printBean = new TicketPrintBean();
		printBean.setPrintCount(1);
		for(PrintField field : template.getNewTemplateFields()){
			// When isBasePrint returns true, the field is skipped entirely, so neither
			// addBeanBefour nor addBeanAfter runs for it.
			if(isBasePrint(field, printBean)) {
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
					// The three values line up with the column title added just above: a label, a
					// quantity and an amount.
					String values[] = new String[3];
					values[0] = I18nUtils.getString(R.string.stock_total_c);
					// totalNumber is a double, so plain concatenation prints a whole count such as
					// 3 as "3.0".
					values[1] = totalNumber + "";
					// totalSaleAmt is a long passed to the fen formatter, which turns the integer
					// amount into printable money text.
					values[2] = StringHelp.formatPrintMoneyFen(totalSaleAmt);
					addColumnValue(field, values, columnTitle, printBean);
					break;
				case shiftUnit:
					columnTitle = getColumnTitle(field);
					addTitleColumn(columnTitle, field, printBean);
					// Adds one row per unit, in list order; an empty list prints only the column
					// title.
					for (int i = 0; i < list.size(); i++) {
						values = new String[3];
						UnitStaticsModel unitStaticsModel = list.get(i);
						values[0] = unitStaticsModel.unitName;
						values[1] = unitStaticsModel.goodsNumber + "";
						// The amount column shows the unit's unitPrice value, not a
						// quantity-times-price product.
						values[2] = StringHelp.formatPrintMoneyFen(unitStaticsModel.unitPrice);
						addColumnValue(field, values, columnTitle, printBean);
					}
					break;
			}
			addBeanAfter(field, printBean);
		}
		SSDeviceManager.getInstance().getTicketTask().execute(printBean);
	}

}
