/*
 * Binds one LevelInput to a level row. A passed level shows llPassed, hides llNoPassed and draws a
 * preview: its hints and dots are parsed into a Level, assigned to the LevelView, and then
 * redrawn. An unpassed level shows only llNoPassed. In both cases the row's click listener is
 * replaced with one that calls the listener with the bound item, so a recycled row reports the
 * item it currently shows.
 */
package app.levels2;

import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.widget.FrameLayout;

import com.zenvalor.line.dots.data.db.LevelInput;
import com.zenvalor.line.dots.view.LevelView;
import com.zenvalor.line.dots.view.SquareLinearLayout;

import app.base.BaseViewHolder;

import app.dynamite.LevelMapper;

import app.listeners.ClickListener;

import app.databinding.ItemLevelBinding;

import model.Level;



public final class LevelViewHolder extends BaseViewHolder {
    public final ItemLevelBinding binding;
    public final Function1 listener;

    @Override
    public final void bind(Object item) {
        LevelInput levelInput = (LevelInput) item;
        Intrinsics.checkNotNullParameter(levelInput, "item");
        if (levelInput.isPassed()) {
            SquareLinearLayout llPassed = this.binding.llPassed;
            Intrinsics.checkNotNullExpressionValue(llPassed, "binding.llPassed");
            llPassed.setVisibility(View.VISIBLE);
            SquareLinearLayout llNoPassed = this.binding.llNoPassed;
            Intrinsics.checkNotNullExpressionValue(llNoPassed, "binding.llNoPassed");
            llNoPassed.setVisibility(View.GONE);
            LevelView levelView = this.binding.levelView;
            levelView.getClass();
            levelInput.getId();
            // parseLinks takes both hints and dots while parseDots takes only dots; the new Level
            // replaces whatever was drawn for an earlier item.
            levelView.level = new Level(LevelMapper.parseLinks(levelInput.getHints(), levelInput.getDots()), LevelMapper.parseDots(levelInput.getDots()), levelInput.getHint());
            // Needed because assigning the field directly runs no code, so nothing else triggers a
            // redraw.
            levelView.invalidate();
        } else {
            SquareLinearLayout llPassed2 = this.binding.llPassed;
            Intrinsics.checkNotNullExpressionValue(llPassed2, "binding.llPassed");
            llPassed2.setVisibility(View.GONE);
            SquareLinearLayout llNoPassed2 = this.binding.llNoPassed;
            Intrinsics.checkNotNullExpressionValue(llNoPassed2, "binding.llNoPassed");
            llNoPassed2.setVisibility(View.VISIBLE);
        }
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");

        // A new listener is set on every bind and captures this bind's item.
        view.setOnClickListener(new ClickListener(clicked -> this.listener.invoke(levelInput)));
    }

    public LevelViewHolder(ItemLevelBinding itemLevelBinding, ClickHandler listener) {
        // rootOf is used because no statement may come before the super call.
        super(rootOf(itemLevelBinding));
        this.binding = itemLevelBinding;
        this.listener = listener;
    }

    // Checks the binding's root before it is handed to the base constructor.
    private static FrameLayout rootOf(ItemLevelBinding itemLevelBinding) {
        FrameLayout root = itemLevelBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
