// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.api.rest.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class TasksListType extends EntityType {

	@XmlElement(name = "Task")
	private List<TaskType> task = new ArrayList<TaskType>();

	public List<TaskType> getTask() {
		return task;
	}
}
