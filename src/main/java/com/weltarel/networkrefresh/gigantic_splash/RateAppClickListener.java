/*
 * Click handler that opens this app's store listing through a market: URI built from the package
 * name. If no installed app handles market: links, startActivity throws and a long toast is shown
 * instead.
 */
package com.weltarel.networkrefresh.gigantic_splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class RateAppClickListener implements View.OnClickListener {
    final gigantic_FirstSplashActivity activity;

    RateAppClickListener(gigantic_FirstSplashActivity activityInstance) {
        this.activity = activityInstance;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Network Not Available", Toast.LENGTH_LONG).show();
        }
    }
}
