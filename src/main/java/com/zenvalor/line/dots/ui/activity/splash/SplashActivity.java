/*
 * Runs the splash screen. It builds the view binding by hand, forces light mode, and subscribes to
 * or unsubscribes from the "all" push topic based on the stored notifications setting. It then
 * animates the name row and starts loading level assets in a coroutine. The view model is created
 * lazily on first use and shared by setupViews and getViewModel. The levelsLoaded observer is
 * attached before loading starts, and it hands control to a DismissAction.
 */
package com.zenvalor.line.dots.ui.activity.splash;

import android.animation.ValueAnimator;
import androidx.viewbinding.ViewBindings;
import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import animation.ViewUpdateListener;

import androidx.appcompat.app.AppCompatDelegate;

import app.base.BaseActivity;
import app.base.BaseViewModel;

import ui.DismissAction;

import kotlinx.coroutines.BuildersKt;
import kotlin.LazyKt;
import com.google.firebase.messaging.FirebaseMessaging;

import databinding.ActivitySplashBinding;

import java.lang.ref.WeakReference;

import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;

import app.levels.LoadAssetCoroutine;
import levels.SplashViewModel;

import preferences.SettingsStore;

import androidx.viewbinding.ViewBinding;

import viewmodel.ViewModelFactory;
import viewmodel.ViewModelLazyInitializer;


@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    /** The push topic the app's notifications come on. */
    public static final String TOPIC = "all";
    public Handler handler;
    /**
     * Holds the SplashViewModel until the first getValue creates it. LazyThreadSafetyMode.NONE
     * does no locking, so every access is meant to come from a single thread.
     */
    public final Lazy viewModel$delegate;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final ViewBinding createBinding() {
        // The layout is inflated with no parent and attachToRoot false. Its root is the
        // LinearLayout that the binding wraps.
        View view = getLayoutInflater().inflate(com.zenvalor.line.dots.R.layout.activity_splash, null, false);
        // id names the required child currently being checked, so the exception names the first
        // one missing. If ivSplash is found but llName is not, id has already moved to llName and
        // the message names llName.
        int id = com.zenvalor.line.dots.R.id.ivSplash;
        // ivSplash is only checked for presence. The binding keeps just the root and llName.
        if ((ImageView) ViewBindings.findChildViewById(view, com.zenvalor.line.dots.R.id.ivSplash) != null) {
            id = com.zenvalor.line.dots.R.id.llName;
            LinearLayout llName = (LinearLayout) ViewBindings.findChildViewById(view, com.zenvalor.line.dots.R.id.llName);
            if (llName != null) {
                return new ActivitySplashBinding((LinearLayout) view, llName);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        // Force the light theme for every active delegate
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // An unset "notifications" preference counts as true, so by default the app subscribes to
        // the topic.
        if (((SettingsStore) ((SplashViewModel) viewModel$delegate.getValue()).getSettings()).prefs.getBoolean("notifications", true)) {
            // The subscription is reapplied on every launch, so turning the setting off takes
            // effect through unsubscribeFromTopic on the next start.
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            messaging.subscribeToTopic(TOPIC);
        } else {
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            messaging.unsubscribeFromTopic(TOPIC);
        }
        LinearLayout nameLayout = ((ActivitySplashBinding) getBinding()).llName;
        // Animates from 0 to 1 over 1000 ms with an accelerating curve, starting at once. Each
        // frame goes to a ViewUpdateListener built with llName.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.addUpdateListener(new ViewUpdateListener(nameLayout, 0));
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(1000L);
        animator.setStartDelay(0L);
        animator.start();
        ((SplashViewModel) viewModel$delegate.getValue()).levelsLoaded.observe(this, new DismissAction(3, this)::invoke);
        SplashViewModel viewModel = (SplashViewModel) viewModel$delegate.getValue();
        // The view model itself is passed as the coroutine scope to launch. LoadAssetCoroutine
        // gets the AssetManager and the view model.
        AssetManager assets = getAssets();
        // Asset loading starts after the levelsLoaded observer is attached.
        BuildersKt.launch(viewModel, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadAssetCoroutine(assets, viewModel, null));
    }

    public SplashActivity() {
        // The factory and this activity go to the lazy initializer, which builds the view model on
        // the first getValue.
        ViewModelFactory ownerProducer = new ViewModelFactory(this, 1);
        viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyInitializer(this, ownerProducer, 1));
    }

    @Override
    public final BaseViewModel getViewModel() {
        // Returns the same instance that setupViews uses, creating it if this is the first access.
        return (SplashViewModel) viewModel$delegate.getValue();
    }
}
