// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.sdk;

import com.vmware.vcloud.api.rest.schema.ObjectFactory;
import com.vmware.vcloud.api.rest.schema.ovf.RASDType;

import java.math.BigInteger;

import javax.xml.namespace.QName;

public class VirtualDisk {

	private static final String HARD_DISK = "17";

	private final RASDType itemResource;

	VirtualDisk(RASDType itemResource) {
		this.itemResource = itemResource;
	}

	public boolean isHardDisk() {
		return itemResource.getResourceType().getValue().equals(HARD_DISK);
	}

	public String getHardDiskBusType() throws VCloudException {
		return getHostResourceAttribute("busSubType");
	}

	public BigInteger getHardDiskSize() throws VCloudException {
		return new BigInteger(getHostResourceAttribute("capacity"));
	}

	public RASDType getItemResource() {
		return itemResource;
	}

	private String getHostResourceAttribute(String name) throws VCloudException {
		if (!isHardDisk()) {
			throw new VCloudException("Not a hard disk: " + itemResource.getElementName().getValue());
		}
		return itemResource.getHostResource().get(0).getOtherAttributes().get(new QName(ObjectFactory.NAMESPACE, name));
	}
}
