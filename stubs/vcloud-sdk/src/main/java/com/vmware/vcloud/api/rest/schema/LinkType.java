// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.api.rest.schema;

import javax.xml.bind.annotation.XmlAttribute;

public class LinkType extends ReferenceType {

	@XmlAttribute
	private String rel;

	public String getRel() {
		return rel;
	}
}
