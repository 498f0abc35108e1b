package app.data.dao;

import android.database.Cursor;

import com.google.android.gms.internal.play_billing.LevelConverters;
import com.zenvalor.line.dots.data.db.LevelInput;

import e1.RoomDatabase;
import e1.RoomStatement;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import m4.CursorUtils;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.coroutines.SuspendLambda;

import u4.RoomQueryHelper;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

/**
 * Reads every LevelInput row.
 */
public final class QueryAllLevelsAction extends SuspendLambda implements Function2 {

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
		RoomStatement query = RoomStatement.acquire("select * from LevelInput", 0);
		RoomDatabase db = clientDao.db;
		db.assertNotSuspendingTransaction();
		Cursor cursor = RoomQueryHelper.query(db, query);
		try {
			// Lookups throw when a column is missing and are resolved once outside the loop.
			int idIndex = CursorUtils.getColumnIndexOrThrow(cursor, "id");
			int stageIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "stageId");
			int hintsIndex = CursorUtils.getColumnIndexOrThrow(cursor, "hints");
			int dotsIndex = CursorUtils.getColumnIndexOrThrow(cursor, "dots");
			int hintIndex = CursorUtils.getColumnIndexOrThrow(cursor, "hint");
			// An empty table gives an empty list, never null.
			ArrayList list = new ArrayList(cursor.getCount());
			while (cursor.moveToNext()) {
				LevelInput levelInput = new LevelInput();
				levelInput.setId(cursor.getLong(idIndex));
				levelInput.setStageId(cursor.getLong(stageIdIndex));
				// NULL columns reach each converter as null, and the converter decides how that is
				// represented.
				levelInput.setHints(LevelConverters.toHints(cursor.isNull(hintsIndex) ? null : cursor.getString(hintsIndex)));
				levelInput.setDots(LevelConverters.toDots(cursor.isNull(dotsIndex) ? null : cursor.getString(dotsIndex)));
				levelInput.setHint(LevelConverters.toHint(cursor.isNull(hintIndex) ? null : cursor.getString(hintIndex)));
				list.add(levelInput);
			}
			return list;
		} finally {
			// Closed and released even if a converter throws.
			cursor.close();
			query.release();
		}
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new QueryAllLevelsAction(dao, continuation);
	}

}
