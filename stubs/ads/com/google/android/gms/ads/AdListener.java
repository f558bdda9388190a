/*
 * Stand-in for the ad SDK's ad listener, not the real library: no ad loads here, so nothing calls
 * it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
