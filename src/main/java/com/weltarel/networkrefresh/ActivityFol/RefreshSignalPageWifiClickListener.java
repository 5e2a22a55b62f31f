/*
 * Starts the Wi-Fi refresh sequence of the refresh-signal page. With Wi-Fi connected it shows the
 * overlay and turns Wi-Fi off; one second later RefreshStepRunnable turns it back on, and four
 * seconds after that WifiNameUpdateRunnable reports the network name and hides the overlay.
 * Without a connection only a toast is shown.
 */
package com.weltarel.networkrefresh.ActivityFol;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.view.View;

import com.weltarel.networkrefresh.NetworkHelper;

class RefreshSignalPageWifiClickListener implements View.OnClickListener {
    final gigantic_RefreshSignalPage page;

    RefreshSignalPageWifiClickListener(gigantic_RefreshSignalPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // The result is stored on the page.
        this.page.networkInfo = ((ConnectivityManager) this.page.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (this.page.networkInfo.isConnected()) {
            this.page.overlayPanel.setVisibility(View.VISIBLE);
            this.page.disableWifi();
            // The Handler is created inside onClick, so it uses the main thread's looper and the
            // chained runnables run on the UI thread, where they may change views.
            new Handler().postDelayed(new RefreshStepRunnable(this), 1000);
            return;
        }
        NetworkHelper.showToast(this.page.context, "Please Connect wifi");
    }
}
