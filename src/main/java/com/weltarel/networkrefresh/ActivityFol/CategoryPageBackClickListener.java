/*
 * Forwards any click on the attached view to the category page's onBackPressed, so a tap acts like
 * the system back key.
 */
package com.weltarel.networkrefresh.ActivityFol;

import android.view.View;

class CategoryPageBackClickListener implements View.OnClickListener {
    final gigantic_CategoryPage page;

    CategoryPageBackClickListener(gigantic_CategoryPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        this.page.onBackPressed();
    }
}
