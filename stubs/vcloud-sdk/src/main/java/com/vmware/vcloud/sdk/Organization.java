// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.sdk;

import com.vmware.vcloud.api.rest.schema.OrgType;
import com.vmware.vcloud.api.rest.schema.ReferenceType;

import java.util.Collection;

public class Organization extends VcloudEntity<OrgType> {

	Organization(VcloudClient vcloudClient, OrgType org) {
		super(vcloudClient, org);
	}

	public static Organization getOrganizationById(VcloudClient vcloudClient, String vCloudId) throws VCloudException {
		return new Organization(vcloudClient,
				(OrgType) getEntityById(vcloudClient, vCloudId, "application/vnd.vmware.vcloud.org+xml"));
	}

	public static Organization getOrganizationByReference(VcloudClient vcloudClient, ReferenceType orgRef)
			throws VCloudException {
		return new Organization(vcloudClient, (OrgType) getResourceByReference(vcloudClient, orgRef));
	}

	public Collection<ReferenceType> getVdcRefs() {
		return getLinkRefs("down", Vdc.MEDIA_TYPE);
	}
}
