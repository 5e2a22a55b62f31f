/*
 * Native ad listener that fills a container chosen by the caller once its ad loads. It inflates
 * fb_ad_layout, makes that the container's only child, copies the ad's text onto the views and
 * registers the view for clicks. Errors are only logged and the other callbacks do nothing, so a
 * failed load leaves the container as it was.
 */
package com.weltarel.networkrefresh.gigantic_splash;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.weltarel.networkrefresh.R;

import java.util.Arrays;

/**
 * Renders the ad that loaded into the given layout. It binds that ad, not the activity's shared
 * nativeAd field, which a later exit dialog may have replaced by then.
 */
class NativeAdBinderListener implements NativeAdListener {
    final gigantic_FirstSplashActivity activity;
    final LinearLayout layout;
    final Context context;

    /**
     * context inflates the ad layout and builds the AdChoicesView; layout is the container whose
     * children get replaced.
     */
    NativeAdBinderListener(gigantic_FirstSplashActivity activityInstance, LinearLayout targetLayout, Context ctx) {
        this.activity = activityInstance;
        this.layout = targetLayout;
        this.context = ctx;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.i("hr", "onError:n " + error.getErrorCode() + " " + error.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAd nativeAd = (NativeAd) ad;
        // Visibility is set on every load, so a container that was hidden shows once an ad
        // arrives.
        layout.setVisibility(View.VISIBLE);
        // attachToRoot is false, so passing layout only supplies layout params; the view is added
        // below, after the old children are cleared.
        LinearLayout adView = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.fb_ad_layout, layout, false);
        if (layout != null) {
            layout.removeAllViews();
        }
        layout.addView(adView);
        AdIconView icon = adView.findViewById(R.id.native_ad_icon);
        TextView title = adView.findViewById(R.id.native_ad_title);
        TextView sponsor = adView.findViewById(R.id.sponsrlabel);
        MediaView media = adView.findViewById(R.id.native_ad_media);
        TextView subtitle = adView.findViewById(R.id.native_ad_social_context);
        TextView desc = adView.findViewById(R.id.native_ad_body);
        Button action = adView.findViewById(R.id.native_ad_call_to_action);
        title.setText(nativeAd.getAdvertiserName());
        subtitle.setText(nativeAd.getAdSocialContext());
        desc.setText(nativeAd.getAdBodyText());
        // With no call to action the button becomes INVISIBLE rather than GONE, so it keeps its
        // space in the layout.
        action.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        action.setText(nativeAd.getAdCallToAction());
        sponsor.setText(nativeAd.getSponsoredTranslation());
        ((LinearLayout) adView.findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(context, nativeAd, true));
        // Only the title and the button are passed as clickable views; media and icon go in their
        // own parameters.
        nativeAd.registerViewForInteraction(adView, media, icon, Arrays.asList(title, action));
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
