/*
 * Works as a resumable coroutine in four steps tracked by label: read levels, read history, group
 * and derive stages on the calling dispatcher, then publish on the main dispatcher. The level list
 * is parked in a field across the history read. The selected stage id is read from SettingsStore
 * at grouping time, so a later change shows only on the next run.
 */
package app.stages;

import com.zenvalor.line.dots.data.db.HistoryModel;
import com.zenvalor.line.dots.data.db.LevelInput;
import com.zenvalor.line.dots.data.db.StageModel;

import app.coroutines.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import preferences.SettingsStore;

/**
 * Reads every level and every history row through the dao and builds one StageModel per stage, in
 * level order: its passed count, and opened when it is the first stage or when at least 9 levels
 * of the stage before it are passed. The stored stage is marked selected. StageLoadContinuation
 * then publishes the list on the main thread.
 */
public final class StageFetchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StageViewModel viewModel;
    public int label;
    /**
     * Holds the first read's result until case 2; set before the second suspension.
     */
    public List levels;

    public StageFetchContinuation(StageViewModel stageViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = stageViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StageFetchContinuation(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StageFetchContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                result = this.viewModel.database.getAllLevels(this);
                if (result == suspended) {
                    return suspended;
                }
            case 1:
                ResultKt.throwOnFailure(result);
                this.levels = (List) result;
                this.label = 2;
                result = this.viewModel.database.getAllHistory(this);
                if (result == suspended) {
                    return suspended;
                }
            case 2:
                ResultKt.throwOnFailure(result);
                // A level counts as passed only with a history row whose state is true.
                HashSet passed = new HashSet();
                for (Object history : (List) result) {
                    if (((HistoryModel) history).getState()) {
                        passed.add(((HistoryModel) history).getId());
                    }
                }
                long selectedStage = ((SettingsStore) this.viewModel.getPreferences()).getSelectedStage();
                // LinkedHashMap keeps stages in the order their first level appears, so stage
                // order follows level order even when a stage's levels are scattered through the
                // list.
                LinkedHashMap counts = new LinkedHashMap();
                for (Object item : this.levels) {
                    LevelInput level = (LevelInput) item;
                    Integer count = (Integer) counts.get(level.getStageId());
                    // Every level puts its stage in the map, passed or not, so a stage with no
                    // passed level still appears with count 0.
                    counts.put(level.getStageId(), (count == null ? 0 : count) + (passed.contains(level.getId()) ? 1 : 0));
                }
                ArrayList stages = new ArrayList();
                // The first stage in order is always opened.
                boolean opened = true;
                for (Object item : counts.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    int count = (Integer) entry.getValue();
                    // Only the stage just before counts: with counts 10, 3, 12, stages 1 and 2
                    // open and stage 3 stays closed, though a stage 4 would open.
                    StageModel stage = new StageModel((Long) entry.getKey(), count, opened);
                    // Matches by id; when the stored id fits no stage, none is marked.
                    stage.setSelected(stage.getId() == selectedStage);
                    stages.add(stage);
                    // The next stage opens once 9 levels of this one are passed.
                    opened = count >= 9;
                }
                this.label = 3;
                // The built list goes to StageLoadContinuation on the main dispatcher; this task
                // finishes only after that step returns.
                result = BuildersKt.withContext(Dispatchers.getMain(), new StageLoadContinuation(this.viewModel, stages, null), this);
                if (result == suspended) {
                    return suspended;
                }
            case 3:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
