package onboarding;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;

import app.ui.main.MainViewModel;

import kotlin.jvm.functions.Function0;

import app.game.callbacks.GameViewModel;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import app.settings.SettingsViewModel;

import app.skins.SkinsViewModel;

import app.stages.StageViewModel;

import app.home.HomeViewModel;

import app.purchase.PurchaseViewModel;

import ui.levels.LevelListViewModel;

/**
 * Picks a ViewModel class by index. Every even index up to 16 resolves MainViewModel. Each odd
 * index resolves a screen-specific ViewModel, and anything above 16 resolves StageViewModel.
 * Index 9 has no view model of its own (no Koin definition) and falls to the default too.
 */
public final class ViewModelLazy extends Lambda implements Function0 {

    public final Function0 scopeProvider;

    public final Fragment owner;

    public final int index;

    /**
     * The ScopeProvider should carry the same index. BoardingFragment pairs 0 with 0 and 1 with 1,
     * so MainViewModel comes from the activity's scope.
     */
    public ViewModelLazy(Fragment fragment, ScopeProvider viewModelScopeProvider, int index) {
        super(0);
        this.index = index;
        this.owner = fragment;
        this.scopeProvider = viewModelScopeProvider;
    }

    @Override
    public final Object invoke() {
        return resolveViewModel();
    }

    /**
     * Runs only when the wrapping Lazy is first read, never while the fragment is being
     * constructed.
     */
    public final ViewModel resolveViewModel() {
        switch (index) {
            case 0:
                return getViewModel(MainViewModel.class);
            case 1:
                return getViewModel(BoardingViewModel.class);
            case 2:
                return getViewModel(MainViewModel.class);
            case 3:
                return getViewModel(GameViewModel.class);
            case 4:
                return getViewModel(MainViewModel.class);
            case 5:
                return getViewModel(HomeViewModel.class);
            case 6:
                return getViewModel(MainViewModel.class);
            case 7:
                return getViewModel(LevelListViewModel.class);
            case 8:
                return getViewModel(MainViewModel.class);
            case 10:
                return getViewModel(MainViewModel.class);
            case 11:
                return getViewModel(PurchaseViewModel.class);
            case 12:
                return getViewModel(MainViewModel.class);
            case 13:
                return getViewModel(SettingsViewModel.class);
            case 14:
                return getViewModel(MainViewModel.class);
            case 15:
                return getViewModel(SkinsViewModel.class);
            case 16:
                return getViewModel(MainViewModel.class);
            default:
                return getViewModel(StageViewModel.class);
        }
    }

    /**
     * Koin's view model lookup: the instance lives in the store of the owner scopeProvider gives
     * (the fragment's own, or its activity's for a shared one) and comes from the Koin definition.
     */
    public final ViewModel getViewModel(Class modelClass) {
        ViewModelOwner viewModelOwner = (ViewModelOwner) scopeProvider.invoke();
        ViewModelProvider.Factory factory = GetViewModelFactoryKt.getViewModelFactory(scopeProvider, Reflection.getOrCreateKotlinClass(modelClass), null, null, null, AndroidKoinScopeExtKt.getKoinScope(owner));
        return new ViewModelProvider(viewModelOwner.getStoreOwner().getViewModelStore(), factory).get(modelClass);
    }
}
