/*
 * Drives the menu and web screens under Robolectric and checks what each user action starts, shows
 * or loads. Most checks rest on the ad classes posting their failed load to the main looper, so
 * nothing follows from it until idle() runs that queue. Running the queue is what hides the banner
 * and lets a logo tap go on to start WebActivity. The web-screen tests all come through openWeb,
 * which builds WebActivity from the intent that a real logo tap produced. Started activities are
 * read back from the shadow's queue, one per getNextStartedActivity call.
 */
package com.velsarix.pinjamanonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Store URL over http: share puts it in EXTRA_TEXT, and rate falls back to it when no app
     * takes the market scheme.
     */
    private static final String STORE_PAGE = "http://play.google.com/store/apps/details?id=com.velsarix.pinjamanonline";
    /**
     * What logo imageView11 passes in the "link" extra, and so what the web screen loads first.
     */
    private static final String ATURDUIT = "https://www.aturduit.com/kredit-tanpa-agunan?loantype=kredit+tanpa+agunan";

    /**
     * JUnit makes a new instance per test, so each test gets its own menu; setup() carries it
     * through create, start, resume and visible.
     */
    private final MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

    /**
     * Runs every task queued on the main looper, including the ad-failure callbacks, which
     * otherwise stay pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a logo on the menu and lets the interstitial fail; returns the intent that it starts. */
    private Intent tapLogo(int logoId) {
        menu.findViewById(logoId).performClick();
        idle();
        // Each call removes the intent it returns from the shadow's queue and gives null when the
        // queue is empty.
        return shadowOf(menu).getNextStartedActivity();
    }

    private WebActivity openWeb() {
        // Passes the intent from a real tap to the controller, so WebActivity reads the extras it
        // would get on a device.
        return Robolectric.buildActivity(WebActivity.class, tapLogo(R.id.imageView11)).setup().get();
    }

    private AlertDialog rateDialog() {
        // The dialog is picked up through getLatestDialog, since the activity hands out no
        // reference to it.
        shadowOf(menu).clickMenuItem(R.id.rate);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void assertSharesStoreLink(Activity activity) {
        shadowOf(activity).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(STORE_PAGE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void menuShowsActionBarLogosAndHidesBannerThatFailedToLoad() {
        ActionBar bar = menu.getSupportActionBar();
        // Masks out the other option bits, so this only asks that these three are on.
        int shown = ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_HOME;
        assertEquals(shown, bar.getDisplayOptions() & shown);
        assertEquals("Pinjaman Online", ((TextView) bar.getCustomView()).getText().toString());
        ViewGroup logos = (ViewGroup) menu.findViewById(R.id.imageView2).getParent();
        // Counts every child of the logos' parent, so a view added there without a click listener
        // fails the loop below.
        assertEquals(16, logos.getChildCount());
        for (int i = 0; i < logos.getChildCount(); i++) {
            assertTrue(logos.getChildAt(i).hasOnClickListeners());
        }
        // Right after setup the banner's failure is still queued; the banner is GONE only once
        // idle has run it.
        idle();
        assertEquals(View.GONE, menu.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void tapOnLogoOpensPartnerSiteOnlyOnceInterstitialFails() {
        menu.findViewById(R.id.imageView11).performClick();
        // Nothing starts during the click itself; the start comes only after idle runs the queued
        // interstitial failure.
        assertNull(shadowOf(menu).getNextStartedActivity());
        idle();
        Intent web = shadowOf(menu).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(ATURDUIT, web.getStringExtra("link"));
    }

    @Test
    public void rateOpensStorePageInMarketApp() {
        rateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent market = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // Activity checks are off by default, so the market intent is recorded whether or not any
        // app could take it.
        assertEquals(Uri.parse("market://details?id=com.velsarix.pinjamanonline"), market.getData());
    }

    @Test
    public void rateFallsBackToStorePageOverHttpWhenNoAppTakesMarket() {
        Intent http = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(http, browser);
        // Only the http store intent resolves now; with checks on, starting the market intent
        // throws ActivityNotFoundException, so the rate action must reach the http fallback.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        rateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Uri.parse(STORE_PAGE), shadowOf(menu).getNextStartedActivity().getData());
    }

    @Test
    public void cancelClosesRateDialogAndStartsNothing() {
        AlertDialog dialog = rateDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // The queue stays empty, so the negative button only dismisses the dialog.
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void shareOnBothScreensOffersStoreLink() {
        assertSharesStoreLink(menu);
        // Repeats the check on a WebActivity opened from a logo tap, so both screens need the same
        // share item.
        assertSharesStoreLink(openWeb());
    }

    @Test
    public void webScreenLoadsLinkWithJavaScriptAndFreshCookies() {
        // Set before the web screen opens, so the null check below shows that opening it cleared
        // cookies.
        CookieManager.getInstance().setCookie("https://www.aturduit.com", "session=earlier");
        WebView webView = openWeb().webView;
        assertEquals(ATURDUIT, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(CookieManager.getInstance().acceptCookie());
        assertNull(CookieManager.getInstance().getCookie("https://www.aturduit.com"));
    }

    @Test
    public void titleReadsLoadingUntilPageIsLoaded() {
        WebActivity web = openWeb();
        WebView webView = web.webView;
        // Calls the chrome client directly: at 99 the title still reads Loading..., and only at
        // 100 does the WebView's title replace it.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 99);
        assertEquals("Loading...", web.getTitle().toString());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(webView.getTitle(), web.getTitle().toString());
    }

    @Test
    public void followedLinkLoadsInSameWebViewAndOtherSchemesGoToTheirApp() {
        WebActivity web = openWeb();
        WebView webView = web.webView;
        ShadowWebView shadow = shadowOf(webView);
        // Returns true yet loads the link into this WebView, so the last loaded URL moves to it.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "https://www.aturduit.com/next"));
        assertEquals("https://www.aturduit.com/next", shadow.getLastLoadedUrl());

        // With checks off, the tel: intent is recorded as started and the WebView keeps its last
        // page.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "tel:1500"));
        Intent dial = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals(Uri.parse("tel:1500"), dial.getData());
        assertEquals("https://www.aturduit.com/next", shadow.getLastLoadedUrl());

        // Now nothing resolves tel:, so the start fails and the client loads the URL into the
        // WebView instead, still returning true.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "tel:1500"));
        assertEquals("tel:1500", shadow.getLastLoadedUrl());
    }

    @Test
    public void webMenuRefreshReloadsAndUpClosesScreen() {
        WebActivity web = openWeb();
        shadowOf(web).clickMenuItem(R.id.refresh);
        // Exactly one reload is counted, the one from the refresh item.
        assertEquals(1, shadowOf(web.webView).getReloadInvocations());
        shadowOf(web).clickMenuItem(android.R.id.home);
        // The up item finishes the web screen; isFinishing shows that finish() was called.
        assertTrue(web.isFinishing());
    }
}
