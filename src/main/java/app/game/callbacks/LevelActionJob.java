/*
 * Runs as a Kotlin coroutine body: invoke builds a fresh copy for the scope and starts it, and
 * invokeSuspend is a resumable state machine in which label records the next step. Each database
 * call may suspend; the coroutine machinery then calls invokeSuspend again with that call's
 * result, and the if chain skips the steps already done.
 */
package app.game.callbacks;

import com.zenvalor.line.dots.data.db.LevelInput;
import app.coroutines.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * finds the level after levelId through GameDao: the next one of its stage, else the first one of
 * the next stage; its id goes to nextLevelId on the main thread, and with none left levelMissing
 * is set (SelectedLevelEmitter with null)
 */
public final class LevelActionJob extends SuspendLambda implements Function2<Object, Object, Object> {
	public final long levelId;
	public final GameViewModel viewModel;
	public int label;
	public LevelInput level;

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((LevelActionJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows a failure delivered by a resumed database call, so the machine never goes on
		// with a failed result.
		ResultKt.throwOnFailure(result);
		GameViewModel gameViewModel = this.viewModel;
		if (this.label == 0) {
			// label is raised before each suspending call, so a resume lands on the step that
			// reads that call's result.
			this.label = 1;
			result = gameViewModel.levelDatabase.getLevelById(this.levelId, this);
			if (result == coroutineSingletons) {
				return coroutineSingletons;
			}
		}
		if (this.label == 1) {
			// level is kept in a field because later steps need it after a suspension, when locals
			// are gone.
			this.level = (LevelInput) result;
			if (this.level == null) {
				BuildersKt.launch(gameViewModel, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SelectedLevelEmitter(null, gameViewModel, null));
				return Unit.INSTANCE;
			}
			this.label = 2;
			result = gameViewModel.levelDatabase.getLevelsByStage(this.level.getStageId(), this);
			if (result == coroutineSingletons) {
				return coroutineSingletons;
			}
		}
		if (this.label == 2) {
			List levels = (List) result;
			// Stops one short of the end, so the last level never matches here. Example: ids 10,
			// 11, 12 and levelId 11 match at i = 1 and emit 12; levelId 12 finds no match and
			// falls through.
			for (int i = 0; i < levels.size() - 1; i++) {
				if (((LevelInput) levels.get(i)).getId() == this.levelId) {
					BuildersKt.launch(gameViewModel, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SelectedLevelEmitter((LevelInput) levels.get(i + 1), gameViewModel, null));
					return Unit.INSTANCE;
				}
			}
			// the last level of its stage: the next stage's first level follows
			this.label = 3;
			result = gameViewModel.levelDatabase.getLevelsByStage(this.level.getStageId() + 1, this);
			if (result == coroutineSingletons) {
				return coroutineSingletons;
			}
		}
		List nextStage = (List) result;
		// An empty next stage gives null, since the level has no successor.
		LevelInput next = nextStage.isEmpty() ? null : (LevelInput) nextStage.get(0);
		BuildersKt.launch(gameViewModel, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SelectedLevelEmitter(next, gameViewModel, null));
		return Unit.INSTANCE;
	}

	public LevelActionJob(long levelId, GameViewModel gameViewModel, Continuation continuation) {
		super(continuation);
		this.levelId = levelId;
		this.viewModel = gameViewModel;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new LevelActionJob(this.levelId, this.viewModel, continuation);
	}
}
