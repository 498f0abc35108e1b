package app.data.dao;

import com.google.android.gms.internal.play_billing.SharedHelpers;

import e9.BackgroundContext;
import e9.RootScope;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each read starts the query action with async on RootScope in BackgroundContext and suspends the
 * caller until it completes.
 */
public final class GameDao {

	public final ClientDao database;

	public GameDao(ClientDao clientDao) {
		// Rejects a null clientDao at construction.
		Intrinsics.checkNotNullParameter(clientDao, "clientDao");
		this.database = clientDao;
	}

	public final Object getAllHistory(Continuation continuation) {
		// The action is built with a null continuation; create supplies the real one when async
		// starts it.
		return SharedHelpers.async(RootScope.INSTANCE, BackgroundContext.INSTANCE, CoroutineStart.DEFAULT, new QueryAllHistoryAction(this, null)).await(continuation);
	}

	public final Object getAllLevels(Continuation continuation) {
		return SharedHelpers.async(RootScope.INSTANCE, BackgroundContext.INSTANCE, CoroutineStart.DEFAULT, new QueryAllLevelsAction(this, null)).await(continuation);
	}

	public final Object getHistoryByStage(long stageId, Continuation continuation) {
		return SharedHelpers.async(RootScope.INSTANCE, BackgroundContext.INSTANCE, CoroutineStart.DEFAULT, new QueryHistoryByStageAction(this, stageId, null)).await(continuation);
	}

	public final Object getLevelById(long levelId, Continuation continuation) {
		return SharedHelpers.async(RootScope.INSTANCE, BackgroundContext.INSTANCE, CoroutineStart.DEFAULT, new QueryLevelByIdAction(this, levelId, null)).await(continuation);
	}

	public final Object getLevelsByStage(long stageId, Continuation continuation) {
		return SharedHelpers.async(RootScope.INSTANCE, BackgroundContext.INSTANCE, CoroutineStart.DEFAULT, new QueryLevelsByStageAction(this, stageId, null)).await(continuation);
	}

}
