/*
 * Each click builds a fresh explicit intent with no extras or flags. The splash activity stays
 * open, since nothing here finishes it.
 */
package com.weltarel.networkrefresh.gigantic_splash;

import android.content.Intent;
import android.view.View;

import com.weltarel.networkrefresh.ActivityFol.gigantic_RefreshSignalPage;

/**
 * Opens gigantic_RefreshSignalPage from the first splash screen; the held activity supplies the
 * intent's context.
 */
class SecondaryButtonClickListener implements View.OnClickListener {
    final gigantic_FirstSplashActivity activity;

    SecondaryButtonClickListener(gigantic_FirstSplashActivity activityInstance) {
        this.activity = activityInstance;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, gigantic_RefreshSignalPage.class));
    }
}
