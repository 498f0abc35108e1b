package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for item_stage.
 */
public final class ItemStageBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvCount;
    public final TextView tvStage;

    public ItemStageBinding(LinearLayout root, TextView tvCount, TextView tvStage) {
        this.root = root;
        this.tvCount = tvCount;
        this.tvStage = tvStage;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
