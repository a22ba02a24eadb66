/*
 * An HttpClient SSL socket factory that trusts a self-signed server certificate and accepts any
 * host name, for vCloud Director servers that run with their own certificate.
 */
package com.melrotra.dp.xsb.vcloudprovider.impl;

import java.security.GeneralSecurityException;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.TrustSelfSignedStrategy;

/**
 * SSL socket factory for the https scheme of a vCloud director client.
 */
@SuppressWarnings("deprecation")
public class FakeSSLSocketFactory extends SSLSocketFactory {

	private FakeSSLSocketFactory() throws GeneralSecurityException {
		super(new TrustSelfSignedStrategy(), ALLOW_ALL_HOSTNAME_VERIFIER);
	}

	public static FakeSSLSocketFactory getInstance() throws GeneralSecurityException {
		return new FakeSSLSocketFactory();
	}
}
