/*
 * Lists every level of one stage for GameDao.getLevelsByStage. It binds the stage id into a LIKE
 * query, walks the cursor with moveToNext and builds one LevelInput per row. hints, dots and hint
 * are decoded from their string columns with Converters. The cursor and the pooled query are
 * released in finally.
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

import java.util.ArrayList;

import kotlin.coroutines.intrinsics.CoroutineSingletons;



import kotlin.coroutines.Continuation;

import app.coroutines.SuspendLambda;




public final class QueryLevelsByStageAction extends SuspendLambda implements Function2<Object, Object, Object> {

	public final GameDao dao;
	public final long stageId;

	public QueryLevelsByStageAction(GameDao gameDao, long stageId, Continuation continuation) {
		super(continuation);
		this.dao = gameDao;
		this.stageId = stageId;
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((QueryLevelsByStageAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		ClientDao clientDao = dao.database;
		// LIKE turns both sides into text; without wildcards, a bound 2 matches stageId 2 only,
		// not 12 or 20.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from LevelInput where stageId like ?", 1);
		// Binds the single placeholder at its 1-based index.
		query.bindLong(1, stageId);
		RoomDatabase db = clientDao.db;
		// Room raises an error if this runs inside one of its suspending transactions.
		db.assertNotSuspendingTransaction();
		Cursor cursor = DBUtil.query(db, query, false, null);
		try {
			int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			int stageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stageId");
			int hintsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hints");
			// Each lookup throws IllegalArgumentException if the column is missing.
			int dotsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dots");
			int hintIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hint");
			// A stage with no levels gives an empty list, not null.
			ArrayList list = new ArrayList(cursor.getCount());
			while (cursor.moveToNext()) {
				LevelInput levelInput = new LevelInput();
				levelInput.setId(cursor.getLong(idIndex));
				levelInput.setStageId(cursor.getLong(stageIdIndex));
				// NULL string columns are handed to the converters as null.
				levelInput.setHints(Converters.toHintList(cursor.isNull(hintsIndex) ? null : cursor.getString(hintsIndex)));
				levelInput.setDots(Converters.toDotList(cursor.isNull(dotsIndex) ? null : cursor.getString(dotsIndex)));
				levelInput.setHint(Converters.toIntList(cursor.isNull(hintIndex) ? null : cursor.getString(hintIndex)));
				list.add(levelInput);
			}
			return list;
		} finally {
			cursor.close();
			query.release();
		}
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		// Keeps the stage id, so the copy runs the same query.
		return new QueryLevelsByStageAction(dao, stageId, continuation);
	}

}
