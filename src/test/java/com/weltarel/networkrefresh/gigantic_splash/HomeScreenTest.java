/*
 * Robolectric tests of the home screen and its web page: each builds an activity with setup(),
 * drives it with clicks, back presses, permission results and WebViewClient calls, and checks
 * started intents, toasts, dialogs and finishing through shadows. Ads come from the no-network
 * stubs, whose loads post to the main looper, and the tests expect those posts to be done once
 * setup() returns. getNextStartedActivity takes queued intents one at a time, so reads must follow
 * the clicks in the same order.
 */
package com.weltarel.networkrefresh.gigantic_splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.weltarel.networkrefresh.ActivityFol.gigantic_CategoryPage;
import com.weltarel.networkrefresh.ActivityFol.gigantic_RefreshSignalPage;
import com.weltarel.networkrefresh.ActivityFol.gigantic_StorageInfoPage;
import com.weltarel.networkrefresh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * setup() runs create, start, postCreate, resume and visible, so the work done on resume is in
     * place for the caller.
     */
    private static gigantic_FirstSplashActivity openHome() {
        return Robolectric.buildActivity(gigantic_FirstSplashActivity.class).setup().get();
    }

    /**
     * Reads a private field by name: renaming it in the activity makes getDeclaredField throw
     * NoSuchFieldException, and a value that is not an InterstitialAd fails the cast.
     */
    private static InterstitialAd interstitial(gigantic_FirstSplashActivity home, String name) throws Exception {
        Field field = gigantic_FirstSplashActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return (InterstitialAd) field.get(home);
    }

    /** Checks that the ad in activity.nativeAd is bound into the given container. */
    private static void assertAdBound(gigantic_FirstSplashActivity home, View container) {
        // Each view must hold exactly the stub's fixed text; getText() gives a CharSequence, hence
        // toString() before comparing.
        assertEquals(home.nativeAd.getAdvertiserName(), ((TextView) container.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals(home.nativeAd.getAdSocialContext(), ((TextView) container.findViewById(R.id.native_ad_social_context)).getText().toString());
        assertEquals(home.nativeAd.getAdBodyText(), ((TextView) container.findViewById(R.id.native_ad_body)).getText().toString());
        assertEquals(home.nativeAd.getSponsoredTranslation(), ((TextView) container.findViewById(R.id.sponsrlabel)).getText().toString());
        TextView action = container.findViewById(R.id.native_ad_call_to_action);
        assertEquals(home.nativeAd.getAdCallToAction(), action.getText().toString());
        // Holds with the stub, whose hasCallToAction() always returns true.
        assertEquals(View.VISIBLE, action.getVisibility());
        // Exactly one child: a second AdChoices view added to the same container fails here.
        assertEquals(1, ((ViewGroup) container.findViewById(R.id.ad_choices_container)).getChildCount());
    }

    @Test
    public void inlineAdIsBoundAndInterstitialsAreHandled() throws Exception {
        gigantic_FirstSplashActivity home = openHome();
        View adBox = home.findViewById(R.id.adBox);
        assertEquals(View.VISIBLE, adBox.getVisibility());
        assertAdBound(home, adBox);
        // The entry interstitial is shown, and so used up, as soon as it loads; the exit one
        // loads on resume and waits.
        assertFalse(interstitial(home, "interstitialAd").isAdLoaded());
        assertTrue(interstitial(home, "exitInterstitialAd").isAdLoaded());
    }

    @Test
    public void permissionsAreRequestedAndADenialFinishes() {
        gigantic_FirstSplashActivity home = openHome();
        // The request made during setup(); a later request would replace it here.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Results must carry this code and follow this permission order; the denial below sits in
        // the third slot.
        assertEquals(124, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION),
                Arrays.asList(request.requestedPermissions));
        int granted = PackageManager.PERMISSION_GRANTED;
        home.onRequestPermissionsResult(124, request.requestedPermissions, new int[] {granted, granted, granted, granted});
        assertFalse(home.isFinishing());
        // One denial, READ_PHONE_STATE here, is enough to show the toast and finish.
        home.onRequestPermissionsResult(124, request.requestedPermissions,
                new int[] {granted, granted, PackageManager.PERMISSION_DENIED, granted});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("My App cannot run without Storage Permissions."));
        assertTrue(home.isFinishing());
    }

    @Test
    public void buttonsOpenTheirScreens() throws Exception {
        gigantic_FirstSplashActivity home = openHome();
        ShadowActivity shadow = shadowOf(home);
        // Opens the category page for result 1020 and leaves the exit interstitial unloaded; in
        // the stub only show() or destroy() clear that flag.
        home.findViewById(R.id.secondary_button1).performClick();
        ShadowActivity.IntentForResult category = shadow.getNextStartedActivityForResult();
        assertEquals(gigantic_CategoryPage.class.getName(), category.intent.getComponent().getClassName());
        assertEquals(1020, category.requestCode);
        assertFalse(interstitial(home, "exitInterstitialAd").isAdLoaded());

        // Paired by index; each click must start exactly one activity, or later reads fall out of
        // step.
        int[] buttons = {R.id.web_button, R.id.option_button, R.id.extra_button};
        Class<?>[] pages = {gigantic_WebActivity.class, gigantic_RefreshSignalPage.class, gigantic_StorageInfoPage.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(pages[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }

        home.findViewById(R.id.rate_button).performClick();
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.weltarel.networkrefresh", rate.getDataString());
        // From here startActivity throws ActivityNotFoundException for intents nothing resolves,
        // as with this market link, so the next click takes the failure path that toasts.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.rate_button).performClick();
        assertEquals("Network Not Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOpensTheExitDialogWithItsAdAndCloseFinishes() {
        gigantic_FirstSplashActivity home = openHome();
        home.onBackPressed();
        // Runs any work the back press left on the main looper before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog binds the same nativeAd as the inline box, into its own container.
        assertAdBound(home, dialog.findViewById(R.id.exitAdContainer));
        assertFalse(home.isFinishing());
        dialog.findViewById(R.id.close).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void webPageLoadsItsSettingAndKeepsOnlyHttpInPlace() {
        gigantic_WebActivity web = Robolectric.buildActivity(gigantic_WebActivity.class).setup().get();
        // Holds only if the activity sets the WebView itself as its content view, making it the
        // content frame's first child.
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(web.getString(R.string.web_url), shadowOf(view).getLastLoadedUrl());
        WebViewClient client = shadowOf(view).getWebViewClient();
        // http and https return false, so the WebView loads them itself; tel: returns true and
        // leaves as an ACTION_VIEW intent with that URI.
        assertFalse(client.shouldOverrideUrlLoading(view, "http://example.com/"));
        assertFalse(client.shouldOverrideUrlLoading(view, "https://example.com/"));
        assertTrue(client.shouldOverrideUrlLoading(view, "tel:123"));
        Intent out = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("tel:123", out.getDataString());
        // The toast shows the description argument, not the error code.
        client.onReceivedError(view, -2, "net::ERR_NAME_NOT_RESOLVED", "https://example.com/");
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
        // With unresolved intents now throwing, tel: still returns true and the failure becomes a
        // toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(view, "tel:123"));
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
    }
}
