/*
 * Animator listener that, when its animation ends, advances a GameView's hint step and shows one
 * of three hints chosen by two flags fixed at construction.
 */
package app.game.anim;

import android.animation.Animator;

import com.zenvalor.line.dots.view.level.GameView;

import kotlin.jvm.internal.Intrinsics;

public final class LevelAnimationListener implements Animator.AnimatorListener {
    public final GameView view;
    /**
     * Fixed per listener; for example firstHint false and secondHint true leads to showSecondHint.
     */
    public final boolean firstHint;
    public final boolean secondHint;

    public LevelAnimationListener(GameView view, boolean firstHint, boolean secondHint) {
        this.view = view;
        this.firstHint = firstHint;
        this.secondHint = secondHint;
    }

    /**
     * Only checks its argument; Android also calls onAnimationEnd after a cancel, so a cancelled
     * animation still advances the hint.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Incremented before the show call, so the show method sees the advanced step;
        // ResetRunnable later puts it back to 0.
        this.view.hintStep++;
        // The first hint takes precedence over the second. With neither flag set, the third hint is shown.
        if (this.firstHint) {
            this.view.showFirstHint();
        } else if (this.secondHint) {
            this.view.showSecondHint();
        } else {
            this.view.showThirdHint();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
