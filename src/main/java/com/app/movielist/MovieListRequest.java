/*
 * A Volley GET request that turns the response body into a MovieListResponse. Volley runs
 * parseNetworkResponse on a worker thread, which decodes the bytes as UTF-8 and runs the parser.
 * deliverResponse then passes the parsed data to the DataListener. When the request is built with
 * create, every error reaches that same listener as null through ErrorForwarder.
 */
package com.app.movielist;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

public class MovieListRequest extends Request {

    private MovieListParser parser;
    private DataListener listener;

    MovieListRequest(String url,
                     MovieListParser parser,
                     DataListener listener,
                     Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        this.parser = parser;
        this.listener = listener;
    }

    public static MovieListRequest create(String url,
                                          MovieListParser parser,
                                          DataListener listener) {
        return new MovieListRequest(url, parser, listener,
            new ErrorForwarder(listener));
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        Response result;
        try {
            String jsonString = new String(response.data, "UTF-8");
            MovieListResponse parsed = parser.parse(jsonString);
            // A null parse result becomes a ParseError, so deliverResponse never receives null;
            // the error listener is called instead.
            if (parsed != null) {
                // The response's cache headers decide how Volley caches this parsed result.
                result = Response.success(
                    parsed, HttpHeaderParser.parseCacheHeaders(response));
            } else {
                result = Response.error(new ParseError());
            }
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        }
        return result;
    }

    protected void notifyListener(MovieListResponse data) {
        listener.onDataLoaded(data);
    }

    @Override
    protected void deliverResponse(Object data) {
        // Successful responses only ever carry the MovieListResponse produced above, which this
        // cast relies on.
        notifyListener((MovieListResponse) data);
    }
}
