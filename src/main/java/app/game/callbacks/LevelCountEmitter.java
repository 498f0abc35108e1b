/*
 * Coroutine body with no suspension point. invoke copies it through create, runs invokeSuspend
 * once with Unit and returns Unit, so all the work happens in that one call.
 */
package app.game.callbacks;

import app.coroutines.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * posts passedCount to GameViewModel.passedCount; invoke copies both fields through create and
 * finishes without suspending
 */
public final class LevelCountEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
	public final GameViewModel viewModel;
	public final int passedCount;

	@Override
	public final Object invoke(Object scope, Object completion) {
		LevelCountEmitter levelCountEmitter = (LevelCountEmitter) create((CoroutineScope) scope, (Continuation) completion);
		Unit unitValue = Unit.INSTANCE;
		levelCountEmitter.invokeSuspend(unitValue);
		return unitValue;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// throwOnFailure rethrows only when result is a failed Result. invoke passes Unit, so on
		// that path it never throws.
		ResultKt.throwOnFailure(result);
		// LiveData.setValue has to run on the main thread, so this body must be dispatched there.
		// The int is boxed first.
		this.viewModel.passedCount.setValue(new Integer(this.passedCount));
		return Unit.INSTANCE;
	}

	public LevelCountEmitter(GameViewModel gameViewModel, int passedCount, Continuation continuation) {
		super(continuation);
		this.viewModel = gameViewModel;
		this.passedCount = passedCount;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new LevelCountEmitter(this.viewModel, this.passedCount, continuation);
	}
}
