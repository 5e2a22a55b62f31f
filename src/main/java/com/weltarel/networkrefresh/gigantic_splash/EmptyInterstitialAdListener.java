/*
 * Interstitial listener whose callbacks all do nothing. The exit interstitial uses it, so load
 * errors, dismissal and clicks get no reaction, and readiness is checked through isAdLoaded before
 * showing.
 */
package com.weltarel.networkrefresh.gigantic_splash;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class EmptyInterstitialAdListener implements InterstitialAdListener {
    final gigantic_FirstSplashActivity activity;

    EmptyInterstitialAdListener(gigantic_FirstSplashActivity activityInstance) {
        this.activity = activityInstance;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
