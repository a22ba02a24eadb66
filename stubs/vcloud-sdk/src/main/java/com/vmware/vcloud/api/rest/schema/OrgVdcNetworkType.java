// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.api.rest.schema;

import javax.xml.bind.annotation.XmlElement;

public class OrgVdcNetworkType extends EntityType {

	@XmlElement(name = "Configuration")
	private NetworkConfigurationType configuration;

	public NetworkConfigurationType getConfiguration() {
		return configuration;
	}
}
