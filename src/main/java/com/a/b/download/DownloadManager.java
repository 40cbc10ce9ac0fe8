/*
 * Tracks downloads in three lists: every known download, the ones not yet finished, and a FIFO
 * pending queue that DownloadService polls to start work. startLoading runs a StorageLoader on a
 * new thread, and that loader calls initialize; initialize loads saved history, sets started and
 * wakes threads waiting through whenReady. Enqueued downloads get this manager as their
 * DownloadManagerApi and report progress and status back here; completed ones leave the active and
 * pending lists and are saved. Observers register flag bits and are told of history changes: 1
 * when a download is added, 2 when one is removed, 4 after a trim rebuilds the list.
 */
package com.a.b.download;

import android.content.Context;

import com.lib.common.FileOpener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Manages Downloads and their history. And provide the entry point to get the queue state.
 *
 */
public class DownloadManager implements DownloadManagerApi, HistoryTrimListener {

    /**
     * The first manager constructed becomes the shared instance; later managers do not replace it.
     */
    private static DownloadManager instance;
    private DownloadConfig config;
    private boolean autoOpen = true;
    /**
     * Volatile so whenReady can read it without the lock; it is set together with notifyAll under
     * this manager's monitor.
     */
    volatile boolean started;
    Context context;
    private DownloadHistory storage;
    /**
     * Maps each DownloadHistoryListener to the ObserverEntry holding the flag bits it asked for.
     */
    private HashMap observers = new HashMap();
    // remove duplicate entries.
    private Set progressListeners = new LinkedHashSet();
    private Set statusListeners = new LinkedHashSet();
    // queue of all downloads
    private List allDownloads = new ArrayList();
    // downloads that have not finished yet
    private List activeDownloads = new ArrayList();
    // queue for downloadService
    private List pendingQueue = new LinkedList();

    private DownloadManager() {
        this(null);
    }

    public DownloadManager(Context context) {
        this.context = context;
        registerInstance();
    }

    /**
     * An observer is called when any of its bits overlap flags; the payload is null for the trim
     * notification.
     */
    private void notifyObservers(long flags, Map payload) {
        for (ObserverEntry current : (Collection<ObserverEntry>) observers.values()) {
            if (current.hasFlag(flags)) {
                current.observer.downloadHistoryDidChange(flags, payload);
            }
        }
    }

    void initialize(DownloadHistory downloadHistory) {
        storage = downloadHistory;
        // The capacity comes from the config here, so setConfig must be called before loading
        // starts or getConfig returns null.
        storage.setListener(this).setCapacity(getConfig().getHistoryCapacity());
        allDownloads.addAll(storage.loadAll());
        storage.trimToCapacity();
        // Set and signalled under this object's lock, the same monitor InitWaitTask waits on, so a
        // waiting task cannot miss the wakeup.
        synchronized (this) {
            started = true;
            notifyAll();
        }
    }

    private void removeFinished(Download download) {
        pendingQueue.remove(download);
        activeDownloads.remove(download);
        storage.save(download);
        // A completed download is opened only while autoOpen is true and its status equals 4.
        if (autoOpen && download.getStatus() == 4) {
            FileOpener.open(context,
                    download.getDestination().getPath(), null, null);
        }
    }

    private void registerInstance() {
        synchronized (DownloadManager.class) {
            // Only the first manager is kept; getInstance returns null until one has been built.
            if (instance == null) {
                instance = this;
            }
        }
    }

    public static DownloadManager getInstance() {
        synchronized (DownloadManager.class) {
            return instance;
        }
    }

    public DownloadManager setConfig(DownloadConfig downloadConfig) {
        this.config = downloadConfig;
        return this;
    }

    public DownloadManager setAutoOpen(boolean autoOpen) {
        this.autoOpen = autoOpen;
        return this;
    }

    public void whenReady(ReadyCallback readyCallback) {
        // Reports 0 at once when already started; otherwise reports 1 now, and a background task
        // later reports 0 when ready or 2 if interrupted.
        if (started) {
            readyCallback.onStatus(0);
        } else {
            readyCallback.onStatus(1);
            InitWaitTask initWaitTask = new InitWaitTask(this, this, readyCallback);
            TaskExecutor.getInstance().execute(initWaitTask, new Void[0]);
        }
    }

    public void addProgressListener(ProgressListener l) {
        progressListeners.add(l);
    }

    public void addStatusListener(StatusListener l) {
        statusListeners.add(l);
    }

    public void addDownload(Download download) {
        // Only fresh downloads are accepted; one that has started or completed throws.
        if (download.isComplete() || download.hasStarted()) {
            throw new IllegalStateException("only a fresh Download can be added.");
        }
        // Milliseconds divided by 1000 give seconds with a fraction, so 1500 ms becomes 1.5;
        // PriorityComparator sorts by this value.
        download.setCreatedAt(System.currentTimeMillis() / 1000d);
        pendingQueue.add(download);
        activeDownloads.add(download);
        allDownloads.add(download);
        HashMap<String, Download> payload = new HashMap<String, Download>();
        payload.put("download", download);
        notifyObservers(1L, payload);
    }

    public void removeObserver(DownloadHistoryListener observer) {
        // Clearing all three flag bits (7) makes the entry inactive, so it is dropped from the
        // map.
        removeObserverFlags(observer, 7L);
    }

    public void addObserverWithFlags(DownloadHistoryListener listener, long flags) {
        ObserverEntry entry = (ObserverEntry) observers.get(listener);
        if (entry != null) {
            entry.addFlags(flags);
        } else {
            entry = new ObserverEntry(flags, listener);
            // A new entry with none of the three lowest bits is not stored, so registering with
            // flag 8 alone adds nothing.
            if (!entry.isInactive()) {
                observers.put(listener, entry);
            }
        }
    }

    @Override
    public void onHistoryTrimmed(DownloadHistory history, int count) {
        // Rebuilds allDownloads from the trimmed stored history plus the active downloads, sorted
        // by creation time, then sends flag 4 with no payload.
        ArrayList<Download> completeList = new ArrayList<Download>();
        completeList.addAll(storage.loadAll());
        completeList.addAll(activeDownloads);
        Collections.sort(completeList, new PriorityComparator(this));
        allDownloads.clear();
        allDownloads.addAll(completeList);
        notifyObservers(4L, null);
    }

    public void startLoading() {
        StorageLoader storageLoader = new StorageLoader(this);
        // The loader runs on a new thread; whenReady reports when it has finished.
        new Thread(storageLoader).start();
    }

    public void removeProgressListener(ProgressListener l) {
        progressListeners.remove(l);
    }

    public void removeStatusListener(StatusListener l) {
        statusListeners.remove(l);
    }

    @Override
    public void downloadDidProgress(Download download) {
        for (ProgressListener l : (Set<ProgressListener>) progressListeners) {
            l.onDownloadProgress(download);
        }
    }

    public void removeObserverFlags(DownloadHistoryListener observer, long flags) {
        ObserverEntry entry = (ObserverEntry) observers.get(observer);
        if (entry != null) {
            entry.removeFlags(flags);
            if (entry.isInactive()) {
                observers.remove(observer);
            }
        }
    }

    public DownloadConfig getConfig() {
        return config;
    }

    /**
     * Removing a download takes it out of the queues, deletes its record and sends flag 2 with the
     * download.
     */
    public boolean removeDownload(Download download) {
        // Only a download present in allDownloads is taken out of the other lists and storage;
        // otherwise false is returned and no observer is notified.
        boolean removed = getAllDownloads().remove(download);
        if (removed) {
            pendingQueue.remove(download);
            activeDownloads.remove(download);
            storage.deleteRecord(download);
            Map<String, Download> map = new HashMap<String, Download>();
            map.put("download", download);
            notifyObservers(2L, map);
        }
        return removed;
    }

    List getAllDownloads() {
        return allDownloads;
    }

    public void enqueue(Download download) {
        // The manager is set first so that the download can report progress and status changes
        // back here once it runs.
        download.setManager(getManagerApi());
        addDownload(download);
    }

    @Override
    public void downloadDidChangeStatus(Download source) {
        // Completed downloads are removed and saved before status listeners run, so
        // DownloadService sees the updated queues when it schedules.
        if (source.isComplete()) {
            removeFinished(source);
        }
        for (StatusListener statusListener : (Set<StatusListener>) statusListeners) {
            statusListener.downloadDidChangeStatus(source);
        }
    }

    /**
     * Takes the head of the pending queue, or null when it is empty; each polled download leaves
     * the queue for good.
     */
    Download pollPending() {
        Download download = null;
        if (pendingQueue.size() > 0) {
            download = (Download) pendingQueue.get(0);
            pendingQueue.remove(0);
        }
        return download;
    }

    public DownloadManagerApi getManagerApi() {
        return this;
    }

    public void reloadHistory() {
        // Re-reads the capacity from config and trims, so a lower configured capacity takes effect
        // without reloading.
        storage.setCapacity(getConfig().getHistoryCapacity());
        storage.trimToCapacity();
    }

}
