// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.sdk;

import com.vmware.vcloud.api.rest.schema.AllocatedIpAddressType;

public class AllocatedIpAddress extends VcloudEntity<AllocatedIpAddressType> {

	public AllocatedIpAddress(VcloudClient vcloudClient, AllocatedIpAddressType allocatedIpAddress) {
		super(vcloudClient, allocatedIpAddress);
	}
}
