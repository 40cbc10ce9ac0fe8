/*
 * Adapts DownloadFactory's suffix logic to the FileResolver interface. The request type is fixed
 * at construction, and each resolve call passes the intended and data files through
 * resolveFileName.
 */
package com.app.download;

import com.a.b.download.Download;
import com.app.download.download.FileResolver;

import java.io.File;

class FileResolverAdapter implements FileResolver {
    final DownloadFactory owner;
    final int type;

    FileResolverAdapter(final DownloadFactory owner, final int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public File resolveFile(final Download download, final File intended, final File data) {
        return this.owner.resolveFileName(this.type, intended, data);
    }
}
