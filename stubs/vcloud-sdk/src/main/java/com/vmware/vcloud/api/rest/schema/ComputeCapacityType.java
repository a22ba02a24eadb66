// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.api.rest.schema;

import javax.xml.bind.annotation.XmlElement;

public class ComputeCapacityType {

	@XmlElement(name = "Cpu")
	private CapacityWithUsageType cpu;
	@XmlElement(name = "Memory")
	private CapacityWithUsageType memory;

	public CapacityWithUsageType getCpu() {
		return cpu;
	}

	public CapacityWithUsageType getMemory() {
		return memory;
	}
}
