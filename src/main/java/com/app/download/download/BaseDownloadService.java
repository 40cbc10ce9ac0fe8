package com.app.download.download;

/**
 * Abstract base that adds no members to the library's download service.
 */
public abstract class BaseDownloadService extends com.a.b.download.DownloadService {
}
