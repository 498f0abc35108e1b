/*
 * Finds the view model on each invoke. It picks the class by kind, asks ownerProducer for the
 * owner, and builds a Koin factory tied to the activity's Koin scope. It then asks a
 * ViewModelProvider over the owner's store for that class. The provider returns an instance the
 * store already holds, so repeated calls against the same store give the same object, and only the
 * first call creates one through Koin.
 */
package viewmodel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;
import app.ui.main.MainViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import levels.SplashViewModel;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;

/**
 * Koin's view model lookup for an activity, run when its lazy is first read: kind 1 the splash's
 * SplashViewModel, any other the shared MainViewModel, kept in the store ownerProducer gives.
 */
public final class ViewModelLazyInitializer extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public final Function0 ownerProducer;
    public final int kind;

    public ViewModelLazyInitializer(ComponentActivity activity, Function0 ownerProducer, int kind) {
        super(0);
        this.activity = activity;
        this.ownerProducer = ownerProducer;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Class modelClass = kind == 1 ? SplashViewModel.class : MainViewModel.class;
        // The producer runs here and is also passed to the factory below, so the factory resolves
        // against the same owner.
        ViewModelOwner viewModelOwner = (ViewModelOwner) ownerProducer.invoke();
        ViewModelProvider.Factory factory = GetViewModelFactoryKt.getViewModelFactory(ownerProducer, Reflection.getOrCreateKotlinClass(modelClass), null, null, null, AndroidKoinScopeExtKt.getKoinScope(activity));
        // Looks the instance up by class in the store, creating it through the factory only when
        // that class is absent.
        return (ViewModel) new ViewModelProvider(viewModelOwner.getStoreOwner().getViewModelStore(), factory).get(modelClass);
    }
}
