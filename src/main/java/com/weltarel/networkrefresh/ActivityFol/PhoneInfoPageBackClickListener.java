/*
 * Forwards any click on the attached view to the phone-info page's onBackPressed, so a tap acts
 * like the system back key.
 */
package com.weltarel.networkrefresh.ActivityFol;

import android.view.View;

class PhoneInfoPageBackClickListener implements View.OnClickListener {
    final gigantic_PhoneInfoPage page;

    PhoneInfoPageBackClickListener(gigantic_PhoneInfoPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        this.page.onBackPressed();
    }
}
