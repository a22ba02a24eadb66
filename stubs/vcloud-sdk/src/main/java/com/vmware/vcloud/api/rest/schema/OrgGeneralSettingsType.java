// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.api.rest.schema;

import javax.xml.bind.annotation.XmlElement;

public class OrgGeneralSettingsType {

	@XmlElement(name = "DeployedVMQuota")
	private int deployedVMQuota;
	@XmlElement(name = "StoredVmQuota")
	private int storedVmQuota;

	public int getDeployedVMQuota() {
		return deployedVMQuota;
	}

	public int getStoredVmQuota() {
		return storedVmQuota;
	}
}
