/*
 * Registered as a rewarded ad's full-screen callback: dismissal clears MainActivity's rewardedAd
 * so the same ad is not shown twice, then requests a fresh one. Both kinds take the same path.
 */
package app.ui.main;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.zenvalor.line.dots.ui.activity.main.MainActivity;

/**
 * Follows a shown rewarded ad (kind 0 for a hint, 1 for a skin): once it closes, it is used up and
 * the next one loads.
 */
public final class AdContentCallback extends FullScreenContentCallback {
    public final MainActivity activity;
    public final int kind;

    public AdContentCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            default:
                activity.rewardedAd = null;
                activity.loadRewardedAd();
                break;
        }
    }
}
