package app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.s_2;

import o8.f_2;

/**
 * x stores the binding before its view is returned, v checks the host type, and G hands off to
 * setupViews.
 */
public abstract class BaseFragment<VM extends BaseViewModel, VB extends q1.a_2> extends s_2 {
    public q1.a_2 _binding;

    public abstract q1.a_2 createBinding();

    @Override // androidx.fragment.app.s_2
    public final View x(LayoutInflater inflater, ViewGroup viewGroup) {
        f_2.k(inflater, "inflater");
        this._binding = createBinding();
        q1.a_2 binding = this._binding;
        f_2.h(binding);
        return binding.a();
    }

    @Override // androidx.fragment.app.s_2
    public final void v(Context context) {
        f_2.k(context, "context");
        super.v(context);
        // Attaching fails unless the context implements FragmentInteractor. The cast result is
        // discarded; only the type check matters.
        try {
            FragmentInteractor fragmentInteractor = (FragmentInteractor) context;
        } catch (ClassCastException e) {
            // The rethrown exception names the context so the failing host can be identified.
            throw new ClassCastException(context + " must implement FragmentInteractor");
        }
    }

    public abstract void setupViews();

    @Override // androidx.fragment.app.s_2
    public final void G(View view) {
        f_2.k(view, "view");
        setupViews();
    }
}
