// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.sdk;

import com.vmware.vcloud.api.rest.schema.NetworkConnectionSectionType;
import com.vmware.vcloud.api.rest.schema.NetworkConnectionType;
import com.vmware.vcloud.api.rest.schema.RasdItemsListType;
import com.vmware.vcloud.api.rest.schema.ReferenceType;
import com.vmware.vcloud.api.rest.schema.VmType;
import com.vmware.vcloud.api.rest.schema.ovf.OperatingSystemSectionType;
import com.vmware.vcloud.api.rest.schema.ovf.RASDType;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpStatus;

public class VM extends VcloudEntity<VmType> {

	VM(VcloudClient vcloudClient, VmType vm) {
		super(vcloudClient, vm);
	}

	public static VM getVMById(VcloudClient vcloudClient, String vCloudId) throws VCloudException {
		return new VM(vcloudClient, (VmType) getEntityById(vcloudClient, vCloudId, "application/vnd.vmware.vcloud.vm+xml"));
	}

	public ReferenceType getParentVappReference() {
		return getLinkRef("up", Vapp.MEDIA_TYPE);
	}

	public List<NetworkConnectionType> getNetworkConnections() throws VCloudException {
		return ((NetworkConnectionSectionType) getSection("/networkConnectionSection")).getNetworkConnection();
	}

	public OperatingSystemSectionType getOperatingSystemSection() throws VCloudException {
		return (OperatingSystemSectionType) getSection("/operatingSystemSection");
	}

	public List<VirtualDisk> getDisks() throws VCloudException {
		List<VirtualDisk> disks = new ArrayList<VirtualDisk>();
		for (RASDType item : ((RasdItemsListType) getSection("/virtualHardwareSection/disks")).getItem()) {
			disks.add(new VirtualDisk(item));
		}
		return disks;
	}

	private Object getSection(String section) throws VCloudException {
		return SdkUtil.get(getVcloudClient(), getReference().getHref() + section, HttpStatus.SC_OK);
	}
}
