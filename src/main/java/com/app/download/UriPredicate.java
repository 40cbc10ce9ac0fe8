/*
 * Single-method test of whether a given URI is accepted.
 */
package com.app.download;

import android.net.Uri;

public interface UriPredicate {
	boolean accepts(Uri uri);
}
