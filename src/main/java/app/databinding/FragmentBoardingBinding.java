/*
 * Holds the boarding screen's views so the fragment reads them as fields instead of looking them
 * up again.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zenvalor.line.dots.view.BoardingView;

/**
 * View binding for fragment_boarding; BoardingFragment.createBinding looks the views up and builds it.
 */
public final class FragmentBoardingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final BoardingView boardingView;
    public final FrameLayout flSkip;

    public FragmentBoardingBinding(LinearLayout rootView, BoardingView boardingView, FrameLayout flSkip) {
        this.rootView = rootView;
        this.boardingView = boardingView;
        this.flSkip = flSkip;
    }

    @Override
    public View getRoot() {
        // Returns the stored root as a plain View, which is all ViewBinding asks for.
        return rootView;
    }
}
