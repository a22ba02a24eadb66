// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.sdk.admin;

import com.vmware.vcloud.api.rest.schema.GatewayType;
import com.vmware.vcloud.sdk.VcloudClient;
import com.vmware.vcloud.sdk.VcloudEntity;

public class EdgeGateway extends VcloudEntity<GatewayType>
{

	EdgeGateway(VcloudClient vcloudClient, GatewayType gateway)
	{
		super(vcloudClient, gateway);
	}
}
