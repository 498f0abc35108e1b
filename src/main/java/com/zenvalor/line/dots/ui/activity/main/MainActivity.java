/*
 * Sets the activity up once per instance: the view model is created lazily through a factory,
 * setupViews picks the first fragment only when the container is empty, then hooks every
 * view-model event and every billing stream to a MainActionLambda kind before starting the billing
 * connection and the ads. Each MainActionLambda is given the activity itself, so its kinds act on
 * the activity's shared state such as billing, rewardedAd and the fragment container.
 */
package com.zenvalor.line.dots.ui.activity.main;

import preferences.SettingsStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBinding;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.FragmentInteractor;
import app.billing.BillingController;
import app.home.HomeFragment;
import app.ui.main.MainActionLambda;
import app.ui.main.MainViewModel;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.zenvalor.line.dots.R;

import databinding.ActivityMainBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import onboarding.BoardingFragment;

import viewmodel.ViewModelFactory;
import viewmodel.ViewModelLazyInitializer;

/**
 * The one activity every screen's fragment shows in (flContainer): the tutorial until on_boarding is
 * stored, then home. MainViewModel's events and the billing's answers reach MainActionLambda by kind.
 */
public final class MainActivity extends BaseActivity implements FragmentInteractor {
    /**
     * Passed as the ad unit id when the banner is built; the rewarded load uses the constant below
     * the same way.
     */
    public static final String BANNER_AD_UNIT = "banner";
    public static final String REWARDED_AD_UNIT = "rewarded_interstitial";

    /**
     * Created on first getValue; LazyThreadSafetyMode.NONE does no locking, so getViewModel must
     * only be called from one thread, here the UI thread.
     */
    public final Lazy viewModel$delegate;
    /**
     * Null until setupViews builds it.
     */
    public BillingController billing;
    /** The rewarded ad ready to show, null while one loads. */
    public RewardedInterstitialAd rewardedAd;
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity is started; the result callback ignores whether permission was granted.
     */
    public final ActivityResultLauncher<String> notificationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> { });

    public MainActivity() {
        viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyInitializer(this, new ViewModelFactory(this, 2), 2));
    }

    @Override
    public final ViewBinding createBinding() {
        // ActivityMainBinding.inflate throws if the layout has no flContainer, so a broken layout
        // fails here at creation.
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public final MainViewModel getViewModel() {
        return (MainViewModel) viewModel$delegate.getValue();
    }

    @Override
    public final void setupViews() {
        MainViewModel viewModel = getViewModel();
        // After recreation the fragment manager restores the previous fragment into the container,
        // so adding one again would stack a duplicate; the choice runs only on a fresh start.
        if (getSupportFragmentManager().findFragmentById(R.id.flContainer) == null) {
            // A missing on_boarding key reads as false, so a first launch shows the tutorial.
            if (((SettingsStore) viewModel.getPreferences()).prefs.getBoolean("on_boarding", false)) {
                openFragment(new HomeFragment(), false);
            } else {
                openFragment(new BoardingFragment(), false);
            }
        }
        // The tutorial ends (finished or skipped): home replaces it.
        viewModel.boardingFinishedEvent.observe(this, it -> openFragment(new HomeFragment(), false));
        // The number passed to MainActionLambda selects what it does for the event; observers are
        // bound to this activity's lifecycle, so they stop at destroy and a recreated activity
        // registers new ones here.
        viewModel.nextLevelEvent.observe(this, new MainActionLambda(this, 0)::invoke);
        viewModel.watchHintAdEvent.observe(this, new MainActionLambda(this, 1)::invoke);
        viewModel.watchSkinAdEvent.observe(this, new MainActionLambda(this, 2)::invoke);
        viewModel.openLevelsEvent.observe(this, new MainActionLambda(this, 4)::invoke);
        viewModel.notificationPermissionEvent.observe(this, new MainActionLambda(this, 5)::invoke);
        viewModel.purchaseRequestEvent.observe(this, new MainActionLambda(this, 11)::invoke);
        viewModel.policyEvent.observe(this, new MainActionLambda(this, 13)::invoke);
        viewModel.confirmEvent.observe(this, new MainActionLambda(this, 15)::invoke);
        // confirmEvent and fullEvent share kind 15, so both are handled the same way.
        viewModel.fullEvent.observe(this, new MainActionLambda(this, 15)::invoke);
        viewModel.openStagesEvent.observe(this, new MainActionLambda(this, 16)::invoke);
        viewModel.openSettingsEvent.observe(this, new MainActionLambda(this, 17)::invoke);
        viewModel.openSkinsEvent.observe(this, new MainActionLambda(this, 18)::invoke);
        viewModel.startLevelEvent.observe(this, new MainActionLambda(this, 19)::invoke);

        // Built after the view model exists because it needs the same SettingsStore.
        billing = new BillingController(this, (SettingsStore) viewModel.getPreferences());
        // Two observers on one stream: every state value reaches both kind 6 and kind 10.
        billing.state.observe(this, new MainActionLambda(this, 6)::invoke);
        billing.state.observe(this, new MainActionLambda(this, 10)::invoke);
        billing.purchaseUpdates.observe(this, new MainActionLambda(this, 7)::invoke);
        billing.unavailableEvent.observe(this, new MainActionLambda(this, 8)::invoke);
        billing.hintsEvent.observe(this, new MainActionLambda(this, 9)::invoke);
        billing.failureEvent.observe(this, new MainActionLambda(this, 12)::invoke);
        // Started only after every billing observer is attached, so answers from the connection
        // find them in place.
        billing.startConnection();
        requestConsent();
    }

    public final void openFragment(BaseFragment<?, ?> fragment, boolean addToBackStack) {
        // Thin wrapper so callers holding any BaseFragment go through BaseActivity.showFragment.
        showFragment(fragment, addToBackStack);
    }

    /** No consent form stands in here: the ads load at once. */
    public final void requestConsent() {
        loadRewardedAd();
        loadBanner();
    }

    public final void loadRewardedAd() {
        // Only onAdLoaded is overridden, so a failed load leaves rewardedAd as it was, null on the
        // first attempt.
        RewardedInterstitialAd.load(this, REWARDED_AD_UNIT, new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd ad) {
                rewardedAd = ad;
            }
        });
    }

    /** A banner along the bottom of the screen. */
    public final void loadBanner() {
        // A new AdView is added to the root each time this runs; setupViews calls it once through
        // requestConsent.
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(BANNER_AD_UNIT);
        ((ActivityMainBinding) getBinding()).getRoot().addView(adView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The request goes out only after the view is sized and attached.
        adView.loadAd(new AdRequest.Builder().build());
    }
}
