package app.home;

import com.zenvalor.line.dots.data.db.LevelInput;

import kotlin.Unit;
import coroutines.SuspendBlock;
import events.LiveEvent;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import runtime.Resumable;
import scope.TaskScope;
import kotlin.ResultKt;

/**
 * Coroutine body that posts either the given level or TRUE to the matching HomeViewModel event.
 */
public final class SelectLevelAction extends SuspendBlock implements Function2 {
    public final HomeViewModel $viewModel;
    public final LevelInput $level;

    public SelectLevelAction(LevelInput levelInput, HomeViewModel homeViewModel, Resumable resumable) {
        super(resumable);
        $level = levelInput;
        $viewModel = homeViewModel;
    }

    @Override
    public final Resumable create(Object obj, Resumable resumable) {
        return new SelectLevelAction($level, $viewModel, resumable);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh block bound to the given continuation and runs its body at once. The
        // result is always Unit and never the suspended marker.
        SelectLevelAction selectLevelAction = (SelectLevelAction) create((TaskScope) obj, (Resumable) obj2);
        Unit unit = Unit.INSTANCE;
        selectLevelAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Without a level the choose-level event is posted with TRUE instead.
        LiveEvent levelSelectedEvent = $level == null ? $viewModel.chooseLevelEvent : $viewModel.levelSelectedEvent;
        // null is never posted: a missing level becomes TRUE, which matches the Boolean cast in
        // HomeClickAction.
        Object obj2 = $level;
        if (obj2 == null) {
            obj2 = true;
        }
        levelSelectedEvent.f(obj2);
        return Unit.INSTANCE;
    }
}
