/*
 * Checks how CommoditySalesOverviewFragment filters and totals a SalesGoodsStatisModel.
 * filterLines keeps lines by the checked group entries only when its flag is true, but applies
 * checked spec entries even when the flag is false. totalNumber adds up the quantities and
 * totalAmt adds up the amounts. model() builds a fresh fixture for each test: two groups and four
 * lines, one of them without a group. The checks live on the entries that getGroupCheckModels and
 * getSpecCheckModels return, so a test sets them there before calling filterLines.
 */
package com.talvatia.pay.saas.fragment;

import static org.junit.Assert.assertEquals;

import com.talvatia.pay.saas.model.BaseSalesCheckModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.SalesGoodsSpacModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The goods-sales page of the shift (CommoditySalesOverviewFragment): which lines the group and
 * spec filters keep, and the count and amount of the lines shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ShiftSalesRulesTest {

    /**
     * A goods group, matched to its check entry by typeId.
     */
    private static ProductTypeModel type(long typeId, String name) {
        ProductTypeModel type = new ProductTypeModel();
        type.setTypeId(typeId);
        type.setTypeName(name);
        return type;
    }

    /**
     * One sales line in the shift. specs holds the line's specs as words, since the spec entries
     * found later are named Hot and Large. Passing no types makes the line ungrouped.
     */
    private static SalesGoodsSpacModel line(String name, String specs, double number, double amt, ProductTypeModel... types) {
        SalesGoodsSpacModel line = new SalesGoodsSpacModel();
        line.goodsName = name;
        line.specDescList = specs;
        line.goodsNumber = number;
        line.totalGoodsPrice = amt;
        line.productTypeModels = new ArrayList<>(Arrays.asList(types));
        return line;
    }

    /**
     * Two Tea lines in Drinks that differ only in Hot or Cold, Rice in Food with no spec, and Bag
     * with no group.
     */
    private static SalesGoodsStatisModel model() {
        SalesGoodsStatisModel model = new SalesGoodsStatisModel();
        ProductTypeModel drinks = type(1, "Drinks");
        ProductTypeModel food = type(2, "Food");
        model.productTypeModels = Arrays.asList(drinks, food);
        model.specDataList = new ArrayList<>(Arrays.asList(
                line("Tea", "Hot Large", 3, 1500, drinks),
                line("Tea", "Cold Large", 1.5, 750, drinks),
                line("Rice", "", 2, 2400, food),
                line("Bag", "", 1, 100)));
        return model;
    }

    /**
     * Finds an entry by the name it shows, which is the group's name for a group entry. A name
     * that is not listed fails the test with that name.
     */
    private static BaseSalesCheckModel entry(List<BaseSalesCheckModel> entries, String name) {
        for (BaseSalesCheckModel entry : entries) {
            if (name.equals(entry.getSpecName())) {
                return entry;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void unfilteredShowsEveryLineWithItsTotals() {
        SalesGoodsStatisModel model = model();
        List<SalesGoodsSpacModel> lines = CommoditySalesOverviewFragment.filterLines(model, false);
        assertEquals(4, lines.size());
        // The quantities are 3 + 1.5 + 2 + 1 = 7.5 and the amounts are 1500 + 750 + 2400 + 100 =
        // 4750. An empty list totals 0.
        assertEquals(7.5, CommoditySalesOverviewFragment.totalNumber(lines), 0.0001);
        assertEquals(4750, CommoditySalesOverviewFragment.totalAmt(lines));
        assertEquals(0, CommoditySalesOverviewFragment.totalAmt(Collections.<SalesGoodsSpacModel>emptyList()));
    }

    @Test
    public void groupFilterKeepsTheCheckedGroupsAndTheUngroupedEntry() {
        SalesGoodsStatisModel model = model();
        List<BaseSalesCheckModel> groups = model.getGroupCheckModels();
        // Only Drinks is checked, so both Tea lines stay: 3 + 1.5 = 4.5 in quantity and 1500 + 750
        // = 2250 in amount.
        entry(groups, "Drinks").setCheck(true);
        List<SalesGoodsSpacModel> lines = CommoditySalesOverviewFragment.filterLines(model, true);
        assertEquals(2, lines.size());
        assertEquals(4.5, CommoditySalesOverviewFragment.totalNumber(lines), 0.0001);
        assertEquals(2250, CommoditySalesOverviewFragment.totalAmt(lines));
        // The ungrouped entry (type 0) brings in the line without a group.
        for (BaseSalesCheckModel group : groups) {
            // Leaves checked only the entry with typeId 0, so just the line without a group, Bag,
            // remains.
            group.setCheck(group.getTypeId() == 0);
        }
        lines = CommoditySalesOverviewFragment.filterLines(model, true);
        assertEquals(1, lines.size());
        assertEquals("Bag", lines.get(0).goodsName);
        // The checks count only once the filter was confirmed.
        assertEquals(4, CommoditySalesOverviewFragment.filterLines(model, false).size());
    }

    @Test
    public void specFilterKeepsLinesSoldWithEveryCheckedSpec() {
        SalesGoodsStatisModel model = model();
        List<BaseSalesCheckModel> specs = model.getSpecCheckModels();
        // Both Tea lines carry Large, so two lines stay. Rice and Bag have no spec and drop out.
        entry(specs, "Large").setCheck(model, true);
        assertEquals(2, CommoditySalesOverviewFragment.filterLines(model, false).size());
        // With Hot also checked, a line must carry both specs, which leaves only Hot Large at
        // 1500.
        entry(specs, "Hot").setCheck(model, true);
        List<SalesGoodsSpacModel> lines = CommoditySalesOverviewFragment.filterLines(model, false);
        assertEquals(1, lines.size());
        assertEquals(1500, CommoditySalesOverviewFragment.totalAmt(lines));
    }
}
