/*
 * Holds the details of one hard disk as plain fields that setters fill and getters read back, with
 * no validation and no derived values.
 */
package com.melrotra.dp.xsb.vcloudprovider.type;

/**
 * VCD Hard disk details.
 */
public class VCDHardDisk {

	private String diskBusType;
	/**
	 * This is a boxed Long, so the size stays null until it is set, unlike a primitive, which
	 * would default to zero.
	 */
	private Long diskSize;

	private String addressOnParent;
	private String description;
	private String elementName;
	private String instanceId;
	private String parent;
	/**
	 * This is kept apart from diskBusType; the class never copies one into the other, so each must
	 * be set on its own.
	 */
	private String busType;
	
	public String getDiskBusType() {
		return diskBusType;
	}

	public void setDiskBusType(String diskBusType) {
		this.diskBusType = diskBusType;
	}

	public Long getDiskSize() {
		return diskSize;
	}

	public void setDiskSize(Long diskSize) {
		this.diskSize = diskSize;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getElementName() {
		return elementName;
	}

	public void setElementName(String elementName) {
		this.elementName = elementName;
	}

	public String getInstanceId() {
		return instanceId;
	}

	public void setInstanceId(String instanceId) {
		this.instanceId = instanceId;
	}

	public String getAddressOnParent() {
		return addressOnParent;
	}

	public void setAddressOnParent(String addressOnParent) {
		this.addressOnParent = addressOnParent;
	}

	public String getParent() {
		return parent;
	}

	public void setParent(String parent) {
		this.parent = parent;
	}

	public String getBusType() {
		return busType;
	}

	public void setBusType(String busType) {
		this.busType = busType;
	}

}
