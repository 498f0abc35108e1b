package app.game.anim;

import android.animation.Animator;

import com.zenvalor.line.dots.view.level.GameView;

import kotlin.jvm.internal.Intrinsics;

public final class LevelAnimationListener implements Animator.AnimatorListener {
    public final GameView view;
    public final boolean won;
    public final boolean lost;

    public LevelAnimationListener(GameView view, boolean won, boolean lost) {
        this.view = view;
        this.won = won;
        this.lost = lost;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Android also calls this after a cancel, so a cancelled animation still advances hintStep
        // before the next hint is shown.
        this.view.hintStep++;
        // won takes precedence over lost. With neither flag set, the third hint is shown.
        if (this.won) {
            this.view.showFirstHint();
        } else if (this.lost) {
            this.view.showSecondHint();
        } else {
            this.view.showThirdHint();
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
