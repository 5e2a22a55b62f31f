/*
 * Full-screen activity whose buttons drive a network refresh through listeners that share its
 * fields: wifiManager for the Wi-Fi switch, overlayPanel for the busy cover and showWithDelay for
 * the timed mobile-data restore. The overlay starts hidden in the layout and is only shown here.
 * The tests show the end of a refresh as the overlay gone again and a toast.
 */
package com.weltarel.networkrefresh.ActivityFol;

import android.content.Context;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.weltarel.networkrefresh.NetworkHelper;
import com.weltarel.networkrefresh.R;

/**
 * Refreshes Wi-Fi or mobile data by switching it off and on again. The overlay covers the page
 * while a refresh runs, and its no-op listener keeps taps from reaching the buttons under it.
 */
public class gigantic_RefreshSignalPage extends AppCompatActivity {
    /**
     * Kept as a field because inside the anonymous Runnable below, this means the runnable, not
     * the activity.
     */
    Context context = this;
    NetworkInfo networkInfo;
    View overlayPanel;
    WifiManager wifiManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gigantic_activity_refresh_signal);
        // Fetched from the application context, so the Wi-Fi service object is not tied to this
        // activity's lifetime.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        overlayPanel = findViewById(R.id.overlayPanel);
        overlayPanel.setOnClickListener(new RefreshSignalPageNoOpClickListener(this));
        findViewById(R.id.wifiButton).setOnClickListener(new RefreshSignalPageWifiClickListener(this));
        findViewById(R.id.mobileDataButton).setOnClickListener(new RefreshSignalPageMobileDataClickListener(this));
        findViewById(R.id.backButton).setOnClickListener(new RefreshSignalPageBackClickListener(this));
    }

    void disableWifi() {
        wifiManager.setWifiEnabled(false);
    }

    void enableWifi() {
        wifiManager.setWifiEnabled(true);
    }

    /**
     * Shows the overlay; after the given seconds mobile data is switched back on and
     * RefreshSuccessRunnable ends the refresh.
     */
    void showWithDelay(int seconds) {
        overlayPanel.setVisibility(View.VISIBLE);
        // new Handler() binds to the calling thread's looper, so showWithDelay must run on a
        // thread that has one, such as the main thread, and the runnable then runs on that same
        // thread. The delay is multiplied as a long: 3 seconds gives 3000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A failure to switch data back on is only printed, so RefreshSuccessRunnable
                // still runs and the refresh still ends.
                try {
                    NetworkHelper.setMobileDataEnabled(context, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                new RefreshSuccessRunnable(gigantic_RefreshSignalPage.this).run();
            }
        }, seconds * 1000L);
    }
}
