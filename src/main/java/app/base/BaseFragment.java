/*
 * Base for fragments that inflate through a subclass-supplied ViewBinding and need their host to
 * implement FragmentInteractor. Android calls onAttach, then onCreateView, then onViewCreated, so
 * setupViews always runs after createBinding has filled binding. The three lifecycle methods are
 * final, so subclasses shape behaviour only through the two abstract hooks.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * onCreateView stores the binding before its view is returned, onAttach checks the host type, and
 * onViewCreated hands off to setupViews.
 */
public abstract class BaseFragment<VM extends BaseViewModel, VB extends ViewBinding> extends Fragment {
    public ViewBinding binding;

    /**
     * Called once per onCreateView; a null result makes checkNotNull throw before any root view is
     * returned.
     */
    public abstract ViewBinding createBinding();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = createBinding();
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding.getRoot();
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        try {
            // The cast result is discarded; only the ClassCastException matters, rethrown with a
            // message naming the host.
            FragmentInteractor fragmentInteractor = (FragmentInteractor) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement FragmentInteractor");
        }
    }

    /**
     * Runs after binding is set, so implementations can reach the inflated views through it.
     */
    public abstract void setupViews();

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        setupViews();
    }
}
