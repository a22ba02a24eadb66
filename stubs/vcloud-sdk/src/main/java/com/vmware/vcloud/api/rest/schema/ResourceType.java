// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.api.rest.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

public class ResourceType {

	@XmlAttribute
	private String href;
	@XmlAttribute
	private String type;
	@XmlElement(name = "Link")
	private List<LinkType> link = new ArrayList<LinkType>();

	public String getHref() {
		return href;
	}

	public String getType() {
		return type;
	}

	public List<LinkType> getLink() {
		return link;
	}
}
