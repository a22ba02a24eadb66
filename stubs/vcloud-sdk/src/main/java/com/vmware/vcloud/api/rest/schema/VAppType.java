// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.api.rest.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

public class VAppType extends AbstractVAppType {

	@XmlElementWrapper(name = "Children")
	@XmlElement(name = "Vm")
	private List<VmType> children = new ArrayList<VmType>();

	public List<VmType> getChildren() {
		return children;
	}
}
