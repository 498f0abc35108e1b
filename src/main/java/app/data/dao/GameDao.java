/*
 * Suspending entry point for the level and history tables. Each method builds one action around
 * this DAO, starts it with async on GlobalScope in Dispatchers.IO and awaits it, so reads, inserts
 * and the clear all run off the caller's thread. Because the job lives in GlobalScope, cancelling
 * the caller stops only its await, and the database work that has started goes on to the end.
 */
package app.data.dao;

import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import kotlinx.coroutines.CoroutineStart;

import com.zenvalor.line.dots.data.db.HistoryModel;
import com.zenvalor.line.dots.data.db.LevelInput;

import kotlin.coroutines.Continuation;

/**
 * Each read starts the query action with async on GlobalScope in Dispatchers.IO and suspends the
 * caller until it completes.
 */
public final class GameDao {

	/**
	 * Every action reads the Room database, statements and adapters through this one ClientDao.
	 */
	public final ClientDao database;

	public GameDao(ClientDao clientDao) {
		Intrinsics.checkNotNullParameter(clientDao, "clientDao");
		this.database = clientDao;
	}

	public final Object getAllHistory(Continuation continuation) {
		// The null completion given to the action is only a template; the coroutine runs a copy
		// made by create. The returned value is the await result, or COROUTINE_SUSPENDED while the
		// caller waits.
		return BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new QueryAllHistoryAction(this, null)).await(continuation);
	}

	public final Object getAllLevels(Continuation continuation) {
		return BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new QueryAllLevelsAction(this, null)).await(continuation);
	}

	public final Object getHistoryByStage(long stageId, Continuation continuation) {
		return BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new QueryHistoryByStageAction(this, stageId, null)).await(continuation);
	}

	public final Object getLevelById(long levelId, Continuation continuation) {
		// Resumes the caller with the matching level, or null when no row matches.
		return BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new QueryLevelByIdAction(this, levelId, null)).await(continuation);
	}

	public final Object getLevelsByStage(long stageId, Continuation continuation) {
		return BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new QueryLevelsByStageAction(this, stageId, null)).await(continuation);
	}

	public final Object insertLevels(LevelInput[] levels, Continuation continuation) {
		return BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new InsertLevelsAction(this, levels, null)).await(continuation);
	}

	public final Object insertHistory(HistoryModel[] models, Continuation continuation) {
		return BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new InsertHistoryAction(this, models, null)).await(continuation);
	}

	public final Object clearLevels(Continuation continuation) {
		return BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ClearLevelsAction(this, null)).await(continuation);
	}

}
