// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.sdk.admin;

import com.vmware.vcloud.api.rest.schema.ReferenceType;
import com.vmware.vcloud.api.rest.schema.VCloudType;
import com.vmware.vcloud.sdk.VcloudClient;
import com.vmware.vcloud.sdk.VcloudEntity;

import java.util.Collection;
import java.util.HashMap;

public class VcloudAdmin extends VcloudEntity<VCloudType>
{

	public VcloudAdmin(VcloudClient vcloudClient, VCloudType vcloud)
	{
		super(vcloudClient, vcloud);
	}

	public Collection<ReferenceType> getAdminOrgRefs()
	{
		return getResource().getOrganizationReferences();
	}

	public ReferenceType getAdminOrgRefByName(String name)
	{
		return getAdminOrgRefsByName().get(name);
	}

	public HashMap<String, ReferenceType> getAdminOrgRefsByName()
	{
		HashMap<String, ReferenceType> adminOrgRefsByName = new HashMap<String, ReferenceType>();
		for (ReferenceType adminOrgRef : getAdminOrgRefs())
		{
			adminOrgRefsByName.put(adminOrgRef.getName(), adminOrgRef);
		}
		return adminOrgRefsByName;
	}
}
