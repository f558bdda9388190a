/*
 * Stand-in for the ad SDK's full-screen ad, not the real library: there is no ad network here, so
 * loadAd loads nothing, isLoaded() stays false and the app goes on without an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
