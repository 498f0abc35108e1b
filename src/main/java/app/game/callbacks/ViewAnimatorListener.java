/*
 * Listens to an Animator on behalf of one of two targets chosen by kind. Kind 0 expects a
 * GameFragment and hides its flProgress overlay when the animation ends. Any other kind expects a
 * BoardingView and starts its hintXAnimator and hintYAnimator at that point. The start, repeat and
 * cancel callbacks only check that the animator is non-null. target is cast inside onAnimationEnd,
 * so a kind paired with the wrong target type throws ClassCastException only when the animation
 * ends.
 */
package app.game.callbacks;

import android.animation.Animator;
import kotlin.jvm.internal.Intrinsics;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import binding.GameBinding;
import com.zenvalor.line.dots.view.BoardingView;

public final class ViewAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    /**
     * target is typed as Object so one class can serve both kinds, and its real type must match
     * kind.
     */
    public final Object target;

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                ViewBinding binding = ((GameFragment) this.target).binding;
                Intrinsics.checkNotNull(binding);
                // onAnimationEnd also follows a cancel, so flProgress is hidden however the
                // progress animation stops.
                View view = ((GameBinding) binding).flProgress;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");
                BoardingView boardingView = (BoardingView) this.target;
                // Both axis animators start at the same moment, after this animation has finished,
                // and a null one is skipped.
                ValueAnimator valueAnimator = boardingView.hintXAnimator;
                if (valueAnimator != null) {
                    valueAnimator.start();
                }
                valueAnimator = boardingView.hintYAnimator;
                if (valueAnimator != null) {
                    valueAnimator.start();
                }
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
        }
    }

    /**
     * The argument order is kind first, then target, which is the reverse of DialogAction and
     * GameScreenAction.
     */
    public ViewAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
