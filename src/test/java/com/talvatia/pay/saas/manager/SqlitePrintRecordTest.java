/*
 * Exercises print storage in SqliteProductManager. It covers print records filtered and paged,
 * tickets listed for printing again or awaiting an answer, kitchen print runs tied to an order
 * print record, and print states keyed by action id and type. The record and ticket helpers save
 * as they build, so each returned model carries the id the manager assigned. Later edits need
 * another save. saveRun links a run to an order print record through its order's target id.
 */
package com.talvatia.pay.saas.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.saas.db.params.RecordParam;
import com.talvatia.pay.saas.model.DBTicketModel;
import com.talvatia.pay.saas.model.GoodsPrintItemModel;
import com.talvatia.pay.saas.model.OrderPrintItemModel;
import com.talvatia.pay.saas.model.OrderPrintModel;
import com.talvatia.pay.saas.model.PrintRecordModel;
import com.talvatia.pay.saas.model.PrintStateModel;
import com.talvatia.pay.saas.params.PageParams;
import com.talvatia.pay.server.model.MealOrderInfoModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Print records, print jobs kept for printing again, kitchen print runs of orders and print states.
 */
@RunWith(RobolectricTestRunner.class)
public class SqlitePrintRecordTest {

    private SqliteProductManager manager;
    /**
     * Base for the print and system times, so the time filters can be checked against fixed
     * offsets.
     */
    private final long now = System.currentTimeMillis();

    @Before
    public void setUp() throws Exception {
        manager = DBTestSupport.freshManager();
    }

    /**
     * Saves at once and returns the saved model with its row id.
     */
    private PrintRecordModel record(long orderNo, String printer, String serialNo, String type, long time) {
        PrintRecordModel record = new PrintRecordModel();
        record.setOrderNo(orderNo);
        record.setPrinterName(printer);
        record.setSerialNo(serialNo);
        record.setPrintType(type);
        record.setPrintTime(time);
        manager.saveOrUpdatePrintRecord(record);
        return record;
    }

    private static List<Long> orderNos(List<PrintRecordModel> records) {
        List<Long> nos = new ArrayList<>();
        for (PrintRecordModel record : records) {
            nos.add(record.getOrderNo());
        }
        return nos;
    }

    @Test
    public void recordsByFiltersAndPages() {
        // Three records by print time: 1 oldest (Kitchen, SN1, Bill), 2 (Bar, SN1, Bill), 3 newest
        // (Kitchen, SN2, Label).
        PrintRecordModel first = record(1, "Kitchen", "SN1", "Bill", now - 3000);
        record(2, "Bar", "SN1", "Bill", now - 2000);
        record(3, "Kitchen", "SN2", "Label", now - 1000);
        assertTrue(first.getId() > 0);
        // Saving again with print code 3 updates the same row. Page 2 still holds only order 1,
        // now carrying the code.
        first.setPrintCode(3);
        manager.saveOrUpdatePrintRecord(first);

        PageParams page = new PageParams();
        page.pageSize = 2;
        // With page size 2, the first page is newest first (3, 2) and page 2 holds the remaining
        // record 1.
        assertEquals(Arrays.asList(3L, 2L), orderNos(manager.findPrintRecords(new RecordParam(), page)));
        page.pageIndex = 2;
        assertEquals(Arrays.asList(1L), orderNos(manager.findPrintRecords(new RecordParam(), page)));
        assertEquals(3, manager.findPrintRecords(new RecordParam(), page).get(0).getPrintCode());

        RecordParam param = new RecordParam();
        param.printerName = "Kitchen";
        // Printer Kitchen gives 3 and 1, newest first. Adding serial SN1 leaves only 1.
        assertEquals(Arrays.asList(3L, 1L), orderNos(manager.findPrintRecordByParam(param, new PageParams())));
        param.serialNo = "SN1";
        assertEquals(Arrays.asList(1L), orderNos(manager.findPrintRecordByParam(param, new PageParams())));
        param = new RecordParam();
        param.ticketType = "Bill";
        param.startTime = now - 2500;
        // Ticket type Bill from now-2500 keeps 2 (now-2000) and drops 1 (now-3000).
        assertEquals(Arrays.asList(2L), orderNos(manager.findPrintRecordByParam(param, new PageParams())));
        param = new RecordParam();
        param.orderNo = 3;
        param.stopTime = now - 1500;
        // Order 3 printed at now-1000, after the stop time now-1500, so nothing matches.
        assertTrue(manager.findPrintRecordByParam(param, new PageParams()).isEmpty());

        // Names come back distinct and sorted, though Kitchen was stored twice and before Bar.
        assertArrayEquals(new String[]{"Bar", "Kitchen"}, manager.findRecordPrinter());
        assertArrayEquals(new String[]{"SN1", "SN2"}, manager.findRecordPrinterSn());
        assertArrayEquals(new String[]{"Bill", "Label"}, manager.findRecordTicketType());
    }

    /**
     * Every ticket shares action id 1001. Only other has a non-zero fromId.
     */
    private DBTicketModel ticket(String uuid, long fromId, int state, long time) {
        DBTicketModel ticket = new DBTicketModel();
        ticket.setTicketUuid(uuid);
        ticket.setActionId("1001");
        ticket.setFromId(fromId);
        ticket.setState(state);
        ticket.setSystemTime(time);
        manager.saveOrUpdateDBTicket(ticket);
        return ticket;
    }

    private static List<String> uuids(List<DBTicketModel> tickets) {
        List<String> uuids = new ArrayList<>();
        for (DBTicketModel ticket : tickets) {
            uuids.add(ticket.getTicketUuid());
        }
        return uuids;
    }

    @Test
    public void printJobsToPrintAgainAndToAnswer() {
        // States and ages: printed (1), failed (3), printing (0, one second old), stuck (0, two
        // minutes old), other (4, fromId 7), old (3, two days old).
        ticket("printed", 0, 1, now - 5000);
        ticket("failed", 0, 3, now - 4000);
        ticket("printing", 0, 0, now - 1000);
        ticket("stuck", 0, 0, now - 120000);
        DBTicketModel other = ticket("other", 7, 4, now - 3000);
        ticket("old", 0, 3, now - 2 * 24 * 3600 * 1000L);

        // another till's job only while the socket server runs
        assertEquals(Arrays.asList("old", "stuck", "failed", "other"), uuids(manager.findDBTicketListMakeup(true)));
        // With false, other is left out: it is the ticket with fromId 7.
        assertEquals(Arrays.asList("old", "stuck", "failed"), uuids(manager.findDBTicketListMakeup(false)));
        // Four unprinted are counted with true, and the unprinted list starts with other, unlike
        // the oldest-first reprint list.
        assertEquals(4, manager.findDBTicketOrderCountNoPrint(true));
        assertEquals("other", manager.findDBTicketOrderListNoPrint(true).get(0).getTicketUuid());
        assertEquals(Arrays.asList("other"), uuids(manager.findDBTicketOrderListRsp()));

        // Removes old, the two-day-old ticket, from what the reprint list shows.
        manager.deleteDBTicketWithInvalid();
        assertEquals(Arrays.asList("stuck", "failed", "other"), uuids(manager.findDBTicketListMakeup(true)));
        // Setting state 1 and answer state 1 on other takes it off the answer list. After another
        // delete, the reprint list holds stuck and failed.
        other.setState(1);
        other.setRspState(1);
        manager.saveOrUpdateDBTicket(other);
        assertTrue(manager.findDBTicketOrderListRsp().isEmpty());
        manager.deleteDBTicketWithInvalid();
        assertEquals(Arrays.asList("stuck", "failed"), uuids(manager.findDBTicketListMakeup(true)));
    }

    @Test
    public void kitchenPrintRunsOfAnOrder() {
        // No record exists yet, so the lookup by order gives -1.
        MealOrderInfoModel order = new MealOrderInfoModel();
        order.setOrderNo(5001);
        order.setThirdOrderNo("T5001");
        order.setMealCode("12");
        order.setTableTermName("A1");
        assertEquals(-1, manager.findOrderPrintRecord(order));
        // Save returns a positive record id, which the same lookup then returns.
        long recordId = manager.saveOrUpdateOrderPrint(order);
        assertTrue(recordId > 0);
        assertEquals(recordId, manager.findOrderPrintRecord(order));

        // Two runs: the first with Rice at Kitchen and Cola at Bar, the second with Fried rice at
        // Kitchen.
        saveRun(recordId, "first", now - 2000, item("Rice", "Kitchen"), item("Cola", "Bar"));
        saveRun(recordId, "second", now - 1000, item("Fried rice", "Kitchen"));

        // The lookup by order number rebuilds order fields and runs in saved order; printer state
        // 11 comes back. A number never saved gives null.
        OrderPrintModel model = manager.findOrderPrintRecord(5001L);
        assertNotNull(model);
        assertEquals("T5001", model.getThirdOrderNo());
        assertEquals("A1", model.getTableName());
        assertEquals(2, model.getPrintItemModels().size());
        assertEquals("first", model.getPrintItemModels().get(0).getChannel());
        assertEquals(2, model.getPrintItemModels().get(0).getGoodsRecord().size());
        assertEquals(11, model.getPrintItemModels().get(0).getGoodsRecord().get(0).getPrinterState());
        assertNull(manager.findOrderPrintRecord(5002L));

        // "rice" matches Rice and Fried rice regardless of case, so both runs come back.
        List<OrderPrintItemModel> rice = manager.findOrderItemPrintRecord(5001, "rice", "");
        assertEquals(2, rice.size());
        assertEquals("Fried rice", rice.get(1).getGoodsRecord().get(0).getGoodsName());
        // Filtering by printer Bar keeps the first run with only its Cola item, so items are
        // filtered inside a run.
        List<OrderPrintItemModel> bar = manager.findOrderItemPrintRecord(5001, "", "Bar");
        assertEquals(1, bar.size());
        assertEquals(1, bar.get(0).getGoodsRecord().size());
        // No print records were saved here, so the printer names come from the run items.
        assertArrayEquals(new String[]{"Bar", "Kitchen"}, manager.findRecordPrinter());
    }

    /**
     * Printer state 11 is set only so the test can check it is stored and read back.
     */
    private static GoodsPrintItemModel item(String name, String printer) {
        GoodsPrintItemModel item = new GoodsPrintItemModel();
        item.setGoodsName(name);
        item.setPrinterName(printer);
        item.setPrinterState(11);
        return item;
    }

    /**
     * The run is linked to the order print record by setting its order target id. The save writes
     * the new run id back.
     */
    private void saveRun(long recordId, String channel, long printTime, GoodsPrintItemModel... goods) {
        OrderPrintItemModel run = new OrderPrintItemModel();
        run.setChannel(channel);
        run.setPrintTime(printTime);
        run.getOrder().setTargetId(recordId);
        run.getGoodsRecord().addAll(Arrays.asList(goods));
        manager.saveOrderPrintItemRecord(run);
        assertTrue(run.getId() > 0);
    }

    @Test
    public void printStatesOfOrders() {
        // an order never printed has a state not printed and not kept (the label print sets and keeps it)
        PrintStateModel none = manager.findPrintState("1001", 2);
        assertEquals(0, none.getId());
        assertTrue(PrintStateModel.isCanPrint(none));
        PrintStateModel state = new PrintStateModel();
        state.setActionId("1001");
        state.setType(2);
        state.setState("1");
        manager.saveOrUpdatePrintState(state);
        // A second model with the same action id and type reuses the first row, so the ids match.
        PrintStateModel again = new PrintStateModel();
        again.setActionId("1001");
        again.setType(2);
        again.setState("0");
        manager.saveOrUpdatePrintState(again);
        assertEquals(state.getId(), again.getId());
        assertTrue(PrintStateModel.isCanPrint(manager.findPrintState("1001", 2)));
        // Type 100 was never saved, so it gives id 0. Deleting type 2 brings it back to id 0.
        assertEquals(0, manager.findPrintState("1001", 100).getId());
        manager.deletePrintState("1001", 2);
        assertEquals(0, manager.findPrintState("1001", 2).getId());
    }
}
