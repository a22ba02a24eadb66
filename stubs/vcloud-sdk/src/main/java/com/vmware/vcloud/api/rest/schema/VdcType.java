// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.api.rest.schema;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

public class VdcType extends EntityType {

	/**
	 * A missing status attribute reads here as the int default 0, whereas the SDK's getStatus
	 * returns an Integer that is null when the attribute is absent.
	 */
	@XmlAttribute
	private int status;
	@XmlElement(name = "AllocationModel")
	private String allocationModel;
	@XmlElement(name = "StorageCapacity")
	private CapacityWithUsageType storageCapacity;
	@XmlElement(name = "ComputeCapacity")
	private ComputeCapacityType computeCapacity;
	@XmlElement(name = "ResourceEntities")
	private ResourceEntitiesType resourceEntities;
	@XmlElement(name = "AvailableNetworks")
	private AvailableNetworksType availableNetworks;
	@XmlElement(name = "NicQuota")
	private int nicQuota;
	@XmlElement(name = "NetworkQuota")
	private int networkQuota;
	@XmlElement(name = "VmQuota")
	private int vmQuota;
	@XmlElement(name = "IsEnabled")
	private boolean isEnabled;
	@XmlElement(name = "VdcStorageProfiles")
	private VdcStorageProfilesType vdcStorageProfiles;

	public int getStatus() {
		return status;
	}

	public String getAllocationModel() {
		return allocationModel;
	}

	public CapacityWithUsageType getStorageCapacity() {
		return storageCapacity;
	}

	public ComputeCapacityType getComputeCapacity() {
		return computeCapacity;
	}

	public ResourceEntitiesType getResourceEntities() {
		return resourceEntities;
	}

	public AvailableNetworksType getAvailableNetworks() {
		return availableNetworks;
	}

	public int getNicQuota() {
		return nicQuota;
	}

	public int getNetworkQuota() {
		return networkQuota;
	}

	public int getVmQuota() {
		return vmQuota;
	}

	public boolean isIsEnabled() {
		return isEnabled;
	}

	public VdcStorageProfilesType getVdcStorageProfiles() {
		return vdcStorageProfiles;
	}
}
