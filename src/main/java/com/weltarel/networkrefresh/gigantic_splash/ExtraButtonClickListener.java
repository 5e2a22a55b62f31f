/*
 * Starts the storage page directly with startActivity. The splash activity stays in place, since
 * nothing here finishes it.
 */
package com.weltarel.networkrefresh.gigantic_splash;

import android.content.Intent;
import android.view.View;

import com.weltarel.networkrefresh.ActivityFol.gigantic_StorageInfoPage;

/**
 * Opens gigantic_StorageInfoPage from the first splash screen; the held activity supplies the
 * intent's context.
 */
class ExtraButtonClickListener implements View.OnClickListener {
    final gigantic_FirstSplashActivity activity;

    ExtraButtonClickListener(gigantic_FirstSplashActivity activityInstance) {
        this.activity = activityInstance;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, gigantic_StorageInfoPage.class));
    }
}
