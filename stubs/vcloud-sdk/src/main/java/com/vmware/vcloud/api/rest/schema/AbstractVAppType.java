// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.api.rest.schema;

import javax.xml.bind.annotation.XmlAttribute;

public class AbstractVAppType extends EntityType {

	@XmlAttribute
	private boolean deployed;
	@XmlAttribute
	private int status;

	public boolean isDeployed() {
		return deployed;
	}

	public int getStatus() {
		return status;
	}
}
