// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.sdk;

import com.vmware.vcloud.api.rest.schema.ReferenceType;
import com.vmware.vcloud.api.rest.schema.ResourceReferenceType;
import com.vmware.vcloud.api.rest.schema.VdcType;

import java.util.ArrayList;
import java.util.Collection;

public class Vdc extends VcloudEntity<VdcType> {

	static final String MEDIA_TYPE = "application/vnd.vmware.vcloud.vdc+xml";

	Vdc(VcloudClient vcloudClient, VdcType vdc) {
		super(vcloudClient, vdc);
	}

	public static Vdc getVdcById(VcloudClient vcloudClient, String vCloudId) throws VCloudException {
		return new Vdc(vcloudClient, (VdcType) getEntityById(vcloudClient, vCloudId, MEDIA_TYPE));
	}

	public static Vdc getVdcByReference(VcloudClient vcloudClient, ReferenceType vdcRef) throws VCloudException {
		return new Vdc(vcloudClient, (VdcType) getResourceByReference(vcloudClient, vdcRef));
	}

	public ReferenceType getOrgReference() {
		return getLinkRef("up", "application/vnd.vmware.vcloud.org+xml");
	}

	public Collection<ReferenceType> getVappRefs() {
		Collection<ReferenceType> vappRefs = new ArrayList<ReferenceType>();
		if (getResource().getResourceEntities() != null) {
			for (ResourceReferenceType entity : getResource().getResourceEntities().getResourceEntity()) {
				if (entity.getType().equals(Vapp.MEDIA_TYPE)) {
					vappRefs.add(entity);
				}
			}
		}
		return vappRefs;
	}
}
