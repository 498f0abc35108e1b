/*
 * Holds helpers shared by other tests, plus one test that renders the first screen. settings()
 * gives the package a signature and then pulls SettingsStore from Koin's root scope.
 * startFromLauncher() calls it first, so the signature exists before any app code builds the
 * store. It then boots the app from the manifest's launcher, through the splash, into
 * MainActivity. Both helpers work only on the Robolectric application and Koin's global context,
 * so callers see whatever state the app's own setup put there.
 */
package com.zenvalor.line.dots;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.zenvalor.line.dots.ui.activity.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import preferences.SettingsStore;

/**
 * Starts the app from the launcher activity the manifest names, lets the splash finish, prints the
 * screen that shows and writes a PNG of it to target/start-app.png:
 * mvn -B -o test -Dtest=StartApp -DfailIfNoTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** The app's settings (the encrypted store hashes a signing certificate, which Robolectric lacks). */
    public static SettingsStore settings() {
        Application app = ApplicationProvider.getApplicationContext();
        // The bytes are arbitrary; they only need to exist so the store has a certificate to hash.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature(new byte[] {1, 2, 3, 4})};
        // Koin's API takes a KClass, so the Java class is converted. The two nulls mean no
        // qualifier and no parameters.
        return (SettingsStore) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()
                .get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null);
    }

    /** The launcher activity until it starts the next one, then that one; the main screen it lands on. */
    public static MainActivity startFromLauncher() throws Exception {
        settings();
        Application app = ApplicationProvider.getApplicationContext();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names no launcher activity", launch);
        // The class name comes from the manifest rather than being fixed, so this follows
        // whichever activity the launcher entry names. asSubclass throws ClassCastException if
        // that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible.
        Robolectric.buildActivity(launcher, launch).setup();
        // The splash loads the levels off the main thread and then starts the main screen.
        Intent next = null;
        // Each pass runs the queued main-thread work and then checks for a started activity. The
        // sleep gives the background load time to post its result.
        for (long end = SystemClock.uptimeMillis() + 20000; next == null && SystemClock.uptimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            // Robolectric removes the intent it returns here, so each started activity is read
            // only once.
            next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(20);
            }
        }
        assertNotNull("the splash never moved on", next);
        // Robolectric records started activities without launching them, so the splash's intent is
        // replayed on a fresh controller.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Idling once more lets fragment transactions posted during setup commit before callers
        // look up flContainer.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void start() throws Exception {
        MainActivity main = startFromLauncher();
        // This is null if flContainer is empty, and the next line would then throw.
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        System.out.println("Screen: " + shown.getClass().getSimpleName());
        View root = main.getWindow().getDecorView();
        // The decor view has a size only because setup laid out a visible window. A zero width or
        // height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels come only from the class's NATIVE graphics mode.
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, which under Maven is the module root.
        File png = new File("target/start-app.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
    }
}
