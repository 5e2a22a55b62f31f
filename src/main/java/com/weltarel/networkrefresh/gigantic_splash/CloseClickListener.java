/*
 * Click handler for the exit dialog's close icon; it finishes the whole host activity, not just
 * the dialog.
 */
package com.weltarel.networkrefresh.gigantic_splash;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final gigantic_FirstSplashActivity activity;

    CloseClickListener(gigantic_FirstSplashActivity activityInstance) {
        this.activity = activityInstance;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
