/*
 * Click handler that opens gigantic_CategoryPage for a result under request code 1020 and, in the
 * same tap, shows the activity's exit interstitial if one has already loaded.
 */
package com.weltarel.networkrefresh.gigantic_splash;

import android.content.Intent;
import android.view.View;

import com.weltarel.networkrefresh.ActivityFol.gigantic_CategoryPage;

class CategoryClickListener implements View.OnClickListener {
    final gigantic_FirstSplashActivity activity;

    CategoryClickListener(gigantic_FirstSplashActivity activityInstance) {
        this.activity = activityInstance;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, gigantic_CategoryPage.class), 1020);
        activity.showExitAd();
    }
}
