/*
 * Loads every row of the HistoryModel table into a list of HistoryModel objects, as the body
 * GameDao.getAllHistory awaits. The pooled query is acquired and run through DBUtil, and each
 * cursor row is mapped by column index. The cursor and the query are released in finally on every
 * path.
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




public final class QueryAllHistoryAction extends SuspendLambda implements Function2<Object, Object, Object> {

	public final GameDao dao;

	public QueryAllHistoryAction(GameDao gameDao, Continuation continuation) {
		super(continuation);
		this.dao = gameDao;
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		// Unlike the write actions, invoke returns the body's result, the built list, directly.
		return ((QueryAllHistoryAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		ClientDao clientDao = dao.database;
		// Throws NullPointerException here when the DAO holds no ClientDao.
		clientDao.getClass();
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from HistoryModel", 0);
		RoomDatabase db = clientDao.db;
		db.assertNotSuspendingTransaction();
		Cursor cursor = DBUtil.query(db, query, false, null);
		try {
			// Each lookup throws IllegalArgumentException if the column is absent from the result.
			int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			int stageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stageId");
			int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
			// An empty table yields an empty list, never null.
			ArrayList list = new ArrayList(cursor.getCount());
			while (cursor.moveToNext()) {
				HistoryModel model = new HistoryModel();
				model.setId(cursor.getLong(idIndex));
				model.setStageId(cursor.getLong(stageIdIndex));
				// state is stored as an integer; 0 reads as false and any other value, e.g. 1 or
				// 2, reads as true.
				model.setState(cursor.getInt(stateIndex) != 0);
				list.add(model);
			}
			return list;
		} finally {
			cursor.close();
			query.release();
		}
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new QueryAllHistoryAction(dao, continuation);
	}

}
