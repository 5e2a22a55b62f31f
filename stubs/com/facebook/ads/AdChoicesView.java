// Stand-in for the ad service's SDK (not rebuilt): the AdChoices badge, a plain view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {
    /**
     * Ignores the ad and the expandable flag and draws nothing, unlike the SDK's view, which shows
     * the AdChoices icon.
     */
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
