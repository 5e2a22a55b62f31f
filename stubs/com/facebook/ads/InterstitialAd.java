// Stand-in for the ad service's SDK (not rebuilt): no network. loadAd() posts to the main looper,
// where the ad becomes loaded and the listener hears onAdLoaded; show() on a loaded ad reports
// onInterstitialDisplayed and uses the ad up; destroy() drops the listener, which then hears nothing.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        listener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    loaded = true;
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            // No onInterstitialDismissed follows, unlike the SDK, which reports it when the user
            // closes the ad.
            listener.onInterstitialDisplayed(this);
        }
    }
}
