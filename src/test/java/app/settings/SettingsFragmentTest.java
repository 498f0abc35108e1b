/*
 * Opens SettingsFragment over MainActivity's home and checks its switches, its link rows and the
 * screens its rows open. setUp marks the tutorial seen, gives the media player media info, builds
 * the activity and opens the fragment through open(). A test may call open() again to get a fresh
 * instance that reads the stored settings. Settings are read back through the SettingsStore from
 * Koin. Started intents are read from the application's shadow and fragments from the container.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import app.home.HomeFragment;
import app.policy.PolicyFragment;
import app.purchase.PurchaseFragment;

import audio.MusicPlayer;

import com.google.firebase.messaging.FirebaseMessaging;
import com.zenvalor.line.dots.R;
import com.zenvalor.line.dots.ui.activity.main.MainActivity;
import com.zenvalor.line.dots.ui.activity.splash.SplashActivity;

import databinding.SettingsBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

import preferences.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private MainActivity activity;
    private SettingsFragment fragment;
    private SettingsStore store;

    @Before
    public void setUp() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature(new byte[] {1})};
        // Robolectric's media player needs media info for every source it loads; this provider
        // answers with default info for all of them, before the activity starts any sound.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        store = KoinJavaComponent.get(SettingsStore.class);
        store.putBoolean("on_boarding", true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = open();
    }

    private SettingsFragment open() {
        SettingsFragment settings = new SettingsFragment();
        activity.openFragment(settings, true);
        // Idling runs the fragment transaction, so the binding exists when open() returns.
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    private SettingsBinding binding() {
        // Reads the binding of the latest opened instance, since open() replaces fragment.
        return (SettingsBinding) fragment.binding;
    }

    private Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    @Test
    public void switchesPersistActAndRestore() {
        // Taken before the toggles so the same player is checked after each one.
        MusicPlayer player = fragment.getViewModel().getMusicPlayer();
        // The row and the checkbox toggle the same setting: the row turns music off, and the
        // checkbox turns it back on.
        binding().llMusic.performClick();
        assertFalse(store.isMusicEnabled());
        // The null check lets the assertion hold whether the player was never created or is
        // stopped.
        assertFalse(player.mediaPlayer != null && player.mediaPlayer.isPlaying());
        binding().cbMusic.performClick();
        assertTrue(store.isMusicEnabled());
        assertTrue(player.mediaPlayer.isPlaying());

        binding().llSounds.performClick();
        // Each getBoolean default is the opposite of the expected value, so a missing key fails.
        assertFalse(store.prefs.getBoolean("sound", true));

        binding().llNotifications.performClick();
        assertFalse(store.prefs.getBoolean("notifications", true));
        // Turning notifications off drops the SplashActivity.TOPIC subscription. Turning them back
        // on subscribes again and, once the looper runs, asks for POST_NOTIFICATIONS.
        assertFalse(FirebaseMessaging.getInstance().subscribedTopics.contains(SplashActivity.TOPIC));
        binding().cbNotifications.performClick();
        assertTrue(store.prefs.getBoolean("notifications", false));
        assertTrue(FirebaseMessaging.getInstance().subscribedTopics.contains(SplashActivity.TOPIC));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.permission.POST_NOTIFICATIONS",
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // A new instance must show the stored states: music on, sounds off, notifications on.
        fragment = open();
        assertTrue(binding().cbMusic.isChecked());
        assertFalse(binding().cbSounds.isChecked());
        assertTrue(binding().cbNotifications.isChecked());
    }

    @Test
    public void linkRowsStartTheirIntents() {
        ShadowApplication app = shadowOf((Application) ApplicationProvider.getApplicationContext());
        binding().llRateApp.performClick();
        // Each getNextStartedActivity call takes the next intent in order, so each row's intent is
        // checked right after its tap.
        Intent rate = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.zenvalor.line.dots", rate.getDataString());

        binding().llShareApp.performClick();
        Intent share = app.getNextStartedActivity();
        // Share goes through a chooser titled share_app_title; the wrapped SEND intent carries
        // share_text_app.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(activity.getString(R.string.share_app_title), share.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals(activity.getString(R.string.share_text_app), shared.getStringExtra(Intent.EXTRA_TEXT));

        binding().llWrite.performClick();
        // Mail also goes through a chooser. The SENDTO intent inside has a mailto URI with a
        // subject, and its body starts with the encoded app version line.
        Intent mail = ((Intent) app.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT));
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:feedback%40studio.example?subject="));
        assertTrue(mail.getDataString().contains("&body=" + Uri.encode("App version: 5.5.8\n")));

        binding().llInsta.performClick();
        Intent insta = app.getNextStartedActivity();
        // The last row's intent names a package and a profile URL to view.
        assertEquals("com.instagram.android", insta.getPackage());
        assertEquals("https://www.instagram.com/example.studio/", insta.getDataString());
    }

    @Test
    public void policyFullAndBackOpenTheirScreens() {
        binding().llPrivacy.performClick();
        // extra_is_privacy is true for the privacy row and false for the terms row. The terms
        // check uses true as its default, so a missing extra fails.
        assertTrue(shown().requireArguments().getBoolean("extra_is_privacy"));
        // popBackStack only queues the pop, so shown() idles the looper to finish it before the
        // next tap.
        activity.getSupportFragmentManager().popBackStack();
        shown();
        binding().llTerms.performClick();
        Fragment terms = shown();
        assertTrue(terms instanceof PolicyFragment);
        assertFalse(terms.requireArguments().getBoolean("extra_is_privacy", true));
        activity.getSupportFragmentManager().popBackStack();
        shown();
        binding().llFull.performClick();
        assertTrue(shown() instanceof PurchaseFragment);
        activity.getSupportFragmentManager().popBackStack();
        shown();
        // Back from settings must land on HomeFragment, the screen beneath it.
        binding().ivBack.performClick();
        assertTrue(shown() instanceof HomeFragment);
    }
}
