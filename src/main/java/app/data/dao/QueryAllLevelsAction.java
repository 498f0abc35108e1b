/*
 * Reads the whole LevelInput table into a list for GameDao.getAllLevels. Plain columns are read
 * directly, while hints, dots and hint are stored as strings and turned into lists by Converters.
 * The query object comes from Room's pool and goes back to it in finally, and the cursor is closed
 * there too.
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




public final class QueryAllLevelsAction extends SuspendLambda implements Function2<Object, Object, Object> {

	public final GameDao dao;

	public QueryAllLevelsAction(GameDao gameDao, Continuation continuation) {
		super(continuation);
		this.dao = gameDao;
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((QueryAllLevelsAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		ClientDao clientDao = dao.database;
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from LevelInput", 0);
		RoomDatabase db = clientDao.db;
		db.assertNotSuspendingTransaction();
		// false asks DBUtil not to copy the cursor into memory, and null gives no cancellation
		// signal.
		Cursor cursor = DBUtil.query(db, query, false, null);
		try {
			// Indexes are looked up once before the loop and reused for every row.
			int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			int stageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stageId");
			int hintsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hints");
			int dotsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dots");
			int hintIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hint");
			// Capacity is the row count; no rows give an empty list.
			ArrayList list = new ArrayList(cursor.getCount());
			while (cursor.moveToNext()) {
				LevelInput levelInput = new LevelInput();
				levelInput.setId(cursor.getLong(idIndex));
				levelInput.setStageId(cursor.getLong(stageIdIndex));
				// A SQL NULL column is passed to the converter as null instead of calling
				// getString on it.
				levelInput.setHints(Converters.toHintList(cursor.isNull(hintsIndex) ? null : cursor.getString(hintsIndex)));
				levelInput.setDots(Converters.toDotList(cursor.isNull(dotsIndex) ? null : cursor.getString(dotsIndex)));
				// hint is a column of its own, separate from hints, and is decoded as a list of
				// ints.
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
		return new QueryAllLevelsAction(dao, continuation);
	}

}
