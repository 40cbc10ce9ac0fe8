/*
 * The MIME type is taken from the caller when given, otherwise from the file name's suffix through
 * the system MimeTypeMap. The file goes out as an ACTION_VIEW intent, and open reports whether any
 * activity took it.
 */
package com.lib.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * Opens a local file in the app the system picks for its type.
 */
public class FileOpener {

    /**
     * The MIME type the system gives the file name's suffix, or null.
     */
    public static String getMimeType(File file) {
        String name = file.getName();
        // For example, "Clip.MP4" gives "mp4". A name without a dot yields lastIndexOf -1, so the
        // whole name, lowercased, is looked up.
        String suffix = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
    }

    public static boolean open(Context context, String path, String mimeType, String title) {
        File file = new File(path);
        if (mimeType == null) {
            // The looked-up type may still be null when the suffix is unknown, and the intent then
            // carries no type.
            mimeType = getMimeType(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), mimeType);
        // NEW_TASK lets a non-activity context, such as the application, start the viewer.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (title != null) {
            intent.putExtra(Intent.EXTRA_TITLE, title);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.w("FileOpener", "no activity opens " + path);
            return false;
        }
    }
}
