/*
 * Runs on the game screen after a passed level's delay and acts only if the board still reports
 * completion. It then swaps the confetti for the Next button and may add one dialog. It reads
 * passedCount from the fragment and was_rated from the settings, and binds each dialog button to a
 * DialogAction on the same fragment.
 */
package app.game.callbacks;

import android.view.View;

import app.dialog.ResultDialog;
import binding.GameBinding;
import kotlin.jvm.internal.Intrinsics;
import preferences.SettingsStore;

/**
 * posted by GameScreenAction 3 s after a passedCount value; once the board is passed it hides the
 * confetti and shows Next, then dialog_9_levels_passed when 9 levels of the stage are passed (its button: DialogAction 4),
 * else the rating dialog on the fifth passed level until was_rated is stored (Rate: DialogAction 5,
 * Later: DialogAction 6); every button goes on to the next level
 */
public final class LevelPassedRunnable implements Runnable {
	public final GameFragment fragment;

	public LevelPassedRunnable(GameFragment gameFragment) {
		this.fragment = gameFragment;
	}

	@Override
	public final void run() {
		GameFragment gameFragment = this.fragment;
		GameBinding gameBinding = (GameBinding) gameFragment.binding;
		// Throws if the binding has been cleared, so the runnable must not outlive the fragment's
		// view.
		Intrinsics.checkNotNull(gameBinding);
		if (!gameBinding.levelView.levelComplete) {
			return;
		}
		gameBinding.lavConfeti.setVisibility(View.GONE);
		gameBinding.ivNext.setVisibility(View.VISIBLE);
		// Only the exact counts 9 and 5 bring a dialog; any other count, say 6, just shows Next.
		if (gameFragment.passedCount == 9) {
			new ResultDialog(gameFragment.requireContext(), new DialogAction(gameFragment, 4), 2).show();
		} else if (gameFragment.passedCount == 5 && !((SettingsStore) gameFragment.getGameViewModel().getPreferences()).prefs.getBoolean("was_rated", false)) {
			new ResultDialog(gameFragment.requireContext(), new DialogAction(gameFragment, 5), new DialogAction(gameFragment, 6), 5).show();
		}
	}
}
