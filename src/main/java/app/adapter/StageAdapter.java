/*
 * Inflates an item_stage row, looks up its four child views, wraps them in an ItemStageBinding and
 * hands that to a StageViewHolder whose click handler points back at this adapter; filling each
 * row from its StageModel happens in the holder's bind.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zenvalor.line.dots.R;

import app.base.ItemAdapter;
import app.databinding.ItemStageBinding;
import app.levels2.ClickHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The stage list's adapter: one row per StageModel; a tap on a row goes to the host (the kind-0
 * StageListCallbacks) through a kind-2 ClickHandler.
 */
public final class StageAdapter extends ItemAdapter {

    /**
     * host goes straight to ItemAdapter's constructor.
     */
    public StageAdapter(Function1 host) {
        super(host);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself; parent is
        // passed only so the row's layout params are read.
        View inflated = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stage, parent, false);
        // missingId always names the view about to be looked up and advances after each successful
        // lookup, so when a lookup returns null it is the id reported below.
        int missingId = R.id.ivLock;
        ImageView ivLock = (ImageView) ViewBindings.findChildViewById(inflated, R.id.ivLock);
        if (ivLock != null) {
            missingId = R.id.ivSelected;
            ImageView ivSelected = (ImageView) ViewBindings.findChildViewById(inflated, R.id.ivSelected);
            if (ivSelected != null) {
                missingId = R.id.tvCount;
                TextView tvCount = (TextView) ViewBindings.findChildViewById(inflated, R.id.tvCount);
                if (tvCount != null) {
                    missingId = R.id.tvStage;
                    TextView tvStage = (TextView) ViewBindings.findChildViewById(inflated, R.id.tvStage);
                    if (tvStage != null) {
                        ItemStageBinding binding = new ItemStageBinding((LinearLayout) inflated, ivLock, ivSelected, tvCount, tvStage);
                        return new StageViewHolder(binding, new ClickHandler(2, this));
                    }
                }
            }
        }
        // Reached only when a lookup failed; for example, a layout without tvCount throws with the
        // resource name of R.id.tvCount.
        throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(missingId)));
    }
}
