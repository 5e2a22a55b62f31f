/*
 * Robolectric tests that drive the refresh page through its buttons and fake the system state with
 * shadows: ConnectivityManager for the Wi-Fi link state, WifiManager for the switch and the SSID,
 * and TelephonyManager for mobile data. The delayed steps are posted to the paused main looper, so
 * time only moves when wait advances it. This lets each test check the state before and after each
 * step.
 */
package com.weltarel.networkrefresh.ActivityFol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import com.weltarel.networkrefresh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RefreshSignalPageTest {
    private static gigantic_RefreshSignalPage openPage() {
        return Robolectric.buildActivity(gigantic_RefreshSignalPage.class).setup().get();
    }

    private static void wait(int millis) {
        // idleFor moves the main looper's clock forward and runs, in order, every task that falls
        // due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void wifiRefreshSwitchesWifiOffAndOnAndNamesTheNetwork() {
        gigantic_RefreshSignalPage page = openPage();
        ConnectivityManager connectivity = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // Wi-Fi is switched on first so that the later assertFalse proves the refresh turned it
        // off.
        page.wifiManager.setWifiEnabled(true);
        page.findViewById(R.id.wifiButton).performClick();
        // With the link reported as disconnected, the click must only warn: Wi-Fi stays on and the
        // overlay stays hidden.
        assertEquals("Please Connect wifi", ShadowToast.getTextOfLatestToast());
        assertTrue(page.wifiManager.isWifiEnabled());
        assertEquals(View.GONE, page.overlayPanel.getVisibility());

        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(page.wifiManager).setConnectionInfo(info);
        page.findViewById(R.id.wifiButton).performClick();
        assertEquals(View.VISIBLE, page.overlayPanel.getVisibility());
        // The overlay carries the no-op listener set in onCreate, which is what stops taps from
        // reaching the buttons beneath it.
        assertTrue(page.overlayPanel.hasOnClickListeners());
        assertFalse(page.wifiManager.isWifiEnabled());
        // One second in, Wi-Fi is already back on, but the refresh is not over, since the overlay
        // is still shown.
        wait(1000);
        assertTrue(page.wifiManager.isWifiEnabled());
        assertEquals(View.VISIBLE, page.overlayPanel.getVisibility());
        // Four more seconds, five after the click, bring the toast. info.getSSID() is used rather
        // than the literal name, so the check holds for whatever form WifiInfo returns the SSID
        // in.
        wait(4000);
        assertEquals("Connected to : " + info.getSSID(), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.overlayPanel.getVisibility());
    }

    @Test
    public void mobileDataRefreshSwitchesDataOffAndOn() {
        gigantic_RefreshSignalPage page = openPage();
        TelephonyManager telephony = (TelephonyManager) page.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDataEnabled(false);
        page.findViewById(R.id.mobileDataButton).performClick();
        assertEquals("Please On Mobile Data", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.overlayPanel.getVisibility());

        shadowOf(telephony).setDataEnabled(true);
        page.findViewById(R.id.mobileDataButton).performClick();
        assertEquals(View.VISIBLE, page.overlayPanel.getVisibility());
        assertFalse(telephony.isDataEnabled());
        // Clearing the toasts makes the null check below mean that nothing was shown during the
        // wait.
        ShadowToast.reset();
        // Waiting 2900 ms and then 100 ms brackets the end of the delay: nothing has happened by
        // 2.9 s, and by 3.0 s data is back on and the success toast is shown.
        wait(2900);
        assertNull(ShadowToast.getLatestToast());
        wait(100);
        assertTrue(telephony.isDataEnabled());
        assertEquals("Refresh Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.overlayPanel.getVisibility());

        page.findViewById(R.id.backButton).performClick();
        assertTrue(page.isFinishing());
    }
}
