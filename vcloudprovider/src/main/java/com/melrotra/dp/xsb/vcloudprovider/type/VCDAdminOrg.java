/*
 * Holds the details of one organization as read through the admin view: its identity, state and
 * VM quota settings, as plain fields with no validation.
 */
package com.melrotra.dp.xsb.vcloudprovider.type;

/**
 * Custom type class for VCD organization.
 */
public class VCDAdminOrg {

	private String orgId;
	private String name;
	private String fullname;
	private String description;
	private boolean enabled;
	private VCDOrgSettings settings;

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFullname() {
		return fullname;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public VCDOrgSettings getSettings() {
		return settings;
	}

	public void setSettings(VCDOrgSettings settings) {
		this.settings = settings;
	}
}
