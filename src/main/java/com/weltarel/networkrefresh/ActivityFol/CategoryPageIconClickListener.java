/*
 * Redirects a click on the attached view to the category page's signalButton through performClick,
 * so both views run that button's handler.
 */
package com.weltarel.networkrefresh.ActivityFol;

import android.view.View;

class CategoryPageIconClickListener implements View.OnClickListener {
    final gigantic_CategoryPage page;

    CategoryPageIconClickListener(gigantic_CategoryPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        this.page.signalButton.performClick();
    }
}
