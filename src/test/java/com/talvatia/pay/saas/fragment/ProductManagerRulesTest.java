/*
 * Checks that ProductManagerFragment.grossProfitRate prints (price - cost) / price as a percent:
 * (300 - 200) / 300 gives 33.33%, a cost above the price turns negative, and a price of 0 shows
 * --.
 */
package com.talvatia.pay.saas.fragment;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The gross profit rate product management shows: (price - cost) / price.
 */
public class ProductManagerRulesTest {

    @Test
    public void grossProfitRateIsTheShareOfThePriceAboveCost() {
        assertEquals("40%", ProductManagerFragment.grossProfitRate(1000, 600));
        assertEquals("33.33%", ProductManagerFragment.grossProfitRate(300, 200));
        assertEquals("-25%", ProductManagerFragment.grossProfitRate(800, 1000));
        assertEquals("100%", ProductManagerFragment.grossProfitRate(500, 0));
        assertEquals("--", ProductManagerFragment.grossProfitRate(0, 100));
    }
}
