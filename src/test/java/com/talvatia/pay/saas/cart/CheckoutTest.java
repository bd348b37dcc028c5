/*
 * Runs the cashier flow under Robolectric against the ShopCartManager and AppCalcManager
 * singletons. Goods go onto the cart through CartHelps, AppCalcManager prices the cart into an
 * OrderDisCalcRspData, and CartHelps.packageOrderParams turns cart and price into an OrderParams.
 * Both managers are process-wide instances, so every test starts and ends with emptyCart, which
 * clears scene, mode, goods, discounts, the last calculation and the member.
 */
package com.talvatia.pay.saas.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The cashier cart into checkout: goods onto the cart (merging, refusing sold-out goods, refund
 * mode), the cart priced by AppCalcManager, and the order request built from cart and price,
 * with its error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    private final ShopCartManager cart = ShopCartManager.getInstance();
    private final AppCalcManager calc = AppCalcManager.getInstance();

    @Before
    public void emptyCart() {
        // Undoes what a test can leave behind: a scene or the refund mode (which makes added
        // counts negative), the cart's goods, the cell-product flag, cashier discounts, the last
        // calculation and the chosen member.
        cart.exitSceneType();
        cart.resetOrderCartMode();
        cart.clearProducts(false);
        cart.isCellProduct = false;
        calc.clearAllDiscount();
        calc.resetCalc();
        calc.setMemberInfoModel(null);
    }

    @After
    public void clearCart() {
        emptyCart();
    }

    /**
     * Only id, name and discounted price are set. The pricing tests treat discountPrice as the
     * selling price, so 2 coffees at 1250 give 2500.
     */
    private static ProductModel goods(long id, String name, long price) {
        ProductModel p = new ProductModel();
        p.setGoodsId(id);
        p.setGoodsName(name);
        p.setDiscountPrice(price);
        return p;
    }

    /**
     * Recalculates the cart and returns the response AppCalcManager now holds. Tests call it after
     * each cart change to see the new price.
     */
    private OrderDisCalcRspData price() {
        calc.orderCalc(null);
        return calc.getOrderDisCalcRspData();
    }

    // ------------------------------------------------------------------ goods onto the cart

    @Test
    public void theSameGoodsMergesIntoOneLine() {
        ProductModel coffee = goods(1, "coffee", 1250);
        assertTrue(CartHelps.addProductToCart(null, coffee, false, 1));
        // A count of 0 still adds one piece to the existing coffee line: afterwards coffee counts
        // 2 and the cart 3, over two lines.
        assertTrue(CartHelps.addProductToCart(null, coffee, false, 0));
        assertTrue(CartHelps.addProductToCart(null, goods(2, "cake", 300), false, 1));
        assertEquals(2, cart.getNewProductList().size());
        assertEquals(2, cart.getCountByProductId(1), 0);
        assertEquals(3, cart.getTotalCount(), 0);
        // each line is a copy: the goods list's own model is not put on the cart
        assertFalse(cart.getNewProductList().get(0).getProductModel() == coffee);
    }

    @Test
    public void soldOutGoodsStayOff() {
        ProductModel soldOut = goods(3, "tea", 800);
        soldOut.setIsSellOut("1");
        // isSellOut "1" refuses the goods. A sale-copies limit of "2" refuses 3 pieces but takes
        // 2, so only the soup line is on the cart. A null product is refused.
        assertFalse(CartHelps.addProductToCart(null, soldOut, false, 1));
        ProductModel limited = goods(4, "soup", 800);
        limited.setSaleCopiesLimit("2");
        assertFalse(CartHelps.addProductToCart(null, limited, false, 3));
        assertTrue(CartHelps.addProductToCart(null, limited, false, 2));
        assertEquals(1, cart.getNewProductList().size());
        assertFalse(CartHelps.addProductToCart(null, null, false, 1));
    }

    @Test
    public void refundModeTakesGoodsBack() {
        cart.setOrderCartMode(ShopCartManager.CART_MODE_REFUND);
        CartHelps.addProductToCart(null, goods(1, "coffee", 1250), false, 2);
        // In refund mode a requested 2 is stored as -2, so pricing gives -2 x 1250 = -2500 for
        // both the order total and what is due.
        assertEquals(-2, cart.getNewProductList().get(0).getCount(), 0);
        OrderDisCalcRspData rsp = price();
        assertEquals(-2500, rsp.getOrderTotalAmt());
        assertEquals(-2500, rsp.getShouldPayAmt());
    }

    /**
     * A line's index (the temporary goods and package dialogs edit or remove "the cart line at
     * index") counts the new goods only: a table order's dishes ahead of them are never replaced.
     */
    @Test
    public void aLineIndexCountsTheNewGoodsNotTheOrdersDishes() {
        com.talvatia.pay.saas.jarmodel.OrderProductModel dish = new com.talvatia.pay.saas.jarmodel.OrderProductModel();
        // The dish goes into the order's own list, not the new-goods list, so index 0 below means
        // the coffee.
        cart.addProduct(new com.talvatia.pay.saas.model.CartProductModel(dish), false, false);
        CartHelps.addProductToCart(null, goods(1, "coffee", 1250), false, 1);
        CartHelps.addProductToCart(null, goods(2, "cake", 300), false, 1);
        com.talvatia.pay.saas.model.CartProductModel tea = new com.talvatia.pay.saas.model.CartProductModel(1, goods(3, "tea", 800));
        // Index 0 replaces the coffee with tea, and index 1 then removes the cake. The dish is
        // untouched, and the one new line left is the same tea object.
        cart.refreshProduct(0, tea);
        cart.removeIndexProduct(1);
        assertEquals(1, cart.getOrderProductList().size());
        assertEquals(1, cart.getNewProductList().size());
        assertTrue(cart.getNewProductList().get(0) == tea);
    }

    // ------------------------------------------------------------------ pricing the cart

    @Test
    public void theCartIsPricedLineByLineThenTheCashiersRate() {
        CartHelps.addProductToCart(null, goods(1, "coffee", 1250), false, 2);
        CartHelps.addProductToCart(null, goods(2, "cake", 300), false, 1);
        OrderDisCalcRspData rsp = price();
        assertEquals(2800, rsp.getOrderTotalAmt());
        assertEquals(2800, rsp.getShouldPayAmt());
        assertEquals(2800, rsp.getOrderPayAmt());

        // A rate of 90 takes 10% off: 280 off 2800 leaves 2520. The remark passed is not kept on
        // the order, as the request test shows.
        calc.calcOrderDisWithDiscount(90, "regular");
        rsp = calc.getOrderDisCalcRspData();
        assertEquals(280, rsp.getWholeOrderDisData().getWholeOrderDisAmt());
        assertEquals(2520, rsp.getShouldPayAmt());

        // a cashier amount replaces the rate
        calc.calcOrderDisWithDisAmt(500, "");
        // 500 off 2800 is 2300, not 500 off 2520, so the amount replaces the rate instead of
        // stacking on it. Clearing the order discount brings back 2800.
        assertEquals(2300, calc.getOrderDisCalcRspData().getShouldPayAmt());
        calc.clearOrderDiscount();
        assertEquals(2800, price().getShouldPayAmt());
    }

    @Test
    public void exchangeGoodsLeaveWithTheirActivityAndThePriceFollows() throws Exception {
        // two teas let one cake be bought for 1.00
        calc.loadPromotionList(new org.json.JSONObject("{promotionList: [{promotionId: 3, promotionType: '17',"
                + " goodsIdList: [1], exchangeStartNum: 2, totalExchangeGoodsNum: 1,"
                + " exchangeActivityList: [{goodsId: 2, goodsDisPrice: 100}]}]}"));
        // The JSON uses unquoted keys and single quotes, which org.json accepts. Goods 2 costs 100
        // once two of goods 1 are on the cart, for one exchange item. The finally block loads an
        // empty list so the promotion cannot reach later tests, even when an assertion fails.
        try {
            CartHelps.addProductToCart(null, goods(1, "tea", 1000), false, 2);
            // With two teas the response offers one exchange. The cake is then put on as an
            // activity line, so 2 x 1000 + 100 = 2100 is due.
            assertEquals(1, price().getExchangeBuyList().size());
            cart.updateBuyActivityData(java.util.Collections.singletonList(
                    new com.talvatia.pay.saas.model.CartProductModel(1, goods(2, "cake", 800))));
            assertEquals(2100, price().getShouldPayAmt());

            // One tea is below the start number of 2, so the next pricing takes the cake off the
            // cart and only 1000 is due.
            cart.getNewProductList().get(0).setCount(1);
            OrderDisCalcRspData rsp = price();
            assertEquals(1, cart.getNewProductList().size());
            assertEquals(1000, rsp.getShouldPayAmt());
        } finally {
            calc.loadPromotionList(new org.json.JSONObject("{promotionList: []}"));
        }
    }

    @Test
    public void wipeZeroTakesTheCentsOff() {
        CartHelps.addProductToCart(null, goods(1, "coffee", 1234), false, 1);
        calc.setWipeZeroType("00");
        OrderDisCalcRspData rsp = price();
        // "00" takes the 34 fen below the yuan off 1234, leaving 1200. "07" wipes nothing.
        assertEquals(34, rsp.getWipeZeroDisAmt());
        assertEquals(1200, rsp.getShouldPayAmt());
        calc.setWipeZeroType("07");
        assertEquals(1234, price().getShouldPayAmt());
    }

    // ------------------------------------------------------------------ the order request

    @Test
    public void theRequestCarriesTheCartAndItsPrice() throws Exception {
        CartHelps.addProductToCart(null, goods(1, "coffee", 1250), false, 2);
        CartHelps.addProductToCart(null, goods(2, "cake", 300), false, 1);
        calc.calcOrderDisWithDiscount(90, "regular");
        OrderDisCalcRspData rsp = calc.getOrderDisCalcRspData();
        PayTypeModel cash = new PayTypeModel();
        cash.setPayId("CASH");

        OrderParams params = new OrderParams();
        // false means a full payment, so partPayAmt stays 0. Each line carries its own amount
        // before the whole-order discount (2 x 1250 = 2500). The order carries 2800 and the 2520
        // left after the 90 rate.
        CartHelps.packageOrderParams(false, cash, null, null, null, null, rsp, params);
        assertEquals("CASH", params.getPayType());
        assertEquals(2, params.detailList.size());
        assertEquals(1, params.detailList.get(0).goodsId);
        assertEquals(2, params.detailList.get(0).goodsNumber, 0);
        assertEquals(2500, params.detailList.get(0).goodsPayAmt);
        assertEquals(2800, params.getOrderAmt());
        assertEquals(2520, params.getPayAmt());
        assertEquals(2520, params.getCashierDisAmt());
        assertEquals("the discount's remark is not the order's", null, params.getUserMemo());
        assertEquals(0, params.getPartPayAmt());

        // paying part of it keeps the part the cashier typed
        OrderParams part = new OrderParams();
        part.setPartPayAmt(1000);
        // With true, the 1000 already set on the request is left as it is.
        CartHelps.packageOrderParams(true, cash, null, null, null, null, rsp, part);
        assertEquals(1000, part.getPartPayAmt());
    }

    @Test
    public void theRequestRefusesAnEmptyCartOrNoPrice() {
        // An empty cart, a missing price and a missing request each throw. The cart gets one
        // coffee before the last two cases, so they fail on the missing argument and not on an
        // empty cart.
        try {
            CartHelps.packageOrderParams(false, null, null, null, null, null, new OrderDisCalcRspData(), new OrderParams());
            fail("an empty cart makes no order");
        } catch (Exception expected) {
            assertFalse(expected.getMessage().isEmpty());
        }
        CartHelps.addProductToCart(null, goods(1, "coffee", 1250), false, 1);
        try {
            CartHelps.packageOrderParams(false, null, null, null, null, null, null, new OrderParams());
            fail("no price, no order");
        } catch (Exception expected) {
            assertFalse(expected.getMessage().isEmpty());
        }
        try {
            CartHelps.packageOrderParams(false, null, null, null, null, null, price(), null);
            fail("no request to fill");
        } catch (Exception expected) {
            assertEquals("orderParams null", expected.getMessage());
        }
    }
}
