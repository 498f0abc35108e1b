/*
 * Holds one stage row's four views, which StageAdapter looks up and StageViewHolder fills; root is
 * the inflated LinearLayout, also given to the holder as its item view.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for item_stage.
 */
public final class ItemStageBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivLock;
    public final ImageView ivSelected;
    public final TextView tvCount;
    public final TextView tvStage;

    public ItemStageBinding(LinearLayout root, ImageView ivLock, ImageView ivSelected, TextView tvCount, TextView tvStage) {
        this.root = root;
        this.ivLock = ivLock;
        this.ivSelected = ivSelected;
        this.tvCount = tvCount;
        this.tvStage = tvStage;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
