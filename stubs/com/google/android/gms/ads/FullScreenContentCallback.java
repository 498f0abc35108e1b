// Stand-in for Google Mobile Ads' com.google.android.gms.ads.FullScreenContentCallback: what a
// full-screen ad tells the app when it shows and when it closes.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
