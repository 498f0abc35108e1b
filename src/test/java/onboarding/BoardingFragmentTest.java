/*
 * Builds MainActivity directly, skipping the splash, and drives its tutorial fragment. One test
 * traces the board with synthetic touches and the other presses Skip; both expect home and a
 * stored on_boarding flag. setUp gives the package a signature before resolving SettingsStore from
 * Koin, then writes notification_dialog before building the activity. shown() idles the main
 * looper first, so pending fragment transactions commit before the container is read.
 */
package onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import app.databinding.FragmentBoardingBinding;
import app.home.HomeFragment;
import com.zenvalor.line.dots.R;
import com.zenvalor.line.dots.ui.activity.main.MainActivity;
import com.zenvalor.line.dots.view.BoardingView;
import model.Dot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import kotlin.jvm.internal.Reflection;
import preferences.SettingsStore;

/** The tutorial on a first start: trace 1-2-3-4-2 and Start, or Skip; both land on home. */
@RunWith(RobolectricTestRunner.class)
public class BoardingFragmentTest {
    private SettingsStore settings;
    private MainActivity activity;

    @Before
    public void setUp() {
        Context context = ApplicationProvider.getApplicationContext();
        // SettingsStore needs a signature to exist before it is resolved, as in StartApp.settings.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new Signature[] {new Signature(new byte[] {1})};
        settings = (SettingsStore) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()
                .get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null);
        // This is written before the activity is built, so the activity sees it during create.
        settings.putBoolean("notification_dialog", true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Fragment shown(MainActivity on) {
        shadowOf(Looper.getMainLooper()).idle();
        return on.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    @Test
    public void tracingTheBoardShowsTheFinishDialogAndStartLandsOnHome() {
        BoardingView view = ((FragmentBoardingBinding) ((BoardingFragment) shown(activity)).binding).boardingView;
        // The view is sized and drawn by hand before any touch, so the dot positions read below
        // belong to a 600 by 1000 layout.
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 1000);
        view.draw(new Canvas(Bitmap.createBitmap(600, 1000, Bitmap.Config.ARGB_8888)));
        // These are dot ids in trace order. Dot 2 appears twice, closing the path, and five points
        // give the four segments asserted below.
        int[] path = {1, 2, 3, 4, 2};
        for (int i = 0; i < path.length; i++) {
            // Only the dot with the matching id gets an event. The first point is ACTION_DOWN and
            // the rest are ACTION_MOVE; no ACTION_UP is ever sent.
            for (Dot dot : view.dots) {
                if (dot.id == path[i]) {
                    long now = SystemClock.uptimeMillis();
                    // Padding is added because dot.x and dot.y are relative to the padded area.
                    view.dispatchTouchEvent(MotionEvent.obtain(now, now, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
                            dot.x + view.padding, dot.y + view.padding, 0));
                }
            }
        }
        // The pass is recognised from the moves alone, with no finger lift.
        assertTrue(view.levelPassed);
        assertEquals(4, view.segments.size());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // tvStart is looked up in the latest dialog, so the finish dialog must be the one shown
        // last.
        dialog.findViewById(R.id.tvStart).performClick();
        assertTrue(shown(activity) instanceof HomeFragment);
        // This reads the raw preferences behind the store.
        assertTrue(settings.prefs.getBoolean("on_boarding", false));

        // A second activity reads the stored flag, so a restart goes straight to home.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(next) instanceof HomeFragment);
    }

    @Test
    public void skipLandsOnHome() {
        // This guards that the flag starts false, so the true checked below comes from Skip.
        assertFalse(settings.prefs.getBoolean("on_boarding", false));
        ((FragmentBoardingBinding) ((BoardingFragment) shown(activity)).binding).flSkip.performClick();
        assertTrue(shown(activity) instanceof HomeFragment);
        assertTrue(settings.prefs.getBoolean("on_boarding", false));
    }
}
