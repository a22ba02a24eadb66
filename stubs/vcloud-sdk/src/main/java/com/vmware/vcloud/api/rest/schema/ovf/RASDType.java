// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.api.rest.schema.ovf;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class RASDType {

	private static final String RASD = "http://schemas.dmtf.org/wbem/wscim/1/cim-schema/2/CIM_ResourceAllocationSettingData";

	@XmlElement(name = "AddressOnParent", namespace = RASD)
	private CimString addressOnParent;
	@XmlElement(name = "Description", namespace = RASD)
	private CimString description;
	@XmlElement(name = "ElementName", namespace = RASD)
	private CimString elementName;
	@XmlElement(name = "HostResource", namespace = RASD)
	private List<CimString> hostResource = new ArrayList<CimString>();
	@XmlElement(name = "InstanceID", namespace = RASD)
	private CimString instanceID;
	@XmlElement(name = "Parent", namespace = RASD)
	private CimString parent;
	@XmlElement(name = "ResourceType", namespace = RASD)
	private CimString resourceType;

	public CimString getAddressOnParent() {
		return addressOnParent;
	}

	public CimString getDescription() {
		return description;
	}

	public CimString getElementName() {
		return elementName;
	}

	public List<CimString> getHostResource() {
		return hostResource;
	}

	public CimString getInstanceID() {
		return instanceID;
	}

	public CimString getParent() {
		return parent;
	}

	public CimString getResourceType() {
		return resourceType;
	}
}
