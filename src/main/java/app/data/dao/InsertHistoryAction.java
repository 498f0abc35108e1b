/*
 * Inserts a batch of history rows in one Room transaction, as the coroutine body run by
 * GameDao.insertHistory. invoke builds a copy through create, runs it once and returns Unit; the
 * body does not suspend.
 */
package app.data.dao;

import com.zenvalor.line.dots.data.db.HistoryModel;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import androidx.room.RoomDatabase;

import kotlinx.coroutines.CoroutineScope;

import java.util.Arrays;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.coroutines.SuspendLambda;



public final class InsertHistoryAction extends SuspendLambda implements Function2<Object, Object, Object> {

	public final GameDao dao;
	public final HistoryModel[] models;

	public InsertHistoryAction(GameDao gameDao, HistoryModel[] historyModels, Continuation continuation) {
		super(continuation);
		this.dao = gameDao;
		this.models = historyModels;
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		InsertHistoryAction insertHistoryAction = (InsertHistoryAction) create((CoroutineScope) scope, (Continuation) completion);
		Unit unit = Unit.INSTANCE;
		insertHistoryAction.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutine = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		ClientDao clientDao = dao.database;
		HistoryModel[] source = models;
		// The adapter gets a copy of the array as it is when the body runs, not the caller's
		// array.
		HistoryModel[] historyArr = Arrays.copyOf(source, source.length);
		RoomDatabase db = clientDao.db;
		db.assertNotSuspendingTransaction();
		db.beginTransaction();
		try {
			// All models go in one call inside the transaction, so if the adapter throws for any
			// row, none are committed.
			clientDao.historyModelAdapter.insert(historyArr);
			db.setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			db.endTransaction();
		}
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		// The copy shares the same array reference, so both see later changes to its elements.
		return new InsertHistoryAction(dao, models, continuation);
	}

}
