/*
 * Forwards any click on the attached view to the storage-info page's onBackPressed, so a tap acts
 * like the system back key.
 */
package com.weltarel.networkrefresh.ActivityFol;

import android.view.View;

class StorageInfoPageBackClickListener implements View.OnClickListener {
    final gigantic_StorageInfoPage page;

    StorageInfoPageBackClickListener(gigantic_StorageInfoPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        this.page.onBackPressed();
    }
}
