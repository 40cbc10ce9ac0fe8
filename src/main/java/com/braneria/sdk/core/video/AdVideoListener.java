package com.braneria.sdk.core.video;

/**
 * Receives the playback and touch events of an AdVideoView.
 */
public interface AdVideoListener {
    void onCompletion();

    void onPause();

    void onPlay();

    void onPrepared();

    /**
     * No playback time is passed; the listener gets only the signal.
     */
    void onTimeUpdate();

    void onTouchCancel();

    void onTouchEnd();

    void onTouchMove();

    void onTouchStart();
}
