// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.sdk.admin;

import com.vmware.vcloud.api.rest.schema.AdminOrgType;
import com.vmware.vcloud.api.rest.schema.OrgGeneralSettingsType;
import com.vmware.vcloud.api.rest.schema.ReferenceType;
import com.vmware.vcloud.sdk.VCloudException;
import com.vmware.vcloud.sdk.VcloudClient;
import com.vmware.vcloud.sdk.VcloudEntity;

public class AdminOrganization extends VcloudEntity<AdminOrgType>
{

	AdminOrganization(VcloudClient vcloudClient, AdminOrgType adminOrg)
	{
		super(vcloudClient, adminOrg);
	}

	public static AdminOrganization getAdminOrgByReference(VcloudClient vcloudClient, ReferenceType adminOrgRef)
			throws VCloudException
	{
		return new AdminOrganization(vcloudClient, (AdminOrgType) getResourceByReference(vcloudClient, adminOrgRef));
	}

	public OrgGeneralSettingsType getGeneralSettings()
	{
		return getResource().getSettings().getOrgGeneralSettings();
	}
}
