/*
 * Coroutine body that reports one level lookup. invoke runs a fresh copy from create once without
 * suspending. For a null level the body passes Boolean.TRUE to levelMissing's f; otherwise it
 * passes the level's id as a Long to selectedLevelId's f.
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

public final class SelectedLevelNotifier extends SuspendLambda implements Function2 {
	public final LevelInput level;
	public final GameViewModel viewModel;

	@Override
	public final Object invoke(Object scope, Object completion) {
		SelectedLevelNotifier selectedLevelNotifier = (SelectedLevelNotifier) create((LaunchScope) scope, (Continuation) completion);
		UnitValue unitValue = UnitValue.INSTANCE;
		selectedLevelNotifier.invokeSuspend(unitValue);
		return unitValue;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failed Result would be rethrown here, but invoke always passes Unit.
		CoroutineUtils.throwOnFailure(result);
		GameViewModel gameViewModel = this.viewModel;
		LevelInput levelInput = this.level;
		// A null level never reaches selectedLevelId, and a present level never touches
		// levelMissing.
		if (levelInput == null) {
			gameViewModel.levelMissing.f(Boolean.TRUE);
		} else {
			x_2 levelIdData = gameViewModel.selectedLevelId;
			levelIdData.f(new Long(levelInput.getId()));
		}
		return UnitValue.INSTANCE;
	}

	public SelectedLevelNotifier(LevelInput levelInput, GameViewModel gameViewModel, Continuation continuation) {
		super(continuation);
		this.level = levelInput;
		this.viewModel = gameViewModel;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new SelectedLevelNotifier(this.level, this.viewModel, continuation);
	}
}
