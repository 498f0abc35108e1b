/*
 * Coroutine body that publishes a loaded level and its place in a list. invoke runs a fresh copy
 * from create once. That copy sets selectedLevel to the level, then sets levelIndex to the 1-based
 * position of levelId within levels. Because the level is set first, an observer of selectedLevel
 * hears of it before an observer of levelIndex hears its position.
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

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LevelIndexEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
	public final GameViewModel viewModel;
	public final LevelInput level;
	public final List levels;
	public final long levelId;

	@Override
	public final Object invoke(Object scope, Object completion) {
		LevelIndexEmitter levelIndexEmitter = (LevelIndexEmitter) create((CoroutineScope) scope, (Continuation) completion);
		Unit unitValue = Unit.INSTANCE;
		levelIndexEmitter.invokeSuspend(unitValue);
		return unitValue;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		GameViewModel gameViewModel = this.viewModel;
		gameViewModel.selectedLevel.setValue(this.level);
		MutableLiveData indexData = gameViewModel.levelIndex;
		// A linear scan that stops at the first id equal to levelId. With ids 5, 9, 12 and levelId
		// 9, it stops at index 1 and posts 2. With levelId 7 it runs off the end, gets -1 and
		// posts 0, and an empty list also posts 0.
		Iterator it = this.levels.iterator();
		int index = 0;
		while (true) {
			if (!it.hasNext()) {
				index = -1;
				break;
			}
			if (((LevelInput) it.next()).getId() == this.levelId) {
				break;
			}
			index++;
		}
		// 1-based position of the level, 0 when it is not in the list
		indexData.setValue(new Integer(index + 1));
		return Unit.INSTANCE;
	}

	public LevelIndexEmitter(GameViewModel gameViewModel, LevelInput levelInput, List list, long levelId, Continuation continuation) {
		super(continuation);
		this.viewModel = gameViewModel;
		this.level = levelInput;
		this.levels = list;
		this.levelId = levelId;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new LevelIndexEmitter(this.viewModel, this.level, this.levels, this.levelId, continuation);
	}
}
