// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.sdk;

public class VCloudRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public VCloudRuntimeException(Throwable cause) {
		super(cause);
	}
}
