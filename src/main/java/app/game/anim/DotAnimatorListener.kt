/*
 * Moves the game view's hint on each frame of the dot animation, then redraws.
 */
package app.game.anim

import android.animation.ValueAnimator

import com.zenvalor.line.dots.view.level.GameView

import model.PathNode

class DotAnimatorListener(
    val gameView: GameView,
    val from: PathNode,
    val to: PathNode
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        gameView.apply {
            hintY = animation.animatedValue as Float
            // hintX follows hintAnimatorX only when the two nodes differ in x; for a purely
            // vertical move it keeps its current value.
            if (from.x != to.x) hintX = hintAnimatorX?.animatedValue as Float
            invalidate()
        }
    }
}
