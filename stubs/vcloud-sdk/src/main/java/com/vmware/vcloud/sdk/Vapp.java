// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.sdk;

import com.vmware.vcloud.api.rest.schema.ReferenceType;
import com.vmware.vcloud.api.rest.schema.VAppType;
import com.vmware.vcloud.api.rest.schema.VmType;

import java.util.ArrayList;
import java.util.List;

public class Vapp extends VcloudEntity<VAppType> {

	static final String MEDIA_TYPE = "application/vnd.vmware.vcloud.vApp+xml";

	Vapp(VcloudClient vcloudClient, VAppType vapp) {
		super(vcloudClient, vapp);
	}

	public static Vapp getVappById(VcloudClient vcloudClient, String vCloudId) throws VCloudException {
		return new Vapp(vcloudClient, (VAppType) getEntityById(vcloudClient, vCloudId, MEDIA_TYPE));
	}

	public static Vapp getVappByReference(VcloudClient vcloudClient, ReferenceType vappRef) throws VCloudException {
		return new Vapp(vcloudClient, (VAppType) getResourceByReference(vcloudClient, vappRef));
	}

	public ReferenceType getVdcReference() {
		return getLinkRef("up", Vdc.MEDIA_TYPE);
	}

	public List<VM> getChildrenVms() {
		List<VM> vms = new ArrayList<VM>();
		for (VmType vm : getResource().getChildren()) {
			vms.add(new VM(getVcloudClient(), vm));
		}
		return vms;
	}
}
