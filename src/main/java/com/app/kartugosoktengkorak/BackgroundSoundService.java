/*
 * Keeps one looping MediaPlayer for the life of a started service: onCreate builds it from the
 * backsound resource, every start command starts playback, and onDestroy stops and releases it.
 */
package com.app.kartugosoktengkorak;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/** Plays the background music in a loop while it is started. */
public class BackgroundSoundService extends Service {
    private MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused, so the music is controlled only by starting and stopping the
        // service.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        player = MediaPlayer.create(this, R.raw.backsound);
        player.setLooping(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        player.start();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        player.stop();
        player.release();
        super.onDestroy();
    }
}
