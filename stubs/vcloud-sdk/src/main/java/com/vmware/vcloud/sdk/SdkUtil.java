// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.sdk;

import com.vmware.vcloud.api.rest.schema.ErrorType;
import com.vmware.vcloud.sdk.constants.SdkMessage;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.http.Header;
import org.apache.http.HttpHeaders;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;

public class SdkUtil {

	public static String getI18nString(SdkMessage message) {
		return message.getMessage();
	}

	public static Object get(VcloudClient vcloudClient, String url, int expectedStatus) throws VCloudException {
		return execute(vcloudClient, new HttpGet(url), expectedStatus);
	}

	public static Object put(VcloudClient vcloudClient, String url, String body, String contentType,
			int expectedStatus) throws VCloudException {
		return execute(vcloudClient, withBody(new HttpPut(url), body, contentType), expectedStatus);
	}

	public static Object post(VcloudClient vcloudClient, String url, String body, String contentType,
			int expectedStatus) throws VCloudException {
		return execute(vcloudClient, withBody(new HttpPost(url), body, contentType), expectedStatus);
	}

	public static Object delete(VcloudClient vcloudClient, String url, int expectedStatus) throws VCloudException {
		return execute(vcloudClient, new HttpDelete(url), expectedStatus);
	}

	private static HttpRequestBase withBody(HttpEntityEnclosingRequestBase request, String body, String contentType) {
		if (body != null) {
			StringEntity entity = new StringEntity(body, StandardCharsets.UTF_8);
			entity.setContentType(contentType);
			request.setEntity(entity);
		}
		return request;
	}

	static Object execute(VcloudClient vcloudClient, HttpRequestBase request, int expectedStatus)
			throws VCloudException {
		request.setHeader(HttpHeaders.ACCEPT, "application/*+xml;version=" + vcloudClient.version.value());
		if (vcloudClient.token != null) {
			request.setHeader(VcloudClient.AUTHORIZATION_HEADER, vcloudClient.token);
		}
		try {
			HttpResponse response = vcloudClient.httpClient.execute(request);
			Header token = response.getFirstHeader(VcloudClient.AUTHORIZATION_HEADER);
			if (token != null) {
				vcloudClient.token = token.getValue();
			}
			String body = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
			Object answer = body.isEmpty() ? null : JAXBUtil.unmarshal(body);
			if (response.getStatusLine().getStatusCode() == expectedStatus) {
				return answer;
			}
			if (answer instanceof ErrorType) {
				throw new VCloudException((ErrorType) answer);
			}
			throw new VCloudException(response.getStatusLine().toString());
		} catch (IOException e) {
			throw new VCloudException(e.getMessage());
		}
	}
}
