/*
 * Keeps the stage list screen's RecyclerView and TextView with its root layout; getRoot returns
 * the LinearLayout type so callers need no cast.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for fragment_stage_list.
 */
public final class FragmentStageListBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView rvStages;
    public final TextView tvStages;

    public FragmentStageListBinding(LinearLayout root, RecyclerView rvStages, TextView tvStages) {
        this.root = root;
        this.rvStages = rvStages;
        this.tvStages = tvStages;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
