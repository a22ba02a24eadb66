/*
 * Holds one network connection of a virtual machine: the network, the index of the NIC, its
 * addresses and flags, as plain fields with no validation.
 */
package com.melrotra.dp.xsb.vcloudprovider.type;

/**
 * Custom type class for VCD VM network connection.
 */
public class VCDVmNetworkConnection {

	private String network;
	private int networkConnectionIndex;
	private String ipAddress;
	private String ipAddressAllocationMode;
	private String macAddress;
	private boolean connected;
	private boolean needsCustomization;

	public String getNetwork() {
		return network;
	}

	public void setNetwork(String network) {
		this.network = network;
	}

	public int getNetworkConnectionIndex() {
		return networkConnectionIndex;
	}

	public void setNetworkConnectionIndex(int networkConnectionIndex) {
		this.networkConnectionIndex = networkConnectionIndex;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getIpAddressAllocationMode() {
		return ipAddressAllocationMode;
	}

	public void setIpAddressAllocationMode(String ipAddressAllocationMode) {
		this.ipAddressAllocationMode = ipAddressAllocationMode;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public boolean isConnected() {
		return connected;
	}

	public void setConnected(boolean connected) {
		this.connected = connected;
	}

	public boolean isNeedsCustomization() {
		return needsCustomization;
	}

	public void setNeedsCustomization(boolean needsCustomization) {
		this.needsCustomization = needsCustomization;
	}
}
