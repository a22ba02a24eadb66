// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.sdk;

import com.vmware.vcloud.api.rest.schema.ReferenceType;
import com.vmware.vcloud.api.rest.schema.ReferencesType;

import java.util.List;

public class ReferenceResult {

	private final ReferencesType references;

	ReferenceResult(ReferencesType references) {
		this.references = references;
	}

	public List<ReferenceType> getReferences() {
		return references.getReference();
	}
}
