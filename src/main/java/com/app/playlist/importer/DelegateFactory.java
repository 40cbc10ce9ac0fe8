/*
 * Lets a host supply the import fragment with its result callback.
 */
package com.app.playlist.importer;

public interface DelegateFactory {
    
    ImportResultCallback getDelegate(VideoImportFragment receiver);
    
}
