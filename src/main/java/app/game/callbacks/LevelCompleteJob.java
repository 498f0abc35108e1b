/*
 * Uses the same resumable state machine as LevelActionJob, with label marking the step to resume
 * at. Its steps run in a fixed order: read the level for its stage, write the history row, then
 * count the stage's rows, so the count already includes this level.
 */
package app.game.callbacks;

import com.zenvalor.line.dots.data.db.HistoryModel;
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
 * writes the passed HistoryModel row (state true) for levelId through GameDao, then posts how many
 * levels of its stage are passed to passedCount on the main thread (LevelCountEmitter), which
 * GameFragment answers after a delay with Next and the dialogs
 */
public final class LevelCompleteJob extends SuspendLambda implements Function2<Object, Object, Object> {
	public final long levelId;
	public final GameViewModel viewModel;
	public int label;
	public LevelInput level;

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((LevelCompleteJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failed database call rethrows here when the coroutine resumes.
		ResultKt.throwOnFailure(result);
		GameViewModel gameViewModel = this.viewModel;
		if (this.label == 0) {
			this.label = 1;
			result = gameViewModel.levelDatabase.getLevelById(this.levelId, this);
			if (result == coroutineSingletons) {
				return coroutineSingletons;
			}
		}
		if (this.label == 1) {
			this.level = (LevelInput) result;
			HistoryModel historyModel = new HistoryModel();
			historyModel.setId(this.levelId);
			// The level's stageId is copied so the row is found by getHistoryByStage below.
			historyModel.setStageId(this.level.getStageId());
			historyModel.setState(true);
			this.label = 2;
			// Per ClientDao's insert, a level passed a second time replaces its row, so it is
			// counted once.
			result = gameViewModel.levelDatabase.insertHistory(new HistoryModel[]{historyModel}, this);
			if (result == coroutineSingletons) {
				return coroutineSingletons;
			}
		}
		if (this.label == 2) {
			this.label = 3;
			result = gameViewModel.levelDatabase.getHistoryByStage(this.level.getStageId(), this);
			if (result == coroutineSingletons) {
				return coroutineSingletons;
			}
		}
		// Only rows with state true count. Example: rows true, false, true give 2.
		int passed = 0;
		for (Object item : (List) result) {
			if (((HistoryModel) item).getState()) {
				passed++;
			}
		}
		// The count goes to LevelCountEmitter on the main dispatcher, so the LiveData update
		// happens on the main thread.
		BuildersKt.launch(gameViewModel, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LevelCountEmitter(gameViewModel, passed, null));
		return Unit.INSTANCE;
	}

	public LevelCompleteJob(long levelId, GameViewModel gameViewModel, Continuation continuation) {
		super(continuation);
		this.levelId = levelId;
		this.viewModel = gameViewModel;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new LevelCompleteJob(this.levelId, this.viewModel, continuation);
	}
}
