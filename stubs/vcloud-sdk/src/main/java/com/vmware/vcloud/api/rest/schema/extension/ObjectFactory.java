// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.api.rest.schema.extension;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Declares only two extension elements, unlike the SDK's generated factory, which declares many.
 */
@XmlRegistry
public class ObjectFactory {

	private static final String NAMESPACE = "http://www.vmware.com/vcloud/extension/v1.5";

	@XmlElementDecl(namespace = NAMESPACE, name = "VimObjectRef")
	public JAXBElement<VimObjectRefType> createVimObjectRef(VimObjectRefType value) {
		return new JAXBElement<VimObjectRefType>(new QName(NAMESPACE, "VimObjectRef"), VimObjectRefType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "OrganizationResourcePoolSet")
	public JAXBElement<OrganizationResourcePoolSetType> createOrganizationResourcePoolSet(OrganizationResourcePoolSetType value) {
		return new JAXBElement<OrganizationResourcePoolSetType>(new QName(NAMESPACE, "OrganizationResourcePoolSet"), OrganizationResourcePoolSetType.class, value);
	}
}
