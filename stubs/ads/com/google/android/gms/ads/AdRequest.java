/*
 * Stand-in for the ad SDK's ad request, not the real library: it carries nothing, as there is no
 * ad network here.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
