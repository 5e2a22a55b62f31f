/*
 * Forwards any click on the attached view to the signal-info page's onBackPressed, so a tap acts
 * like the system back key.
 */
package com.weltarel.networkrefresh.ActivityFol;

import android.view.View;

class SignalInfoPageBackClickListener implements View.OnClickListener {
    final gigantic_SignalInfoPage page;

    SignalInfoPageBackClickListener(gigantic_SignalInfoPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        this.page.onBackPressed();
    }
}
