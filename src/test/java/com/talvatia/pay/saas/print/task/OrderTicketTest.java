/*
 * Builds order receipts from the default order template "07" and checks the printed text lines
 * column by column. Each test creates products with prices in fen and sets them as an order's
 * detail list. An OrderTicketQueueTask then builds the ticket for a paper width, and
 * ESCTicketHelps turns it into plain text lines. A width of 80 mm gives 48-character lines and 58
 * mm gives 32.
 */
package com.talvatia.pay.saas.print.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.print.TemplateUtils;
import com.talvatia.pay.saas.print.template.BaseTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * An order receipt built from the default order template (07): the goods as columns name/qty/price/amount (weights
 * 3/1/2/2 of the line), the amount right-aligned, long names wrapped inside the name column, the order number printed.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTicketTest {

    /**
     * The unit and discounted price are the same, and both totals are price times count, rounded
     * to whole fen. For example, 350 fen × 2 gives 700, printed as "7.00".
     */
    private static OrderProductModel product(long id, String name, double count, long priceFen) {
        OrderProductModel p = new OrderProductModel();
        p.setGoodsId(id);
        p.setGoodsName(name);
        p.setGoodsNumber(count);
        p.setGoodsPrice(priceFen);
        p.setCashierDisPrice(priceFen);
        p.setTotalAmt(Math.round(priceFen * count));
        p.setTotalDisAmt(Math.round(priceFen * count));
        return p;
    }

    /**
     * Every plain receipt uses order number 20261215001, which goodsArePrintedInTheirColumns
     * expects to find printed.
     */
    private static List<String> receipt(int widthMm, OrderProductModel... products) {
        OrderModel order = new OrderModel();
        order.setOrderNo(20261215001L);
        return receipt(order, widthMm, products);
    }

    private static List<String> receipt(OrderModel order, int widthMm, OrderProductModel... products) {
        List<OrderProductModel> list = new ArrayList<>();
        for (OrderProductModel p : products) {
            list.add(p);
        }
        order.setDetailList(list);
        // One copy of a receipt-type ticket. The template is set on the task's field directly
        // instead of being looked up, so the test sees the default "07" layout with no content
        // merged over it.
        OrderTicketQueueTask task = new OrderTicketQueueTask(order, OrderTicketQueueTask.TYPE_RECEIPT, 1, false);
        BaseTemplate template = TemplateUtils.createTemplate("07");
        template.loadTemplate(TemplateUtils.mergeDefaultTemplate("07", null));
        task.template = template;
        // A separate list is passed, so any change buildTicket makes to it does not reach the
        // order's detail list.
        TicketPrintBean bean = task.buildTicket(new ArrayList<>(list), widthMm);
        return ESCTicketHelps.toTextLines(bean);
    }

    /**
     * Returns the first line containing the text. It throws an AssertionError listing every line
     * otherwise, so a bare call such as find(lines, "20261215001") is itself an assertion.
     */
    private static String find(List<String> lines, String part) {
        for (String line : lines) {
            if (line.contains(part)) {
                return line;
            }
        }
        throw new AssertionError("no line with " + part + " in " + lines);
    }

    @Test
    public void goodsArePrintedInTheirColumns() {
        // At 80 mm, 2 × 3.50 gives an amount of 7.00 that ends the 48-character line.
        List<String> lines = receipt(80, product(1, "Cola", 2, 350), product(2, "Tea", 1, 1200));
        String cola = find(lines, "Cola");
        assertEquals(48, cola.length());
        assertTrue(cola.startsWith("Cola"));
        assertTrue(cola.endsWith("7.00"));
        assertTrue(cola.contains("3.50"));
        assertTrue(find(lines, "Tea").endsWith("12.00"));
        find(lines, "20261215001");
    }

    @Test
    public void longGoodsNamesWrapInTheNameColumn() {
        List<String> lines = receipt(58, product(1, "Double cheese beef burger meal", 1, 3500));
        String first = find(lines, "Double");
        assertEquals(32, first.length());
        assertTrue(first.endsWith("35.00"));
        // 58mm: the name column is 3/8 of 32 = 12 wide, 11 characters of text
        assertTrue(first.startsWith("Double chee "));
        // The name is cut every 11 characters regardless of word breaks: "Double chee", then "se
        // beef bur", then "ger meal" on the following lines.
        find(lines, "se beef bur");
        find(lines, "ger meal");
        // the column titles share the same widths
        String titles = lines.get(lines.indexOf(first) - 2);
        assertEquals(32, titles.length());
    }

    @Test
    public void aTableBillListsItsGroupCoupon() {
        OrderModel order = new OrderModel();
        order.setOrderNo(20261215002L);
        // A heavy order that is still waiting to pay, carrying one group coupon worth 1500 fen,
        // which the bill must print as 15.00 on the coupon's line.
        order.setHeavy(true);
        order.setOrderState(OrderModel.STATE_WAIT_PAY);
        GroupPayModel coupon = new GroupPayModel();
        coupon.setCashierDiscountName("Set meal voucher");
        coupon.setCashierDiscountAmt(1500);
        coupon.setGroupPayType("MT");
        List<GroupPayModel> coupons = new ArrayList<>();
        coupons.add(coupon);
        order.setGroupPayList(coupons);
        List<String> lines = receipt(order, 80, product(1, "Cola", 2, 350));
        assertTrue(find(lines, "Set meal voucher").endsWith("15.00"));
    }
}
