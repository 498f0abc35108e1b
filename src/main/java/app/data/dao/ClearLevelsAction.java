package app.data.dao;

import e1.RoomDatabase;

import e9.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import m8.UnitValue;

import o8.Continuation;

import app.coroutines.SuspendLambda;

import v8.BinaryFunction;

import z5.CoroutineUtils;

/**
 * Runs the shared clear statement inside a transaction.
 */
public final class ClearLevelsAction extends SuspendLambda implements BinaryFunction {

	public final GameDao dao;

	public ClearLevelsAction(GameDao gameDao, Continuation continuation) {
		super(continuation);
		this.dao = gameDao;
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		// The body runs synchronously and the caller always gets Unit.
		ClearLevelsAction action = (ClearLevelsAction) create((CoroutineScope) scope, (Continuation) completion);
		UnitValue unit = UnitValue.INSTANCE;
		action.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		CoroutineUtils.throwOnFailure(result);
		ClientDao clientDao = dao.database;
		RoomDatabase db = clientDao.db;
		db.assertNotSuspendingTransaction();
		j.SharedStatement clearStatement = clientDao.clearStatement;
		// The statement is released only after endTransaction, in finally, so it returns even on
		// failure. Without setTransactionSuccessful, endTransaction rolls the delete back.
		i1.SqliteStatement statement = clearStatement.acquire();
		db.beginTransaction();
		try {
			statement.executeUpdateDelete();
			db.setTransactionSuccessful();
			return UnitValue.INSTANCE;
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
