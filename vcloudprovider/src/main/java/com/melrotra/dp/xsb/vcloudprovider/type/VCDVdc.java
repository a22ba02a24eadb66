/*
 * Holds the details of one virtual data center: its identity, quotas, status, owning organization
 * id and capacity figures. Capacity is held in two forms: as VCDVdcComputeCapacity and
 * VCDVdcCapacityUsage objects, and as separate cpu and memory Properties maps. Nothing in the
 * class keeps these two forms in step.
 */
package com.melrotra.dp.xsb.vcloudprovider.type;

import java.util.Properties;

/**
 * 
 * Custom type class for VCD virtual data center.
 * 
 */
public class VCDVdc {
	private String vdcId;
	private String name;
	private String description;
	private String allocationModel;
	/**
	 * These quota and status ints default to zero when never set, so a zero cannot be told apart
	 * from a missing value.
	 */
	private int nicQuota;
	private int networkQuota;
	private int vmQuota;
	/**
	 * The getter isIsEnabled and the setter setIsEnabled both work on this one flag.
	 */
	private boolean isIsEnabled;
	private int status;
	private String orgId;
	private VCDVdcComputeCapacity computeCapacity;
	private VCDVdcCapacityUsage storageCapacity;
	/**
	 * These maps start empty, so getCpu and getMemory return a usable map before any setter runs;
	 * calling setCpu or setMemory with null replaces the map and removes that guarantee.
	 */
	private Properties cpu = new Properties();
	private Properties memory = new Properties();

	public String getVdcId() {
		return vdcId;
	}

	public void setVdcId(String vdcId) {
		this.vdcId = vdcId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getAllocationModel() {
		return allocationModel;
	}

	public void setAllocationModel(String allocationModel) {
		this.allocationModel = allocationModel;
	}

	public int getNicQuota() {
		return nicQuota;
	}

	public void setNicQuota(int nicQuota) {
		this.nicQuota = nicQuota;
	}

	public int getNetworkQuota() {
		return networkQuota;
	}

	public void setNetworkQuota(int networkQuota) {
		this.networkQuota = networkQuota;
	}

	public int getVmQuota() {
		return vmQuota;
	}

	public void setVmQuota(int vmQuota) {
		this.vmQuota = vmQuota;
	}

	public boolean isIsEnabled() {
		return isIsEnabled;
	}

	public void setIsEnabled(boolean isIsEnabled) {
		this.isIsEnabled = isIsEnabled;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public VCDVdcComputeCapacity getComputeCapacity() {
		return computeCapacity;
	}

	public void setComputeCapacity(VCDVdcComputeCapacity computeCapacity) {
		this.computeCapacity = computeCapacity;
	}

	public VCDVdcCapacityUsage getStorageCapacity() {
		return storageCapacity;
	}

	public void setStorageCapacity(VCDVdcCapacityUsage storageCapacity) {
		this.storageCapacity = storageCapacity;
	}

	/**
	 * Returns the held map itself rather than a copy, so entries a caller adds are seen by every
	 * later reader of this object.
	 */
	public Properties getCpu() {
		return cpu;
	}

	public void setCpu(Properties cpu) {
		this.cpu = cpu;
	}

	public Properties getMemory() {
		return memory;
	}

	public void setMemory(Properties memory) {
		this.memory = memory;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}
