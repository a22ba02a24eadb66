// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.api.rest.schema;

import javax.xml.bind.annotation.XmlElement;

/**
 * No setters here, unlike the SDK's generated class.
 */
public class CapacityWithUsageType {

	@XmlElement(name = "Units")
	private String units;
	@XmlElement(name = "Allocated")
	private long allocated;
	@XmlElement(name = "Limit")
	private long limit;
	@XmlElement(name = "Used")
	private long used;
	@XmlElement(name = "Overhead")
	private long overhead;

	public String getUnits() {
		return units;
	}

	public long getAllocated() {
		return allocated;
	}

	public long getLimit() {
		return limit;
	}

	public long getUsed() {
		return used;
	}

	public long getOverhead() {
		return overhead;
	}
}
