package onboarding;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import org.koin.androidx.viewmodel.ext.android.FragmentStateVMKt;
import org.koin.androidx.viewmodel.scope.ScopeExtKt;

import app.ui.main.MainViewModel;

import kotlin.jvm.functions.Function0;

import app.game.callbacks.GameViewModel;

import app.reflection.LambdaBase;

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
 */
public final class ViewModelLazy extends LambdaBase implements Function0 {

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
                return FragmentStateVMKt.getStateViewModel(owner, null, Reflection.getOrCreateKotlinClass(MainViewModel.class), ScopeExtKt.emptyState(), scopeProvider, null);
            case 1:
                return FragmentStateVMKt.getStateViewModel(owner, null, Reflection.getOrCreateKotlinClass(BoardingViewModel.class), ScopeExtKt.emptyState(), scopeProvider, null);
            case 2:
                return FragmentStateVMKt.getStateViewModel(owner, null, Reflection.getOrCreateKotlinClass(MainViewModel.class), ScopeExtKt.emptyState(), scopeProvider, null);
            case 3:
                return FragmentStateVMKt.getStateViewModel(owner, null, Reflection.getOrCreateKotlinClass(GameViewModel.class), ScopeExtKt.emptyState(), scopeProvider, null);
            case 4:
                return FragmentStateVMKt.getStateViewModel(owner, null, Reflection.getOrCreateKotlinClass(MainViewModel.class), ScopeExtKt.emptyState(), scopeProvider, null);
            case 5:
                return FragmentStateVMKt.getStateViewModel(owner, null, Reflection.getOrCreateKotlinClass(HomeViewModel.class), ScopeExtKt.emptyState(), scopeProvider, null);
            case 6:
                return FragmentStateVMKt.getStateViewModel(owner, null, Reflection.getOrCreateKotlinClass(MainViewModel.class), ScopeExtKt.emptyState(), scopeProvider, null);
            case 7:
                return FragmentStateVMKt.getStateViewModel(owner, null, Reflection.getOrCreateKotlinClass(LevelListViewModel.class), ScopeExtKt.emptyState(), scopeProvider, null);
            case 8:
                return FragmentStateVMKt.getStateViewModel(owner, null, Reflection.getOrCreateKotlinClass(MainViewModel.class), ScopeExtKt.emptyState(), scopeProvider, null);
            case 10:
                return FragmentStateVMKt.getStateViewModel(owner, null, Reflection.getOrCreateKotlinClass(MainViewModel.class), ScopeExtKt.emptyState(), scopeProvider, null);
            case 11:
                return FragmentStateVMKt.getStateViewModel(owner, null, Reflection.getOrCreateKotlinClass(PurchaseViewModel.class), ScopeExtKt.emptyState(), scopeProvider, null);
            case 12:
                return FragmentStateVMKt.getStateViewModel(owner, null, Reflection.getOrCreateKotlinClass(MainViewModel.class), ScopeExtKt.emptyState(), scopeProvider, null);
            case 13:
                return FragmentStateVMKt.getStateViewModel(owner, null, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), ScopeExtKt.emptyState(), scopeProvider, null);
            case 14:
                return FragmentStateVMKt.getStateViewModel(owner, null, Reflection.getOrCreateKotlinClass(MainViewModel.class), ScopeExtKt.emptyState(), scopeProvider, null);
            case 15:
                return FragmentStateVMKt.getStateViewModel(owner, null, Reflection.getOrCreateKotlinClass(SkinsViewModel.class), ScopeExtKt.emptyState(), scopeProvider, null);
            case 16:
                return FragmentStateVMKt.getStateViewModel(owner, null, Reflection.getOrCreateKotlinClass(MainViewModel.class), ScopeExtKt.emptyState(), scopeProvider, null);
            default:
                return FragmentStateVMKt.getStateViewModel(owner, null, Reflection.getOrCreateKotlinClass(StageViewModel.class), ScopeExtKt.emptyState(), scopeProvider, null);
        }
    }
}
