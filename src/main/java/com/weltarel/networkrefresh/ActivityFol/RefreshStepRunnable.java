/*
 * Second step of the Wi-Fi refresh: turns Wi-Fi back on through the page, then schedules
 * WifiNameUpdateRunnable four seconds later to report the connection.
 */
package com.weltarel.networkrefresh.ActivityFol;

import android.os.Handler;

class RefreshStepRunnable implements Runnable {
    final RefreshSignalPageWifiClickListener clickListener;

    RefreshStepRunnable(RefreshSignalPageWifiClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        this.clickListener.page.enableWifi();
        new Handler().postDelayed(new WifiNameUpdateRunnable(this), 4000);
    }
}
