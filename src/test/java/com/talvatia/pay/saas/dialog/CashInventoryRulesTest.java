/*
 * Checks the shift cash count helpers of the cash inventory dialog, with amounts in hundredths of
 * the currency unit. It covers the expected drawer cash, the handover, the per-denomination lines
 * and their total, the denomination list read from the shop currency held by the DataManager
 * singleton, and how a returned record is filled in from the count that was sent. One test puts a
 * currency into the shared singleton map, and tearDown removes it again so it does not carry over
 * into other tests.
 */
package com.talvatia.pay.saas.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.model.CashInventoryDetailModel;
import com.talvatia.pay.saas.model.CashInventoryRecordModel;
import com.talvatia.pay.saas.model.CurrencyModel;
import com.talvatia.pay.saas.params.CashInventoryParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cash count of a shift (JpCashInventoryDialog): the cash the drawer should hold, the counted
 * total of a count by denomination, what is handed over, the denominations counted, and the
 * printed record completed from what the till sent.
 */
@RunWith(RobolectricTestRunner.class)
public class CashInventoryRulesTest {

    @After
    public void tearDown() {
        // The singleton outlives each test, so the "TST" currency added in the denominations test
        // would otherwise remain for every later test.
        DataManager.getInstance().getCurrencyMapMap().remove("TST");
    }

    @Test
    public void expectedCashAndHandover() {
        // Opening fund 500.00 + cash taken 1234.50 + proxy receipts 20.00 - withdrawn 300.00.
        assertEquals(145450, JpCashInventoryDialog.expectedCash(50000, 123450, 2000, 30000));
        // Counted 1500.00, leaving 500.00 in the drawer: 1000.00 is handed over; never below 0.
        assertEquals(100000, JpCashInventoryDialog.handoverAmt(150000, 50000));
        // Counted 300.00 against 500.00 left would give 30000 - 50000 = -20000; the assertion
        // expects 0.
        assertEquals(0, JpCashInventoryDialog.handoverAmt(30000, 50000));
    }

    @Test
    public void countByDenominationKeepsCountedLinesWithSubtotals() {
        // A LinkedHashMap keeps the put order, and the index-based asserts below expect the lines
        // in that order.
        Map<Long, Integer> quantities = new LinkedHashMap<>();
        quantities.put(10000L, 3);
        // The zero quantity here and the null one below both produce no line, which is why only
        // two lines come back.
        quantities.put(5000L, 0);
        quantities.put(100L, 7);
        quantities.put(50L, null);
        List<CashInventoryDetailModel> lines = JpCashInventoryDialog.detailList(quantities);
        assertEquals(2, lines.size());
        assertEquals(Long.valueOf(10000), lines.get(0).getFaceValue());
        assertEquals(Integer.valueOf(3), lines.get(0).getQuantity());
        // A line amount is face value times quantity: 10000 × 3 = 30000, and the 100 line gives
        // 100 × 7 = 700.
        assertEquals(Long.valueOf(30000), lines.get(0).getAmount());
        assertEquals(Long.valueOf(700), lines.get(1).getAmount());
        // 30000 + 700 = 30700, and expectedCash(10000, 20750, 0, 0) is 30750, so the difference is
        // -50.
        assertEquals(30700, JpCashInventoryDialog.countedTotal(lines));
        // Against 307.50 expected, the count is 0.50 short.
        assertEquals(-50, JpCashInventoryDialog.countedTotal(lines) - JpCashInventoryDialog.expectedCash(10000, 20750, 0, 0));
    }

    @Test
    public void denominationsComeFromTheShopCurrencyLargestFirst() {
        CurrencyModel currency = new CurrencyModel();
        currency.currencyCode = "TST";
        currency.currencySign = "T$";
        currency.denominationList = new ArrayList<>();
        // The values are in whole units. The expected list shows them converted to hundredths (0.5
        // → 50, 20 → 2000), with the duplicate 20 appearing once and the order sorted largest
        // first.
        for (double value : new double[]{0.5, 20, 1, 20}) {
            CurrencyModel.DenominationModel denomination = new CurrencyModel.DenominationModel();
            denomination.denominationValue = value;
            currency.denominationList.add(denomination);
        }
        // denominations() takes no arguments, and it returns this entry's values once the entry is
        // in the shared currency map.
        DataManager.getInstance().getCurrencyMapMap().put("TST", currency);
        assertEquals(Arrays.asList(2000L, 100L, 50L), JpCashInventoryDialog.denominations());
    }

    @Test
    public void printRecordIsCompletedFromTheCountSent() {
        // The params stand for the count sent to the cloud, and the answer stands for the record
        // that came back.
        CashInventoryParams params = new CashInventoryParams();
        params.setActualTotalAmt(30700L);
        params.setTheoryTotalAmt(30750L);
        params.setLeaveImprestAmt(10000L);
        params.setDiffRemark("coin missing");
        CashInventoryDetailModel line = new CashInventoryDetailModel();
        line.setFaceValue(100L);
        line.setQuantity(7);
        line.setAmount(700L);
        params.setDetailList(new ArrayList<>(Arrays.asList(line)));

        CashInventoryRecordModel answer = new CashInventoryRecordModel();
        answer.setTheoryTotalAmt(30800L);
        answer.setInventoryTime("2024-05-01 20:00:00");
        CashInventoryRecordModel record = JpCashInventoryDialog.completePrintRecord(answer, params);
        // The answer object itself is filled in and returned.
        assertSame(answer, record);
        // The cloud's figures stay; what it left out comes from the count.
        assertEquals(Long.valueOf(30800), record.getTheoryTotalAmt());
        // The theory total stays 30800 from the answer, not 30750 from the params. The actual
        // total, the amount left, the remark and the one detail line are all taken from the
        // params, because the answer had none.
        assertEquals(Long.valueOf(30700), record.getActualTotalAmt());
        assertEquals(Long.valueOf(10000), record.getLeaveImprestAmt());
        assertEquals("coin missing", record.getDiffRemark());
        assertEquals(1, record.getDetailList().size());
        // An inventory time the answer already carries is kept unchanged.
        assertEquals("2024-05-01 20:00:00", record.getInventoryTime());
        // With a null answer a new record is built from the params, and it still gets a non-null
        // inventory time.
        assertNotNull(JpCashInventoryDialog.completePrintRecord(null, params).getInventoryTime());
    }
}
