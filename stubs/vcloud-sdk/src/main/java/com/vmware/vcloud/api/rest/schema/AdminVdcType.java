// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.api.rest.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class AdminVdcType extends VdcType {

	@XmlElement(name = "VCloudExtension")
	private List<VCloudExtensionType> vCloudExtension = new ArrayList<VCloudExtensionType>();
	@XmlElement(name = "UsesFastProvisioning")
	private boolean usesFastProvisioning;
	@XmlElement(name = "ProviderVdcReference")
	private ReferenceType providerVdcReference;
	@XmlElement(name = "NetworkPoolReference")
	private ReferenceType networkPoolReference;

	public List<VCloudExtensionType> getVCloudExtension() {
		return vCloudExtension;
	}

	public boolean isUsesFastProvisioning() {
		return usesFastProvisioning;
	}

	public void setUsesFastProvisioning(boolean usesFastProvisioning) {
		this.usesFastProvisioning = usesFastProvisioning;
	}

	/**
	 * Read-only here, like the network pool reference, unlike the SDK's generated class, which has
	 * setters.
	 */
	public ReferenceType getProviderVdcReference() {
		return providerVdcReference;
	}

	public ReferenceType getNetworkPoolReference() {
		return networkPoolReference;
	}
}
