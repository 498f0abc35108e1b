/*
 * Works as a hand-built state machine for a Kotlin suspend lambda. label records which suspension
 * point to resume at, and stageId and levels are kept in fields so they survive a suspension. The
 * switch in invokeSuspend falls through from case to case, so a call that returns without
 * suspending goes straight on to the next step. create and invoke build a fresh instance for each
 * launch, so every run starts at label 0.
 */
package ui.levels;

import com.zenvalor.line.dots.data.db.HistoryModel;
import com.zenvalor.line.dots.data.db.LevelInput;

import app.coroutines.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

import preferences.SettingsStore;

/**
 * Reads the stored stage's levels and its history rows through the dao, marks each level passed
 * when a history row with its id has state true, then hands both lists to CountCheckedCoroutine on
 * the main thread.
 */
public final class LoadLevelsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LevelListViewModel viewModel;
    /**
     * The resume point: 0 before starting, 1 after the level query, 2 after the history query, 3
     * after the main-thread step.
     */
    public int label;
    /**
     * Read once and reused for both queries, so the levels and the history always belong to the
     * same stage.
     */
    public long stageId;
    public List levels;

    public LoadLevelsCoroutine(LevelListViewModel levelListViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = levelListViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadLevelsCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Takes a new instance from create, so a reused lambda never resumes from a stale label.
        return ((LoadLevelsCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                // Rethrows any failure delivered by a resume before the step goes on.
                ResultKt.throwOnFailure(result);
                this.stageId = ((SettingsStore) this.viewModel.getPreferences()).getSelectedStage();
                // Set before the call so that, if the dao suspends, the resume enters case 1 with
                // the levels.
                this.label = 1;
                result = this.viewModel.db.getLevelsByStage(this.stageId, this);
                if (result == suspended) {
                    return suspended;
                }
            case 1:
                ResultKt.throwOnFailure(result);
                this.levels = (List) result;
                this.label = 2;
                result = this.viewModel.db.getHistoryByStage(this.stageId, this);
                if (result == suspended) {
                    return suspended;
                }
            case 2:
                ResultKt.throwOnFailure(result);
                List histories = (List) result;
                // Compares every level with every history row. setPassed is only ever set to true
                // here, so a level with the rows (4, false) and (4, true) ends up passed, and one
                // with no true row keeps whatever value it already had.
                for (Object item : this.levels) {
                    LevelInput level = (LevelInput) item;
                    for (Object history : histories) {
                        if (((HistoryModel) history).getId() == level.getId() && ((HistoryModel) history).getState()) {
                            level.setPassed(true);
                        }
                    }
                }
                this.label = 3;
                // Switches to the main dispatcher for CountCheckedCoroutine. It receives all the
                // history rows, including those whose state is false, plus the now-marked levels.
                result = BuildersKt.withContext(Dispatchers.getMain(), new CountCheckedCoroutine(this.viewModel, histories, this.levels, null), this);
                if (result == suspended) {
                    return suspended;
                }
            case 3:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                // Reached only if the machine is resumed with a label outside 0 to 3.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
