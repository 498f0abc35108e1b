/*
 * Another resumable coroutine state machine over GameDao: label 0 reads the level, label 1 reads
 * its stage's levels, and the last step passes both, with levelId, to LevelIndexEmitter to place
 * it. invoke always starts a new instance built by create.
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
 * reads the level by levelId through GameDao, then its stage's levels; on the main thread posts the
 * level and its 1-based place (LevelIndexEmitter), or levelMissing (SelectedLevelEmitter with null)
 * when no level has that id
 */
public final class LevelLoader extends SuspendLambda implements Function2<Object, Object, Object> {
	public final long levelId;
	public final GameViewModel viewModel;
	public int label;
	public LevelInput level;

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((LevelLoader) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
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
			// A missing level ends the job here, and no stage query runs.
			if (this.level == null) {
				BuildersKt.launch(gameViewModel, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SelectedLevelEmitter(null, gameViewModel, null));
				return Unit.INSTANCE;
			}
			this.label = 2;
			// Uses the stored level's stageId, so the list is that level's own stage.
			result = gameViewModel.levelDatabase.getLevelsByStage(this.level.getStageId(), this);
			if (result == coroutineSingletons) {
				return coroutineSingletons;
			}
		}
		// Reached straight after a resume at label 2, with result holding the stage's levels.
		List levels = (List) result;
		BuildersKt.launch(gameViewModel, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LevelIndexEmitter(gameViewModel, this.level, levels, this.levelId, null));
		return Unit.INSTANCE;
	}

	public LevelLoader(long levelId, GameViewModel gameViewModel, Continuation continuation) {
		super(continuation);
		this.levelId = levelId;
		this.viewModel = gameViewModel;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		// A new instance per call starts with label 0, so each run begins at the first step.
		return new LevelLoader(this.levelId, this.viewModel, continuation);
	}
}
