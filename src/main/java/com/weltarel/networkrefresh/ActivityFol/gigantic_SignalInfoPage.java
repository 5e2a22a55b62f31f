/*
 * Full-screen activity whose three tab icons each get a listener holding this page; the listeners
 * call setIconResources and showFragment to switch tabs. The icon fields are shared with those
 * listeners and with the tests, which read the drawable resource ids. Opening on the first tab is
 * done with performClick, so it takes the same path as a user tap.
 */
package com.weltarel.networkrefresh.ActivityFol;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.weltarel.networkrefresh.R;

/**
 * Three tabs, each showing its fragment below them: SIM one, SIM info and Wi-Fi info. The chosen
 * tab's icon is highlighted; the page opens on the first.
 */
public class gigantic_SignalInfoPage extends AppCompatActivity {
    ImageView simOneIcon;
    ImageView simTwoIcon;
    ImageView wifiIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gigantic_activity_signal_info);
        simOneIcon = findViewById(R.id.simOneIcon);
        simTwoIcon = findViewById(R.id.simTwoIcon);
        wifiIcon = findViewById(R.id.wifiIcon);
        simOneIcon.setOnClickListener(new SignalInfoPageFirstTypeClickListener(this));
        simTwoIcon.setOnClickListener(new SignalInfoPageSecondTypeClickListener(this));
        wifiIcon.setOnClickListener(new SignalInfoPageThirdTypeClickListener(this));
        findViewById(R.id.backButton).setOnClickListener(new SignalInfoPageBackClickListener(this));
        // Must come after the listeners are set, or the click would do nothing and the container
        // would stay empty.
        simOneIcon.performClick();
    }

    void showFragment(Fragment fragment) {
        // replace drops whatever fragment the container held. commit is queued and runs on a later
        // main-thread pass, so the new fragment cannot be found right after this returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
    }

    /**
     * Puts every tab icon back to its plain image; the listener then highlights its own.
     */
    void setIconResources() {
        simOneIcon.setImageResource(R.drawable.ic_sim_one);
        simTwoIcon.setImageResource(R.drawable.ic_sim_two);
        wifiIcon.setImageResource(R.drawable.ic_wifi);
    }
}
