// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.sdk.constants;

public enum Version {
	V1_5("1.5");

	private final String value;

	Version(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}
}
