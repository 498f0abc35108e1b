/*
 * Holds fifteen view references for the game screen and exposes rootView as the binding's root,
 * the view the fragment shows. Game code reaches its board, hint, progress and button views
 * through these fields: for example, levelView for the completion flag, and lavConfeti and ivNext
 * for the end-of-level swap.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zenvalor.line.dots.view.level.GameView;

/**
 * The views of fragment_game, one field per view id, in the order GameFragment.createBinding
 * looks them up.
 */
public final class GameBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout flGame;
    public final FrameLayout flHint;
    public final LinearLayout flProgress;
    public final ProgressBar hintProgress;
    public final ImageView ivAd;
    public final ImageView ivBack;
    public final ImageView ivBulb;
    public final ImageView ivInfinite;
    public final FrameLayout ivNext;
    public final ImageView ivRestart;
    public final LottieAnimationView lavConfeti;
    public final GameView levelView;
    public final TextView tvCurrentLevel;
    public final TextView tvHintNumber;

    /**
     * Only stores the references; it checks none of them for null and inflates nothing.
     */
    public GameBinding(FrameLayout rootView, FrameLayout flGame, FrameLayout flHint, LinearLayout flProgress,
                       ProgressBar hintProgress, ImageView ivAd, ImageView ivBack, ImageView ivBulb,
                       ImageView ivInfinite, FrameLayout ivNext, ImageView ivRestart,
                       LottieAnimationView lavConfeti, GameView levelView, TextView tvCurrentLevel,
                       TextView tvHintNumber) {
        this.rootView = rootView;
        this.flGame = flGame;
        this.flHint = flHint;
        this.flProgress = flProgress;
        this.hintProgress = hintProgress;
        this.ivAd = ivAd;
        this.ivBack = ivBack;
        this.ivBulb = ivBulb;
        this.ivInfinite = ivInfinite;
        this.ivNext = ivNext;
        this.ivRestart = ivRestart;
        this.lavConfeti = lavConfeti;
        this.levelView = levelView;
        this.tvCurrentLevel = tvCurrentLevel;
        this.tvHintNumber = tvHintNumber;
    }

    /**
     * Satisfies ViewBinding with the root layout passed to the constructor.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
