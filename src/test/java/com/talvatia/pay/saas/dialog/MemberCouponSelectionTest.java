/*
 * Exercises static helpers of the member order dialog that turn coupon and times card selection
 * flags into what the order is priced with. For coupons, that is a list of coupon ids with one
 * entry per use, built from the current flags plus a tapped coupon and a requested count. For
 * times cards, it is a map from card id to the goods and uses that are selected. The last test
 * covers two helpers of the coupon adapter: the count label and the detection of blank padding
 * items.
 */
package com.talvatia.pay.saas.dialog;

import com.talvatia.pay.saas.adapter.CouponAdapter;
import com.talvatia.pay.saas.model.CouponModel;
import com.talvatia.saas.order.client.data.DisTimesCardInfo;
import com.talvatia.saas.order.client.data.resp.GoodsDisTimes;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisDetailData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisDetailData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Which member coupons and times cards the order is priced with when the cashier taps them in the
 * member dialog (MemberOrderDialog), and how coupons are listed (CouponAdapter).
 */
@RunWith(RobolectricTestRunner.class)
public class MemberCouponSelectionTest {

    /**
     * The flags are stored as "1" or "0" strings. require is how many times the coupon is in use
     * on the order, and total is how many the member holds, as the asserts below treat them.
     */
    private static CouponDisDetailData coupon(String id, boolean used, long require, long total, boolean multiUse) {
        CouponDisDetailData data = new CouponDisDetailData();
        data.setCouponId(id);
        data.setHasSelected(used ? "1" : "0");
        data.setRequireCouponSum(require);
        data.setTotalSum(total);
        data.setMultiUse(multiUse ? "1" : "0");
        return data;
    }

    @Test
    public void theCouponsInUseAreListedOncePerCoupon() {
        List<CouponDisDetailData> list = Arrays.asList(coupon("A", true, 2, 3, true), coupon("B", false, 0, 1, false),
                coupon("C", true, 0, 1, false));
        // A is in use with require 2, so it is listed twice; the unused B is left out; C is listed
        // once. A null list gives an empty result rather than an error.
        assertEquals(Arrays.asList("A", "A", "C"), MemberOrderDialog.selectedCouponIds(list));
        assertTrue(MemberOrderDialog.selectedCouponIds(null).isEmpty());
    }

    @Test
    public void aTapAddsAnUnusedCouponAndDropsAUsedOne() {
        // All three toggles below read this same list. The third still finds A in use after the
        // second dropped it, so a toggle returns a new id list and leaves the flags as they were.
        List<CouponDisDetailData> list = Arrays.asList(coupon("A", true, 2, 3, true), coupon("B", false, 0, 1, false),
                coupon("C", false, 0, 5, true));
        // B is added once, A keeps its two
        assertEquals(Arrays.asList("A", "A", "B"), MemberOrderDialog.toggleCoupon(list, "B", 1));
        // A is dropped, nothing else is used
        assertEquals(Collections.emptyList(), MemberOrderDialog.toggleCoupon(list, "A", 1));
        // a combinable coupon is added as many times as asked
        assertEquals(Arrays.asList("A", "A", "C", "C", "C"), MemberOrderDialog.toggleCoupon(list, "C", 3));
    }

    @Test
    public void aCouponIsNeverAddedMoreTimesThanTheOrderCanUse() {
        // The requested count is capped. B is not combinable, so it is added once even though 3
        // are asked and 4 held. C is combinable but held only twice, so 9 asked gives two. D is
        // held 0 times, so it gives nothing.
        List<CouponDisDetailData> list = Arrays.asList(coupon("B", false, 0, 4, false), coupon("C", false, 0, 2, true),
                coupon("D", false, 0, 0, true));
        // not combinable: one at most
        assertEquals(Collections.singletonList("B"), MemberOrderDialog.toggleCoupon(list, "B", 3));
        // combinable: as many as held
        assertEquals(Arrays.asList("C", "C"), MemberOrderDialog.toggleCoupon(list, "C", 9));
        // none held: none
        assertTrue(MemberOrderDialog.toggleCoupon(list, "D", 1).isEmpty());
    }

    /**
     * The related goods id is always goodsId + 100, which is why goods 1 is expected to relate to
     * 101. canUseTimes is fixed at 5 and is not asserted.
     */
    private static GoodsDisTimes goodsUse(long goodsId, long disTimes) {
        GoodsDisTimes use = new GoodsDisTimes();
        use.setGoodsId(goodsId);
        use.setRelateGoodsId(goodsId + 100);
        use.setCanUseTimes(5);
        use.setDisTimes(disTimes);
        return use;
    }

    @Test
    public void theTimesCardsInUseKeepTheirUsesPerGoods() {
        TimesCardDisDetailData used = new TimesCardDisDetailData();
        used.setTimesCardId(7);
        used.setHasSelected("1");
        used.getGoodsRelateList().add(goodsUse(1, 2));
        used.getGoodsRelateList().add(goodsUse(2, 0));
        used.getGoodsRelateList().add(goodsUse(3, 1));
        TimesCardDisDetailData unused = new TimesCardDisDetailData();
        unused.setTimesCardId(8);
        unused.setHasSelected("0");
        unused.getGoodsRelateList().add(goodsUse(1, 0));
        // Only the card flagged "1" is kept, keyed by its id (7). Goods with 0 uses are dropped,
        // leaving goods 1 and 3 in their original order.
        HashMap<Long, DisTimesCardInfo> cards = MemberOrderDialog.selectedCards(Arrays.asList(used, unused));
        assertEquals(1, cards.size());
        DisTimesCardInfo info = cards.get(7L);
        // The required times are the sum of the kept uses: 2 + 0 + 1 = 3.
        assertEquals(3, info.getRequireTimes());
        assertEquals(2, info.getRequireGoodsDisList().size());
        assertEquals(1, info.getRequireGoodsDisList().get(0).getGoodsId());
        assertEquals(101, info.getRequireGoodsDisList().get(0).getRelateGoodsId());
        assertEquals(2, info.getRequireGoodsDisList().get(0).getDisTimes());
        assertEquals(3, info.getRequireGoodsDisList().get(1).getGoodsId());
    }

    @Test
    public void couponListsShowCountsAndLeavePaddingBlank() {
        CouponModel one = new CouponModel();
        one.setCouponId("CP1");
        one.setCouponNum(1);
        CouponModel three = new CouponModel();
        three.setCouponId("CP2");
        three.setCouponNum(3);
        // A single coupon gets no count label, while more than one gets "x" plus the number.
        assertEquals("", CouponAdapter.countText(one));
        assertEquals("x3", CouponAdapter.countText(three));
        CouponModel padding = new CouponModel();
        padding.setCouponId(CouponAdapter.PLACEHOLDER_ID);
        // The padding item is marked by the adapter's placeholder id, and a null item counts as
        // padding too.
        assertTrue(CouponAdapter.isPlaceholder(padding));
        assertTrue(CouponAdapter.isPlaceholder(null));
        assertFalse(CouponAdapter.isPlaceholder(one));
    }
}
