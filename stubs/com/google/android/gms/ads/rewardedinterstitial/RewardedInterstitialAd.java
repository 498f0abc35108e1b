// Stand-in for Google Mobile Ads' com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
// (no ads SDK is served here): load hands a ready ad to the callback at once; show tells the content
// callback it showed, reports one reward to the app's listener, then tells it the ad closed.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardedInterstitialAd {
    public final String adUnitId;
    public FullScreenContentCallback fullScreenContentCallback;

    RewardedInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback callback) {
        // Loading succeeds at once and synchronously, unlike the SDK, which loads over the network
        // and can fail.
        callback.onAdLoaded(new RewardedInterstitialAd(adUnitId));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        // Every call grants the reward immediately; the SDK grants it only after the user watches
        // the ad.
        listener.onUserEarnedReward(new RewardItem() {
            @Override
            public int getAmount() {
                return 1;
            }

            @Override
            public String getType() {
                return "reward";
            }
        });
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
