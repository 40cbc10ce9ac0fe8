/*
 * The concrete handle, holding the LocalVideoManager spec that importVideo registers.
 */
package com.app.playlist.importer;

import app.playlist.util.LocalVideoManager;

class VideoSpecHolder
    implements VideoSpecHandle
{

    LocalVideoManager.VideoSpec spec;

    VideoSpecHolder()
    {
    }
}
