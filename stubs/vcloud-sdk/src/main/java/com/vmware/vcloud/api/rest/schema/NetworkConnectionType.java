// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.api.rest.schema;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * All fields are read-only here, unlike the SDK's generated class, which has a setter for each.
 */
public class NetworkConnectionType {

	@XmlAttribute
	private String network;
	@XmlAttribute
	private boolean needsCustomization;
	@XmlElement(name = "NetworkConnectionIndex")
	private int networkConnectionIndex;
	@XmlElement(name = "IpAddress")
	private String ipAddress;
	@XmlElement(name = "IsConnected")
	private boolean isConnected;
	@XmlElement(name = "MACAddress")
	private String macAddress;
	@XmlElement(name = "IpAddressAllocationMode")
	private String ipAddressAllocationMode;

	public String getNetwork() {
		return network;
	}

	public boolean isNeedsCustomization() {
		return needsCustomization;
	}

	public int getNetworkConnectionIndex() {
		return networkConnectionIndex;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public boolean isIsConnected() {
		return isConnected;
	}

	public String getMACAddress() {
		return macAddress;
	}

	public String getIpAddressAllocationMode() {
		return ipAddressAllocationMode;
	}
}
