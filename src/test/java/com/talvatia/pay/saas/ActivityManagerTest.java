/*
 * Checks how ActivityManager turns cloud call results into toasts or a forced logout, and how it
 * looks up and runs the shop's password-protected operations. The manager is a singleton shared by
 * all tests, so each test that needs a verify menu list sets its own. setUp logs in again before
 * each test because one test logs out. Calls that post work to the main looper are followed by
 * idleMainLooper before toasts are checked.
 */
package com.talvatia.pay.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The common answers to failed cloud calls, and the shop's protected operations. */
@RunWith(RobolectricTestRunner.class)
public class ActivityManagerTest {
    private final ActivityManager manager = ActivityManager.getInstance();

    @Before
    public void setUp() {
        // An empty UserModel with token "tok" and key "key" is enough for isLogin to report true;
        // toasts are reset so an earlier test's toast cannot satisfy a check.
        LoginCtrl.getInstance().loginSuccess(new UserModel(), "tok", "key");
        ShadowToast.reset();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void successAndNothingAreNotErrors() {
        manager.handleHttpError(null);
        manager.handleHttpError(new HttpStatus<>(HttpStatus.SUCCESS, "ok"));
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getLatestToast());
        assertTrue(LoginCtrl.getInstance().isLogin());
    }

    @Test
    public void aFailureShowsItsMessageUnlessQuiet() {
        // With false as the second argument no toast appears; the one-argument form shows the
        // status message as the toast text, and neither form logs out.
        manager.handleHttpError(new HttpStatus<>("300006", "no such order"), false);
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getLatestToast());

        manager.handleHttpError(new HttpStatus<>("300006", "no such order"));
        ShadowLooper.idleMainLooper();
        assertEquals("no such order", ShadowToast.getTextOfLatestToast());
        assertTrue(LoginCtrl.getInstance().isLogin());
    }

    @Test
    public void anInvalidSessionLogsOutAndOpensTheLogin() {
        // Even with false as the second argument, an invalid key still shows its message, clears
        // LMAppConfig.token to an empty string, logs out and starts LoginActivity.
        manager.handleHttpError(new HttpStatus<>(ActivityManager.CODE_KEY_INVALID, "key expired"), false);
        ShadowLooper.idleMainLooper();
        assertFalse(LoginCtrl.getInstance().isLogin());
        assertEquals("", LMAppConfig.token);
        Intent intent = nextStarted();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("key expired", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPasswordProtectedOperationWithNoScreenOfTheAppInFrontIsNotPassed() {
        VerifyMenuModel freeOrder = new VerifyMenuModel();
        freeOrder.setMenuId(VerifyAction.FREE_ORDER.toString());
        freeOrder.setVerifyPwd("1");
        manager.setVerifyMenuList(Arrays.asList(freeOrder));

        // no screen of the app stands in front to ask for the password: the operation does not pass
        final boolean[] passed = {true};
        manager.verifyMenuAction(VerifyAction.FREE_ORDER, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean result, String msg, VerifyMenuModel menuModel) {
                passed[0] = result;
            }
        });
        assertFalse(passed[0]);
    }

    @Test
    public void protectedOperations() {
        VerifyMenuModel discount = new VerifyMenuModel();
        discount.setMenuId(VerifyAction.DISCOUNT.toString());
        discount.setVerifyPwd("0");
        VerifyMenuModel partRefund = new VerifyMenuModel();
        partRefund.setMenuId(VerifyAction.ORDER_PART_REFUND.toString());
        manager.setVerifyMenuList(Arrays.asList(discount, partRefund));

        // partRefund has no password setting yet is found, so being in the list is enough;
        // FREE_ORDER is not in the list just set, so it is not found.
        assertTrue(manager.hasVerityAction(VerifyAction.ORDER_PART_REFUND));
        assertFalse(manager.hasVerityAction(VerifyAction.FREE_ORDER));
        assertEquals(discount, manager.getVerifyAction(VerifyAction.DISCOUNT));

        // no password asked: the operation passes at once
        final boolean[] passed = {false};
        manager.verifyMenuAction(VerifyAction.DISCOUNT, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean result, String msg, VerifyMenuModel menuModel) {
                passed[0] = result;
            }
        });
        assertTrue(passed[0]);
    }
}
