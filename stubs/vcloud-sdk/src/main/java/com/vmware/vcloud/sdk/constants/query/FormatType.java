// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.sdk.constants.query;

public enum FormatType {
	REFERENCE_VIEW("references");

	private final String value;

	FormatType(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}
}
