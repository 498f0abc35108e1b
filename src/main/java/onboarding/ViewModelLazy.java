package onboarding;

import androidx.fragment.app.s_2;
import androidx.lifecycle.p0_2;

import com.google.android.gms.internal.play_billing.k0_2;

import app.ui.main.MainViewModel;

import kotlin.jvm.functions.Function0;

import app.game.callbacks.GameViewModel;

import app.reflection.LambdaBase;

import app.reflection.Reflection;

import app.settings.SettingsViewModel;

import app.skins.SkinsViewModel;

import app.stages.StageViewModel;

import app.home.HomeViewModel;

import app.menu.MenuViewModel;

import app.purchase.PurchaseViewModel;

import ui.levels.LevelListViewModel;

/**
 * Picks a ViewModel class by index. Every even index up to 16 resolves MainViewModel. Each odd
 * index resolves a screen-specific ViewModel, and anything above 16 resolves StageViewModel.
 */
public final class ViewModelLazy extends LambdaBase implements Function0 {

    public final Function0 scopeProvider;

    public final s_2 owner;

    public final int index;

    /**
     * The ScopeProvider should carry the same index. BoardingFragment pairs 0 with 0 and 1 with 1,
     * so MainViewModel comes from the owner.K() scope.
     */
    public ViewModelLazy(s_2 fragment, ScopeProvider viewModelScopeProvider, int index) {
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
    public final p0_2 resolveViewModel() {
        switch (index) {
            case 0:
                return k0_2.w(owner, scopeProvider, Reflection.a(MainViewModel.class));
            case 1:
                return k0_2.w(owner, scopeProvider, Reflection.a(BoardingViewModel.class));
            case 2:
                return k0_2.w(owner, scopeProvider, Reflection.a(MainViewModel.class));
            case 3:
                return k0_2.w(owner, scopeProvider, Reflection.a(GameViewModel.class));
            case 4:
                return k0_2.w(owner, scopeProvider, Reflection.a(MainViewModel.class));
            case 5:
                return k0_2.w(owner, scopeProvider, Reflection.a(HomeViewModel.class));
            case 6:
                return k0_2.w(owner, scopeProvider, Reflection.a(MainViewModel.class));
            case 7:
                return k0_2.w(owner, scopeProvider, Reflection.a(LevelListViewModel.class));
            case 8:
                return k0_2.w(owner, scopeProvider, Reflection.a(MainViewModel.class));
            case 9:
                return k0_2.w(owner, scopeProvider, Reflection.a(MenuViewModel.class));
            case 10:
                return k0_2.w(owner, scopeProvider, Reflection.a(MainViewModel.class));
            case 11:
                return k0_2.w(owner, scopeProvider, Reflection.a(PurchaseViewModel.class));
            case 12:
                return k0_2.w(owner, scopeProvider, Reflection.a(MainViewModel.class));
            case 13:
                return k0_2.w(owner, scopeProvider, Reflection.a(SettingsViewModel.class));
            case 14:
                return k0_2.w(owner, scopeProvider, Reflection.a(MainViewModel.class));
            case 15:
                return k0_2.w(owner, scopeProvider, Reflection.a(SkinsViewModel.class));
            case 16:
                return k0_2.w(owner, scopeProvider, Reflection.a(MainViewModel.class));
            default:
                return k0_2.w(owner, scopeProvider, Reflection.a(StageViewModel.class));
        }
    }
}
