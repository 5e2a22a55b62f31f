/*
 * Click handler for the refresh-signal page whose onClick body is empty, so a click on its view
 * changes nothing.
 */
package com.weltarel.networkrefresh.ActivityFol;

import android.view.View;

class RefreshSignalPageNoOpClickListener implements View.OnClickListener {
    final gigantic_RefreshSignalPage page;

    RefreshSignalPageNoOpClickListener(gigantic_RefreshSignalPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
    }
}
