/*
 * Serializes any JAXB-annotated object of the given class to a file as indented XML.
 */
package com.belnovex.ups.util;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

public class DebugUtil {
	
	
	public static void writeXmlFile(Object response, Class _class,String path) throws JAXBException, IOException {
		JAXBContext jc=JAXBContext.newInstance(_class);
		Marshaller ms=jc.createMarshaller();
		ms.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

		OutputStream out = new FileOutputStream(path);
		// The finally block closes the stream even if marshal throws; an existing file at path is
		// overwritten.
		try {
			ms.marshal(response, out);
		} finally {
			out.close();
		}

	}
}
