// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest (no ads SDK is served here):
// only the builder the app calls.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
