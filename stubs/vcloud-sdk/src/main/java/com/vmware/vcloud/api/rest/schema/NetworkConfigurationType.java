// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.api.rest.schema;

import javax.xml.bind.annotation.XmlElement;

public class NetworkConfigurationType {

	@XmlElement(name = "FenceMode")
	private String fenceMode;

	public String getFenceMode() {
		return fenceMode;
	}
}
