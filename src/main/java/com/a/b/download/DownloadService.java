/*
 * Service that runs queued downloads, at most two at a time. It registers with the shared
 * DownloadManager for status changes and for flag 1 (download added). Once the manager reports it
 * is ready, the service starts pending downloads. Each finished download frees a slot, starts the
 * next pending one and may post a completion notification and toast built by the subclass.
 */
package com.a.b.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import java.util.HashSet;
import java.util.Map;

public abstract class DownloadService extends Service implements StatusListener, DownloadHistoryListener {

    public static String TAG = "DownloadService";
    final static int NOTIFICATION_ID_DID_FINISH = 1;

    private final DownloadBinder binder = new DownloadBinder(this);
    private NotificationManager notificationManager;
    /**
     * Downloads this service started and has not yet seen complete; its size is compared with the
     * concurrency limit.
     */
    private HashSet runningDownloads = new HashSet();

    private int getConcurrency() {
        return 2;
    }

    private DownloadManager getDownloadManager() {
        return DownloadManager.getInstance();
    }

    /**
     * Polls pending downloads until two are running or the queue runs out; with one running, at
     * most one more is started.
     */
    final void schedule() {
        int concurrency = getConcurrency();
        if (runningDownloads.size() < concurrency) {
            while (runningDownloads.size() < concurrency) {
                Download pending = getDownloadManager().pollPending();
                if (pending == null) {
                    return;
                }
                pending.start();
                runningDownloads.add(pending);
            }
        }
    }

    @Override
    public void downloadDidChangeStatus(Download source) {
        // Only completion matters here; the slot is freed before scheduling so the next pending
        // download can take it.
        boolean finished = source.isComplete();
        if (finished) {
            runningDownloads.remove(source);
            schedule();
            notifyDownloadFinished(source);
        }
    }

    @Override
    public void downloadHistoryDidChange(long flags, Map payload) {
        // Only exactly flag 1, a new download, triggers scheduling.
        if (flags == 1L) {
            schedule();
        }
    }

    protected NotificationManager getNotificationManager() {
        return notificationManager;
    }

    /**
     * Subclasses fill in or replace the tuple; returning null suppresses both the notification and
     * the toast.
     */
    protected abstract NotificationTuple notificationTupleForDownload(Download download, NotificationTuple tuple);

    protected void notifyDownloadFinished(Download download) {
        // Nothing is posted before onCreate has set the notification manager, or when the config
        // disables finish notifications.
        if (notificationManager != null) {
            if (!getDownloadManager().getConfig().postsDownloadDidFinishNotification()) {
                Log.d(TAG, "notification is disabled");
                return;
            }
            NotificationTuple tuple = new NotificationTuple();
            tuple.contentText = download.getTitle();
            tuple.when = System.currentTimeMillis();

            tuple = notificationTupleForDownload(download, tuple);
            if (tuple != null) {
                Notification notification = tuple.notification;
                CharSequence toast = tuple.toastText;
                // Without explicit toast text, the toast joins content text and title on two
                // lines, and only when both are set.
                if (toast == null && tuple.contentText != null && tuple.contentTitle != null) {
                    toast = tuple.contentText + "\n" + tuple.contentTitle;
                }
                // A Notification supplied by the subclass is used as is; otherwise one is built,
                // which needs an intent.
                if (notification == null) {
                    notification = buildNotification(tuple);
                }
                if (notification != null) {
                    // All finish notifications share one id, so each new one replaces the previous
                    // one.
                    notificationManager.notify(NOTIFICATION_ID_DID_FINISH, notification);
                }
                if (toast != null) {
                    Toast.makeText(getApplicationContext(), toast, Toast.LENGTH_LONG).show();
                }
            }

        }
    }

    private Notification buildNotification(NotificationTuple notificationTuple) {
        // With no intent there is nothing to open on click, so no notification is built and only
        // the toast can show.
        if (notificationTuple.intent == null) {
            return null;
        }
        // FLAG_UPDATE_CURRENT lets the newest intent's extras replace those of an existing pending
        // intent with request code 0.
        PendingIntent onClick = PendingIntent.getActivity(
                this,
                0,
                notificationTuple.intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        return new NotificationCompat.Builder
                (getApplicationContext())
                .setSmallIcon(notificationTuple.icon)
                .setTicker(notificationTuple.ticker)
                .setWhen(notificationTuple.when)
                .setContentIntent(onClick)
                .setContentTitle(notificationTuple.contentTitle)
                .setContentText(notificationTuple.contentText)
                .build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        getDownloadManager().addStatusListener(this);
        getDownloadManager().addObserverWithFlags(this, 1L);

        // Scheduling waits until the history has loaded; ManagerReadyListener schedules only on
        // status 0.
        getDownloadManager().whenReady(new ManagerReadyListener(this));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Unregisters both listener kinds so the manager stops calling back a destroyed service.
        getDownloadManager().removeStatusListener(this);
        getDownloadManager().removeObserver(this);
    }
}
