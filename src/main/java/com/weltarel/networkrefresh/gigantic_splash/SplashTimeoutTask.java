/*
 * Runnable the splash screen posts after its delay: it starts gigantic_FirstSplashActivity and
 * finishes the splash, so Back cannot return to it.
 */
package com.weltarel.networkrefresh.gigantic_splash;

import android.content.Intent;

class SplashTimeoutTask implements Runnable {
    final gigantic_SplashScreen splashScreen;

    SplashTimeoutTask(gigantic_SplashScreen screen) {
        this.splashScreen = screen;
    }

    @Override
    public void run() {
        Intent intent = new Intent(splashScreen, gigantic_FirstSplashActivity.class);
        splashScreen.startActivity(intent);
        splashScreen.finish();
    }
}
