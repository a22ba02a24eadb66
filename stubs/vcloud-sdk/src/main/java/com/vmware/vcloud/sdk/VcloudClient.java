// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.sdk;

import com.vmware.vcloud.api.rest.schema.VCloudType;
import com.vmware.vcloud.sdk.admin.VcloudAdmin;
import com.vmware.vcloud.sdk.constants.Version;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.apache.http.HttpHeaders;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;

@SuppressWarnings("deprecation")
public class VcloudClient {

	static final String AUTHORIZATION_HEADER = "x-vcloud-authorization";

	private final String url;
	final Version version;
	final DefaultHttpClient httpClient = new DefaultHttpClient();
	String token;

	public VcloudClient(String url, Version version) {
		this.url = url;
		this.version = version;
	}

	public void registerScheme(String scheme, int port, SchemeSocketFactory socketFactory) {
		httpClient.getConnectionManager().getSchemeRegistry().register(new Scheme(scheme, port, socketFactory));
	}

	public void setConnectionTimeout(int timeout) {
		HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), timeout);
	}

	/**
	 * Posts the Basic credentials straight to url plus /api/sessions, whereas the SDK first reads
	 * /api/versions and sends them to the login address listed there for the chosen version.
	 */
	public void login(String user, String password) throws VCloudException {
		HttpPost request = new HttpPost(url + "/api/sessions");
		String credentials = user + ":" + password;
		request.setHeader(HttpHeaders.AUTHORIZATION,
				"Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
		SdkUtil.execute(this, request, HttpStatus.SC_OK);
	}

	public void logout() throws VCloudException {
		SdkUtil.execute(this, new HttpDelete(url + "/api/session"), HttpStatus.SC_NO_CONTENT);
		token = null;
	}

	public VcloudAdmin getVcloudAdmin() throws VCloudException {
		return new VcloudAdmin(this, (VCloudType) SdkUtil.get(this, url + "/api/admin", HttpStatus.SC_OK));
	}

	public QueryService getQueryService() {
		return new QueryService(this);
	}

	String getUrl() {
		return url;
	}
}
