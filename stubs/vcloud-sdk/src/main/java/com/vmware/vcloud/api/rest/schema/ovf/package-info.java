// Replaces part of the vCloud SDK for Java, which no registry serves.
@XmlSchema(namespace = "http://schemas.dmtf.org/ovf/envelope/1", elementFormDefault = XmlNsForm.QUALIFIED)
@XmlAccessorType(XmlAccessType.FIELD)
package com.vmware.vcloud.api.rest.schema.ovf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
