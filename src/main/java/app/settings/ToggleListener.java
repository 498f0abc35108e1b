/*
 * Saves a settings check box's new state and applies its side effect. Kind 0 stores "music" and
 * plays or stops the player, kind 1 stores "sound", and kind 2 stores "notifications" and
 * subscribes to or unsubscribes from a messaging topic. It reaches the preferences store, the
 * music player and the MainViewModel through the owning SettingsFragment, which setupViews passes
 * in with kinds 0 to 2.
 */
package app.settings;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessaging;

import audio.MusicPlayer;

import kotlin.jvm.internal.Intrinsics;

import app.ui.main.MainViewModel;

import preferences.SettingsStore;

import com.zenvalor.line.dots.ui.activity.splash.SplashActivity;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Kinds 0, 1 and 2 are music, sound and notifications.
     */
    public final int kind;

    /**
     * This must be a non-null SettingsFragment; any other type fails the cast in
     * onCheckedChanged.
     */
    public final Object owner;

    /**
     * A kind outside 0 to 2 matches no case and does nothing. Each case writes the store before
     * its side effect, so the new value is saved even if that effect throws.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isToggled) {
        switch (this.kind) {
            case 0: {
                SettingsFragment fragment = (SettingsFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((SettingsStore) fragment.getViewModel().getPreferences()).putBoolean("music", isToggled);
                MusicPlayer musicPlayer = fragment.getViewModel().getMusicPlayer();
                if (isToggled) {
                    musicPlayer.play();
                    return;
                }
                // Switching music off stops the player's MediaPlayer directly; when that field is
                // null, only the saved value changes.
                MediaPlayer mediaPlayer = musicPlayer.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    return;
                }
                return;
            }
            case 1: {
                SettingsFragment fragment = (SettingsFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((SettingsStore) fragment.getViewModel().getPreferences()).putBoolean("sound", isToggled);
                return;
            }
            case 2: {
                SettingsFragment fragment = (SettingsFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((SettingsStore) fragment.getViewModel().getPreferences()).putBoolean("notifications", isToggled);
                if (isToggled) {
                    // Below API 33 there is no runtime check here; from 33 on, a result other than
                    // PERMISSION_GRANTED posts a request to the shared view model.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        boolean isGranted = ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
                        if (!isGranted) {
                            ((MainViewModel) fragment.mainViewModel.getValue()).notificationPermissionEvent.post(Boolean.TRUE);
                        }
                    }
                    // Subscribing runs right after any permission request is posted, whatever the
                    // user later answers.
                    FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                    messaging.getClass();
                    messaging.subscribeToTopic(SplashActivity.TOPIC);
                    return;
                }
                // Switching off unsubscribes from the same topic; the system permission is left as
                // it is.
                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                messaging.getClass();
                messaging.unsubscribeFromTopic(SplashActivity.TOPIC);
                return;
            }
        }
    }

    public ToggleListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
