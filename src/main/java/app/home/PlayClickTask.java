/*
 * Runs as a coroutine state machine: label records which suspending call is pending, and each
 * resume re-enters invokeSuspend, falls through the remaining cases and picks up where the last
 * call left off. Levels are read first, then history, then the choice goes to the main dispatcher.
 * The list from step one is kept in a field because local variables do not survive a suspension.
 */
package app.home;

import com.zenvalor.line.dots.data.db.HistoryModel;
import com.zenvalor.line.dots.data.db.LevelInput;

import app.coroutines.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import java.util.HashSet;
import java.util.List;

/**
 * Play: reads every level and every history row, picks the first level with no passed row and
 * posts it on the main thread through SelectLevelAction (null, when every level is passed, posts
 * the choose-level event instead).
 */
public final class PlayClickTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;
    /**
     * Set after the first read and used in step three; null before that.
     */
    public List levels;
    public int label;

    public PlayClickTask(HomeViewModel homeViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PlayClickTask(this.viewModel, continuation);
    }

    /**
     * Builds a fresh instance per launch, so each run starts at label 0 with no leftover levels.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PlayClickTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                result = this.viewModel.database.getAllLevels(this);
                if (result == coroutineSingletons) {
                    return coroutineSingletons;
                }
            case 1:
                ResultKt.throwOnFailure(result);
                this.levels = (List) result;
                this.label = 2;
                result = this.viewModel.database.getAllHistory(this);
                if (result == coroutineSingletons) {
                    return coroutineSingletons;
                }
            case 2: {
                ResultKt.throwOnFailure(result);
                // Only rows whose state is true count; a level with a false row or no row at all
                // is still open.
                HashSet passed = new HashSet();
                for (Object history : (List) result) {
                    if (((HistoryModel) history).getState()) {
                        passed.add(((HistoryModel) history).getId());
                    }
                }
                LevelInput next = null;
                // List order decides: with levels 1, 2, 3 and only 1 passed, level 2 is chosen,
                // even if 3 is passed too.
                for (Object level : this.levels) {
                    if (!passed.contains(((LevelInput) level).getId())) {
                        next = (LevelInput) level;
                        break;
                    }
                }
                this.label = 3;
                // The task completes only after the main-thread step finishes; a suspension here
                // resumes at label 3.
                result = BuildersKt.withContext(Dispatchers.getMain(), new SelectLevelAction(next, this.viewModel, null), this);
                if (result == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            case 3:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                // Reached only if label holds a value outside 0 to 3.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
