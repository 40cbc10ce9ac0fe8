package com.app.playlist.importer;

import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * Maps MediaStore video rows to VideoInfo.
 */
class MediaCursorHelper
{

    /**
     * Null indexes are bound from the cursor for this call only. Callers reading many rows should
     * pass bound indexes to avoid a lookup per row.
     */
    public static VideoInfo toVideoInfo(Cursor cursor, ColumnIndexes columnindexes)
    {
        Uri uri = null;
        if (columnindexes == null)
        {
            columnindexes = new ColumnIndexes();
            bindColumns(columnindexes, cursor);
        }
        VideoInfo videoinfo = new VideoInfo();
        videoinfo.id = cursor.getLong(columnindexes.id);
        String data = cursor.getString(columnindexes.data);
        Uri parsedUri = Uri.parse(data);
        assert parsedUri != null;
        File file;
        int dimensions[];
        // Data without a scheme is a local file path; anything else is kept as a URI
        if (parsedUri.getScheme() == null)
        {
            file = new File(data);
        } else
        {
            file = null;
            uri = parsedUri;
        }
        // Resolution arrives as width x height, e.g. "1280x720" gives {1280, 720}.
        dimensions = parseResolution(cursor.getString(columnindexes.resolution));
        videoinfo.path = data;
        videoinfo.file = file;
        videoinfo.uri = uri;
        videoinfo.mimeType = cursor.getString(columnindexes.mimeType);
        videoinfo.title = cursor.getString(columnindexes.title);
        videoinfo.artist = cursor.getString(columnindexes.artist);
        videoinfo.size = cursor.getLong(columnindexes.size);
        videoinfo.width = dimensions[0];
        videoinfo.height = dimensions[1];
        videoinfo.duration = cursor.getLong(columnindexes.duration);
        // Stored dates are multiplied by 1000, seconds to milliseconds, e.g. 1400000000 becomes
        // 1400000000000.
        videoinfo.dateAdded = 1000L * cursor.getLong(columnindexes.dateAdded);
        videoinfo.dateModified = 1000L * cursor.getLong(columnindexes.dateModified);
        return videoinfo;
    }

    /**
     * Lookups are by name; a column absent from the cursor gets -1.
     */
    public static void bindColumns(ColumnIndexes columnindexes, Cursor cursor)
    {
        columnindexes.id = cursor.getColumnIndex("_id");
        columnindexes.data = cursor.getColumnIndex("_data");
        columnindexes.mimeType = cursor.getColumnIndex("mime_type");
        columnindexes.title = cursor.getColumnIndex("title");
        columnindexes.artist = cursor.getColumnIndex("artist");
        columnindexes.duration = cursor.getColumnIndex("duration");
        columnindexes.size = cursor.getColumnIndex("_size");
        columnindexes.resolution = cursor.getColumnIndex("resolution");
        columnindexes.dateAdded = cursor.getColumnIndex("date_added");
        columnindexes.dateModified = cursor.getColumnIndex("date_modified");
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
                int width = Integer.parseInt(parts[0]);
                int height = Integer.parseInt(parts[1]);
                dimensions[0] = width;
                dimensions[1] = height;
            }
			catch (NumberFormatException numberformatexception)
            {
            }
            catch (ArrayIndexOutOfBoundsException arrayindexoutofboundsexception)
            {
            }
        }
        return dimensions;
    }
}
