// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.api.rest.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * Only name is settable here, unlike the SDK's generated class.
 */
public class EntityType extends ResourceType {

	@XmlAttribute
	private String name;
	@XmlAttribute
	private String id;
	@XmlElement(name = "Description")
	private String description;
	@XmlElementWrapper(name = "Tasks")
	@XmlElement(name = "Task")
	private List<TaskType> tasks = new ArrayList<TaskType>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getDescription() {
		return description;
	}

	public List<TaskType> getTasks() {
		return tasks;
	}
}
