/*
 * Checks that app settings are stored in SharedPreferences under each SettingKey's uuid, and that
 * reading them works at each level. Raw values go through AppSettingConfig.putData. Typed readers
 * such as SSAppConfig's shop, general, device, table and product configs read the current stored
 * values. The tests cover defaults for unset items, string-to-number and string-to-boolean
 * conversion with fallbacks, and the parent/child settings tree. They also cover select-option
 * indexes, resetting the ticket texts, and parsing deposit, table-time and opening-hours values.
 */
package com.talvatia.pay.saas.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.setting.bean.ShopTimeModel;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.setting.ext.DepositListModel;
import com.talvatia.pay.saas.setting.ext.TableTimeModel;
import com.talvatia.pay.saas.setting.item.SelectItem;
import com.talvatia.pay.saas.setting.item.TextItem;
import com.talvatia.pay.saas.setting.work.AppSettingDataWork;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * Settings are kept in the till's SharedPreferences under their uuid; an item never set reads its
 * default; the category configs read the current values (typed), so a change applies at once.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSettingConfigTest {

    @Before
    public void setUp() {
        // AppSettingConfig keeps static state that outlives a test, so it is read again before
        // each one.
        AppSettingConfig.reload();
    }

    @Test
    public void unsetItemsReadTheirDefaults() {
        assertEquals("07", AppSettingConfig.getItemByUuid(SettingKey.L3_MLSZ).value);
        assertTrue(SSAppConfig.getShopConfig().noZeroWiping());
        assertEquals(3, SSAppConfig.getGeneralConfig().getPayTypeColumn());
        // With no ticket device configured, the device config reports -1.
        assertEquals(-1, SSAppConfig.getDeviceConfig().getTicketDevice());
        assertTrue(SSAppConfig.getShopConfig().isAutoMealFoodType());
        assertEquals("¥", SSAppConfig.getGeneralConfig().getMoneySymbol());
        assertTrue(SSAppConfig.getGeneralConfig().getOtherPayList().isEmpty());
    }

    @Test
    public void putDataIsSavedAndReadBackTyped() {
        // Values of several Java types are written: an int, numeric and list strings, and a
        // boolean. The device config setter on the last line also stores its value, since it still
        // reads 13 after the reload.
        AppSettingConfig.putData(SettingKey.L3_JHBPL, 8);
        AppSettingConfig.putData(SettingKey.L3_QCMS, "3");
        AppSettingConfig.putData(SettingKey.L3_SYXJSK, false);
        AppSettingConfig.putData(SettingKey.L3_ZDPZZ, "0.15");
        AppSettingConfig.putData(SettingKey.L3_ZYQTZF, "WX,ALI");
        SSAppConfig.getDeviceConfig().setNfcBlockIndex(13);

        // The int 8 is stored as the string "8" in the file named by SP_NAME, under the key's
        // uuid.
        assertEquals("8", CustomApplicaiton.applicaiton.getSharedPreferences(AppSettingConfig.SP_NAME, Context.MODE_PRIVATE)
                .getString(SettingKey.L3_JHBPL.uuid, null));
        // Reading again after reload shows the values come from storage, not only from an
        // in-memory cache.
        AppSettingConfig.reload();
        assertEquals(8, SSAppConfig.getDeviceConfig().getNotifyOrderSpce());
        assertTrue(SSAppConfig.getShopConfig().isLightSelectTable());
        // isAutoMealFoodType, true by default, reads false after these writes.
        assertFalse(SSAppConfig.getShopConfig().isAutoMealFoodType());
        assertFalse(SSAppConfig.getGeneralConfig().isEnableIndexCash());
        assertEquals(0.15, SSAppConfig.getProductConfig().getWeightPreValue(), 0);
        // The comma-separated string "WX,ALI" is split into the list ["WX", "ALI"].
        assertEquals(Arrays.asList("WX", "ALI"), SSAppConfig.getGeneralConfig().getOtherPayList());
        assertEquals(13, SSAppConfig.getDeviceConfig().getNfcBlockIndex());
    }

    @Test
    public void numbersThatAreNotNumbersFallBackToTheDefault() {
        // A value that does not parse as a number falls back to the default of 6. A stored 0 reads
        // as 1, and the string "1" reads as boolean true.
        AppSettingConfig.putData(SettingKey.L3_ZTMHXSSL, "abc");
        assertEquals(6, SSAppConfig.getTableConfig().getShowNum());
        AppSettingConfig.putData(SettingKey.L3_ZTMHXSSL, 0);
        assertEquals(1, SSAppConfig.getTableConfig().getShowNum());
        AppSettingConfig.putData(SettingKey.L3_SYXJSK, "1");
        assertTrue(SSAppConfig.getGeneralConfig().isEnableIndexCash());
    }

    @Test
    public void treeAndLookups() {
        List<TextItem> top = AppSettingConfig.getUIDataList();
        for (TextItem item : top) {
            assertNull(item.settingKey.parentKey);
        }
        // The settings tree starts with L1_CYSZ, and the top level holds only items with no
        // parent.
        assertEquals(SettingKey.L1_CYSZ, top.get(0).settingKey);
        for (TextItem child : AppSettingConfig.getChildren(SettingKey.L2_MLSZ)) {
            assertEquals(SettingKey.L2_MLSZ, child.settingKey.parentKey);
        }
        assertEquals(SettingKey.L3_ZYCZDW, AppSettingDataWork.getItemByUuid(SettingKey.L3_ZYCZDW.uuid).settingKey);
        // A uuid that matches no setting gives null rather than throwing.
        assertNull(AppSettingConfig.getItemByUuid("NO_SUCH_KEY"));
        assertTrue(AppSettingConfig.getItemByUuid(SettingKey.L3_MLSZ) instanceof SelectItem);
        assertFalse(AppSettingConfig.getItemByUuid(SettingKey.L3_HBFH) instanceof SelectItem);
    }

    @Test
    public void selectValueIndexIsItsPlaceAmongTheOptions() {
        SelectItem item = (SelectItem) AppSettingConfig.getItemByUuid(SettingKey.L3_ZFFSXSJL);
        // The options are replaced by the values 1 to 5 in insertion order. valueToIndex gives a
        // value's zero-based position among them, so "3" gives 2. A value not among the options
        // gives -1, and so does an item that is not a SelectItem.
        item.dataArray.clear();
        for (int i = 1; i <= 5; i++) {
            item.dataArray.put(i + "", i + "");
        }
        AppSettingConfig.putData(SettingKey.L3_ZFFSXSJL, "3");
        assertEquals(2, AppSettingConfig.valueToIndex(item));
        AppSettingConfig.putData(SettingKey.L3_ZFFSXSJL, "9");
        assertEquals(-1, AppSettingConfig.valueToIndex(item));
        assertEquals(Arrays.asList("1", "2", "3", "4", "5"), item.selectList());
        assertEquals(-1, AppSettingConfig.valueToIndex(AppSettingConfig.getItemByUuid(SettingKey.L3_HBFH)));
    }

    @Test
    public void ticketTextResetsToDefaults() {
        AppSettingConfig.putData(SettingKey.L3_XPTBWZ, "Welcome");
        AppSettingConfig.putData(SettingKey.L3_MLSZ, "01");
        // Only the ticket text settings are reset: the header text goes back to an empty string,
        // while L3_MLSZ keeps the "01" written just before.
        AppSettingDataWork.resetTicketText();
        assertEquals("", AppSettingConfig.getString(SettingKey.L3_XPTBWZ));
        assertEquals("01", AppSettingConfig.getString(SettingKey.L3_MLSZ));
    }

    @Test
    public void depositAndTableTimeLists() {
        // Deposit amounts are in fen. A range of 1 to 4 guests prints as starting "1-4", while 6
        // to 6 prints as starting with a single "6".
        AppSettingConfig.putData(SettingKey.L3_YJLB, "[{\"minGuestsCount\":1,\"maxGuestsCount\":4,\"depositAmt\":5000},"
                + "{\"minGuestsCount\":6,\"maxGuestsCount\":6,\"depositAmt\":8000}]");
        List<DepositListModel> deposits = SSAppConfig.getShopConfig().getDepositList();
        assertEquals(2, deposits.size());
        assertEquals(5000, deposits.get(0).depositAmt);
        assertTrue(deposits.get(0).showGuestsStr().startsWith("1-4"));
        assertTrue(deposits.get(1).showGuestsStr().startsWith("6"));
        // A model with no guest counts prints an empty string.
        assertEquals("", new DepositListModel().showGuestsStr());
        AppSettingConfig.putData(SettingKey.L3_YJLB, "not json");
        // Stored text that is not JSON gives an empty deposit list instead of an exception.
        assertTrue(SSAppConfig.getShopConfig().getDepositList().isEmpty());

        // Table times are stored in milliseconds: 90 minutes is 5,400,000 ms, and it survives the
        // round trip through JSON.
        String json = TableTimeModel.getTableTimeJson(Arrays.asList(new TableTimeModel(90 * 60000L, "90")));
        List<TableTimeModel> times = TableTimeModel.getTableTimeList(json);
        assertEquals(90 * 60000L, times.get(0).timeValue);
        assertTrue(TableTimeModel.getTableTimeList(null).isEmpty());
        assertTrue(TableTimeModel.minutesToName(45).startsWith("45"));
    }

    @Test
    public void shopTimeCrossesMidnightWhenItEndsEarlier() {
        // An end time earlier than the start means the shop's hours run past midnight. Spaces
        // around the times are trimmed, and text that is not a time range, or null, gives null.
        assertTrue(ShopTimeModel.parse("22:00-02:00").isCrossDay());
        assertFalse(ShopTimeModel.parse("09:00-21:30").isCrossDay());
        assertEquals("09:00", ShopTimeModel.parse(" 09:00 - 21:30 ").getStartTime());
        assertNull(ShopTimeModel.parse("all day"));
        assertNull(ShopTimeModel.parse(null));
    }
}
