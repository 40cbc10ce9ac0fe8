package com.app.playlist.importer;

import android.net.Uri;

import java.io.File;

/**
 * One MediaStore video row. file is set for a plain path, uri for data with a scheme.
 */
class VideoInfo
{
    long id;
    String path;
    File file;
    Uri uri;
    File thumbnail;
    String mimeType;
    String title;
    String artist;
    long size;
    /**
     * Both stay 0 when unset, and callers must not treat 0 as a real size.
     */
    int width;
    int height;
    /** In milliseconds. */
    long duration;
    long dateAdded;
    long dateModified;
}
