/*
 * Click handler that starts gigantic_WebActivity on top of this screen, with no extras and no
 * result expected back.
 */
package com.weltarel.networkrefresh.gigantic_splash;

import android.content.Intent;
import android.view.View;

class OpenWebClickListener implements View.OnClickListener {
    final gigantic_FirstSplashActivity activity;

    OpenWebClickListener(gigantic_FirstSplashActivity activityInstance) {
        this.activity = activityInstance;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, gigantic_WebActivity.class));
    }
}
