/*
 * Holds the details of one virtual machine: its identity, state, the id of its vApp, its network
 * connections and its operating system, as plain fields with no validation.
 */
package com.melrotra.dp.xsb.vcloudprovider.type;

import java.util.List;

/**
 * Custom type class for VCD virtual machine.
 */
public class VCDVm {

	private String vmId;
	private String vappId;
	private String name;
	private String description;
	private int status;
	private boolean deployed;
	private List<VCDVmNetworkConnection> networkConnections;
	private VCDVmOperatingSystem operatingSystem;

	public String getVmId() {
		return vmId;
	}

	public void setVmId(String vmId) {
		this.vmId = vmId;
	}

	public String getVappId() {
		return vappId;
	}

	public void setVappId(String vappId) {
		this.vappId = vappId;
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

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public boolean isDeployed() {
		return deployed;
	}

	public void setDeployed(boolean deployed) {
		this.deployed = deployed;
	}

	public List<VCDVmNetworkConnection> getNetworkConnections() {
		return networkConnections;
	}

	public void setNetworkConnections(List<VCDVmNetworkConnection> networkConnections) {
		this.networkConnections = networkConnections;
	}

	public VCDVmOperatingSystem getOperatingSystem() {
		return operatingSystem;
	}

	public void setOperatingSystem(VCDVmOperatingSystem operatingSystem) {
		this.operatingSystem = operatingSystem;
	}
}
