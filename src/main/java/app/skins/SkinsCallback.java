package app.skins;

import androidx.lifecycle.j0_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.viewmodel.SavedStateViewModelFactory;
import app.functions.Callback;
import app.reflection.LambdaBase;
import app.ui.main.MainViewModel;
import app.params.ViewModelArgs;
import app.purchases.PurchaseStore;
import app.skinlist.SkinItem;
import app.state.ViewModelState;
import app.storage.StoreUtils;

import java.util.List;

/**
 * Kind 0 expects a SkinsFragment and a SkinItem. Kind 1 expects a SavedStateViewModelFactory and a
 * j0_2 state. Any other kind expects a PurchaseStore and a List.
 */
public final class SkinsCallback extends LambdaBase implements Callback {
    public final int kind;
    public final Object target;
    public final Object value;

    public SkinsCallback(Object target, int kind, Object value) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                SkinsFragment fragment = (SkinsFragment) this.target;
                int i2 = SkinsFragment.REQUEST_CODE;
                ((MainViewModel) fragment.sharedViewModel.getValue()).stateEvent12.f(((SkinItem) this.value).type);
                return;
            default:
                PurchaseStore store = (PurchaseStore) this.target;
                List details = (List) this.value;
                StoreUtils.addAll(store.prefs, details);
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                run();
                return unit;
            // Unlike the other kinds, this never calls run() and returns a ViewModelState instead
            // of Unit.
            case 1:
                Callback provider = (Callback) ((SavedStateViewModelFactory)this.target).viewModelDependencies.provider;
                ViewModelArgs args;
                // fall back to empty arguments when no provider is set or it yields none
                if (provider == null || (args = (ViewModelArgs) provider.invoke()) == null) {
                    args = new ViewModelArgs();
                }
                j0_2 state = (j0_2) this.value;
                Intrinsics.checkNotNullParameter(state, "state");
                return new ViewModelState(state, args.defaults);
            default:
                run();
                return unit;
        }
    }
}
