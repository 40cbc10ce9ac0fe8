/*
 * Holds one download's metadata and runs its transfer. start hands transfer to the shared
 * executor; transfer resolves the media request if there is one, streams the URI into a hidden
 * part file, then renames that file to its final name. Status changes from the transfer pass
 * through postStatus on the main looper, which drops them once the download is complete, so
 * cancel, which sets the failed status directly, wins over the transfer, and the first terminal
 * status wins. toContentValues and fromReader convert to and from a history row using the same
 * keys.
 */
package com.a.b.download;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.app.download.download.FileResolver;
import com.base.core.media.MediaRequest;
import com.base.core.media.MediaSource;
import com.lib.common.FileOpener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One queued or finished download. It fetches its URI over HTTP(S) into its folder under external
 * storage and reports to its manager on the main thread.
 * <p>
 * Status: 1 pending, 2 preparing (the media request resolves the real URI), 3 downloading,
 * 4 completed, 5 failed. Error codes: 1 transfer failed, 2 write error, 3 canceled, 5 no storage,
 * 6 payment required.
 */
public class Download implements DownloadInfo {

    public static String logTag = "Download";

    /**
     * Null until the history store assigns an id; toContentValues then leaves out the id key.
     */
    private Long rowId;
    private double createdAt;
    private Uri sourceUri;
    private Uri relItemPageUri;
    private String title;
    private String mediaTitle;
    private String folderName;
    private String mimeType;
    private String userAgent;
    private String typeName;
    private MediaRequest mediaRequest;
    private MediaSource mediaSource;
    private FileResolver fileResolver;
    private DownloadManagerApi manager;
    private File savedFile;
    /**
     * Status codes are as in the class comment; a new download starts pending.
     */
    private int status = 1;
    private int errorCode;
    /**
     * Volatile because the transfer thread writes it while the main thread reads it; -1 until the
     * response gives a length.
     */
    private volatile long length = -1;
    private volatile long received;
    /**
     * Set by start and by fromReader, so a second start call returns without queuing another
     * transfer.
     */
    private boolean started;
    /**
     * Set by cancel on the main thread and checked by the transfer loop before each read.
     */
    private volatile boolean canceled;

    private Download() {
    }

    public Download(Uri uri, String title, String folder, String mimeType, String userAgent) {
        this(uri, title, folder, mimeType, userAgent, null);
    }

    public Download(Uri uri, String title, String folder, String mimeType, String userAgent, Uri relItemPageUri) {
        this.sourceUri = uri;
        this.title = title;
        this.folderName = folder;
        this.mimeType = mimeType;
        this.userAgent = userAgent;
        this.relItemPageUri = relItemPageUri;
    }

    public Download(Uri uri, String title, String folder, MediaRequest request, MediaSource source) {
        this(uri, title, folder, request, source, null);
    }

    public Download(Uri uri, String title, String folder, MediaRequest request, MediaSource source, Uri relItemPageUri) {
        // The String cast picks the mime-type overload; mimeType and userAgent start null, and
        // mimeType may be filled in later from the request or the response.
        this(uri, title, folder, (String) null, null, relItemPageUri);
        this.mediaRequest = request;
        this.mediaSource = source;
    }

    /**
     * The folder for a type; an empty type gives the fallback.
     */
    static String resolveDirectory(String type, String fallback) {
        return TextUtils.isEmpty(type) ? fallback : type;
    }

    /**
     * Builds a download from a history row; a row without id or URI gives null.
     */
    static Download fromReader(PreferenceReader reader) {
        Long id = reader.readLong("id");
        String uri = reader.readString("resource_uri");
        if (id == null || uri == null) {
            return null;
        }
        Download download = new Download();
        download.rowId = id;
        download.sourceUri = Uri.parse(uri);
        Double createdAt = reader.readDouble("created_at");
        download.createdAt = createdAt != null ? createdAt : 0;
        download.title = reader.readString("display_name");
        Integer status = reader.readInteger("status");
        // A row with no status counts as failed.
        download.status = status != null ? status : 5;
        Long length = reader.readLong("length");
        download.length = length != null ? length : -1;
        // Only completed rows count their full length as received; other rows show 0 bytes
        // received.
        download.received = download.status == 4 ? download.length : 0;
        Integer errorCode = reader.readInteger("error_code");
        download.errorCode = errorCode != null ? errorCode : 0;
        String path = reader.readString("saved_path");
        download.savedFile = path != null ? new File(path) : null;
        download.folderName = reader.readString("media_type");
        download.mimeType = reader.readString("content_type");
        String relUri = reader.readString("relitem_page_uri");
        download.relItemPageUri = relUri != null ? Uri.parse(relUri) : null;
        // Restored downloads are marked started, so start never runs them again.
        download.started = true;
        return download;
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        // Leaving id out lets an insert assign a new row id.
        if (rowId != null) {
            values.put("id", rowId);
        }
        values.put("created_at", createdAt);
        values.put("resource_uri", sourceUri.toString());
        // getTitle stores the fallback name too, for example the saved file's name when no title
        // is known.
        values.put("display_name", getTitle());
        values.put("status", status);
        values.put("length", length);
        values.put("error_code", errorCode);
        values.put("saved_path", savedFile != null ? savedFile.getPath() : null);
        values.put("media_type", folderName);
        values.put("content_type", mimeType);
        values.put("relitem_page_uri", relItemPageUri != null ? relItemPageUri.toString() : null);
        return values;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public double getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(double createdAt) {
        this.createdAt = createdAt;
    }

    public void setManager(DownloadManagerApi manager) {
        this.manager = manager;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setFileResolver(FileResolver fileResolver) {
        this.fileResolver = fileResolver;
    }

    public boolean hasStarted() {
        return started;
    }

    @Override
    public boolean isComplete() {
        // Completed and failed are the two terminal states.
        return status == 4 || status == 5;
    }

    @Override
    public int getStatus() {
        return status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * The title given, else the media title, else the file name.
     */
    @Override
    public String getTitle() {
        if (title != null) {
            return title;
        }
        if (mediaTitle != null) {
            return mediaTitle;
        }
        // Before a file is saved, the URI's last path segment is used, which is null for a URI
        // without a path.
        return savedFile != null ? savedFile.getName() : sourceUri.getLastPathSegment();
    }

    public String getMediaTitle() {
        return mediaTitle;
    }

    /**
     * Bytes received so far.
     */
    @Override
    public long getDownloadedSize() {
        return received;
    }

    /**
     * Expected length in bytes, -1 while unknown.
     */
    @Override
    public long getTotalSize() {
        return length;
    }

    /**
     * Null until the file name is decided.
     */
    public File getSavedFile() {
        return savedFile;
    }

    public File getDestination() {
        return savedFile;
    }

    public File getFile() {
        return savedFile;
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getFolderName() {
        return folderName;
    }

    /**
     * Runs the transfer on the shared executor.
     */
    public void start() {
        if (started) {
            return;
        }
        // Set before the task is queued, so a second call returns at once.
        started = true;
        TaskExecutor.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                transfer();
            }
        });
    }

    /**
     * Fails the download at once with error 3; a running transfer stops at its next read and
     * removes its data.
     */
    public void cancel() {
        if (isComplete()) {
            return;
        }
        // canceled is set before status, so the transfer stops at its next check; later postStatus
        // calls are then dropped because status 5 is terminal.
        canceled = true;
        status = 5;
        errorCode = 3;
        manager.downloadDidChangeStatus(this);
    }

    private void postStatus(final int newStatus, final int newErrorCode) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Once the download is complete, later results are ignored; for example, after
                // cancel, the transfer's own status 3 or 5 never reaches the manager.
                if (isComplete()) {
                    return;
                }
                status = newStatus;
                errorCode = newErrorCode;
                manager.downloadDidChangeStatus(Download.this);
            }
        });
    }

    private void postProgress() {
        // Progress is not filtered by status and may arrive after a terminal status.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                manager.downloadDidProgress(Download.this);
            }
        });
    }

    private File createTarget(File dir, String name) {
        // Characters not allowed in file names become underscores; for example, a:b?.mp4 becomes
        // a_b_.mp4.
        name = name.replaceAll("[/\\\\:*?\"<>|]", "_");
        File file = new File(dir, name);
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name that starts with a dot whole, so .clip gets its number appended at
        // the end.
        String base = dot > 0 ? name.substring(0, dot) : name;
        String suffix = dot > 0 ? name.substring(dot) : "";
        // Numbers are tried from 1 upward until a free name is found; for example, clip.mp4, then
        // clip-1.mp4, then clip-2.mp4.
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, base + "-" + i + suffix);
        }
        return file;
    }

    /**
     * Runs on a background thread: resolves the media request, fetches the URI into a data file,
     * then renames it to the name the file resolver gives.
     */
    private void transfer() {
        Uri uri = sourceUri;
        if (mediaRequest != null) {
            // Preparing is posted before resolve, so the manager hears about the lookup while it
            // runs.
            postStatus(2, 0);
            try {
                uri = mediaRequest.resolve(sourceUri);
            } catch (IOException e) {
                Log.w(logTag, e);
                uri = null;
            }
            if (uri == null) {
                postStatus(5, 1);
                return;
            }
            // The resolved title is always taken, but the resolved type only fills a mimeType that
            // was not given.
            mediaTitle = mediaRequest.getTitle();
            if (mimeType == null) {
                mimeType = mediaRequest.getMimeType();
            }
        }
        // Without mounted external storage, the download fails with error 5 before any network
        // work.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            postStatus(5, 5);
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), resolveDirectory(folderName, "Downloads"));
        // mkdirs returns false when the folder already exists, so the outcome is checked with
        // isDirectory instead.
        dir.mkdirs();
        if (!dir.isDirectory()) {
            postStatus(5, 2);
            return;
        }
        HttpURLConnection connection = null;
        File data = null;
        // error records which step a thrown IOException came from: 1 for the connection or a read,
        // and 2 for opening, writing or renaming the file.
        int error = 1;
        try {
            connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            int code = connection.getResponseCode();
            // HTTP 402 maps to error 6; the finally block still disconnects.
            if (code == 402) {
                postStatus(5, 6);
                return;
            }
            // Any code outside the 2xx range, for example 404, fails with error 1.
            if (code / 100 != 2) {
                Log.w(logTag, "HTTP " + code + " for " + uri);
                postStatus(5, 1);
                return;
            }
            // getContentLength gives -1 when the server sends no length, which keeps the total
            // unknown.
            length = connection.getContentLength();
            String contentType = connection.getContentType();
            if (mimeType == null && contentType != null) {
                // Parameters are dropped; for example, video/mp4; charset=binary gives video/mp4.
                mimeType = contentType.split(";")[0].trim();
            }
            String name = title != null ? title : mediaTitle;
            if (TextUtils.isEmpty(name)) {
                name = uri.getLastPathSegment();
            }
            if (TextUtils.isEmpty(name)) {
                name = "download";
            }
            // The final name is only checked to be free, not created, so the bytes go to a hidden
            // name beside it, for example .clip.mp4.part.
            File intended = createTarget(dir, name);
            // The part file sits in the same folder as the intended file, so the later rename
            // within that folder does not move data.
            data = new File(dir, "." + intended.getName() + ".part");
            postStatus(3, 0);
            InputStream in = connection.getInputStream();
            // Failing to open the output file counts as a write error.
            error = 2;
            OutputStream out = new FileOutputStream(data);
            byte[] buffer = new byte[8192];
            long lastTick = 0;
            try {
                while (!canceled) {
                    error = 1;
                    int n = in.read(buffer);
                    if (n < 0) {
                        break;
                    }
                    error = 2;
                    out.write(buffer, 0, n);
                    received += n;
                    long now = System.currentTimeMillis();
                    // Progress is posted at most every 250 ms; the first read always posts, since
                    // lastTick starts at 0.
                    if (now - lastTick >= 250) {
                        lastTick = now;
                        postProgress();
                    }
                }
            } finally {
                // Both streams are closed before any rename or delete.
                out.close();
                in.close();
            }
            if (canceled) {
                // A cancelled transfer removes its partial data; the status posted here is dropped
                // because cancel already set status 5.
                data.delete();
                postStatus(5, 3);
                return;
            }
            // The resolver returns the file to use, which may lie in another folder than the
            // intended one.
            File target = fileResolver != null ? fileResolver.resolveFile(this, intended, data) : intended;
            // another download may have taken the name meanwhile
            target = createTarget(target.getParentFile(), target.getName());
            error = 2;
            // renameTo reports failure by returning false, so that is turned into an IOException,
            // which reaches the catch with error 2.
            if (!data.renameTo(target)) {
                throw new IOException("cannot rename " + data + " to " + target);
            }
            savedFile = target;
            // The total becomes the bytes actually received, replacing -1 or the header value.
            length = received;
            if (mimeType == null) {
                mimeType = FileOpener.getMimeType(target);
            }
            postStatus(4, 0);
        } catch (IOException e) {
            Log.w(logTag, e);
            if (data != null) {
                data.delete();
            }
            // A cancel that interrupts a read or write with an IOException is still reported as
            // error 3.
            postStatus(5, canceled ? 3 : error);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
