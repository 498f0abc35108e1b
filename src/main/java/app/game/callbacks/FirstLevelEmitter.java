/*
 * Coroutine body that reports one level id from a list to the game view model. invoke builds a
 * fresh copy through create with the same view model and list. It runs invokeSuspend on that copy
 * once with Unit and returns Unit, never suspending.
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

import java.util.List;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FirstLevelEmitter extends SuspendLambda implements Function2 {
	public final GameViewModel viewModel;
	public final List levels;

	@Override
	public final Object invoke(Object scope, Object completion) {
		FirstLevelEmitter firstLevelEmitter = (FirstLevelEmitter) create((LaunchScope) scope, (Continuation) completion);
		UnitValue unitValue = UnitValue.INSTANCE;
		firstLevelEmitter.invokeSuspend(unitValue);
		return unitValue;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		CoroutineUtils.throwOnFailure(result);
		x_2 levelIdData = this.viewModel.selectedLevelId;
		// The element comes from i_2.K applied to levels and must be a LevelInput. Its id is boxed
		// as a Long and then passed to selectedLevelId's f.
		levelIdData.f(new Long(((LevelInput) kotlin.collections.i_2.K(levels)).getId()));
		return UnitValue.INSTANCE;
	}

	public FirstLevelEmitter(GameViewModel gameViewModel, List list, Continuation continuation) {
		super(continuation);
		this.viewModel = gameViewModel;
		this.levels = list;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new FirstLevelEmitter(this.viewModel, this.levels, continuation);
	}
}
