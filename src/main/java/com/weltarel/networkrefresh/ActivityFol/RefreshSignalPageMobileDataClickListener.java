/*
 * Handles the mobile-data button of the refresh-signal page: with mobile data on, it calls the
 * page's showWithDelay and then asks NetworkHelper to turn data off, printing any failure; with
 * data off, only a toast asks the user to switch it on.
 */
package com.weltarel.networkrefresh.ActivityFol;

import android.view.View;

import com.weltarel.networkrefresh.NetworkHelper;

class RefreshSignalPageMobileDataClickListener implements View.OnClickListener {
    final gigantic_RefreshSignalPage page;

    RefreshSignalPageMobileDataClickListener(gigantic_RefreshSignalPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        if (NetworkHelper.isMobileDataEnabled(this.page.context)) {
            // showWithDelay runs before the switch attempt, so it is called even when turning data
            // off throws.
            this.page.showWithDelay(3);
            try {
                NetworkHelper.setMobileDataEnabled(this.page.context, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            NetworkHelper.showToast(this.page.context, "Please On Mobile Data");
        }
    }
}
