// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.api.rest.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class AllocatedIpAddressesType {

	@XmlElement(name = "IpAddress")
	private List<AllocatedIpAddressType> ipAddress = new ArrayList<AllocatedIpAddressType>();

	public List<AllocatedIpAddressType> getIpAddress() {
		return ipAddress;
	}
}
