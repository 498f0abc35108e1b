/*
 * Runs LoadAssetCoroutine against the app's real assets and an in-memory Room database. It checks
 * that the first start fills the levels table once and that every stored hint path walks each of
 * its level's lines exactly once. Each test gets a fresh database in open() and closes it in
 * close(), so no rows carry between tests. The loader runs as a job launched on SplashViewModel;
 * start() joins that job, and the test then reads through GameDao's suspend calls via run().
 */
package app.levels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.res.AssetManager;
import android.os.Looper;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import app.data.dao.GameDao;

import com.zenvalor.line.dots.data.db.HintInput;
import com.zenvalor.line.dots.data.db.LevelInput;
import com.zenvalor.line.dots.repo.db.AppDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import levels.SplashViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Robolectric uses the plain Application here instead of the manifest's, so the app's own startup
 * does not run and the view model works only with this test's dao.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadAssetCoroutineTest {
    private AppDatabase db;
    private GameDao dao;
    private SplashViewModel viewModel;
    private AssetManager assets;

    @Before
    public void open() {
        Application app = ApplicationProvider.getApplicationContext();
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).build();
        dao = new GameDao(db.getLevelDao());
        viewModel = new SplashViewModel(dao);
        assets = app.getAssets();
    }

    @After
    public void close() {
        db.close();
    }

    static Object run(Function2<CoroutineScope, Continuation<? super Object>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    /** Launches the loader on the view model as SplashActivity does, and waits for it. */
    void start() throws InterruptedException {
        // Launched in the view model's own scope with default start. Joining the job inside
        // runBlocking holds the test thread until loading ends.
        Job job = BuildersKt.launch(viewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new LoadAssetCoroutine(assets, viewModel, null));
        run((scope, c) -> job.join(c));
    }

    List<LevelInput> allLevels() throws InterruptedException {
        return (List<LevelInput>) run((scope, c) -> dao.getAllLevels(c));
    }

    @Test
    public void firstStartFillsTheDatabaseOnce() throws InterruptedException {
        start();
        // Idling the main looper first lets any value set on the main thread land before
        // levelsLoaded is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, viewModel.levelsLoaded.getValue());
        List<LevelInput> levels = allLevels();
        // 30 levels in all, 10 of them in stage 3.
        assertEquals(30, levels.size());
        assertEquals(10, ((List<?>) run((scope, c) -> dao.getLevelsByStage(3L, c))).size());

        // A stored level changed after the first start stays as it is on the next start.
        LevelInput first = levels.get(0);
        first.setStageId(99L);
        // insertLevels overwrites the stored row with stage 99; the second start must leave that
        // row and the count of 30 unchanged.
        run((scope, c) -> dao.insertLevels(new LevelInput[] {first}, c));
        start();
        assertEquals(30, allLevels().size());
        assertEquals(99L, ((LevelInput) run((scope, c) -> dao.getLevelById(first.getId(), c))).getStageId());
    }

    @Test
    public void everyHintPathUsesEachLineOnce() throws InterruptedException {
        start();
        for (LevelInput level : allLevels()) {
            // Counts each hint line under its unordered key, so a line listed twice may be walked
            // twice.
            Map<String, Integer> lines = new HashMap<>();
            for (HintInput line : level.getHints()) {
                lines.merge(key(line.getFirstDot(), line.getSecondDot()), 1, Integer::sum);
            }
            List<Integer> path = level.getHint();
            List<String> walked = new ArrayList<>();
            for (int i = 0; i + 1 < path.size(); i++) {
                String line = key(path.get(i), path.get(i + 1));
                walked.add(line);
                assertTrue("level " + level.getId() + " walks " + line + " once too often", lines.merge(line, -1, Integer::sum) >= 0);
            }
            // Requiring one step per line on top of the check above means no line is left
            // unwalked.
            assertEquals("level " + level.getId(), level.getHints().size(), walked.size());
        }
    }

    /**
     * Orders the ends so 2-1 and 1-2 give the same key, "1-2".
     */
    static String key(int a, int b) {
        return Math.min(a, b) + "-" + Math.max(a, b);
    }
}
