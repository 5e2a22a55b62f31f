// Stand-in for the ad service's SDK (not rebuilt): an ad handed to its listener.
package com.facebook.ads;

/**
 * Declares nothing here, unlike the SDK's Ad, which declares loadAd and destroy.
 */
public interface Ad {
}
