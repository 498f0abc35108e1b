/*
 * Holds references to the level list screen's views: back arrow, title row, progress bar, the
 * progress views and the RecyclerView of levels. It looks nothing up itself: the constructor only
 * stores what its caller passes, with no null checks, so each argument must already be the
 * matching view from fragment_level_list.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for fragment_level_list.
 */
public final class FragmentLevelListBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivBack;
    /**
     * The ninth and tenth progress entries are FrameLayouts rather than TextViews, each with a top
     * and a bottom TextView named after it further down.
     */
    public final FrameLayout ivProgress10;
    public final FrameLayout ivProgress9;
    public final LinearLayout llTitle;
    public final ProgressBar pbProgress;
    /**
     * No adapter or layout manager is set here; a RecyclerView shows no rows until the owning
     * screen supplies both.
     */
    public final RecyclerView rvLevels;
    public final TextView tvProgress1;
    public final TextView tvProgress2;
    public final TextView tvProgress3;
    public final TextView tvProgress4;
    public final TextView tvProgress5;
    public final TextView tvProgress6;
    public final TextView tvProgress7;
    public final TextView tvProgress8;
    public final TextView tvProgressBottom10;
    public final TextView tvProgressBottom9;
    public final TextView tvProgressTop10;
    public final TextView tvProgressTop9;
    public final TextView tvTitle;

    /**
     * Arguments follow the field order, and twelve of them are TextViews, so swapping two
     * same-typed arguments still compiles but binds the wrong view.
     */
    public FragmentLevelListBinding(LinearLayout root, ImageView ivBack, FrameLayout ivProgress10, FrameLayout ivProgress9, LinearLayout llTitle, ProgressBar pbProgress, RecyclerView rvLevels, TextView tvProgress1, TextView tvProgress2, TextView tvProgress3, TextView tvProgress4, TextView tvProgress5, TextView tvProgress6, TextView tvProgress7, TextView tvProgress8, TextView tvProgressBottom10, TextView tvProgressBottom9, TextView tvProgressTop10, TextView tvProgressTop9, TextView tvTitle) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivProgress10 = ivProgress10;
        this.ivProgress9 = ivProgress9;
        this.llTitle = llTitle;
        this.pbProgress = pbProgress;
        this.rvLevels = rvLevels;
        this.tvProgress1 = tvProgress1;
        this.tvProgress2 = tvProgress2;
        this.tvProgress3 = tvProgress3;
        this.tvProgress4 = tvProgress4;
        this.tvProgress5 = tvProgress5;
        this.tvProgress6 = tvProgress6;
        this.tvProgress7 = tvProgress7;
        this.tvProgress8 = tvProgress8;
        this.tvProgressBottom10 = tvProgressBottom10;
        this.tvProgressBottom9 = tvProgressBottom9;
        this.tvProgressTop10 = tvProgressTop10;
        this.tvProgressTop9 = tvProgressTop9;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the LinearLayout given as root, the view a fragment hands back as its content.
        return this.root;
    }
}
