/*
 * Loads the history rows for one stage, for GameDao.getHistoryByStage, and maps each row to a
 * HistoryModel as the all-history query does.
 */
package app.data.dao;

import android.database.Cursor;
import kotlin.jvm.functions.Function2;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.ResultKt;
import kotlin.Unit;

import com.zenvalor.line.dots.data.db.HistoryModel;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

import kotlin.coroutines.intrinsics.CoroutineSingletons;



import kotlin.coroutines.Continuation;

import app.coroutines.SuspendLambda;




public final class QueryHistoryByStageAction extends SuspendLambda implements Function2<Object, Object, Object> {

	public final GameDao dao;
	public final long stageId;

	public QueryHistoryByStageAction(GameDao gameDao, long stageId, Continuation continuation) {
		super(continuation);
		this.dao = gameDao;
		this.stageId = stageId;
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((QueryHistoryByStageAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		ClientDao clientDao = dao.database;
		// Forces a NullPointerException when the DAO has no ClientDao.
		clientDao.getClass();
		// LIKE compares the text forms of both sides, and the bound number has no wildcards, so it
		// matches stageId values whose text equals it; e.g. 3 matches 3 but not 30 or 13.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from HistoryModel where stageId like ?", 1);
		// Index 1 is the first and only placeholder; acquire was asked for exactly one argument.
		query.bindLong(1, stageId);
		RoomDatabase db = clientDao.db;
		db.assertNotSuspendingTransaction();
		Cursor cursor = DBUtil.query(db, query, false, null);
		try {
			int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			int stageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stageId");
			int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
			ArrayList list = new ArrayList(cursor.getCount());
			while (cursor.moveToNext()) {
				HistoryModel model = new HistoryModel();
				model.setId(cursor.getLong(idIndex));
				model.setStageId(cursor.getLong(stageIdIndex));
				// Any non-zero state reads as true.
				model.setState(cursor.getInt(stateIndex) != 0);
				list.add(model);
			}
			return list;
		} finally {
			// Closing and releasing in finally keeps the pooled query reusable even when a column
			// lookup throws.
			cursor.close();
			query.release();
		}
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new QueryHistoryByStageAction(dao, stageId, continuation);
	}

}
