/*
 * Fills one stage row from a StageModel each time the RecyclerView binds it, and wires the row's
 * tap to the holder's ClickHandler, which receives the bound stage.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.zenvalor.line.dots.R;
import com.zenvalor.line.dots.data.db.StageModel;

import app.base.BaseViewHolder;
import app.databinding.ItemStageBinding;
import app.levels2.ClickHandler;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binds one stage row: "<stage_upper> <id>" and its passed count, the check mark on the selected
 * stage, the lock on a closed one; the closing item (id 9999) reads stage_more.
 */
public final class StageViewHolder extends BaseViewHolder {
    public final ItemStageBinding binding;
    public final ClickHandler listener;

    public StageViewHolder(ItemStageBinding itemStageBinding, ClickHandler listener) {
        super(itemStageBinding.root);
        this.binding = itemStageBinding;
        this.listener = listener;
    }

    @Override
    public final void bind(Object item) {
        StageModel stage = (StageModel) item;
        Intrinsics.checkNotNullParameter(stage, "item");
        Context context = this.itemView.getContext();
        // The closing item has no number or count of its own, so both texts are replaced for it.
        boolean closing = stage.getId() == 9999L;
        // Example: stage id 3 shows the stage_upper string, a space and 3.
        this.binding.tvStage.setText(closing ? context.getString(R.string.stage_more) : context.getString(R.string.stage_upper) + " " + stage.getId());
        this.binding.tvCount.setText(closing ? "" : String.valueOf(stage.getPassedCount()));
        this.binding.ivSelected.setVisibility(stage.isSelected() ? View.VISIBLE : View.GONE);
        this.binding.ivLock.setVisibility(stage.isOpened() ? View.GONE : View.VISIBLE);
        // The listener is set again on every bind, so a recycled row reports the stage it now
        // shows and not an earlier one.
        this.itemView.setOnClickListener(view -> this.listener.invoke(stage));
    }
}
