// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.api.rest.schema;

import javax.xml.bind.annotation.XmlElement;

public class AdminOrgType extends OrgType {

	@XmlElement(name = "FullName")
	private String fullName;
	@XmlElement(name = "IsEnabled")
	private boolean isEnabled;
	@XmlElement(name = "Settings")
	private OrgSettingsType settings;

	public String getFullName() {
		return fullName;
	}

	public boolean isIsEnabled() {
		return isEnabled;
	}

	public OrgSettingsType getSettings() {
		return settings;
	}
}
