/*
 * Fetches at most one level by id for GameDao.getLevelById. The id is bound into a LIKE query and
 * only the first cursor row is mapped; null is returned when the cursor is empty. The string
 * columns are decoded into lists by Converters.
 */
package app.data.dao;

import android.database.Cursor;
import kotlin.jvm.functions.Function2;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.ResultKt;
import kotlin.Unit;

import com.zenvalor.line.dots.repo.db.Converters;
import com.zenvalor.line.dots.data.db.LevelInput;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;



import kotlin.coroutines.Continuation;

import app.coroutines.SuspendLambda;




public final class QueryLevelByIdAction extends SuspendLambda implements Function2<Object, Object, Object> {

	public final GameDao dao;
	public final long levelId;

	public QueryLevelByIdAction(GameDao gameDao, long levelId, Continuation continuation) {
		super(continuation);
		this.dao = gameDao;
		this.levelId = levelId;
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((QueryLevelByIdAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		ClientDao clientDao = dao.database;
		// With a bound number and no wildcards, LIKE matches ids whose text equals it; e.g. 7
		// matches 7 but not 17.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from LevelInput where id like ?", 1);
		query.bindLong(1, levelId);
		RoomDatabase db = clientDao.db;
		db.assertNotSuspendingTransaction();
		Cursor cursor = DBUtil.query(db, query, false, null);
		try {
			int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			int stageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stageId");
			int hintsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hints");
			int dotsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dots");
			int hintIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hint");
			// Stays null when no row matches, and the caller then receives null.
			LevelInput found = null;
			// moveToFirst is false on an empty result; if several rows match, only the first in
			// cursor order is used.
			if (cursor.moveToFirst()) {
				LevelInput levelInput = new LevelInput();
				levelInput.setId(cursor.getLong(idIndex));
				levelInput.setStageId(cursor.getLong(stageIdIndex));
				// NULL columns reach the converters as null rather than through getString.
				levelInput.setHints(Converters.toHintList(cursor.isNull(hintsIndex) ? null : cursor.getString(hintsIndex)));
				levelInput.setDots(Converters.toDotList(cursor.isNull(dotsIndex) ? null : cursor.getString(dotsIndex)));
				levelInput.setHint(Converters.toIntList(cursor.isNull(hintIndex) ? null : cursor.getString(hintIndex)));
				found = levelInput;
			}
			return found;
		} finally {
			// Runs whether or not the mapping throws, so the cursor is closed and the query
			// returns to the pool.
			cursor.close();
			query.release();
		}
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new QueryLevelByIdAction(dao, levelId, continuation);
	}
}
