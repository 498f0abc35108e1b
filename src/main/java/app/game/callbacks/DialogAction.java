/*
 * Runs one game-screen action, chosen by kind, against the GameFragment given at construction.
 * invoke() delegates to runAction() and returns Unit, so an instance can be used wherever a
 * no-argument Kotlin function is expected, such as dialog buttons or ActionRunnable. Depending on
 * kind, it posts to the main view model, writes settings, plays a sound, animates a progress
 * overlay, clicks ivNext, opens the rating page or presses back. Any kind outside 0 to 6 presses
 * back.
 */
package app.game.callbacks;

import android.animation.ValueAnimator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.animation.LinearInterpolator;

import anim.RedrawListener;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;
import app.listeners.ClickListener;
import binding.GameBinding;
import preferences.SettingsStore;
import common.RatingPage;

/**
 * kind selects the runAction() branch, and the constructor passes arity 0 to Lambda to match
 * Function0.
 */
public final class DialogAction extends Lambda implements Function0 {
    public final int kind;
    public final GameFragment fragment;

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        runAction();
        return unitValue;
    }

    public final void runAction() {
        int kind = this.kind;
        int added = 0;
        GameFragment gameFragment = this.fragment;
        View view;
        ViewBinding binding;
        switch (kind) {
            case 0: {
                // Kind 0 only posts TRUE on confirmEvent and changes no other state.
                gameFragment.getMainViewModel().confirmEvent.post(Boolean.TRUE);
                return;
            }
            // Kind 1 writes full_dismiss before posting FALSE; GameScreenAction kind 3 reads
            // full_dismiss and last_time_from_dismiss to decide whether the hint offer dialog
            // appears again.
            case 1:
                ((SettingsStore) gameFragment.getGameViewModel().getPreferences()).putBoolean("full_dismiss", true);
                gameFragment.getMainViewModel().watchHintAdEvent.post(Boolean.FALSE);
                return;
            case 2:
                gameFragment.getGameViewModel().getMusicPlayer().playSound();
                return;
            case 3: {
                binding = gameFragment.binding;
                Intrinsics.checkNotNull(binding);
                // Kind 3 does nothing when the binding has no flProgress view.
                if (((GameBinding) binding).flProgress != null) {
                    binding = gameFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    view = ((GameBinding) binding).flProgress;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.flProgress");
                    view.setVisibility(View.VISIBLE);
                    // The animator counts from 0 to 1000 over 6000 ms at constant speed, so each
                    // unit takes 6 ms. RedrawListener kind 1 gets every update, and
                    // ViewAnimatorListener kind 0 hides flProgress when the animation ends.
                    ValueAnimator ofInt = ValueAnimator.ofInt(new int[]{0, 1000});
                    ofInt.setDuration(6000);
                    ofInt.setInterpolator(new LinearInterpolator());
                    ofInt.addUpdateListener(new RedrawListener(1, gameFragment));
                    ofInt.addListener(new ViewAnimatorListener(0, gameFragment));
                    ofInt.start();
                    binding = gameFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    view = ((GameBinding) binding).flProgress;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.flProgress");
                    // Tapping the overlay while it runs calls GameScreenAction kind 5, whose
                    // runAction() default branch posts TRUE on watchHintAdEvent.
                    view.setOnClickListener(new ClickListener(new GameScreenAction(gameFragment, 5)));
                    return;
                }
                return;
            }
            // Kinds 4 and 6 both only click ivNext, and only if that view exists.
            case 4:
                binding = gameFragment.binding;
                Intrinsics.checkNotNull(binding);
                view = ((GameBinding) binding).ivNext;
                if (view != null) {
                    view.performClick();
                    return;
                }
                return;
            case 5:
                ((SettingsStore) gameFragment.getGameViewModel().getPreferences()).putBoolean("was_rated", true);
                // was_rated is stored whether or not the rating page opens. The page opens only
                // while the fragment is added, and ivNext is clicked in both cases.
                if (gameFragment.isAdded()) {
                    added = 1;
                }
                if (added != 0) {
                    RatingPage.open(gameFragment.requireContext());
                }
                binding = gameFragment.binding;
                Intrinsics.checkNotNull(binding);
                view = ((GameBinding) binding).ivNext;
                if (view != null) {
                    view.performClick();
                    return;
                }
                return;
            case 6:
                binding = gameFragment.binding;
                Intrinsics.checkNotNull(binding);
                view = ((GameBinding) binding).ivNext;
                if (view != null) {
                    view.performClick();
                    return;
                }
                return;
            // Every kind outside 0 to 6 lands here, including the 7 that GameScreenAction.onFlag
            // gives to ResultDialog. If the fragment is detached, getActivity() returns null and
            // nothing happens.
            default:
                FragmentActivity activity = gameFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
        }
    }

    public DialogAction(GameFragment gameFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = gameFragment;
    }
}
