/*
 * Turns a media-store cursor row into a VideoInfo. bindColumns looks up column indexes by name,
 * toVideoInfo reads the current row through those indexes, and parseResolution splits a
 * width-by-height text into two numbers.
 */
package com.app.playlist.importer;

import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

class MediaCursorHelper
{

    /**
     * Reads the row the cursor is already on and does not move it. Passing null columns makes this
     * call look up the indexes itself, which callers that read many rows avoid by passing a set
     * that is already bound.
     */
    public static VideoInfo toVideoInfo(Cursor cursor, ColumnIndexes columns)
    {
        Uri uri = null;
        if (columns == null)
        {
            columns = new ColumnIndexes();
            bindColumns(columns, cursor);
        }
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.id = cursor.getLong(columns.id);
        String data = cursor.getString(columns.data);
        Uri parsedUri = Uri.parse(data);
        assert parsedUri != null;
        File file;
        int dimensions[];
        // Data without a scheme is a local file path; anything else is kept as a URI
        if (parsedUri.getScheme() == null)
        {
            // A plain path becomes a File and leaves uri null; openVideo and buildSpec pick the
            // file or the URI based on which one is set.
            file = new File(data);
        } else
        {
            file = null;
            uri = parsedUri;
        }
        dimensions = parseResolution(cursor.getString(columns.resolution));
        videoInfo.path = data;
        videoInfo.file = file;
        videoInfo.uri = uri;
        videoInfo.mimeType = cursor.getString(columns.mimeType);
        videoInfo.title = cursor.getString(columns.title);
        videoInfo.artist = cursor.getString(columns.artist);
        videoInfo.size = cursor.getLong(columns.size);
        // An unreadable resolution gives 0 by 0 here.
        videoInfo.width = dimensions[0];
        videoInfo.height = dimensions[1];
        videoInfo.duration = cursor.getLong(columns.duration);
        // Media-store dates are in seconds; multiplying by 1000 gives milliseconds, so 1700000000
        // becomes 1700000000000.
        videoInfo.dateAdded = 1000L * cursor.getLong(columns.dateAdded);
        videoInfo.dateModified = 1000L * cursor.getLong(columns.dateModified);
        return videoInfo;
    }

    /**
     * getColumnIndex returns -1 for a name the cursor lacks, and that -1 is stored as it is.
     */
    public static void bindColumns(ColumnIndexes columns, Cursor cursor)
    {
        columns.id = cursor.getColumnIndex("_id");
        columns.data = cursor.getColumnIndex("_data");
        columns.mimeType = cursor.getColumnIndex("mime_type");
        columns.title = cursor.getColumnIndex("title");
        columns.artist = cursor.getColumnIndex("artist");
        columns.duration = cursor.getColumnIndex("duration");
        columns.size = cursor.getColumnIndex("_size");
        columns.resolution = cursor.getColumnIndex("resolution");
        columns.dateAdded = cursor.getColumnIndex("date_added");
        columns.dateModified = cursor.getColumnIndex("date_modified");
    }

    /**
     * Returns {0, 0} for empty text, a missing part or a non-numeric part. Both values are assigned
     * only after both parse, so "abcx720" still gives {0, 0}.
     */
    public static int[] parseResolution(String resolution)
    {
        int dimensions[] = {
            0, 0
        };
        if (!TextUtils.isEmpty(resolution))
        {
            String parts[] = TextUtils.split(resolution, "x");
            try
            {
                // Splitting "1920x1080" gives the parts "1920" and "1080". "1920x1080x3" also
                // gives 1920 by 1080, because extra parts are ignored.
                int width = Integer.parseInt(parts[0]);
                int height = Integer.parseInt(parts[1]);
                dimensions[0] = width;
                dimensions[1] = height;
            }
			catch (NumberFormatException e)
            {
            }
            catch (ArrayIndexOutOfBoundsException e)
            {
            }
        }
        return dimensions;
    }
}
