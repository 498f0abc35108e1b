/*
 * Writes a batch of level rows through the level adapter inside a single Room transaction, as the
 * coroutine body that GameDao.insertLevels awaits; the body returns Unit without suspending.
 */
package app.data.dao;

import com.zenvalor.line.dots.data.db.LevelInput;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import androidx.room.RoomDatabase;

import kotlinx.coroutines.CoroutineScope;

import java.util.Arrays;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.coroutines.SuspendLambda;



public final class InsertLevelsAction extends SuspendLambda implements Function2<Object, Object, Object> {

	public final GameDao dao;
	public final LevelInput[] levels;

	public InsertLevelsAction(GameDao gameDao, LevelInput[] levelInputs, Continuation continuation) {
		super(continuation);
		this.dao = gameDao;
		this.levels = levelInputs;
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		InsertLevelsAction action = (InsertLevelsAction) create((CoroutineScope) scope, (Continuation) completion);
		Unit unit = Unit.INSTANCE;
		action.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		ClientDao clientDao = dao.database;
		LevelInput[] source = levels;
		// Copied when the body runs, so the adapter never holds the caller's array itself.
		LevelInput[] levelInputs = Arrays.copyOf(source, source.length);
		RoomDatabase db = clientDao.db;
		db.assertNotSuspendingTransaction();
		db.beginTransaction();
		try {
			// Either every level is stored or, if this throws, the transaction ends unmarked and
			// none are.
			clientDao.levelInputAdapter.insert(levelInputs);
			db.setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			// Runs on both paths; without setTransactionSuccessful, it rolls the inserts back.
			db.endTransaction();
		}
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new InsertLevelsAction(dao, levels, continuation);
	}

}
