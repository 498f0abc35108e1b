/*
 * Coroutine body with the same outcome rules as SelectedLevelNotifier. For a null level it hands
 * Boolean.TRUE to levelMissing's f. For any other level it hands the id, boxed as a Long, to
 * selectedLevelId's f.
 */
package app.game.callbacks;

import androidx.lifecycle.x_2;

import com.zenvalor.line.dots.data.db.LevelInput;
import app.coroutines.SuspendLambda;
import functions.Function2;
import lang.UnitValue;
import result.CoroutineUtils;
import runtime.Continuation;
import scope.LaunchScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SelectedLevelPoster extends SuspendLambda implements Function2 {
	public final LevelInput level;
	public final GameViewModel viewModel;

	@Override
	public final Object invoke(Object scope, Object completion) {
		// Each invoke works on a new copy made by create from the same level and view model. It
		// runs that copy once with Unit and returns Unit, so nothing suspends.
		SelectedLevelPoster selectedLevelPoster = (SelectedLevelPoster) create((LaunchScope) scope, (Continuation) completion);
		UnitValue unitValue = UnitValue.INSTANCE;
		selectedLevelPoster.invokeSuspend(unitValue);
		return unitValue;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		CoroutineUtils.throwOnFailure(result);
		GameViewModel gameViewModel = this.viewModel;
		LevelInput levelInput = this.level;
		// The null check is the only branch, so exactly one of the two values is passed on per
		// run.
		if (levelInput == null) {
			gameViewModel.levelMissing.f(Boolean.TRUE);
		} else {
			x_2 levelIdData = gameViewModel.selectedLevelId;
			levelIdData.f(new Long(levelInput.getId()));
		}
		return UnitValue.INSTANCE;
	}

	public SelectedLevelPoster(LevelInput levelInput, GameViewModel gameViewModel, Continuation continuation) {
		super(continuation);
		this.level = levelInput;
		this.viewModel = gameViewModel;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new SelectedLevelPoster(this.level, this.viewModel, continuation);
	}
}
