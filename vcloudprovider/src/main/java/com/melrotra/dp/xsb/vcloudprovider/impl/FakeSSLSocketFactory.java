/*
 * An HttpClient SSL socket factory that verifies the server certificate against the JVM's trust
 * store and checks the host name. A vCloud Director server that runs with its own certificate
 * needs that certificate in the trust store named by javax.net.ssl.trustStore.
 */
package com.melrotra.dp.xsb.vcloudprovider.impl;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.ssl.SSLContexts;

/**
 * SSL socket factory for the https scheme of a vCloud director client.
 */
@SuppressWarnings("deprecation")
public class FakeSSLSocketFactory extends SSLSocketFactory {

	private FakeSSLSocketFactory() {
		super(SSLContexts.createDefault(), BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
	}

	public static FakeSSLSocketFactory getInstance() {
		return new FakeSSLSocketFactory();
	}
}
