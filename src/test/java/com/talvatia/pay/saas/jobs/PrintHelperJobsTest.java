/*
 * Drives the print helper end to end, from its launcher entry through its login, shop choice,
 * saved ticket style and logout. Robolectric's WebView runs no script, so `logIn` plays the
 * human-check page's part. It reads the value the backend's page would pass (`nvcValue`) and calls
 * the page's JavaScript bridge by reflection. `showing` and `findWebView` locate the dialogs and
 * the check page. `styleType` carries the chosen ticket type to `tearDown`, which puts that type
 * back on its default style before stopping the till.
 */
package com.talvatia.pay.saas.jobs;

import static com.talvatia.pay.saas.AppTestSupport.idle;
import static com.talvatia.pay.saas.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.AppTestSupport;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.print.TemplateUtils;
import com.talvatia.pay.saas.print.bean.TemplateBean;
import com.talvatia.pay.saas.printHelper.PrintHelperActivity;
import com.talvatia.pay.saas.printHelper.PrintHelperLoginDialog;
import com.talvatia.pay.saas.printHelper.SelectShopDialog;
import com.talvatia.pay.saas.printHelper.ShopGroupModel;
import com.talvatia.pay.saas.utils.ClickUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The print helper (JOBS.md 69), from its own launcher entry: the service provider's login behind the human check,
 * the shop chosen from the provider's shops, that shop's ticket styles, and the logout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PrintHelperJobsTest {
    private AppTestSupport app;
    /** The ticket type whose style the test chose (the choice is app-wide state; later tests start from the default). */
    private String styleType;

    /**
     * The default style is restored only when the test got far enough to save one; a null
     * `styleType` means nothing app-wide was changed.
     */
    @After
    public void tearDown() {
        if (styleType != null) {
            TemplateUtils.useDefaultTemplate(styleType);
        }
        if (app != null) {
            app.stop();
        }
    }

    /** Job 69: log in (a value the check page never gave and a wrong password are refused first), choose the shop, save a ticket style for it, log out. */
    @Test
    public void aServiceProviderSetsAShopsTicketStyles() throws Exception {
        app = AppTestSupport.freshTill();
        Context context = RuntimeEnvironment.getApplication();
        // Only launcher activities of this app's own package are queried, so another app's entry
        // cannot match.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        Intent start = null;
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(launcher, 0)) {
            if (info.activityInfo.name.equals(PrintHelperActivity.class.getName())) {
                start = new Intent(launcher).setClassName(context, info.activityInfo.name);
            }
        }
        // `start` stays null unless the manifest lists the print helper among the launcher
        // activities.
        assertTrue("the print helper's launcher entry", start != null);
        // `setup()` takes the activity through resume, which is when its login dialog appears; the
        // cast below relies on that dialog being the latest one.
        PrintHelperActivity helper = Robolectric.buildActivity(PrintHelperActivity.class, start).setup().get();
        PrintHelperLoginDialog login = (PrintHelperLoginDialog) ShadowDialog.getLatestDialog();
        // Moves the main looper's clock 300 ms forward, so tasks posted with a delay inside that
        // window run before the dialog is laid out.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        SettingsJobsTest.layOut(login.getWindow());
        SettingsJobsTest.onOwnBackground(login.findViewById(R.id.user_logon));
        WebView page = findWebView(login.findViewById(R.id.rootView));
        assertEquals(app.backend.getUrl() + "captcha/nvc.html", shadowOf(page).getLastLoadedUrl());
        // Read once from the served page and reused for both later login attempts.
        String nvc = nvcValue(app.backend.getUrl() + "captcha/nvc.html");

        // Three attempts in order. A value the page never gave is stopped by the human check. The
        // right value with a wrong password is refused and leaves no provider user. Only the third
        // attempt logs in.
        logIn(login, page, "not-from-the-page", "sp0001", "112233");
        waitFor("the failed human check", () -> "the human check failed, please try again".equals(ShadowToast.getTextOfLatestToast()));
        logIn(login, page, nvc, "sp0001", "000000");
        waitFor("the refusal", () -> "wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(LoginCtrl.getInstance().getSpUserModel());
        logIn(login, page, nvc, "sp0001", "112233");
        waitFor("the shop choice", () -> showing(SelectShopDialog.class) != null);
        // The token the till now holds must be one the backend issued to the provider.
        assertTrue(app.backend.store().obj("providerTokens").has(LoginCtrl.getInstance().getSpUserModel().getToken()));

        ExpandableListView shops = showing(SelectShopDialog.class).findViewById(R.id.expandListView);
        SettingsJobsTest.layOut(showing(SelectShopDialog.class).getWindow());
        SettingsJobsTest.onOwnBackground(shops);
        // The group must be expanded as well as loaded, because the click below counts flat
        // positions that include children.
        waitFor("the provider's shops", () -> shops.getExpandableListAdapter().getGroupCount() == 1
                && shops.isGroupExpanded(0));
        assertEquals("Harbour shops", ((ShopGroupModel) shops.getExpandableListAdapter().getGroup(0)).getGroupName());
        ClickUtils.reset();
        // In the expanded list, flat position 0 is the "Harbour shops" header and position 1 is
        // its first shop.
        shops.performItemClick(null, 1, 0);
        idle(4);
        assertEquals("Talvatia Cafe", ((TextView) helper.findViewById(R.id.shopNameTv)).getText().toString());
        assertEquals("sp0001", ((TextView) helper.findViewById(R.id.userNameTv)).getText().toString());
        assertEquals("20001", TemplateUtils.getUserModel().getShopId());

        android.widget.ListView types = helper.findViewById(R.id.templateListView);
        assertTrue(types.getAdapter().getCount() > 3);
        RecyclerView previews = PrintJobsTest.laidOut(helper.findViewById(R.id.previewList), 3);
        // Opens the last preview's editor; its submit button then brings up the dialog that names
        // the style.
        previews.findViewHolderForAdapterPosition(previews.getAdapter().getItemCount() - 1).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submitBtn).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.editText)).setText("Harbour receipt");
        ClickUtils.reset();
        save.findViewById(R.id.confirmBtn).performClick();
        idle(2);
        List<TemplateBean> saved = TemplateUtils.getLocalTemplates(null);
        assertEquals(1, saved.size());
        // Recorded before the remaining asserts, so `tearDown` still resets the style if one of
        // them fails.
        styleType = saved.get(0).getTemplateType();
        assertEquals("Harbour receipt", saved.get(0).getTemplateName());
        // The saved style must also be the one chosen for its ticket type.
        assertEquals(saved.get(0).getId(), TemplateUtils.getTemplateId(saved.get(0).getTemplateType()));

        helper.findViewById(R.id.userExitIv).performClick();
        idle(2);
        assertNull(LoginCtrl.getInstance().getSpUserModel());
        // Logging out shows a new login dialog instance rather than the old one again.
        assertTrue(showing(PrintHelperLoginDialog.class) != login);
        assertEquals(0, ((ViewGroup) helper.findViewById(R.id.listContentView)).getChildCount());
        assertEquals("", ((TextView) helper.findViewById(R.id.shopNameTv)).getText().toString());
    }

    /** Types account and password, taps login, and gives the value the human-check page hands its bridge. */
    private static void logIn(PrintHelperLoginDialog login, WebView page, String nvc, String account, String password) throws Exception {
        ((EditText) login.findViewById(R.id.account)).setText(account);
        ((EditText) login.findViewById(R.id.account_pass)).setText(password);
        ((CheckBox) login.findViewById(R.id.agreementCb)).setChecked(true);
        // The click makes the dialog ask the page for a check value through `requestNvc`; the
        // assert below confirms that script was evaluated.
        login.findViewById(R.id.user_logon).performClick();
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("requestNvc"));
        Object bridge = shadowOf(page).getJavascriptInterface("nvcBridge");
        Method onNvc = bridge.getClass().getMethod("onNvc", String.class);
        // Lets `invoke` reach the method even when the bridge's class is not public.
        onNvc.setAccessible(true);
        onNvc.invoke(bridge, nvc);
        // Gives the main looper time to handle the login reply before the caller checks toasts.
        idle(2);
    }

    /** What the page's script hands on (Robolectric's WebView runs no script): the page as the backend serves it. */
    private static String nvcValue(String url) throws Exception {
        // The `\A` delimiter makes the scanner's single token the whole page.
        try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // Captures the single-quoted argument of the page's `nvcBridge.onNvc(...)` call;
            // `nvcBridge.onNvc('x1')` yields `x1`.
            Matcher matcher = Pattern.compile("nvcBridge\\.onNvc\\('([^']+)'\\)").matcher(scanner.useDelimiter("\\A").next());
            // Fails when the page holds no such call.
            assertTrue(matcher.find());
            return matcher.group(1);
        }
    }

    /** The last dialog of type that shows. */
    private static <T extends Dialog> T showing(Class<T> type) {
        // Stays null if no dialog of the type is showing.
        T found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                // A later match replaces an earlier one, so the last shown dialog still on screen
                // wins, which skips a dismissed login dialog.
                found = type.cast(dialog);
            }
        }
        return found;
    }

    /**
     * Depth-first search in child order; the first WebView reached is returned, or null if the
     * tree has none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
