/*
 * Scales a view evenly on both axes from an animator's float value, read as a percent offset from
 * normal size.
 */
package anim;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Pulses a home button: the animated value (0 to 30, or 0 to -30 for the sound button) is the
 * percentage added to the view's scale. Kinds 1 to 4 are play, rating, settings and sound.
 */
public final class PulseListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final int kind;

    public PulseListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Example: a value of 30 gives 1.0 + 0.30 = 1.3; the sound button's -30 gives 0.7, so that
        // button shrinks instead.
        float scale = 1.0f + ((Float) animator.getAnimatedValue()) / 100.0f;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
