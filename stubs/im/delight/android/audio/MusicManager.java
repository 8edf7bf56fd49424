/*
 * Stand-in for MusicManager (package im.delight.android.audio), which no registry serves:
 * plays a raw sound once and frees its player when it is done.
 */
package im.delight.android.audio;

import android.content.Context;
import android.media.MediaPlayer;

public class MusicManager {
    private static final MusicManager INSTANCE = new MusicManager();

    public static MusicManager getInstance() {
        return INSTANCE;
    }

    public void play(Context context, int rawId) {
        MediaPlayer player = MediaPlayer.create(context, rawId);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer done) {
                done.release();
            }
        });
        player.start();
    }
}
