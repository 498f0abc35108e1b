/*
 * Updates the boarding view on each animation frame and redraws it: type 0 sets the pulse radius
 * from this animator and the fade alpha from the view's fadeAnimator, and any other type shows the
 * hint and moves it using this animator for y and hintXAnimator for x.
 */
package app.boarding

import android.animation.ValueAnimator

import com.zenvalor.line.dots.view.BoardingView

class BoardingAnimatorListener(val view: BoardingView, val animationType: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (animationType) {
            0 -> {
                view.apply {
                    pulseRadius = animation.animatedValue as Float
                    fadeAlpha = fadeAnimator.animatedValue as Int
                    invalidate()
                }
            }
            else -> {
                view.apply {
                    showHint = true
                    hintY = animation.animatedValue as Float
                    hintX = hintXAnimator?.animatedValue as Float
                    invalidate()
                }
            }
        }
    }
}
