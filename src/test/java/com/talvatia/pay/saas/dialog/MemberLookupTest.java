/*
 * Tests how the member dialogs build lookup queries and treat typed input, and the register view's
 * form checks and birthday text. It also makes one full round trip against an in-process backend
 * started per test. That round trip registers a member, binds an offline card number to the
 * member's openId, then looks the member up by that number. Each DataManager call answers through
 * a callback that sets an AtomicReference, and await polls the reference while draining the main
 * looper until an answer arrives.
 */
package com.talvatia.pay.saas.dialog;

import android.os.Looper;

import com.talvatia.backend.Backend;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.vipDialog.RechargeRulesTest;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.EnumFunctionModel;
import com.talvatia.pay.saas.params.InputMemberQueryParams;
import com.talvatia.pay.saas.params.RegsiterFMACustomerParams;
import com.talvatia.pay.saas.params.UpdateMemberInfoParams;
import com.talvatia.pay.saas.views.MemberRegistView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * How members are looked up (InputMemberDialog) and registered (RegsiterCustomerDialog,
 * MemberRegistView), against the backend replacement: what each page asks, what phone, member
 * card and physical card numbers find, and a gift card opened by registering.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberLookupTest {

    @Test
    public void checkoutLooksUpForTheOrderAndOtherPagesDoNot() {
        // At checkout the order number is passed through and isPayOrder is set, with no user type
        // filter.
        InputMemberQueryParams atCheckout = InputMemberDialog.queryParams(EnumFunctionModel.CASHIER, "13900000001", 88L, false);
        assertTrue(atCheckout.isPayOrder);
        assertEquals(88L, atCheckout.orderNo);
        assertEquals("13900000001", atCheckout.phone);
        assertNull(atCheckout.qryUserType);

        // On the member page orderNo is 0 even though 88 is passed, and with the last argument
        // true the user type is the gift card constant.
        InputMemberQueryParams memberPage = InputMemberDialog.queryParams(EnumFunctionModel.MEMBER, "800001", 88L, true);
        assertFalse(memberPage.isPayOrder);
        assertEquals(0L, memberPage.orderNo);
        assertEquals(InputMemberDialog.QRY_USER_TYPE_GIFT_CARD, memberPage.qryUserType);
    }

    @Test
    public void theWineCupboardTakesTextAsAName() {
        // Only the wine cupboard reads text as a name: letters count, digits do not, and the same
        // letters on the member page do not.
        assertTrue(InputMemberDialog.isNameInput(EnumFunctionModel.WINE_CUPBOARD, "Chen"));
        assertFalse(InputMemberDialog.isNameInput(EnumFunctionModel.WINE_CUPBOARD, "0001"));
        assertFalse(InputMemberDialog.isNameInput(EnumFunctionModel.MEMBER, "Chen"));
    }

    @Test
    public void aPickListShowsNameMaskedPhoneAndCard() {
        MemberInfoModel member = new MemberInfoModel();
        member.setUserName("Chen");
        member.setPhone("13900000001");
        member.setPreCardNo("800001");
        // The pick-list text starts with the name and ends with the card number, but it must not
        // contain the full phone number.
        String text = InputMemberDialog.memberText(member);
        assertTrue(text, text.startsWith("Chen"));
        assertTrue(text, text.endsWith("800001"));
        assertFalse(text, text.contains("13900000001"));
    }

    @Test
    public void theRegisterFormWantsAPhoneANameAndForAGiftCardItsNumber() {
        // checkInput returns a message when the form is rejected and null when it passes. An empty
        // phone, a short phone ("12") and an empty name are each rejected, and with the first
        // argument true an empty card number is rejected as well.
        assertNotNull(MemberRegistView.checkInput(false, "", "", "Wu"));
        assertNotNull(MemberRegistView.checkInput(false, "", "12", "Wu"));
        assertNotNull(MemberRegistView.checkInput(false, "", "13900000009", ""));
        assertNull(MemberRegistView.checkInput(false, "", "13900000009", "Wu"));
        assertNotNull(MemberRegistView.checkInput(true, "", "13900000009", "Wu"));
        assertNull(MemberRegistView.checkInput(true, "GC-1", "13900000009", "Wu"));
        // The month argument is zero-based (2 gives "03"), and the month and day are zero-padded
        // to two digits.
        assertEquals("1990-03-05", MemberRegistView.birthday(1990, 2, 5));
    }

    @Test
    public void aGiftCardIsANewMemberFoundByItsCard() throws Exception {
        // The backend runs for this test only and is stopped in finally, even when an assertion
        // fails.
        Backend backend = Backend.start(0);
        try {
            // Logs in through the recharge test's helper before any member call is made.
            RechargeRulesTest.login(backend);
            RegsiterFMACustomerParams params = new RegsiterFMACustomerParams();
            params.mobile = "13900000077";
            params.nickName = "Wu";
            params.sexFlag = "2";
            params.birthDay = MemberRegistView.birthday(1990, 2, 5);
            AtomicReference<HttpStatus> registered = new AtomicReference<>();
            DataManager.getInstance().regsiterFMACustomer(params, registered::set);
            HttpStatus status = await(registered);
            assertTrue(status.toString(), status.success);
            // The member returned by registration supplies the openId that the card is bound to
            // and later compared against.
            MemberInfoModel member = (MemberInfoModel) status.obj;

            UpdateMemberInfoParams card = new UpdateMemberInfoParams();
            card.openId = member.getOpenId();
            card.offlineCardNo = "GC-2024-01";
            AtomicReference<HttpStatus> bound = new AtomicReference<>();
            DataManager.getInstance().applementMemInfo(card, null, null, bound::set);
            // The second await returns at once, because the reference is already set.
            assertTrue(await(bound).toString(), await(bound).success);

            // The lookup uses the member page with the gift card flag and no order, and it must
            // find exactly the newly registered member by the bound number.
            List<MemberInfoModel> found = lookup(InputMemberDialog.queryParams(EnumFunctionModel.MEMBER, "GC-2024-01", 0, true));
            assertEquals(1, found.size());
            assertEquals(member.getOpenId(), found.get(0).getOpenId());
            assertEquals("13900000077", found.get(0).getPhone());
        } finally {
            backend.stop();
        }
    }

    /**
     * Turns the callback-based lookup into a blocking call, and fails the test if the status is
     * unsuccessful.
     */
    private static List<MemberInfoModel> lookup(InputMemberQueryParams params) throws InterruptedException {
        AtomicReference<HttpStatus<List<MemberInfoModel>>> ref = new AtomicReference<>();
        DataManager.getInstance().queryCustomerMultiPay(params, new OnDataListener<List<MemberInfoModel>>() {
            @Override
            public void callBack(HttpStatus<List<MemberInfoModel>> status) {
                ref.set(status);
            }
        });
        HttpStatus<List<MemberInfoModel>> status = await(ref);
        assertTrue(status.toString(), status.success);
        return status.obj;
    }

    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        // Polls at most 500 times at 10 ms each, so about five seconds. Idling the Robolectric
        // main looper on each pass runs the callbacks posted to the main thread, which would
        // otherwise never fire.
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A reference that is still null after the loop means the wait timed out, and the test
        // fails with "no answer".
        assertNotNull("no answer", ref.get());
        return ref.get();
    }
}
