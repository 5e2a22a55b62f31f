/*
 * Forwards any click on the attached view to the refresh-signal page's onBackPressed, so a tap
 * acts like the system back key.
 */
package com.weltarel.networkrefresh.ActivityFol;

import android.view.View;

class RefreshSignalPageBackClickListener implements View.OnClickListener {
    final gigantic_RefreshSignalPage page;

    RefreshSignalPageBackClickListener(gigantic_RefreshSignalPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        this.page.onBackPressed();
    }
}
