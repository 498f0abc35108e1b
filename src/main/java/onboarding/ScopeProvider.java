/*
 * Zero-argument callback that ViewModelLazy invokes to get the ViewModelOwner for one lookup;
 * invoke only delegates to createScope. In every branch the chosen component, fragment or
 * activity, is passed as both arguments of ViewModelOwner.from, so the same object supplies the
 * view model store and the saved state.
 */
package onboarding;

import androidx.fragment.app.Fragment;

import org.koin.androidx.viewmodel.ViewModelOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the owner used for a ViewModel lookup. Even indexes use the owner's activity, while odd indexes
 * and the default use the owner itself. The index must match the paired ViewModelLazy index.
 */
public final class ScopeProvider extends Lambda implements Function0 {

    /**
     * BoardingFragment passes 0 for MainViewModel and 1 for BoardingViewModel.
     */
    public final int index;

    /**
     * The fragment being served; requireActivity on it throws IllegalStateException if it is not
     * attached when createScope runs.
     */
    public final Fragment owner;

    public ScopeProvider(int index, Fragment owner) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return createScope();
    }

    public final ViewModelOwner createScope() {
        switch (index) {
            case 0:
                // The activity is read on each call, not captured at construction, so building
                // this provider before attachment is allowed.
                return ViewModelOwner.Companion.from(owner.requireActivity(), owner.requireActivity());
            case 1:
                return ViewModelOwner.Companion.from(owner, owner);
            case 2:
                return ViewModelOwner.Companion.from(owner.requireActivity(), owner.requireActivity());
            case 3:
                return ViewModelOwner.Companion.from(owner, owner);
            case 4:
                return ViewModelOwner.Companion.from(owner.requireActivity(), owner.requireActivity());
            case 5:
                return ViewModelOwner.Companion.from(owner, owner);
            case 6:
                return ViewModelOwner.Companion.from(owner.requireActivity(), owner.requireActivity());
            case 7:
                return ViewModelOwner.Companion.from(owner, owner);
            case 8:
                return ViewModelOwner.Companion.from(owner.requireActivity(), owner.requireActivity());
            case 9:
                return ViewModelOwner.Companion.from(owner, owner);
            case 10:
                return ViewModelOwner.Companion.from(owner.requireActivity(), owner.requireActivity());
            case 11:
                return ViewModelOwner.Companion.from(owner, owner);
            case 12:
                return ViewModelOwner.Companion.from(owner.requireActivity(), owner.requireActivity());
            case 13:
                return ViewModelOwner.Companion.from(owner, owner);
            case 14:
                return ViewModelOwner.Companion.from(owner.requireActivity(), owner.requireActivity());
            case 15:
                return ViewModelOwner.Companion.from(owner, owner);
            case 16:
                return ViewModelOwner.Companion.from(owner.requireActivity(), owner.requireActivity());
            // Indexes above 16 and negative ones fall here and use the fragment.
            default:
                return ViewModelOwner.Companion.from(owner, owner);
        }
    }
}
