/*
 * Turns any Volley error into a null delivery to the data listener, so callers see a failed
 * request as a null response.
 */
package com.app.movielist;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ErrorForwarder implements Response.ErrorListener {

    final DataListener listener;

    ErrorForwarder(DataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onDataLoaded(null);
    }
}
