// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.api.rest.schema;

import javax.xml.bind.annotation.XmlAttribute;

public class ErrorType {

	@XmlAttribute
	private String message;

	public String getMessage() {
		return message;
	}
}
