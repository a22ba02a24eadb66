// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.api.rest.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAnyElement;

public class VCloudExtensionType {

	@XmlAnyElement(lax = true)
	private List<Object> any = new ArrayList<Object>();

	public List<Object> getAny() {
		return any;
	}
}
