/*
 * Clears the levels table by running the client DAO's prepared clear statement inside a Room
 * transaction, as the coroutine body that GameDao.clearLevels hands to async. invoke makes a fresh
 * copy through create and runs its body once, and the body never suspends. The statement is taken
 * from the shared holder before the transaction begins. It is handed back in finally, after
 * endTransaction, even when the delete throws.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.coroutines.SuspendLambda;



public final class ClearLevelsAction extends SuspendLambda implements Function2<Object, Object, Object> {

	public final GameDao dao;

	public ClearLevelsAction(GameDao gameDao, Continuation continuation) {
		super(continuation);
		this.dao = gameDao;
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		ClearLevelsAction action = (ClearLevelsAction) create((CoroutineScope) scope, (Continuation) completion);
		Unit unit = Unit.INSTANCE;
		action.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		ClientDao clientDao = dao.database;
		RoomDatabase db = clientDao.db;
		db.assertNotSuspendingTransaction();
		androidx.room.SharedSQLiteStatement clearStatement = clientDao.clearStatement;
		androidx.sqlite.db.SupportSQLiteStatement statement = clearStatement.acquire();
		db.beginTransaction();
		try {
			statement.executeUpdateDelete();
			// Without this mark, endTransaction rolls the delete back.
			db.setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			db.endTransaction();
			clearStatement.release(statement);
		}
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new ClearLevelsAction(dao, continuation);
	}

}
