/*
 * Finishes a hint on a GameView: hides it, records which of three hints has been shown, requests a
 * redraw and marks no hint in progress.
 */
package app.game.anim;

import com.zenvalor.line.dots.view.level.GameView;

public final class ResetRunnable implements Runnable {
    /**
     * The hints are not in numeric order: kind 1 sets firstHintShown, kind 0 sets secondHintShown,
     * anything else thirdHintShown.
     */
    public final int kind;
    public final GameView view;

    public ResetRunnable(GameView gameView, int kind) {
        this.kind = kind;
        this.view = gameView;
    }

    @Override
    public final void run() {
        // Kind 1 marks the first hint done, kind 0 the second and any other value the third. Each kind
        // clears both flags and resets hintStep to 0.
        int i = this.kind;
        GameView gameView = this.view;
        switch (i) {
            case 0:
                gameView.hintVisible = false;
                gameView.secondHintShown = true;
                // postInvalidate only queues a redraw rather than drawing now, and may be called
                // off the UI thread.
                gameView.postInvalidate();
                gameView.hintStep = 0;
                gameView.hintInProgress = false;
                return;
            case 1:
                gameView.hintVisible = false;
                gameView.firstHintShown = true;
                gameView.postInvalidate();
                gameView.hintStep = 0;
                gameView.hintInProgress = false;
                return;
            default:
                gameView.hintVisible = false;
                gameView.thirdHintShown = true;
                gameView.postInvalidate();
                gameView.hintStep = 0;
                gameView.hintInProgress = false;
                return;
        }
    }
}
