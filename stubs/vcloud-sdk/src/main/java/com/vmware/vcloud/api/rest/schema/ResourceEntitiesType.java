// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.api.rest.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class ResourceEntitiesType {

	@XmlElement(name = "ResourceEntity")
	private List<ResourceReferenceType> resourceEntity = new ArrayList<ResourceReferenceType>();

	public List<ResourceReferenceType> getResourceEntity() {
		return resourceEntity;
	}
}
