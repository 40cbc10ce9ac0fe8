package com.vendor.points.http;

import java.io.InputStream;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

/**
 * Stand-in (point server HTTPS client): a plain client; the key store it is given is not loaded.
 */
public abstract class KeyStoreHttpClient extends DefaultHttpClient {
	public KeyStoreHttpClient() {
	}

	public KeyStoreHttpClient(HttpParams params) {
		super(params);
	}

	protected abstract InputStream openKeyStore();

	protected abstract char[] getKeyStorePassword();
}
