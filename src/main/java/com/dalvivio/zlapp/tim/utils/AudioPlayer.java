package com.dalvivio.zlapp.tim.utils;

import android.media.MediaPlayer;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Plays one voice message at a time. playingUuid names the clip playing ("" when none); the stop
 * listener hears when playback ends or is stopped.
 */
public class AudioPlayer {

    public static String playingUuid = "";

    private static AudioPlayer instance;

    private final MediaPlayer player = new MediaPlayer();
    private OnPlayStopListener onPlayStopListener;

    public interface OnPlayStopListener {
        void onStop();
    }

    private AudioPlayer() {
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stop();
            }
        });
    }

    public static synchronized AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    public void setOnPlayStopListener(OnPlayStopListener listener) {
        onPlayStopListener = listener;
    }

    /** Stops what is playing, then plays the given file. */
    public void play(FileInputStream in) throws IOException {
        stop();
        player.reset();
        player.setDataSource(in.getFD());
        player.prepare();
        player.start();
    }

    public void stop() {
        if (player.isPlaying()) {
            player.stop();
        }
        playingUuid = "";
        OnPlayStopListener listener = onPlayStopListener;
        if (listener != null) {
            listener.onStop();
        }
    }
}
