/*
 * Full-screen activity that fills four text views once, in onCreate, from android.os.Build
 * constants, so the values never change while the page is open. The API level is an int and goes
 * through String.valueOf, because setText with an int would be read as a string resource id. The
 * back button's listener holds this activity.
 */
package com.weltarel.networkrefresh.ActivityFol;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.weltarel.networkrefresh.R;

/**
 * Shows the device's manufacturer, model, Android version and API level from android.os.Build.
 */
public class gigantic_PhoneInfoPage extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gigantic_activity_phone_info);
        ((TextView) findViewById(R.id.manufacturerText)).setText(Build.MANUFACTURER);
        ((TextView) findViewById(R.id.modelText)).setText(Build.MODEL);
        ((TextView) findViewById(R.id.versionText)).setText(Build.VERSION.RELEASE);
        ((TextView) findViewById(R.id.apiLevelText)).setText(String.valueOf(Build.VERSION.SDK_INT));
        findViewById(R.id.backButton).setOnClickListener(new PhoneInfoPageBackClickListener(this));
    }
}
