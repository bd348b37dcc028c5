/*
 * Checks how print templates load and report their fields. TemplateUtils.createTemplate picks a
 * template class by type code, and mergeDefaultTemplate merges stored content over that type's
 * default asset JSON. loadTemplate then turns the result into PrintFields that the tests query for
 * visibility, text size, alignment and goods columns. Other tests check that getJSON loads back
 * unchanged, that getNewTemplateFields returns copies a print can change freely, and how
 * getColumnPerByCount splits a line.
 */
package com.talvatia.pay.saas.print.template;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.constants.FieldKey;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.print.TemplateUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Template fields as the print tasks read them: the default templates from the assets, text sizes ("00" hidden,
 * "01" normal, "02" tall, "03" big), alignments, the goods columns completed with their missing children (hidden when
 * the template lists its columns; options hidden and columns shown when it lists none), missing default fields merged
 * in hidden, the JSON written back, and print copies that leave the template as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateFieldsTest {

    /**
     * Content is always merged with the type's default before loading, so fields the content
     * leaves out still exist. An empty string keeps the default as it is.
     */
    private static BaseTemplate load(String type, String content) {
        BaseTemplate template = TemplateUtils.createTemplate(type);
        assertNotNull(type, template);
        template.loadTemplate(TemplateUtils.mergeDefaultTemplate(type, content));
        return template;
    }

    @Test
    public void defaultOrderTicketComesFromTheAssets() throws Exception {
        BaseTemplate template = TemplateUtils.createTemplate("07");
        // Loads the raw default asset without a merge, so these values come from the asset alone.
        template.loadTemplate(new JSONObject(TemplateUtils.getDefaultContent("07")));
        assertEquals("07", template.getType());
        assertEquals(80, template.getTicketWidth());
        PrintField shopName = template.getField(FieldKey.shopName);
        assertTrue(shopName.show);
        assertEquals(TicketTextSize.FONT_SIZE_BIG, template.getTextSize(FieldKey.shopName));
        assertEquals(TicketAlign.CENTER, shopName.align);
        assertTrue(shopName.isBold);
        assertEquals(FieldKey.shopName.title, shopName.getShowName());
        // In the default template the display order is the same as the field list order.
        assertEquals(template.getTemplateFields(), template.getShowSortList());
    }

    @Test
    public void everyTemplateTypeHasALoadableDefault() throws Exception {
        String[] types = {"01", "011", "012", "013", "014", "03", "07", "02", "19"};
        for (String type : types) {
            BaseTemplate template = TemplateUtils.createTemplate(type);
            assertNotNull(type, template);
            template.loadTemplate(new JSONObject(TemplateUtils.getDefaultContent(type)));
            assertEquals(type, template.getType());
        }
        // An unrecognised type code gives null, not an exception, which is why load asserts
        // non-null first.
        assertNull(TemplateUtils.createTemplate("unknown"));
    }

    @Test
    public void textSizeCodes() {
        assertEquals(TicketTextSize.HIDE, PrintUtils.getTextSize("00"));
        assertEquals(TicketTextSize.FONT_SIZE_NORMAL, PrintUtils.getTextSize("01"));
        assertEquals(TicketTextSize.FONT_SIZE_HEIGHT_X1, PrintUtils.getTextSize("02"));
        assertEquals(TicketTextSize.FONT_SIZE_BIG, PrintUtils.getTextSize("03"));
        // A null code falls back to normal size instead of hiding the field.
        assertEquals(TicketTextSize.FONT_SIZE_NORMAL, PrintUtils.getTextSize(null));
    }

    @Test
    public void hiddenOrMissingFieldsPrintNothing() {
        BaseTemplate template = load("07",
                "{\"invoiceDetailList\":[{\"fieldId\":\"shopName\",\"isShow\":\"0\",\"fieldSize\":\"03\"},"
                        + "{\"fieldId\":\"orderNo\",\"isShow\":\"1\",\"fieldSize\":\"00\"}]}");
        // isShow "0" wins over size "03": the hidden field reports HIDE.
        assertEquals(TicketTextSize.HIDE, template.getTextSize(FieldKey.shopName));
        assertFalse(template.isShow(FieldKey.shopName));
        // shown, but size "do not print"
        assertEquals(TicketTextSize.HIDE, template.getTextSize(FieldKey.orderNo));
        // not in the template at all (and not in the default either)
        assertNull(template.getField(FieldKey.zCounterNo));
        // For a key the template lacks, isNotExistsOrShow answers true, yet getTextSize still
        // reports HIDE. The two checks differ for absent keys.
        assertTrue(template.isNotExistsOrShow(FieldKey.zCounterNo));
        assertEquals(TicketTextSize.HIDE, template.getTextSize(FieldKey.zCounterNo));
    }

    @Test
    public void listedGoodsColumnsKeepTheirWeightsAndMissingOnesAreHidden() {
        // Lists only three of the goods children. Loading adds the rest of the type's column keys
        // as hidden children.
        BaseTemplate template = load("07",
                "{\"invoiceDetailList\":[{\"fieldId\":\"goodsName\",\"childList\":["
                        + "{\"fieldId\":\"goodsName\",\"columnWeight\":3},"
                        + "{\"fieldId\":\"goodsNumber\",\"columnWeight\":1},"
                        + "{\"fieldId\":\"goodsAmt\",\"columnWeight\":2}]}]}");
        PrintField goods = template.getField(FieldKey.goodsName);
        assertTrue(goods.isColumn());
        // After completion the group holds exactly one child per column key of the type.
        assertEquals(template.getColumnKeys(FieldKey.goodsName).size(), goods.childList.size());
        assertEquals(3, goods.getChild(FieldKey.goodsName).columnWeight);
        assertEquals(2, goods.getChild(FieldKey.goodsAmt).columnWeight);
        assertTrue(goods.showChildKey(FieldKey.goodsNumber));
        // goodsUnitPrice is a column the content did not list, so it is added hidden.
        assertFalse(goods.showChildKey(FieldKey.goodsUnitPrice));
        assertFalse(goods.showChildKey(FieldKey.attrs));
        // children follow the template type's column order
        List<FieldKey> order = template.getColumnKeys(FieldKey.goodsName);
        for (int i = 0; i < order.size(); i++) {
            assertEquals(order.get(i), goods.childList.get(i).fieldId);
        }
    }

    @Test
    public void unlistedGoodsColumnsShowTheColumnsAndHideTheOptions() {
        // A goods group with a size but no childList: every child is created from defaults.
        BaseTemplate template = load("07",
                "{\"invoiceDetailList\":[{\"fieldId\":\"goodsName\",\"fieldSize\":\"02\"}]}");
        PrintField goods = template.getField(FieldKey.goodsName);
        assertTrue(goods.showChildKey(FieldKey.goodsName));
        assertTrue(goods.showChildKey(FieldKey.goodsNumber));
        assertTrue(goods.showChildKey(FieldKey.goodsUnitPrice));
        assertTrue(goods.showChildKey(FieldKey.goodsAmt));
        assertFalse(goods.showChildKey(FieldKey.unit));
        assertFalse(goods.showChildKey(FieldKey.productType));
        assertFalse(goods.showChildKey(FieldKey.goodsBeforePrice));
        // the name column is the wide one, children take the group's size
        assertEquals(2, goods.getChild(FieldKey.goodsName).columnWeight);
        assertEquals("02", goods.getChild(FieldKey.goodsAmt).textSize);
    }

    @Test
    public void defaultFieldsMissingFromTheContentAreAddedHidden() throws Exception {
        JSONObject merged = TemplateUtils.mergeDefaultTemplate("07",
                "{\"ticketWidth\":58,\"invoiceDetailList\":[{\"fieldId\":\"orderNo\",\"isShow\":\"1\"}]}");
        assertEquals(58, merged.getInt("ticketWidth"));
        // labelWidth is not in the content, so the default's 40 is kept, while the content's
        // ticketWidth of 58 replaces the default.
        assertEquals(40, merged.getInt("labelWidth"));
        JSONArray list = merged.getJSONArray("invoiceDetailList");
        assertEquals("orderNo", list.getJSONObject(0).getString("fieldId"));
        assertEquals("1", list.getJSONObject(0).getString("isShow"));
        JSONArray defaults = new JSONObject(TemplateUtils.getDefaultContent("07")).getJSONArray("invoiceDetailList");
        // The content's orderNo takes the place of the default's orderNo instead of being added
        // twice. With N default fields the merged list also has N: orderNo first, then the
        // default's other fields, each with isShow "0".
        assertEquals(defaults.length(), list.length());
        for (int i = 1; i < list.length(); i++) {
            assertEquals("0", list.getJSONObject(i).getString("isShow"));
        }
        // no content: the default as it is
        JSONObject empty = TemplateUtils.mergeDefaultTemplate("07", "");
        assertEquals(defaults.length(), empty.getJSONArray("invoiceDetailList").length());
    }

    @Test
    public void templateJsonReadsBackTheSame() {
        // Changes to size, alignment, title, visibility and width must all survive getJSON
        // followed by a fresh merge and load.
        BaseTemplate template = load("07", null);
        PrintField orderNo = template.getField(FieldKey.orderNo);
        orderNo.setTextSize("03");
        orderNo.align = TicketAlign.RIGHT;
        orderNo.title = "No.";
        template.getField(FieldKey.memberName).show = false;
        template.setTicketWidth(58);
        BaseTemplate again = load("07", template.getJSON());
        assertEquals(58, again.getTicketWidth());
        PrintField back = again.getField(FieldKey.orderNo);
        assertEquals(TicketTextSize.FONT_SIZE_BIG, again.getTextSize(FieldKey.orderNo));
        assertEquals(TicketAlign.RIGHT, back.align);
        assertEquals("No.", back.getShowName());
        assertFalse(again.isShow(FieldKey.memberName));
        assertEquals(template.getTemplateFields().size(), again.getTemplateFields().size());
        // Equal JSON shows the output is stable, so a second save of an unchanged template writes
        // the same text.
        assertEquals(template.getJSON(), again.getJSON());
    }

    @Test
    public void printCopiesLeaveTheTemplateAlone() {
        BaseTemplate template = load("07", null);
        // The copies must be deep down to each child field and printFieldParam, as the three
        // checks on the original below show.
        List<PrintField> copies = template.getNewTemplateFields();
        PrintField copy = null;
        for (PrintField field : copies) {
            // FieldKey is compared with ==, so it is an enum or a set of shared constants.
            if (field.fieldId == FieldKey.goodsName) {
                copy = field;
            }
        }
        assertNotNull(copy);
        copy.demoText = "changed";
        copy.getChild(FieldKey.goodsAmt).show = false;
        copy.printFieldParam.enable = false;
        PrintField original = template.getField(FieldKey.goodsName);
        assertFalse("changed".equals(original.demoText));
        assertTrue(original.showChildKey(FieldKey.goodsAmt));
        assertTrue(original.printFieldParam.enable);
    }

    @Test
    public void columnSharesByCount() {
        BaseTemplate template = load("07", null);
        // Two columns are split 60/40 as percentages, and three columns get equal weights of 1
        // each.
        assertArrayEquals(new int[]{60, 40}, template.getColumnPerByCount(2));
        assertArrayEquals(new int[]{1, 1, 1}, template.getColumnPerByCount(3));
    }
}
