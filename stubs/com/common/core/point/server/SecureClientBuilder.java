package com.common.core.point.server;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.params.HttpParams;

/**
 * Stand-in (point server client): builds the HTTPS client for one request.
 */
public interface SecureClientBuilder {
	HttpClient createClient(HttpUriRequest request, HttpParams params);
}
