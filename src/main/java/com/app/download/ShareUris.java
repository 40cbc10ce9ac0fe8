/*
 * Fixes both share URIs at construction from a non-null app: its viral Twitter URI, and the sharer
 * URL carrying the facebook_u string as its u parameter.
 */
package com.app.download;

import android.net.Uri;

import com.ui.resources.StringIds;

public class ShareUris {
    private ShareUris(){
        this(null);
    }
    ShareUris(AppBase app){
        this.viralTwitterUri = app.getViralTwitterUri();
        facebookShareUri = Uri.parse("http://www.facebook.com/sharer/sharer.php").buildUpon()
                .appendQueryParameter("u", app.getString(StringIds.facebook_u))
                .build();
    }
    public final Uri viralTwitterUri;
    public final Uri facebookShareUri;
}
