/*
 * Final step of the Wi-Fi refresh: reads the current SSID from the page's WifiManager, logs it,
 * shows it in a toast and hides the overlay panel. Android may return the SSID wrapped in double
 * quotes, or a placeholder when the network is unknown.
 */
package com.weltarel.networkrefresh.ActivityFol;

import android.util.Log;
import android.view.View;

import com.weltarel.networkrefresh.NetworkHelper;

class WifiNameUpdateRunnable implements Runnable {
    final RefreshStepRunnable step;

    WifiNameUpdateRunnable(RefreshStepRunnable step) {
        this.step = step;
    }

    @Override
    public void run() {
        String wifiName = this.step.clickListener.page.wifiManager.getConnectionInfo().getSSID();
        Log.e("AAA", "Wifi Name : " + wifiName);
        NetworkHelper.showToast(this.step.clickListener.page.context, "Connected to : " + wifiName);
        this.step.clickListener.page.overlayPanel.setVisibility(View.GONE);
    }
}
