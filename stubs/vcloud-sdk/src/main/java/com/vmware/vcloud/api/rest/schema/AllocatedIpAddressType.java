// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.api.rest.schema;

import javax.xml.bind.annotation.XmlElement;

public class AllocatedIpAddressType extends EntityType {

	@XmlElement(name = "IpAddress")
	private String ipAddress;

	public String getIpAddress() {
		return ipAddress;
	}
}
