/*
 * Completion callback for a MediaPlayer handed to it at construction.
 */
package sound;

import android.media.MediaPlayer;

/**
 * Releases a one-shot sound's MediaPlayer once it has played (kind 0, the win sound).
 */
public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayer player;
    public final int kind;

    public PlayerCompletionListener(MediaPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Releases the player given to the constructor, not the argument; a released MediaPlayer
        // cannot be started again, so each play needs a new player.
        this.player.release();
    }
}
