package com.loopeer.android.apps.gofly.ui.activity;

import android.media.MediaPlayer;

/**
 * Stateless, so one instance is shared. On completion it passes the finished player to a static
 * RunActivity method.
 */
final class RunCompletionListener implements MediaPlayer.OnCompletionListener {
    private static final RunCompletionListener INSTANCE = new RunCompletionListener();

    private RunCompletionListener() {
    }

    public static MediaPlayer.OnCompletionListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        RunActivity.releaseSound(player);
    }
}
