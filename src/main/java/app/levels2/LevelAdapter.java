/*
 * Creates level rows for a RecyclerView. onCreateViewHolder inflates item_level, looks up its
 * three required child views and builds an ItemLevelBinding from them. It wraps the binding in a
 * LevelViewHolder whose click callback is a kind-0 ClickHandler bound to this adapter, so a
 * clicked LevelInput reaches the LevelsHost passed to the constructor. Filling each row with data
 * is done in LevelViewHolder.bind.
 */
package app.levels2;

import android.view.LayoutInflater;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvalor.line.dots.R;
import com.zenvalor.line.dots.view.LevelView;
import com.zenvalor.line.dots.view.SquareLinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.base.ItemAdapter;

import app.databinding.ItemLevelBinding;


import androidx.viewbinding.ViewBindings;

import ui.levels.LevelsHost;

public final class LevelAdapter extends ItemAdapter {
    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflated = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_level, parent, false);
        // missingId always holds the id currently being looked up, and each lookup runs only if
        // the previous one succeeded, so the error names the first absent view.
        int missingId = R.id.levelView;
        LevelView levelView = (LevelView) ViewBindings.findChildViewById(inflated, R.id.levelView);
        if (levelView != null) {
            // Assumes the inflated layout's top view is a FrameLayout.
            FrameLayout root = (FrameLayout) inflated;
            missingId = R.id.llNoPassed;
            SquareLinearLayout llNoPassed = (SquareLinearLayout) ViewBindings.findChildViewById(inflated, R.id.llNoPassed);
            if (llNoPassed != null) {
                missingId = R.id.llPassed;
                SquareLinearLayout llPassed = (SquareLinearLayout) ViewBindings.findChildViewById(inflated, R.id.llPassed);
                if (llPassed != null) {
                    ItemLevelBinding binding = new ItemLevelBinding(root, levelView, root, llNoPassed, llPassed);
                    return new LevelViewHolder(binding, new ClickHandler(0, this));
                }
            }
        }
        // Reached on any failed lookup; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingName = inflated.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    public LevelAdapter(LevelsHost host) {
        super(host);
    }

    @Override
    public final void onViewAttachedToWindow(ViewHolder viewHolder) {
        LevelViewHolder holder = (LevelViewHolder) viewHolder;
    }
    @Override
    public final void onViewDetachedFromWindow(ViewHolder viewHolder) {
        LevelViewHolder holder = (LevelViewHolder) viewHolder;
    }
}
