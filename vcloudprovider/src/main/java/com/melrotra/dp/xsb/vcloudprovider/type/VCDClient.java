/*
 * Wraps a VcloudClient so it can be passed around as one object; the field stays null until
 * setVcloudClient is called.
 */
package com.melrotra.dp.xsb.vcloudprovider.type;

import com.vmware.vcloud.sdk.VcloudClient;

/**
 * 
 * Custom type class for vCloud director client.
 * 
 */
public class VCDClient {
	private VcloudClient vcloudClient;

	public VcloudClient getVcloudClient() {
		return vcloudClient;
	}

	public void setVcloudClient(VcloudClient vcloudClient) {
		this.vcloudClient = vcloudClient;
	}
	

}
