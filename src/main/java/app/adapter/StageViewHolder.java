package app.adapter;

import androidx.core.content.ContextCompat;

import com.zenvalor.line.dots.R;
import com.zenvalor.line.dots.data.db.StageModel;

import app.base.BaseViewHolder;
import app.databinding.ItemStageBinding;
import app.levels2.ClickHandler;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binds one stage row: "<stage_upper> <id>" (the closing item reads "..."), the passed count, the
 * selected stage filled like a passed mark, a locked stage dimmed.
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
        String number = stage.getId() == 9999L ? "..." : String.valueOf(stage.getId());
        this.binding.tvStage.setText(this.itemView.getContext().getString(R.string.stage_upper) + " " + number);
        this.binding.tvCount.setText(stage.getId() == 9999L ? "" : String.valueOf(stage.getCount()));
        this.binding.root.setBackgroundResource(stage.isSelected() ? R.drawable.ic_rectangle_black : R.drawable.ic_rectangle_stroke);
        int color = ContextCompat.getColor(this.itemView.getContext(), stage.isSelected() ? R.color.colorPrimary : R.color.colorText);
        this.binding.tvStage.setTextColor(color);
        this.binding.tvCount.setTextColor(color);
        this.binding.root.setAlpha(stage.isOpened() ? 1.0F : 0.4F);
        this.itemView.setOnClickListener(view -> this.listener.invoke(stage));
    }
}
