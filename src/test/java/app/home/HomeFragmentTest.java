/*
 * Drives MainActivity's home screen under Robolectric and checks five things: the level Play
 * picks, the sound toggle, the navigation taps, the pulse animators, music pausing and the
 * notification dialog. setUp takes GameDao, SettingsStore and MusicPlayer from Koin's root scope.
 * It seeds the preferences and levels before building the activity. Each test reaches home through
 * home(), which pops back from the last screen and waits in shown() for database threads and the
 * main looper. The DAO's suspend calls are driven from Java through run(), which blocks until the
 * block completes.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;

import app.data.dao.GameDao;
import app.game.callbacks.GameFragment;
import app.settings.SettingsFragment;
import app.skins.SkinsFragment;
import audio.MusicPlayer;
import com.zenvalor.line.dots.R;
import com.zenvalor.line.dots.data.db.DotInput;
import com.zenvalor.line.dots.data.db.HintInput;
import com.zenvalor.line.dots.data.db.HistoryModel;
import com.zenvalor.line.dots.data.db.LevelInput;
import com.zenvalor.line.dots.ui.activity.main.MainActivity;

import java.util.Arrays;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import preferences.SettingsStore;
import ui.FragmentHomeBinding;
import ui.levels.LevelListFragment;

/** Home in MainActivity after the tutorial: level 1 in stage 1, level 2 (the last) in stage 2. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Filled in setUp from Koin's root scope, and read and written by the tests through the same
     * lookup the app makes.
     */
    private GameDao dao;
    private SettingsStore settings;
    private MusicPlayer player;
    /**
     * Kept so tests can move the activity through its lifecycle, as pause().resume() does.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new Signature[] {new Signature(new byte[] {1})};
        dao = (GameDao) koin(GameDao.class);
        settings = (SettingsStore) koin(SettingsStore.class);
        player = (MusicPlayer) koin(MusicPlayer.class);
        // Robolectric's player plays any sound as a one-second clip.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Both flags are written before the activity is built, so startup finds them set; the
        // notification test clears the second one to make the dialog show again.
        settings.putBoolean("on_boarding", true);
        settings.putBoolean("notification_dialog", true);
        // The lambda's continuation c is what lets the suspend insertLevels be called from Java;
        // runBlocking returns only after the insert completes.
        run((s, c) -> dao.insertLevels(new LevelInput[] {level(1, 1), level(2, 2)}, c));
        // setup() carries the activity through create, start, resume and visible, so the container
        // already holds home when a test begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private static Object koin(Class<?> type) {
        // Resolves an instance by its Kotlin class; the two nulls mean no qualifier and no
        // parameters.
        return GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    /**
     * Runs a suspend block to its end on the calling thread and hands back its untyped result.
     */
    private static Object run(Function2<CoroutineScope, Continuation<? super Object>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    /**
     * Builds a level of two dots joined by one hint line, with the hint path 1 then 2 walking that
     * line; only dot 2's y is set, the rest keep DotInput's defaults.
     */
    private static LevelInput level(long id, long stageId) {
        DotInput a = new DotInput();
        a.setId(1);
        DotInput b = new DotInput();
        b.setId(2);
        b.setY(100f);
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

    /**
     * Marks a level passed with a history row whose state is true, which Play must then skip.
     */
    private void pass(long id, long stageId) throws InterruptedException {
        HistoryModel history = new HistoryModel();
        history.setId(id);
        history.setStageId(stageId);
        history.setState(true);
        run((s, c) -> dao.insertHistory(new HistoryModel[] {history}, c));
    }

    /** Lets the database threads and the main looper run. */
    private Fragment shown() throws InterruptedException {
        // Real sleeps give database work on other threads time to finish, and idling the main
        // looper runs what that work posted back; 25 rounds of 20 ms allow about half a second.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    private FragmentHomeBinding home() throws InterruptedException {
        // Returns to home from whatever screen the last tap opened; with an empty back stack the
        // call returns false and changes nothing.
        activity.getSupportFragmentManager().popBackStackImmediate();
        return (FragmentHomeBinding) ((HomeFragment) shown()).binding;
    }

    private long playedLevel() throws InterruptedException {
        home().ivPlay.performClick();
        // The chosen level is read from the arguments GameFragment was opened with.
        return ((GameFragment) shown()).requireArguments().getLong("arg_level_id");
    }

    @Test
    public void playOpensTheFirstUnpassedLevelOrTheNoMoreLevelsDialog() throws InterruptedException {
        // Nothing is passed yet, so Play opens level 1; once 1 is passed it opens level 2 and
        // selects stage 2. With both passed, home stays and a dialog holding tvWait shows.
        assertEquals(1L, playedLevel());
        pass(1, 1);
        assertEquals(2L, playedLevel());
        assertEquals(2L, settings.getSelectedStage());
        pass(2, 2);
        home().ivPlay.performClick();
        assertTrue(shown() instanceof HomeFragment);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && dialog.findViewById(R.id.tvWait) != null);
    }

    @Test
    public void soundFlipsMusicAndSoundThePlayerAndTheIcon() throws InterruptedException {
        FragmentHomeBinding home = home();
        // Music is on at this point, so the player is already playing once home has been shown.
        assertTrue(player.mediaPlayer.isPlaying());
        home.ivSound.performClick();
        // One click turns off both the music flag and the "sound" preference. Each getBoolean
        // default is the opposite of the expected value, so a missing key fails the check.
        assertFalse(settings.isMusicEnabled() || settings.prefs.getBoolean("sound", true));
        assertFalse(player.mediaPlayer.isPlaying());
        // getCreatedFromResId tells which drawable resource the icon was last set from.
        assertEquals(R.drawable.ic_sound_off, shadowOf(home.ivSound.getDrawable()).getCreatedFromResId());
        home.ivSound.performClick();
        assertTrue(settings.isMusicEnabled() && settings.prefs.getBoolean("sound", false));
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_sound_on, shadowOf(home.ivSound.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void eachNavigationControlOpensItsScreen() throws InterruptedException {
        // Each tap starts from a fresh home(), which first pops back from the screen the previous
        // tap opened.
        home().ivSettings.performClick();
        assertTrue(shown() instanceof SettingsFragment);
        home().llChooseLevel.performClick();
        assertTrue(shown() instanceof LevelListFragment);
        home().llSkins.performClick();
        assertTrue(shown() instanceof SkinsFragment);
        home().ivRating.performClick();
        // Rating leaves the app, so its VIEW intent on a market URI is read from the activity's
        // shadow, not from the container.
        Intent rating = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rating.getAction());
        assertEquals("market://details?id=com.zenvalor.line.dots", rating.getDataString());
    }

    @Test
    public void thePulsesStopWithTheirViewAndDoNotPileUp() {
        // The view goes and comes back as when home is left and reopened, with no frame run between.
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment home = fragments.findFragmentById(R.id.flContainer);
        fragments.beginTransaction().detach(home).commitNow();
        fragments.beginTransaction().attach(home).commitNow();
        // The baseline counts every running ValueAnimator, home's and any others, after one detach
        // and attach.
        int running = ValueAnimator.getCurrentAnimationsCount();
        fragments.beginTransaction().detach(home).commitNow();
        // Destroying home's view must cancel exactly four running animators. Reattaching must
        // bring the count back to the baseline and not above it, so animators from an earlier view
        // are not left running beside the new ones.
        assertEquals(running - 4, ValueAnimator.getCurrentAnimationsCount());
        fragments.beginTransaction().attach(home).commitNow();
        assertEquals(running, ValueAnimator.getCurrentAnimationsCount());
    }

    @Test
    public void musicPausesWhenHiddenAndResumesOnlyWhileMusicIsOn() throws InterruptedException {
        home();
        // TRIM_MEMORY_UI_HIDDEN is the signal that the activity's UI left the screen, and it must
        // pause the player.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertFalse(player.mediaPlayer.isPlaying());
        // While the music flag is on, a pause and resume of the activity brings the music back.
        controller.pause().resume();
        assertTrue(player.mediaPlayer.isPlaying());
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        // With music turned off before the next resume, the same cycle must leave the player
        // stopped.
        settings.putBoolean("music", false);
        controller.pause().resume();
        assertFalse(player.mediaPlayer.isPlaying());
    }

    @Test
    public void theNotificationDialogShowsOnceAndAsksForThePermission() throws InterruptedException {
        // Clearing the flag makes the next resume show the dialog; showing it sets the flag again
        // at once, before any button is tapped.
        settings.putBoolean("notification_dialog", false);
        controller.pause().resume();
        shown();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(settings.prefs.getBoolean("notification_dialog", false));
        // Tapping tvRate leads to the POST_NOTIFICATIONS request, which shown() lets reach the
        // activity.
        dialog.findViewById(R.id.tvRate).performClick();
        shown();
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Another resume must not show a new dialog: the latest one is still the first.
        controller.pause().resume();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }
}
