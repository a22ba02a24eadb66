// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.api.rest.schema.ovf;

import javax.xml.bind.annotation.XmlValue;

public class MsgType {

	@XmlValue
	private String value;

	public String getValue() {
		return value;
	}
}
