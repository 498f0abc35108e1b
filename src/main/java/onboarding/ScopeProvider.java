package onboarding;

import androidx.fragment.app.s_2;

import app.di.ViewModelOwner;

import app.dynamite.DynamiteModuleFactory;

import kotlin.jvm.functions.Function0;

import app.reflection.LambdaBase;

/**
 * Supplies the owner used for a ViewModel lookup. Even indexes use owner.K(), while odd indexes
 * and the default use the owner itself. The index must match the paired ViewModelLazy index.
 */
public final class ScopeProvider extends LambdaBase implements Function0 {

    public final int index;

    public final s_2 owner;

    public ScopeProvider(int index, s_2 owner) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return createScope();
    }

    public final ViewModelOwner createScope() {
        // Indexes above 16 fall to default, which behaves like the odd cases.
        switch (index) {
            case 0:
                return DynamiteModuleFactory.createViewModelProvider(owner.K(), owner.K());
            case 1:
                return DynamiteModuleFactory.createViewModelProvider(owner, owner);
            case 2:
                return DynamiteModuleFactory.createViewModelProvider(owner.K(), owner.K());
            case 3:
                return DynamiteModuleFactory.createViewModelProvider(owner, owner);
            case 4:
                return DynamiteModuleFactory.createViewModelProvider(owner.K(), owner.K());
            case 5:
                return DynamiteModuleFactory.createViewModelProvider(owner, owner);
            case 6:
                return DynamiteModuleFactory.createViewModelProvider(owner.K(), owner.K());
            case 7:
                return DynamiteModuleFactory.createViewModelProvider(owner, owner);
            case 8:
                return DynamiteModuleFactory.createViewModelProvider(owner.K(), owner.K());
            case 9:
                return DynamiteModuleFactory.createViewModelProvider(owner, owner);
            case 10:
                return DynamiteModuleFactory.createViewModelProvider(owner.K(), owner.K());
            case 11:
                return DynamiteModuleFactory.createViewModelProvider(owner, owner);
            case 12:
                return DynamiteModuleFactory.createViewModelProvider(owner.K(), owner.K());
            case 13:
                return DynamiteModuleFactory.createViewModelProvider(owner, owner);
            case 14:
                return DynamiteModuleFactory.createViewModelProvider(owner.K(), owner.K());
            case 15:
                return DynamiteModuleFactory.createViewModelProvider(owner, owner);
            case 16:
                return DynamiteModuleFactory.createViewModelProvider(owner.K(), owner.K());
            default:
                return DynamiteModuleFactory.createViewModelProvider(owner, owner);
        }
    }
}
