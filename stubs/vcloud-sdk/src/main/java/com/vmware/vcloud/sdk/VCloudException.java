// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.sdk;

import com.vmware.vcloud.api.rest.schema.ErrorType;

public class VCloudException extends Exception {

	private static final long serialVersionUID = 1L;

	public VCloudException(String message) {
		super(message);
	}

	public VCloudException(ErrorType error) {
		super(error.getMessage());
	}
}
