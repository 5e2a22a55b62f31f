/*
 * Switches the signal-info page to a new SimInfoFragment, then calls setIconResources before
 * setting the first SIM icon to its selected image. The order lets the selected image replace
 * whatever image setIconResources gave that icon.
 */
package com.weltarel.networkrefresh.ActivityFol;

import android.view.View;

import app.telephony.SimInfoFragment;
import com.weltarel.networkrefresh.R;

class SignalInfoPageFirstTypeClickListener implements View.OnClickListener {
    final gigantic_SignalInfoPage page;

    SignalInfoPageFirstTypeClickListener(gigantic_SignalInfoPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        this.page.showFragment(new SimInfoFragment());
        this.page.setIconResources();
        this.page.simOneIcon.setImageResource(R.drawable.ic_sim_one_selected);
    }
}
