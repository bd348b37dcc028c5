package com.talvatia.pay.saas.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The lines of the stock screens' carts (ShopCartAdapter): the amount of a priced line, the
 * difference of a stocktaking count to the stock, and how much a stock screen may take in.
 */
@RunWith(RobolectricTestRunner.class)
public class StockCartRulesTest {

    private static CartProductModel line(double count, double stock) {
        ProductModel product = new ProductModel();
        product.setGoodsId(11);
        product.setGoodsCount(stock);
        return new CartProductModel(count, product);
    }

    @Test
    public void pricedLineIsPriceTimesCountUnlessAnAmountWasEntered() {
        CartProductModel line = line(3, 0);
        // 2.55 x 3 = 7.65
        assertEquals(765, ShopCartAdapter.lineAmt(line, 255));
        // 0.333 kg at 12.50: 4.1625 rounds half up to 4.16
        assertEquals(416, ShopCartAdapter.lineAmt(line(0.333, 0), 1250));
        line.getProductModel().setTmpGoodsAmt(700);
        assertEquals(700, ShopCartAdapter.lineAmt(line, 255));
        assertTrue(ShopCartAdapter.isPricedScene(9));
        assertTrue(ShopCartAdapter.isPricedScene(15));
        assertFalse(ShopCartAdapter.isPricedScene(6));
        assertFalse(ShopCartAdapter.isPricedScene(16));
    }

    @Test
    public void stocktakingDifferenceIsCountLessStock() {
        assertEquals(-2.5, ShopCartAdapter.checkDifference(line(7.5, 10)), 0.0001);
        assertEquals(0.3, ShopCartAdapter.checkDifference(line(0.5, 0.2)), 0.0001);
        assertEquals(0, ShopCartAdapter.checkDifference(line(4, 4)), 0.0001);
    }

    @Test
    public void stockInRoomFollowsTheStockLimit() {
        ProductModel product = new ProductModel();
        product.setGoodsCount(30);
        // Without a limit the stock-in screen takes any count (and starts its input at 1).
        assertEquals(Integer.MAX_VALUE, product.getCanInStockNum(9), 0);
        product.setStockLimit(50);
        assertEquals(20, product.getCanInStockNum(9), 0);
        assertEquals(50, product.getCanInStockNum(6), 0);
        product.setGoodsCount(60);
        assertEquals(0, product.getCanInStockNum(9), 0);
        assertEquals(Integer.MAX_VALUE, product.getCanInStockNum(9, true), 0);
    }
}
