package com.zenvalor.line.dots.ui.activity.splash;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.b_2;

import animation.ViewUpdateListener;

import appcompat.AppCompatDelegate;
import appcompat.AppCompatDelegateImpl;

import app.base.BaseActivity;
import app.base.BaseViewModel;

import callbacks.DismissAction;

import com.google.android.gms.internal.play_billing.k0_2;
import com.google.android.gms.internal.play_billing.x2_2;
import com.google.firebase.messaging.FirebaseMessaging;

import databinding.ActivitySplashBinding;

import java.lang.ref.WeakReference;

import kotlin.LazyThreadSafetyMode;

import lazy.Lazy;

import app.levels.LoadAssetCoroutine;
import levels.SplashViewModel;

import messaging.TopicAction;

import preferences.SettingsStore;

import viewbinding.ViewBinding;

import viewmodel.ViewModelFactory;
import viewmodel.ViewModelLazyInitializer;

import views.ViewUtils;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    public Handler handler;
    public final Lazy viewModel$delegate;
    public final b_2 helper;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(com.zenvalor.line.dots.R.layout.activity_splash, null, false);
        int id = com.zenvalor.line.dots.R.id.ivSplash;
        if ((ImageView) ViewUtils.findChildViewById(view, com.zenvalor.line.dots.R.id.ivSplash) != null) {
            id = com.zenvalor.line.dots.R.id.llName;
            LinearLayout layout = (LinearLayout) ViewUtils.findChildViewById(view, com.zenvalor.line.dots.R.id.llName);
            if (layout != null) {
                return new ActivitySplashBinding((LinearLayout) view, layout);
            }
        }
        // id holds the last view checked, so the message names ivSplash if it is missing,
        // otherwise llName.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        // Force the light theme for every active delegate
        if (AppCompatDelegate.sDefaultNightMode != 1) {
            // Mode 1 is the AppCompat light mode. Delegates are only walked when the mode changes,
            // and cleared references are skipped under the lock.
            AppCompatDelegate.sDefaultNightMode = 1;
            synchronized (AppCompatDelegate.sActivityDelegatesLock) {
                for (WeakReference reference : (Iterable<WeakReference>) AppCompatDelegate.sActivityDelegates) {
                    AppCompatDelegate delegate = (AppCompatDelegate) reference.get();
                    if (delegate != null) {
                        ((AppCompatDelegateImpl) delegate).applyDayNight(true, true);
                    }
                }
            }
        }
        // An unset "notifications" preference counts as true, so by default the action is built
        // with 1.
        if (((SettingsStore) ((SplashViewModel) viewModel$delegate.getValue()).getSettings()).preferences.getBoolean("notifications", true)) {
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            TopicAction action = new TopicAction(1);
            messaging.g.k(action);
        } else {
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            TopicAction action = new TopicAction(0);
            messaging.g.k(action);
        }
        LinearLayout nameLayout = ((ActivitySplashBinding) getBinding()).llName;
        // The name layout gets an accelerating 0 to 1 animation over one second.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.addUpdateListener(new ViewUpdateListener(nameLayout, 0));
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(1000L);
        animator.setStartDelay(0L);
        animator.start();
        x2_2.v(((SplashViewModel) viewModel$delegate.getValue()).state, this, new DismissAction(3, this));
        SplashViewModel viewModel = (SplashViewModel) viewModel$delegate.getValue();
        AssetManager assets = getAssets();
        // Asset loading starts after the state observer is attached.
        k0_2.B(viewModel, new LoadAssetCoroutine(assets, viewModel, null));
    }

    public SplashActivity() {
        ViewModelFactory ownerProducer = new ViewModelFactory(this, 1);
        // NONE means the view model is created unsynchronized on first getValue, so it must only
        // be read on one thread.
        viewModel$delegate = x2_2.t(LazyThreadSafetyMode.NONE, new ViewModelLazyInitializer(this, ownerProducer, 1));
        helper = new b_2(17, this);
    }

    @Override
    public final BaseViewModel getViewModel() {
        return (SplashViewModel) viewModel$delegate.getValue();
    }
}
