// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.sdk.constants;

public enum VimObjectTypeEnum {
	RESOURCE_POOL;

	public String value() {
		return name();
	}
}
