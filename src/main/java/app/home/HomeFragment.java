/*
 * Builds and runs the home screen. createBinding inflates the layout and checks for each required
 * view, then setupViews starts four endless pulse animations, starts the music, and connects each
 * button and two HomeViewModel events to HomeClickAction instances. The animators live in pulses
 * from setupViews until the view is destroyed. onResume refreshes the sound icon and, on Android
 * 13 or newer, shows a dialog once. Both view models resolve lazily: HomeViewModel supplies
 * preferences, music and events, and MainViewModel receives navigation requests. Click handlers
 * reach back into the fragment through getHomeViewModel, mainViewModel and updateSoundIcon.
 */
package app.home;

import android.animation.ValueAnimator;
import kotlin.jvm.internal.Intrinsics;
import android.os.Build;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zenvalor.line.dots.R;

import anim.PulseListener;
import app.base.BaseFragment;
import app.listeners.ClickListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.dialog.ResultDialog;
import onboarding.ScopeProvider;
import onboarding.ViewModelLazy;
import kotlin.LazyThreadSafetyMode;
import preferences.SettingsStore;
import ui.FragmentHomeBinding;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

public final class HomeFragment extends BaseFragment<HomeViewModel, FragmentHomeBinding> {
    /**
     * Resolved on first getValue, not at construction, so the view model is created only when
     * first needed.
     */
    public final Lazy homeViewModel;
    /**
     * Read directly by HomeClickAction to post navigation events.
     */
    public final Lazy mainViewModel;
    // The four pulse animators of the current view; onDestroyView cancels them.
    public final List<ValueAnimator> pulses = new ArrayList<>();

    public HomeFragment() {
        ScopeProvider scopeProvider = new ScopeProvider(5, this);
        // NONE skips locking, so the first access to either lazy must come from a single thread;
        // here they are read from lifecycle callbacks and click handlers.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.homeViewModel = LazyKt.lazy(mode, new ViewModelLazy(this, scopeProvider, 5));
        ScopeProvider scopeProvider2 = new ScopeProvider(4, this);
        this.mainViewModel = LazyKt.lazy(mode, new ViewModelLazy(this, scopeProvider2, 4));
    }

    public final HomeViewModel getHomeViewModel() {
        // Each call returns the same instance once the lazy has resolved it.
        return (HomeViewModel) this.homeViewModel.getValue();
    }

    public final void updateSoundIcon() {
        ImageView imageView;
        int i;
        // checkNotNull throws a NullPointerException when binding is null, so this may only run
        // while a view is bound.
        FragmentHomeBinding fragmentHomeBinding = (FragmentHomeBinding) this.binding;
        Intrinsics.checkNotNull(fragmentHomeBinding);
        // The icon follows the saved music flag, not the player state, so it is correct even when
        // no player exists.
        if (((SettingsStore) getHomeViewModel().getPreferences()).isMusicEnabled()) {
            imageView = fragmentHomeBinding.ivSound;
            i = R.drawable.ic_sound_on;
        } else {
            imageView = fragmentHomeBinding.ivSound;
            i = R.drawable.ic_sound_off;
        }
        imageView.setImageResource(i);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cancelling is needed because INFINITE animators would otherwise keep running and
        // updating views of the destroyed layout.
        for (ValueAnimator pulse : this.pulses) {
            pulse.cancel();
        }
        // Clearing lets the next setupViews fill the list with the new view's four animators only,
        // instead of piling up cancelled ones.
        this.pulses.clear();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reads the flag again on every resume, so the icon matches whatever value is stored now.
        updateSoundIcon();
        // Returns early below API 33 and once notification_dialog is true, so the dialog appears
        // at most once while the flag stays saved; e.g. API 32 returns here, and API 34 with the
        // flag false shows it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ((SettingsStore) getHomeViewModel().getPreferences()).prefs.getBoolean("notification_dialog", false)) {
            return;
        }
        // The flag is written right after show(), not after the user responds, so closing the
        // dialog in any way still counts as shown.
        new ResultDialog(requireContext(), new MainEventAction(3, this), 4).show();
        ((SettingsStore) getHomeViewModel().getPreferences()).putBoolean("notification_dialog", true);
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflates without a parent, so the root is not attached here and no container layout
        // params are applied.
        View view = getLayoutInflater().inflate(R.layout.fragment_home, null, false);
        // missingId always holds the id being looked up, so the exception names the first missing
        // view.
        int missingId = R.id.flPlay;
        // Each lookup runs only if the one before it succeeded, in a fixed order from flPlay
        // through llSkins.
        FrameLayout flPlay = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flPlay);
        if (flPlay != null) {
            missingId = R.id.flRating;
            FrameLayout flRating = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flRating);
            if (flRating != null) {
                missingId = R.id.flSettings;
                FrameLayout flSettings = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flSettings);
                if (flSettings != null) {
                    missingId = R.id.flSound;
                    FrameLayout flSound = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flSound);
                    if (flSound != null) {
                        missingId = R.id.ivPlay;
                        ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(view, R.id.ivPlay);
                        if (ivPlay != null) {
                            missingId = R.id.ivRating;
                            ImageView ivRating = (ImageView) ViewBindings.findChildViewById(view, R.id.ivRating);
                            if (ivRating != null) {
                                missingId = R.id.ivSettings;
                                ImageView ivSettings = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSettings);
                                if (ivSettings != null) {
                                    missingId = R.id.ivSound;
                                    ImageView ivSound = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSound);
                                    if (ivSound != null) {
                                        missingId = R.id.llChooseLevel;
                                        LinearLayout llChooseLevel = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llChooseLevel);
                                        if (llChooseLevel != null) {
                                            missingId = R.id.llSkins;
                                            LinearLayout llSkins = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llSkins);
                                            if (llSkins != null) {
                                                // The root is cast to LinearLayout, so the layout's
                                                // top-level element must be one.
                                                return new FragmentHomeBinding((LinearLayout) view, flPlay, flRating, flSettings, flSound, ivPlay, ivRating, ivSettings, ivSound, llChooseLevel, llSkins);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; getResourceName turns missingId into the resource's
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void setupViews() {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        FragmentHomeBinding fragmentHomeBinding = (FragmentHomeBinding) viewBinding;
        // Each button pulses from 0 to 30 and back for as long as the view lives. REVERSE plays
        // the animation back and INFINITE never stops it, so at 1500 ms per leg one full cycle
        // takes 3000 ms.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 30.0f);
        int i = 1;
        // PulseListener receives every value the animator produces for flPlay.
        ofFloat.addUpdateListener(new PulseListener(fragmentHomeBinding.flPlay, i));
        ofFloat.setRepeatCount(ValueAnimator.INFINITE);
        ofFloat.setRepeatMode(ValueAnimator.REVERSE);
        ofFloat.setInterpolator(new DecelerateInterpolator());
        ofFloat.setDuration(1500L);
        // With no start delay, all four pulses begin together and stay in step.
        ofFloat.setStartDelay(0L);
        ofFloat.start();
        // Stored so that onDestroyView can reach it; an animator not added here would not be
        // cancelled, because nothing else keeps it.
        this.pulses.add(ofFloat);
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        FragmentHomeBinding fragmentHomeBinding2 = (FragmentHomeBinding) viewBinding2;
        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(0.0f, 30.0f);
        final int i2 = 3;
        ofFloat2.addUpdateListener(new PulseListener(fragmentHomeBinding2.flRating, i2));
        ofFloat2.setRepeatCount(ValueAnimator.INFINITE);
        ofFloat2.setRepeatMode(ValueAnimator.REVERSE);
        ofFloat2.setInterpolator(new DecelerateInterpolator());
        ofFloat2.setDuration(1500L);
        ofFloat2.setStartDelay(0L);
        ofFloat2.start();
        this.pulses.add(ofFloat2);
        ViewBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        FragmentHomeBinding fragmentHomeBinding3 = (FragmentHomeBinding) viewBinding3;
        ValueAnimator ofFloat3 = ValueAnimator.ofFloat(0.0f, 30.0f);
        final int i3 = 2;
        ofFloat3.addUpdateListener(new PulseListener(fragmentHomeBinding3.flSettings, i3));
        ofFloat3.setRepeatCount(ValueAnimator.INFINITE);
        ofFloat3.setRepeatMode(ValueAnimator.REVERSE);
        ofFloat3.setInterpolator(new DecelerateInterpolator());
        ofFloat3.setDuration(1500L);
        ofFloat3.setStartDelay(0L);
        ofFloat3.start();
        this.pulses.add(ofFloat3);
        ViewBinding viewBinding4 = this.binding;
        Intrinsics.checkNotNull(viewBinding4);
        FragmentHomeBinding fragmentHomeBinding4 = (FragmentHomeBinding) viewBinding4;
        // The sound button's range runs from 0 to -30, a mirror of the other three, so its value
        // moves in the opposite direction.
        ValueAnimator ofFloat4 = ValueAnimator.ofFloat(0.0f, -30.0f);
        final int i4 = 4;
        ofFloat4.addUpdateListener(new PulseListener(fragmentHomeBinding4.flSound, i4));
        ofFloat4.setRepeatCount(ValueAnimator.INFINITE);
        ofFloat4.setRepeatMode(ValueAnimator.REVERSE);
        ofFloat4.setInterpolator(new DecelerateInterpolator());
        ofFloat4.setDuration(1500L);
        ofFloat4.setStartDelay(0L);
        ofFloat4.start();
        this.pulses.add(ofFloat4);
        // Sets the icon before any click can toggle the music.
        updateSoundIcon();
        // The background music plays on home while `music` is on.
        getHomeViewModel().getMusicPlayer().play();
        ViewBinding viewBinding5 = this.binding;
        Intrinsics.checkNotNull(viewBinding5);
        FragmentHomeBinding fragmentHomeBinding5 = (FragmentHomeBinding) viewBinding5;
        ImageView imageView = fragmentHomeBinding5.ivPlay;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivPlay");
        final int i5 = 0;
        // The indices select runAction branches: 0 ivPlay, 1 ivSettings, 2 ivRating, 3 ivSound, 4
        // llChooseLevel and 5 llSkins. Swapping one here changes what that button does.
        imageView.setOnClickListener(new ClickListener(new HomeClickAction(this, i5)));
        ViewBinding viewBinding6 = this.binding;
        Intrinsics.checkNotNull(viewBinding6);
        FragmentHomeBinding fragmentHomeBinding6 = (FragmentHomeBinding) viewBinding6;
        ImageView imageView2 = fragmentHomeBinding6.ivSettings;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivSettings");
        imageView2.setOnClickListener(new ClickListener(new HomeClickAction(this, 1)));
        ViewBinding viewBinding7 = this.binding;
        Intrinsics.checkNotNull(viewBinding7);
        FragmentHomeBinding fragmentHomeBinding7 = (FragmentHomeBinding) viewBinding7;
        ImageView imageView3 = fragmentHomeBinding7.ivRating;
        Intrinsics.checkNotNullExpressionValue(imageView3, "binding.ivRating");
        imageView3.setOnClickListener(new ClickListener(new HomeClickAction(this, 2)));
        ViewBinding viewBinding8 = this.binding;
        Intrinsics.checkNotNull(viewBinding8);
        FragmentHomeBinding fragmentHomeBinding8 = (FragmentHomeBinding) viewBinding8;
        ImageView imageView4 = fragmentHomeBinding8.ivSound;
        Intrinsics.checkNotNullExpressionValue(imageView4, "binding.ivSound");
        final int i7 = 3;
        imageView4.setOnClickListener(new ClickListener(new HomeClickAction(this, i7)));
        ViewBinding viewBinding9 = this.binding;
        Intrinsics.checkNotNull(viewBinding9);
        FragmentHomeBinding fragmentHomeBinding9 = (FragmentHomeBinding) viewBinding9;
        LinearLayout linearLayout = fragmentHomeBinding9.llChooseLevel;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llChooseLevel");
        // i4 still holds 4 from the sound animator, so it serves here as the levels index.
        linearLayout.setOnClickListener(new ClickListener(new HomeClickAction(this, i4)));
        ViewBinding viewBinding10 = this.binding;
        Intrinsics.checkNotNull(viewBinding10);
        FragmentHomeBinding fragmentHomeBinding10 = (FragmentHomeBinding) viewBinding10;
        LinearLayout linearLayout2 = fragmentHomeBinding10.llSkins;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.llSkins");
        linearLayout2.setOnClickListener(new ClickListener(new HomeClickAction(this, 5)));
        // Indices 6 and 7 receive event payloads rather than views: a Boolean for allLevelsPassedEvent
        // and a LevelInput for levelSelectedEvent.
        getHomeViewModel().allLevelsPassedEvent.observe(getViewLifecycleOwner(), new HomeClickAction(this, 6)::invoke);
        getHomeViewModel().levelSelectedEvent.observe(getViewLifecycleOwner(), new HomeClickAction(this, 7)::invoke);
    }
}
