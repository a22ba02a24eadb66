// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.api.rest.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class UpdateVdcStorageProfilesType {

	@XmlElement(name = "AddStorageProfile")
	private List<VdcStorageProfileParamsType> addStorageProfile = new ArrayList<VdcStorageProfileParamsType>();
	@XmlElement(name = "RemoveStorageProfile")
	private List<ReferenceType> removeStorageProfile = new ArrayList<ReferenceType>();

	public List<VdcStorageProfileParamsType> getAddStorageProfile() {
		return addStorageProfile;
	}

	public List<ReferenceType> getRemoveStorageProfile() {
		return removeStorageProfile;
	}
}
