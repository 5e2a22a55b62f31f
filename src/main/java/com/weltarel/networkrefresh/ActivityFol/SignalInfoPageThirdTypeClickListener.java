/*
 * Switches the signal-info page to a new WifiInfoFragment, then calls setIconResources before
 * setting the Wi-Fi icon to its selected image. The order lets the selected image replace whatever
 * image setIconResources gave that icon.
 */
package com.weltarel.networkrefresh.ActivityFol;

import android.view.View;

import app.telephony.WifiInfoFragment;
import com.weltarel.networkrefresh.R;

class SignalInfoPageThirdTypeClickListener implements View.OnClickListener {
    final gigantic_SignalInfoPage page;

    SignalInfoPageThirdTypeClickListener(gigantic_SignalInfoPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        this.page.showFragment(new WifiInfoFragment());
        this.page.setIconResources();
        this.page.wifiIcon.setImageResource(R.drawable.ic_wifi_selected);
    }
}
