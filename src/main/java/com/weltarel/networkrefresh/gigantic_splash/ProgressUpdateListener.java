/*
 * Animator callback that copies each animated integer (0 to 100 as the splash screen sets it up)
 * into that screen's progress bar.
 */
package com.weltarel.networkrefresh.gigantic_splash;

import android.animation.ValueAnimator;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final gigantic_SplashScreen splashScreen;

    ProgressUpdateListener(gigantic_SplashScreen screen) {
        this.splashScreen = screen;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int progress = (int) animation.getAnimatedValue();
        splashScreen.progressBar.setProgress(progress);
    }
}
