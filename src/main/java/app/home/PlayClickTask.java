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
    public List levels;
    public int label;

    public PlayClickTask(HomeViewModel homeViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlayClickTask(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlayClickTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                obj = this.viewModel.database.getAllLevels(this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            case 1:
                ResultKt.throwOnFailure(obj);
                this.levels = (List) obj;
                this.label = 2;
                obj = this.viewModel.database.getAllHistory(this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            case 2: {
                ResultKt.throwOnFailure(obj);
                HashSet passed = new HashSet();
                for (Object history : (List) obj) {
                    if (((HistoryModel) history).getState()) {
                        passed.add(((HistoryModel) history).getId());
                    }
                }
                LevelInput next = null;
                for (Object level : this.levels) {
                    if (!passed.contains(((LevelInput) level).getId())) {
                        next = (LevelInput) level;
                        break;
                    }
                }
                this.label = 3;
                obj = BuildersKt.withContext(Dispatchers.getMain(), new SelectLevelAction(next, this.viewModel, null), this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            case 3:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
