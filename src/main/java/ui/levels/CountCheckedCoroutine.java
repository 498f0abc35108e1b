/*
 * Counts the histories whose getState() is true and sets that count, then the level list, on the
 * view model's two events. It has no suspension point, so one invokeSuspend run does all the work;
 * invoke builds a fresh copy through create and runs it immediately.
 */
package ui.levels;

import androidx.lifecycle.MutableLiveData;
import kotlin.ResultKt;

import com.zenvalor.line.dots.data.db.HistoryModel;

import app.coroutines.SuspendLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class CountCheckedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LevelListViewModel viewModel;
    public final List histories;
    public final List levels;

    @Override
    public final Object invoke(Object scope, Object completion) {
        CountCheckedCoroutine coroutine = (CountCheckedCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so a failed start posts nothing.
        ResultKt.throwOnFailure(result);
        LevelListViewModel viewModel = this.viewModel;
        // passedCountEvent is used through the MutableLiveData API, and its setValue must run on
        // the main thread.
        MutableLiveData countEvent = viewModel.passedCountEvent;
        ArrayList completed = new ArrayList<>();
        // Example: states true, false, true give a count of 2; an empty list gives 0.
        for (Object history : (Iterable) this.histories) {
            if (((HistoryModel) history).getState()) {
                completed.add(history);
            }
        }
        // The count goes to passedCountEvent before the levels go to levelsEvent.
        countEvent.setValue(new Integer(completed.size()));
        viewModel.levelsEvent.setValue(this.levels);
        return Unit.INSTANCE;
    }

    public CountCheckedCoroutine(LevelListViewModel levelListViewModel, List list, List list2, Continuation continuation) {
        super(continuation);
        this.viewModel = levelListViewModel;
        this.histories = list;
        this.levels = list2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CountCheckedCoroutine(this.viewModel, this.histories, this.levels, continuation);
    }
}
