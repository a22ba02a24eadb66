// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.api.rest.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class VdcStorageProfilesType {

	@XmlElement(name = "VdcStorageProfile")
	private List<ReferenceType> vdcStorageProfile = new ArrayList<ReferenceType>();

	public List<ReferenceType> getVdcStorageProfile() {
		return vdcStorageProfile;
	}
}
