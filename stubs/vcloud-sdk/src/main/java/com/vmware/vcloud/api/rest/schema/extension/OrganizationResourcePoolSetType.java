// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.api.rest.schema.extension;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class OrganizationResourcePoolSetType {

	@XmlElement(name = "ResourcePoolVimObjectRef")
	private List<VimObjectRefType> resourcePoolVimObjectRef = new ArrayList<VimObjectRefType>();

	public List<VimObjectRefType> getResourcePoolVimObjectRef() {
		return resourcePoolVimObjectRef;
	}
}
