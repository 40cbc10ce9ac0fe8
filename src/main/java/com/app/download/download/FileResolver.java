package com.app.download.download;

import com.a.b.download.Download;

import java.io.File;

/**
 * Chooses the final file of a finished transfer from the intended file and the received data.
 */
public interface FileResolver {
    /**
     * Returns the file that the finished download should end up in.
     */
    File resolveFile(Download download, File intended, File data);
}
