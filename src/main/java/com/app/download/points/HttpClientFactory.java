/*
 * Gives the secure client builder a new CertificateHttpClient on each call and passes the HTTP
 * parameters through. The request argument is ignored.
 */
package com.app.download.points;

import com.common.core.point.server.SecureClientBuilder;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.params.HttpParams;

public class HttpClientFactory implements SecureClientBuilder {
	@Override
	public HttpClient createClient(HttpUriRequest request, HttpParams params) {
		return new CertificateHttpClient(params);
	}
}
