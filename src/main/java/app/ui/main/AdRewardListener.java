/*
 * Runs when the user earns the reward of a hint ad: it raises the stored hint count through
 * SettingsStore, then notifies the game through MainViewModel's hintRewardEvent.
 */
package app.ui.main;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.zenvalor.line.dots.ui.activity.main.MainActivity;

import kotlin.Pair;

import preferences.SettingsStore;

/**
 * The reward of the ad watched for a hint: one hint more, and the game refreshes its count. The flag
 * is the one the game posted with its request (true from the progress bar, false from the offer).
 */
public final class AdRewardListener implements OnUserEarnedRewardListener {
    public final MainActivity activity;
    public final boolean fromProgress;

    public AdRewardListener(MainActivity activity, boolean fromProgress) {
        this.activity = activity;
        this.fromProgress = fromProgress;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        SettingsStore settings = (SettingsStore) activity.getViewModel().getPreferences();
        // Read then write: a count of 2 becomes 3.
        settings.setHintCount(settings.getHintCount() + 1);
        // The pair's first value is always TRUE here; the second passes the request's flag back
        // unchanged.
        activity.getViewModel().hintRewardEvent.setValue(new Pair(Boolean.TRUE, fromProgress));
    }
}
