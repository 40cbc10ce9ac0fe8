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
        int n = 0;
        if (lastPathSegment != null) {
            final int lastIndex = lastPathSegment.lastIndexOf('.');
            if (lastIndex > 0) {
                final String substring = lastPathSegment.substring(lastIndex + 1);
                if ("pdf".equals(substring)) {
                    n = 2;
                } else if (MediaTypes.MOVIE_SUFFIXES.contains(substring)) {
                    n = 1;
                } else {
                    n = 0;
                    if (MediaTypes.IMAGE_SUFFIXES.contains(substring)) {
                        n = 3;
                    }
                }
            }
        }
        return n;
    }

    public static String getImageSuffix(final File file) {
        final FileInputStream stream;
        try {
            stream = new FileInputStream(file);
        } catch (FileNotFoundException ex) {
            return null;
        }
        return sniffImageSuffix(StreamUtils.readBytes(stream, 8L));
    }

    // Detects the image format from the leading bytes of the file
    private static String sniffImageSuffix(final byte[] array) {
        if (startsWith(array, new byte[]{}))
            return "jpg";
        if (startsWith(array, new byte[]{}))
            return "png";
        if (startsWith(array, new byte[]{}) || startsWith(array, new byte[]{}))
            return "tiff";
        if (startsWith(array, new byte[]{}))
            return "gif";
        if (startsWith(array, new byte[]{}))
            return "bmp";
        return null;
    }

    private static boolean startsWith(final byte[] array, final byte[] array2) {
        boolean b = false;
        if (array.length >= array2.length) {
            b = true;
            for (int length = array2.length, i = 0; i < length; ++i) {
                if (array[i] != array2[i]) {
                    b = false;
                    break;
                }
            }
        }
        return b;
    }
}
