// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.sdk.constants;

public enum SdkMessage {
	GET_URL_MSG("Get URL"),
	GET_VCLOUD_ID_MSG("Get vCloud id"),
	PUT_URL_MSG("Put URL"),
	POST_URL_MSG("Post URL"),
	REFERENCE_NOT_FOUND_MSG("Reference not found"),
	VIM_OBJECT_REF_NOT_FOUND_MSG("VIM object reference not found"),
	UNKNOWN_REF_TYPE_MSG("Unknown reference type {0}"),
	TASK_TIMEOUT("Task timed out"),
	TASK_ABORTED("Task aborted"),
	TASK_CANCELLED("Task cancelled"),
	TASK_ERRORED("Task failed");

	private final String message;

	SdkMessage(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
