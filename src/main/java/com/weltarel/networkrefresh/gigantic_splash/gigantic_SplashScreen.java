/*
 * Launch screen that stays fullscreen for three seconds while a progress bar fills from 0 to 100,
 * then hands over to gigantic_FirstSplashActivity through SplashTimeoutTask. The timer and the
 * animation both last 3000 ms, so the bar is full when the next screen opens.
 */
package com.weltarel.networkrefresh.gigantic_splash;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.weltarel.networkrefresh.R;

public class gigantic_SplashScreen extends AppCompatActivity {
    ProgressBar progressBar;

    /**
     * Back is ignored so the splash cannot be left before the timer fires.
     */
    @Override
    public void onBackPressed() {

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gigantic_splash_screen);
        new Handler().postDelayed(new SplashTimeoutTask(this), 3000);
        // progressBar must be assigned before the animation starts, because ProgressUpdateListener
        // reads this field on every frame.
        progressBar = findViewById(R.id.progressbar);
        startProgressAnimation();
    }

    private void startProgressAnimation() {
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.addUpdateListener(new ProgressUpdateListener(this));
        animator.setDuration(3000);
        animator.start();
    }
}
