/*
 * Shows a success toast on the refresh-signal page and hides its overlay panel; it changes a view,
 * so it has to run on the UI thread.
 */
package com.weltarel.networkrefresh.ActivityFol;

import android.view.View;

import com.weltarel.networkrefresh.NetworkHelper;

class RefreshSuccessRunnable implements Runnable {
    final gigantic_RefreshSignalPage page;

    RefreshSuccessRunnable(gigantic_RefreshSignalPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        NetworkHelper.showToast(this.page.context, "Refresh Successfully");
        this.page.overlayPanel.setVisibility(View.GONE);
    }
}
