/*
 * Posts the result of a level lookup to HomeViewModel as a coroutine body. Given a LevelInput, it
 * fires levelSelectedEvent with that level; given null, it fires allLevelsPassedEvent. Choosing
 * the event is its only work, and it finishes without suspending.
 */
package app.home;

import com.zenvalor.line.dots.data.db.LevelInput;
import kotlin.ResultKt;

import kotlin.Unit;
import app.coroutines.SuspendLambda;
import event.LiveEvent;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class SelectLevelAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;
    public final LevelInput level;

    public SelectLevelAction(LevelInput levelInput, HomeViewModel homeViewModel, Continuation resumable) {
        super(resumable);
        level = levelInput;
        viewModel = homeViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation resumable) {
        return new SelectLevelAction(level, viewModel, resumable);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create builds a fresh instance bound to completion that carries the same level and view
        // model, and that instance does the work.
        SelectLevelAction selectLevelAction = (SelectLevelAction) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        selectLevelAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine resumed with a failure, before any event is posted.
        ResultKt.throwOnFailure(result);
        // Without a level the all-levels-passed event is posted with TRUE instead.
        LiveEvent event = level == null ? viewModel.allLevelsPassedEvent : viewModel.levelSelectedEvent;
        Object obj2 = level;
        if (obj2 == null) {
            obj2 = true;
        }
        event.setValue(obj2);
        return Unit.INSTANCE;
    }
}
