// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.sdk;

import com.vmware.vcloud.api.rest.schema.ReferencesType;
import com.vmware.vcloud.sdk.constants.query.FormatType;

import org.apache.http.HttpStatus;

public class QueryService {

	private final VcloudClient vcloudClient;

	QueryService(VcloudClient vcloudClient) {
		this.vcloudClient = vcloudClient;
	}

	public String buildQuery(FormatType format) {
		return "format=" + format.value();
	}

	public ReferenceResult executeQuery(String queryUrl) throws VCloudException {
		return new ReferenceResult((ReferencesType) SdkUtil.get(vcloudClient, queryUrl, HttpStatus.SC_OK));
	}
}
