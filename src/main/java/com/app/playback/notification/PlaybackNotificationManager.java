/*
 * Keeps the player service in the foreground with an ongoing notification for the current media,
 * or takes it out of the foreground on request. One static instance receives player-service
 * callbacks. onServiceAttached stores the service without refreshing anything. onMediaChanged
 * stores the item and refreshes. disableForeground and enableForeground flip a flag and refresh.
 * updateForeground is the one place that reads the service, media and flag together, so a media
 * change that arrives before a service is attached is kept and shown on the next refresh. init
 * must run before a notification is built, because the context it stores supplies resources,
 * strings and intents.
 */
package com.app.playback.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import app.MediaPlayerService;
import app.playlist.activity.VideoPlayActivity;
import app.playlist.player.PlayerMediaInfo;
import app.playlist.player.PlaylistAccessorImpl;

import com.ui.resources.DrawableIds;
import com.ui.resources.StringIds;
import com.player.core.service.MediaItem;
import com.player.core.service.PlayerService;
import com.player.core.service.PlayerServiceListener;

public class PlaybackNotificationManager
    implements PlayerServiceListener
{
    /**
     * Created eagerly; init later gives it the context that buildNotification needs.
     */
    private static PlaybackNotificationManager instance = new PlaybackNotificationManager();

    private Context context;

    private Service service;

    private PlayerMediaInfo mediaInfo;

    // When set, the attached service leaves the foreground instead of showing the notification
    private boolean foregroundStopped;

    /**
     * Builds the notification for one media item, with the playlist's list title as content text,
     * or empty text when that title is empty.
     */
    private Notification buildNotification(PlayerMediaInfo mediainfo)
    {
        PlaylistAccessorImpl playlist = mediainfo.getPlaylist();
        int icon = DrawableIds.icon;
        Context appContext = getContext();
        Bitmap bitmap = BitmapFactory.decodeResource(appContext.getResources(), icon);
        // The title falls back from the media title to the last segment of the media URI, then to
        // a fixed text; a URI ending in clips/a.mp4 with an empty title gives a.mp4.
        String title = null;
        if (mediainfo != null)
        {
            title = mediainfo.getTitle();
            if (TextUtils.isEmpty(title))
                title = mediainfo.getUri().getLastPathSegment();
        }
        if (TextUtils.isEmpty(title))
            title = "Unknown Video";
        String listTitle = playlist.getListTitle();
        String contentText = TextUtils.isEmpty(listTitle) ? "" : listTitle;
        // Tapping the notification body opens the video play activity.
        PendingIntent contentIntent = PendingIntent.getActivity(appContext, 1, VideoPlayActivity.createViewIntent(appContext), 0);
        // With FLAG_UPDATE_CURRENT each rebuild refreshes the existing stop intent instead of keeping
        // stale extras.
        PendingIntent stopIntent = PendingIntent.getService(appContext, 1, PlayerService.createStopIntent(appContext, MediaPlayerService.class), PendingIntent.FLAG_UPDATE_CURRENT);
        // The single action stops background playback through the service's stop intent.
        return new NotificationCompat.Builder(appContext).setPriority(NotificationCompat.PRIORITY_MAX).setWhen(0L).setSmallIcon(icon).setLargeIcon(bitmap).setTicker(title).setContentTitle(title).setContentText(contentText).setContentIntent(contentIntent).addAction(android.R.drawable.ic_media_pause, appContext.getString(StringIds.stop_background_playing), stopIntent).build();
    }

    public static PlaybackNotificationManager getInstance()
    {
        return instance;
    }

    public static void init(Context context)
    {
        getInstance().setContext(context);
    }

    private void setContext(Context context)
    {
        this.context = context;
    }

    /**
     * With a service attached and the flag set, removes the service from the foreground along with
     * its notification. With the flag clear and media present, it posts the notification through
     * startForeground. With no service, or with no media and the flag clear, it does nothing.
     */
    private void updateForeground()
    {
        if (service != null)
        {
            if (foregroundStopped)
                service.stopForeground(true);
            else
            if (mediaInfo != null)
            {
                Notification notification = buildNotification(mediaInfo);
                // Posting under the fixed id 1 replaces the earlier notification rather than
                // adding a second one.
                service.startForeground(1, notification);
                return;
            }
        }
    }

    @Override
    public void onServiceAttached(PlayerService playerService)
    {
        service = playerService;
    }

    @Override
    public void onMediaChanged(MediaItem mediaItem)
    {
        mediaInfo = (PlayerMediaInfo)mediaItem;
        updateForeground();
    }

    @Override
    public void onServiceDetached(PlayerService playerService)
    {
        // Clears the reference only when the detaching service is the one held, so a detach from
        // an older service does not drop a newer one.
        if (service == playerService)
            service = null;
    }

    /**
     * Sets the flag and refreshes at once; enableForeground undoes this and posts the notification
     * again if media is known.
     */
    public void disableForeground()
    {
        foregroundStopped = true;
        updateForeground();
    }

    public void enableForeground()
    {
        foregroundStopped = false;
        updateForeground();
    }

    private Context getContext()
    {
        return context;
    }
}
