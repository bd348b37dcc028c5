/*
 * Exercises catalogue storage and queries in SqliteProductManager. saveProductData stores groups,
 * goods and spec groups; its last argument true replaces the catalogue and false merges into it.
 * findProducts with ProductQueryParams is checked for search text, group filters, paging,
 * sold-out, scene and material filters, and parent goods versus sizes. Most tests start from
 * storeCatalogue, and their expected id lists depend on its six goods and three groups. Group
 * lookups, sold-out handling, spec templates and validity labels are covered too.
 */
package com.talvatia.pay.saas.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.model.FormulaInfoModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductOrderSceneShowCountModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.ProductVaildDateModel;
import com.talvatia.pay.saas.model.ShopSpecItemModel;
import com.talvatia.pay.saas.model.ShopSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The catalogue the product sync stores and the queries the product screens (cashier grid, sold-out
 * management, product management and stock query, validity labels) run on it.
 */
@RunWith(RobolectricTestRunner.class)
public class SqliteProductQueryTest {

    private SqliteProductManager manager;

    @Before
    public void setUp() throws Exception {
        // Each test starts from a new manager and stores exactly the data it counts on.
        manager = DBTestSupport.freshManager();
    }

    /**
     * Tea is built with pid 0 but is nested by putting it in the Drinks child list.
     */
    private static ProductTypeModel type(long typeId, long pid, String name, long sort) {
        ProductTypeModel type = new ProductTypeModel();
        type.setTypeId(typeId);
        type.setPid(pid);
        type.setTypeName(name);
        type.setSort(sort);
        return type;
    }

    /**
     * Goods number equals goods id, spec type 0 and sale copies limit -1 unless a test changes
     * them.
     */
    private static ProductModel product(long goodsId, String name, String typeId) {
        ProductModel product = new ProductModel();
        product.setGoodsId(goodsId);
        product.setGoodsSn(goodsId);
        product.setGoodsName(name);
        product.setTypeId(typeId);
        product.setGoodsSpecType("0");
        product.setSaleCopiesLimit("-1");
        return product;
    }

    /**
     * Goods ids in result order.
     */
    private static List<Long> ids(List<ProductModel> products) {
        List<Long> ids = new ArrayList<>();
        for (ProductModel product : products) {
            ids.add(product.getGoodsId());
        }
        return ids;
    }

    /**
     * Drinks (1) with the sub group Tea (11); Food (2). Goods 1-3 drinks, 4 tea, 5-6 food.
     */
    private void storeCatalogue() {
        // Tea goes into the Drinks child list, so saving Drinks also stores Tea.
        ProductTypeModel drinks = type(1, 0, "Drinks", 1);
        drinks.getChildTypeModel().add(type(11, 0, "Tea", 1));
        List<ProductTypeModel> types = Arrays.asList(drinks, type(2, 0, "Food", 2));

        // Cola carries spelling kl and barcode 690001; juice is sold out.
        ProductModel cola = product(1, "Cola", "1");
        cola.setGoodsNameEn("kl");
        cola.setBarCode("690001");
        ProductModel juice = product(2, "Orange juice", "1");
        juice.setIsSellOut("1");
        // Water lists groups "1,2", so it belongs to Drinks and Food.
        ProductModel water = product(3, "Water 100%", "1,2");
        ProductModel tea = product(4, "Green tea", "11");
        ProductModel rice = product(5, "Rice", "2");
        // Rice has a sale limit of 3, and noodles are a package.
        rice.setSaleCopiesLimit("3");
        ProductModel noodles = product(6, "Noodles", "2");
        noodles.setIsPackageGoods("1");
        // The null is the spec group list. True makes this a full replacement.
        manager.saveProductData(types, Arrays.asList(cola, juice, water, tea, rice, noodles), null, true);
    }

    @Test
    public void searchTextMatchesNameSpellingAndBarcode() {
        storeCatalogue();
        ProductQueryParams params = new ProductQueryParams();
        // "tea" finds Green tea regardless of case.
        params.seachText = "tea";
        assertEquals(Collections.singletonList(4L), ids(manager.findProducts(params)));
        // "KL" finds cola through its spelling; "0001" finds it inside barcode 690001.
        params.seachText = "KL";
        assertEquals(Collections.singletonList(1L), ids(manager.findProducts(params)));
        params.seachText = "0001";
        assertEquals(Collections.singletonList(1L), ids(manager.findProducts(params)));
        // "%" is a character to find, not a wildcard
        params.seachText = "100%";
        // Only water contains the literal "100%".
        assertEquals(Collections.singletonList(3L), ids(manager.findProducts(params)));
        // Blank text is treated as no filter, so all six come back.
        params.seachText = "  ";
        assertEquals(6, manager.findProducts(params).size());
        // the stock query searches with a plain text
        assertEquals(Arrays.asList(1L, 2L, 6L), ids(manager.findProducts("o")));
    }

    @Test
    public void typeAndParentTypeFilters() {
        storeCatalogue();
        ProductQueryParams params = new ProductQueryParams();
        params.typeId = 1;
        // Group 1 gives 1, 2 and 3; water comes through its "1,2".
        assertEquals(Arrays.asList(1L, 2L, 3L), ids(manager.findProducts(params)));
        params.typeId = 0;
        params.parentTypeId = 1;
        // Parent group 1 adds tea (4) from sub group 11.
        assertEquals(Arrays.asList(1L, 2L, 3L, 4L), ids(manager.findProducts(params)));
        params.parentTypeId = 0;
        params.typeArray = new long[]{11, 2};
        // Groups 11 and 2 give tea, then water through "1,2", rice and noodles.
        assertEquals(Arrays.asList(3L, 4L, 5L, 6L), ids(manager.findProducts(params)));
        // "1" must not match group 11
        params.typeArray = null;
        params.typeId = 11;
        // Only tea is returned: cola and juice ("1") and water ("1,2") are not taken as group 11.
        assertEquals(Collections.singletonList(4L), ids(manager.findProducts(params)));
    }

    @Test
    public void pagingStartsAtPageOne() {
        storeCatalogue();
        ProductQueryParams params = new ProductQueryParams();
        params.pageCount = 4;
        params.pageIndex = 1;
        // Four per page: page 1 holds 1-4, page 2 holds 5-6, page 3 is empty.
        assertEquals(Arrays.asList(1L, 2L, 3L, 4L), ids(manager.findProducts(params)));
        params.pageIndex = 2;
        assertEquals(Arrays.asList(5L, 6L), ids(manager.findProducts(params)));
        params.pageIndex = 3;
        assertTrue(manager.findProducts(params).isEmpty());
        params.pageIndex = 0;
        // Page index 0 gives the same first page as 1.
        assertEquals(Arrays.asList(1L, 2L, 3L, 4L), ids(manager.findProducts(params)));
    }

    @Test
    public void soldOutSceneAndMaterialFilters() {
        storeCatalogue();
        ProductQueryParams params = new ProductQueryParams();
        params.screenSelloutProduct = true;
        // The sold-out filter hides juice (2).
        assertFalse(ids(manager.findProducts(params)).contains(2L));
        // stock scenes leave out packages
        params = new ProductQueryParams();
        params.sceneType = 9;
        assertFalse(ids(manager.findProducts(params)).contains(6L));
        // Scene 9 hides noodles, the package, so 5 are counted there against 6 for scene 1.
        assertEquals(5, manager.getProductCount(9));
        assertEquals(6, manager.getProductCount(1));

        // rice and water are materials of the noodles
        ProductModel noodles = manager.findProduct(6);
        FormulaInfoModel rice = new FormulaInfoModel();
        rice.formulaGoodsId = 5;
        rice.formulaGoodsCost = 0.2;
        FormulaInfoModel water = new FormulaInfoModel();
        water.formulaGoodsId = 3;
        noodles.setFormulaList(Arrays.asList(rice, water));
        manager.saveOrUpdateSimpleProduct(noodles);
        params = new ProductQueryParams();
        params.screenProduct = DataConstants.SCREEN_PRODUCT.RAW_MARERIAL;
        // Materials give water and rice. No-material gives the other four.
        assertEquals(Arrays.asList(3L, 5L), ids(manager.findProducts(params)));
        params.screenProduct = DataConstants.SCREEN_PRODUCT.NO_MARERIAL;
        assertEquals(Arrays.asList(1L, 2L, 4L, 6L), ids(manager.findProducts(params)));
        // Both formula entries are stored, and the first keeps its 0.2 cost.
        assertEquals(2, manager.findFormulaListByProductId(6).size());
        assertEquals(0.2, manager.findFormulaListByProductId(6).get(0).formulaGoodsCost, 0.0001);
    }

    @Test
    public void parentGoodsOrTheirSizesAsShowSpecSays() {
        // Milk tea (spec type 1) is the parent. S (count 5, barcode 77) and L (count 2.5, sold
        // out) are sizes (spec type 2) with parent 10.
        ProductModel tea = product(10, "Milk tea", "1");
        tea.setGoodsSpecType("1");
        ProductModel small = product(11, "Milk tea S", "1");
        small.setGoodsSpecType("2");
        small.setParentGoodsId(10);
        small.setGoodsCount(5);
        small.setBarCode("77");
        ProductModel large = product(12, "Milk tea L", "1");
        large.setGoodsSpecType("2");
        large.setParentGoodsId(10);
        large.setGoodsCount(2.5);
        large.setIsSellOut("1");
        manager.saveProductData(Collections.singletonList(type(1, 0, "Drinks", 1)), Arrays.asList(tea, small, large), null, true);

        ProductQueryParams params = new ProductQueryParams();
        // By default only the parent is listed; with showSpec the sizes are listed instead.
        assertEquals(Collections.singletonList(10L), ids(manager.findProducts(params)));
        params.showSpec = true;
        assertEquals(Arrays.asList(11L, 12L), ids(manager.findProducts(params)));
        // Barcode 77 finds the small size.
        assertEquals(Collections.singletonList(11L), ids(manager.getProductWithBarcode("77", 1)));

        // the sold-out page lists sizes apart from the other goods
        assertEquals(Collections.singletonList(12L), ids(manager.findSellOutProducts(true)));
        assertTrue(manager.findSellOutProducts(false).isEmpty());

        // Show count 7.5 is the sizes' 5 + 2.5. It is to be shown, and there is no sale limit.
        ProductOrderSceneShowCountModel count = manager.getProductOrderSceneShowCount(manager.findProduct(10));
        assertEquals(7.5, count.getShowCount(), 0.0001);
        assertTrue(count.isNeedShowCount());
        assertFalse(count.isLimitSale());
    }

    @Test
    public void saleLimitIsShownAndCountsAsSoldOut() {
        storeCatalogue();
        // Rice's limit "3" makes it a limited sale shown as 3. It joins sold-out juice in the
        // false list.
        ProductOrderSceneShowCountModel count = manager.getProductOrderSceneShowCount(manager.findProduct(5));
        assertTrue(count.isLimitSale());
        assertEquals(3, count.getShowCount(), 0.0001);
        assertEquals(Arrays.asList(2L, 5L), ids(manager.findSellOutProducts(false)));
    }

    @Test
    public void groupsWithCountsAndSubGroups() {
        storeCatalogue();
        // Top groups are Drinks and Food. Drinks counts 4: cola, juice, water and tea from Tea.
        List<ProductTypeModel> top = manager.findProductTypesWithSceneType(1, 0, null, true);
        assertEquals(2, top.size());
        assertEquals(1, top.get(0).getTypeId());
        // drinks count the tea group's goods too
        assertEquals(4, top.get(0).getProductCount());
        // wholesale looks sub groups up by the group's id
        List<ProductTypeModel> children = manager.findProductTypesWithSceneType(1, top.get(0).getId(), null, true);
        assertEquals(1, children.size());
        assertEquals(11, children.get(0).getTypeId());
        // Scene 1 without counts gives one group here.
        assertEquals(1, manager.findProductTypesWithSceneTypeIgnoreCount(1).size());
        // "te" finds Tea only when the flag is true.
        assertEquals(Collections.singletonList("Tea"), names(manager.findProductTypesBySearchText("te", true)));
        assertTrue(manager.findProductTypesBySearchText("te", false).isEmpty());
        // Goods 3, water, sits in both Drinks and Food.
        assertEquals(Arrays.asList("Drinks", "Food"), names(manager.findProductTypesWithGoods(3)));
        // The flat list puts Tea right after its parent Drinks.
        assertEquals(Arrays.asList("Drinks", "Tea", "Food"), names(manager.findProductTypesTwo(0, "", false, false)));
        assertEquals("Food", manager.findProductType(2).getTypeName());
        assertEquals(Collections.singletonList("Tea"), names(manager.findProductTypes(Collections.singletonList("11"))));
    }

    private static List<String> names(List<ProductTypeModel> types) {
        List<String> names = new ArrayList<>();
        for (ProductTypeModel type : types) {
            names.add(type.getTypeName());
        }
        return names;
    }

    @Test
    public void fullUpdateReplacesAndUpdateMerges() {
        storeCatalogue();
        // Something is reported as new after storing.
        assertNotNull(manager.getNewProduct());

        ProductModel cola = product(1, "Cola zero", "1");
        cola.setGoodsCount(8);
        ProductModel soda = product(7, "Soda", "1");
        // False merges: cola is renamed and counted 8, soda is added and rice stays, giving 7
        // goods.
        manager.saveProductData(null, Arrays.asList(cola, soda), null, false);
        assertEquals("Cola zero", manager.findProduct(1).getGoodsName());
        assertEquals(8, manager.findProduct(1).getGoodsCount(), 0.0001);
        assertNotNull(manager.findProduct(5));
        assertEquals(7, manager.getProductCount(1));

        // True with only Snacks and Chips drops cola and the Drinks group, leaving only goods 8.
        manager.saveProductData(Collections.singletonList(type(3, 0, "Snacks", 1)),
                Collections.singletonList(product(8, "Chips", "3")), null, true);
        assertNull(manager.findProduct(1));
        assertNull(manager.findProductType(1));
        assertEquals(Collections.singletonList(8L), ids(manager.findProducts(new ProductQueryParams())));
    }

    @Test
    public void specGroupsAreCompletedAndListedAsTemplates() {
        // Tea holds spec 50 with no name or items. The spec group list passed to the save supplies
        // Sugar with Less and None.
        ProductModel tea = product(1, "Tea", "1");
        ProductSpecModel sugar = new ProductSpecModel();
        sugar.setSpecId(50);
        tea.getSpecList().add(sugar);

        ProductSpecModel fullSugar = new ProductSpecModel();
        fullSugar.setSpecId(50);
        fullSugar.setSpecName("Sugar");
        SpecItemModel less = new SpecItemModel();
        less.setSpecDetailId(501);
        less.setDetailDesc("Less");
        SpecItemModel none = new SpecItemModel();
        none.setSpecDetailId(502);
        none.setDetailDesc("None");
        fullSugar.getSpecItemList().addAll(Arrays.asList(less, none));
        manager.saveProductData(null, Collections.singletonList(tea), Collections.singletonList(fullSugar), true);

        ProductModel stored = manager.findProduct(1);
        assertEquals("Sugar", stored.getSpecList().get(0).getSpecName());
        assertEquals(2, stored.getSpecList().get(0).getSpecItemList().size());

        // Marks detail 502 (None) of template 50 as sold out.
        ShopSpecItemModel soldOut = new ShopSpecItemModel();
        soldOut.setSpecTempId(50);
        soldOut.setDetailTempId(502);
        soldOut.setDetailDesc("None");
        manager.saveSelloutSpecList(Collections.singletonList(soldOut));
        List<ShopSpecModel> templates = manager.getShopSpecList();
        assertEquals(1, templates.size());
        assertEquals("Sugar", templates.get(0).getSpecName());
        // In the template, Less stays on sale and None is sold out.
        assertFalse(templates.get(0).getDetailList().get(0).isSellOut());
        assertTrue(templates.get(0).getDetailList().get(1).isSellOut());
        assertEquals(1, manager.getSelloutSpecList().size());
    }

    @Test
    public void clearingSoldOutKeepsEditedJson() {
        storeCatalogue();
        // The sold-out list holds juice and rice; clearing them empties it.
        List<ProductModel> soldOut = manager.findSellOutProducts(false);
        assertEquals(2, soldOut.size());
        manager.clearSellOut(soldOut);
        assertTrue(manager.findSellOutProducts(false).isEmpty());
        ProductModel rice = manager.findProduct(5);
        // Rice is no longer counted as sold out by sale limit.
        assertFalse(rice.isSellCount());
        // a product always keeps a json the price and count screens can edit
        assertTrue(rice.getJson().contains("\"goodsName\":\"Rice\""));
    }

    @Test
    public void validityLabelsByExpiry() {
        long now = System.currentTimeMillis();
        // Milk is expired. Bread expires later but its notice time has passed. Jam has both times
        // ahead.
        ProductVaildDateModel expired = new ProductVaildDateModel();
        expired.setGoodsName("Milk");
        expired.setVaildDate(now - 1000);
        ProductVaildDateModel due = new ProductVaildDateModel();
        due.setGoodsName("Bread");
        due.setVaildDate(now + 60000);
        due.setNoticeDate(now - 1000);
        ProductVaildDateModel later = new ProductVaildDateModel();
        later.setGoodsName("Jam");
        later.setVaildDate(now + 3600000);
        later.setNoticeDate(now + 60000);
        // Saved out of expiry order; ids are written back into the models.
        manager.saveOrUpdateProductVaildDateList(Arrays.asList(later, due, expired));
        assertTrue(expired.getId() > 0);

        // Type 0 lists all three with Milk, the earliest expiry, first. Type 1 lists only expired
        // Milk; type 2 lists only Bread.
        assertEquals(3, manager.findProductExpireByType(0).size());
        assertEquals("Milk", manager.findProductExpireByType(0).get(0).getGoodsName());
        assertEquals(Collections.singletonList("Milk"), goodsNames(manager.findProductExpireByType(1)));
        assertEquals(Collections.singletonList("Bread"), goodsNames(manager.findProductExpireByType(2)));
        // Deleting the list leaves nothing of type 0.
        manager.deleteProductExpireList();
        assertTrue(manager.findProductExpireByType(0).isEmpty());
    }

    /**
     * Goods names in list order.
     */
    private static List<String> goodsNames(List<ProductVaildDateModel> list) {
        List<String> names = new ArrayList<>();
        for (ProductVaildDateModel model : list) {
            names.add(model.getGoodsName());
        }
        return names;
    }
}
