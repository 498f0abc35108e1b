/*
 * Coroutine body that turns one level lookup into a view model event. invoke runs a fresh copy
 * from create with the same level and view model. The body finishes without suspending, so the
 * event is set during that single call. GameFragment observes both nextLevelId and levelMissing,
 * and exactly one of the two is set for each lookup.
 */
package app.game.callbacks;

import androidx.lifecycle.MutableLiveData;
import kotlin.ResultKt;

import com.zenvalor.line.dots.data.db.LevelInput;
import app.coroutines.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * reports a level lookup to GameViewModel; a null level sets levelMissing to TRUE, otherwise
 * nextLevelId gets the level id
 */
public final class SelectedLevelEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
	public final LevelInput level;
	public final GameViewModel viewModel;

	@Override
	public final Object invoke(Object scope, Object completion) {
		SelectedLevelEmitter selectedLevelEmitter = (SelectedLevelEmitter) create((CoroutineScope) scope, (Continuation) completion);
		Unit unitValue = Unit.INSTANCE;
		selectedLevelEmitter.invokeSuspend(unitValue);
		return unitValue;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// With invoke's Unit argument, throwOnFailure never throws; it would only rethrow a failed
		// Result.
		ResultKt.throwOnFailure(result);
		GameViewModel gameViewModel = this.viewModel;
		LevelInput levelInput = this.level;
		// null is the only case that touches levelMissing; nextLevelId is left as it was
		if (levelInput == null) {
			gameViewModel.levelMissing.setValue(Boolean.TRUE);
		} else {
			MutableLiveData levelIdData = gameViewModel.nextLevelId;
			// The id is boxed to a Long, the value type the nextLevelId observer receives.
			levelIdData.setValue(new Long(levelInput.getId()));
		}
		return Unit.INSTANCE;
	}

	public SelectedLevelEmitter(LevelInput levelInput, GameViewModel gameViewModel, Continuation continuation) {
		super(continuation);
		this.level = levelInput;
		this.viewModel = gameViewModel;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new SelectedLevelEmitter(this.level, this.viewModel, continuation);
	}
}
