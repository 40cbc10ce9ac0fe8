/*
 * Turns a DownloadRequest into a Download. buildDownload first looks for a media source registered
 * for the request's media URI and gives it a request bundle carrying the preferred quality order
 * from preferences. Without such a source, it falls back to a plain Download of the request URI.
 * In both cases it sets the type name and a FileResolverAdapter, which later calls resolveFileName
 * to add a suffix matching the type; YoutubeDownloadFactory overrides createDownload and
 * applyPreferredQuality.
 */
package com.app.download;

import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;

import com.a.b.download.Download;
import com.base.core.media.MediaSource;
import com.base.core.media.MediaSourceRegistry;

import java.io.File;

public class DownloadFactory {
    private Context context;
    private DownloadRequest request;

    private DownloadFactory() {
    }

    public DownloadFactory(final Context context, final DownloadRequest request) {
        this.context = context;
        this.request = request;
    }

    /**
     * Type codes as used here are 1 movie, 2 document and 3 image; any other value, including 0,
     * is named File.
     */
    public static String getTypeName(final int type) {
        switch (type) {
            case 1:
                return "Movie";
            case 3:
                return "Image";
            case 2:
                return "Document";
            default:
                return "File";
        }
    }

    /**
     * Documents share the Downloads folder with unknown types; only movies and images get their
     * own folders.
     */
    public static String getFolderName(final int type) {
        switch (type) {
            case 1:
                return "Movies";
            case 3:
                return "Pictures";
            default:
                return "Downloads";
        }
    }

    private BundleBuilder createRequestBundle() {
        final BundleBuilder bundleBuilder = new BundleBuilder();
        this.applyPreferredQuality(bundleBuilder);
        return bundleBuilder;
    }

    protected Context getContext() {
        return this.context;
    }

    /**
     * Returns null when the request has no media URI or no registered source matches it;
     * buildDownload then uses createFallbackDownload.
     */
    protected Download createDownload(final DownloadRequest downloadRequest) {
        final Uri mediaUri = downloadRequest.getMediaUri();
        final String title = downloadRequest.getTitle();
        final String folderName = getFolderName(downloadRequest.getType());
        final Uri uri = downloadRequest.getUri();
        if (mediaUri != null) {
            final MediaSource mediaSource = MediaSourceRegistry.getInstance().findSource(mediaUri);
            if (mediaSource != null) {
                return new Download(mediaUri, title, folderName, this.createRequestBundle().build(mediaSource), mediaSource, uri);
            }
        }
        return null;
    }

    // Gives the file a suffix that fits the expected type when its name lacks one
    protected File resolveFileName(final int type, final File intended, final File data) {
        File resolved;
        // Type 0 keeps the name unchanged, and so does a name whose suffix already maps to the
        // requested type, such as type 3 for photo.png.
        if (type == 0) {
            resolved = intended;
        } else if (type == MediaTypes.getMediaType(Uri.fromFile(intended))) {
            resolved = intended;
        } else {
            switch (type) {
                case 2:
                    // Example: with type 2, report becomes report.pdf, and notes.txt becomes
                    // notes.txt.pdf because the old suffix is kept.
                    resolved = new File(intended.getParentFile(), intended.getName() + ".pdf");
                    break;
                case 3:
                    // The image suffix comes from the file's leading bytes, not its name; if no
                    // format matches or the file cannot be opened, the name stays unchanged and an
                    // info line is logged.
                    final String imageSuffix = MediaTypes.getImageSuffix(data);
                    if (imageSuffix != null) {
                        resolved = new File(intended.getParentFile(), intended.getName() + "." + imageSuffix);
                        break;
                    } else {
                        Log.i(AppBase.TAG, "no appropriate suffix found for " + intended.getName());
                        resolved = intended;
                        break;
                    }
                // Movies and unknown types keep the intended name even when its suffix does not
                // match.
                default:
                    resolved = intended;
                    break;
            }
        }
        return resolved;
    }

    protected void applyPreferredQuality(final BundleBuilder bundleBuilder) {
        if (this.isHighQualityEnabled()) {
            // The value lists quality names in order of preference, starting with hd when
            // high-quality downloads are on.
            bundleBuilder.put("vimeo.preferredQuality", "hd,sd,mobile");
        } else {
            bundleBuilder.put("vimeo.preferredQuality", "sd,mobile,hd");
        }
    }

    public Download buildDownload() {
        final int type = this.request.getType();
        Download download = this.createDownload(this.request);
        // The fallback always constructs a Download, so the setters below never receive null.
        if (download == null) {
            download = this.createFallbackDownload(this.request);
        }
        download.setTypeName(getTypeName(type));
        download.setFileResolver(new FileResolverAdapter(this, type));
        return download;
    }

    protected Download createFallbackDownload(final DownloadRequest downloadRequest) {
        return new Download(downloadRequest.getUri(), downloadRequest.getTitle(), getFolderName(downloadRequest.getType()), (String) null, null);
    }

    protected boolean isHighQualityEnabled() {
        // Reads the downloadHQVideos preference, which is true when it has never been set.
        return PreferenceManager.getDefaultSharedPreferences(this.context).getBoolean("downloadHQVideos", true);
    }
}
