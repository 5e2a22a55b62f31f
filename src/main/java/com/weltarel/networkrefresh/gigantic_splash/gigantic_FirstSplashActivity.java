/*
 * Main menu shown after the splash. onCreate goes fullscreen, starts loading an inline native ad
 * into adBox and an interstitial that shows itself as soon as it loads, creates a second exit
 * interstitial, asks for runtime permissions and wires five image buttons to their listeners. The
 * exit interstitial is loaded in onResume and shown when the category button is tapped. Back opens
 * a dialog that loads another native ad, and the dialog's close icon finishes the activity. Both
 * native ad paths write to the same nativeAd field.
 */
package com.weltarel.networkrefresh.gigantic_splash;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.weltarel.networkrefresh.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity acts as listener for interstitialAd alone; the exit interstitial and the native ads
 * have their own listeners.
 */
public class gigantic_FirstSplashActivity extends AppCompatActivity implements InterstitialAdListener {
    @Override
    public void onBackPressed() {
        // Back never finishes this activity directly: each press builds a new exit dialog, and the
        // dialog's close icon does the finishing.
        showExitDialog();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature and the fullscreen flags are set before setContentView, the order
        // requestWindowFeature needs.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gigantic_activity_first_splash);
        // adContainer is looked up before the inline ad starts loading, because its listener
        // writes into it when the ad arrives.
        adContainer = findViewById(R.id.adBox);
        loadInlineNativeAd();
        // Nothing here waits for the load, so the interstitial can appear over this screen shortly
        // after launch.
        loadInterstitialAd();
        // This only creates the exit interstitial; its first load comes from onResume, which runs
        // after onCreate.
        initExitAd(this);
        requestRequiredPermissions();
        setupButtons();
    }

    /**
     * Binds the loaded ad into adContainer. It binds the ad that loaded, not the shared nativeAd
     * field, which the exit dialog may have replaced by then.
     */
    class InlineNativeAdListener implements NativeAdListener {
        /**
         * The argument is not kept; as an inner class the listener reaches adContainer and
         * adLayout through the enclosing instance.
         */
        InlineNativeAdListener(gigantic_FirstSplashActivity splashActivity) {
        }

        public void onAdLoaded(Ad ad) {
            NativeAd nativeAd = (NativeAd) ad;
            adContainer.setVisibility(View.VISIBLE);
            // adLayout is an activity field and is overwritten on each load. attachToRoot false
            // means the view is added explicitly below, after the old children are removed.
            adLayout = (LinearLayout) LayoutInflater.from(gigantic_FirstSplashActivity.this).inflate(R.layout.fb_ad_layout, adContainer, false);
            if (adContainer != null) {
                adContainer.removeAllViews();
            }
            adContainer.addView(adLayout);
            AdIconView nativeAdIcon = adLayout.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
            TextView sponsoredLabel = adLayout.findViewById(R.id.sponsrlabel);
            MediaView nativeAdMedia = adLayout.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = adLayout.findViewById(R.id.native_ad_body);
            Button nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            // INVISIBLE keeps the button's space when the ad has no call to action.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
            ((LinearLayout) adLayout.findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(gigantic_FirstSplashActivity.this, nativeAd, true));
            // Only the title and the button are passed as clickable views; media and icon are
            // given in their own parameters.
            nativeAd.registerViewForInteraction(adLayout, nativeAdMedia, nativeAdIcon, Arrays.asList(nativeAdTitle, nativeAdCallToAction));
        }

        public void onMediaDownloaded(Ad ad) {
        }

        public void onError(Ad ad, AdError adError) {
            Log.i("jj", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
        }

        public void onAdClicked(Ad ad) {
        }

        public void onLoggingImpression(Ad ad) {
        }
    }

    /**
     * Holds whichever native ad was requested last, from either the inline slot or the exit
     * dialog, which is not necessarily the ad on screen.
     */
    NativeAd nativeAd;
    private LinearLayout adContainer;
    /**
     * Loaded only from onCreate and shown from this activity's onAdLoaded.
     */
    private InterstitialAd interstitialAd;
    private ImageView categoryButton;
    private ImageView webButton;
    private ImageView optionButton;
    private ImageView extraButton;
    private ImageView rateButton;

    public void loadInlineNativeAd() {
        // Each call replaces nativeAd; the ad listeners bind the ad that loaded, not this field.
        nativeAd = new NativeAd(this, getString(R.string.facebook_native_banner));
        nativeAd.setAdListener(new InlineNativeAdListener(this));
        nativeAd.loadAd();
    }

    private LinearLayout adLayout;

    /**
     * Loaded from onResume and shown through showExitAd when the category button is tapped, if it
     * is ready by then.
     */
    private InterstitialAd exitInterstitialAd;

    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstitial));
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }

    private void initExitAd(Context context) {
        // Same placement string as interstitialAd; onCreate passes the activity itself as context.
        exitInterstitialAd = new InterstitialAd(this, context.getResources().getString(R.string.facebook_interstitial));
        exitInterstitialAd.setAdListener(new EmptyInterstitialAdListener(this));
    }

    public void showExitAd() {
        // When no ad is ready this does nothing, so the category tap continues without an ad.
        if (exitInterstitialAd != null && exitInterstitialAd.isAdLoaded()) {
            exitInterstitialAd.show();
        }
    }

    private void reloadExitAd() {
        // When an ad is already waiting this does nothing, so coming back to the screen does not
        // request again over an unshown ad.
        if (exitInterstitialAd != null && !exitInterstitialAd.isAdLoaded()) {
            exitInterstitialAd.loadAd();
        }
    }

    private void requestRequiredPermissions() {
        // Runtime permissions exist from Android 6.0 (M); on older versions the manifest
        // permissions are granted at install and nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsLabels = new ArrayList<>();
            List<String> permissionsToRequest = new ArrayList<>();
            // Each check puts the permission into permissionsToRequest if it is not granted; the
            // return value only decides whether a label is added.
            if (!addMissingPermission(permissionsToRequest, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissionsLabels.add("Read Storage");
            }
            if (!addMissingPermission(permissionsToRequest, Manifest.permission.CAMERA)) {
                permissionsLabels.add("Read Storage");
            }
            if (!addMissingPermission(permissionsToRequest, Manifest.permission.READ_PHONE_STATE)) {
                permissionsLabels.add("Read Storage");
            }
            if (!addMissingPermission(permissionsToRequest, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                permissionsLabels.add("Read Storage");
            }
            // All missing permissions are requested together under code 124, which
            // onRequestPermissionsResult matches. When all four are already granted, nothing is
            // asked.
            if (permissionsToRequest.size() > 0) {
                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 124);

            }else {
                Log.d("ABSOLUTE","c");
            }
        }
    }

    // Adds a missing permission to the list; returns false if no rationale should be shown for it.
    private boolean addMissingPermission(List<String> permissionsList, String permission) {
        // Already granted, or below M: nothing is added and the result is true. Missing with a
        // rationale due: added, true. Missing with no rationale due (first request, or denied with
        // don't-ask-again): added, false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            if (!shouldShowRequestPermissionRationale(permission)) {
                return false;
            }
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 124:
                // Every entry starts as granted, so permissions left out of the request because
                // they were already granted pass the check. The returned results then overwrite
                // their entries. Example: if only CAMERA was asked and was denied, only its entry
                // becomes PERMISSION_DENIED, and the check below fails.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
                for (int j = 0; j < permissions.length; j++) {
                    // grantResults is parallel to permissions, so index j gives the result for
                    // permissions[j].
                    perms.put(permissions[j], grantResults[j]);
                }
                // All four must be granted. Any single denial leads to the toast and finish below.
                if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    Log.d("ABSOLUTE","d");
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Toast.makeText(getApplicationContext(), "My App cannot run without Storage Permissions." + "\n" +
                                "Relaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
                        // A denial closes this screen right after the toast.
                        finish();
                    }
                }
                break;
            // Code 1001 concerns storage alone. Unless the first result or a fresh check shows it
            // granted, the same request is issued again under 1001.
            case 1001:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    return;
                } else {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
                }

                break;
            // Any other request code goes to the superclass handling.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    private void showExitDialog() {
        // A new translucent, untitled dialog is built on every Back press. Because it is
        // cancelable, Back dismisses it and this activity stays open.
        Dialog exitDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        exitDialog.setContentView(R.layout.gigantic_dialog_exit);
        exitDialog.setCancelable(true);
        LinearLayout exitAdContainer = exitDialog.findViewById(R.id.exitAdContainer);
        // The load runs asynchronously. The container stays as inflated until an ad arrives, and
        // this call replaces the nativeAd field.
        loadNativeAdInto(this, exitAdContainer);
        ImageView close = exitDialog.findViewById(R.id.close);
        close.setOnClickListener(new CloseClickListener(this));
        exitDialog.show();
    }

    private void setupButtons() {
        // Each id must exist in gigantic_activity_first_splash; otherwise findViewById returns
        // null and setting the listener throws.
        categoryButton = findViewById(R.id.secondary_button1);
        webButton = findViewById(R.id.web_button);
        optionButton = findViewById(R.id.option_button);
        extraButton = findViewById(R.id.extra_button);
        rateButton = findViewById(R.id.rate_button);
        webButton.setOnClickListener(new OpenWebClickListener(this));
        optionButton.setOnClickListener(new SecondaryButtonClickListener(this));
        categoryButton.setOnClickListener(new CategoryClickListener(this));
        extraButton.setOnClickListener(new ExtraButtonClickListener(this));
        rateButton.setOnClickListener(new RateAppClickListener(this));
    }

    /**
     * context inflates the ad views. The listener binds the ad that loads into container.
     */
    public void loadNativeAdInto(Context context, LinearLayout container) {
        // The placement string comes from this activity's resources; context is used to create the
        // ad and, through the listener, to inflate its views.
        nativeAd = new NativeAd(context, getString(R.string.facebook_native_banner));
        nativeAd.setAdListener(new NativeAdBinderListener(this, container, context));
        nativeAd.loadAd();
    }

    /**
     * This callback is registered for interstitialAd only, so an interstitial that finishes
     * loading is shown at once over whatever this screen is showing.
     */
    public void onAdLoaded(Ad ad) {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Load errors are ignored, so when no ad is served the screen simply stays without an
     * interstitial.
     */
    public void onError(Ad ad, AdError adError) {
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        reloadExitAd();
    }
}
