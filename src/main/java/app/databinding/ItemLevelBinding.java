/*
 * Holds one level cell's views: the LevelView and two SquareLinearLayouts, one named for passed
 * and one for not passed. Because root and flLevel are one object, changing either changes the
 * whole cell.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zenvalor.line.dots.view.LevelView;
import com.zenvalor.line.dots.view.SquareLinearLayout;

/**
 * View binding for item_level; the root FrameLayout is also its flLevel.
 */
public final class ItemLevelBinding implements ViewBinding {
    public final FrameLayout root;
    public final LevelView levelView;
    public final FrameLayout flLevel;
    public final SquareLinearLayout llNoPassed;
    public final SquareLinearLayout llPassed;

    public ItemLevelBinding(FrameLayout root, LevelView levelView, FrameLayout flLevel, SquareLinearLayout llNoPassed, SquareLinearLayout llPassed) {
        this.root = root;
        this.levelView = levelView;
        this.flLevel = flLevel;
        this.llNoPassed = llNoPassed;
        this.llPassed = llPassed;
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
