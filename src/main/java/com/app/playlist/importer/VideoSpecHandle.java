/*
 * Opaque handle to a built video spec, passed from buildSpec to importVideo.
 */
package com.app.playlist.importer;

public interface VideoSpecHandle
{
}
