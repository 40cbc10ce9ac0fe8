/*
 * Resolves three point-page URIs once at construction through the given resolver, which must be
 * non-null. Example: the name point_launch becomes the path /page/point_launch/@appcode@ before
 * resolution.
 */
package com.app.download;

import android.net.Uri;

import com.common.lib.core.UriResolver;

public class PointUris {
    private PointUris(){
        this(null);
    }
    PointUris(UriResolver res){
        pointUri = buildPointUri(res, "point");
        videoAdPointUri = buildPointUri(res, "point_video_ad");
        launchPointUri = buildPointUri(res, "point_launch");
    }
    public final Uri pointUri;
    public final Uri videoAdPointUri;
    public final Uri launchPointUri;

    private Uri buildPointUri(UriResolver res, String name){
        String path = "/page/" + name + "/@appcode@";
        return res.resolve(path);
    }
}
