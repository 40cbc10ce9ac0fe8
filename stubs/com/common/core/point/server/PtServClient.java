package com.common.core.point.server;

/**
 * Stand-in (point server client): holds the application id and the HTTPS client builder; it
 * connects nowhere.
 */
public class PtServClient {
	private final String applicationId;
	private SecureClientBuilder secureClientBuilder;

	public PtServClient(String applicationId) {
		this.applicationId = applicationId;
	}

	public void setSecureClientBuilder(SecureClientBuilder builder) {
		this.secureClientBuilder = builder;
	}
}
