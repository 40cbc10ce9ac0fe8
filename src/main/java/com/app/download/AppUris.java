/*
 * Groups the point-page URIs, built through the resolver, with the share URIs, built from the app.
 */
package com.app.download;

import com.common.lib.core.UriResolver;

public class AppUris {
    public final PointUris points;
    public final ShareUris share;

    public AppUris(AppBase app, UriResolver res){
        this.points = new PointUris(res);
        this.share = new ShareUris(app);
    }
}
