/*
 * Robolectric tests for the signal info page and its two fragments, SimInfoFragment and
 * WifiInfoFragment. Telephony, subscription and Wi-Fi state are set through shadows. Because the
 * first tab loads during onCreate, SIM values set afterwards are only read once a SIM tab is shown
 * again. Fragment transactions are queued, so every read of the container or its views goes
 * through shown, which idles the main looper first. Two tests call fragment methods directly to
 * pin down the value mappings without a page.
 */
package com.weltarel.networkrefresh.ActivityFol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.telephony.CellInfo;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltarel.networkrefresh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.Collections;

import app.telephony.SimInfoFragment;
import app.telephony.WifiInfoFragment;

@RunWith(RobolectricTestRunner.class)
public class SignalInfoPageTest {
    private static gigantic_SignalInfoPage openPage() {
        return Robolectric.buildActivity(gigantic_SignalInfoPage.class).setup().get();
    }

    private static int imageOf(ImageView icon) {
        // getCreatedFromResId gives the drawable resource the ImageView was last set from, so
        // icons are compared by resource id.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static void assertIcons(gigantic_SignalInfoPage page, int simOne, int simTwo, int wifi) {
        assertEquals(simOne, imageOf(page.simOneIcon));
        assertEquals(simTwo, imageOf(page.simTwoIcon));
        assertEquals(wifi, imageOf(page.wifiIcon));
    }

    private static Fragment shown(gigantic_SignalInfoPage page) {
        // Runs the queued fragment transaction so that findFragmentById sees the replacement.
        shadowOf(Looper.getMainLooper()).idle();
        return page.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** Opens the page with READ_PHONE_STATE granted and the given SIMs active. */
    private static gigantic_SignalInfoPage openWithSims(SubscriptionInfo... sims) {
        // Granted on the application before the page opens, so it holds for the whole test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        gigantic_SignalInfoPage page = openPage();
        // The subscriptions are set after opening, which is why the tests call reloadSimTab before
        // checking SIM fields.
        shadowOf((SubscriptionManager) page.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE)).setActiveSubscriptionInfos(sims);
        return page;
    }

    private static ShadowTelephonyManager telephony(gigantic_SignalInfoPage page) {
        return shadowOf((TelephonyManager) page.getSystemService(Context.TELEPHONY_SERVICE));
    }

    /** Reloads the SIM tab, so that it reads what the test has set. */
    private static void reloadSimTab(gigantic_SignalInfoPage page) {
        // Clicking the second SIM icon puts a SimInfoFragment in the container, as the tabs test
        // shows, and shown then runs that transaction so its views exist.
        page.simTwoIcon.performClick();
        shown(page);
    }

    private static String text(gigantic_SignalInfoPage page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsShowTheirFragmentAndHighlightOnlyTheirIcon() {
        gigantic_SignalInfoPage page = openPage();
        // Opening alone selects the first tab: its fragment is shown, and only its icon uses the
        // selected drawable.
        assertTrue(shown(page) instanceof SimInfoFragment);
        assertIcons(page, R.drawable.ic_sim_one_selected, R.drawable.ic_sim_two, R.drawable.ic_wifi);

        page.wifiIcon.performClick();
        assertTrue(shown(page) instanceof WifiInfoFragment);
        assertIcons(page, R.drawable.ic_sim_one, R.drawable.ic_sim_two, R.drawable.ic_wifi_selected);

        page.simTwoIcon.performClick();
        assertTrue(shown(page) instanceof SimInfoFragment);
        assertIcons(page, R.drawable.ic_sim_one, R.drawable.ic_sim_two_selected, R.drawable.ic_wifi);

        page.findViewById(R.id.backButton).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void simInfoShowsTheActiveSim() {
        gigantic_SignalInfoPage page = openWithSims(ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder()
                .setId(1).setCarrierName("Carrier One").setCountryIso("us").setIccId("8901260").setMcc("310").setMnc("260")
                .setDataRoaming(1).buildSubscriptionInfo());
        // Device ids are set for slots 0 and 1; the tab, opened from the second icon, shows the id
        // of slot 1.
        telephony(page).setDeviceId(0, "350000000000001");
        telephony(page).setDeviceId(1, "350000000000002");
        telephony(page).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        CellInfo cell = CellInfoLteBuilder.newBuilder().setRegistered(true)
                .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-85).build()).build();
        telephony(page).setAllCellInfo(Collections.singletonList(cell));

        reloadSimTab(page);
        assertEquals("Carrier One", text(page, R.id.carrierName));
        // The country code is shown in upper case.
        assertEquals("US", text(page, R.id.country));
        assertEquals("8901260", text(page, R.id.iccId));
        // The operator is the MCC and the MNC joined as text: 310 and 260 give 310260.
        assertEquals("310260", text(page, R.id.operator));
        // An LTE network type is named 4G, as the mapping test below also checks.
        assertEquals("4G", text(page, R.id.networkType));
        // A data-roaming value of 1 shows as ON.
        assertEquals("ON", text(page, R.id.roaming));
        assertEquals("350000000000002", text(page, R.id.deviceId));
        // The signal comes from the registered LTE cell's RSRP, -85, with the unit appended.
        assertEquals("-85 Dbm", text(page, R.id.signalStrengthText));
    }

    @Test
    public void simInfoShowsOneSimWithoutCellsOrSecondSlot() {
        gigantic_SignalInfoPage page = openWithSims(ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder()
                .setId(1).setCarrierName("Carrier One").setCountryIso("fr").setIccId("8933").setMcc("208").setMnc("01")
                .buildSubscriptionInfo());
        telephony(page).setDeviceId(0, "350000000000001");
        telephony(page).setAllCellInfo(Collections.emptyList());

        reloadSimTab(page);
        assertEquals("Carrier One", text(page, R.id.carrierName));
        // The MNC stays text, so its leading zero survives: 208 and 01 give 20801.
        assertEquals("20801", text(page, R.id.operator));
        // Only slot 0 has a device id, so the slot-1 field shows a dash.
        assertEquals("-", text(page, R.id.deviceId));
        // An empty cell list leaves no signal reading, which is shown as a dash.
        assertEquals("-", text(page, R.id.signalStrengthText));
    }

    @Test
    public void simInfoShowsTheDefaultSimWithoutSubscriptions() {
        // With no active subscriptions, the tab falls back to the TelephonyManager SIM values set
        // below.
        gigantic_SignalInfoPage page = openWithSims();
        telephony(page).setSimOperatorName("Carrier Two");
        telephony(page).setSimCountryIso("gb");
        telephony(page).setSimSerialNumber("8944");
        telephony(page).setNetworkOperator("23410");
        telephony(page).setDeviceId("350000000000003");
        telephony(page).setAllCellInfo(Collections.emptyList());
        // Here roaming is read from the Settings.Secure flag rather than from a subscription.
        Settings.Secure.putInt(page.getContentResolver(), Settings.Secure.DATA_ROAMING, 1);

        reloadSimTab(page);
        assertEquals("Carrier Two", text(page, R.id.carrierName));
        assertEquals("GB", text(page, R.id.country));
        assertEquals("8944", text(page, R.id.iccId));
        // Without a subscription, the network operator string is shown as given.
        assertEquals("23410", text(page, R.id.operator));
        assertEquals("ON", text(page, R.id.roaming));
        assertEquals("-", text(page, R.id.signalStrengthText));
    }

    @Test
    public void wifiInfoShowsTheConnection() throws Exception {
        // The connection info is set on the application's WifiManager before the page opens.
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setBSSID("00:11:22:33:44:55");
        shadowOf(info).setMacAddress("66:77:88:99:aa:bb");
        // getByName on a numeric address parses it without a lookup.
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.20"));
        shadowOf(info).setLinkSpeed(72);
        shadowOf(info).setRssi(-70);
        shadowOf(wifi).setConnectionInfo(info);
        gigantic_SignalInfoPage page = openPage();

        page.wifiIcon.performClick();
        shown(page);
        // Compared with info.getSSID() rather than the literal, so the view must show the form
        // that WifiInfo returns.
        assertEquals(info.getSSID(), text(page, R.id.ssid));
        assertEquals("00:11:22:33:44:55", text(page, R.id.bssid));
        assertEquals("192.168.1.20", text(page, R.id.ipAddress));
        assertEquals("66:77:88:99:aa:bb", text(page, R.id.macAddress));
        // Mbps is appended to the link speed and dB to the RSSI, both shown as the raw numbers.
        assertEquals("72 Mbps", text(page, R.id.speed));
        assertEquals("-70 dB", text(page, R.id.rssi));
        // An RSSI of -70 maps to 2 × (-70 + 100) = 60 percent, under the rule checked in the next
        // test.
        assertEquals("60%", text(page, R.id.percentRssi));
    }

    @Test
    public void rssiToPercentIsLinearBetweenItsBounds() {
        WifiInfoFragment fragment = new WifiInfoFragment();
        // The results follow 2 × (rssi + 100), capped at 100 for -50 and above: -51 gives 98, -99
        // gives 2 and -100 gives 0. An RSSI of 0 gives 0, while -1 is capped to 100. The cast
        // keeps only the integer part of whatever number type is returned.
        assertEquals(0, (int) fragment.rssiToPercent(0));
        assertEquals(100, (int) fragment.rssiToPercent(-1));
        assertEquals(100, (int) fragment.rssiToPercent(-50));
        assertEquals(98, (int) fragment.rssiToPercent(-51));
        assertEquals(2, (int) fragment.rssiToPercent(-99));
        assertEquals(0, (int) fragment.rssiToPercent(-100));
    }

    @Test
    public void networkTypeNameGroupsTypesByGeneration() {
        Context context = RuntimeEnvironment.getApplication();
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // types and names are parallel arrays, so an entry added to one needs a matching entry at
        // the same index in the other.
        int[] types = {TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_UMTS,
                TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_NR,
                TelephonyManager.NETWORK_TYPE_UNKNOWN};
        // NR is not grouped and falls to Unknown, like NETWORK_TYPE_UNKNOWN.
        String[] names = {"2G", "2G", "3G", "3G", "4G", "Unknown", "Unknown"};
        for (int i = 0; i < types.length; i++) {
            shadowOf(telephony).setNetworkType(types[i]);
            // A new fragment is built on each pass and given the application context, whose
            // TelephonyManager the shadow has just changed.
            assertEquals(names[i], new SimInfoFragment().networkTypeName(context));
        }
    }
}
