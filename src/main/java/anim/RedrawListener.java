/*
 * Sends one animator's updates to one of two targets chosen by kind, and casts target to
 * GameFragment or GameView to match.
 */
package anim;

import android.animation.ValueAnimator;

import app.game.callbacks.GameFragment;
import binding.GameBinding;
import com.zenvalor.line.dots.view.level.GameView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 1 moves the game screen's hint progress bar (target GameFragment); any other kind pulses the
 * highlighted dot of a GameView: the radius from the pulse animator, the alpha from its fade
 * animator.
 */
public final class RedrawListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public RedrawListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        switch (this.kind) {
            case 1: {
                // Throws if the fragment's binding is null, so updates must stop before the
                // binding is cleared.
                GameBinding binding = (GameBinding) ((GameFragment) this.target).binding;
                Intrinsics.checkNotNull(binding);
                // The animator has to produce Integer values here; a Float would fail the cast.
                binding.hintProgress.setProgress((Integer) animation.getAnimatedValue());
                return;
            }
            default: {
                GameView view = (GameView) this.target;
                view.highlightRadius = (Float) animation.getAnimatedValue();
                // Alpha comes from a second animator, so the fade animator must run alongside the
                // pulse one; invalidate then redraws with both values.
                view.alpha = (Integer) view.fadeAnimator.getAnimatedValue();
                view.invalidate();
                return;
            }
        }
    }
}
