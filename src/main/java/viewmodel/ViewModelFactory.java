/*
 * Supplies Koin with the owner used for an activity's view model lookup. It passes the activity
 * for both arguments, so the view models found through it are kept in that activity's own store.
 */
package viewmodel;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import org.koin.androidx.viewmodel.ViewModelOwner;

/**
 * Koin's owner for an activity's view model lookup: the activity's own store (kind 1 the splash,
 * 2 the main screen).
 */
public final class ViewModelFactory extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public final int kind;

    public ViewModelFactory(ComponentActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Builds a new owner on every call and never caches it.
        return ViewModelOwner.Companion.from(activity, activity);
    }
}
