/*
 * Click listener that starts gigantic_PhoneInfoPage with an explicit intent. The category page
 * passed in at construction is both the launcher and the intent's context.
 */
package com.weltarel.networkrefresh.ActivityFol;

import android.content.Intent;
import android.view.View;

/**
 * Opens the phone info page.
 */
class CategoryPagePhoneClickListener implements View.OnClickListener {
    final gigantic_CategoryPage page;

    CategoryPagePhoneClickListener(gigantic_CategoryPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        this.page.startActivity(new Intent(this.page, gigantic_PhoneInfoPage.class));
    }
}
