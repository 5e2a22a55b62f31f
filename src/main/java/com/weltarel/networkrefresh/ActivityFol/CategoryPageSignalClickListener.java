/*
 * Starts gigantic_SignalInfoPage with an explicit intent. The category page passed in at
 * construction serves as both the launcher and the intent's context.
 */
package com.weltarel.networkrefresh.ActivityFol;

import android.content.Intent;
import android.view.View;

/**
 * Opens the signal info page; the page's icon reaches it too, through performClick.
 */
class CategoryPageSignalClickListener implements View.OnClickListener {
    final gigantic_CategoryPage page;

    CategoryPageSignalClickListener(gigantic_CategoryPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        this.page.startActivity(new Intent(this.page, gigantic_SignalInfoPage.class));
    }
}
