// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.api.rest.schema.extension;

import javax.xml.bind.annotation.XmlElement;

public class VimObjectRefType {

	@XmlElement(name = "MoRef")
	private String moRef;
	@XmlElement(name = "VimObjectType")
	private String vimObjectType;

	public String getMoRef() {
		return moRef;
	}

	public String getVimObjectType() {
		return vimObjectType;
	}
}
