/*
 * Coroutine body that puts a prepared stage list into the view model's stagesLiveData. create
 * copies viewModel and stages into a fresh instance per continuation; invoke builds one and runs
 * invokeSuspend directly. The body never suspends.
 */
package app.stages;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import app.coroutines.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StageLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList stages;
    public final StageViewModel viewModel;

    public StageLoadContinuation(StageViewModel stageViewModel, ArrayList arrayList, Continuation continuation) {
        super(continuation);
        this.viewModel = stageViewModel;
        this.stages = arrayList;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StageLoadContinuation(this.viewModel, this.stages, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        StageLoadContinuation stageLoadContinuation = (StageLoadContinuation) create((CoroutineScope) scope, (Continuation) completion);
        Unit unitValue = Unit.INSTANCE;
        stageLoadContinuation.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before anything is published.
        ResultKt.throwOnFailure(result);
        // LiveData.setValue must run on the main thread, so this coroutine has to be resumed
        // there.
        this.viewModel.stagesLiveData.setValue(this.stages);
        return Unit.INSTANCE;
    }
}
