/*
 * Screen that hosts the media fragment and processes download intents. Each start prepares the
 * dialog ad, logs the event and waits for the DownloadManager to become ready; the current intent
 * is then passed to a DownloadRequestHandler, whose errors appear in an error dialog. Opening
 * downloaded media goes through the dialog ad, then starts the viewer intent and runs the caller's
 * continuation. Each resume also starts the registered download service.
 */
package com.app.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.app.download.reward.AdColonyHelper;
import com.a.b.download.Download;
import com.a.b.download.DownloadManager;
import com.a.b.download.DownloadRequestHandler;
import com.ui.resources.LayoutIds;
import com.ui.resources.StringIds;
import com.ui.resources.ViewIds;
import com.base.core.ObjectStore;
import com.base.core.ads.ClassRegistry;

import java.util.ArrayList;

public class DownloadActivity extends AdActivity implements MediaIntentHandler {
    private void handleIntent() {
        final DownloadRequestHandler downloadRequestHandler = new DownloadRequestHandler(DownloadManager.getInstance(), new MovieNotFoundListener(this));
        downloadRequestHandler.handleIntent(getIntent());
    }

    private Intent intentToStartDownloadService() {
        final Intent intent = new Intent();
        // Resolves the class registered in ClassRegistry for DownloadService instead of naming
        // DownloadService directly.
        intent.setClass(this, ClassRegistry.getInstance().getImplementation(DownloadService.class));
        return intent;
    }

    public static Intent newIntentToEnqueue(final Activity activity, final ArrayList list) {
        final Intent intent = new Intent(activity, BaseActivity.resolveActivityClass(DownloadActivity.class));
        intent.setAction("DOWNLOAD_MULTIPLE_ITEMS");
        // The list itself is not placed in the intent: it is stored in ObjectStore, and only the
        // returned id travels as the DOWNLOADS_OBJECT_MAP_ID extra.
        intent.putExtra("DOWNLOADS_OBJECT_MAP_ID", ObjectStore.getInstance().put(list));
        return intent;
    }

    public static Intent newIntentToView(final Activity activity) {
        final Intent intent = new Intent(activity, BaseActivity.resolveActivityClass(DownloadActivity.class));
        intent.setAction("android.intent.action.VIEW");
        return intent;
    }

    /**
     * message is a string resource id; the OK button's listener does nothing, so pressing it only
     * closes the dialog.
     */
    final void showErrorDialog(final int message) {
        new AlertDialog.Builder(this)
                .setTitle(StringIds.dl_error).setMessage(message)
                .setPositiveButton(StringIds.dl_ok, new NoOpDialogClickListener(this)).show();
    }

    @Override
    public void handleIntentToOpenMedia(final Download download, final Intent intent, final Runnable runnable) {
        // StartActivityThenRun, passed to showDialogAd, starts the viewer and then runs the
        // continuation.
        showDialogAd(new StartActivityThenRun(this, intent, runnable));
    }

    public void onCancelButtonPressed(final View view) {
        finish();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // A window feature must be requested before content is set, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.download);
        final MediaFragment fragment = new MediaFragment();
        getSupportFragmentManager().beginTransaction().replace(ViewIds.fragmentContainer, fragment).commit();
        // Lifecycle events are logged with numeric codes: 1 create, 2 destroy, 3 start, 4 stop, 5
        // resume, 6 pause.
        ActivityEventLogger.getInstance().logEvent(this, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityEventLogger.getInstance().logEvent(this, 2);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        // Only the stored intent is replaced here; it is processed when handleIntent next runs
        // after the manager reports ready.
        this.setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityEventLogger.getInstance().logEvent(this, 6);
        AdColonyHelper.pause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The service is started on every resume; repeated startService calls reach the running
        // service instead of creating a new one.
        this.startService(this.intentToStartDownloadService());
        ActivityEventLogger.getInstance().logEvent(this, 5);
        AdColonyHelper.resume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.prepareDialogAd();
        AnalyticsTracker.getInstance(this).activityStart(this);
        ActivityEventLogger.getInstance().logEvent(this, 3);
        // Intent handling waits for the manager; the listener calls onDownloadManagerReady only
        // for status 0.
        DownloadManager.getInstance().whenReady(new ActivityStartListener(this));
    }

    protected void onDownloadManagerReady() {
        this.handleIntent();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsTracker.getInstance(this).activityStop(this);
        ActivityEventLogger.getInstance().logEvent(this, 4);
    }
}
