/*
 * Runs MainActivity with the real Koin graph and seeds two levels before the activity starts. Each
 * test opens the game screen by posting a level id to nextLevelEvent and drives GameView with
 * synthetic touches. It then reads the outcome from the database, the settings and the dialogs
 * that were shown. idle both sleeps to let database threads finish and advances the main looper's
 * clock so that delayed posts run.
 */
package app.game.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.boarding.GameListener;
import app.data.dao.GameDao;
import app.purchase.PurchaseFragment;
import binding.GameBinding;
import com.zenvalor.line.dots.R;
import com.zenvalor.line.dots.data.db.DotInput;
import com.zenvalor.line.dots.data.db.HintInput;
import com.zenvalor.line.dots.data.db.HistoryModel;
import com.zenvalor.line.dots.data.db.LevelInput;
import com.zenvalor.line.dots.ui.activity.main.MainActivity;
import com.zenvalor.line.dots.view.level.GameView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import model.Dot;
import model.Link;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import preferences.SettingsStore;

/** The game screen in MainActivity: level 1 is a triangle (1-2-3-1), level 2, the last, a path (1-2-3). */
@RunWith(RobolectricTestRunner.class)
public class GameFragmentTest {
    private GameDao dao;
    private SettingsStore settings;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // Set before the settings store is resolved below, so its key derivation sees a
        // certificate.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new Signature[] {new Signature(new byte[] {1})};
        dao = (GameDao) koin(GameDao.class);
        settings = (SettingsStore) koin(SettingsStore.class);
        // Written before the activity is built, so the activity reads these flags at launch.
        settings.putBoolean("on_boarding", true);
        settings.putBoolean("sound", false);
        run((s, c) -> dao.insertLevels(new LevelInput[] {level(1, new int[] {1, 2, 2, 3, 3, 1}, 1, 2, 3, 1),
                level(2, new int[] {1, 2, 2, 3}, 1, 2, 3)}, c));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Object koin(Class<?> type) {
        return GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    private static Object run(Function2<CoroutineScope, Continuation<? super Object>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    /**
     * Reads lines as pairs of dot ids, so the array must have an even length. Every level gets the
     * same three dots.
     */
    private static LevelInput level(long id, int[] lines, Integer... hint) {
        LevelInput level = new LevelInput();
        level.setId(id);
        level.setStageId(1);
        List<DotInput> dots = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            DotInput dot = new DotInput();
            dot.setId(i);
            // Gives dot 1 (10, 10), dot 2 (90, 10) and dot 3 (50, 190), since 10 + (2 - 1) × 80 =
            // 90.
            dot.setX(i == 3 ? 50 : 10 + (i - 1) * 80);
            dot.setY(i == 3 ? 190 : 10);
            dots.add(dot);
        }
        List<HintInput> hints = new ArrayList<>();
        for (int i = 0; i < lines.length; i += 2) {
            HintInput line = new HintInput();
            line.setFirstDot(lines[i]);
            line.setSecondDot(lines[i + 1]);
            hints.add(line);
        }
        level.setDots(dots);
        level.setHints(hints);
        level.setHint(Arrays.asList(hint));
        return level;
    }

    /** Lets the database threads and the main looper run for the given time. */
    private void idle(long millis) throws InterruptedException {
        // 25 rounds of a 20 ms sleep plus an idle, about half a second of real time for the
        // database threads and the results they post. idleFor then moves the looper clock forward.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private GameFragment open(long levelId) throws InterruptedException {
        // The activity reacts to this event by showing the game fragment for that id.
        activity.getViewModel().nextLevelEvent.setValue(levelId);
        idle(0);
        return game();
    }

    private GameFragment game() {
        // The game fragment is found by its class-name tag, and the result is null once it has
        // been removed.
        return (GameFragment) activity.getSupportFragmentManager().findFragmentByTag(GameFragment.class.getName());
    }

    private GameView board(GameFragment fragment) {
        GameView view = ((GameBinding) fragment.binding).levelView;
        // Measures, lays out and draws the board at 600 by 1000 unless it was already laid out, so
        // the dots have positions to touch.
        if (!view.layoutDone) {
            view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 600, 1000);
            view.draw(new Canvas(Bitmap.createBitmap(600, 1000, Bitmap.Config.ARGB_8888)));
        }
        return view;
    }

    private void drag(GameView view, int... path) {
        for (int i = 0; i < path.length; i++) {
            Dot dot = null;
            for (Dot d : view.dots) {
                // Keeps the last dot with a matching id. An id that is not on the board leaves dot
                // null, and the touch below then throws.
                if (d.id == path[i]) {
                    dot = d;
                }
            }
            long now = SystemClock.uptimeMillis();
            // Touches at each dot's coordinates plus the view's padding: the first point presses
            // down, the rest move.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, dot.x + view.padding, dot.y + view.padding, 0));
        }
        // The release point is (0, 0), which ends the gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private List history() throws InterruptedException {
        return (List) run((s, c) -> dao.getAllHistory(c));
    }

    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    @Test
    public void passingWritesHistoryAndNextOpensTheFollowingLevelUntilNoneIsLeft() throws Exception {
        GameFragment game = open(1);
        GameBinding binding = (GameBinding) game.binding;
        assertEquals("1", binding.tvCurrentLevel.getText().toString());
        // Closes the triangle 1-2-3-1, which passes level 1.
        drag(board(game), 1, 2, 3, 1);
        // 3500 ms lets the delayed result handling and the history write run.
        idle(3500);
        assertEquals(1, history().size());
        assertTrue(((HistoryModel) history().get(0)).getState());
        assertEquals(View.VISIBLE, binding.ivNext.getVisibility());

        binding.ivNext.performClick();
        idle(0);
        assertEquals(2L, game().levelId);
        assertEquals("2", ((GameBinding) game().binding).tvCurrentLevel.getText().toString());

        ((GameBinding) game().binding).ivNext.performClick();
        idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.tvWait));
        click(dialog, R.id.tvWait);
        idle(0);
        assertNull(game());
    }

    @Test
    public void aLevelPassedRightAfterItOpensShowsOneDialog() throws Exception {
        // Adds levels 3 to 5 and marks 1 to 4 as passed, so passing level 5 just after it opens is
        // what shows the dialog.
        run((s, c) -> dao.insertLevels(new LevelInput[] {level(3, new int[] {1, 2, 2, 3}, 1, 2, 3), level(4, new int[] {1, 2, 2, 3}, 1, 2, 3),
                level(5, new int[] {1, 2, 2, 3}, 1, 2, 3)}, c));
        for (long id = 1; id <= 4; id++) {
            HistoryModel passed = new HistoryModel();
            passed.setId(id);
            passed.setStageId(1);
            passed.setState(true);
            run((s, c) -> dao.insertHistory(new HistoryModel[] {passed}, c));
        }
        GameFragment game = open(5);
        int shown = ShadowDialog.getShownDialogs().size();
        drag(board(game), 1, 2, 3);
        idle(3500);
        // Exactly one new dialog, the rating one.
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvRate));
    }

    @Test
    public void aWrongMoveFailsAndRestartClears() throws Exception {
        GameFragment game = open(2);
        GameView view = board(game);
        List<Object> results = new ArrayList<>();
        GameListener listener = view.listener;
        // Wraps the listener so that results are recorded while still being forwarded to the
        // original callbacks, so the game reacts as it normally would.
        view.listener = new GameListener(r -> {
            results.add(r);
            listener.resultCallback.onResult((Boolean) r);
            return null;
        }, () -> {
            listener.moveCallback.onMove();
            return null;
        });
        // Going 2 to 1 and back to 2 retraces the same link, which reports a single false result.
        drag(view, 2, 1, 2);
        idle(3500);
        assertEquals(Arrays.asList(Boolean.FALSE), results);
        assertFalse(view.levelComplete);
        assertEquals(0, history().size());

        ((GameBinding) game.binding).ivRestart.performClick();
        assertTrue(view.segments.isEmpty());
        assertNull(view.selectedDot);
        for (Link link : view.level.links) {
            assertFalse(link.used);
        }
    }

    @Test
    public void fourBulbTapsWalkTheThreeHintsThenDrawTheRestEachSpendingOne() throws Exception {
        settings.setHintCount(5);
        GameFragment game = open(1);
        GameBinding binding = (GameBinding) game.binding;
        GameView view = board(game);
        // Row n gives the expected hint flags after tap n + 1: each tap reveals one more hint.
        boolean[][] stages = {{true, false, false}, {true, true, false}, {true, true, true}};
        for (int tap = 0; tap < 3; tap++) {
            binding.flHint.performClick();
            idle(2000);
            assertEquals(stages[tap][0] + "" + stages[tap][1] + stages[tap][2], view.firstHintShown + "" + view.secondHintShown + view.thirdHintShown);
            // Each tap spends one hint: 5 becomes 4, then 3, then 2.
            assertEquals(String.valueOf(4 - tap), binding.tvHintNumber.getText().toString());
        }
        // The fourth tap draws every remaining link and completes the level, which leaves 5 - 4 =
        // 1 hint.
        binding.flHint.performClick();
        assertTrue(view.levelComplete);
        assertEquals(view.level.links.size(), view.segments.size());
        assertEquals(1L, settings.getHintCount());
    }

    @Test
    public void withNoHintsTheOfferShowsBuyOpensPurchaseAndWatchingCreditsAHint() throws Exception {
        settings.setHintCount(0);
        GameFragment game = open(1);
        GameBinding binding = (GameBinding) game.binding;
        assertEquals(View.VISIBLE, binding.ivAd.getVisibility());
        binding.flHint.performClick();
        // With zero hints the bulb shows the offer, and tvBuy opens the purchase screen.
        click(ShadowDialog.getLatestDialog(), R.id.tvBuy);
        idle(0);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(PurchaseFragment.class.getName()));

        activity.getSupportFragmentManager().popBackStackImmediate();
        idle(0);
        // The binding is fetched again after returning, because the fragment's view may have been
        // rebuilt.
        binding = (GameBinding) game().binding;
        binding.flHint.performClick();
        // Watching the ad records full_dismiss and credits exactly one hint.
        click(ShadowDialog.getLatestDialog(), R.id.tvWatchAd);
        idle(0);
        assertTrue(settings.prefs.getBoolean("full_dismiss", false));
        assertEquals(1L, settings.getHintCount());
        assertEquals("1", binding.tvHintNumber.getText().toString());

        // within 12 hours of the full dismiss the ad comes without the offer
        settings.setHintCount(0);
        Dialog offer = ShadowDialog.getLatestDialog();
        binding.flHint.performClick();
        idle(0);
        // No new dialog appears: the ad runs straight away and the count is credited to 1 again.
        assertEquals(offer, ShadowDialog.getLatestDialog());
        assertEquals(1L, settings.getHintCount());
    }

    @Test
    public void withPremiumAndNoHintsTheBulbStillGivesHints() throws Exception {
        settings.setHintCount(0);
        // The premium flag is set before the screen opens, so it shows the infinite icon instead
        // of a count.
        settings.putBoolean("flv", true);
        GameFragment game = open(1);
        GameBinding binding = (GameBinding) game.binding;
        GameView view = board(game);
        assertEquals(View.VISIBLE, binding.ivInfinite.getVisibility());
        binding.flHint.performClick();
        idle(2000);
        assertTrue(view.firstHintShown);
        // With premium the hint is shown and the count stays at 0.
        assertEquals(0L, settings.getHintCount());
    }
}
