/*
 * Mutable slot that lets a callback reach the request created after it.
 */
package com.app.movielist;

import com.android.volley.Request;

class RequestHolder {
	Request request;
}
