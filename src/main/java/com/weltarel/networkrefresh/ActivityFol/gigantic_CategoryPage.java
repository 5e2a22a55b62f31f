/*
 * Full-screen menu activity that wires four views to listeners. Each listener holds this activity
 * so it can start the next page or finish it. The title feature is requested before
 * setContentView, because window features must be set before any content is added. signalButton is
 * kept in a field so that the icon listener and the tests can act on that button.
 */
package com.weltarel.networkrefresh.ActivityFol;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.weltarel.networkrefresh.R;

/**
 * Leads to the info pages: the signal button and its icon open the signal info page, the phone
 * button the phone info page.
 */
public class gigantic_CategoryPage extends AppCompatActivity {
    View signalButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gigantic_activity_category);
        signalButton = findViewById(R.id.signalButton);
        signalButton.setOnClickListener(new CategoryPageSignalClickListener(this));
        findViewById(R.id.signalIcon).setOnClickListener(new CategoryPageIconClickListener(this));
        findViewById(R.id.phoneButton).setOnClickListener(new CategoryPagePhoneClickListener(this));
        findViewById(R.id.backButton).setOnClickListener(new CategoryPageBackClickListener(this));
    }
}
