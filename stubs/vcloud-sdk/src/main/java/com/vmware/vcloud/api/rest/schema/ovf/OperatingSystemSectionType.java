// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.api.rest.schema.ovf;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.namespace.QName;

public class OperatingSystemSectionType {

	private static final String OVF = "http://schemas.dmtf.org/ovf/envelope/1";

	@XmlAttribute(name = "id", namespace = OVF)
	private int id;
	@XmlElement(name = "Info")
	private MsgType info;
	@XmlElement(name = "Description")
	private MsgType description;
	@XmlAnyAttribute
	private Map<QName, String> otherAttributes = new HashMap<QName, String>();

	public int getId() {
		return id;
	}

	public MsgType getInfo() {
		return info;
	}

	public MsgType getDescription() {
		return description;
	}

	public Map<QName, String> getOtherAttributes() {
		return otherAttributes;
	}
}
