package com.braneria.sdk.core.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * This class represents a view video. It extends Android's
 * VideoView so most of the methods pass through to the parent
 * class.
 */
public class AdVideoView extends VideoView implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener {
    /**
     * Created on the first addListener; until then every fire method does nothing. Duplicates are
     * kept, so a listener added twice is notified twice.
     */
    private ArrayList listeners;

    public AdVideoView(Context context) {
        super(context);
        // Registers this view as its own player listener. Replacing either listener elsewhere
        // stops completion or prepared events from reaching AdVideoListeners.
        setOnCompletionListener(this);
        setOnPreparedListener(this);
    }

    /**
     * Let all listeners know that the completion event has
     * occurred.
     */
    private void fireOnCompletionEvent()
    {
        if (listeners != null) {
            // A listener that adds or removes listeners during this loop causes
            // ConcurrentModificationException from the ArrayList iterator. The same holds in every
            // fire method below.
            Iterator i = listeners.iterator();
            while (i.hasNext()) {
                AdVideoListener listener = (AdVideoListener) i.next();
                listener.onCompletion();
            }
        }
    }

    /**
     * Let all listeners know that the pause event has
     * occurred.
     */
    private void fireOnPauseEvent()
    {
        if (listeners != null) {
            Iterator i = listeners.iterator();
            while (i.hasNext()) {
                AdVideoListener listener = (AdVideoListener) i.next();
                listener.onPause();
            }
        }
    }

    /**
     * Let all listeners know that the play event has
     * occurred.
     */
    private void fireOnPlayEvent()
    {
        if (listeners != null) {
            Iterator i = listeners.iterator();
            while (i.hasNext()) {
                AdVideoListener listener = (AdVideoListener) i.next();
                listener.onPlay();
            }
        }
    }

    /**
     * Let all listeners know that the prepared event has
     * occurred.
     */
    private void fireOnPreparedEvent()
    {
        if (listeners != null) {
            Iterator i = listeners.iterator();
            while (i.hasNext()) {
                AdVideoListener listener = (AdVideoListener) i.next();
                listener.onPrepared();
            }
        }
    }

    /**
     * Let all listeners know that the timeupdate event has
     * occurred.
     */
    private void fireOnTimeUpdate()
    {
        if (listeners != null) {
            Iterator i = listeners.iterator();
            while (i.hasNext()) {
                AdVideoListener listener = (AdVideoListener) i.next();
                listener.onTimeUpdate();
            }
        }
    }

    /**
     * Let all listeners know that the touchcancel event has
     * occurred.
     */
    private void fireOnTouchCancel()
    {
        if (listeners != null) {
            Iterator i = listeners.iterator();
            while (i.hasNext()) {
                AdVideoListener listener = (AdVideoListener) i.next();
                listener.onTouchCancel();
            }
        }
    }

    /**
     * Let all listeners know that the touchend event has
     * occurred.
     */
    private void fireOnTouchEnd()
    {
        if (listeners != null) {
            Iterator i = listeners.iterator();
            while (i.hasNext()) {
                AdVideoListener listener = (AdVideoListener) i.next();
                listener.onTouchEnd();
            }
        }
    }

    /**
     * Let all listeners know that the touchmove event has
     * occurred.
     */
    private void fireOnTouchMove()
    {
        if (listeners != null) {
            Iterator i = listeners.iterator();
            while (i.hasNext()) {
                AdVideoListener listener = (AdVideoListener) i.next();
                listener.onTouchMove();
            }
        }
    }

    /**
     * Let all listeners know that the touchstart event has
     * occurred.
     */
    private void fireOnTouchStart()
    {
        if (listeners != null) {
            Iterator i = listeners.iterator();
            while (i.hasNext()) {
                AdVideoListener listener = (AdVideoListener) i.next();
                listener.onTouchStart();
            }
        }
    }

    public void addListener(AdVideoListener listener) {
        if (listeners == null) {
            listeners = new ArrayList();
        }

        listeners.add(listener);
    }

    public void onCompletion(MediaPlayer mp) {
        fireOnCompletionEvent();
    }

    public void onPrepared(MediaPlayer mp) {
        fireOnPreparedEvent();
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Actions other than these four notify no one.
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            fireOnTouchStart();
            break;
        case MotionEvent.ACTION_MOVE:
            fireOnTouchMove();
            break;
        case MotionEvent.ACTION_UP:
            fireOnTouchEnd();
            break;
        case MotionEvent.ACTION_CANCEL:
            fireOnTouchCancel();
        }

        // Returning the parent's result keeps VideoView's own touch handling.
        return super.onTouchEvent(event);
    }

    public void pause() {
        // The parent runs first, so listeners observe the paused state. The same order is used in
        // seekTo and start.
        super.pause();
        fireOnPauseEvent();
    }

    public void removeListener(AdVideoListener listener) {
        if (listeners != null) {
            // Removes only the first occurrence of a listener that was added more than once.
            listeners.remove(listener);
        }
    }

    public void seekTo(int msec) {
        super.seekTo(msec);
        // Time updates fire only on explicit seeks, not while the video plays.
        fireOnTimeUpdate();
    }

    public void start() {
        super.start();
        fireOnPlayEvent();
    }
}
