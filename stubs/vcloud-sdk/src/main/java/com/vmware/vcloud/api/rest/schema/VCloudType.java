// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.api.rest.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

public class VCloudType extends EntityType {

	@XmlElementWrapper(name = "OrganizationReferences")
	@XmlElement(name = "OrganizationReference")
	private List<ReferenceType> organizationReferences = new ArrayList<ReferenceType>();

	public List<ReferenceType> getOrganizationReferences() {
		return organizationReferences;
	}
}
