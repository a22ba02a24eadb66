package com.vmware.vcloud.sdk;

import com.melrotra.dp.xsb.vcdstandin.VcdStandin;
import com.vmware.vcloud.api.rest.schema.ReferenceType;
import com.vmware.vcloud.sdk.constants.Version;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.TrustSelfSignedStrategy;
import org.junit.After;
import org.junit.Before;

/**
 * Starts the stand-in with its sample cloud for each test, so that the writes of one test do not
 * reach another, and logs a client in.
 */
@SuppressWarnings("deprecation")
public abstract class StandinSession {

	protected VcdStandin standin;
	protected VcloudClient client;

	@Before
	public void login() throws Exception {
		standin = new VcdStandin(0, null);
		client = new VcloudClient(standin.getUrl(), Version.V1_5);
		client.registerScheme("https", 443,
				new SSLSocketFactory(new TrustSelfSignedStrategy(), SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER));
		client.login("admin@System", "secret");
	}

	@After
	public void stop() {
		standin.stop();
	}

	protected ReferenceType ref(String path) {
		ReferenceType reference = new ReferenceType();
		reference.setHref(standin.getUrl() + path);
		return reference;
	}
}
