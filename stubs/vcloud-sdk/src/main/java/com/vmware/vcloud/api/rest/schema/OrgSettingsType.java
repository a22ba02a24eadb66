// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.api.rest.schema;

import javax.xml.bind.annotation.XmlElement;

public class OrgSettingsType {

	@XmlElement(name = "OrgGeneralSettings")
	private OrgGeneralSettingsType orgGeneralSettings;

	public OrgGeneralSettingsType getOrgGeneralSettings() {
		return orgGeneralSettings;
	}
}
