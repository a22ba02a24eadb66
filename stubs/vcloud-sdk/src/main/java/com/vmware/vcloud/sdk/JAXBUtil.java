// Replaces part of the vCloud SDK for Java, which no registry serves.
package com.vmware.vcloud.sdk;

import com.vmware.vcloud.api.rest.schema.ObjectFactory;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.JAXBIntrospector;

public class JAXBUtil {

	private static JAXBContext context;

	private static synchronized JAXBContext getContext() throws JAXBException {
		if (context == null) {
			context = JAXBContext.newInstance(ObjectFactory.class,
					com.vmware.vcloud.api.rest.schema.extension.ObjectFactory.class);
		}
		return context;
	}

	public static String marshal(JAXBElement<?> element) throws VCloudException {
		try {
			StringWriter writer = new StringWriter();
			getContext().createMarshaller().marshal(element, writer);
			return writer.toString();
		} catch (JAXBException e) {
			throw new VCloudException(e.toString());
		}
	}

	static Object unmarshal(String xml) throws VCloudException {
		try {
			return JAXBIntrospector.getValue(getContext().createUnmarshaller().unmarshal(new StringReader(xml)));
		} catch (JAXBException e) {
			throw new VCloudException(e.toString());
		}
	}
}
