/*
 * Checks GameDao against a fresh in-memory Room database, calling its suspend methods through
 * runBlocking. One test covers the round trip of a level's dot, line and hint lists, the filtering
 * of levels and history by stage, and an empty history result.
 */
package app.data.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.zenvalor.line.dots.data.db.DotInput;
import com.zenvalor.line.dots.data.db.HintInput;
import com.zenvalor.line.dots.data.db.HistoryModel;
import com.zenvalor.line.dots.data.db.LevelInput;
import com.zenvalor.line.dots.repo.db.AppDatabase;

import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Uses a plain Application instead of the app's own, so its startup does not run and the test
 * builds its own database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameDaoTest {
    private AppDatabase db;
    private GameDao dao;

    @Before
    public void open() {
        // Starts empty in every test and is discarded when close runs.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase.class).build();
        dao = new GameDao(db.getLevelDao());
    }

    @After
    public void close() {
        db.close();
    }

    static Object run(Function2<CoroutineScope, Continuation<? super Object>, Object> block) throws InterruptedException {
        // Blocks the test thread until the suspend call finishes. The block receives the scope and
        // the continuation that the dao method takes as its last argument.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    /**
     * Two dots at (20, 40) and (80, 160), one line from dot 1 to dot 2, and the hint order [1, 2],
     * with the id and stage chosen by the caller.
     */
    static LevelInput level(long id, long stageId) {
        DotInput a = new DotInput();
        a.setId(1);
        a.setX(20f);
        a.setY(40f);
        DotInput b = new DotInput();
        b.setId(2);
        b.setX(80f);
        b.setY(160f);
        HintInput line = new HintInput();
        line.setFirstDot(1);
        line.setSecondDot(2);
        LevelInput level = new LevelInput();
        level.setId(id);
        level.setStageId(stageId);
        level.setDots(Arrays.asList(a, b));
        level.setHints(Arrays.asList(line));
        level.setHint(Arrays.asList(1, 2));
        return level;
    }

    @Test
    public void readsLevelsAndHistory() throws InterruptedException {
        // Levels 1 and 2 go into stage 1 and level 3 into stage 2, so the stage query has one
        // level to leave out.
        run((scope, c) -> dao.insertLevels(new LevelInput[] {level(1, 1), level(2, 1), level(3, 2)}, c));

        LevelInput read = (LevelInput) run((scope, c) -> dao.getLevelById(2L, c));
        assertEquals(1L, read.getStageId());
        assertEquals(160f, read.getDots().get(1).getY(), 0f);
        assertEquals(2, read.getHints().get(0).getSecondDot());
        assertEquals(Arrays.asList(1, 2), read.getHint());
        List<LevelInput> stage1 = (List<LevelInput>) run((scope, c) -> dao.getLevelsByStage(1L, c));
        // Expects exactly ids 1 and 2, in that order.
        assertEquals(Arrays.asList(1L, 2L), Arrays.asList(stage1.get(0).getId(), stage1.get(1).getId()));

        HistoryModel passed = new HistoryModel();
        passed.setId(2L);
        passed.setStageId(1L);
        passed.setState(true);
        run((scope, c) -> dao.insertHistory(new HistoryModel[] {passed}, c));
        List<HistoryModel> history = (List<HistoryModel>) run((scope, c) -> dao.getHistoryByStage(1L, c));
        assertEquals(1, history.size());
        assertEquals(2L, history.get(0).getId());
        assertTrue(history.get(0).getState());
        // A stage with no history gives an empty list, not null.
        assertEquals(0, ((List<?>) run((scope, c) -> dao.getHistoryByStage(2L, c))).size());
    }
}
