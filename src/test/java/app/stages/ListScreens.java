/*
 * Shared setup for the list screen tests. start() seeds 30 one-line levels and a history of passed
 * ids through the Koin GameDao, turns music and sound off, and builds MainActivity; shown() and
 * tap() then let tests wait for screens and tap list rows. start() must run before anything reads
 * settings, since it assigns that static field. Levels and history use one stage rule, (id + 9) /
 * 10, so ids 1-10 fall in stage 1, 11-20 in stage 2 and 21-30 in stage 3.
 */
package app.stages;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.data.dao.GameDao;

import com.zenvalor.line.dots.R;
import com.zenvalor.line.dots.data.db.DotInput;
import com.zenvalor.line.dots.data.db.HintInput;
import com.zenvalor.line.dots.data.db.HistoryModel;
import com.zenvalor.line.dots.data.db.LevelInput;
import com.zenvalor.line.dots.ui.activity.main.MainActivity;

import java.util.Arrays;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;

import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;

import preferences.SettingsStore;

/** The list tests' setup: 3 stages of 10 one-line levels (ids 1-30), the given levels passed, MainActivity on home. */
public final class ListScreens {
    /**
     * Null until start() assigns the store from Koin; tests read it afterwards.
     */
    public static SettingsStore settings;

    public static MainActivity start(long... passed) throws InterruptedException {
        Context context = ApplicationProvider.getApplicationContext();
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new Signature[] {new Signature(new byte[] {1})};
        GameDao dao = (GameDao) koin(GameDao.class);
        settings = (SettingsStore) koin(SettingsStore.class);
        settings.putBoolean("on_boarding", true);
        settings.putBoolean("music", false);
        settings.putBoolean("sound", false);
        LevelInput[] levels = new LevelInput[30];
        for (int i = 0; i < 30; i++) {
            levels[i] = level(i + 1);
        }
        // One history row per passed id, all with state true; an empty call inserts an empty array
        // and leaves every level unpassed.
        HistoryModel[] history = new HistoryModel[passed.length];
        for (int i = 0; i < passed.length; i++) {
            history[i] = new HistoryModel();
            history[i].setId(passed[i]);
            // Integer division rounds up to the stage: id 10 gives 19 / 10 = 1, id 11 gives 20 /
            // 10 = 2.
            history[i].setStageId((passed[i] + 9) / 10);
            history[i].setState(true);
        }
        // Levels go in before history, and both finish before the activity is built, so its first
        // load sees them.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> dao.insertLevels(levels, c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> dao.insertHistory(history, c));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Object koin(Class<?> type) {
        return GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    /**
     * Two dots at (10,10) and (90,190) joined by one line, with a hint path that walks it.
     */
    private static LevelInput level(long id) {
        DotInput a = new DotInput();
        a.setId(1);
        a.setX(10);
        a.setY(10);
        DotInput b = new DotInput();
        b.setId(2);
        b.setX(90);
        b.setY(190);
        HintInput line = new HintInput();
        line.setFirstDot(1);
        line.setSecondDot(2);
        LevelInput level = new LevelInput();
        level.setId(id);
        level.setStageId((id + 9) / 10);
        level.setDots(Arrays.asList(a, b));
        level.setHints(Arrays.asList(line));
        level.setHint(Arrays.asList(1, 2));
        return level;
    }

    /** Lets the database threads and the main looper run, then lays the screen out. */
    public static Fragment shown(MainActivity activity) throws InterruptedException {
        // 25 rounds of a 20 ms sleep and a looper idle give background database work about half a
        // second to post its results.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    /** Taps the row at position in a laid-out list. */
    public static void tap(RecyclerView list, int position) {
        // Raw ints are passed as MeasureSpecs, and 1080 and 1920 carry a mode of zero,
        // UNSPECIFIED, so they act only as size hints; layout then fixes the list at 1080 by 1920.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition returns null for a row outside the laid-out area, so
        // the position must fit on screen.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling runs whatever the click posted, such as opening the next screen.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
