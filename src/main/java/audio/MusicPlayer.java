/*
 * Keeps at most one background-music MediaPlayer in mediaPlayer, while each tap sound gets a
 * short-lived player. Both check the settings on every call, so turning music or sound off affects
 * only the next call.
 */
package audio;

import android.content.Context;
import android.media.MediaPlayer;

import com.zenvalor.line.dots.R;

import preferences.SettingsStore;

/**
 * The app's one player: the looping background music, which follows the `music` preference, and
 * the tap sound, which plays only while `sound` is on. BaseActivity pauses the music when the
 * app's UI is hidden (isMainMusicPaused) and resumes it on return.
 */
public final class MusicPlayer {
    public final Context context;
    public final SettingsStore preferences;
    public MediaPlayer mediaPlayer;
    /**
     * play clears it whenever it starts a new player.
     */
    public boolean isMainMusicPaused;

    public MusicPlayer(Context context, SettingsStore preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /**
     * Starts the background music when `music` is on. Music already playing goes on; a stopped or
     * paused player is replaced by a new one.
     */
    public final void play() {
        if (!this.preferences.isMusicEnabled()) {
            return;
        }
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            return;
        }
        // The previous player is released before being replaced, so a paused or finished one does
        // not keep its resources.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
        this.isMainMusicPaused = false;
        this.mediaPlayer = MediaPlayer.create(this.context, R.raw.music);
        // MediaPlayer.create returns null when the resource cannot be prepared; then no music
        // plays and mediaPlayer stays null.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setLooping(true);
            this.mediaPlayer.start();
        }
    }

    /**
     * The tap sound, when `sound` is on; each tap gets its own player, released when it ends.
     */
    public final void playSound() {
        // With no stored value, the sound counts as on.
        if (!this.preferences.prefs.getBoolean("sound", true)) {
            return;
        }
        MediaPlayer player = MediaPlayer.create(this.context, R.raw.tap);
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }
}
