// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.sdk.constants;

public enum TaskStatusType {
	QUEUED("queued"), PRERUNNING("preRunning"), RUNNING("running"), ABORTED("aborted"), CANCELED("canceled"), ERROR("error");

	private final String value;

	TaskStatusType(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}
}
