// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.api.rest.schema;

import com.vmware.vcloud.api.rest.schema.ovf.RASDType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class RasdItemsListType {

	@XmlElement(name = "Item")
	private List<RASDType> item = new ArrayList<RASDType>();

	public List<RASDType> getItem() {
		return item;
	}
}
