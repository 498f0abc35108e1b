/*
 * Copies one float from an animator onto a view's alpha and both scale axes, so the fade and the
 * growth stay in step.
 */
package animation;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Applies an animator's value to a view; kind 0 (the splash name) fades and grows it in as the
 * value runs from 0 to 1.
 */
public final class ViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final int kind;

    public ViewUpdateListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must give Float values. Example: at 0.5 the view is half transparent and
        // half size; at 1 it is fully shown at normal size.
        float value = (Float) animator.getAnimatedValue();
        switch (kind) {
            default:
                view.setAlpha(value);
                view.setScaleX(value);
                view.setScaleY(value);
                break;
        }
    }
}
