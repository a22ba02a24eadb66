// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.api.rest.schema;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * Only progress is settable here; the SDK's generated class has a setter for each property.
 */
public class TaskType extends EntityType {

	@XmlAttribute
	private String status;
	@XmlAttribute
	private String operation;
	@XmlElement(name = "Error")
	private ErrorType error;
	@XmlElement(name = "User")
	private ReferenceType user;
	@XmlElement(name = "Organization")
	private ReferenceType organization;
	@XmlElement(name = "Progress")
	private Integer progress;

	public String getStatus() {
		return status;
	}

	public String getOperation() {
		return operation;
	}

	public ErrorType getError() {
		return error;
	}

	public ReferenceType getUser() {
		return user;
	}

	public ReferenceType getOrganization() {
		return organization;
	}

	public Integer getProgress() {
		return progress;
	}

	public void setProgress(Integer progress) {
		this.progress = progress;
	}
}
