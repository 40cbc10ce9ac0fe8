/*
 * Classifies files by type code. getMediaType reads the suffix of a URI's last path segment, and
 * getImageSuffix inspects a file's first bytes to name an image format. The codes match those in
 * DownloadFactory: 0 unknown, 1 movie, 2 document, 3 image.
 */
package com.app.download;

import android.net.Uri;

import com.base.core.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.List;

public class MediaTypes {
    public static List IMAGE_SUFFIXES;
    public static List MOVIE_SUFFIXES;

    static {
        MediaTypes.IMAGE_SUFFIXES = Arrays.asList("tiff", "", "gif", "jpeg", "jpg", "png", "bmp");
        MediaTypes.MOVIE_SUFFIXES = Arrays.asList("", "", "", "", "", "", "");
    }

    public static int getMediaType(final Uri uri) {
        final String lastPathSegment = uri.getLastPathSegment();
        int mediaType = 0;
        if (lastPathSegment != null) {
            final int lastIndex = lastPathSegment.lastIndexOf('.');
            // A leading dot, as in a hidden file name, or no dot at all leaves the type at 0; for
            // clip.tar.gz, only gz is checked.
            if (lastIndex > 0) {
                final String suffix = lastPathSegment.substring(lastIndex + 1);
                // pdf is checked before either list, so it always maps to a document; matching is
                // case-sensitive, so PNG stays at 0.
                if ("pdf".equals(suffix)) {
                    mediaType = 2;
                } else if (MediaTypes.MOVIE_SUFFIXES.contains(suffix)) {
                    mediaType = 1;
                } else {
                    mediaType = 0;
                    if (MediaTypes.IMAGE_SUFFIXES.contains(suffix)) {
                        mediaType = 3;
                    }
                }
            }
        }
        return mediaType;
    }

    public static String getImageSuffix(final File file) {
        final FileInputStream stream;
        try {
            // Returns null when the file cannot be opened; otherwise the first 8 bytes are
            // requested and matched.
            stream = new FileInputStream(file);
        } catch (FileNotFoundException ex) {
            return null;
        }
        return sniffImageSuffix(StreamUtils.readBytes(stream, 8L));
    }

    // Detects the image format from the leading bytes of the file
    private static String sniffImageSuffix(final byte[] bytes) {
        // Checks run in a fixed order and the first match wins; null means no format matched.
        if (startsWith(bytes, new byte[]{}))
            return "jpg";
        if (startsWith(bytes, new byte[]{}))
            return "png";
        if (startsWith(bytes, new byte[]{}) || startsWith(bytes, new byte[]{}))
            return "tiff";
        if (startsWith(bytes, new byte[]{}))
            return "gif";
        if (startsWith(bytes, new byte[]{}))
            return "bmp";
        return null;
    }

    private static boolean startsWith(final byte[] bytes, final byte[] prefix) {
        boolean matches = false;
        // Returns false when bytes is shorter than prefix. Otherwise it compares position by
        // position and stops at the first difference: bytes {1,2,3} with prefix {1,3} fails at
        // index 1.
        if (bytes.length >= prefix.length) {
            matches = true;
            for (int length = prefix.length, i = 0; i < length; ++i) {
                if (bytes[i] != prefix[i]) {
                    matches = false;
                    break;
                }
            }
        }
        return matches;
    }
}
